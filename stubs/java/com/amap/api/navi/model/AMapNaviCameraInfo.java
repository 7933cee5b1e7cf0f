// Stand-in for the AMap navigation SDK's AMapNaviCameraInfo: a navigation report passed to AMapNaviListener; the app reads nothing from it.
package com.amap.api.navi.model;

public class AMapNaviCameraInfo {
}
