/*
 * Connects ServiceProductActivity to Dagger. A component builds this injector with create and then
 * calls injectMembers on each new activity. The provider is kept as given and passed on whole, so
 * building or resolving the presenter is left to BaseIIActivity_MembersInjector.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.ServiceContractPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects ServiceContractPresenter into ServiceProductActivity through the shared BaseIIActivity
 * injector. It sets no fields of its own.
 */
public final class ServiceProductActivityMembersInjector implements MembersInjector<ServiceProductActivity> {
  /**
   * Never resolved here, because get() is not called anywhere in this class.
   */
  private final Provider<ServiceContractPresenter> provider;

  public ServiceProductActivityMembersInjector(Provider<ServiceContractPresenter> provider) {
    // Checked only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Gives the same result as the constructor, typed as the MembersInjector interface that
   * component code expects.
   */
  public static MembersInjector<ServiceProductActivity> create(Provider<ServiceContractPresenter> provider) {
      return new ServiceProductActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(ServiceProductActivity instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Unlike the constructor's assertion, the null check above always runs before this call.
    BaseIIActivity_MembersInjector.injectWithProvider(instance, provider);
  }
}
