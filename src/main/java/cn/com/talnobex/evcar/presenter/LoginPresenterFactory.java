/*
 * Creates LoginPresenter instances for dependency injection. Calling get runs createPresenter,
 * which constructs the presenter with a TTApiClient obtained from the provider. It then passes it
 * through the members injector and returns it, so injected fields are set only on a fully
 * constructed presenter.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;
    private final Provider<TTApiClient> dataProvider;

    @Override
    public LoginPresenter get() {
        return createPresenter();
    }

    public LoginPresenterFactory(MembersInjector<LoginPresenter> membersInjector, Provider<TTApiClient> dataProvider) {
        // These asserts only check when Java assertions are enabled; otherwise a null argument is
        // stored unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public LoginPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new LoginPresenter(dataProvider.get()));
    }

    /**
     * Static factory method that builds and returns a new LoginPresenterFactory.
     */
    public static Factory<LoginPresenter> newFactory(MembersInjector<LoginPresenter> membersInjector, Provider<TTApiClient> dataProvider) {
        return new LoginPresenterFactory(membersInjector, dataProvider);
    }
}
