// Stand-in for the JPush SDK's JPushInterface: no push server here, so nothing arrives; init gives the
// device a local registration id (from its ANDROID_ID) that the app can bind to its account.
package cn.jpush.android.api;

import android.content.Context;
import android.provider.Settings;

import java.util.Set;

public class JPushInterface {

    private static String registrationId = "";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        registrationId = androidId == null ? "" : "local-" + androidId;
    }

    /** Empty until init has registered the device. */
    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    /**
     * Does nothing here; the JPush SDK sends the tags to its server.
     */
    public static void setTags(Context context, int sequence, Set<String> tags) {
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }
}
