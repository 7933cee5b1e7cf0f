/*
 * Dagger factory for ChargeRecordPresenter2: get delegates to createPresenter, which builds the
 * presenter from the TTApiClient provider and then runs the members injector on it. Each get call
 * therefore yields a new instance.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChargeRecordPresenterFactory2 implements Factory<ChargeRecordPresenter2> {
  private final MembersInjector<ChargeRecordPresenter2> membersInjector;
  
  private final Provider<TTApiClient> dataServiceProvider;
  
  public ChargeRecordPresenterFactory2(MembersInjector<ChargeRecordPresenter2> membersInjector, Provider<TTApiClient> dataServiceProvider) {  
    // These null checks only fire when assertions are enabled. Otherwise a null provider surfaces
    // only when createPresenter calls get on it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }
  
  @Override
  public ChargeRecordPresenter2 get() {  
    return createPresenter();
  }
  
  
  public ChargeRecordPresenter2 createPresenter() {  
    return MembersInjectors.injectMembers(membersInjector, new ChargeRecordPresenter2(dataServiceProvider.get()));
  }
  
  /**
   * Static entry point that returns the factory typed as the generic Factory interface.
   */
  public static Factory<ChargeRecordPresenter2> create(MembersInjector<ChargeRecordPresenter2> membersInjector, Provider<TTApiClient> dataServiceProvider) {
    return new ChargeRecordPresenterFactory2(membersInjector, dataServiceProvider);
  }
}
