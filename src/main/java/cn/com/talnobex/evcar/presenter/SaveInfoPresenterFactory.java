/*
 * Dagger factory for SaveInfoPresenter. get() makes a new presenter from the client that
 * apiProvider supplies and returns it after membersInjector has run on it.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SaveInfoPresenterFactory implements
        Factory<SaveInfoPresenter> {
  private final MembersInjector<SaveInfoPresenter> membersInjector;
  private final Provider<TTApiClient> apiProvider;

  public SaveInfoPresenterFactory(
      MembersInjector<SaveInfoPresenter> membersInjector,
      Provider<TTApiClient> apiProvider) {  
    // Enforced only when Java assertions are on. Otherwise a null argument is kept and fails
    // inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SaveInfoPresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new SaveInfoPresenter(apiProvider.get()));
  }

  /**
   * Static creator that wraps the two providers in a new factory.
   */
  public static Factory<SaveInfoPresenter> create(
      MembersInjector<SaveInfoPresenter> membersInjector,
      Provider<TTApiClient> apiProvider) {  
    return new SaveInfoPresenterFactory(membersInjector, apiProvider);
  }
}
