/*
 * Supplies RegisterPresenter objects to Dagger. get() delegates to createPresenter, which pulls a
 * TTApiClient from the provider, constructs the presenter with it and lets the members injector
 * fill its injected members before returning it; no instance is cached, so every call yields a new
 * presenter.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RegisterPresenterFactory implements Factory {
    private final MembersInjector<RegisterPresenter> membersInjector;
    private final Provider<TTApiClient> modelProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public RegisterPresenterFactory(MembersInjector<RegisterPresenter> membersInjector2, Provider<TTApiClient> modelProvider2) {
        // These Java asserts only run when assertions are enabled.
        assert membersInjector2 != null;
        this.membersInjector = membersInjector2;
        assert modelProvider2 != null;
        this.modelProvider = modelProvider2;
    }

    public RegisterPresenter createPresenter() {
        return MembersInjectors.injectMembers(this.membersInjector, new RegisterPresenter(this.modelProvider.get()));
    }

    public static Factory<RegisterPresenter> create(MembersInjector<RegisterPresenter> membersInjector2, Provider<TTApiClient> modelProvider2) {
        return new RegisterPresenterFactory(membersInjector2, modelProvider2);
    }
}
