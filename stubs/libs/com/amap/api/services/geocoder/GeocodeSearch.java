/*
 * Stand-in for the AMap search SDK's geocoder (com.amap.api.services): only the members this app
 * calls. The served SDK asks AMap's servers, which are not reachable here. This one answers every
 * place-name search, on the main thread, with code 1000 (success) and one match: the position set
 * by the app's string resources geo_latitude / geo_longitude, in the city that the place name
 * names ("湖南省-长沙市-岳麓区-…" or "广东省河源市东源县…": the first city, prefecture, league or
 * autonomous prefecture after an optional province), or in the query's city when it names none.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GeocodeSearch {
    /** AMap's success code. */
    private static final int CODE_SUCCESS = 1000;
    /** An optional province, then the city-level name; parts may be joined by '-' or not at all. */
    private static final Pattern CITY = Pattern.compile("^(?:[^-]*?(?:省|自治区)-?)?([^-]+?(?:市|自治州|地区|盟))");

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        Resources res = context.getResources();
        String pkg = context.getPackageName();
        double latitude = Double.parseDouble(res.getString(res.getIdentifier("geo_latitude", "string", pkg)));
        double longitude = Double.parseDouble(res.getString(res.getIdentifier("geo_longitude", "string", pkg)));
        List<GeocodeAddress> addresses = new ArrayList<>();
        String name = query.getLocationName();
        Matcher city = CITY.matcher(name == null ? "" : name);
        addresses.add(new GeocodeAddress(new LatLonPoint(latitude, longitude), city.find() ? city.group(1) : query.getCity()));
        final GeocodeResult result = new GeocodeResult(addresses);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(result, CODE_SUCCESS);
                }
            }
        });
    }
}
