/*
 * Robolectric tests that drive the identity verification, sesame credit and profile screens
 * against the test's `server` and check both the screen and the records the server keeps. Each
 * test signs in through the login screen. It then starts a screen by a Navigator route or a list
 * row, takes the started intent with nextStarted and opens that activity. It waits with waitFor
 * until the screen or the server's per-user JSON and stored images show the expected state. signIn
 * must run first in each test, because it clears the queued started activities so the next
 * nextStarted returns the screen the test itself opened.
 */
package cn.com.talnobex.evcar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.talnobex.evcar.JobTest;
import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.network.response.entity.UserInfo;
import cn.com.talnobex.evcar.network.response.entity.DepositSetting;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.auth.AuthActivity;
import cn.com.talnobex.evcar.ui.auth.AuthListActivity;
import cn.com.talnobex.evcar.ui.auth.AuthPassActivity;
import cn.com.talnobex.evcar.ui.auth.AuthStatusActivity;
import cn.com.talnobex.evcar.ui.personal.CreditActivity;
import cn.com.talnobex.evcar.ui.personal.LoginActivity;
import cn.com.talnobex.evcar.ui.personal.PersonalActivity;
import cn.com.talnobex.evcar.ui.personal.UserInfoActivity;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Identity verification, sesame credit and the personal centre (jobs B1-B5, H1, H3). */
public class VerificationJobsTest extends JobTest {
    /**
     * Account with no verification request yet: its server record gains "auth" only on submit, and
     * with no nickname its name shows as the masked number 139****0000.
     */
    private static final String FRESH = "13900000000";
    /**
     * Account whose server record already holds a rejected request, with a reason and filled-in
     * data that the form reloads.
     */
    private static final String REJECTED = "13700000000";

    /** H1, B1, B4: the personal centre shows the account; its verification row leads to the passed view. */
    @Test
    public void personalCentreToPassedVerification() {
        signIn();
        PersonalActivity p = openPersonal();
        // User info arrives asynchronously, so the name is awaited before the deposit and integral
        // values are read.
        waitFor("user info", () -> text(p, R.id.name_tv).equals("演示用户"));
        assertEquals("500", text(p, R.id.deposit_tv));
        assertEquals("10", text(p, R.id.integral_tv));
        waitFor("auth status", () -> text(p, R.id.account_state_tv).equals(p.getString(R.string.authed_state_text)));
        click(p, R.id.auth_ll);
        // Tapping auth_ll starts AuthListActivity; row() waits for its single entry, taps it and
        // asserts that the started screen is AuthPassActivity, the one shown for this account.
        AuthPassActivity a = open(AuthPassActivity.class, row(open(AuthListActivity.class, nextStarted()), AuthPassActivity.class));
        // Auth detail and user info load separately, so each field is awaited on its own.
        waitFor("auth detail", () -> text(a, R.id.name_tv).equals("张*"));
        waitFor("user info", () -> text(a, R.id.ide_name_tv).equals("张*"));
        assertEquals(a.getString(R.string.sex_man), text(a, R.id.ide_sex_tv));
    }

