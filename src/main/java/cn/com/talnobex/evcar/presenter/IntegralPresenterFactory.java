/*
 * Supplies IntegralPresenter instances for dependency injection. get delegates to createPresenter,
 * which builds the presenter around a TTApiClient taken from the provider. It then applies the
 * members injector to that object before returning it, so construction always comes before field
 * injection.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class IntegralPresenterFactory implements Factory<IntegralPresenter> {
    private final MembersInjector<IntegralPresenter> membersInjector;
    private final Provider<TTApiClient> dataProvider;

    @Override
    public IntegralPresenter get() {
        return createPresenter();
    }

    public IntegralPresenterFactory(MembersInjector<IntegralPresenter> membersInjector, Provider<TTApiClient> dataProvider) {
        // These asserts only act when Java assertions are enabled; without them a null argument is
        // kept as is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public IntegralPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new IntegralPresenter(dataProvider.get()));
    }

    /**
     * Static creation helper returning the factory behind the Factory<IntegralPresenter> type.
     */
    public static Factory<IntegralPresenter> newFactory(MembersInjector<IntegralPresenter> membersInjector, Provider<TTApiClient> dataProvider) {
        return new IntegralPresenterFactory(membersInjector, dataProvider);
    }
}
