/*
 * Supplies a StationMapActivity's injected members through Dagger's MembersInjector contract. It
 * keeps one StationListPresenter2 provider and, on each injection, passes it with the activity to
 * BaseIIActivity_MembersInjector.
 */
package cn.com.talnobex.evcar.ui.station;

import cn.com.talnobex.evcar.presenter.StationListPresenter2;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationMapActivityInjector implements MembersInjector<StationMapActivity> {
    private final Provider<StationListPresenter2> presenterProvider;

    public StationMapActivityInjector(Provider<StationListPresenter2> presenterProvider) {
        // This is checked only when JVM assertions are enabled; otherwise a null provider is
        // stored without complaint.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<StationMapActivity> create(Provider<StationListPresenter2> presenterProvider) {
        return new StationMapActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(StationMapActivity instance) {
        // A null target fails here with an explicit message instead of reaching the shared
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseIIActivity_MembersInjector.injectWithProvider(instance, presenterProvider);
    }
}
