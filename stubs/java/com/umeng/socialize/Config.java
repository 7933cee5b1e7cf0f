// Stand-in for Umeng share's Config (debug switch only).
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG = false;
}