    /** B2, B3: a new user submits name, ID, dates and four photos; the request then waits for review. */
    @Test
    public void submitVerification() throws IOException {
        signIn(FRESH);
        // For this account the list row leads to the form rather than to the status screen.
        AuthActivity a = open(AuthActivity.class, row(authList(), AuthActivity.class));
        type(a, R.id.name_edit, "王五");
        type(a, R.id.ide_edit, "440402199505051234");
        // Months are zero-based as in DatePickerDialog.updateDate, so (2030, 0, 1) is saved as
        // "2030-01-01".
        pickDate(a, R.id.ide_date_rl, 2030, 0, 1);
        pickDate(a, R.id.driver_date_rl, 2029, 5, 30);
        // Images already stored under authentication/ are counted first, so the wait below checks
        // for exactly three new uploads.
        int seeded = server.images("authentication/").size();
        // Only three of the four slots are filled, leaving the driver slot to show that submit
        // stays disabled without it.
        for (int id : new int[]{R.id.ide_pos_ipv, R.id.ide_back_ipv, R.id.take_ide_ipv}) pick(a, slot(a, id));
        waitFor("3 uploads", () -> server.images("authentication/").size() == seeded + 3);
        // Extra idle time lets any late enabling happen, so the assertFalse below does not pass
        // only because the screen had not updated yet.
        idle(1500);
        assertFalse("submit needs all four photos", a.findViewById(R.id.submit_btn).isEnabled());
        pick(a, slot(a, R.id.driver_ipv));
        waitFor("submit enabled", () -> a.findViewById(R.id.submit_btn).isEnabled());
        click(a, R.id.submit_btn);
        waitFor("submitted", () -> server.user(FRESH).has("auth"));
        JsonObject auth = server.user(FRESH).getAsJsonObject("auth");
        // Status 2 is what the server holds for a request awaiting review; the resubmit test waits
        // for the same value.
        assertEquals(2, auth.get("status").getAsInt());
        assertEquals("王五", auth.get("realName").getAsString());
        assertEquals("2030-01-01", auth.get("validTime").getAsString());
        // Each of the four image paths sent with the request must name an image the server stored.
        for (int k = 0; k < 4; k++) assertNotNull(server.image(auth.getAsJsonArray("images").get(k).getAsString()));
        waitFor("success tip", () -> latestPopup() != null && latestPopup().isShowing());
        // The list is opened again; for the same account the row now leads to the status screen.
        AuthStatusActivity s = open(AuthStatusActivity.class, row(authList(), AuthStatusActivity.class));
        assertEquals(s.getString(R.string.auth_examine_text), text(s, R.id.tip1_tv));
        // The resubmit button is hidden while the request is under review; for a rejected request
        // it is shown and clicked.
        assertEquals(View.GONE, s.findViewById(R.id.auth_btn).getVisibility());
    }

    /** B3, B2: a rejected request shows the reason; the form opens filled in and the correction goes back for review. */
    @Test
    public void correctRejectedVerification() {
        signIn(REJECTED);
        AuthStatusActivity s = open(AuthStatusActivity.class, row(authList(), AuthStatusActivity.class));
        // tip2_tv carries the rejection reason stored with the request.
        waitFor("reason", () -> text(s, R.id.tip2_tv).equals("身份证照片不清晰"));
        click(s, R.id.auth_btn);
        AuthActivity a = open(AuthActivity.class, nextStarted());
        // The name comes back from the rejected request, which shows the form was filled in from
        // the server.
        waitFor("filled in", () -> text(a, R.id.name_edit).equals("李四"));
        // Only the ID number is changed; the asserts below show the date and photo paths were sent
        // back as loaded.
        type(a, R.id.ide_edit, "440402199202021235");
        waitFor("submit enabled", () -> a.findViewById(R.id.submit_btn).isEnabled());
        click(a, R.id.submit_btn);
        waitFor("resubmitted", () -> server.user(REJECTED).getAsJsonObject("auth").get("status").getAsInt() == 2);
        JsonObject auth = server.user(REJECTED).getAsJsonObject("auth");
        assertEquals("440402199202021235", auth.get("cardNum").getAsString());
        assertEquals("2031-02-02", auth.get("validTime").getAsString());
        // The fourth image keeps its earlier stored path, so no new photo was needed for the
        // correction.
        assertEquals("authentication/ad3-4.png", auth.getAsJsonArray("images").get(3).getAsString());
    }

