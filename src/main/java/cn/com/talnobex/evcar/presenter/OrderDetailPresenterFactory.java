package cn.com.talnobex.evcar.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import cn.com.talnobex.evcar.api.TTApiClient;

/**
 * Dagger factory for OrderDetailPresenter. get() creates the presenter with a TTApiClient from
 * apiProvider, runs the MembersInjector so any injected fields are filled, and returns that
 * instance. create is a static shortcut to the constructor.
 */
public final class OrderDetailPresenterFactory implements Factory<OrderDetailPresenter> {
  private final MembersInjector<OrderDetailPresenter> membersInjector;
  private final javax.inject.Provider<TTApiClient> apiProvider;

  public OrderDetailPresenterFactory(MembersInjector<OrderDetailPresenter> membersInjector, javax.inject.Provider<TTApiClient> apiProvider) {  
    // Asserted null checks apply only when the JVM is started with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert apiProvider != null;
    this.apiProvider = apiProvider;  
  }

  @Override
  public OrderDetailPresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new OrderDetailPresenter(apiProvider.get()));
  }

  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> membersInjector, javax.inject.Provider<TTApiClient> apiProvider) {  
    return new OrderDetailPresenterFactory(membersInjector, apiProvider);
  }
}
