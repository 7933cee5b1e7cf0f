/*
 * Dagger factory for ServiceOrderPresenter: get builds a new presenter from the client the
 * provider returns, then lets the members injector fill its injected fields before handing it out.
 * Each call yields a separate instance, and so a separate set of request tags.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ServiceOrderPresenterFactory
    implements Factory<ServiceOrderPresenter> {
  private final MembersInjector<ServiceOrderPresenter> membersInjector;
  private final Provider<TTApiClient> modelProvider;

  public ServiceOrderPresenterFactory(
      MembersInjector<ServiceOrderPresenter> membersInjector,
      Provider<TTApiClient> modelProvider) {
    // The null checks run only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ServiceOrderPresenter get() {
    // Constructor injection happens first, then member injection on the built object.
    return MembersInjectors.injectMembers(
        membersInjector, new ServiceOrderPresenter(modelProvider.get()));
  }

  public static Factory<ServiceOrderPresenter> create(
      MembersInjector<ServiceOrderPresenter> membersInjector,
      Provider<TTApiClient> modelProvider) {
    return new ServiceOrderPresenterFactory(membersInjector, modelProvider);
  }
}
