/*
 * Creates StationListPresenter objects for Dagger. get() calls createPresenter, which gets a
 * TTApiClient from the provider, builds the presenter with it and runs the members injector on it
 * before returning it; since nothing is cached, each call produces a fresh presenter.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StationListPresenterFactory implements Factory {
    private final MembersInjector<StationListPresenter> membersInjector;
    private final Provider<TTApiClient> modelProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public StationListPresenterFactory(MembersInjector<StationListPresenter> membersInjector2, Provider<TTApiClient> modelProvider2) {
        // These null checks are Java asserts and run only when assertions are enabled.
        assert membersInjector2 != null;
        this.membersInjector = membersInjector2;
        assert modelProvider2 != null;
        this.modelProvider = modelProvider2;
    }

    public StationListPresenter createPresenter() {
        return MembersInjectors.injectMembers(this.membersInjector, new StationListPresenter(this.modelProvider.get()));
    }

    public static Factory<StationListPresenter> create(MembersInjector<StationListPresenter> membersInjector2, Provider<TTApiClient> modelProvider2) {
        return new StationListPresenterFactory(membersInjector2, modelProvider2);
    }
}
