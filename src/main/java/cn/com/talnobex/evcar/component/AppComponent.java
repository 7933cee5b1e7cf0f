/*
 * Declares a Dagger component, built from the context and session modules, that exposes the API
 * client and the Android context.
 */
package cn.com.talnobex.evcar.component;

import android.content.Context;

import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.inject.ContextModule;
import cn.com.talnobex.evcar.inject.SessionModule;

import dagger.Component;

@Component(
        modules = {ContextModule.class, SessionModule.class,}
)
public interface AppComponent {
    TTApiClient getRepository();

    Context getContext();
}
