/*
 * Provides PasswordPresenter objects to Dagger. get() forwards to createPresenter, which obtains a
 * TTApiClient from the provider, constructs the presenter with it and runs the members injector on
 * it before handing it back; no instance is cached, so every call returns a new presenter.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PasswordPresenterFactory implements Factory {
    private final MembersInjector<PasswordPresenter> membersInjector;
    private final Provider<TTApiClient> modelProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public PasswordPresenterFactory(MembersInjector<PasswordPresenter> membersInjector2, Provider<TTApiClient> modelProvider2) {
        // Being Java asserts, these checks only run when assertions are enabled.
        assert membersInjector2 != null;
        this.membersInjector = membersInjector2;
        assert modelProvider2 != null;
        this.modelProvider = modelProvider2;
    }

    public PasswordPresenter createPresenter() {
        return MembersInjectors.injectMembers(this.membersInjector, new PasswordPresenter(this.modelProvider.get()));
    }

    public static Factory<PasswordPresenter> create(MembersInjector<PasswordPresenter> membersInjector2, Provider<TTApiClient> modelProvider2) {
        return new PasswordPresenterFactory(membersInjector2, modelProvider2);
    }
}
