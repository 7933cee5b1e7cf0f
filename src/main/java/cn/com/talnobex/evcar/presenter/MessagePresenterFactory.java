/*
 * Dagger factory for MessagePresenter that creates a fresh instance on every get. It passes the
 * TTApiClient from dataManagerProvider to the constructor and then applies the members injector.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenterFactory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> membersInjector;
  private final Provider<TTApiClient> dataManagerProvider;

  public MessagePresenterFactory(
      MembersInjector<MessagePresenter> membersInjector,
      Provider<TTApiClient> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MessagePresenter get() {
    // MembersInjectors.injectMembers returns the instance it injected, so the presenter handed out
    // is the one just constructed.
    return MembersInjectors.injectMembers(membersInjector, new MessagePresenter(dataManagerProvider.get()));
  }

  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> membersInjector,
      Provider<TTApiClient> dataManagerProvider) {
    return new MessagePresenterFactory(membersInjector, dataManagerProvider);
  }
}
