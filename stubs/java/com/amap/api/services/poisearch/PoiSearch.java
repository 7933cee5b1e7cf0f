// Stand-in for the AMap search SDK's PoiSearch: hands the keyword to the platform Geocoder and delivers one page of places on the main thread (code 1000 on success).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String query;
        final String category;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Context context;
    private final Query query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                // Only the keyword is looked up; the query's category and city are ignored here,
                // whereas the SDK filters places by them.
                final int page = Math.max(1, query.pageNum);
                List<Address> addresses;
                try {
                    if (Build.VERSION.SDK_INT >= 33) {
                        // From API 33 the blocking lookup waits on a geocoding service (15 s where none
                        // answers); the listener form answers without blocking the main thread.
                        new Geocoder(context).getFromLocationName(query.query, page * query.pageSize, new Geocoder.GeocodeListener() {
                            public void onGeocode(final List<Address> found) {
                                handler.post(() -> deliver(found, page));
                            }

                            public void onError(String message) {
                                handler.post(() -> listener.onPoiSearched(null, 1804));
                            }
                        });
                        return;
                    }
                    addresses = new Geocoder(context).getFromLocationName(query.query, page * query.pageSize);
                } catch (Exception e) {
                    listener.onPoiSearched(null, 1804);
                    return;
                }
                deliver(addresses, page);
            }
        });
    }

    private void deliver(List<Address> addresses, int page) {
        ArrayList<PoiItem> pois = new ArrayList<PoiItem>();
        if (addresses != null) {
            for (int i = (page - 1) * query.pageSize; i < addresses.size(); i++) {
                Address a = addresses.get(i);
                pois.add(new PoiItem("", new LatLonPoint(a.getLatitude(), a.getLongitude()),
                        a.getFeatureName(), addressText(a)));
            }
        }
        listener.onPoiSearched(new PoiResult(pois), 1000);
    }

    private static String addressText(Address a) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
            sb.append(a.getAddressLine(i));
        }
        return sb.length() > 0 ? sb.toString() : a.getFeatureName();
    }
}
