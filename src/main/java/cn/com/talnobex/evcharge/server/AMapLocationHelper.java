/*
 * Wraps an AMap location client set for continuous, high-accuracy, GPS-first updates every 10
 * seconds. The constructor creates the client and its option. Callers then register a listener,
 * start and stop updates, and finally destroy the client. start, stop and destroy share one lock,
 * and the started flag turns repeated start or stop calls into no-ops. After destroy the client is
 * null, so start and stop do nothing, while listener registration must happen before destroy
 * because it uses the client without a null check.
 */
package cn.com.talnobex.evcharge.server;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德地图定位助手类
 *
 */
public class AMapLocationHelper {

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption;
    private Object lock = new Object();
    /**
     * Records whether startLocation was called, so only the first of repeated start or stop calls
     * reaches the client.
     */
    private boolean started = false;

    public AMapLocationHelper(Context context) {
        synchronized (lock) {
            if (null == locationClient) {
                locationClient = new AMapLocationClient(context);
                //初始化定位参数
                locationOption = createDefaultOption();
                //设置定位参数
                locationClient.setLocationOption(locationOption);
            }
        }
    }

    /**
     * 注册定位事件监听器
     */
    public boolean registerListener(AMapLocationListener listener) {
        // A null listener returns false and leaves any previously set listener in place.
        if (listener != null) {
            locationClient.setLocationListener(listener);
            return true;
        }

        return false;
    }

    /**
     * 解除定位事件监听器
     */
    public void unregisterListener(AMapLocationListener listener) {
        if (listener != null) {
            locationClient.unRegisterLocationListener(listener);
        }
    }

    /**
     * 默认定位参数(启用Hight和Gps优先)
     */
    public AMapLocationClientOption createDefaultOption() {
        // Builds the option only once; later calls return the same instance until destroy clears
        // it.
        if (null == locationOption) {
            locationOption = new AMapLocationClientOption();
            AMapLocationClientOption.AMapLocationMode mode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
            locationOption.setLocationMode(mode);
            //设置是否gps优先
            locationOption.setGpsFirst(true);
            //设置网络请求超时时间
            locationOption.setHttpTimeOut(30000);
            //设置定位间隔，单位毫秒
            locationOption.setInterval(10000);
            //设置是否只定位一次
            locationOption.setOnceLocation(false);
            locationOption.setSensorEnable(true);
            locationOption.setWifiScan(true);
            //设置是否开启定位缓存
            locationOption.setLocationCacheEnable(true);
        }

        return locationOption;
    }

    /**
     * 开始定位
     */
    public void start() {
        synchronized (lock) {
            if (null != locationClient && !started) {
                locationClient.startLocation();
                started = true;
            }
        }
    }

    /**
     * 停止定位
     */
    public void stop() {
        synchronized (lock) {
            if (null != locationClient && started) {
                locationClient.stopLocation();
                started = false;
            }
        }
    }

    /**
     * 销毁定位客户端
     */
    public void destroy() {
        synchronized (lock) {
            if (null != locationClient) {
                locationClient.onDestroy();
                locationClient = null;
                locationOption = null;
            }
        }
    }
}
