package cn.com.talnobex.evcar.inject;

import android.content.Context;

import c.h;
import c.j;

@h
public class ContextModule {
    private Context context;

    /**
     * Every later call returns this same Context instance.
     */
    public ContextModule(Context context) {
        this.context = context;
    }

    @j
    public Context provideContext() {
        return context;
    }

}
