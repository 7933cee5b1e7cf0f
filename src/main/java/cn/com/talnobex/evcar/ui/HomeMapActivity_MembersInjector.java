/*
 * Puts a MainPresenter from a Provider into the presenter field of a HomeMapActivity. create wraps
 * the provider, and injectMembers must then be called with each activity, which must not be null.
 */
package cn.com.talnobex.evcar.ui;

import cn.com.talnobex.evcar.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMapActivity_MembersInjector implements MembersInjector<HomeMapActivity> {
  private final Provider<MainPresenter> provider;

  public HomeMapActivity_MembersInjector(Provider<MainPresenter> provider) {
    // The assert only runs when assertions are enabled, so a null provider may instead fail later,
    // when injectMembers calls get on it.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<HomeMapActivity> create(Provider<MainPresenter> provider) {
      return new HomeMapActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(HomeMapActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so its scope decides whether activities share one
    // presenter.
    instance.presenter = provider.get();
  }

}
