/*
 * Supplies ServiceOrderPresenter3 instances for dependency injection. Each get() call constructs a
 * presenter with the API client from the provider and then completes it through the members
 * injector before returning it.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ServiceOrderPresenterFactory3 implements Factory<ServiceOrderPresenter3> {
  private final MembersInjector<ServiceOrderPresenter3> membersInjector;
  private final Provider<TTApiClient> apiProvider;

  public ServiceOrderPresenterFactory3(
      MembersInjector<ServiceOrderPresenter3> membersInjector,
      Provider<TTApiClient> apiProvider) {  
    // These asserts are enforced only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ServiceOrderPresenter3 get() {
    // Member injection runs after the constructor has set the API client.
    return MembersInjectors.injectMembers(
        membersInjector, new ServiceOrderPresenter3(apiProvider.get()));  
  }

  /**
   * Static creation method; it only stores the two providers in a new factory.
   */
  public static Factory<ServiceOrderPresenter3> create(
      MembersInjector<ServiceOrderPresenter3> membersInjector,
      Provider<TTApiClient> apiProvider) {  
    return new ServiceOrderPresenterFactory3(membersInjector, apiProvider);
  }
}
