/*
 * Supplies a CarOptActivity's injected members through Dagger's MembersInjector contract. It keeps
 * one ServiceOrderPresenter4 provider and, on each injection, passes it with the activity to
 * BaseIIActivity_MembersInjector.
 */
package cn.com.talnobex.evcar.ui.station;

import cn.com.talnobex.evcar.presenter.ServiceOrderPresenter4;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarOptActivityInjector implements MembersInjector<CarOptActivity> {
    private final Provider<ServiceOrderPresenter4> presenterProvider;

    public CarOptActivityInjector(Provider<ServiceOrderPresenter4> presenterProvider) {
        // This check runs only when JVM assertions are enabled; otherwise a null provider is
        // stored without complaint.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CarOptActivity> create(Provider<ServiceOrderPresenter4> presenterProvider) {
        return new CarOptActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CarOptActivity instance) {
        // A null target fails here with an explicit message instead of reaching the shared
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseIIActivity_MembersInjector.injectWithProvider(instance, presenterProvider);
    }
}
