/*
 * Dagger factory for ServiceOrderListPresenter2. Every get() builds a new presenter with the
 * TTApiClient from apiProvider and runs membersInjector on it before handing it back, so callers
 * never receive a shared instance.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ServiceOrderListPresenterFactory2 implements
        Factory<ServiceOrderListPresenter2> {
  private final MembersInjector<ServiceOrderListPresenter2> membersInjector;
  private final Provider<TTApiClient> apiProvider;

  public ServiceOrderListPresenterFactory2(
      MembersInjector<ServiceOrderListPresenter2> membersInjector,
      Provider<TTApiClient> apiProvider) {  
    // Checked only when Java assertions are enabled. A null otherwise shows up as a failure in
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ServiceOrderListPresenter2 get() {  
    return MembersInjectors.injectMembers(membersInjector, new ServiceOrderListPresenter2(apiProvider.get()));
  }

  /**
   * Returns a fresh factory around the given providers.
   */
  public static Factory<ServiceOrderListPresenter2> create(
      MembersInjector<ServiceOrderListPresenter2> membersInjector,
      Provider<TTApiClient> apiProvider) {  
    return new ServiceOrderListPresenterFactory2(membersInjector, apiProvider);
  }
}
