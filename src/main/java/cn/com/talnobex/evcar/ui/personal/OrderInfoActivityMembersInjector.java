/*
 * The static create calls the constructor, which keeps the provider in a final field; each
 * injectMembers call passes the activity and that provider to
 * BaseIIActivity_MembersInjector.injectWithProvider. Holding only the provider, one injector can
 * serve many activity instances.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.ServiceOrderPresenter3;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects ServiceOrderPresenter3 into OrderInfoActivity through the shared BaseIIActivity
 * injector. It sets no fields of its own.
 */
public final class OrderInfoActivityMembersInjector implements MembersInjector<OrderInfoActivity> {
  /**
   * Never called in this class; the Provider object itself is passed on at each injection.
   */
  private final Provider<ServiceOrderPresenter3> provider;

  public OrderInfoActivityMembersInjector(Provider<ServiceOrderPresenter3> provider) {
    // Checked only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<OrderInfoActivity> create(Provider<ServiceOrderPresenter3> provider) {
      return new OrderInfoActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(OrderInfoActivity instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivity_MembersInjector.injectWithProvider(instance, provider);
  }
}
