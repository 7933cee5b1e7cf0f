/*
 * Provides VehicleInfoPresenter instances for dependency injection. Each get call runs
 * createPresenter, which takes a TTApiClient from the provider and constructs the presenter with
 * it. The members injector is then applied to that same instance before it is returned, so field
 * injection always follows the constructor.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VehicleInfoPresenterFactory implements Factory<VehicleInfoPresenter> {
    private final MembersInjector<VehicleInfoPresenter> membersInjector;
    private final Provider<TTApiClient> dataProvider;

    @Override
    public VehicleInfoPresenter get() {
        return createPresenter();
    }

    public VehicleInfoPresenterFactory(MembersInjector<VehicleInfoPresenter> membersInjector, Provider<TTApiClient> dataProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument
        // passes through unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public VehicleInfoPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new VehicleInfoPresenter(dataProvider.get()));
    }

    /**
     * Static helper that constructs the factory and exposes it as Factory<VehicleInfoPresenter>.
     */
    public static Factory<VehicleInfoPresenter> newFactory(MembersInjector<VehicleInfoPresenter> membersInjector, Provider<TTApiClient> dataProvider) {
        return new VehicleInfoPresenterFactory(membersInjector, dataProvider);
    }
}
