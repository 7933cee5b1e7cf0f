/*
 * Drives the account screens end to end under Robolectric against the base class's test server.
 * Each test opens a screen, fills it with the shared type and click helpers, waits for the
 * asynchronous reply, and then checks both the server's stored user record and the next activity
 * the app started. Screens that lead to one another are reached through follow, which asserts the
 * class of the next started intent before opening it, so the order of clicks matters. SMS codes
 * are read back from the server instead of being known in advance. Passwords and PINs are compared
 * in their EncryptUtils form, since that is the form the server record holds.
 */
package cn.com.talnobex.evcar.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.com.talnobex.evcar.JobTest;
import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.personal.LoginActivity;
import cn.com.talnobex.evcar.ui.personal.PasswordActivity;
import cn.com.talnobex.evcar.ui.personal.PersonalActivity;
import cn.com.talnobex.evcar.ui.personal.PinCodeActivity;
import cn.com.talnobex.evcar.ui.personal.RegisterActivity;
import cn.com.talnobex.evcar.ui.personal.SetPinCodeActivity;
import cn.com.talnobex.evcar.ui.personal.SettingActivity;
import cn.com.talnobex.evcar.ui.personal.WebActivity;
import cn.com.talnobex.evcharge.util.EncryptUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Account jobs (jobs.md 2.1 A1, A3-A7): log in, register, reset password, set and reset the PIN, log out. */
public class AccountJobsTest extends JobTest {
    /**
     * A phone with no account at the start: register waits for server.user(NEW_PHONE) to appear,
     * and registerChecksInput ends by asserting it is still absent, so it must differ from PHONE.
     */
    private static final String NEW_PHONE = "13900000001";

    /** Types a code into a VerificationCodeView's cells, one digit each. */
    private static void code(Activity a, int id, String digits) {
        // The view with this id is treated as a group whose children are EditTexts, one per digit,
        // so the code must not be longer than the number of cells.
        ViewGroup cells = a.findViewById(id);
        // Each cell gets a one-character substring: "5678" puts "5", "6", "7" and "8" into cells 0
        // to 3. Retyping a whole code overwrites every cell, which the PIN tests rely on when they
        // correct a confirmation.
        for (int k = 0; k < digits.length(); k++) ((EditText) cells.getChildAt(k)).setText(digits.substring(k, k + 1));
    }

    /** Asks for an SMS code, waits until the screen has the reply (countdown running) and enters the code. */
    private void smsCode(Activity a, String phone, int style) {
        click(a, R.id.auth_code_btn);
        // The code is read only after this, so the server has already issued it when lastCode is
        // called.
        waitFor("SMS code sent", () -> !a.findViewById(R.id.auth_code_btn).isEnabled());
        // The server's last code is looked up by phone and style. Each caller passes its own
        // style: 1 for register, 3 for password reset, 4 for PIN reset.
        code(a, R.id.auth_code_edit, server.lastCode(phone, style));
    }

