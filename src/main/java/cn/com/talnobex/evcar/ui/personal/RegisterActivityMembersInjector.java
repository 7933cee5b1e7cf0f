/*
 * create calls the constructor, which stores the provider in a final field; each injectMembers
 * call hands the activity and that provider to BaseIIActivity_MembersInjector.injectWithProvider.
 * With the provider as its only state, one injector can serve many activity instances.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.RegisterPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects RegisterPresenter into RegisterActivity through the shared BaseIIActivity
 * injector. It sets no fields of its own.
 */
public final class RegisterActivityMembersInjector implements MembersInjector<RegisterActivity> {
  /**
   * Never called in this class; the Provider itself is passed on at each injection.
   */
  private final Provider<RegisterPresenter> provider;

  public RegisterActivityMembersInjector(Provider<RegisterPresenter> provider) {
    // Checked only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<RegisterActivity> create(Provider<RegisterPresenter> provider) {
      return new RegisterActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivity_MembersInjector.injectWithProvider(instance, provider);
  }
}
