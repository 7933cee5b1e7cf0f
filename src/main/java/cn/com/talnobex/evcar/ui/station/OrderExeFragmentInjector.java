/*
 * Supplies an OrderExeFragment's injected members through Dagger's MembersInjector contract. It
 * keeps one ServiceOrderPresenter2 provider and, on each injection, passes it with the fragment to
 * BaseIIFragment_MembersInjector.
 */
package cn.com.talnobex.evcar.ui.station;

import cn.com.talnobex.evcar.presenter.ServiceOrderPresenter2;
import cn.com.talnobex.evcar.ui.BaseIIFragment_MembersInjector;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderExeFragmentInjector implements MembersInjector<OrderExeFragment> {
    private final Provider<ServiceOrderPresenter2> presenterProvider;

    public OrderExeFragmentInjector(Provider<ServiceOrderPresenter2> presenterProvider) {
        // This is checked only when JVM assertions are enabled; otherwise a null provider is
        // stored without complaint.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderExeFragment> create(Provider<ServiceOrderPresenter2> presenterProvider) {
        return new OrderExeFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OrderExeFragment instance) {
        // A null target fails here with an explicit message instead of reaching the shared
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseIIFragment_MembersInjector.injectWithProvider(instance, presenterProvider);
    }
}
