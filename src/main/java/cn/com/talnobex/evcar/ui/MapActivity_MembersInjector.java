/*
 * Puts a ChargePresenter from a Provider into the presenter field of a MapActivity. create wraps
 * the provider, and injectMembers must then be called with each activity, which must not be null.
 */
package cn.com.talnobex.evcar.ui;

import cn.com.talnobex.evcar.presenter.ChargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapActivity_MembersInjector implements MembersInjector<MapActivity> {
  private final Provider<ChargePresenter> provider;

  public MapActivity_MembersInjector(Provider<ChargePresenter> provider) {
    // The assert only runs when assertions are enabled, so a null provider may instead fail later,
    // when injectMembers calls get on it.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MapActivity> create(Provider<ChargePresenter> provider) {
      return new MapActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(MapActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so its scope decides whether activities share one
    // presenter.
    instance.presenter = provider.get();
  }

}