    /** B5: a high enough sesame score waives the deposit; a lower one is refused. */
    @Test
    public void sesameCreditCheck() {
        signIn();
        // The score is the required creditScore in the DepositSetting; the same account passes at
        // 650 and is refused at 700.
        CreditActivity c = openCredit("ORG1", 650);
        assertEquals("张*", text(c, R.id.name_edit));
        click(c, R.id.submit_btn);
        waitFor("result", () -> latestPopup() != null && latestPopup().isShowing());
        assertEquals(c.getString(R.string.credit_msg1_text), popupText(R.id.msg_tv));
        // Exactly one credit entry is recorded for ORG1; the refusal below must not add another.
        assertEquals("ORG1|1", server.user(PHONE).getAsJsonArray("credits").get(0).getAsString());
        // The popup's action button closes the credit screen.
        latestPopup().getContentView().findViewById(R.id.action_btn).performClick();
        assertTrue(c.isFinishing());

        CreditActivity low = openCredit("ORG2", 700);
        click(low, R.id.submit_btn);
        // The popup from the first check may still be the latest, so the wait is on the refusal
        // text rather than on a popup showing.
        waitFor("refusal", () -> low.getString(R.string.credit_msg2_text).equals(popupText(R.id.msg_tv)));
        assertEquals(1, server.user(PHONE).getAsJsonArray("credits").size());
    }

    /** H3: nickname (an empty one refused), sex, birthday and avatar are saved to the server. */
    @Test
    public void editProfile() throws IOException {
        signIn(FRESH);
        PersonalActivity p = openPersonal();
        // Without a nickname the masked phone number is shown as the name.
        waitFor("user info", () -> text(p, R.id.name_tv).equals("139****0000"));
        click(p, R.id.modify_user_ll);
        UserInfoActivity u = open(UserInfoActivity.class, nextStarted());
        // The avatar is picked first, so its upload runs while the other fields are edited.
        pick(u, u.findViewById(R.id.head_pic_rl));
        click(u, R.id.nickname_rl);
        Dialog d = ShadowDialog.getLatestDialog();
        // OK with an empty input is refused with a toast, and the same dialog stays open for the
        // text set next.
        d.findViewById(R.id.ok_btn).performClick();
        assertEquals(u.getString(R.string.tips_nickname_input), toast());
        ((EditText) d.findViewById(R.id.input)).setText("小王");
        d.findViewById(R.id.ok_btn).performClick();
        click(u, R.id.sex_rl);
        // List position 1 is saved as sex 2 (asserted below).
        shadowOf((ListView) latestPopup().getContentView().findViewById(R.id.list_view)).performItemClick(1);
        // Zero-based month 4 gives "1995-05-20".
        pickDate(u, R.id.birthday_rl, 1995, 4, 20);
        // Saving waits until the screen's private userInfo holds the uploaded URL, read by
        // reflection, so the save carries the avatar.
        waitFor("avatar upload", () -> server.images("avatar/").size() == 1
                && ReflectionHelpers.<UserInfo>getField(u, "userInfo").getHeadPicUrl() != null);
        // right_ll saves; the screen finishes once the save succeeds.
        click(u, R.id.right_ll);
        waitFor("saved", () -> u.isFinishing());
        // The personal centre reloads and shows the new nickname.
        waitFor("centre reloaded", () -> text(p, R.id.name_tv).equals("小王"));
        JsonObject user = server.user(FRESH);
        assertEquals("小王", user.get("nikeName").getAsString());
        assertEquals(2, user.get("sex").getAsInt());
        assertEquals("1995-05-20", user.get("birthday").getAsString());
        assertEquals(server.images("avatar/").get(0), user.get("headPicUrl").getAsString());
    }

    /** H3: a profile screen opened before the user info arrived (PersonalActivity hands on null) still saves a pick. */
    @Test
    public void editProfileBeforeUserInfoArrived() {
        signIn(FRESH);
        // A null user info is passed, as PersonalActivity does when opened before the info
        // arrived.
        Navigator.startUserInfoActivity(host(), null);
        UserInfoActivity u = open(UserInfoActivity.class, nextStarted());
        click(u, R.id.sex_rl);
        shadowOf((ListView) latestPopup().getContentView().findViewById(R.id.list_view)).performItemClick(1);
        click(u, R.id.right_ll);
        waitFor("saved", () -> u.isFinishing());
        assertEquals(2, server.user(FRESH).get("sex").getAsInt());
        // The nickname stays the masked number, so saving a pick from a null start does not blank
        // the other fields.
        assertEquals("139****0000", server.user(FRESH).get("nikeName").getAsString());
    }

