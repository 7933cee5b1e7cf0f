/*
 * Lets a Dagger component inject UserInfoActivity: create builds the injector, and injectMembers
 * runs once per activity. The provider goes unchanged to BaseIIActivity_MembersInjector, which
 * decides when a presenter is obtained.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.SaveInfoPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects SaveInfoPresenter into UserInfoActivity through the shared BaseIIActivity
 * injector. It sets no fields of its own.
 */
public final class UserInfoActivityMembersInjector implements MembersInjector<UserInfoActivity> {
  /**
   * Held unresolved; this class never calls get() on it.
   */
  private final Provider<SaveInfoPresenter> provider;

  public UserInfoActivityMembersInjector(Provider<SaveInfoPresenter> provider) {
    // Checked only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<UserInfoActivity> create(Provider<SaveInfoPresenter> provider) {
      return new UserInfoActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The null check above always runs here, whether or not assertions are enabled.
    BaseIIActivity_MembersInjector.injectWithProvider(instance, provider);
  }
}
