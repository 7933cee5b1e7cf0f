/*
 * Dagger module whose only provider returns whatever TTApiClient.getInstance() yields on each
 * call.
 */
package cn.com.talnobex.evcar.inject;

import cn.com.talnobex.evcar.api.TTApiClient;

import dagger.Module;
import dagger.Provides;

@Module
public class SessionModule {

    @Provides
    protected TTApiClient provideSession() {
        TTApiClient session = TTApiClient.getInstance();
        return session;
    }
}
