package cn.com.talnobex.evcar;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.entity.UserAccount;
import cn.com.talnobex.evcharge.util.EncryptUtils;
import cn.com.talnobex.evcharge.util.PrefsUtil;
import cn.com.talnobex.evcharge.util.ServerConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The app's start (not a test: surefire leaves it out unless asked with -Dtest=StartApp). Starts the
 * stand-in server, then the manifest's launcher activity under Robolectric, follows each activity
 * that is started to the first screen that waits for the user, writes a PNG of each screen it shows
 * under the build directory (screens/) and prints the screens' names. First run by default;
 * -Dstart.firstRun=false starts as a later run (bootstrap pages seen, the demo account stored).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = server(Integer.getInteger("stub.port", StubServer.DEFAULT_PORT));
        try {
            Application app = RuntimeEnvironment.getApplication();
            device(app);
            if (!Boolean.parseBoolean(System.getProperty("start.firstRun", "true"))) {
                laterRun(app, "13800000000", "123456");
                // allowed when the first run asked for them
                shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            File dir = new File(new File(config().getProperty("android_resource_apk")).getParentFile(), "screens");
            dir.mkdirs();
            for (File old : dir.listFiles()) old.delete();
            StringBuilder path = new StringBuilder();
            ActivityController<?> c = launch();
            for (int n = 1; ; n++) {
                Activity a = c.get();
                // an activity that finished in onCreate (a routing screen) showed nothing
                boolean shown = !a.isFinishing();
                Intent next = next(2500);
                String name = a.getClass().getSimpleName();
                path.append(path.length() == 0 ? "" : " -> ").append(name);
                if (shown) {
                    File png = new File(dir, String.format("%02d-%s.png", n, name));
                    png(a, png);
                    System.out.println("screen " + name + ": " + png);
                }
                if (next != null && next.getComponent() == null) {
                    // a system screen (e.g. a permission prompt) waits for the user
                    path.append(" -> (").append(next.getAction()).append(')');
                    next = null;
                }
                if (next == null) break;
                // as on a device: the old screen pauses, the new one comes up, then the old one stops (and goes if finished)
                ActivityController<?> old = c.pause();
                c = open(next);
                old.stop();
                if (a.isFinishing()) old.destroy();
            }
            System.out.println("START " + path);
        } finally {
            server.stop();
        }
    }

    /** Starts the stand-in server on this port (0: a free one) and points the app's server URLs (the manifest's port) at it. */
    static StubServer server(int port) throws IOException {
        StubServer server = new StubServer().start(port);
        String from = ":" + StubServer.DEFAULT_PORT + "/", to = ":" + server.port() + "/";
        ServerConfig.serverUrl = ServerConfig.serverUrl.replace(from, to);
        ServerConfig.htmlUrl = ServerConfig.htmlUrl.replace(from, to);
        ServerConfig.imageBaseUrl = ServerConfig.imageBaseUrl.replace(from, to);
        TTApiClient.setInstance(null); // one built before may point elsewhere
        return server;
    }

    /** Builds the manifest's launcher activity from the launcher intent, as the home screen starts it. */
    static ActivityController<?> launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static ActivityController<?> open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /** Runs the main looper until an activity is started or ms pass (timers run on their own threads); its intent or null. */
    static Intent next(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null || System.currentTimeMillis() > end) return intent;
            Thread.sleep(20);
        }
    }

    /** What the device gives: an ANDROID_ID (the login's device id) and a last location fix. */
    static void device(Application app) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b0c1e9a7d4e31");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.2560);
        fix.setLongitude(113.5890);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** A later run: the bootstrap pages were seen and an account was stored by an earlier sign-in. */
    static void laterRun(Application app, String phone, String password) {
        PrefsUtil.saveString(app, "evcat_data", "first_bootstrap", "1");
        UserAccount account = new UserAccount();
        account.setAccount(phone);
        account.setPassword(EncryptUtils.encrypt(password));
        account.setLoginStatus(1);
        account.save();
    }

    private static void png(Activity a, File file) throws Exception {
        View decor = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Properties config() throws Exception {
        Properties p = new Properties();
        p.load(StartApp.class.getResourceAsStream("/com/android/tools/test_config.properties"));
        return p;
    }
}
