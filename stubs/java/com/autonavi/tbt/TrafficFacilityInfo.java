// Stand-in for the AMap navigation SDK's com.autonavi.tbt.TrafficFacilityInfo: a traffic-facility report passed to AMapNaviListener; the app reads nothing from it.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
