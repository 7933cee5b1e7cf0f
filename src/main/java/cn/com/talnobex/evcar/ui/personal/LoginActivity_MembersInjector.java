/*
 * Dagger members injector for LoginActivity that stores a Provider of LoginPresenter and delegates
 * injection of each non-null activity to BaseIIActivity_MembersInjector.injectWithProvider.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.LoginPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> provider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> provider) {  

    assert provider != null;
    this.provider = provider;
  }

  /**
   * create is a static factory that only calls the constructor.
   */
  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> provider) {  
      return new LoginActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {  
    // A null activity throws NullPointerException before any delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivity_MembersInjector.injectWithProvider(instance, provider);
  }
}
