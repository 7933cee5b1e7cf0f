// Stand-in for the JPush SDK's JPushInterface: no push server here, so nothing registers or arrives.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** Without a push server the device never registers, so the id stays empty as before registration. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }
}
