/*
 * Runs turn-by-turn navigation with the AMap navigation SDK between a start point and an end point
 * passed in the intent. onCreate shows a loading indicator, attaches this screen and the voice
 * helper as navigation listeners, forwards lifecycle calls to the navigation view and stores the
 * two points. The SDK then drives the flow through callbacks: onInitNaviSuccess requests a walking
 * or driving route, and onCalculateRouteSuccess starts guidance. Init failure, route failure or
 * the cancel button leave through exitNavi. onNaviViewLoaded hides the loading indicator, and
 * onDestroy stops and destroys the navigator and the voice helper.
 */
package cn.com.talnobex.evcar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.LogUtil;
import cn.com.talnobex.evcharge.util.NaviErrorUtil;
import cn.com.talnobex.evcharge.util.NaviVoiceHelper;
import cn.com.talnobex.evcharge.util.ToastUtil;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义导航页面
 */
public class GPSNavActivity extends BaseIIActivity implements AMapNaviListener, AMapNaviViewListener {

    private static final String TAG = GPSNavActivity.class.getSimpleName();
    //导航View
    public AMapNaviView naviView;
    //导航对象(单例)
    public AMapNavi aMapNavi;
    //途经点
    public List<NaviLatLng> waypoints;
    /**
     * Each list holds one point, filled in onCreate only when the intent carries extras; the route
     * calls read element 0.
     */
    public ArrayList<NaviLatLng> startPoints = new ArrayList<>();
    public ArrayList<NaviLatLng> endPoints = new ArrayList<>();
    private NaviVoiceHelper naviVoiceHelper;
    //是否模拟导航
    private boolean emulatorMode = false;
    /**
     * The default true applies only when the intent has no extras; with extras, a missing "isWalk"
     * key reads as false and a driving route is used.
     */
    private boolean walkMode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elinknavi);

        LoadingUtil.show(this);

        // The voice helper is also added as a navigation listener below, so it receives the same
        // callbacks as this screen.
        naviVoiceHelper = NaviVoiceHelper.getInstance(getApplicationContext());
        naviVoiceHelper.init();

        aMapNavi = AMapNavi.getInstance(getApplicationContext());
        // Registers for init, route and guidance callbacks; routing begins in onInitNaviSuccess.
        aMapNavi.addAMapNaviListener(this);
        aMapNavi.addAMapNaviListener(naviVoiceHelper);

        naviView = (AMapNaviView) findViewById(R.id.navi_view);
        // The navigation view needs the activity's lifecycle calls forwarded; onResume, onPause
        // and onDestroy below do the same.
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);


        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle _ext = intent.getExtras();
            walkMode = _ext.getBoolean("isWalk");
            // Missing coordinates default to 0.0, so a point at latitude 0 and longitude 0 is used
            // rather than an error.
            double sLat = _ext.getDouble("sLat", 0.0),
                    sLon = _ext.getDouble("sLon", 0.0),
                    eLat = _ext.getDouble("eLat", 0.0),
                    eLon = _ext.getDouble("eLon", 0.0);

            NaviLatLng start_point = new NaviLatLng(sLat, sLon);
            NaviLatLng end_point = new NaviLatLng(eLat, eLon);

            startPoints.clear();
            startPoints.add(start_point);
            endPoints.clear();
            endPoints.add(end_point);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (naviView != null) {
            naviView.onResume();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (naviView != null) {
            naviView.onPause();
        }

        if (naviVoiceHelper != null) {
            naviVoiceHelper.pause();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (naviView != null) {
            naviView.onDestroy();
        }

        // aMapNavi comes from AMapNavi.getInstance, so this stops and destroys that shared
        // instance.
        if (aMapNavi != null) {
            aMapNavi.stopNavi();
            aMapNavi.destroy();
        }

        if (naviVoiceHelper != null) {
            naviVoiceHelper.destroy();
        }
    }

    @Override
    public void onClickEffective(View v) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initInjector(AppComponent appComponent) {

    }

    /**
     * Common exit for failures and cancel. The loading indicator is dismissed here because
     * onNaviViewLoaded may not have run yet.
     */
    private void exitNavi() {
        LoadingUtil.dismiss();

        finish();
    }

    @Override
    public void onInitNaviFailure() {
        // Initialisation failure closes the screen without trying to route.
        LogUtil.debug(TAG, "\u521d\u59cb\u5316\u5bfc\u822a\u5931\u8d25\uff01");
        exitNavi();
    }

    @Override
    public void onInitNaviSuccess() {
        // Walking uses only the first start point and the first end point; driving passes the full
        // lists plus waypoints.
        if (walkMode) {
            aMapNavi.calculateWalkRoute(startPoints.get(0), endPoints.get(0));
        } else {
            // 初始化成功
            int strategy = 0;
            // strategy stays 0 if strategyConvert throws, and that 0 is then passed to
            // calculateDriveRoute.
            try {
                strategy = aMapNavi.strategyConvert(true, false, false, false, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //算路成功后，会发生onCalculateRouteSuccess(int[] ids) 在这个回调里开启导航
            aMapNavi.calculateDriveRoute(startPoints, endPoints, waypoints, strategy);
        }
    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        //当前位置回调
    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    /**
     * 算路失败回调
     */
    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        //路线计算失败
        LogUtil.error(TAG, "onCalculateRouteFailure***********");
        // The toast depends on connectivity: a route error message when the network is up, a
        // disconnected message otherwise. The error code and NaviErrorUtil's message for it are
        // then logged before leaving.
        if (TTApplication.getInstance().isNetworkAvailable()) {//有网络
            ToastUtil.show(getString(R.string.drive_route_cal_err_text));
        } else {
            ToastUtil.show(getString(R.string.network_disconnect_text));
        }
        LogUtil.info("dm", "--------------------------------------------");
        LogUtil.error("dm", "\u8def\u7ebf\u8ba1\u7b97\u5931\u8d25\uff1a\u9519\u8bef\u7801=" + errorInfo + ",Error Message= " + NaviErrorUtil.getErrorMessage(errorInfo));
        LogUtil.error("dm", "\u9519\u8bef\u7801\u8be6\u7ec6\u94fe\u63a5\u89c1\uff1ahttp://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/");
        LogUtil.info("dm", "--------------------------------------------");

        exitNavi();
    }

    @Override
    public void onReCalculateRouteForYaw() {
        //偏航后会重新算路，回调此方法
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        //拥堵后会重新算路，回调此方法
    }

    @Override
    public void onArrivedWayPoint(int i) {
        //途经点到达回调
    }

    @Override
    public void onGpsOpenStatus(boolean b) {
        //GPS开关状态回调

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {
        //导航过程动态信息回调



    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
        //摄像头信息更新
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
        //服务区信息更新
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void hideLaneInfo() {

    }

    /**
     * Called once a route is ready, and guidance starts here: GPS mode unless emulatorMode is set,
     * in which case the route is replayed at speed 80.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        //路线计算成功回调

        //算路成功后，在这个回调里开启导航
        if (emulatorMode) {
            aMapNavi.setEmulatorNaviSpeed(80);
            aMapNavi.startNavi(AMapNavi.EmulatorNaviMode);
        } else {
            aMapNavi.startNavi(AMapNavi.GPSNaviMode);
        }

    }

    /**
     * 平行路通知
     */
    @Override
    public void notifyParallelRoad(int i) {
        // Values 0, 1 and 2 each log a different debug message; any other value is ignored.
        if (i == 0) {
            LogUtil.debug(TAG, "\u5f53\u524d\u5728\u4e3b\u8f85\u8def\u8fc7\u6e21");
        } else if (i == 1) {
            LogUtil.debug(TAG, "\u5f53\u524d\u5728\u4e3b\u8def");
        } else if (i == 2) {
            LogUtil.debug(TAG, "\u5f53\u524d\u5728\u8f85\u8def");
        }
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
        //交通设施信息的更新回调
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {
        //交通设施信息的更新回调
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    /**
     * 播放提示音回调
     */
    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onNaviSetting() {

    }

    /**
     * 导航界面点击退出按钮
     */
    @Override
    public void onNaviCancel() {
        // Cancel from the navigation view closes the screen through the same path as failures.
        exitNavi();
    }

    /**
     * 导航界面点击返回按钮
     */
    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    /**
     * 导航界面回调地图状态
     */
    @Override
    public void onNaviMapMode(int i) {

    }

    /**
     * 转弯view的点击回调
     */
    @Override
    public void onNaviTurnClick() {

    }

    /**
     * 查看下一条道路
     */
    @Override
    public void onNextRoadClick() {

    }

    /**
     * 查看全览按钮点击
     */
    @Override
    public void onScanViewButtonClick() {

    }

    /**
     * 导航界面锁地图状态 回调
     */
    @Override
    public void onLockMap(boolean isLock) {

    }

    /**
     * 导航页面加载成功
     */
    @Override
    public void onNaviViewLoaded() {
        // On success, this is where the loading indicator shown in onCreate is hidden; failures
        // hide it in exitNavi instead.
        LoadingUtil.dismiss();

        LogUtil.debug(TAG, "\u5bfc\u822a\u9875\u9762\u52a0\u8f7d\u6210\u529f");


    }
}
