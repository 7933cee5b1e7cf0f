/*
 * Dagger members injector for ContractListFragment: one Provider of ContractListPresenter is
 * stored at construction and forwarded with each non-null fragment to
 * BaseIIFragment_MembersInjector.injectWithProvider; this class adds no bindings of its own.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.ContractListPresenter;
import cn.com.talnobex.evcar.ui.BaseIIFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractListFragment_MembersInjector implements MembersInjector<ContractListFragment> {
  private final Provider<ContractListPresenter> provider;

  public ContractListFragment_MembersInjector(Provider<ContractListPresenter> provider) {  

    // Java assert statements are evaluated only when assertions are enabled at run time.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ContractListFragment> create(Provider<ContractListPresenter> provider) {  
      return new ContractListFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ContractListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIFragment_MembersInjector.injectWithProvider(instance, provider);
  }
}
