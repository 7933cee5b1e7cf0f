/*
 * Dagger factory for PaymentPresenter2. Each get() constructs a fresh presenter around
 * apiProvider's client and passes it through membersInjector before returning it.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PaymentPresenterFactory2 implements Factory<PaymentPresenter2> {
  private final MembersInjector<PaymentPresenter2> membersInjector;
  private final Provider<TTApiClient> apiProvider;

  public PaymentPresenterFactory2(
      MembersInjector<PaymentPresenter2> membersInjector,
      Provider<TTApiClient> apiProvider) {  
    // The null checks run only with Java assertions enabled. Without them, a null provider
    // surfaces only when get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentPresenter2 get() {  
    return MembersInjectors.injectMembers(membersInjector, new PaymentPresenter2(apiProvider.get()));
  }

  /**
   * create is the static entry point that returns this factory typed as Factory.
   */
  public static Factory<PaymentPresenter2> create(
      MembersInjector<PaymentPresenter2> membersInjector,
      Provider<TTApiClient> apiProvider) {  
    return new PaymentPresenterFactory2(membersInjector, apiProvider);
  }
}
