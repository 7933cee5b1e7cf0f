/*
 * Dagger factory for UserFormPresenter: get calls createPresenter, which constructs the presenter
 * with the provided TTApiClient and runs the members injector on it.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserFormPresenterFactory implements Factory<UserFormPresenter> {
  private final MembersInjector<UserFormPresenter> membersInjector;
  
  private final Provider<TTApiClient> dataServiceProvider;
  
  public UserFormPresenterFactory(MembersInjector<UserFormPresenter> membersInjector, Provider<TTApiClient> dataServiceProvider) {  
    // These null checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }
  
  @Override
  public UserFormPresenter get() {  
    return createPresenter();
  }
  
  
  public UserFormPresenter createPresenter() {  
    // A new presenter is built on every call, each with its own hashCode-based request tags.
    return MembersInjectors.injectMembers(membersInjector, new UserFormPresenter(dataServiceProvider.get()));
  }
  
  /**
   * Static creation method that returns the same kind of factory as the public constructor.
   */
  public static Factory<UserFormPresenter> create(MembersInjector<UserFormPresenter> membersInjector, Provider<TTApiClient> dataServiceProvider) {
    return new UserFormPresenterFactory(membersInjector, dataServiceProvider);
  }
}
