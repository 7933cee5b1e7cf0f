/*
 * create calls the constructor, which keeps the provider in a final field; injectMembers passes
 * the fragment and that provider to BaseIIFragment_MembersInjector.injectWithProvider, the
 * fragment form of the base injector. The provider is the only state, so one injector can serve
 * many fragments.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.DepositPresenter;
import cn.com.talnobex.evcar.ui.BaseIIFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects DepositPresenter into PayDepositFragment through the shared BaseIIFragment
 * injector. It sets no fields of its own.
 */
public final class PayDepositFragmentMembersInjector implements MembersInjector<PayDepositFragment> {
  /**
   * Never called in this class; the Provider itself is passed on at each injection.
   */
  private final Provider<DepositPresenter> provider;

  public PayDepositFragmentMembersInjector(Provider<DepositPresenter> provider) {
    // Checked only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<PayDepositFragment> create(Provider<DepositPresenter> provider) {
      return new PayDepositFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(PayDepositFragment instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIFragment_MembersInjector.injectWithProvider(instance, provider);
  }
}
