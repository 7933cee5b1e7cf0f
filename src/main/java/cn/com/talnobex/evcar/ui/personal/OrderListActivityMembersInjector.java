/*
 * create builds the injector through the constructor, which keeps the provider in a final field;
 * injectMembers then passes the activity and that provider to
 * BaseIIActivity_MembersInjector.injectWithProvider. Since the provider is the only state, one
 * injector can be reused for any number of activities.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.ChargeRecordPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects ChargeRecordPresenter into OrderListActivity through the shared BaseIIActivity
 * injector. It sets no fields of its own.
 */
public final class OrderListActivityMembersInjector implements MembersInjector<OrderListActivity> {
  /**
   * Never called in this class; the Provider itself is handed on at each injection.
   */
  private final Provider<ChargeRecordPresenter> provider;

  public OrderListActivityMembersInjector(Provider<ChargeRecordPresenter> provider) {
    // Checked only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<OrderListActivity> create(Provider<ChargeRecordPresenter> provider) {
      return new OrderListActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(OrderListActivity instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivity_MembersInjector.injectWithProvider(instance, provider);
  }
}
