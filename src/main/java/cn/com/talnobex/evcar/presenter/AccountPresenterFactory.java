/*
 * Builds UserAuthPresenter instances for dependency injection. Each get call goes to
 * createPresenter, which takes a TTApiClient from the provider and passes it to the constructor.
 * It then runs the members injector over the new object and returns that same object, so field
 * injection always happens after construction.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountPresenterFactory implements Factory<UserAuthPresenter> {
    private final MembersInjector<UserAuthPresenter> membersInjector;
    private final Provider<TTApiClient> dataProvider;

    @Override
    public UserAuthPresenter get() {
        return createPresenter();
    }

    public AccountPresenterFactory(MembersInjector<UserAuthPresenter> membersInjector, Provider<TTApiClient> dataProvider) {
        // These asserts only run when Java assertions are enabled; otherwise a null argument is
        // stored as is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public UserAuthPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new UserAuthPresenter(dataProvider.get()));
    }

    /**
     * Static entry point that wraps the constructor and hands back the factory typed as
     * Factory<UserAuthPresenter>.
     */
    public static Factory<UserAuthPresenter> newFactory(MembersInjector<UserAuthPresenter> membersInjector, Provider<TTApiClient> dataProvider) {
        return new AccountPresenterFactory(membersInjector, dataProvider);
    }
}
