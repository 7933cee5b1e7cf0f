/*
 * Exercises the personal-centre screens and the app-wide push, network and download receivers
 * under Robolectric, against the test server that JobTest provides as `server`. Each test signs in
 * where it needs to, drives activities by clicking view ids, turns each started intent into a
 * running screen, and checks both the UI and the user record the server keeps for PHONE.
 * personal() waits until the points text is numeric, so the user info has loaded before a test
 * reads it. host() supplies a context from which Navigator can start screens. post() calls the
 * server directly, with the signed-in user's headers, to set up state that a test needs before the
 * UI is used.
 */
package cn.com.talnobex.evcar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.talnobex.evcar.JobTest;
import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.entity.AppUrlDetailInfo;
import cn.com.talnobex.evcar.entity.EvMessage;
import cn.com.talnobex.evcar.entity.JPushRegistId;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.WelcomeActivity;
import cn.com.talnobex.evcar.ui.personal.AboutActivity;
import cn.com.talnobex.evcar.ui.personal.HelpActivity;
import cn.com.talnobex.evcar.ui.personal.IntegralActivity;
import cn.com.talnobex.evcar.ui.personal.MessageActivity;
import cn.com.talnobex.evcar.ui.personal.PersonalActivity;
import cn.com.talnobex.evcar.ui.personal.ServiceProductListActivity;
import cn.com.talnobex.evcar.ui.personal.SetPinCodeActivity;
import cn.com.talnobex.evcar.ui.personal.SettingActivity;
import cn.com.talnobex.evcar.ui.personal.WebActivity;
import cn.com.talnobex.evcar.ui.view.pullview.PullToRefreshListView;
import cn.com.talnobex.evcharge.server.DownloadService;
import cn.com.talnobex.evcharge.util.ServerConfig;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Personal jobs (share, settings, points, messages, help, about, web) and the push, network and download parts. */
public class MiscJobsTest extends JobTest {

    @Test
    public void shareEarnsPoints() {
        // Robolectric resolves a registered ResolveInfo only for a matching intent, so the share
        // chooser finds this chat app as a target only because the registration uses ACTION_SEND
        // with type text/plain. The expected score of 11 is one above the 10 that refusals()
        // checks when sharing fails.
        signIn();
        PersonalActivity p = personal();
        // an app on the device to share with
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "com.example.chat";
        sharer.activityInfo.name = "com.example.chat.Share";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
        click(p, R.id.right_ll);
        // Picks position 0 of the latest alert dialog's list, which selects the sharer registered
        // above.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        // The award arrives asynchronously, so the test polls the points text before it checks the
        // toast and the server score.
        waitFor("points", () -> "11".equals(text(p, R.id.integral_tv)));
        assertEquals(p.getString(R.string.share_success_text), toast());
        assertEquals(11, server.user(PHONE).get("score").getAsInt());
    }

