package cn.com.talnobex.evcar.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.entity.UserAccount;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.network.response.LoginInfoResp;
import cn.com.talnobex.evcar.network.response.StringResp;
import cn.com.talnobex.evcar.network.response.UserInfoResp;
import cn.com.talnobex.evcharge.util.EncryptUtils;
import cn.com.talnobex.evcharge.util.ServerConfig;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;

/** TTApiClient against the stand-in server: replies reach the EventBus through NetSubscriber with their tag. */
@RunWith(RobolectricTestRunner.class)
public class TTApiClientTest {
    /**
     * Filled on the main looper by both subscribers and never cleared during a test, which is why
     * each call needs a distinct tag.
     */
    private final List<Object> replies = new ArrayList<>();
    private final CompositeDisposable caller = new CompositeDisposable();
    private StubServer server;
    private TTApplication app;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(0);
        ServerConfig.serverUrl = "http://127.0.0.1:" + server.port() + "/";
        app = TTApplication.getInstance();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        TTApiClient.setInstance(null);
        // Registered before any call is made, so no reply is posted while nothing listens.
        EventBusManager.getInstance().register(this);
    }

    @After
    public void tearDown() {
        EventBusManager.getInstance().unRegister(this);
        caller.dispose();
        server.stop();
        TTApiClient.setInstance(null);
    }

    @Subscribe
    public void onReply(CommonResp resp) {
        replies.add(resp);
    }

    @Subscribe
    public void onString(StringResp resp) {
        replies.add(resp);
    }

    /** Runs the main looper until a reply of this type with this tag arrives. */
    private <T> T await(Class<T> type, int tag) throws InterruptedException {
        // Up to 1000 rounds of idling and a 10 ms sleep, at least ten seconds, before failing.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object r : replies) {
                // Only the two subscribed types reach the list, so anything that is not a
                // CommonResp is a StringResp.
                int t = r instanceof CommonResp ? ((CommonResp) r).getTag() : ((StringResp) r).getTag();
                if (type.isInstance(r) && t == tag) return type.cast(r);
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + type.getSimpleName() + " with tag " + tag);
    }

    @Test
    public void identityHeadersOpenUserCallsOnlyOnceSignedIn() throws Exception {
        TTApiClient api = TTApiClient.getInstance();
        // Before sign-in, user info must come back refused with the app's err_402 text.
        api.getUserInfo(caller, "U1", 1);
        UserInfoResp refused = await(UserInfoResp.class, 1);
        assertFalse(refused.isSuccess());
        assertEquals(app.getString(R.string.err_402), refused.getMessage());

        // After signing in, the same call must succeed, with the phone number as the user name.
        UserAccount account = signIn(api);
        api.getUserInfo(caller, account.getUserId(), 3);
        UserInfoResp info = await(UserInfoResp.class, 3);
        assertTrue(info.isSuccess() && info.hasAdaptaData());
        assertEquals("13800000000", info.getData().getUserInfo().getUserName());
    }

    private UserAccount signIn(TTApiClient api) throws InterruptedException {
        // registerUser with the demo phone and encrypted password under tag 2; the empty string
        // and 0 are passed as they stand.
        api.registerUser(caller, "13800000000", EncryptUtils.encrypt("123456"), "", "device-1", 0, 2);
        LoginInfoResp login = await(LoginInfoResp.class, 2);
        assertTrue(login.isSuccess() && login.hasAdaptaData());
        UserAccount account = new UserAccount();
        account.setUserId(login.getData().getUserInfo().getUserId());
        account.setToken(login.getData().getToken());
        account.setLoginStatus(1);
        // Storing the account on the app is what the user call after sign-in relies on.
        app.setAccount(account);
        return account;
    }

    @Test
    public void serverRefusalAndLostConnectionComeBackAsReplies() throws Exception {
        TTApiClient api = TTApiClient.getInstance();
        // A wrong password still gets a successful reply, but one without data and with a message.
        api.registerUser(caller, "13800000000", EncryptUtils.encrypt("wrong"), "", "device-1", 0, 4);
        LoginInfoResp refused = await(LoginInfoResp.class, 4);
        assertTrue(refused.isSuccess());
        assertFalse(refused.hasAdaptaData());
        assertNotNull(refused.getMessage());

        // With the server stopped, the same call must come back as a failed reply carrying the
        // app's disconnect text.
        server.stop();
        api.registerUser(caller, "13800000000", EncryptUtils.encrypt("123456"), "", "device-1", 0, 5);
        LoginInfoResp lost = await(LoginInfoResp.class, 5);
        assertFalse(lost.isSuccess());
        assertEquals(app.getString(R.string.network_disconnect_text), lost.getMessage());
    }

    @Test
    public void callsGoOutOnADeviceWithoutAnId() throws Exception {
        // A null ANDROID_ID; the login must still go out and return data.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        TTApiClient.getInstance().registerUser(caller, "13800000000", EncryptUtils.encrypt("123456"), "", "device-1", 0, 7);
        assertTrue(await(LoginInfoResp.class, 7).hasAdaptaData());
    }

    @Test
    public void commitPayReplyArrivesAsRawText() throws Exception {
        signIn(TTApiClient.getInstance());
        // A payment for an unknown bill; the reply arrives as a StringResp with its raw body,
        // which must contain "result":1.
        TTApiClient.getInstance().createPayment(caller, "NO-SUCH-BILL", 100, "alipay", "127.0.0.1", 2, null, 6);
        StringResp reply = await(StringResp.class, 6);
        assertTrue(reply.isSuccess());
        assertTrue(reply.getContent(), reply.getContent().contains("\"result\":1"));
    }
}
