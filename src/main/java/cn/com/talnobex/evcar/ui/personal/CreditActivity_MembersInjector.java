/*
 * Dagger members injector for CreditActivity that holds a Provider of SesameCreditPresenter and,
 * for each non-null activity, delegates all injection to
 * BaseIIActivity_MembersInjector.injectWithProvider with that provider.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.SesameCreditPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditActivity_MembersInjector implements MembersInjector<CreditActivity> {
  private final Provider<SesameCreditPresenter> provider;

  public CreditActivity_MembersInjector(Provider<SesameCreditPresenter> provider) {  

    assert provider != null;
    this.provider = provider;
  }

  /**
   * Static factory equivalent to calling the constructor directly.
   */
  public static MembersInjector<CreditActivity> create(Provider<SesameCreditPresenter> provider) {  
      return new CreditActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(CreditActivity instance) {  
    // Null instances fail fast with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivity_MembersInjector.injectWithProvider(instance, provider);
  }
}
