/*
 * Dagger members injector for ContractInfoActivity: it keeps one Provider of ContractPresenter
 * and, on each injectMembers call, passes the activity and that provider to
 * BaseIIActivity_MembersInjector.injectWithProvider, setting no field itself.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.ContractPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractInfoActivity_MembersInjector implements MembersInjector<ContractInfoActivity> {
  private final Provider<ContractPresenter> provider;

  public ContractInfoActivity_MembersInjector(Provider<ContractPresenter> provider) {  

    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ContractInfoActivity> create(Provider<ContractPresenter> provider) {  
      return new ContractInfoActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ContractInfoActivity instance) {  
    // A null activity is rejected with an explicit message before the provider is ever handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivity_MembersInjector.injectWithProvider(instance, provider);
  }
}
