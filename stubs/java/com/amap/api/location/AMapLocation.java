// Stand-in for the AMap SDK's AMapLocation: a platform fix plus the error code and the city it lies in.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /**
     * Stays 0, AMap's success code, in this stub.
     */
    int errorCode;
    String city = "";
    String cityCode = "";

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }
}
