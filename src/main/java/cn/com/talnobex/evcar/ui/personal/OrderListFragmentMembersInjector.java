/*
 * create calls the constructor, which keeps the provider in a final field; injectMembers then
 * passes the fragment and that provider to BaseIIFragment_MembersInjector.injectWithProvider. The
 * fragment variant of the base injector is used here, and the provider is the only state held, so
 * one injector can serve many fragments.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.ServiceOrderListPresenter;
import cn.com.talnobex.evcar.ui.BaseIIFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects ServiceOrderListPresenter into OrderListFragment through the shared BaseIIFragment
 * injector. It sets no fields of its own.
 */
public final class OrderListFragmentMembersInjector implements MembersInjector<OrderListFragment> {
  /**
   * Never called in this class; the Provider object itself is handed on at each injection.
   */
  private final Provider<ServiceOrderListPresenter> provider;

  public OrderListFragmentMembersInjector(Provider<ServiceOrderListPresenter> provider) {
    // Checked only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<OrderListFragment> create(Provider<ServiceOrderListPresenter> provider) {
      return new OrderListFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(OrderListFragment instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIFragment_MembersInjector.injectWithProvider(instance, provider);
  }
}
