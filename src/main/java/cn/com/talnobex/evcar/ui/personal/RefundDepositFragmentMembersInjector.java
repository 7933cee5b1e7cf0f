/*
 * create calls the constructor, which keeps the provider in a final field; injectMembers passes
 * the fragment and that provider to BaseIIFragment_MembersInjector.injectWithProvider, the
 * fragment form of the base injector. Holding only the provider, one injector can be reused for
 * many fragments.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.DepositPresenter2;
import cn.com.talnobex.evcar.ui.BaseIIFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects DepositPresenter2 into RefundDepositFragment through the shared BaseIIFragment
 * injector. It sets no fields of its own.
 */
public final class RefundDepositFragmentMembersInjector implements MembersInjector<RefundDepositFragment> {
  /**
   * Never called in this class; the Provider object itself is handed on at each injection.
   */
  private final Provider<DepositPresenter2> provider;

  public RefundDepositFragmentMembersInjector(Provider<DepositPresenter2> provider) {
    // Checked only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<RefundDepositFragment> create(Provider<DepositPresenter2> provider) {
      return new RefundDepositFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(RefundDepositFragment instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIFragment_MembersInjector.injectWithProvider(instance, provider);
  }
}
