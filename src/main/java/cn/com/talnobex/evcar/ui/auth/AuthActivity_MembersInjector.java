/*
 * Supplies the presenter of an AuthActivity through dependency injection. create wraps a Provider
 * of UserAuthPresenter2 in this injector. injectMembers rejects a null activity, then passes the
 * activity and provider to BaseIIActivity_MembersInjector.injectWithProvider.
 */
package cn.com.talnobex.evcar.ui.auth;

import dagger.MembersInjector;

import cn.com.talnobex.evcar.presenter.UserAuthPresenter2;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector
    implements MembersInjector<AuthActivity> {
  private final Provider<UserAuthPresenter2> presenterProvider;

  public AuthActivity_MembersInjector(Provider<UserAuthPresenter2> presenterProvider) {
    // The assert runs only when the JVM has assertions enabled. With them off, a null provider is
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<UserAuthPresenter2> presenterProvider) {
    return new AuthActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivity_MembersInjector.injectWithProvider(instance, presenterProvider);
  }
}
