/*
 * Supplies the presenter of an AuthListActivity through dependency injection. create wraps a
 * Provider of UserAuthPresenter in this injector. injectMembers rejects a null activity, then
 * hands the activity and provider to BaseIIActivity_MembersInjector.injectWithProvider.
 */
package cn.com.talnobex.evcar.ui.auth;

import dagger.MembersInjector;

import cn.com.talnobex.evcar.presenter.UserAuthPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import javax.inject.Provider;

public final class AuthListActivity_MembersInjector
    implements MembersInjector<AuthListActivity> {
  private final Provider<UserAuthPresenter> presenterProvider;

  public AuthListActivity_MembersInjector(Provider<UserAuthPresenter> presenterProvider) {
    // The assert runs only when the JVM has assertions enabled. With them off, a null provider is
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthListActivity> create(
      Provider<UserAuthPresenter> presenterProvider) {
    return new AuthListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuthListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivity_MembersInjector.injectWithProvider(instance, presenterProvider);
  }
}
