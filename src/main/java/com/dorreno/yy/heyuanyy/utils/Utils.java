package com.dorreno.yy.heyuanyy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dorreno.yy.heyuanyy.base.BaseApplication;
import com.dorreno.yy.heyuanyy.view.dialog.DialogMapSelecter;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

/**
 * Small helpers shared by the screens.
 */
public class Utils {

    /**
     * 判断字符串是否为空. null, "" and the text "null" (what ""+null gives) all count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }

    /**
     * Text for a view: "" for an empty value (see isEmpty), the value otherwise.
     */
    public static String strEmptyHandle(String str) {
        return isEmpty(str) ? "" : str;
    }

    /**
     * True when big >= small as decimal amounts; false when either is empty or not a number.
     */
    public static boolean comparaTiveSize(String big, String small) {
        if (isEmpty(big) || isEmpty(small)) {
            return false;
        }
        try {
            return new BigDecimal(big.trim()).compareTo(new BigDecimal(small.trim())) >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * New id made of digits only: current milliseconds followed by four random digits.
     */
    public static String randomId() {
        return System.currentTimeMillis() + String.format("%04d", new Random().nextInt(10000));
    }

    /**
     * Whether an app with this package name is installed.
     */
    public static boolean isPackageInstalled(String packageName) {
        try {
            BaseApplication.appContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void phoneClick(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Geocodes the address and offers the route in an installed map app (DialogMapSelecter).
     */
    public static void addressMap(final String address, final Activity activity) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(activity);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                if (i == 1000 && geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                        && geocodeResult.getGeocodeAddressList().size() > 0) {
                    GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                    double latitude = geocodeAddress.getLatLonPoint().getLatitude();
                    double longitude = geocodeAddress.getLatLonPoint().getLongitude();
                    new DialogMapSelecter(activity, "" + latitude, "" + longitude, address).show();
                } else {
                    Toast.makeText(activity, "地名出错", Toast.LENGTH_SHORT).show();
                }
            }
        });
        geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(address.trim(), "29"));
    }

    /**
     * Hides the soft keyboard of the focused view, if any.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Downloads an image; null on any failure. Blocking: call it off the main thread.
     */
    public static Bitmap getBitmap(String url) {
        if (isEmpty(url)) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream is = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * First frame of a local video; null when the file cannot be read.
     */
    public static Bitmap getVideoThumb(Context context, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Deletes one file; false if it is not a file or could not be deleted.
     */
    public static boolean deleteSingleFile(String filePath) {
        if (isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.isFile() && file.delete();
    }
}
