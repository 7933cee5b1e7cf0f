/*
 * Tests the trip flow, from an active order through car selection, photos, car control and return
 * to order history. book() grants location and storage, signs in, and books S1 to S3 through the
 * API client, catching the ReOrderListResp from the event bus in `booked`; its minutes argument
 * decides whether the car can be taken yet. Screens open with intents that carry the server's
 * current order as a ServiceOrder (with()), while inPopup() and pin() drive the popup and PIN
 * dialogs. takeCar() powers the car on with PIN 1234 and waits for workOrderStatus 2. returnCar()
 * builds on it, ticking the four confirmation rows and checking that exactly one bill screen
 * opens. Results are checked against the server's order and vehicle records.
 */
package cn.com.talnobex.evcar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.talnobex.evcar.JobTest;
import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.entity.BltOptLog;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.request.ServiceOrderForm;
import cn.com.talnobex.evcar.network.response.ReOrderListResp;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.ui.GPSNavActivity;
import cn.com.talnobex.evcar.ui.HomeActivity;
import cn.com.talnobex.evcar.ui.personal.OrderInfoActivity;
import cn.com.talnobex.evcar.ui.personal.OrderListActivity;
import cn.com.talnobex.evcar.ui.personal.TravelBillActivity;
import cn.com.talnobex.evcar.ui.station.CarOptActivity;
import cn.com.talnobex.evcar.ui.station.CarSelActivity;
import cn.com.talnobex.evcar.ui.station.OrderExeListActivity;
import cn.com.talnobex.evcar.ui.station.PhotoActivity;
import cn.com.talnobex.evcar.ui.view.dialog.LoadingDialog;
import cn.com.talnobex.evcar.ui.view.dialog.PinPopupWindow;
import cn.com.talnobex.evcar.ui.view.dialog.TipPopupWindow;
import cn.com.talnobex.evcar.ui.view.pullview.PullToRefreshSwipeListView;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Jobs D1-D9: active orders, cancel, pick a car, photos, car control, return, order detail and history. */
public class TripJobsTest extends JobTest {
    /**
     * Set by onBooked when the booking reply arrives. book() polls this field until it is
     * non-null.
     */
    private ReOrderListResp booked;

    @Subscribe
    public void onBooked(ReOrderListResp r) {
        booked = r;
    }

    /** Signs in and books S1 -> S3 for an hour starting in this many minutes (under 30: ready to take the car). */
    private String book(int minutes) {
        // location and storage allowed, as the user allows them at the first run
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        signIn();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The long literal keeps the arithmetic in long: 10 minutes gives 600000 ms from now. The
        // order runs for one hour from that start.
        long from = System.currentTimeMillis() + minutes * 60000L;
        ServiceOrderForm form = new ServiceOrderForm();
        form.setUserId(app.getLoginUserId());
        form.setOriginalStationId("S1");
        form.setDestinationStationId("S3");
        form.setServiceType(1);
        form.setLeaveTime(f.format(from));
        form.setArriveTime(f.format(from + 3600000L));
        // Registered only around the booking call, so that no later ReOrderListResp overwrites
        // `booked`.
        EventBusManager.getInstance().register(this);
        TTApiClient.getInstance().getReOrderList(new CompositeDisposable(), form, 1);
        waitFor("booking", () -> booked != null);
        EventBusManager.getInstance().unRegister(this);
        // If the reply carries no data, the server's message becomes the failure text.
        assertTrue(booked.getMessage(), booked.hasAdaptaData());
        return booked.getData().getServiceOrderId();
    }

    /** The order as the server shows it now, the way the app reads it. */
    private ServiceOrder order(String id) {
        return new Gson().fromJson(server.order(id), ServiceOrder.class);
    }

    private int status(String id) {
        return server.order(id).get("orderStatus").getAsInt();
    }

    /** The intent Navigator builds for an order screen. */
    private Intent with(Class<? extends Activity> screen, String id) {
        // order(id) reloads the order on every call, so each intent carries the server's current
        // state.
        return new Intent(app, screen).putExtra("serviceOrder", order(id));
    }

