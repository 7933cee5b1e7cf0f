/*
 * Supplies a CarOrderFragment's injected members through Dagger's MembersInjector contract. It
 * keeps one OrderDetailPresenter provider and, on each injection, passes it with the fragment to
 * BaseIIFragment_MembersInjector.
 */
package cn.com.talnobex.evcar.ui.station;

import cn.com.talnobex.evcar.presenter.OrderDetailPresenter;
import cn.com.talnobex.evcar.ui.BaseIIFragment_MembersInjector;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarOrderFragmentInjector implements MembersInjector<CarOrderFragment> {
    private final Provider<OrderDetailPresenter> presenterProvider;

    public CarOrderFragmentInjector(Provider<OrderDetailPresenter> presenterProvider) {
        // This is checked only when JVM assertions are enabled; otherwise a null provider is
        // stored without complaint.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CarOrderFragment> create(Provider<OrderDetailPresenter> presenterProvider) {
        return new CarOrderFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CarOrderFragment instance) {
        // A null target fails here with an explicit message instead of reaching the shared
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseIIFragment_MembersInjector.injectWithProvider(instance, presenterProvider);
    }
}
