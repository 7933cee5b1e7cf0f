/*
 * Computes straight-line distances from the user's position to stations with AMapUtils, then
 * either sorts a station list by that distance or renders it as a metre or kilometre string. The
 * position comes from the location stored in TTApplication, or from the AppConstants default
 * coordinates when none is stored. The sort methods write each distance back into its Station
 * first, because the comparator reads only that stored value. The display methods use the metre
 * format below 1000 and the kilometre format, with the value divided by 1000, otherwise.
 */
package cn.com.talnobex.evcharge;

import android.content.Context;
import android.widget.TextView;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.network.response.entity.Station;
import cn.com.talnobex.evcharge.util.AppConstants;
import cn.com.talnobex.evcharge.util.CommonUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StationDistanceSorter {
    /**
     * Any exception during the distance pass is swallowed, so stations after the failing one keep
     * their previously stored distance, and the list is still sorted on whatever values are
     * stored.
     */
    public static void sortByDistance(List<Station> stationList) {
        try {
            LatLng currentLocation;
            if (TTApplication.getInstance().getLocation() != null) {
                currentLocation = new LatLng(TTApplication.getInstance().getLocation().getLatitude(),
                        TTApplication.getInstance().getLocation().getLongitude());
            } else {
                currentLocation = new LatLng(AppConstants.DEFAULT_LATITUDE, AppConstants.DEFAULT_LONGITUDE);
            }

            for (Station station : stationList) {
                // calculateLineDistance returns metres, which is why the display methods below
                // compare against 1000.
                float distance = AMapUtils.calculateLineDistance(currentLocation, new LatLng(station.getLat(), station.getLon()));
                station.setDistance(distance);
            }
        } catch (Exception e) {
        }

        // 按距离重新排序
        Collections.sort(stationList, new StationDistanceComparator());
    }

    /**
     * Same as the one-argument version, but measures from the caller's position instead of the
     * application's stored location.
     */
    public static void sortByDistance(List<Station> stationList, LatLng currentLocation) {
        try {
            for (Station station : stationList) {
                float distance = AMapUtils.calculateLineDistance(currentLocation, new LatLng(station.getLat(), station.getLon()));
                station.setDistance(distance);
            }
        } catch (Exception e) {
        }

        // 按距离重新排序
        Collections.sort(stationList, new StationDistanceComparator());
    }


    /**
     * distance stays 0 when the lookup throws, and a zero distance leaves the TextView's existing
     * text untouched.
     */
    public static void showDistance(Context context, Station station, TextView textView) {
        float distance = 0f;

        try {
            LatLng currentLocation;
            if (TTApplication.getInstance().getLocation() != null) {
                currentLocation = new LatLng(TTApplication.getInstance().getLocation().getLatitude(),
                        TTApplication.getInstance().getLocation().getLongitude());
            } else {
                currentLocation = new LatLng(AppConstants.DEFAULT_LATITUDE, AppConstants.DEFAULT_LONGITUDE);
            }

            distance = AMapUtils.calculateLineDistance(currentLocation, new LatLng(station.getLat(), station.getLon()));
        } catch (Exception ignore) {

        }

        String formatter = context.getString(R.string.kilometre2_text);
        String distanceTxt;
        // Example: 850.7 is truncated to "850" and uses the metre format; 1530 is divided to 1.53
        // and then passed to CommonUtils.formatDecimal with the kilometre format.
        if (distance < 1000) {
            formatter = context.getString(R.string.metre2_text);
            distanceTxt = String.valueOf((int) distance);
        } else {
            distance = distance / 1000;
            distanceTxt = CommonUtils.formatDecimal(distance);
        }

        if (distance > 0) {
            textView.setText(CommonUtils.formatDisplay(String.format(formatter, distanceTxt)));
        }
    }

    public static void showDistanceWithDefaultUnits(Context context, Station station, TextView textView) {
        showDistanceWithUnits(context, station, textView, R.string.kilometre_text, R.string.metre_text);
    }

    /**
     * 根据指定的格式显示距离
     *
     * @param kmFormatter 不小于1000时格式化文本(如: 1.5 km)
     * @param mFormatter  小于1000时格式化文本(如: 999 m)
     */
    public static void showDistanceWithUnits(Context context, Station station, TextView textView,
                                             int kmFormatter, int mFormatter) {
        textView.setText(formatDistance(context, station, kmFormatter, mFormatter));
    }


    /**
     * Unlike showDistance, this always returns a string, so a failed lookup yields the metre
     * format filled with "0".
     */
    public static String formatDistance(Context context, Station station, int kmFormatter, int mFormatter) {
        float distance = 0f;

        try {
            LatLng currentLocation;
            if (TTApplication.getInstance().getLocation() != null) {
                currentLocation = new LatLng(TTApplication.getInstance().getLocation().getLatitude(),
                        TTApplication.getInstance().getLocation().getLongitude());
            } else {
                currentLocation = new LatLng(AppConstants.DEFAULT_LATITUDE, AppConstants.DEFAULT_LONGITUDE);
            }

            distance = AMapUtils.calculateLineDistance(currentLocation, new LatLng(station.getLat(), station.getLon()));
        } catch (Exception ignore) {

        }

        String formatter = context.getString(kmFormatter);
        String distanceTxt;
        if (distance < 1000) {
            formatter = context.getString(mFormatter);
            distanceTxt = String.valueOf((int) distance);
        } else {
            distance = distance / 1000;
            distanceTxt = CommonUtils.formatDecimal(distance);
        }

        return CommonUtils.formatDisplay(String.format(formatter, distanceTxt));
    }

    /**
     * Raw Comparator ordering by stored distance, ascending; on equal distances it falls back to
     * the stationId comparison, so ties still get a defined order.
     */
    static class StationDistanceComparator implements Comparator {
        @Override
        public int compare(Object object1, Object object2) {
            Station s1 = (Station) object1;
            Station s2 = (Station) object2;

            return s1.getDistance() > s2.getDistance()
                    ? 1 : (s1.getDistance() < s2.getDistance()
                    ? -1 : s1.getStationId().compareTo(s2.getStationId()));
        }
    }
}
