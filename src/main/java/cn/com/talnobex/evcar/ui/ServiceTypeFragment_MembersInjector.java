/*
 * Puts a ChargeRecordPresenter2 from a Provider into the presenter field of a ServiceTypeFragment.
 * create wraps the provider, and injectMembers must then be called with each fragment, which must
 * not be null.
 */
package cn.com.talnobex.evcar.ui;

import cn.com.talnobex.evcar.presenter.ChargeRecordPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceTypeFragment_MembersInjector implements MembersInjector<ServiceTypeFragment> {
  private final Provider<ChargeRecordPresenter2> provider;

  public ServiceTypeFragment_MembersInjector(Provider<ChargeRecordPresenter2> provider) {
    // The assert only runs when assertions are enabled, so a null provider may instead fail later,
    // when injectMembers calls get on it.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ServiceTypeFragment> create(Provider<ChargeRecordPresenter2> provider) {
      return new ServiceTypeFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ServiceTypeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so its scope decides whether fragments share one
    // presenter.
    instance.presenter = provider.get();
  }

}