    /** H3: an avatar upload that ends after the profile screen was closed leaves the app running. */
    @Test
    public void avatarUploadEndingAfterTheScreenClosed() throws IOException {
        signIn(FRESH);
        PersonalActivity p = openPersonal();
        waitFor("user info", () -> text(p, R.id.name_tv).equals("139****0000"));
        click(p, R.id.modify_user_ll);
        // Built through a controller so the test can take the screen to destroy while the upload
        // is still running.
        ActivityController<UserInfoActivity> c = Robolectric.buildActivity(UserInfoActivity.class, nextStarted()).setup();
        List<Throwable> crashes = new ArrayList<>();
        // Uncaught exceptions are collected instead of ending the run; the earlier handler is put
        // back in finally so later tests keep it.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            pick(c.get(), c.get().findViewById(R.id.head_pic_rl));
            // The screen is destroyed right after the pick, before the upload can finish.
            c.pause().stop().destroy();
            waitFor("avatar upload", () -> server.images("avatar/").size() == 1);
            // Gives the upload's completion time to run against the destroyed screen.
            idle(300);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Comparing with an empty list prints any collected exception in the failure message.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    private void signIn(String phone) {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.account_edit, phone);
        type(login, R.id.passwd_edit, PASSWORD);
        click(login, R.id.login_btn);
        waitFor("sign-in", app::isLoggedIn);
        waitFor("login screen closed", login::isFinishing); // it may have opened the PIN screen first
        // Screens started during login are dropped, so nextStarted gives the screen the test opens
        // next.
        shadowOf(app).clearNextStartedActivities();
    }

    private PersonalActivity openPersonal() {
        Navigator.startPersonalActivity(host(), new ArrayList<OrgAreaInfo>(), 0);
        return open(PersonalActivity.class, nextStarted());
    }

    private CreditActivity openCredit(String orgId, int score) {
        DepositSetting setting = new DepositSetting();
        setting.setOrgId(orgId);
        setting.setServiceType(1);
        setting.setCreditScore(score);
        Navigator.startCreditActivity(host(), "8", setting);
        CreditActivity c = open(CreditActivity.class, nextStarted());
        // Submit is enabled only once the verification detail has loaded, so the returned screen
        // is ready to submit.
        waitFor("auth detail", () -> c.findViewById(R.id.submit_btn).isEnabled());
        return c;
    }

    /** A screen to start the Navigator routes from (they take an activity). */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private AuthListActivity authList() {
        return open(AuthListActivity.class, new Intent(app, AuthListActivity.class));
    }

    /** Taps the verification row once the list has loaded; the screen it starts, of the expected type. */
    private static Intent row(AuthListActivity list, Class<?> expected) {
        ListView lv = list.findViewById(R.id.list_view);
        // Waits until the list holds exactly one verification type before tapping its first row.
        waitFor("auth types", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        shadowOf(lv).performItemClick(0);
        Intent started = nextStarted();
        // Compares class names so a wrong route fails here with both names shown.
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return started;
    }

    /** The picture of an ImagePushView slot, which opens the picker. */
    private static View slot(Activity a, int id) {
        // The clickable picture is the first child of the first child of the slot view.
        return ((ViewGroup) ((ViewGroup) a.findViewById(id)).getChildAt(0)).getChildAt(0);
    }

    /** Taps a picture slot and answers the picker with a photo file. */
    private void pick(Activity a, View slot) throws IOException {
        slot.performClick();
        // The picker intent is the one the slot tap started, so the photo below is delivered as
        // its result.
        Intent picker = shadowOf(a).getNextStartedActivity();
        // The same cache file is overwritten on each pick.
        File photo = new File(app.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9});
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static void pickDate(Activity a, int row, int year, int month, int day) {
        click(a, row);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        // The positive button delivers the chosen date to the screen's listener.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    private static PopupWindow latestPopup() {
        // The latest popup of the whole application, which may belong to an earlier screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String popupText(int id) {
        PopupWindow pop = latestPopup();
        // Returns null when no popup has been shown, so callers compare with the known string as
        // receiver.
        return pop == null ? null : ((TextView) pop.getContentView().findViewById(id)).getText().toString();
    }
}
