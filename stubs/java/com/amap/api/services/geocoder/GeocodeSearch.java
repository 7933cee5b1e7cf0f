// Stand-in for the AMap search SDK's GeocodeSearch: hands address and reverse lookups to the platform Geocoder and delivers the answer on the main thread (code 1000 on success).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    // Any code other than 1000 is a failure to the callers; this one stands for "lookup service unreachable".
    static final int ERROR_CODE = 1804;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                List<GeocodeAddress> found = new ArrayList<GeocodeAddress>();
                try {
                    // Only the place name is looked up, capped at ten results; the query's city is
                    // ignored here, whereas the SDK restricts the search to that city.
                    List<Address> addresses = new Geocoder(context).getFromLocationName(query.locationName, 10);
                    if (addresses != null) {
                        for (Address a : addresses) {
                            found.add(new GeocodeAddress(new LatLonPoint(a.getLatitude(), a.getLongitude())));
                        }
                    }
                } catch (Exception e) {
                    listener.onGeocodeSearched(null, ERROR_CODE);
                    return;
                }
                listener.onGeocodeSearched(new GeocodeResult(found), 1000);
            }
        });
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                List<Address> addresses;
                try {
                    // The query's radius and coordinate type are ignored here, unlike the SDK,
                    // which looks for places within that radius of the point.
                    addresses = new Geocoder(context).getFromLocation(query.point.getLatitude(), query.point.getLongitude(), 10);
                } catch (Exception e) {
                    listener.onRegeocodeSearched(null, ERROR_CODE);
                    return;
                }
                String formatAddress = null;
                List<PoiItem> pois = new ArrayList<PoiItem>();
                if (addresses != null) {
                    for (Address a : addresses) {
                        String line = addressText(a);
                        if (formatAddress == null) {
                            formatAddress = line;
                        }
                        pois.add(new PoiItem("", new LatLonPoint(a.getLatitude(), a.getLongitude()), a.getFeatureName(), line));
                    }
                }
                listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(formatAddress, pois)), 1000);
            }
        });
    }

    static String addressText(Address a) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
            sb.append(a.getAddressLine(i));
        }
        return sb.length() > 0 ? sb.toString() : a.getFeatureName();
    }
}
