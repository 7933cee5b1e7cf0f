/*
 * Supplies a CarSelActivity's injected members through Dagger's MembersInjector contract. It keeps
 * one ServiceStartPresenter provider and, on each injection, passes it with the activity to
 * BaseIIActivity_MembersInjector.
 */
package cn.com.talnobex.evcar.ui.station;

import cn.com.talnobex.evcar.presenter.ServiceStartPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarSelActivityInjector implements MembersInjector<CarSelActivity> {
    private final Provider<ServiceStartPresenter> presenterProvider;

    public CarSelActivityInjector(Provider<ServiceStartPresenter> presenterProvider) {
        // This is checked only when JVM assertions are enabled; otherwise a null provider is
        // stored without complaint.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CarSelActivity> create(Provider<ServiceStartPresenter> presenterProvider) {
        return new CarSelActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CarSelActivity instance) {
        // A null target fails here with an explicit message instead of reaching the shared
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseIIActivity_MembersInjector.injectWithProvider(instance, presenterProvider);
    }
}
