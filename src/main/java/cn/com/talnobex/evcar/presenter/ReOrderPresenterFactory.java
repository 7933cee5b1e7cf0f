package cn.com.talnobex.evcar.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import cn.com.talnobex.evcar.api.TTApiClient;

/**
 * Dagger factory for ReOrderPresenter. get() builds the presenter from the TTApiClient supplied by
 * apiProvider and runs member injection on it before returning it. create returns a factory
 * wrapping the given injector and provider.
 */
public final class ReOrderPresenterFactory implements Factory<ReOrderPresenter> {
  private final MembersInjector<ReOrderPresenter> membersInjector;
  private final javax.inject.Provider<TTApiClient> apiProvider;

  public ReOrderPresenterFactory(MembersInjector<ReOrderPresenter> membersInjector, javax.inject.Provider<TTApiClient> apiProvider) {  
    // These asserts guard against null only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert apiProvider != null;
    this.apiProvider = apiProvider;  
  }

  @Override
  public ReOrderPresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new ReOrderPresenter(apiProvider.get()));
  }

  public static Factory<ReOrderPresenter> create(
      MembersInjector<ReOrderPresenter> membersInjector, javax.inject.Provider<TTApiClient> apiProvider) {  
    return new ReOrderPresenterFactory(membersInjector, apiProvider);
  }
}
