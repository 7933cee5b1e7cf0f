/*
 * Dagger factory that produces ServiceProductPresenter instances. Each get builds one with a
 * TTApiClient taken from the provider and then applies the members injector to it.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderPresenterFactory implements Factory<ServiceProductPresenter> {
  private final MembersInjector<ServiceProductPresenter> membersInjector;
  
  private final Provider<TTApiClient> dataServiceProvider;
  
  public OrderPresenterFactory(MembersInjector<ServiceProductPresenter> membersInjector, Provider<TTApiClient> dataServiceProvider) {  
    // The asserts are skipped unless the JVM runs with assertions enabled, so null arguments can
    // pass construction unnoticed.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }
  
  @Override
  public ServiceProductPresenter get() {  
    return createPresenter();
  }
  
  
  public ServiceProductPresenter createPresenter() {  
    // Constructor injection comes first and member injection second, so injected fields are still
    // unset while the ServiceProductPresenter constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new ServiceProductPresenter(dataServiceProvider.get()));
  }
  
  public static Factory<ServiceProductPresenter> create(MembersInjector<ServiceProductPresenter> membersInjector, Provider<TTApiClient> dataServiceProvider) {
    return new OrderPresenterFactory(membersInjector, dataServiceProvider);
  }
}
