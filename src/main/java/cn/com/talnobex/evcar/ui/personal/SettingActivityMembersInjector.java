/*
 * Lets a Dagger component inject SettingActivity: create builds the injector, and injectMembers
 * runs once per activity. The provider goes unchanged to BaseIIActivity_MembersInjector, which
 * decides when a presenter is obtained.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.PushSettingPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects PushSettingPresenter into SettingActivity through the shared BaseIIActivity
 * injector. It sets no fields of its own.
 */
public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
  /**
   * Held unresolved; this class never calls get() on it.
   */
  private final Provider<PushSettingPresenter> provider;

  public SettingActivityMembersInjector(Provider<PushSettingPresenter> provider) {
    // Checked only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<SettingActivity> create(Provider<PushSettingPresenter> provider) {
      return new SettingActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The null check above always runs here, whether or not assertions are enabled.
    BaseIIActivity_MembersInjector.injectWithProvider(instance, provider);
  }
}
