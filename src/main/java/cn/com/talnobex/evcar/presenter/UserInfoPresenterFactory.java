/*
 * Provides UserInfoPresenter objects to Dagger. get() forwards to createPresenter, which obtains a
 * TTApiClient from the provider, constructs the presenter with it and applies the members injector
 * before handing it back; no instance is kept, so every call returns a new presenter.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserInfoPresenterFactory implements Factory {
    private final MembersInjector<UserInfoPresenter> membersInjector;
    private final Provider<TTApiClient> modelProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public UserInfoPresenterFactory(MembersInjector<UserInfoPresenter> membersInjector2, Provider<TTApiClient> modelProvider2) {
        // As Java asserts, these checks only run with assertions enabled.
        assert membersInjector2 != null;
        this.membersInjector = membersInjector2;
        assert modelProvider2 != null;
        this.modelProvider = modelProvider2;
    }

    public UserInfoPresenter createPresenter() {
        return MembersInjectors.injectMembers(this.membersInjector, new UserInfoPresenter(this.modelProvider.get()));
    }

    public static Factory<UserInfoPresenter> create(MembersInjector<UserInfoPresenter> membersInjector2, Provider<TTApiClient> modelProvider2) {
        return new UserInfoPresenterFactory(membersInjector2, modelProvider2);
    }
}
