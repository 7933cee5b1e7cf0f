/*
 * Lets a Dagger component inject SetPinCodeActivity: create builds the injector, and injectMembers
 * runs once per activity. The provider is passed on whole to BaseIIActivity_MembersInjector, which
 * decides when a presenter is obtained.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.UserFormPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects UserFormPresenter into SetPinCodeActivity through the shared BaseIIActivity
 * injector. It sets no fields of its own.
 */
public final class SetPinCodeActivityMembersInjector implements MembersInjector<SetPinCodeActivity> {
  /**
   * Held unresolved; get() is never called in this class.
   */
  private final Provider<UserFormPresenter> provider;

  public SetPinCodeActivityMembersInjector(Provider<UserFormPresenter> provider) {
    // Checked only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Same as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<SetPinCodeActivity> create(Provider<UserFormPresenter> provider) {
      return new SetPinCodeActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(SetPinCodeActivity instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The null check above always runs here, whether or not assertions are enabled.
    BaseIIActivity_MembersInjector.injectWithProvider(instance, provider);
  }
}
