/*
 * Hands DepositPresenter2 objects to Dagger. Each get() goes through createPresenter, which pulls
 * a TTApiClient from the provider, constructs the presenter with it and lets the members injector
 * fill its injected members before returning it; no instance is kept, so every call returns a
 * separate presenter.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DepositPresenterFactory2 implements Factory {
    private final MembersInjector<DepositPresenter2> membersInjector;
    private final Provider<TTApiClient> modelProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public DepositPresenterFactory2(MembersInjector<DepositPresenter2> membersInjector2, Provider<TTApiClient> modelProvider2) {
        // Java asserts only run when assertions are enabled.
        assert membersInjector2 != null;
        this.membersInjector = membersInjector2;
        assert modelProvider2 != null;
        this.modelProvider = modelProvider2;
    }

    public DepositPresenter2 createPresenter() {
        return MembersInjectors.injectMembers(this.membersInjector, new DepositPresenter2(this.modelProvider.get()));
    }

    public static Factory<DepositPresenter2> create(MembersInjector<DepositPresenter2> membersInjector2, Provider<TTApiClient> modelProvider2) {
        return new DepositPresenterFactory2(membersInjector2, modelProvider2);
    }
}
