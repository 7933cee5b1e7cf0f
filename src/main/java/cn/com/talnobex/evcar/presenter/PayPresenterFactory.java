/*
 * Supplies PayPresenter instances for dependency injection. Each get() call creates a presenter
 * with the client taken from the provider and then completes it through the members injector.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PayPresenterFactory implements Factory<PayPresenter> {
  private final MembersInjector<PayPresenter> membersInjector;
  private final Provider<TTApiClient> apiProvider;

  public PayPresenterFactory(
      MembersInjector<PayPresenter> membersInjector, Provider<TTApiClient> apiProvider) {  
    // These checks are enforced only when assertions are enabled; otherwise null arguments pass
    // through.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PayPresenter get() {
    // The presenter is built first and then handed to the members injector.
    return MembersInjectors.injectMembers(
        membersInjector, new PayPresenter(apiProvider.get()));  
  }

  /**
   * Static creation method that forwards both arguments to the constructor.
   */
  public static Factory<PayPresenter> create(
      MembersInjector<PayPresenter> membersInjector, Provider<TTApiClient> apiProvider) {  
    return new PayPresenterFactory(membersInjector, apiProvider);
  }
}
