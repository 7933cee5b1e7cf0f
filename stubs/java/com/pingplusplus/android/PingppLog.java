// Stand-in for Ping++'s PingppLog (log switch only).
package com.pingplusplus.android;

public class PingppLog {
    public static boolean DEBUG = false;
}
