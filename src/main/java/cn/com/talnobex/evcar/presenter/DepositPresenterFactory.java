/*
 * Supplies DepositPresenter instances for injection. Each get() call builds a new presenter from
 * the provided API client and then completes it through the members injector.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DepositPresenterFactory implements Factory<DepositPresenter> {
  private final MembersInjector<DepositPresenter> membersInjector;
  private final Provider<TTApiClient> apiProvider;

  public DepositPresenterFactory(
      MembersInjector<DepositPresenter> membersInjector,
      Provider<TTApiClient> apiProvider) {  
    // These asserts are checked only with assertions enabled; otherwise nulls are accepted here
    // and fail later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public DepositPresenter get() {
    // Member injection runs after construction, on the object that the constructor has just built.
    return MembersInjectors.injectMembers(
        membersInjector, new DepositPresenter(apiProvider.get()));  
  }

  /**
   * The static entry point only wraps the two arguments; no presenter exists until get() is
   * called.
   */
  public static Factory<DepositPresenter> create(
      MembersInjector<DepositPresenter> membersInjector,
      Provider<TTApiClient> apiProvider) {  
    return new DepositPresenterFactory(membersInjector, apiProvider);
  }
}
