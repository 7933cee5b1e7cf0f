package cn.com.talnobex.evcar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import cn.com.talnobex.evcar.entity.UserAccount;
import cn.com.talnobex.evcar.ui.BootstrapActivity;
import cn.com.talnobex.evcar.ui.HomeMapActivity;
import cn.com.talnobex.evcar.ui.WelcomeActivity;
import cn.com.talnobex.evcharge.util.PrefsUtil;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The start path from the launcher: first run (bootstrap pages, exit) and later runs (auto login, map). */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * Started fresh for each test in up and stopped in down; its user data supplies the token a
     * successful login must store.
     */
    private StubServer server;

    @Before
    public void up() throws Exception {
        // Port 0 takes a free port, and server() also rewrites the app's server URLs and drops a
        // client built earlier.
        server = StartApp.server(0);
        StartApp.device(RuntimeEnvironment.getApplication());
    }

    @After
    public void down() {
        server.stop();
    }

    /**
     * With nothing stored, the first activity the launcher activity starts must be the bootstrap
     * screen; next(0) idles the looper once and takes it without waiting.
     */
    private static Activity bootstrap() throws Exception {
        StartApp.launch();
        Activity boot = StartApp.open(StartApp.next(0)).get();
        assertTrue(boot instanceof BootstrapActivity);
        return boot;
    }

    @Test
    public void firstRunPagesLeadToWelcome() throws Exception {
        Activity boot = bootstrap();
        ViewPager pager = boot.findViewById(R.id.pager);
        // Two swipes from page 0: after the first the pager must be on page 1, after the second on
        // page 2, where the start button must be visible.
        for (int page = 1; page <= 2; page++) {
            long t = SystemClock.uptimeMillis();
            int w = pager.getWidth(), y = pager.getHeight() / 2;
            // Five events 20 ms apart: down at 0.9 of the width, moves at 0.7, 0.5 and 0.3, up at
            // 0.1, a leftward drag of 0.8 width over 80 ms.
            for (int k = 0; k <= 4; k++) {
                int action = k == 0 ? MotionEvent.ACTION_DOWN : k == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * k, action, w * (0.9f - 0.2f * k), y, 0));
            }
            // Runs the pager's settling for a second of looper time before the current page is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(page, pager.getCurrentItem());
        }
        View button = pager.findViewById(R.id.experience_immediately);
        assertEquals(View.VISIBLE, button.getVisibility());
        // The tap must store "1" as first_bootstrap in evcat_data, finish the bootstrap screen and
        // start the welcome screen.
        button.performClick();
        assertEquals("1", PrefsUtil.getString(boot, "evcat_data", "first_bootstrap"));
        assertTrue(boot.isFinishing());
        Intent welcome = StartApp.next(0);
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertTrue(StartApp.open(welcome).get() instanceof WelcomeActivity);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        Activity boot = bootstrap();
        // The two presses are sent back to back; the first must leave the screen open, the second
        // must finish it and send an exit.app broadcast.
        boot.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(boot.isFinishing());
        boot.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(boot.isFinishing());
        assertEquals("exit.app", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    /**
     * Stores an account with this password, launches, and follows the welcome screen, its
     * permission request and the login to the home map.
     */
    private void laterRun(String password) throws Exception {
        StartApp.laterRun(RuntimeEnvironment.getApplication(), "13800000000", password);
        StartApp.launch();
        Activity welcome = StartApp.open(StartApp.next(0)).get();
        assertTrue(welcome instanceof WelcomeActivity);
        // The intent after the welcome screen is the permission request; it must ask for at least
        // fine location and storage writing, and may ask for more.
        String[] asked = StartApp.next(0).getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertTrue(Arrays.asList(asked).containsAll(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked); // the user allows
        // Waits up to three seconds for the login round trip to start the map.
        Intent home = StartApp.next(3000);
        assertEquals(HomeMapActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("100", home.getStringExtra("isSpecialLine"));
        assertTrue(StartApp.open(home).get() instanceof HomeMapActivity);
        // Gives the opened map screen half a second of looper time; any activity it starts here is
        // ignored.
        StartApp.next(500);
    }

    @Test
    public void laterRunSignsInWithStoredAccountAndOpensMap() throws Exception {
        // With 123456 the login succeeds, and the stored token must equal the one the server holds
        // for that phone.
        laterRun("123456");
        assertTrue(TTApplication.getInstance().isLoggedIn());
        assertEquals(server.user("13800000000").get("token").getAsString(), TTApplication.getInstance().getAccount().getToken());
    }

    @Test
    public void laterRunRefusedLoginClearsStoredAccount() throws Exception {
        // With a wrong password the map is still reached, but no one is signed in and the stored
        // account row is removed.
        laterRun("654321");
        assertFalse(TTApplication.getInstance().isLoggedIn());
        assertEquals(0, UserAccount.count(UserAccount.class));
    }
}
