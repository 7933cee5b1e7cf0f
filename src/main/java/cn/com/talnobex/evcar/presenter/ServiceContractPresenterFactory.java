/*
 * Dagger factory for ServiceContractPresenter. get and createPresenter are equivalent: both
 * construct a fresh presenter with the provided TTApiClient and then hand it to the members
 * injector.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ServiceContractPresenterFactory implements Factory<ServiceContractPresenter> {
  private final MembersInjector<ServiceContractPresenter> membersInjector;
  
  private final Provider<TTApiClient> dataServiceProvider;
  
  public ServiceContractPresenterFactory(MembersInjector<ServiceContractPresenter> membersInjector, Provider<TTApiClient> dataServiceProvider) {  
    // Null arguments are rejected here only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }
  
  @Override
  public ServiceContractPresenter get() {  
    return createPresenter();
  }
  
  
  public ServiceContractPresenter createPresenter() {  
    // Member injection happens after the constructor has stored the API client, so members
    // injected this way are unavailable during construction.
    return MembersInjectors.injectMembers(membersInjector, new ServiceContractPresenter(dataServiceProvider.get()));
  }
  
  /**
   * Static helper that is equivalent to calling the public constructor.
   */
  public static Factory<ServiceContractPresenter> create(MembersInjector<ServiceContractPresenter> membersInjector, Provider<TTApiClient> dataServiceProvider) {
    return new ServiceContractPresenterFactory(membersInjector, dataServiceProvider);
  }
}
