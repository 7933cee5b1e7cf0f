/*
 * Dagger factory for ContractPresenter. get() builds the presenter with a TTApiClient taken from
 * the provider, then runs the MembersInjector on it, so injected fields are set before the
 * instance is returned. create only wraps the constructor.
 */
package cn.com.talnobex.evcar.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import cn.com.talnobex.evcar.api.TTApiClient;

public final class ContractPresenterFactory implements Factory<ContractPresenter> {
  private final MembersInjector<ContractPresenter> membersInjector;
  private final javax.inject.Provider<TTApiClient> apiProvider;

  public ContractPresenterFactory(MembersInjector<ContractPresenter> membersInjector, javax.inject.Provider<TTApiClient> apiProvider) {  
    // These null checks run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert apiProvider != null;
    this.apiProvider = apiProvider;  
  }

  @Override
  public ContractPresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new ContractPresenter(apiProvider.get()));
  }

  public static Factory<ContractPresenter> create(
      MembersInjector<ContractPresenter> membersInjector, javax.inject.Provider<TTApiClient> apiProvider) {  
    return new ContractPresenterFactory(membersInjector, apiProvider);
  }
}
