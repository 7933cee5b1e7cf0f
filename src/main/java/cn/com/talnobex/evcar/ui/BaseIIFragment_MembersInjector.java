/*
 * Sets the presenter field of a BaseIIFragment to a value taken from a Provider of the fragment's
 * type parameter. Callers get an injector from create and call injectMembers on each fragment;
 * injectWithProvider does the same assignment without keeping an injector.
 */
package cn.com.talnobex.evcar.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseIIFragment_MembersInjector<T> implements MembersInjector<BaseIIFragment<T>> {
  private final Provider<T> provider;

  public BaseIIFragment_MembersInjector(Provider<T> provider) {
    // The assert only runs when assertions are enabled, so a null provider may instead show up
    // later as a NullPointerException inside injectMembers.
    assert provider != null;
    this.provider = provider;
  }

  public static <T> MembersInjector<BaseIIFragment<T>> create(Provider<T> provider) {
      return new BaseIIFragment_MembersInjector<T>(provider);
  }

  @Override
  public void injectMembers(BaseIIFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call.
    instance.presenter = provider.get();
  }

  public static <T> void injectWithProvider(BaseIIFragment<T> instance, Provider<T> provider) {
        instance.presenter = provider.get();
  }
}
