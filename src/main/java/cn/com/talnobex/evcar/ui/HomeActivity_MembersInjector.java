/*
 * Puts a ServiceOrderPresenter from a Provider into the presenter field of a HomeActivity. create
 * wraps the provider, and injectMembers must then be called with each activity, which must not be
 * null.
 */
package cn.com.talnobex.evcar.ui;

import cn.com.talnobex.evcar.presenter.ServiceOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<ServiceOrderPresenter> provider;

  public HomeActivity_MembersInjector(Provider<ServiceOrderPresenter> provider) {
    // The assert only runs when assertions are enabled, so a null provider may instead fail later,
    // when injectMembers calls get on it.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<HomeActivity> create(Provider<ServiceOrderPresenter> provider) {
      return new HomeActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so its scope decides whether activities share one
    // presenter.
    instance.presenter = provider.get();
  }

}
