package cn.com.talnobex.evcar.inject;

import cn.com.talnobex.evcar.api.TTApiClient;

import c.h;
import c.j;

@h
public class SessionModule {

    @j
    protected TTApiClient provideSession() {
        // Builds nothing itself; each call goes through getInstance.
        TTApiClient session = TTApiClient.getInstance();
        return session;
    }
}
