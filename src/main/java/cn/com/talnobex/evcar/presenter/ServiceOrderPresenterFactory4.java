package cn.com.talnobex.evcar.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import cn.com.talnobex.evcar.api.TTApiClient;

/**
 * Dagger factory for ServiceOrderPresenter4. get() constructs the presenter with a TTApiClient
 * obtained from apiProvider, then passes it through the MembersInjector so injected members are
 * set, and returns it. The static create method simply calls the constructor with both arguments.
 */
public final class ServiceOrderPresenterFactory4 implements Factory<ServiceOrderPresenter4> {
  private final MembersInjector<ServiceOrderPresenter4> membersInjector;
  private final javax.inject.Provider<TTApiClient> apiProvider;

  public ServiceOrderPresenterFactory4(MembersInjector<ServiceOrderPresenter4> membersInjector, javax.inject.Provider<TTApiClient> apiProvider) {  
    // Null arguments are rejected here only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert apiProvider != null;
    this.apiProvider = apiProvider;  
  }

  @Override
  public ServiceOrderPresenter4 get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new ServiceOrderPresenter4(apiProvider.get()));
  }

  public static Factory<ServiceOrderPresenter4> create(
      MembersInjector<ServiceOrderPresenter4> membersInjector, javax.inject.Provider<TTApiClient> apiProvider) {  
    return new ServiceOrderPresenterFactory4(membersInjector, apiProvider);
  }
}
