/*
 * Dagger factory for VehicleControlPresenter. Each get() creates a new presenter with the client
 * from apiProvider, then runs membersInjector on it before returning it.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VehicleControlPresenterFactory implements
        Factory<VehicleControlPresenter> {
  private final MembersInjector<VehicleControlPresenter> membersInjector;
  private final Provider<TTApiClient> apiProvider;

  public VehicleControlPresenterFactory(
      MembersInjector<VehicleControlPresenter> membersInjector,
      Provider<TTApiClient> apiProvider) {  
    // Active only when Java assertions are enabled. A null argument otherwise fails inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public VehicleControlPresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new VehicleControlPresenter(apiProvider.get()));
  }

  /**
   * Static entry point returning a new factory for the given providers.
   */
  public static Factory<VehicleControlPresenter> create(
      MembersInjector<VehicleControlPresenter> membersInjector,
      Provider<TTApiClient> apiProvider) {  
    return new VehicleControlPresenterFactory(membersInjector, apiProvider);
  }
}
