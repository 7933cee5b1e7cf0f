/*
 * A static launcher for the app's screens. Each method packs its arguments into a Bundle under
 * fixed string keys and starts the target Activity, so the receiving screens must read back
 * exactly those keys. Account-bound launchers first call checkLoggedIn, which opens the login
 * screen instead and skips the launch when the application reports no logged-in user. Launchers
 * that take an Activity rather than a Context also replace the transition with a fade. The class
 * also holds two helpers that pick a pull-to-refresh mode from the loaded item count, one that
 * attaches an empty-state view to a list, and a phone call that runs only after a permission
 * request.
 */
package cn.com.talnobex.evcar.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.event.SelStationEvent;
import cn.com.talnobex.evcar.network.request.ServiceOrderForm;
import cn.com.talnobex.evcar.network.response.entity.ContractInfo;
import cn.com.talnobex.evcar.network.response.entity.DepositSetting;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.network.response.entity.ReOrderInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.network.response.entity.TravelBillInfo;
import cn.com.talnobex.evcar.network.response.entity.UserAuthType;
import cn.com.talnobex.evcar.network.response.entity.UserInfo;
import cn.com.talnobex.evcar.network.response.entity.Vehicle;
import cn.com.talnobex.evcar.network.response.entity.VehicleTypeInfo;
import cn.com.talnobex.evcar.ui.auth.AuthActivity;
import cn.com.talnobex.evcar.ui.auth.AuthListActivity;
import cn.com.talnobex.evcar.ui.auth.AuthPassActivity;
import cn.com.talnobex.evcar.ui.auth.AuthStatusActivity;
import cn.com.talnobex.evcar.ui.personal.AboutActivity;
import cn.com.talnobex.evcar.ui.personal.ContractInfoActivity;
import cn.com.talnobex.evcar.ui.personal.ContractListActivity;
import cn.com.talnobex.evcar.ui.personal.CreditActivity;
import cn.com.talnobex.evcar.ui.personal.DepositListActivity;
import cn.com.talnobex.evcar.ui.personal.HelpActivity;
import cn.com.talnobex.evcar.ui.personal.IntegralActivity;
import cn.com.talnobex.evcar.ui.personal.LoginActivity;
import cn.com.talnobex.evcar.ui.personal.MessageActivity;
import cn.com.talnobex.evcar.ui.personal.OrderInfoActivity;
import cn.com.talnobex.evcar.ui.personal.OrderListActivity;
import cn.com.talnobex.evcar.ui.personal.PasswordActivity;
import cn.com.talnobex.evcar.ui.personal.PayActivity;
import cn.com.talnobex.evcar.ui.personal.PayDepositActivity;
import cn.com.talnobex.evcar.ui.personal.PersonalActivity;
import cn.com.talnobex.evcar.ui.personal.PinCodeActivity;
import cn.com.talnobex.evcar.ui.personal.ProContentActivity;
import cn.com.talnobex.evcar.ui.personal.RefundDepositActivity;
import cn.com.talnobex.evcar.ui.personal.RegisterActivity;
import cn.com.talnobex.evcar.ui.personal.ServiceProductActivity;
import cn.com.talnobex.evcar.ui.personal.ServiceProductListActivity;
import cn.com.talnobex.evcar.ui.personal.SetPinCodeActivity;
import cn.com.talnobex.evcar.ui.personal.SettingActivity;
import cn.com.talnobex.evcar.ui.personal.TravelBillActivity;
import cn.com.talnobex.evcar.ui.personal.UserInfoActivity;
import cn.com.talnobex.evcar.ui.personal.WebActivity;
import cn.com.talnobex.evcar.ui.station.CarOptActivity;
import cn.com.talnobex.evcar.ui.station.CarSelActivity;
import cn.com.talnobex.evcar.ui.station.DriveRouteActivity;
import cn.com.talnobex.evcar.ui.station.MapDisplayActivity;
import cn.com.talnobex.evcar.ui.station.OrderExeListActivity;
import cn.com.talnobex.evcar.ui.station.PhotoActivity;
import cn.com.talnobex.evcar.ui.station.SearchActivity;
import cn.com.talnobex.evcar.ui.station.SearchMapActivity;
import cn.com.talnobex.evcar.ui.station.StationMapActivity;
import cn.com.talnobex.evcar.ui.view.NoDataTipsView;
import cn.com.talnobex.evcar.ui.view.pullview.PullMode;
import cn.com.talnobex.evcar.ui.view.pullview.PullToRefreshListView;
import cn.com.talnobex.evcar.ui.view.pullview.PullToRefreshSwipeListView;
import cn.com.talnobex.evcharge.util.LogUtil;
import cn.com.talnobex.evcharge.util.PermissionCallback;
import cn.com.talnobex.evcharge.util.PermissionHelper;

