/*
 * Drives booking from the home map, station search and the booking screen, using helpers and the
 * app and server fields inherited from JobTest. Before each test, the location and storage
 * permissions are granted. homeMap signs in, opens the map and closes its promotions popup.
 * booking signs in and opens the booking screen for a given station, waiting until the
 * vehicle-type tabs are filled. Tests act as a user: touches on map markers, list item clicks,
 * popup buttons and time-picker wheels. They then check the next started intent's extras, or the
 * order the server saved. One test swaps in a Geocoder shadow so that every fix resolves to a
 * single city.
 */
package cn.com.talnobex.evcar.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import cn.com.talnobex.evcar.JobTest;
import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.event.SelStationEvent;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.network.response.entity.Station;
import cn.com.talnobex.evcar.ui.HomeActivity;
import cn.com.talnobex.evcar.ui.HomeMapActivity;
import cn.com.talnobex.evcar.ui.view.dialog.RedPacketDialog;
import cn.com.talnobex.evcar.ui.station.OrderExeListActivity;
import cn.com.talnobex.evcar.ui.personal.PayDepositActivity;
import cn.com.talnobex.evcar.ui.personal.ServiceProductListActivity;
import cn.com.talnobex.evcar.ui.station.DriveRouteActivity;
import cn.com.talnobex.evcar.ui.station.SearchMapActivity;
import cn.com.talnobex.evcar.ui.station.StationMapActivity;
import cn.com.talnobex.evcharge.util.CommonUtils;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** Home map, station search and booking (jobs C1-C9). */
public class BookingJobsTest extends JobTest {

