/*
 * Supplies a MapDisplayActivity's injected members through Dagger's MembersInjector contract. It
 * keeps one VehicleInfoPresenter provider and, on each injection, passes it with the activity to
 * BaseIIActivity_MembersInjector.
 */
package cn.com.talnobex.evcar.ui.station;

import cn.com.talnobex.evcar.presenter.VehicleInfoPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapDisplayActivityInjector implements MembersInjector<MapDisplayActivity> {
    private final Provider<VehicleInfoPresenter> presenterProvider;

    public MapDisplayActivityInjector(Provider<VehicleInfoPresenter> presenterProvider) {
        // This is checked only when JVM assertions are enabled; otherwise a null provider is
        // stored without complaint.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MapDisplayActivity> create(Provider<VehicleInfoPresenter> presenterProvider) {
        return new MapDisplayActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MapDisplayActivity instance) {
        // A null target fails here with an explicit message instead of reaching the shared
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseIIActivity_MembersInjector.injectWithProvider(instance, presenterProvider);
    }
}
