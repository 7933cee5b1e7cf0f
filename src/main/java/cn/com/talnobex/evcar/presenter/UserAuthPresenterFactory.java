/*
 * Dagger factory for UserAuthPresenter2. get() constructs a new presenter from apiProvider's
 * TTApiClient and returns it only after membersInjector has populated it.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserAuthPresenterFactory implements Factory<UserAuthPresenter2> {
  private final MembersInjector<UserAuthPresenter2> membersInjector;
  private final Provider<TTApiClient> apiProvider;

  public UserAuthPresenterFactory(
      MembersInjector<UserAuthPresenter2> membersInjector,
      Provider<TTApiClient> apiProvider) {  
    // These assertions run only with Java assertions enabled. With them off, a null provider fails
    // later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public UserAuthPresenter2 get() {  
    return MembersInjectors.injectMembers(membersInjector, new UserAuthPresenter2(apiProvider.get()));
  }

  /**
   * Static helper that returns a new factory bound to these providers.
   */
  public static Factory<UserAuthPresenter2> create(
      MembersInjector<UserAuthPresenter2> membersInjector,
      Provider<TTApiClient> apiProvider) {  
    return new UserAuthPresenterFactory(membersInjector, apiProvider);
  }
}
