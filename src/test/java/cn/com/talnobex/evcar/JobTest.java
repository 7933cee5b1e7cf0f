package cn.com.talnobex.evcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.ui.personal.LoginActivity;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ServerConfig;

import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Base of the job tests: the stand-in server on a free port with the app's server settings pointed at it,
 * a device id and a location fix, and helpers to open screens, type, click and wait for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "123456";
    protected StubServer server;
    protected TTApplication app;

    @Before
    public void startServer() throws IOException {
        app = TTApplication.getInstance();
        server = new StubServer().start(0);
        String base = "http://127.0.0.1:" + server.port() + "/";
        ServerConfig.serverUrl = base;
        ServerConfig.htmlUrl = base + "html/";
        ServerConfig.imageBaseUrl = base + "images/";
        TTApiClient.setInstance(null);
        StartApp.device(app);
    }

    @After
    public void stopServer() throws IllegalAccessException {
        server.stop();
        TTApiClient.setInstance(null);
        LoadingUtil.dismiss();
        Pingpp.setTestPayResult(null);
        // Screens of this test are never destroyed; a fresh bus keeps them from hearing the next test's events.
        for (Class<?> bus : new Class<?>[] {EventBusManager.class, EventBus.class}) {
            for (Field f : bus.getDeclaredFields()) {
                if (f.getType() == bus && Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /** Runs the main looper (network replies arrive on it) until the condition holds; fails after 10 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for about ms milliseconds. */
    protected static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor("time", () -> System.currentTimeMillis() >= end);
    }

    /** Opens a screen from the intent the app started (or built the way its Navigator route builds it). */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        return c.get();
    }

    /** The next activity the app started, waiting for it. */
    protected static Intent nextStarted() {
        Intent[] found = new Intent[1];
        waitFor("a started activity", () -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("not clickable: " + a.getResources().getResourceEntryName(id), v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Ping++'s screen answers the payer; when paid is set the server first marks the charge paid. */
    protected void payThrough(Activity payer, boolean paid) {
        Intent req = nextStarted();
        assertEquals(PaymentActivity.class.getName(), req.getComponent().getClassName());
        if (paid) {
            Pingpp.setTestPayResult("success");
            assertTrue(server.payCharge(server.lastChargeId()));
        }
        PaymentActivity p = Robolectric.buildActivity(PaymentActivity.class, req).create().get();
        shadowOf(payer).receiveResult(req, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    /** Signs the seeded user in through the login screen, as a person does. */
    protected void signIn() {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.account_edit, PHONE);
        type(login, R.id.passwd_edit, PASSWORD);
        click(login, R.id.login_btn);
        waitFor("sign-in", app::isLoggedIn);
        waitFor("login screen closed", login::isFinishing);
    }
}
