/*
 * Supplies ServiceOrderListPresenter instances for dependency injection. get() constructs a new
 * presenter around the client from the provider, runs the members injector on it and returns it.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ServiceOrderListPresenterFactory implements Factory<ServiceOrderListPresenter> {
  private final MembersInjector<ServiceOrderListPresenter> membersInjector;
  private final Provider<TTApiClient> apiProvider;

  public ServiceOrderListPresenterFactory(
      MembersInjector<ServiceOrderListPresenter> membersInjector,
      Provider<TTApiClient> apiProvider) {  
    // Checked only when assertions are enabled; otherwise null providers are accepted until get()
    // uses them.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ServiceOrderListPresenter get() {
    // Each call yields a separate presenter and so a separate set of hash-code-based tags.
    return MembersInjectors.injectMembers(
        membersInjector, new ServiceOrderListPresenter(apiProvider.get()));  
  }

  /**
   * Static creation method that takes the same two arguments as the constructor.
   */
  public static Factory<ServiceOrderListPresenter> create(
      MembersInjector<ServiceOrderListPresenter> membersInjector,
      Provider<TTApiClient> apiProvider) {  
    return new ServiceOrderListPresenterFactory(membersInjector, apiProvider);
  }
}
