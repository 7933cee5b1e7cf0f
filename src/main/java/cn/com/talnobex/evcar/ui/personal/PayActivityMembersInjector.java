/*
 * create calls the constructor, which keeps the provider in a final field; injectMembers passes
 * the activity and that provider to BaseIIActivity_MembersInjector.injectWithProvider. The
 * provider is the only state, so one injector can be reused for many activities.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.PayPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects PayPresenter into PayActivity through the shared BaseIIActivity
 * injector. It sets no fields of its own.
 */
public final class PayActivityMembersInjector implements MembersInjector<PayActivity> {
  /**
   * Never called in this class; the Provider itself is passed on at each injection.
   */
  private final Provider<PayPresenter> provider;

  public PayActivityMembersInjector(Provider<PayPresenter> provider) {
    // Checked only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<PayActivity> create(Provider<PayPresenter> provider) {
      return new PayActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivity_MembersInjector.injectWithProvider(instance, provider);
  }
}
