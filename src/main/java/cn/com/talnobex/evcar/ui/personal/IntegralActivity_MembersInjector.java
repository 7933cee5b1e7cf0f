/*
 * Dagger members injector for IntegralActivity: it keeps a Provider of IntegralPresenter and hands
 * it, together with each non-null activity, to BaseIIActivity_MembersInjector.injectWithProvider.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.IntegralPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralActivity_MembersInjector implements MembersInjector<IntegralActivity> {
  private final Provider<IntegralPresenter> provider;

  public IntegralActivity_MembersInjector(Provider<IntegralPresenter> provider) {  

    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<IntegralActivity> create(Provider<IntegralPresenter> provider) {  
      return new IntegralActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(IntegralActivity instance) {  
    // Null is rejected here with an explicit message instead of being passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivity_MembersInjector.injectWithProvider(instance, provider);
  }
}
