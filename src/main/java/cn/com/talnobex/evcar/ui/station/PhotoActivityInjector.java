/*
 * Supplies a PhotoActivity's injected members through Dagger's MembersInjector contract. It keeps
 * one PaymentPresenter provider and, on each injection, passes it with the activity to
 * BaseIIActivity_MembersInjector.
 */
package cn.com.talnobex.evcar.ui.station;

import cn.com.talnobex.evcar.presenter.PaymentPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoActivityInjector implements MembersInjector<PhotoActivity> {
    private final Provider<PaymentPresenter> presenterProvider;

    public PhotoActivityInjector(Provider<PaymentPresenter> presenterProvider) {
        // This is checked only when JVM assertions are enabled; otherwise a null provider is
        // stored unchecked.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PhotoActivity> create(Provider<PaymentPresenter> presenterProvider) {
        return new PhotoActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PhotoActivity instance) {
        // A null target fails here with an explicit message instead of reaching the shared
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseIIActivity_MembersInjector.injectWithProvider(instance, presenterProvider);
    }
}
