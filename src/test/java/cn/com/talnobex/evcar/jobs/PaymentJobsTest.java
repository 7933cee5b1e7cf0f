/*
 * Tests trip-bill payment, the deposit screens and the WeChat pay callback. tripWithBill() uses
 * the API client directly rather than the UI: it books a trip, then sends vehicle commands "1" and
 * "2" for the booked car. It collects each CommonResp posted on the event bus into `replies`,
 * keyed by the tag its call was given. The deposit tests reach PayDepositActivity through the
 * personal centre via deposits(), then use rows() to wait for fragment lists and menu() to drive
 * the toggling menu. Outcomes are checked against the server's order and deposit records as well
 * as on screen.
 */
package cn.com.talnobex.evcar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.talnobex.evcar.JobTest;
import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.request.OptVehicleForm;
import cn.com.talnobex.evcar.network.request.ServiceOrderForm;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.network.response.ReOrderListResp;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.ui.HomeMapActivity;
import cn.com.talnobex.evcar.ui.personal.DepositListActivity;
import cn.com.talnobex.evcar.ui.personal.PayActivity;
import cn.com.talnobex.evcar.ui.personal.PayDepositActivity;
import cn.com.talnobex.evcar.ui.personal.PersonalActivity;
import cn.com.talnobex.evcar.ui.personal.ProContentActivity;
import cn.com.talnobex.evcar.ui.personal.RefundDepositActivity;
import cn.com.talnobex.evcar.ui.personal.TravelBillActivity;
import cn.com.talnobex.evcar.ui.view.dialog.StatePopupWindow;
import cn.com.talnobex.evcar.ui.view.dialog.StringPopupWindow;
import cn.com.talnobex.evcar.ui.view.pullview.PullToRefreshListView;
import cn.com.talnobex.evcar.wxapi.WXPayEntryActivity;
import cn.com.talnobex.evcharge.util.EncryptUtils;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** Jobs E1-E3 (trip bill, pay screen, WeChat callback) and F1-F5 (deposits). */
public class PaymentJobsTest extends JobTest {
    /**
     * Each tag is the int passed to the API call that produced the reply. JUnit builds a new
     * instance per test, so the map starts empty in every test.
     */
    private final Map<Integer, CommonResp> replies = new HashMap<>();

    @Subscribe
    public void reply(CommonResp r) {
        // A later reply with the same tag replaces the earlier one.
        replies.put(r.getTag(), r);
    }

    /** Books S1 -> S3, takes the car and returns it through the server; the order id. */
    private String tripWithBill() {
        signIn();
        // Registered only for the booking and the two commands, and unregistered before returning,
        // so replies triggered by later screens are not collected.
        EventBusManager.getInstance().register(this);
        TTApiClient api = TTApiClient.getInstance();
        CompositeDisposable d = new CompositeDisposable();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ServiceOrderForm o = new ServiceOrderForm();
        o.setUserId(app.getLoginUserId());
        o.setOriginalStationId("S1");
        o.setDestinationStationId("S3");
        o.setServiceType(1);
        // The trip leaves one minute from now and arrives one hour from now, formatted as
        // yyyy-MM-dd HH:mm:ss.
        o.setLeaveTime(f.format(System.currentTimeMillis() + 60000));
        o.setArriveTime(f.format(System.currentTimeMillis() + 3600000));
        api.getReOrderList(d, o, 901);
        waitFor("booking", () -> replies.containsKey(901));
        // Tag 901 was given only to getReOrderList, so its reply can be cast to ReOrderListResp.
        String id = ((ReOrderListResp) replies.get(901)).getData().getServiceOrderId();
        // The commands run in order, "1" and then "2", which takes the car and then returns it.
        for (String cmd : new String[]{"1", "2"}) {
            OptVehicleForm v = new OptVehicleForm();
            v.setUserId(app.getLoginUserId());
            v.setServiceOrderId(id);
            v.setVehicleId(server.order(id).getAsJsonObject("vehicle").get("vehicleId").getAsString());
            v.setCommandType(cmd);
            v.setPinCode(EncryptUtils.encrypt("1234"));
            // The tag adds the command's character code to 910: '1' is 49, giving 959, and '2'
            // gives 960. Both tags differ from the booking's 901.
            api.operateVehicleByForm(d, v, 910 + cmd.charAt(0));
            waitFor("command " + cmd, () -> replies.containsKey(910 + cmd.charAt(0)));
            assertTrue(replies.get(910 + cmd.charAt(0)).isSuccess());
        }
        EventBusManager.getInstance().unRegister(this);
        return id;
    }