    /**
     * Fails unless the app's next started intent targets type. It then opens that screen from the
     * same intent, so the extras the app set reach it.
     */
    private static <T extends Activity> T follow(Class<T> type) {
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    private LoginActivity login() {
        // A fresh login screen started directly, with no extras.
        return open(LoginActivity.class, new Intent(app, LoginActivity.class));
    }

    private String pin() {
        // The stored pinCode of the signed-in test user; tests compare it with
        // EncryptUtils.encrypt of the digits typed.
        return server.user(PHONE).get("pinCode").getAsString();
    }

    /** Signs in and opens the settings from the personal page's settings row, as the app does. */
    private SettingActivity settings() {
        // signIn comes first so the personal page loads the account. selOrgAreaInfo 0 is the same
        // extra that logInFromPersonalCentre uses.
        signIn();
        Intent personal = new Intent(app, PersonalActivity.class).putExtra("selOrgAreaInfo", 0);
        PersonalActivity page = open(PersonalActivity.class, personal);
        // Both the phone number and the verified-state text must show, so the page has its server
        // data before the settings row is tapped.
        waitFor("user info and verification", () -> text(page, R.id.account_tv).equals(PHONE)
                && text(page, R.id.account_state_tv).equals(app.getString(R.string.authed_state_text)));
        click(page, R.id.setting_rl);
        return follow(SettingActivity.class);
    }

    @Test
    public void logIn() {
        LoginActivity login = login();
        type(login, R.id.account_edit, PHONE);
        type(login, R.id.passwd_edit, PASSWORD);
        click(login, R.id.login_btn);
        waitFor("sign-in", app::isLoggedIn);
        // The token the app keeps must be exactly the one the server holds for PHONE.
        assertEquals(server.user(PHONE).get("token").getAsString(), app.getAccount().getToken());
        // the user has a PIN: the login screen closes and no PIN screen opens
        waitFor("login screen closed", login::isFinishing);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void logInFromPersonalCentre() {
        PersonalActivity page = open(PersonalActivity.class, new Intent(app, PersonalActivity.class).putExtra("selOrgAreaInfo", 0));
        assertTrue(page.findViewById(R.id.login_btn).isShown());
        click(page, R.id.login_btn);
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.account_edit, PHONE);
        type(login, R.id.passwd_edit, PASSWORD);
        click(login, R.id.login_btn);
        // The personal page opened first stays alive behind the login screen and refreshes itself
        // after sign-in, showing the server's nikeName for PHONE.
        waitFor("user shown", () -> text(page, R.id.name_tv).equals(server.user(PHONE).get("nikeName").getAsString()));
        assertFalse(page.findViewById(R.id.login_btn).isShown());
    }

    @Test
    public void logInChecksInput() {
        LoginActivity login = login();
        // The local checks report an empty phone first and then a password shorter than six
        // digits. Only the six-digit wrong password reaches the server, and its refusal arrives
        // asynchronously, so it is awaited.
        click(login, R.id.login_btn);
        assertEquals(app.getString(R.string.login_phone_null_text), toast());
        type(login, R.id.account_edit, PHONE);
        type(login, R.id.passwd_edit, "12345");
        click(login, R.id.login_btn);
        assertEquals(app.getString(R.string.passwd_not_6_text), toast());
        type(login, R.id.passwd_edit, "654321");
        click(login, R.id.login_btn);
        waitFor("refusal", () -> "用户名或密码错误".equals(toast()));
        assertFalse(app.isLoggedIn());
    }

    @Test
    public void register() {
        LoginActivity login = login();
        click(login, R.id.register_tv);
        RegisterActivity reg = follow(RegisterActivity.class);
        type(reg, R.id.phone_edit, NEW_PHONE);
        smsCode(reg, NEW_PHONE, 1);
        type(reg, R.id.passwd_edit, "112233");
        type(reg, R.id.re_passwd_edit, "112233");
        // reading the agreement and closing it ticks the box
        click(reg, R.id.protocol_view);
        // Opens the agreement screen that the click started and destroys it at once, as a user
        // closing it would; the box must be ticked afterwards.
        Robolectric.buildActivity(WebActivity.class, nextStarted()).setup().destroy();
        assertTrue(((CheckBox) reg.findViewById(R.id.agree_check)).isChecked());
        click(reg, R.id.register_btn);
        waitFor("registration", () -> server.user(NEW_PHONE) != null);
        // The server keeps the password encrypted, so it is compared with EncryptUtils.encrypt of
        // the typed text.
        assertEquals(EncryptUtils.encrypt("112233"), server.user(NEW_PHONE).get("password").getAsString());
        waitFor("register screen closed", reg::isFinishing);
        // The login screen behind now has the new phone filled in.
        assertEquals(NEW_PHONE, text(login, R.id.account_edit));
        // the new user has no PIN: signing in leads to setting one
        type(login, R.id.passwd_edit, "112233");
        click(login, R.id.login_btn);
        Intent pin = nextStarted();
        assertEquals(PinCodeActivity.class.getName(), pin.getComponent().getClassName());
        // The PIN screen receives the layout id of the screen it came from in its type extra;
        // setPin passes activity_setting in the same extra.
        assertEquals(R.layout.activity_login, pin.getIntExtra("type", 0));
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerChecksInput() {
        RegisterActivity reg = open(RegisterActivity.class, new Intent(app, RegisterActivity.class));
        type(reg, R.id.phone_edit, "12345");
        // An invalid phone is rejected before any SMS request is made.
        click(reg, R.id.auth_code_btn);
        assertEquals(app.getString(R.string.account_err_text), toast());
        type(reg, R.id.phone_edit, NEW_PHONE);
        // The register button stays disabled until the agreement box is ticked, so the checks
        // below are reachable only after this performClick.
        assertFalse(reg.findViewById(R.id.register_btn).isEnabled());
        reg.findViewById(R.id.agree_check).performClick();
        assertTrue(reg.findViewById(R.id.register_btn).isEnabled());
        click(reg, R.id.register_btn);
        assertEquals(app.getString(R.string.auth_code_null_text), toast());
        // This code is typed without one ever being requested, so the server refuses it.
        code(reg, R.id.auth_code_edit, "000000");
        type(reg, R.id.passwd_edit, "112233");
        type(reg, R.id.re_passwd_edit, "112234");
        click(reg, R.id.register_btn);
        assertEquals(app.getString(R.string.passwd_err_text), toast());
        type(reg, R.id.re_passwd_edit, "112233");
        click(reg, R.id.register_btn);
        waitFor("refusal", () -> "验证码错误".equals(toast()));
        // A refusal leaves no account for NEW_PHONE.
        assertNull(server.user(NEW_PHONE));
    }

    @Test
    public void resetForgottenPassword() {
        LoginActivity login = login();
        type(login, R.id.account_edit, PHONE);
        click(login, R.id.forget_passwd);
        PasswordActivity reset = follow(PasswordActivity.class);
        // The phone typed on the login screen is carried over to the reset screen.
        assertEquals(PHONE, text(reset, R.id.phone_edit));
        smsCode(reset, PHONE, 3);
        type(reset, R.id.passwd_edit, "654321");
        type(reset, R.id.re_passwd_edit, "654321");
        click(reset, R.id.register_btn);
        // Waits until the server's stored password equals the new one in encrypted form.
        waitFor("new password", () -> EncryptUtils.encrypt("654321").equals(server.user(PHONE).get("password").getAsString()));
        waitFor("reset screen closed", reset::isFinishing);
    }

    @Test
    public void setPin() {
        signIn();
        // Opened as the settings screen would open it, with the caller's layout id in type.
        Intent intent = new Intent(app, PinCodeActivity.class).putExtra("type", R.layout.activity_setting);
        PinCodeActivity pin = open(PinCodeActivity.class, intent);
        code(pin, R.id.pin_code_edit, "5678");
        // A mismatching confirmation is rejected on the screen. The confirmation is then retyped
        // in full, since each cell holds one digit.
        code(pin, R.id.re_pin_code_edit, "5679");
        click(pin, R.id.setting_btn);
        assertEquals(app.getString(R.string.pin_err5_text), toast());
        code(pin, R.id.re_pin_code_edit, "5678");
        click(pin, R.id.setting_btn);
        waitFor("PIN set", () -> EncryptUtils.encrypt("5678").equals(pin()));
        waitFor("PIN screen closed", pin::isFinishing);
    }

    @Test
    public void resetPin() {
        click(settings(), R.id.pin_rl);
        SetPinCodeActivity set = follow(SetPinCodeActivity.class);
        smsCode(set, PHONE, 4);
        code(set, R.id.pin_code_edit, "5678");
        code(set, R.id.re_pin_code_edit, "5678");
        click(set, R.id.next_btn);
        // Reset also needs an ID number, so the first tap only reports that it is missing.
        assertEquals(app.getString(R.string.ide_no_hide_text), toast());
        type(set, R.id.ide_no_et, "440402199001011234");
        click(set, R.id.next_btn);
        waitFor("PIN reset", () -> EncryptUtils.encrypt("5678").equals(pin()));
    }

    @Test
    public void logOut() {
        SettingActivity settings = settings();
        click(settings, R.id.logout_btn);
        // Logging out opens the login screen and finishes the settings screen.
        follow(LoginActivity.class);
        assertFalse(app.isLoggedIn());
        assertTrue(settings.isFinishing());
    }
}
