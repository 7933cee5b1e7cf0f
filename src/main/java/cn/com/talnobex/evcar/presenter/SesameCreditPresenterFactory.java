package cn.com.talnobex.evcar.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import cn.com.talnobex.evcar.api.TTApiClient;

/**
 * Dagger factory for SesameCreditPresenter. get() makes a new presenter from the TTApiClient that
 * apiProvider returns, runs the MembersInjector over it so injected fields are filled, and returns
 * that instance. The static create method just builds a factory from the same two arguments.
 */
public final class SesameCreditPresenterFactory implements Factory<SesameCreditPresenter> {
  private final MembersInjector<SesameCreditPresenter> membersInjector;
  private final javax.inject.Provider<TTApiClient> apiProvider;

  public SesameCreditPresenterFactory(MembersInjector<SesameCreditPresenter> membersInjector, javax.inject.Provider<TTApiClient> apiProvider) {  
    // These asserts reject null arguments only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert apiProvider != null;
    this.apiProvider = apiProvider;  
  }

  @Override
  public SesameCreditPresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new SesameCreditPresenter(apiProvider.get()));
  }

  public static Factory<SesameCreditPresenter> create(
      MembersInjector<SesameCreditPresenter> membersInjector, javax.inject.Provider<TTApiClient> apiProvider) {  
    return new SesameCreditPresenterFactory(membersInjector, apiProvider);
  }
}
