/*
 * Creates FeedbackPresenter objects for Dagger. get() calls createPresenter, which fetches a
 * TTApiClient from the provider, passes it to the constructor and runs the members injector on the
 * result before returning it; because nothing is cached, each call produces a fresh presenter.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FeedbackPresenterFactory implements Factory {
    private final MembersInjector<FeedbackPresenter> membersInjector;
    private final Provider<TTApiClient> modelProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public FeedbackPresenterFactory(MembersInjector<FeedbackPresenter> membersInjector2, Provider<TTApiClient> modelProvider2) {
        // These null checks are Java asserts and fire only with assertions enabled.
        assert membersInjector2 != null;
        this.membersInjector = membersInjector2;
        assert modelProvider2 != null;
        this.modelProvider = modelProvider2;
    }

    public FeedbackPresenter createPresenter() {
        return MembersInjectors.injectMembers(this.membersInjector, new FeedbackPresenter(this.modelProvider.get()));
    }

    public static Factory<FeedbackPresenter> create(MembersInjector<FeedbackPresenter> membersInjector2, Provider<TTApiClient> modelProvider2) {
        return new FeedbackPresenterFactory(membersInjector2, modelProvider2);
    }
}
