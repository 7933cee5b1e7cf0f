package cn.com.talnobex.evcar.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import cn.com.talnobex.evcar.api.TTApiClient;

/**
 * Dagger factory for ServiceStartPresenter. get() creates a new presenter around the TTApiClient
 * from apiProvider, applies the MembersInjector to set injected members, and returns the injected
 * instance. create is a static method that only forwards both arguments to the constructor.
 */
public final class ServiceStartPresenterFactory implements Factory<ServiceStartPresenter> {
  private final MembersInjector<ServiceStartPresenter> membersInjector;
  private final javax.inject.Provider<TTApiClient> apiProvider;

  public ServiceStartPresenterFactory(MembersInjector<ServiceStartPresenter> membersInjector, javax.inject.Provider<TTApiClient> apiProvider) {  
    // Both null checks run only when the JVM is started with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert apiProvider != null;
    this.apiProvider = apiProvider;  
  }

  @Override
  public ServiceStartPresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new ServiceStartPresenter(apiProvider.get()));
  }

  public static Factory<ServiceStartPresenter> create(
      MembersInjector<ServiceStartPresenter> membersInjector, javax.inject.Provider<TTApiClient> apiProvider) {  
    return new ServiceStartPresenterFactory(membersInjector, apiProvider);
  }
}