    private int billStatus(String id) {
        // Reads the bill status from the server. This test class shows 0 while the bill is unpaid
        // and 1 once it is paid.
        return server.order(id).get("billStatus").getAsInt();
    }

    private static Intent started(Class<?> type) {
        // Takes the next started intent and fails unless it targets the given class.
        Intent i = nextStarted();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void tripBillPaidOnlyWhenThePaymentServiceSaysSo() {
        String id = tripWithBill();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        // Passes the server's order, deserialised into a ServiceOrder, as the bill screen's
        // serviceOrder extra.
        Intent i = new Intent(app, TravelBillActivity.class).putExtra("serviceOrder", new Gson().fromJson(server.order(id), ServiceOrder.class));
        TravelBillActivity bill = open(TravelBillActivity.class, i);
        String due = server.order(id).getAsJsonObject("travelBill").get("paymentAmount").getAsString();
        // The test waits until the amount due on the server's bill appears in pay_tv.
        waitFor("bill shown", () -> text(bill, R.id.pay_tv).contains(due));
        click(bill, R.id.pay_btn);
        // A cancelled payment toasts pay_cancel_text and leaves billStatus at 0. Only the
        // successful second attempt sets it to 1 and opens the home map with isSpecialLine "100".
        payThrough(bill, false);
        assertEquals(app.getString(R.string.pay_cancel_text), toast());
        assertEquals(0, billStatus(id));
        click(bill, R.id.pay_btn);
        payThrough(bill, true);
        assertEquals("100", started(HomeMapActivity.class).getStringExtra("isSpecialLine"));
        assertEquals(1, billStatus(id));
    }

    /** The deposits screen as the personal centre opens it (F1). */
    private PayDepositActivity deposits() {
        // Signs in only when needed, because depositRefundedOnlyWithNothingUnpaid has already
        // signed in through tripWithBill().
        if (!app.isLoggedIn()) signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        PersonalActivity me = open(PersonalActivity.class, new Intent(app, PersonalActivity.class).putExtra("selOrgAreaInfo", 0));
        click(me, R.id.deposit_ll);
        Intent i = started(PayDepositActivity.class);
        // The personal centre passes two areas along, so page 1 of the deposit pager belongs to
        // the second area, ORG2.
        assertEquals(2, ((List<?>) i.getSerializableExtra("orgAreaInfoList")).size());
        return open(PayDepositActivity.class, i);
    }

    /** The page's list once its rows have come from the server. */
    private static ListView rows(FragmentActivity a, int page) {
        // The test first waits until the fragment manager holds more than `page` fragments, so
        // get(page) is in range, and then until the list has child rows.
        waitFor("page", () -> a.getSupportFragmentManager().getFragments().size() > page);
        View v = a.getSupportFragmentManager().getFragments().get(page).getView();
        ListView lv = ((PullToRefreshListView) v.findViewById(R.id.list_view)).getRefreshableView();
        waitFor("rows", () -> lv.getChildCount() > 0);
        return lv;
    }

    private static void menu(PayDepositActivity a, int item) {
        PopupWindow pop;
        // A click may close an open menu instead of opening it, so the test keeps clicking until
        // the latest popup is a StringPopupWindow that is showing.
        do { // the menu button toggles the menu
            click(a, R.id.right_ll);
            pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        } while (!(pop instanceof StringPopupWindow && pop.isShowing()));
        // Item 0 opens the rules, item 1 the records and item 2 the refund screen, as the tests
        // use them.
        shadowOf((ListView) pop.getContentView().findViewById(R.id.list_view)).performItemClick(item);
    }

    /** F1 open the deposits of an area, F2 pay one, E2 through the pay screen. */
    @Test
    public void depositPaidForAnotherArea() {
        PayDepositActivity deposits = deposits();
        ((ViewPager) deposits.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The first row on page 1 is the second area's deposit.
        rows(deposits, 1).getChildAt(0).findViewById(R.id.deposit_rl).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View confirm = pop.getContentView().findViewById(R.id.action_btn);
        // The confirm button stays disabled until the agreement is accepted.
        waitFor("agreement asked", () -> !confirm.isEnabled());
        // the agreement link opens the area's deposit rule; closing it ticks the agreement
        pop.getContentView().findViewById(R.id.protocol_view).performClick();
        ActivityController<ProContentActivity> rule = Robolectric.buildActivity(ProContentActivity.class, started(ProContentActivity.class)).setup();
        assertTrue(text(rule.get(), R.id.content_tv).contains("1000"));
        // Destroying the rule screen is what ticks the agreement, so confirm becomes enabled only
        // afterwards.
        rule.destroy();
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        Intent i = started(PayActivity.class);
        assertEquals(3, i.getIntExtra("payType", 0));
        PayActivity pay = open(PayActivity.class, i);
        click(pay, R.id.pay_btn);
        payThrough(pay, true);
        waitFor("pay screen closed", pay::isFinishing);
        // ORG2 now holds 1000, the amount named in its rule text; the comparison uses a delta of
        // 0.
        assertEquals(1000, server.deposit(PHONE, "ORG2"), 0);
    }

    /** F3 the rules, F4 the records of the area. */
    @Test
    public void depositRulesAndRecords() {
        PayDepositActivity deposits = deposits();
        menu(deposits, 0);
        ProContentActivity rules = open(ProContentActivity.class, started(ProContentActivity.class));
        // The first area's rules mention 500, which matches the deposit that ORG1 holds in the
        // refund test.
        assertTrue(text(rules, R.id.content_tv).contains("500"));
        menu(deposits, 1);
        DepositListActivity records = open(DepositListActivity.class, started(DepositListActivity.class));
        ListView lv = rows(records, 0);
        assertEquals(1, lv.getCount());
        assertTrue(((TextView) lv.getChildAt(0).findViewById(R.id.price_tv)).getText().toString().contains("500"));
    }

    /** F5: refused while a trip bill is unpaid, done once it is paid. */
    @Test
    public void depositRefundedOnlyWithNothingUnpaid() {
        String id = tripWithBill();
        PayDepositActivity deposits = deposits();
        menu(deposits, 2);
        RefundDepositActivity refund = open(RefundDepositActivity.class, started(RefundDepositActivity.class));
        ListView lv = rows(refund, 0);
        shadowOf(lv).performItemClick(0);
        click(refund, R.id.refund_btn);
        // While the trip bill is unpaid, the refund is refused with a StatePopupWindow and ORG1
        // still holds 500.
        waitFor("refusal", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof StatePopupWindow);
        assertEquals(500, server.deposit(PHONE, "ORG1"), 0);
        // Settles the bill directly on the server by its billNo; payCharge must report success
        // before the refund is retried.
        assertTrue(server.payCharge(server.order(id).getAsJsonObject("travelBill").get("billNo").getAsString()));
        click(refund, R.id.refund_btn);
        waitFor("refund", () -> server.deposit(PHONE, "ORG1") == 0);
        // during the freeze the records show the refund as in progress
        menu(deposits, 1);
        // After the refund, the records row shows the zhifubao_text name, the amount "- 500" and
        // the deposit_status2_text status.
        View row = rows(open(DepositListActivity.class, started(DepositListActivity.class)), 0).getChildAt(0);
        assertEquals(app.getString(R.string.zhifubao_text), ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("- 500", ((TextView) row.findViewById(R.id.price_tv)).getText().toString());
        assertEquals(app.getString(R.string.deposit_status2_text), ((TextView) row.findViewById(R.id.status_tv)).getText().toString());
    }

    /** E3: WeChat hands its pay result to the app's callback screen. */
    @Test
    public void weChatPayResultShownAndHomeOpened() {
        // Builds a successful PayResp with extData "1" and writes it into a bundle. MMessageActV2
        // then sends it to WXPayEntryActivity in this package, the way the WeChat SDK delivers a
        // pay result.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.extData = "1";
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=x";
        args.bundle = b;
        MMessageActV2.send(app, args);
        WXPayEntryActivity wx = open(WXPayEntryActivity.class, started(WXPayEntryActivity.class));
        // The callback screen toasts the success text, starts HomeMapActivity and finishes itself.
        assertEquals("支付成功", toast());
        started(HomeMapActivity.class);
        assertTrue(wx.isFinishing());
    }
}
