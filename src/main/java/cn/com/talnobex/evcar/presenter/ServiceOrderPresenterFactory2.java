/*
 * Dagger factory producing a new ServiceOrderPresenter2 on each get. The constructor receives the
 * TTApiClient from the provider, and the members injector then completes the instance before it is
 * returned.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ServiceOrderPresenterFactory2 implements Factory<ServiceOrderPresenter2> {
  private final MembersInjector<ServiceOrderPresenter2> membersInjector;
  private final Provider<TTApiClient> dataManagerProvider;

  public ServiceOrderPresenterFactory2(
      MembersInjector<ServiceOrderPresenter2> membersInjector,
      Provider<TTApiClient> dataManagerProvider) {
    // The null checks are Java assertions, active only when assertions are enabled, so in a normal
    // run a null provider is stored without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ServiceOrderPresenter2 get() {
    return MembersInjectors.injectMembers(membersInjector, new ServiceOrderPresenter2(dataManagerProvider.get()));
  }

  public static Factory<ServiceOrderPresenter2> create(
      MembersInjector<ServiceOrderPresenter2> membersInjector,
      Provider<TTApiClient> dataManagerProvider) {
    return new ServiceOrderPresenterFactory2(membersInjector, dataManagerProvider);
  }
}
