/*
 * Implements AppComponent by turning a ContextModule and a SessionModule into providers. The
 * Builder collects the modules, build hands it to the private constructor, and initialize passes
 * each module to its factory. After that, getContext and getRepository read from those providers
 * on every call.
 */
package cn.com.talnobex.evcar.component;

import android.content.Context;

import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.inject.ContextModule;
import cn.com.talnobex.evcar.inject.ContextModule_ProvideContextFactory;
import cn.com.talnobex.evcar.inject.SessionModule;
import cn.com.talnobex.evcar.inject.SessionModule_ProvideSessionFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    private Provider<Context> contextProvider;
    private Provider<TTApiClient> repositoryProvider;

    public static final class Builder {
        private ContextModule appModule;
        private SessionModule serviceModule;

        private Builder() {
        }

        /**
         * ContextModule is required and has no default, while a missing SessionModule is replaced
         * by a new instance.
         */
        public AppComponent build() {
            if (this.appModule == null) {
                throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
            }
            if (this.serviceModule == null) {
                this.serviceModule = new SessionModule();
            }
            return new DaggerAppComponent(this);
        }

        public Builder contextModule(ContextModule module) {
            // checkNotNull rejects null at once, so build's null test only fires when
            // contextModule was never called.
            this.appModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder sessionModule(SessionModule module) {
            this.serviceModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each factory is given the module stored in the builder, so the modules chosen before build
     * are the ones this component uses.
     */
    private void initialize(Builder builder) {
        this.contextProvider = ContextModule_ProvideContextFactory.create(builder.appModule);
        this.repositoryProvider = SessionModule_ProvideSessionFactory.create(builder.serviceModule);
    }

    @Override // cn.com.talnobex.evcar.component.AppComponent
    public Context getContext() {
        return this.contextProvider.get();
    }

    @Override // cn.com.talnobex.evcar.component.AppComponent
    public TTApiClient getRepository() {
        return this.repositoryProvider.get();
    }
}
