package cn.com.talnobex.evcar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.talnobex.evcar.JobTest;
import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.request.ServiceOrderForm;
import cn.com.talnobex.evcar.network.response.ReOrderListResp;
import cn.com.talnobex.evcar.ui.HomeActivity;
import cn.com.talnobex.evcar.ui.station.CarSelActivity;
import cn.com.talnobex.evcar.ui.station.OrderExeListActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/** Jobs D1-D9: active orders, cancel, pick a car, photos, car control, return, order detail and history. */
public class TripJobsTest extends JobTest {
    private ReOrderListResp booked;

    @Subscribe
    public void onBooked(ReOrderListResp r) {
        booked = r;
    }

    /** Books S1 -> S3 for an hour starting in minutes from now (under 30: ready to take the car); the order id. */
    private String book(int minutes) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long from = System.currentTimeMillis() + minutes * 60000L;
        ServiceOrderForm form = new ServiceOrderForm();
        form.setUserId(app.getLoginUserId());
        form.setOriginalStationId("S1");
        form.setDestinationStationId("S3");
        form.setServiceType(1);
        form.setLeaveTime(f.format(from));
        form.setArriveTime(f.format(from + 3600000L));
        EventBusManager.getInstance().register(this);
        TTApiClient.getInstance().getReOrderList(new CompositeDisposable(), form, 1);
        waitFor("booking", () -> booked != null);
        EventBusManager.getInstance().unRegister(this);
        assertTrue(booked.getMessage(), booked.hasAdaptaData());
        return booked.getData().getServiceOrderId();
    }

    @Test
    public void explore() {
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        signIn();
        String id = book(10);
        System.out.println("ORDER " + server.order(id));
        HomeActivity home = open(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("reopen_app", false).putExtra("isSpecialLine", "101"));
        Intent list = nextStarted();
        System.out.println("STARTED " + list);
        OrderExeListActivity exe = open(OrderExeListActivity.class, list);
        idle(1000);
        click(exe, R.id.sel_car_btn);
        Intent sel = nextStarted();
        System.out.println("STARTED " + sel);
        CarSelActivity cs = open(CarSelActivity.class, sel);
        idle(1000);
        android.view.ViewGroup pager = cs.findViewById(R.id.view_pager);
        System.out.println("PAGES " + pager.getChildCount());
        for (int k = 0; k < pager.getChildCount(); k++) {
            android.view.View page = pager.getChildAt(k);
            String plate = ((android.widget.TextView) page.findViewById(R.id.car_no_tv)).getText().toString();
            System.out.println("PAGE " + plate);
            if (plate.endsWith("1002")) page.findViewById(R.id.sel_car_btn).performClick();
        }
        idle(1000);
        android.widget.PopupWindow pop = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow();
        System.out.println("POP " + pop + " " + toast() + " " + app.getLocation());
        for (int vid : new int[]{R.id.tip_msg1_ll, R.id.tip_msg2_ll, R.id.tip_msg3_ll, R.id.tip_msg4_ll, R.id.action_btn})
            pop.getContentView().findViewById(vid).performClick();
        idle(1000);
        Intent opt = nextStarted();
        System.out.println("STARTED " + opt + " " + server.order(id).get("vehicle"));
        cn.com.talnobex.evcar.ui.station.CarOptActivity co = open(cn.com.talnobex.evcar.ui.station.CarOptActivity.class, opt);
        idle(1000);
        click(co, R.id.on_power_ll);
        idle(1000);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d);
        android.view.ViewGroup cells = d.findViewById(R.id.pin_code_edit);
        for (int k = 0; k < 4; k++) ((android.widget.EditText) cells.getChildAt(k)).setText("1234".substring(k, k + 1));
        d.findViewById(R.id.action_btn).performClick();
        idle(1000);
        System.out.println("AFTER POWER " + server.order(id) + " toast " + toast());
        click(co, R.id.unlock_door_ll);
        idle(1000);
        d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG2 " + d + d.isShowing());
        idle(1000);
        System.out.println("AFTER UNLOCK " + server.vehicle("V2") + " toast " + toast());
        click(co, R.id.off_power_ll);
        idle(1000);
        pop = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow();
        for (int id2 : new int[]{R.id.tip_msg1_ll, R.id.tip_msg2_ll, R.id.tip_msg3_ll, R.id.tip_msg4_ll, R.id.action_btn})
            pop.getContentView().findViewById(id2).performClick();
        Intent bill = nextStarted();
        System.out.println("STARTED " + bill + " " + server.order(id));
    }
}
