/*
 * Lets a Dagger component inject TravelBillActivity: create builds the injector, and injectMembers
 * runs once per activity. The provider is passed whole to BaseIIActivity_MembersInjector, which
 * decides when a presenter is obtained.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.PaymentPresenter2;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects PaymentPresenter2 into TravelBillActivity through the shared BaseIIActivity
 * injector. It sets no fields of its own.
 */
public final class TravelBillActivityMembersInjector implements MembersInjector<TravelBillActivity> {
  /**
   * Held unresolved; this class never calls get() on it.
   */
  private final Provider<PaymentPresenter2> provider;

  public TravelBillActivityMembersInjector(Provider<PaymentPresenter2> provider) {
    // Checked only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Same as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<TravelBillActivity> create(Provider<PaymentPresenter2> provider) {
      return new TravelBillActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(TravelBillActivity instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The null check above always runs here, whether or not assertions are enabled.
    BaseIIActivity_MembersInjector.injectWithProvider(instance, provider);
  }
}