import java.util.ArrayList;

/**
 * 导航控制
 */
public class Navigator {

    /**
     * Passes the reopen flag and the station event under reopen_app and event. isSpecialLine must
     * be non-null because equals is called on it. Only the three codes "100", "0" and "101" are
     * copied, so any other value, e.g. "5", leaves the isSpecialLine key absent from the bundle.
     */
    public static void startHomeActivity(Context context, boolean reopenApp, SelStationEvent event, String isSpecialLine) {
        Intent intent = new Intent(context, HomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("reopen_app", reopenApp);
        bundle.putSerializable("event", event);
        if (isSpecialLine.equals("100")) {
            bundle.putString("isSpecialLine", "100");
        } else if (isSpecialLine.equals("0")) {
            bundle.putString("isSpecialLine", "0");
        } else if (isSpecialLine.equals("101")) {
            bundle.putString("isSpecialLine", "101");
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Sends the same extras as startHomeActivity, but the line code is reduced to two values: "0"
     * stays "0" and everything else, including "101", is stored as "100". A null isSpecialLine
     * throws NullPointerException.
     */
    public static void startHomeMapActivity(Context context, boolean reopenApp, SelStationEvent event, String isSpecialLine) {
        Intent intent = new Intent(context, HomeMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("reopen_app", reopenApp);
        bundle.putSerializable("event", event);
        if (isSpecialLine.equals("0")) {
            bundle.putString("isSpecialLine", "0");
        } else {
            bundle.putString("isSpecialLine", "100");
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Only the reopen_app flag is passed, and no login check is made.
     */
    public static void startMapActivity(Context context, boolean reopenApp) {
        Intent intent = new Intent(context, MapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("reopen_app", reopenApp);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The area list and the selected index into it travel together under orgAreaInfoList and
     * selOrgAreaInfo, the same key pair used by the order, car and photo launchers. The search,
     * station map and deposit launchers use selPos for the index instead.
     */
    public static void startPersonalActivity(Context context, ArrayList<OrgAreaInfo> orgAreaInfoList, int selOrgAreaInfo) {
        Intent intent = new Intent(context, PersonalActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orgAreaInfoList", orgAreaInfoList);
        bundle.putInt("selOrgAreaInfo", selOrgAreaInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 实名前
     *
     * @param context
     */
    public static void startAuthListActivity(Context context) {
        // Nothing is launched when logged out, because checkLoggedIn has already opened the login
        // screen in that case.
        if (checkLoggedIn(context)) {
            context.startActivity(new Intent(context, AuthListActivity.class));
        }
    }

    /**
     * 进行实名(资质)认证
     *
     * @param context
     * @param userAuthType 用户实名(资质)类型
     */
    public static void startAuthActivity(Context context, UserAuthType userAuthType) {
        // The UserAuthType goes under userAuthType. The pass and status launchers below use the
        // same key and the same login gate, so one object can be sent to any of the three screens.
        if (checkLoggedIn(context)) {
            Intent intent = new Intent(context, AuthActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("userAuthType", userAuthType);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 实名(资质)认证通过
     *
     * @param context
     * @param userAuthType 用户实名(资质)类型
     */
    public static void startAuthPassActivity(Context context, UserAuthType userAuthType) {
        if (checkLoggedIn(context)) {
            Intent intent = new Intent(context, AuthPassActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("userAuthType", userAuthType);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 实名(资质)认证中或未通过
     *
     * @param context
     * @param userAuthType 用户实名(资质)类型
     */
    public static void startAuthStatusActivity(Context context, UserAuthType userAuthType) {
        if (checkLoggedIn(context)) {
            Intent intent = new Intent(context, AuthStatusActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("userAuthType", userAuthType);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    public static void startLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // Context such as an application or service context. An Activity context can start it in
        // its own task, so the flag is added only when needed. Because checkLoggedIn calls this,
        // every login-gated launcher inherits this behaviour.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * There is no login check here, so the password screen can be reached while signed out. type
     * and phone are forwarded unchanged.
     */
    public static void startPasswordActivity(Context context, int type, String phone) {
        Intent intent = new Intent(context, PasswordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("phone", phone);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts registration with no extras and no login check.
     */
    public static void startRegisterActivity(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    public static void startMapDisplayActivity(Context context, Vehicle vehicle, boolean isShowTitle) {
        Intent intent = new Intent(context, MapDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("vehicle", vehicle);
        bundle.putBoolean("isShowTitle", isShowTitle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Both the user object and the numeric authStatus are sent, so the settings screen receives
     * the status ready-made. Nothing is sent when the login check fails.
     */
    public static void startSettingActivity(Context context, UserInfo userInfo, int authStatus) {
        if (checkLoggedIn(context)) {
            Intent intent = new Intent(context, SettingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("userInfo", userInfo);
            bundle.putInt("authStatus", authStatus);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    public static void startUserInfoActivity(Context context, UserInfo userInfo) {
        if (checkLoggedIn(context)) {
            Intent intent = new Intent(context, UserInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("userInfo", userInfo);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Takes an Activity rather than a Context because overridePendingTransition is only available
     * on Activity.
     */
    public static void startCarOptActivity(Activity activity, ServiceOrder serviceOrder, ArrayList<OrgAreaInfo> orgAreaInfoList, int selOrgAreaInfo) {
        Intent intent = new Intent(activity, CarOptActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serviceOrder", serviceOrder);
        bundle.putSerializable("orgAreaInfoList", orgAreaInfoList);
        bundle.putInt("selOrgAreaInfo", selOrgAreaInfo);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // Called directly after startActivity so the fade animations replace the default
        // transition for this launch. The same pattern repeats in the search, search map, order
        // execution and vehicle type launchers.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * startTime and endTime are passed as strings without parsing, so their format is whatever the
     * caller supplies.
     */
    public static void startSearchActivity(Activity activity, int resourceType, String startTime, String endTime) {
        Intent intent = new Intent(activity, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("resourceType", resourceType);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public static void startSearchMapActivity(Activity activity, ArrayList<OrgAreaInfo> orgAreaInfoList, int selPos, String startTime, String endTime) {
        Intent intent = new Intent(activity, SearchMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orgAreaInfoList", orgAreaInfoList);
        bundle.putInt("selPos", selPos);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public static void startWebActivity(Context context, String title, String url) {
        // The URL is logged under the tag URL before launching, so every page opened through this
        // method shows up in the log.
        LogUtil.log("URL", url);
        Intent intent = new Intent(context, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 使用系统拨打电话功能
     *
     * @param activity
     * @param phone
     */
    public static void callPhone(final Activity activity, final String phone) {
        // The permission helper is asked for the call permission and is also given
        // R.string.open_call_text as a resource id. The call is placed only from the callback and
        // only when the result is true. On refusal nothing happens and nothing is reported back to
        // the caller.
        PermissionHelper
                .requestCallPhonePermission(activity,
                        new PermissionCallback() {
                            @Override
                            public void onResult(boolean hasPermission) {
                                if (hasPermission) {
                                    dialPhone(activity, phone);
                                }
                            }
                        }, R.string.open_call_text);
    }

    /**
     * ACTION_CALL places the call without a dialer step and needs the CALL_PHONE permission, which
     * callPhone obtains first. Calling this directly without that permission makes startActivity
     * throw SecurityException. The number is simply prefixed with tel:, e.g. 12345 becomes
     * tel:12345.
     */
    public static void dialPhone(Activity activity, String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * 检查是否登录，没有的话跳登录界面
     *
     * @param context
     * @return
     */
    public static boolean checkLoggedIn(Context context) {
        // Login state is read from the application singleton on every call, so nothing is cached
        // here. When the result is false the login screen has already been started, and callers
        // simply skip their own launch.
        if (!TTApplication.getInstance().isLoggedIn()) {
            startLoginActivity(context);
            return false;
        }
        return true;
    }

    /**
     * @param context
     * @param reopenApp 是否需要重启程序
     */
    public static void startWelcomeActivity(Context context, boolean reopenApp) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("reopen_app", reopenApp);
        intent.putExtras(bundle);
        // setFlags replaces any other flags with FLAG_ACTIVITY_NEW_TASK alone, which lets this run
        // from a non-Activity Context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Starts the bootstrap screen with no extras and no flags, so the context is expected to be an
     * Activity.
     */
    public static void startBootstrapActivity(Context context) {
        context.startActivity(new Intent(context, BootstrapActivity.class));
    }

    public static void startGuideActivity(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    /**
     * The tips view is added to the list's parent, which must be a ViewGroup or the cast fails,
     * and it is sized to fill that parent. setEmptyView then makes ListView show the tips view and
     * hide itself while its adapter is empty, and swap back when items arrive. The view is
     * returned so the caller can configure it further.
     */
    public static NoDataTipsView attachNoDataTipsView(ListView listView) {
        NoDataTipsView view = new NoDataTipsView(listView.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) listView.getParent()).addView(view);
        listView.setEmptyView(view);
        return view;
    }

    /**
     * 根据数据源重设ListView模式
     *
     * @param listView
     * @param DEFAULT_PAGE_SIZE 列表数据长度
     */
    public static void setListMode(PullToRefreshListView listView, int DEFAULT_PAGE_SIZE) {
        // getRefreshableView exposes the inner ListView, whose adapter holds the loaded rows.
        ListView lv = listView.getRefreshableView();
        Adapter adapter = lv.getAdapter();
        // Once headers or footers are added, ListView wraps the adapter so its count includes
        // them. Both header and footer counts are subtracted to get the number of data items,
        // despite the name headerCount.
        int headerCount = lv.getHeaderViewsCount() + lv.getFooterViewsCount();
        // A data count that is a whole multiple of the page size means the last page came back
        // full, so more may exist and pull-up loading is enabled with BOTH; otherwise only pull
        // from start remains. With page size 10 and one header, count 21 gives 20 items, remainder
        // 0, so BOTH. Count 16 gives 15 items, remainder 5, so PULL_FROM_START. Zero items also
        // gives remainder 0 and thus BOTH, a null adapter gives PULL_FROM_START, and a page size
        // of 0 throws ArithmeticException.
        if (adapter != null && ((adapter.getCount() - headerCount) % DEFAULT_PAGE_SIZE == 0)) {
            listView.setMode(PullMode.BOTH);
        } else {
            listView.setMode(PullMode.PULL_FROM_START);
        }
    }

    /**
     * 根据数据源重设ListView模式
     *
     * @param listView
     * @param DEFAULT_PAGE_SIZE 列表数据长度
     */
    public static void setSwipeListMode(PullToRefreshSwipeListView listView, int DEFAULT_PAGE_SIZE) {
        // Applies the same page-size rule as setListMode to the swipe variant of the list.
        ListView lv = listView.getRefreshableView();
        Adapter adapter = lv.getAdapter();
        int headerCount = lv.getHeaderViewsCount() + lv.getFooterViewsCount();
        if (adapter != null && ((adapter.getCount() - headerCount) % DEFAULT_PAGE_SIZE == 0)) {
            listView.setMode(PullMode.BOTH);
        } else {
            listView.setMode(PullMode.PULL_FROM_START);
        }
    }

    /**
     * Coordinates are stored as doubles under the short keys sLat, sLon, eLat and eLon, with
     * isWalk alongside. Their ranges are not checked here.
     */
    public static void startGPSNavActivity(Context context, boolean isWalk, double startLat, double startLon, double endLat, double endLon) {
        Intent intent = new Intent(context, GPSNavActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isWalk", isWalk);
        bundle.putDouble("sLat", startLat);
        bundle.putDouble("sLon", startLon);
        bundle.putDouble("eLat", endLat);
        bundle.putDouble("eLon", endLon);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * This is login-gated and passes the same area list and selected index as the personal screen.
     */
    public static void startOrderListActivity(Context context, ArrayList<OrgAreaInfo> orgAreaInfoList, int selOrgAreaInfo) {
        if (checkLoggedIn(context)) {
            Intent intent = new Intent(context, OrderListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("orgAreaInfoList", orgAreaInfoList);
            bundle.putInt("selOrgAreaInfo", selOrgAreaInfo);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    public static void startOrderInfoActivity(Context context, ServiceOrder serviceOrder, ArrayList<OrgAreaInfo> orgAreaInfoList, int selOrgAreaInfo) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serviceOrder", serviceOrder);
        bundle.putSerializable("orgAreaInfoList", orgAreaInfoList);
        bundle.putInt("selOrgAreaInfo", selOrgAreaInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * selIndex picks an entry of serviceOrderList and selOrgAreaInfo picks one of orgAreaInfoList.
     * Neither index is range-checked here.
     */
    public static void startOrderExeListActivity(Activity activity, ArrayList<ServiceOrder> serviceOrderList, int selIndex, ArrayList<OrgAreaInfo> orgAreaInfoList, int selOrgAreaInfo) {
        Intent intent = new Intent(activity, OrderExeListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serviceOrderList", serviceOrderList);
        bundle.putInt("selIndex", selIndex);
        bundle.putSerializable("orgAreaInfoList", orgAreaInfoList);
        bundle.putInt("selOrgAreaInfo", selOrgAreaInfo);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * type is forwarded as given, and the PIN code screen opens without a login check.
     */
    public static void startPinCodeActivity(Context context, int type) {
        Intent intent = new Intent(context, PinCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startSetPinCodeActivity(Context context) {
        context.startActivity(new Intent(context, SetPinCodeActivity.class));
    }

    public static void startTravelBillActivity(Context context, ServiceOrder serviceOrder) {
        Intent intent = new Intent(context, TravelBillActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serviceOrder", serviceOrder);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转到支付界面
     *
     * @param context
     * @param travelBillInfo 订单信息
     * @param payType        支付类型
     * @param event
     * @param isSpecialLine
     */
    public static void startPayActivity(Context context, TravelBillInfo travelBillInfo, int payType, SelStationEvent event, String isSpecialLine) {
        Intent intent = new Intent(context, PayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("travelBillInfo", travelBillInfo);
        bundle.putInt("payType", payType);
        bundle.putSerializable("event", event);
        // As in startHomeMapActivity, any code other than "0" is stored as "100", and a null
        // isSpecialLine throws NullPointerException.
        if (isSpecialLine.equals("0")) {
            bundle.putString("isSpecialLine", "0");
        } else {
            bundle.putString("isSpecialLine", "100");
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startContractListActivity(Context context) {
        if (checkLoggedIn(context)) {
            context.startActivity(new Intent(context, ContractListActivity.class));
        }
    }

    /**
     * The contract detail opens without a login check, while the contract list launcher above has
     * one.
     */
    public static void startContractInfoActivity(Context context, ContractInfo contractInfo) {
        Intent intent = new Intent(context, ContractInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("contractInfo", contractInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startServiceProductListActivity(Context context) {
        if (checkLoggedIn(context)) {
            context.startActivity(new Intent(context, ServiceProductListActivity.class));
        }
    }

    public static void startServiceProductActivity(Context context, String serviceProductId, String isSpecialLine, SelStationEvent event) {
        Intent intent = new Intent(context, ServiceProductActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("serviceProductId", serviceProductId);
        // Uses the same two-way reduction as startPayActivity, so "101" reaches the product screen
        // as "100".
        if (isSpecialLine.equals("0")) {
            bundle.putString("isSpecialLine", "0");
        } else {
            bundle.putString("isSpecialLine", "100");
        }
        bundle.putSerializable("event", event);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity so the fade transition can be applied. pos is the selected index into
     * vehicleTypeInfoList.
     */
    public static void startVehicleTypeActivity(Activity activity, ArrayList<VehicleTypeInfo> vehicleTypeInfoList, int pos) {
        Intent intent = new Intent(activity, VehicleTypeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("vehicleTypeInfoList", vehicleTypeInfoList);
        bundle.putInt("pos", pos);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Only the score from UserInfo is forwarded, as the int extra count. info is dereferenced only
     * after the login check passes, so it must be non-null whenever the user is logged in.
     */
    public static void startIntegralActivity(Context context, UserInfo info) {
        if (checkLoggedIn(context)) {
            Intent intent = new Intent(context, IntegralActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("count", info.getScore());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    public static void startHelpActivity(Context context) {
        context.startActivity(new Intent(context, HelpActivity.class));
    }

    public static void startAboutActivity(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    public static void startMessageActivity(Context context) {
        if (checkLoggedIn(context)) {
            Intent intent = new Intent(context, MessageActivity.class);
            // setFlags leaves FLAG_ACTIVITY_NEW_TASK as the only flag, so this launcher also works
            // from non-Activity contexts, unlike most of the gated ones here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * resourceType and selPos are both ints. selPos is the selected index into orgAreaInfoList,
     * under the key name also used by the search and deposit launchers.
     */
    public static void startStationMapActivity(Context context, ServiceOrderForm serviceOrderForm, int resourceType, ArrayList<OrgAreaInfo> orgAreaInfoList, int selPos) {
        Intent intent = new Intent(context, StationMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serviceOrderForm", serviceOrderForm);
        bundle.putSerializable("orgAreaInfoList", orgAreaInfoList);
        bundle.putInt("resourceType", resourceType);
        bundle.putInt("selPos", selPos);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * contractId goes next to the reorder list under the key contractId.
     */
    public static void startDriveRouteActivity(Context context, ArrayList<ReOrderInfo> reOrderInfoList, String contractId) {
        Intent intent = new Intent(context, DriveRouteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("reOrderInfoList", reOrderInfoList);
        bundle.putString("contractId", contractId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startCarSelActivity(Context context, ServiceOrder serviceOrder, ArrayList<OrgAreaInfo> orgAreaInfoList, int selOrgAreaInfo) {
        Intent intent = new Intent(context, CarSelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serviceOrder", serviceOrder);
        bundle.putSerializable("orgAreaInfoList", orgAreaInfoList);
        bundle.putInt("selOrgAreaInfo", selOrgAreaInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Within the deposit group, only the payment launcher is login-gated. The list and refund
     * launchers below start their screens without the check.
     */
    public static void startPayDepositActivity(Context context, ArrayList<OrgAreaInfo> orgAreaInfoList, int selPos) {
        if (checkLoggedIn(context)) {
            Intent intent = new Intent(context, PayDepositActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("orgAreaInfoList", orgAreaInfoList);
            bundle.putInt("selPos", selPos);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    public static void startDepositListActivity(Context context, ArrayList<OrgAreaInfo> orgAreaInfoList, int selPos) {
        Intent intent = new Intent(context, DepositListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orgAreaInfoList", orgAreaInfoList);
        bundle.putInt("selPos", selPos);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * depositRule is passed as a plain string under a key of the same name.
     */
    public static void startProContentActivity(Context context, String depositRule) {
        Intent intent = new Intent(context, ProContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("depositRule", depositRule);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startRefundDepositActivity(Context context, ArrayList<OrgAreaInfo> orgAreaInfoList, int selPos) {
        Intent intent = new Intent(context, RefundDepositActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orgAreaInfoList", orgAreaInfoList);
        bundle.putInt("selPos", selPos);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * authType arrives here as a String, not as the UserAuthType object used by the auth
     * launchers.
     */
    public static void startCreditActivity(Context context, String authType, DepositSetting depositSetting) {
        if (checkLoggedIn(context)) {
            Intent intent = new Intent(context, CreditActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("authType", authType);
            bundle.putSerializable("depositSetting", depositSetting);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * operateType is sent along with the same order and area extras that startCarSelActivity and
     * startCarOptActivity send.
     */
    public static void startPhotoActivity(Context context, int operateType, ServiceOrder serviceOrder, ArrayList<OrgAreaInfo> orgAreaInfoList, int selOrgAreaInfo) {
        Intent intent = new Intent(context, PhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("operateType", operateType);
        bundle.putSerializable("serviceOrder", serviceOrder);
        bundle.putSerializable("orgAreaInfoList", orgAreaInfoList);
        bundle.putInt("selOrgAreaInfo", selOrgAreaInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
