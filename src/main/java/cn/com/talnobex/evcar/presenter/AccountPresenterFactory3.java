/*
 * Supplies AuthPresenter objects to Dagger. get() delegates to createPresenter, which takes a
 * TTApiClient from the provider, builds the presenter with it and runs the members injector on it
 * before returning it; nothing is cached, so each call yields a new presenter.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountPresenterFactory3 implements Factory {
    private final MembersInjector<AuthPresenter> membersInjector;
    private final Provider<TTApiClient> modelProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public AccountPresenterFactory3(MembersInjector<AuthPresenter> membersInjector2, Provider<TTApiClient> modelProvider2) {
        // These checks are Java asserts, so they only run when assertions are enabled.
        assert membersInjector2 != null;
        this.membersInjector = membersInjector2;
        assert modelProvider2 != null;
        this.modelProvider = modelProvider2;
    }

    public AuthPresenter createPresenter() {
        return MembersInjectors.injectMembers(this.membersInjector, new AuthPresenter(this.modelProvider.get()));
    }

    public static Factory<AuthPresenter> create(MembersInjector<AuthPresenter> membersInjector2, Provider<TTApiClient> modelProvider2) {
        return new AccountPresenterFactory3(membersInjector2, modelProvider2);
    }
}
