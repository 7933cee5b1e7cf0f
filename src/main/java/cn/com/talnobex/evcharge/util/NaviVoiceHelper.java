/*
 * Lazily created singleton that feeds navigation guidance text to the platform text-to-speech
 * engine. getInstance() creates it and init() starts the engine, whose setup finishes
 * asynchronously and flips the ready flag. Until then, and after a failed setup, speak() silently
 * drops texts. The navigation SDK calls the two onGetNavigationText callbacks, which queue each
 * text. pause() stops speech without releasing the engine, while destroy() releases it and clears
 * the singleton. The next use after destroy() then needs getInstance() and init() again.
 */
package cn.com.talnobex.evcharge.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.amap.api.navi.AMapNaviListener;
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
import com.autonavi.tbt.TrafficFacilityInfo;

/**
 * Speaks the navigation's guidance texts with the platform text-to-speech engine. Registered as
 * a navigation listener; only the text callbacks matter to it.
 */
public class NaviVoiceHelper implements AMapNaviListener {

    /**
     * Set on the first getInstance call; later calls reuse it and ignore their context argument.
     */
    private static NaviVoiceHelper instance;

    private final Context context;
    private TextToSpeech tts;
    private boolean ready;

    private NaviVoiceHelper(Context context) {
        // Only the application context is kept, so the singleton never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    public static NaviVoiceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NaviVoiceHelper(context);
        }
        return instance;
    }

    /**
     * Repeated calls do nothing while an engine exists. ready stays false until onInit reports
     * success.
     */
    public void init() {
        if (tts == null) {
            tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    ready = status == TextToSpeech.SUCCESS;
                }
            });
        }
    }

    private void speak(String text) {
        if (tts != null && ready && text != null) {
            // QUEUE_ADD places each text after the ones still being spoken, instead of cutting
            // them off.
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        }
    }

    /**
     * Stops what is being spoken; later texts are spoken again.
     */
    public void pause() {
        if (tts != null) {
            // stop() drops the current and queued utterances. The engine stays ready, so later
            // texts are spoken again.
            tts.stop();
        }
    }

    public void destroy() {
        if (tts != null) {
            tts.stop();
            // shutdown() releases the engine. The field is nulled so speak() and pause() skip it
            // afterward.
            tts.shutdown();
            tts = null;
        }
        ready = false;
        // Cleared so that the next getInstance() builds a new helper, which needs init() again.
        instance = null;
    }

    @Override
    public void onGetNavigationText(int type, String text) {
        speak(text);
    }

    @Override
    public void onGetNavigationText(String text) {
        speak(text);
    }

    /**
     * The remaining navigation callbacks are left empty on purpose; only the text callbacks above
     * act.
     */
    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onArrivedWayPoint(int wayId) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] infos) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] infos) {
    }

    @Override
    public void showCross(AMapNaviCross cross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
    }

    @Override
    public void notifyParallelRoad(int parallelRoadType) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos) {
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo info) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat stat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo info) {
    }

    @Override
    public void onPlayRing(int type) {
    }
}
