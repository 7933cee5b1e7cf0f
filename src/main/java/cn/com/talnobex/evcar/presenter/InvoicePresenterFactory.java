package cn.com.talnobex.evcar.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import cn.com.talnobex.evcar.api.TTApiClient;

/**
 * Dagger factory for InvoicePresenter. get() constructs the presenter with the client from
 * apiProvider, then hands it to the MembersInjector, which fills injected members and returns the
 * same instance. create returns a new factory built from the same two arguments.
 */
public final class InvoicePresenterFactory implements Factory<InvoicePresenter> {
  private final MembersInjector<InvoicePresenter> membersInjector;
  private final javax.inject.Provider<TTApiClient> apiProvider;

  public InvoicePresenterFactory(MembersInjector<InvoicePresenter> membersInjector, javax.inject.Provider<TTApiClient> apiProvider) {  
    // These checks take effect only when assertions are enabled; otherwise null arguments are
    // stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert apiProvider != null;
    this.apiProvider = apiProvider;  
  }

  @Override
  public InvoicePresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new InvoicePresenter(apiProvider.get()));
  }

  public static Factory<InvoicePresenter> create(
      MembersInjector<InvoicePresenter> membersInjector, javax.inject.Provider<TTApiClient> apiProvider) {  
    return new InvoicePresenterFactory(membersInjector, apiProvider);
  }
}
