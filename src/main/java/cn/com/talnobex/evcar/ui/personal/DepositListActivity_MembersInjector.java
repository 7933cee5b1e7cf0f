/*
 * Dagger members injector for DepositListActivity; the provider it stores yields InvoicePresenter,
 * and injectMembers forwards each non-null activity with that provider to
 * BaseIIActivity_MembersInjector.injectWithProvider.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.InvoicePresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositListActivity_MembersInjector implements MembersInjector<DepositListActivity> {
  private final Provider<InvoicePresenter> provider;

  public DepositListActivity_MembersInjector(Provider<InvoicePresenter> provider) {  

    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<DepositListActivity> create(Provider<InvoicePresenter> provider) {  
      return new DepositListActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(DepositListActivity instance) {  
    // Rejects null before delegating, so the shared injector never receives a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivity_MembersInjector.injectWithProvider(instance, provider);
  }
}
