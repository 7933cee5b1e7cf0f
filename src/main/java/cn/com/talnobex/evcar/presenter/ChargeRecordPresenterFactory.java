/*
 * Supplies ChargeRecordPresenter instances for dependency injection. get() builds a presenter
 * around the client taken from the provider, then runs the members injector on it and returns the
 * result.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChargeRecordPresenterFactory implements Factory<ChargeRecordPresenter> {
  private final MembersInjector<ChargeRecordPresenter> membersInjector;
  private final Provider<TTApiClient> apiProvider;

  public ChargeRecordPresenterFactory(
      MembersInjector<ChargeRecordPresenter> membersInjector,
      Provider<TTApiClient> apiProvider) {  
    // These checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ChargeRecordPresenter get() {
    // Each call builds a new presenter, so injected members are not yet set while the constructor
    // runs.
    return MembersInjectors.injectMembers(
        membersInjector, new ChargeRecordPresenter(apiProvider.get()));  
  }

  public static Factory<ChargeRecordPresenter> create(
      MembersInjector<ChargeRecordPresenter> membersInjector,
      Provider<TTApiClient> apiProvider) {  
    return new ChargeRecordPresenterFactory(membersInjector, apiProvider);
  }
}
