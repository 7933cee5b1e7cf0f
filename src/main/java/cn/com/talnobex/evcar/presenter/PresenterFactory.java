/*
 * Dagger factory that builds MainPresenter instances: each get call creates a new presenter with a
 * TTApiClient from the provider, then runs the members injector on it before returning it.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;
  private final Provider<TTApiClient> modelProvider;

  public PresenterFactory(
      MembersInjector<MainPresenter> membersInjector, Provider<TTApiClient> modelProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainPresenter get() {
    // The constructor gets the client first; field injection runs on the finished object
    // afterwards.
    return MembersInjectors.injectMembers(
        membersInjector, new MainPresenter(modelProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector, Provider<TTApiClient> modelProvider) {
    return new PresenterFactory(membersInjector, modelProvider);
  }
}
