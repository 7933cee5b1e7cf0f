/*
 * Lets a Dagger component inject ServiceProductListActivity: create builds the injector once, and
 * injectMembers runs for each activity instance. The stored provider goes to
 * BaseIIActivity_MembersInjector unchanged, so presenter creation is decided there and not in this
 * class.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.ServiceProductPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects ServiceProductPresenter into ServiceProductListActivity through the shared BaseIIActivity
 * injector. It sets no fields of its own.
 */
public final class ServiceProductListActivityMembersInjector implements MembersInjector<ServiceProductListActivity> {
  /**
   * Held unresolved; this class never calls get() on it.
   */
  private final Provider<ServiceProductPresenter> provider;

  public ServiceProductListActivityMembersInjector(Provider<ServiceProductPresenter> provider) {
    // Checked only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<ServiceProductListActivity> create(Provider<ServiceProductPresenter> provider) {
      return new ServiceProductListActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(ServiceProductListActivity instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The null check above runs even with assertions off, unlike the one in the constructor.
    BaseIIActivity_MembersInjector.injectWithProvider(instance, provider);
  }
}
