/*
 * Dagger factory for DepositPresenter3. Each get() call creates a new presenter from the provided
 * TTApiClient and applies member injection to it before returning it. The static create method
 * only calls the constructor.
 */
package cn.com.talnobex.evcar.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import cn.com.talnobex.evcar.api.TTApiClient;

public final class DepositPresenterFactory3 implements Factory<DepositPresenter3> {
  private final MembersInjector<DepositPresenter3> membersInjector;
  private final javax.inject.Provider<TTApiClient> apiProvider;

  public DepositPresenterFactory3(MembersInjector<DepositPresenter3> membersInjector, javax.inject.Provider<TTApiClient> apiProvider) {  
    // The asserts reject null arguments only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert apiProvider != null;
    this.apiProvider = apiProvider;  
  }

  @Override
  public DepositPresenter3 get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new DepositPresenter3(apiProvider.get()));
  }

  public static Factory<DepositPresenter3> create(
      MembersInjector<DepositPresenter3> membersInjector, javax.inject.Provider<TTApiClient> apiProvider) {  
    return new DepositPresenterFactory3(membersInjector, apiProvider);
  }
}