    @Test
    public void settingsRows() throws Exception {
        signIn();
        // Binds a register id on the server first, so that turning the push switch off has a
        // binding to remove. The assertion confirms the server stored it.
        post("joinPush/addUserRegisterId", "{\"userId\":\"U1\",\"registerId\":\"REG42\"}");  // bound at an earlier sign-in
        assertTrue(server.user(PHONE).has("registerId"));
        PersonalActivity p = personal();
        // Waits for the verified state because the PIN row is clicked below, and refusals() shows
        // that row refused for an unverified user.
        waitFor("verified state", () -> p.getString(R.string.authed_state_text).equals(text(p, R.id.account_state_tv)));
        click(p, R.id.setting_rl);
        SettingActivity s = open(SettingActivity.class, nextStarted());
        click(s, R.id.pin_rl);
        assertEquals(SetPinCodeActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(s, R.id.about_rl);
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(s, R.id.version_rl);
        waitFor("version check", () -> s.getString(R.string.is_new_version_text).equals(toast()));
        // Reopening with the same intent builds a fresh SettingActivity whose flag reflects the
        // check just done. With no newer version published, the flag stays GONE.
        assertEquals(View.GONE, open(SettingActivity.class, s.getIntent()).findViewById(R.id.version_flag_iv).getVisibility());
        click(s, R.id.push_msg_ss);
        // Turning the push switch off must clear the binding on the server, so the test waits
        // until the user record has no registerId.
        waitFor("push off", () -> !server.user(PHONE).has("registerId"));
    }

    @Test
    public void newerVersionOfferedAndFlaggedInSettings() {
        JsonObject version = new JsonObject();
        version.addProperty("aosCode", "2099010100");
        version.addProperty("aosVersion", "V9.0");
        version.addProperty("aosContent", "新版本");
        // Publishes a version whose aosVersion later becomes the update dialog's title.
        server.publishVersion(version);
        signIn();
        click(personal(), R.id.setting_rl);
        SettingActivity s = open(SettingActivity.class, nextStarted());
        // The flag is hidden before the version row is clicked and visible on a newly opened
        // settings screen afterwards. So the flag follows a completed check, not just the
        // published record.
        assertEquals(View.GONE, s.findViewById(R.id.version_flag_iv).getVisibility());
        click(s, R.id.version_rl);
        // The null test is needed because getLatestAlertDialog() has nothing to return until some
        // dialog has been shown.
        waitFor("update offered", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("V9.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(View.VISIBLE, open(SettingActivity.class, s.getIntent()).findViewById(R.id.version_flag_iv).getVisibility());
    }

    @Test
    public void pointsHistory() throws IOException {
        signIn();
        // Adds one point of ruleType 4 straight on the server, so the history has a row. The
        // user's 10 becomes 11 in count_tv, and the row reads +1.
        post("userIntegral/updateIntegral", "{\"userId\":\"U1\",\"qty\":1,\"ruleType\":4}");
        PersonalActivity p = personal();
        click(p, R.id.integral_ll);
        IntegralActivity a = open(IntegralActivity.class, nextStarted());
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.list_view)).getRefreshableView();
        // The pull list's adapter counts its header and footer views as well, so data rows exist
        // only when the count exceeds headers plus footers.
        waitFor("points list", () -> "11".equals(text(a, R.id.count_tv)) && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // The first data row sits at the position just after the header views.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("分享奖励", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("+1", ((TextView) row.findViewById(R.id.integral_tv)).getText().toString());
        click(a, R.id.right_ll);
        // The right button opens the rules page, whose URL is passed in the "url" extra as htmlUrl
        // followed by integral.html.
        assertEquals(ServerConfig.htmlUrl + "integral.html", nextStarted().getStringExtra("url"));
    }

    @Test
    public void pushedMessageInInbox() {
        signIn();
        PersonalActivity p = personal();
        assertEquals(View.GONE, p.findViewById(R.id.msg_flag_iv).getVisibility());
        // the push arrives while the personal centre is open: its unread dot shows
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.TITLE", "还车提醒").putExtra("cn.jpush.android.MESSAGE", "请于18:00前还车"));
        // Idling lets the broadcast be delivered and handled before the unread dot is checked.
        idle(100);
        assertEquals(View.VISIBLE, p.findViewById(R.id.msg_flag_iv).getVisibility());
        click(p, R.id.msg_ll);
        Intent i = nextStarted();
        // Built with a controller rather than open() so that the test can later pause and stop the
        // same instance.
        ActivityController<MessageActivity> c = Robolectric.buildActivity(MessageActivity.class, i).setup();
        ListView list = c.get().findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals("请于18:00前还车", ((TextView) pop.getContentView().findViewById(R.id.msg_tv)).getText().toString());
        // Pausing and stopping drives the inbox through its lifecycle; afterwards no unread
        // message remains for the signed-in user.
        c.pause().stop();  // leaving the inbox marks it read
        assertFalse(EvMessage.hasUnreadMessage(app.getLoginUserId()));
    }

    @Test
    public void pushEventsReachTheApp() {
        // Sent before anyone has signed in: the zero count shows that incoming messages are stored
        // only for a signed-in user.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE", "x"));
        idle(100);
        assertEquals(0, EvMessage.count(EvMessage.class));  // nobody signed in: ignored
        signIn();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", "REG42"));
        idle(100);
        // The registration broadcast stores its id locally as the first JPushRegistId record.
        assertEquals("REG42", JPushRegistId.first(JPushRegistId.class).getRegistId());
        // the app's task is running: the opened notification brings it forward on the inbox
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Top and base activity both name PersonalActivity, so the shadow ActivityManager reports
        // a running task belonging to this app.
        task.topActivity = task.baseActivity = new ComponentName(app, PersonalActivity.class);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        assertEquals(MessageActivity.class.getName(), nextStarted().getComponent().getClassName());
        // not running: it starts again from the welcome screen
        shadowOf(am).setTasks(new ArrayList<>());
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        Intent w = nextStarted();
        assertEquals(WelcomeActivity.class.getName(), w.getComponent().getClassName());
        assertTrue(w.getBooleanExtra("reopen_app", false));
    }

    @Test
    public void lostNetworkStopsRequests() {
        signIn();
        // A null active network, followed by the CONNECTIVITY_ACTION broadcast, is how the app
        // learns here that it is offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(100);
        assertOffline();
    }

    @Test
    public void helpPagesFromTheServer() {
        // Each of the four help rows starts a WebActivity. The loop checks that the web view loads
        // exactly the "url" extra it was started with.
        HelpActivity h = open(HelpActivity.class, new Intent(app, HelpActivity.class));
        int[] rows = {R.id.help_rl, R.id.que_rl, R.id.user_pro_rl, R.id.price_rl};
        for (int row : rows) {
            click(h, row);
            Intent i = nextStarted();
            WebActivity w = open(WebActivity.class, i);
            String url = shadowOf((WebView) w.findViewById(R.id.webView_about)).getLastLoadedUrl();
            assertEquals(i.getStringExtra("url"), url);
        }
    }

    @Test
    public void webPageHandsOtherSchemesOn() {
        Navigator.startWebActivity(host(), "T", ServerConfig.htmlUrl + "help.html");
        WebActivity w = open(WebActivity.class, nextStarted());
        WebView web = w.findViewById(R.id.webView_about);
        // False keeps a page from the html server inside the web view. True hands a tel: link on,
        // as an ACTION_VIEW intent with the same Uri.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ServerConfig.htmlUrl + "service.html"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000"));
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("tel:4000000000"), view.getData());
    }

    @Test
    public void aboutCallsSupport() {
        // Both phone permissions are granted up front, so the support call below can be started
        // without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        Navigator.startAboutActivity(host());
        AboutActivity a = open(AboutActivity.class, nextStarted());
        assertTrue(text(a, R.id.version_tv).startsWith("V"));
        click(a, R.id.ser_phone_tv);
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number is the phone_no_text string resource prefixed with "tel:".
        assertEquals("tel:" + a.getString(R.string.phone_no_text), call.getDataString());
    }

    @Test
    public void downloadsActivityImage() {
        AppUrlDetailInfo info = new AppUrlDetailInfo();
        info.setImgName("畅行月卡");
        info.setImgUrl("activity/p1.png");
        info.setImgSDUrl(new File(app.getFilesDir(), "p1.png").getPath());
        // Saved before the service starts, so the record has an id by which the test reloads it to
        // read its download and new flags.
        info.save();
        Robolectric.buildService(DownloadService.class, new Intent(app, DownloadService.class).putExtra("appUrlDetail", info))
                .create().startCommand(0, 1);
        waitFor("image", () -> AppUrlDetailInfo.findById(AppUrlDetailInfo.class, info.getId()).isDownload());
        // The download must have written a non-empty file at the imgSDUrl path inside the app's
        // files directory.
        assertTrue(new File(info.getImgSDUrl()).length() > 0);
        assertTrue(AppUrlDetailInfo.findById(AppUrlDetailInfo.class, info.getId()).isNew());
    }

    @Test
    public void refusals() {
        signIn();
        // The server marks the user's verification as rejected, so the personal screen shows the
        // not_pass state.
        server.rejectVerification(PHONE, "证件不清晰");
        PersonalActivity p = personal();
        waitFor("auth state", () -> p.getString(R.string.not_pass_state_text).equals(text(p, R.id.account_state_tv)));
        // sharing with no app to share with earns nothing
        click(p, R.id.right_ll);
        // No ACTION_SEND handler is registered in this test, so the share fails and the score
        // stays at 10.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        assertEquals(p.getString(R.string.share_fail_text), toast());
        assertEquals(10, server.user(PHONE).get("score").getAsInt());
        // the PIN can't be changed before the identity is verified
        click(p, R.id.setting_rl);
        SettingActivity s = open(SettingActivity.class, nextStarted());
        click(s, R.id.pin_rl);
        // Without verification, the PIN row only toasts not_auth_text.
        assertEquals(s.getString(R.string.not_auth_text), toast());
    }

    /** A job needing the network now only says so. */
    private void assertOffline() {
        // Opens a screen that needs the network; while offline, its only visible effect must be
        // the network_disconnect_text toast.
        Navigator.startServiceProductListActivity(host());
        open(ServiceProductListActivity.class, nextStarted());
        assertEquals(app.getString(R.string.network_disconnect_text), toast());
    }

    /** A screen of the app's to start the next one from. */
    private static Activity host() {
        // A plain Activity, freshly set up, gives Navigator a context that can start activities.
        // Tests then read the resulting intent through nextStarted().
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private PersonalActivity personal() {
        Navigator.startPersonalActivity(host(), null, 0);
        PersonalActivity p = open(PersonalActivity.class, nextStarted());
        // Polls until integral_tv holds only digits, which signals that the user info has loaded.
        waitFor("user info", () -> text(p, R.id.integral_tv).matches("\\d+"));
        return p;
    }

    private void post(String path, String json) throws IOException {
        // Sends the login user id and the token the server holds for PHONE as headers, so the
        // server treats the request as coming from the signed-in user. Any response code other
        // than 200 fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(ServerConfig.serverUrl + path).openConnection();
        c.setRequestProperty("userId", app.getLoginUserId());
        c.setRequestProperty("token", server.user(PHONE).get("token").getAsString());
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }
}
