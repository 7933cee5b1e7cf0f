/*
 * Dagger factory that builds a new AccountPresenter on every get call. It takes a TTApiClient from
 * the provider for the constructor, then runs the members injector on the new instance before
 * returning it.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountPresenterFactory2 implements Factory<AccountPresenter> {
  private final MembersInjector<AccountPresenter> membersInjector;
  private final Provider<TTApiClient> dataManagerProvider;

  public AccountPresenterFactory2(
      MembersInjector<AccountPresenter> membersInjector,
      Provider<TTApiClient> dataManagerProvider) {
    // These null checks are Java assertions, so they run only when assertions are enabled;
    // otherwise a null argument is stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AccountPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new AccountPresenter(dataManagerProvider.get()));
  }

  public static Factory<AccountPresenter> create(
      MembersInjector<AccountPresenter> membersInjector,
      Provider<TTApiClient> dataManagerProvider) {
    return new AccountPresenterFactory2(membersInjector, dataManagerProvider);
  }
}
