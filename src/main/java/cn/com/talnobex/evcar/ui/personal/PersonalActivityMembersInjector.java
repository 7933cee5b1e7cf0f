/*
 * create calls the constructor, which stores the provider in a final field; each injectMembers
 * call hands the activity and that provider to BaseIIActivity_MembersInjector.injectWithProvider.
 * With the provider as its only state, one injector can be reused for many activities.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.UserInfoPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects UserInfoPresenter into PersonalActivity through the shared BaseIIActivity
 * injector. It sets no fields of its own.
 */
public final class PersonalActivityMembersInjector implements MembersInjector<PersonalActivity> {
  /**
   * Never called in this class; the Provider object itself is passed on at each injection.
   */
  private final Provider<UserInfoPresenter> provider;

  public PersonalActivityMembersInjector(Provider<UserInfoPresenter> provider) {
    // Checked only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<PersonalActivity> create(Provider<UserInfoPresenter> provider) {
      return new PersonalActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(PersonalActivity instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivity_MembersInjector.injectWithProvider(instance, provider);
  }
}
