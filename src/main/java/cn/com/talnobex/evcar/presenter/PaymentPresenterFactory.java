/*
 * Builds PaymentPresenter objects for Dagger. get() runs createPresenter, which takes a
 * TTApiClient from the provider, creates the presenter with it and applies the members injector
 * before returning it; nothing is stored, so each call gives back a separate presenter.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PaymentPresenterFactory implements Factory {
    private final MembersInjector<PaymentPresenter> membersInjector;
    private final Provider<TTApiClient> modelProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public PaymentPresenterFactory(MembersInjector<PaymentPresenter> membersInjector2, Provider<TTApiClient> modelProvider2) {
        // Java asserts, so these only run when assertions are enabled.
        assert membersInjector2 != null;
        this.membersInjector = membersInjector2;
        assert modelProvider2 != null;
        this.modelProvider = modelProvider2;
    }

    public PaymentPresenter createPresenter() {
        return MembersInjectors.injectMembers(this.membersInjector, new PaymentPresenter(this.modelProvider.get()));
    }

    public static Factory<PaymentPresenter> create(MembersInjector<PaymentPresenter> membersInjector2, Provider<TTApiClient> modelProvider2) {
        return new PaymentPresenterFactory(membersInjector2, modelProvider2);
    }
}
