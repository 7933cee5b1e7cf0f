/*
 * Supplies the presenter of an AuthPassActivity through dependency injection. create wraps a
 * Provider of AuthPresenter in this injector. injectMembers rejects a null activity, then hands
 * the activity and provider to BaseIIActivity_MembersInjector.injectWithProvider.
 */
package cn.com.talnobex.evcar.ui.auth;

import dagger.MembersInjector;

import cn.com.talnobex.evcar.presenter.AuthPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import javax.inject.Provider;

public final class AuthPassActivity_MembersInjector
    implements MembersInjector<AuthPassActivity> {
  private final Provider<AuthPresenter> presenterProvider;

  public AuthPassActivity_MembersInjector(Provider<AuthPresenter> presenterProvider) {
    // The assert runs only when the JVM has assertions enabled. With them off, a null provider is
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthPassActivity> create(
      Provider<AuthPresenter> presenterProvider) {
    return new AuthPassActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuthPassActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivity_MembersInjector.injectWithProvider(instance, presenterProvider);
  }
}