    private static Intent started(Class<? extends Activity> screen) {
        Intent i = nextStarted();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    private static String orderIn(Intent i) {
        return ((ServiceOrder) i.getSerializableExtra("serviceOrder")).getServiceOrderId();
    }

    /** Waits for the shown popup window and clicks these views in it (the four tick rows, then the action). */
    private void inPopup(int... ids) {
        PopupWindow[] p = new PopupWindow[1];
        // A one-element array lets the lambda store the popup it found. With no ids, inPopup()
        // only waits until some popup is showing.
        waitFor("popup", () -> (p[0] = shadowOf(app).getLatestPopupWindow()) != null && p[0].isShowing());
        for (int id : ids) p[0].getContentView().findViewById(id).performClick();
        // The short idle lets the click handlers and their follow-up work run.
        idle(50);
    }

    private static final int[] TICKS_AND_GO = {R.id.tip_msg1_ll, R.id.tip_msg2_ll, R.id.tip_msg3_ll, R.id.tip_msg4_ll, R.id.action_btn};

    /** Types the PIN into the PIN dialog once it shows, and confirms. */
    private static void pin(String pin) {
        Dialog[] d = new Dialog[1];
        waitFor("PIN dialog", () -> {
            // If several PIN dialogs are showing, the last one in the shown list is used.
            for (Dialog s : ShadowDialog.getShownDialogs()) if (s instanceof PinPopupWindow && s.isShowing()) d[0] = s;
            return d[0] != null;
        });
        ViewGroup cells = d[0].findViewById(R.id.pin_code_edit);
        // Types one character per cell, so pin("") types nothing, and the test expects the
        // pin_err_text toast for that case.
        for (int k = 0; k < pin.length(); k++) ((EditText) cells.getChildAt(k)).setText(pin.substring(k, k + 1));
        d[0].findViewById(R.id.action_btn).performClick();
        idle(50);
    }

    /** Opens the car screen of a ready order and powers the car on with the PIN: the car is taken. */
    private CarOptActivity takeCar(String id) {
        CarOptActivity opt = open(CarOptActivity.class, with(CarOptActivity.class, id));
        click(opt, R.id.on_power_ll);
        pin("1234");
        // The order's workOrderStatus is 1 before the car is taken and 2 after.
        waitFor("car taken", () -> server.order(id).getAsJsonObject("orderTravel").get("workOrderStatus").getAsInt() == 2);
        return opt;
    }

    /** The car page of this plate in the car selection pager. */
    private static View carPage(CarSelActivity sel, String plate) {
        ViewGroup pager = sel.findViewById(R.id.view_pager);
        View[] page = new View[1];
        waitFor("car " + plate, () -> {
            // Every poll rescans the pager's children, because the car pages may not have been
            // added yet. A page is matched by the plate shown in car_no_tv.
            for (int k = 0; k < pager.getChildCount(); k++)
                if (((TextView) pager.getChildAt(k).findViewById(R.id.car_no_tv)).getText().toString().equals(plate))
                    page[0] = pager.getChildAt(k);
            return page[0] != null;
        });
        return page[0];
    }

    @Test
    public void activeOrderCardLeadsToCarSelection() {
        String id = book(10);
        // reopen_app false and isSpecialLine "101" make Home start OrderExeListActivity with the
        // active order list.
        open(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("reopen_app", false).putExtra("isSpecialLine", "101"));
        Intent cards = started(OrderExeListActivity.class);
        assertEquals(id, ((ArrayList<ServiceOrder>) cards.getSerializableExtra("serviceOrderList")).get(0).getServiceOrderId());
        OrderExeListActivity exe = open(OrderExeListActivity.class, cards);
        // The order was booked 10 minutes ahead, which is under 30, so the select-car button
        // becomes enabled.
        waitFor("order ready", () -> exe.findViewById(R.id.sel_car_btn).isEnabled());
        click(exe, R.id.sel_car_btn);
        assertEquals(id, orderIn(started(CarSelActivity.class)));
    }

    @Test
    public void cancelOrderFromItsCard() {
        String id = book(60);
        Intent cards = new Intent(app, OrderExeListActivity.class).putExtra("serviceOrderList", new ArrayList<>(Collections.singletonList(order(id))));
        OrderExeListActivity exe = open(OrderExeListActivity.class, cards);
        waitFor("order shown", () -> exe.findViewById(R.id.cancel_tv).isShown());
        click(exe, R.id.cancel_tv);
        inPopup(R.id.action_btn);
        // An orderStatus of 4 marks the order as cancelled on the server.
        waitFor("cancelled", () -> status(id) == 4);
        waitFor("success tip", () -> shadowOf(app).getLatestPopupWindow() instanceof TipPopupWindow);
        CarSelActivity sel = open(CarSelActivity.class, with(CarSelActivity.class, id));
        // For a cancelled order, car selection finishes at once and toasts order_finish_text.
        assertTrue(sel.isFinishing());
        assertEquals(app.getString(R.string.order_finish_text), toast());
    }

    @Test
    public void cancelOrderFromItsDetail() {
        String id = book(60);
        OrderInfoActivity info = open(OrderInfoActivity.class, with(OrderInfoActivity.class, id));
        waitFor("order shown", () -> text(info, R.id.order_status_tv).equals(app.getString(R.string.order_status_1_text)));
        click(info, R.id.right_ll);
        inPopup(R.id.action_btn);
        waitFor("cancelled", () -> status(id) == 4);
        // Called with no ids, this waits for the follow-up popup, which the test then dismisses by
        // hand.
        inPopup();
        shadowOf(app).getLatestPopupWindow().dismiss();
        waitFor("shown cancelled", () -> text(info, R.id.order_status_tv).equals(app.getString(R.string.order_status_4_text)));
    }

    @Test
    public void pickAnotherCarNeedsAFixThenStartsTheTrip() {
        String id = book(10);
        CarSelActivity sel = open(CarSelActivity.class, with(CarSelActivity.class, id));
        View other = carPage(sel, "粤C·D1002");
        other.findViewById(R.id.sel_car_btn).performClick();
        // Without a location fix, choosing a car only toasts gps_tip2_text. After startLocation()
        // has produced a fix, the tick popup appears.
        idle(50);
        assertEquals(app.getString(R.string.gps_tip2_text), toast());
        app.startLocation();
        waitFor("location fix", () -> app.getLocation() != null);
        other.findViewById(R.id.sel_car_btn).performClick();
        inPopup(TICKS_AND_GO);
        assertEquals(id, orderIn(started(CarOptActivity.class)));
        // The server's order now names vehicle V2, the car picked on the second page.
        assertEquals("V2", server.order(id).getAsJsonObject("vehicle").get("vehicleId").getAsString());
    }

    @Test
    public void takeCarPhotosWhenTheServerAsks() {
        // The server is told to require photos at this point. The photo screen opens with
        // operateType 1 when the car is taken; returnCarWithPhotosWhenTheServerAsks gets
        // operateType 2 and six slots when it is returned.
        server.requirePhotos(1);
        String id = book(10);
        app.startLocation();
        waitFor("location fix", () -> app.getLocation() != null);
        CarSelActivity sel = open(CarSelActivity.class, with(CarSelActivity.class, id));
        carPage(sel, "粤C·D1001").findViewById(R.id.sel_car_btn).performClick();
        Intent photos = started(PhotoActivity.class);
        assertEquals(1, photos.getIntExtra("operateType", 0));
        PhotoActivity p = shoot(photos, R.id.phone_1_ipv, R.id.phone_2_ipv, R.id.phone_3_ipv);
        click(p, R.id.submit_btn);
        assertEquals(id, orderIn(started(OrderInfoActivity.class)));
        // Once the photos are submitted, the car selection screen finishes and the order detail
        // opens.
        assertTrue(sel.isFinishing());
    }

    /** Opens the photo screen, takes a picture in each slot, ticks the agreement and waits for the uploads. */
    private PhotoActivity shoot(Intent photos, int... slots) {
        PhotoActivity p = open(PhotoActivity.class, photos);
        ShadowActivity sp = shadowOf(p);
        // each slot opens the camera; the camera answers with its small picture
        for (int slot : slots) {
            ((ViewGroup) ((ViewGroup) p.findViewById(slot)).getChildAt(0)).getChildAt(0).performClick();
            // Answers the camera intent with RESULT_OK and a 32x24 bitmap in the "data" extra.
            sp.receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888)));
        }
        p.findViewById(R.id.agree_check).performClick();
        waitFor("photos uploaded", () -> p.findViewById(R.id.submit_btn).isEnabled());
        return p;
    }

    @Test
    public void powerOnWithPinThenUnlockAndFindTheCar() {
        String id = book(10);
        CarOptActivity opt = open(CarOptActivity.class, with(CarOptActivity.class, id));
        click(opt, R.id.on_power_ll);
        // An empty PIN is rejected in the app with pin_err_text. A wrong PIN reaches the server,
        // is refused, and leaves workOrderStatus at 1.
        pin("");
        assertEquals(app.getString(R.string.pin_err_text), toast());
        pin("9999");
        waitFor("wrong PIN refused", () -> "PIN码错误".equals(toast()));
        assertEquals(1, server.order(id).getAsJsonObject("orderTravel").get("workOrderStatus").getAsInt());
        click(opt, R.id.on_power_ll);
        pin("1234");
        waitFor("car taken", () -> server.order(id).getAsJsonObject("orderTravel").get("workOrderStatus").getAsInt() == 2);
        // the screen reloads the order after the command: the car is in use and the PIN is not asked again
        waitFor("order reloaded", () -> text(opt, R.id.order_state_tv).equals(app.getString(R.string.order_state2_text)));
        click(opt, R.id.unlock_door_ll);
        waitFor("doors unlocked", () -> server.vehicle("V1").get("lockStatus").getAsInt() == 0);
        // No PIN dialog may be showing after the unlock, so the unlock did not ask for the PIN
        // again.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof PinPopupWindow && d.isShowing());
        app.startLocation();
        waitFor("location fix", () -> app.getLocation() != null);
        click(opt, R.id.nav_car_ll);
        // Navigating to the car starts GPSNavActivity with isWalk set to true.
        assertTrue(started(GPSNavActivity.class).getBooleanExtra("isWalk", false));
    }

    /** Takes the car and returns it through the return button's confirm popup; the screen started then. */
    private Intent returnCar(String id) {
        CarOptActivity opt = takeCar(id);
        click(opt, R.id.off_power_ll);
        inPopup(TICKS_AND_GO);
        // The first screen started after the confirm popup is the bill. onlyOneBill() then checks
        // that no further screen follows.
        Intent bill = nextStarted();
        onlyOneBill();
        return bill;
    }

    /** Once the return's replies are all in (the car screen still up), no second bill opens and the return's word stays last. */
    private void onlyOneBill() {
        // A 500 ms idle lets late replies arrive. A second bill would show up as another started
        // activity, and a later message would replace the toast.
        idle(500);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals("还车成功", toast());
    }

    @Test
    public void returnCarOpensItsBill() {
        String id = book(10);
        Intent bill = returnCar(id);
        assertEquals(TravelBillActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals(id, orderIn(bill));
        // An orderStatus of 5 follows the return.
        assertEquals(5, status(id));
    }

    @Test
    public void returnCarWithPhotosWhenTheServerAsks() {
        server.requirePhotos(2);
        String id = book(10);
        CarOptActivity opt = takeCar(id);
        click(opt, R.id.off_power_ll);
        Intent photos = started(PhotoActivity.class);
        assertEquals(2, photos.getIntExtra("operateType", 0));
        PhotoActivity p = shoot(photos, R.id.phone_1_ipv, R.id.phone_2_ipv, R.id.phone_3_ipv, R.id.phone_4_ipv, R.id.phone_5_ipv, R.id.phone_6_ipv);
        click(p, R.id.submit_btn);
        // the submitted photos let the pending return go through: the bill opens and the photo screen closes
        assertEquals(id, orderIn(started(TravelBillActivity.class)));
        onlyOneBill();
        assertEquals(5, status(id));
        assertTrue(p.isFinishing());
    }

    @Test
    public void orderDetailShowsTheTripBill() {
        String id = book(10);
        returnCar(id);
        double pay = server.order(id).getAsJsonObject("travelBill").get("paymentAmount").getAsDouble();
        OrderInfoActivity info = open(OrderInfoActivity.class, with(OrderInfoActivity.class, id));
        // The amount is formatted to two decimals, so a paymentAmount of 12.5 must appear as
        // "12.50".
        waitFor("bill", () -> text(info, R.id.pay_tv).contains(String.format("%.2f", pay)));
        // Before the bill is paid, the detail shows the pay_status_0_text status.
        assertEquals(app.getString(R.string.pay_status_0_text), text(info, R.id.order_status_tv));
        click(info, R.id.sub_btn);
        assertEquals(id, orderIn(started(TravelBillActivity.class)));
    }

    @Test
    public void orderHistoryListsOrdersAndOpensOne() {
        String id = book(60);
        // selOrgAreaInfo 0 selects the first area; the first row is then the order booked above.
        OrderListActivity list = open(OrderListActivity.class, new Intent(app, OrderListActivity.class).putExtra("selOrgAreaInfo", 0));
        ViewGroup rows = ((PullToRefreshSwipeListView) list.findViewById(R.id.list_view)).getRefreshableView();
        waitFor("order row", () -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        assertEquals(id, orderIn(started(OrderInfoActivity.class)));
    }

    @Test
    public void offlineUnlockTriesBluetoothThenTimesOut() {
        String id = book(10);
        takeCar(id);
        CarOptActivity opt = open(CarOptActivity.class, with(CarOptActivity.class, id));
        // A BLE-capable device, an enabled adapter and no active network make the unlock try
        // Bluetooth instead of the server.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(50);
        assertFalse(TTApplication.isNetworkAvailable());
        click(opt, R.id.unlock_door_ll);
        // A loading dialog is showing while the scan runs.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
        // the car's box advertises; the stand-in cannot connect to it
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(adapter.getRemoteDevice("00:11:22:33:44:01"), -50, new byte[0]);
        idle(100);
        // After the failed connection, the LE scan callbacks have been removed and the loading
        // dialog has been dismissed.
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // 20 s later the app falls back to classic Bluetooth, which finds nothing in its 20 s either
        long end = System.currentTimeMillis() + 50000;
        while (!app.getString(R.string.over_time_text).equals(toast())) {
            idle(200);
            assertTrue("no time-out", System.currentTimeMillis() < end);
        }
        // lockStatus stays 1 because no unlock reached the car.
        assertEquals(1, server.vehicle("V1").get("lockStatus").getAsInt());
    }

    @Test
    public void bluetoothLogIsUploadedWhenHomeOpens() {
        String id = book(60);
        // what CarOptFragment stores after a car answered a Bluetooth command
        BltOptLog log = new BltOptLog();
        log.setUserId(app.getLoginUserId());
        log.setServiceOrderId(id);
        log.setVehicleId("V1");
        log.setRecord("20180101120000,3");
        // The log is stored locally against this user, order and vehicle V1 before Home opens.
        log.save();
        open(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("reopen_app", false).putExtra("isSpecialLine", "101"));
        // Opening Home uploads the stored logs and removes them, so the local count drops to 0.
        waitFor("log uploaded", () -> BltOptLog.count(BltOptLog.class) == 0);
    }
}
