/*
 * create builds the injector through the constructor, which stores the provider in a final field;
 * injectMembers then hands the activity and that provider to
 * BaseIIActivity_MembersInjector.injectWithProvider. Because the provider is the only state, one
 * injector can be reused for many activity instances.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.DepositRulePresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects DepositRulePresenter into PayDepositActivity through the shared BaseIIActivity
 * injector. It sets no fields of its own.
 */
public final class PayDepositActivityMembersInjector implements MembersInjector<PayDepositActivity> {
  /**
   * Never called in this class; the Provider object itself is handed on at each injection.
   */
  private final Provider<DepositRulePresenter> provider;

  public PayDepositActivityMembersInjector(Provider<DepositRulePresenter> provider) {
    // Checked only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<PayDepositActivity> create(Provider<DepositRulePresenter> provider) {
      return new PayDepositActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(PayDepositActivity instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivity_MembersInjector.injectWithProvider(instance, provider);
  }
}
