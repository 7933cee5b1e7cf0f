/*
 * Dagger factory for ContractListPresenter. Each get() builds a new instance from a TTApiClient
 * taken from apiProvider, then runs membersInjector on it before returning it. No instance is
 * shared between calls.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ContractListPresenterFactory implements
        Factory<ContractListPresenter> {
  private final MembersInjector<ContractListPresenter> membersInjector;
  private final Provider<TTApiClient> apiProvider;

  public ContractListPresenterFactory(
      MembersInjector<ContractListPresenter> membersInjector,
      Provider<TTApiClient> apiProvider) {  
    // These asserts check only when Java assertions are enabled. Otherwise null arguments are
    // stored and fail later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ContractListPresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new ContractListPresenter(apiProvider.get()));
  }

  public static Factory<ContractListPresenter> create(
      MembersInjector<ContractListPresenter> membersInjector,
      Provider<TTApiClient> apiProvider) {  
    return new ContractListPresenterFactory(membersInjector, apiProvider);
  }
}
