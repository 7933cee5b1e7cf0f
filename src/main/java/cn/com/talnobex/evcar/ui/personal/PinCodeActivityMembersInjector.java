/*
 * create calls the constructor, which keeps the provider in a final field; injectMembers then
 * passes the activity and that provider to BaseIIActivity_MembersInjector.injectWithProvider. The
 * provider is the only state, so one injector can be reused for many instances.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.PasswordPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects PasswordPresenter into PinCodeActivity through the shared BaseIIActivity
 * injector. It sets no fields of its own.
 */
public final class PinCodeActivityMembersInjector implements MembersInjector<PinCodeActivity> {
  /**
   * Never called in this class; the Provider itself is handed on at each injection.
   */
  private final Provider<PasswordPresenter> provider;

  public PinCodeActivityMembersInjector(Provider<PasswordPresenter> provider) {
    // Checked only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<PinCodeActivity> create(Provider<PasswordPresenter> provider) {
      return new PinCodeActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(PinCodeActivity instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivity_MembersInjector.injectWithProvider(instance, provider);
  }
}
