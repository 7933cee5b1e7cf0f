/*
 * create builds the injector through the constructor, which stores the provider in a final field;
 * injectMembers then hands the activity and that provider to
 * BaseIIActivity_MembersInjector.injectWithProvider. Since the provider is the only state, one
 * injector can serve any number of activity instances.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.FeedbackPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects FeedbackPresenter into RefundDepositActivity through the shared BaseIIActivity
 * injector. It sets no fields of its own.
 */
public final class RefundDepositActivityMembersInjector implements MembersInjector<RefundDepositActivity> {
  /**
   * Never called in this class; the Provider object itself is passed on at each injection.
   */
  private final Provider<FeedbackPresenter> provider;

  public RefundDepositActivityMembersInjector(Provider<FeedbackPresenter> provider) {
    // Checked only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<RefundDepositActivity> create(Provider<FeedbackPresenter> provider) {
      return new RefundDepositActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(RefundDepositActivity instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivity_MembersInjector.injectWithProvider(instance, provider);
  }
}
