/*
 * Holds the DepositPresenter3 provider given to the constructor or to create, and on every
 * injectMembers call checks the fragment for null before passing both to
 * BaseIIFragment_MembersInjector.injectWithProvider.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.DepositPresenter3;
import cn.com.talnobex.evcar.ui.BaseIIFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects DepositPresenter3 into DepositListFragment through the shared BaseIIFragment
 * injector. It sets no fields of its own.
 */
public final class DepositListFragment_MembersInjector implements MembersInjector<DepositListFragment> {
  private final Provider<DepositPresenter3> provider;

  public DepositListFragment_MembersInjector(Provider<DepositPresenter3> provider) {  

    // The assert is evaluated only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<DepositListFragment> create(Provider<DepositPresenter3> provider) {  
      return new DepositListFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(DepositListFragment instance) {  
    // A null fragment raises NullPointerException with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIFragment_MembersInjector.injectWithProvider(instance, provider);
  }
}
