/*
 * Dagger module that hands out the Context given to its constructor, returning the same reference
 * on every request.
 */
package cn.com.talnobex.evcar.inject;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ContextModule {
    private Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }

}
