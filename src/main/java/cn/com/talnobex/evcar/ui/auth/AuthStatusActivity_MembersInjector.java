/*
 * Supplies the presenter of an AuthStatusActivity through dependency injection. create wraps a
 * Provider of AuthPresenter in this injector. injectMembers rejects a null activity, then passes
 * the activity and provider to BaseIIActivity_MembersInjector.injectWithProvider.
 */
package cn.com.talnobex.evcar.ui.auth;

import dagger.MembersInjector;

import cn.com.talnobex.evcar.presenter.AuthPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import javax.inject.Provider;

public final class AuthStatusActivity_MembersInjector
    implements MembersInjector<AuthStatusActivity> {
  private final Provider<AuthPresenter> presenterProvider;

  public AuthStatusActivity_MembersInjector(Provider<AuthPresenter> presenterProvider) {
    // The assert runs only when the JVM has assertions enabled. With them off, a null provider is
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthStatusActivity> create(
      Provider<AuthPresenter> presenterProvider) {
    return new AuthStatusActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuthStatusActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivity_MembersInjector.injectWithProvider(instance, presenterProvider);
  }
}
