/*
 * Dagger factory that builds StationListPresenter2 on each get, passing a TTApiClient from the
 * provider to the constructor and then injecting members.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StationListPresenterFactory2 implements Factory<StationListPresenter2> {
  private final MembersInjector<StationListPresenter2> membersInjector;
  
  private final Provider<TTApiClient> dataServiceProvider;
  
  public StationListPresenterFactory2(MembersInjector<StationListPresenter2> membersInjector, Provider<TTApiClient> dataServiceProvider) {  
    // With assertions disabled these checks do nothing and nulls are accepted. A null provider
    // then fails only when createPresenter calls get on it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }
  
  @Override
  public StationListPresenter2 get() {  
    return createPresenter();
  }
  
  
  public StationListPresenter2 createPresenter() {  
    // Nothing is cached, so repeated get calls return distinct presenters, each with its own
    // hashCode-based tag.
    return MembersInjectors.injectMembers(membersInjector, new StationListPresenter2(dataServiceProvider.get()));
  }
  
  public static Factory<StationListPresenter2> create(MembersInjector<StationListPresenter2> membersInjector, Provider<TTApiClient> dataServiceProvider) {
    return new StationListPresenterFactory2(membersInjector, dataServiceProvider);
  }
}