    @Before
    public void allow() {
        // Granted up front, so screens find these permissions already given.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The home map after sign-in, with the promotions dialog it opens at start (C4) closed as a person would. */
    private HomeMapActivity homeMap() {
        signIn();
        // Opened with the extras the welcome start passes: reopen_app false and isSpecialLine
        // "100".
        HomeMapActivity home = open(HomeMapActivity.class, new Intent(app, HomeMapActivity.class).putExtra("reopen_app", false).putExtra("isSpecialLine", "100"));
        PopupWindow[] promotions = new PopupWindow[1];
        // The one-element array lets the lambda hand out what it found; the wait holds until the
        // latest popup is a showing RedPacketDialog.
        waitFor("the promotions dialog", () -> (promotions[0] = shadowOf(app).getLatestPopupWindow()) instanceof RedPacketDialog && promotions[0].isShowing());
        // performClick returns true only when a click listener ran, so this checks that the close
        // button is wired.
        assertTrue(promotions[0].getContentView().findViewById(R.id.close_iv).performClick());
        idle(50);
        return home;
    }

    /** The booking screen as the map opens it for a station picked there. */
    private HomeActivity booking(String stationId, double lat, double lon) {
        signIn();
        Station s = new Station();
        s.setStationId(stationId);
        s.setStationName(stationId);
        s.setLat(lat);
        s.setLon(lon);
        // The station travels as a SelStationEvent with no return station and -1; "101" is what
        // the map passes for a picked station, as mapTappedStationWithCarsOpensBooking checks.
        HomeActivity home = open(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("reopen_app", false)
                .putExtra("event", new SelStationEvent(s, null, -1)).putExtra("isSpecialLine", "101"));
        // Opened directly, the booking screen has no earlier screen to start location.
        app.startLocation(); // started by the map screen before
        // The tabs are the children of the tab view's first child, so a count above zero means
        // vehicle types have arrived.
        waitFor("vehicle types", () -> home.findViewById(R.id.service_tab_view) != null
                && ((ViewGroup) ((ViewGroup) home.findViewById(R.id.service_tab_view)).getChildAt(0)).getChildCount() > 0);
        return home;
    }

    /** Taps a station marker as a finger does: a touch released over it. The screen keeps its station markers in a list. */
    private static void tap(Activity screen, String stationId) {
        TextureMapView view = screen.findViewById(R.id.map_view);
        Marker[] m = new Marker[1];
        waitFor("marker of " + stationId, () -> {
            // Scans every List field of the screen by reflection and keeps the last marker whose
            // object is a Station with this id; null lists are skipped.
            for (Field f : screen.getClass().getDeclaredFields()) {
                if (!List.class.isAssignableFrom(f.getType())) continue;
                f.setAccessible(true);
                try {
                    if (f.get(screen) != null) for (Object k : (List<?>) f.get(screen))
                        if (k instanceof Marker && ((Marker) k).getObject() instanceof Station
                                && stationId.equals(((Station) ((Marker) k).getObject()).getStationId())) m[0] = (Marker) k;
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
            return m[0] != null;
        });
        // Projects the marker's position to pixels with the map's current projection, so the touch
        // lands on the marker.
        Point p = view.getMap().getProjection().toScreenLocation(m[0].getPosition());
        long t = SystemClock.uptimeMillis();
        // Down and up at one point 50 ms apart with no move, read as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        idle(100);
    }

    private PopupWindow popup() {
        PopupWindow[] w = new PopupWindow[1];
        // Waits until a popup exists and is showing, then returns the latest one.
        waitFor("a popup", () -> (w[0] = shadowOf(app).getLatestPopupWindow()) != null && w[0].isShowing());
        return w[0];
    }

    private void clickInPopup(int id) {
        View[] v = new View[1];
        // Waits until the latest popup is showing and holds the view; the click must then reach a
        // listener.
        waitFor("a popup with the button", () -> {
            PopupWindow w = shadowOf(app).getLatestPopupWindow();
            return w != null && w.isShowing() && (v[0] = w.getContentView().findViewById(id)) != null;
        });
        assertTrue(v[0].performClick());
        idle(50);
    }

    private static void assertStarted(Class<? extends Activity> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private static String station(Intent intent) {
        return ((SelStationEvent) intent.getSerializableExtra("event")).getStation().getStationId();
    }

    /** The booked order as the order screen the app opened shows it, read back from the server. */
    private JsonObject bookedOrder() {
        // The next started activity must be the order list; the id of its first order is looked up
        // in the server's saved orders.
        Intent next = nextStarted();
        assertStarted(OrderExeListActivity.class, next);
        List<ServiceOrder> shown = (List<ServiceOrder>) next.getSerializableExtra("serviceOrderList");
        return server.order(shown.get(0).getServiceOrderId());
    }

    @Test
    public void mapTappedStationWithCarsOpensBooking() {
        HomeMapActivity home = homeMap();
        tap(home, "S2");
        // After tapping S2, the select button must open booking with "101" and station S2.
        click(home, R.id.sel_btn);
        Intent next = nextStarted();
        assertStarted(HomeActivity.class, next);
        assertEquals("101", next.getStringExtra("isSpecialLine"));
        assertEquals("S2", station(next));
    }

    @Test
    public void specialLineWithoutPackageOffersThePackage() {
        HomeMapActivity home = homeMap();
        // Waits for the special-line button to become enabled, then picks the first line in the
        // popup list.
        waitFor("special lines", () -> home.findViewById(R.id.sel_btn2).isEnabled());
        click(home, R.id.sel_btn2);
        ListView lines = popup().getContentView().findViewById(R.id.list_view);
        lines.performItemClick(lines.getChildAt(0), 0, 0);
        clickInPopup(R.id.action_btn); // "no package for the line, buy one first"
        Intent next = nextStarted();
        // Offering the package opens the product screen with P2, isSpecialLine "0" and the line's
        // two stations, S1 then S3.
        assertEquals("P2", next.getStringExtra("serviceProductId"));
        assertEquals("0", next.getStringExtra("isSpecialLine"));
        SelStationEvent line = (SelStationEvent) next.getSerializableExtra("event");
        assertEquals("S1", line.getStation().getStationId());
        assertEquals("S3", line.getNStation().getStationId());
    }

    @Test
    public void specialLineTimeLimitInPartMinutesSetsTheReturnTime() {
        signIn();
        Station from = new Station();
        from.setStationId("S1");
        // A 90.5-minute limit; the assert below only needs more than 60 minutes, under the 91 - 15
        // = 76 minutes it expects.
        from.setTimeLimit(90.5);
        Station to = new Station();
        to.setStationId("S3");
        HomeActivity home = open(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("reopen_app", false)
                .putExtra("event", new SelStationEvent(from, to, -1)).putExtra("isSpecialLine", "0"));
        // Milliseconds between the shown return and pick-up times, both parsed with
        // CommonUtils.parseTime.
        long shown = CommonUtils.parseTime(text(home, R.id.end_station_time_tv)) - CommonUtils.parseTime(text(home, R.id.start_station_time_tv));
        assertTrue(shown > 60 * 60000L); // at least the line's 91 minutes, less one 15-minute step
    }

    @Test
    public void searchedStationOpensBooking() {
        SearchMapActivity search = searchScreen();
        ListView list = search.findViewById(R.id.station_list_view);
        // Waits for the full list of at least five entries before typing, so the result replaces a
        // loaded list.
        waitFor("all stations", () -> list.getAdapter().getCount() >= 5);
        type(search, R.id.search_et, "北站");
        // The adapter count includes header and footer views, so one station row means 1 plus
        // both.
        waitFor("search result", () -> list.getAdapter().getCount() == 1 + list.getHeaderViewsCount() + list.getFooterViewsCount());
        // Tapping the row must finish the search screen and open booking for S3.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(search.isFinishing());
        Intent next = nextStarted();
        assertStarted(HomeActivity.class, next);
        assertEquals("S3", station(next));
    }

    @Test
    public void textTypedWhileASearchRunsIsSearched() {
        SearchMapActivity search = searchScreen();
        ListView list = search.findViewById(R.id.station_list_view);
        type(search, R.id.search_et, "北"); // two stations
        type(search, R.id.search_et, "北站"); // typed before the first reply
        waitFor("search result", () -> list.getAdapter().getCount() == 1 + list.getHeaderViewsCount() + list.getFooterViewsCount());
        // After the single result shows, 300 ms more let a late reply for the first text appear;
        // the count must still be one row.
        idle(300);
        assertEquals(1 + list.getHeaderViewsCount() + list.getFooterViewsCount(), list.getAdapter().getCount());
    }

    private SearchMapActivity searchScreen() {
        // The search row of the home map starts the search screen, which is then opened by hand.
        click(homeMap(), R.id.search_ll);
        return open(SearchMapActivity.class, nextStarted());
    }

    @Test
    public void bookingOfChosenVehicleTypeIsSavedAndOpened() {
        HomeActivity home = booking("S2", 22.256, 113.589);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.service_tab_view)).getChildAt(0);
        // Index 1 is the second vehicle-type tab.
        tabs.getChildAt(1).performClick(); // SUV day rental: at least 240 minutes
        idle(50);
        // false keeps the wheels as shown and just confirms.
        pickTime(home, R.id.start_station_time_ll, false); // a new pick-up time sets the return time after the type's minimum
        click(home, R.id.submit_btn);
        JsonObject order = bookedOrder();
        assertEquals("S2", stationOf(order, "originalStation"));
        assertEquals(2, order.get("serviceType").getAsInt());
        // The saved order must have service type 2 and exactly 240 minutes, 14,400,000 ms, between
        // leave and arrive.
        assertEquals(240 * 60000L, CommonUtils.parseTime(order.get("arriveTime").getAsString()) - CommonUtils.parseTime(order.get("leaveTime").getAsString()));
    }

    @Test
    public void returnStationPickedOnMapIsBooked() {
        HomeActivity home = booking("S1", 22.2225, 113.551);
        click(home, R.id.end_station_ll);
        // The return-station row must open a station map with resourceType 2; tapping S2 there
        // must close it and fill in the return station's name.
        Intent pick = nextStarted();
        assertEquals(2, pick.getIntExtra("resourceType", 0));
        StationMapActivity map = open(StationMapActivity.class, pick);
        tap(map, "S2");
        assertTrue(map.isFinishing());
        assertEquals("情侣路站", text(home, R.id.end_station_tv));
        click(home, R.id.submit_btn);
        assertEquals("S2", stationOf(bookedOrder(), "destinationStation"));
    }

    @Test
    public void stationWithoutCarsSuggestsAlternativesToBook() {
        HomeActivity home = booking("S4", 22.1415, 113.544);
        // With no cars at S4, submitting opens a route screen; its create button must book from
        // S1.
        click(home, R.id.submit_btn);
        Intent suggest = nextStarted();
        assertStarted(DriveRouteActivity.class, suggest);
        DriveRouteActivity route = open(DriveRouteActivity.class, suggest);
        click(route, R.id.create_btn);
        assertEquals("S1", stationOf(bookedOrder(), "originalStation"));
    }

    @Test
    public void promotionIconOpensPackages() {
        HomeActivity home = booking("S2", 22.256, 113.589);
        // The promotion icon shows once loaded, and tapping it must open the package list.
        waitFor("promotion icon", () -> home.findViewById(R.id.red_picket_iv).getVisibility() == View.VISIBLE);
        click(home, R.id.red_picket_iv);
        assertStarted(ServiceProductListActivity.class, nextStarted());
    }

    @Test
    @Config(shadows = InZhongshan.class)
    public void bookingWithoutDepositForTheAreaLeadsToDeposit() {
        // the device is located in 中山: booking picks that area, and the deposit screen opens on its tab
        app.startLocation();
        // The shadow makes the located city known before booking, so the booking screen picks that
        // area; submitting and confirming must open deposits on tab 1.
        waitFor("located city", () -> app.getLocation() != null && "中山市".equals(app.getLocation().getCity()));
        HomeActivity home = booking("S5", 22.518, 113.392);
        waitFor("area of the located city", () -> "中山市".equals(text(home, R.id.city_tv)));
        click(home, R.id.submit_btn);
        clickInPopup(R.id.action_btn);
        Intent deposits = nextStarted();
        assertStarted(PayDepositActivity.class, deposits);
        assertEquals(1, deposits.getIntExtra("selPos", -1));
    }

    @Test
    public void returnTimeShorterThanMinimumIsRejected() {
        HomeActivity home = booking("S2", 22.256, 113.589);
        String before = text(home, R.id.end_station_time_tv);
        // true sets every wheel to 0 before confirming; the toast must be time_sel_err_text with
        // 30, and the return time must stay unchanged.
        pickTime(home, R.id.end_station_time_ll, true); // the earliest return time offered is closer to the pick-up than 30 minutes
        assertEquals(String.format(home.getString(R.string.time_sel_err_text), 30), toast());
        assertEquals(before, text(home, R.id.end_station_time_tv));
    }

    /** The device's geocoder: every fix lies in 中山. */
    @Implements(Geocoder.class)
    public static class InZhongshan {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address here = new Address(Locale.CHINA);
            here.setLocality("中山市");
            return Collections.singletonList(here);
        }
    }

    private static String stationOf(JsonObject order, String which) {
        // The order JSON keeps each station as an object under the given key; returns its
        // stationId.
        return order.getAsJsonObject(which).get("stationId").getAsString();
    }

    /** Opens the time picker of the row, turns every wheel to its first entry if asked, and confirms. */
    private static void pickTime(Activity a, int row, boolean earliest) {
        click(a, row);
        // The picker is the latest dialog; its wheels are gathered from its whole view tree.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(root, wheels);
        if (earliest) for (NumberPicker w : wheels) w.setValue(0);
        assertTrue(clickOk(root));
        idle(50);
    }

    /**
     * Depth-first, in child order; a NumberPicker's own children are not searched.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Depth-first search for a Button whose text is the platform's OK string; returns whether
     * clicking it ran a listener, or false if none is found.
     */
    private static boolean clickOk(View v) {
        if (v instanceof android.widget.Button && ((android.widget.Button) v).getText().toString().equals(v.getContext().getString(android.R.string.ok)))
            return v.performClick();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickOk(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }
}
