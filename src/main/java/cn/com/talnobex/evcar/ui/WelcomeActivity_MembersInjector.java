/*
 * Dagger members injector for WelcomeActivity. create wraps a Provider of
 * ServiceOrderListPresenter2, and injectMembers assigns whatever that provider returns to the
 * activity's presenter field.
 */
package cn.com.talnobex.evcar.ui;

import cn.com.talnobex.evcar.presenter.ServiceOrderListPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
    private final Provider<ServiceOrderListPresenter2> presenterProvider;

    public WelcomeActivity_MembersInjector(Provider<ServiceOrderListPresenter2> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WelcomeActivity> create(Provider<ServiceOrderListPresenter2> presenterProvider) {
        return new WelcomeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WelcomeActivity instance) {
        // A null instance is rejected with NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
