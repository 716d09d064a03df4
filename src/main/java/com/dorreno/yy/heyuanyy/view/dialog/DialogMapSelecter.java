/*
 * Shows a dialog that opens navigation to one destination in one of two external map apps. Each
 * app's row is shown only if that app's package is installed. onCreate first runs GCJ2BD to derive
 * bdLat and bdlng from the constructor's latitude and longitude, then binds the close text and the
 * two rows. The first row's intent carries the derived coordinates plus the address as name; the
 * second carries only the address text, so the coordinates matter only to the first.
 */
package com.dorreno.yy.heyuanyy.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.Utils;

public class DialogMapSelecter extends Dialog {
    private LinearLayout llbaidu,llgaode;

    private String longitude, latitude, address;
    /**
     * Filled by GCJ2BD in onCreate and read only by the first map row's intent.
     */
    private String bdlng, bdLat;
    public DialogMapSelecter(@NonNull Context context , String latitude, String longitude,  String address) {
        super(context, R.style.CustomProgressDialog);
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_map_selecter);
        // Runs before any listener can fire, so bdLat and bdlng are set when the first row builds
        // its URI. A non-numeric or null coordinate string makes parseDouble throw here and stops
        // onCreate.
        GCJ2BD();

        findViewById(R.id.tv_close).setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }

            @Override
            protected void onFastClick() {

            }
        });
        llbaidu = findViewById(R.id.ll_baidu);
        llgaode = findViewById(R.id.ll_gaode);
        // Each row is set to GONE when its package is missing, so its listener cannot be reached.
        if(Utils.isPackageInstalled("com.baidu.BaiduMap")){
            llbaidu.setVisibility(View.VISIBLE);
        }else {
            llbaidu.setVisibility(View.GONE);
        }
        if(Utils.isPackageInstalled("com.autonavi.minimap")){
            llgaode.setVisibility(View.VISIBLE);
        }else {
            llgaode.setVisibility(View.GONE);
        }
        llbaidu.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {

                Intent intent = new Intent();
                intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + bdLat + "," + bdlng + "|name:" + address + "&mode=driving&src="));
                getContext().startActivity(intent);
                dismiss();
            }

            @Override
            protected void onFastClick() {

            }
        });
        llgaode.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Only the address goes into this URI; the dev and t parameters are fixed at 0.
                StringBuffer stringBuffer = new StringBuffer("androidamap://route?sourceApplication=").append("amap");
                stringBuffer.append("&dname=").append(address)
                        .append("&dev=").append(0)
                        .append("&t=").append(0);

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
                getContext().startActivity(intent);
                dismiss();
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    /**
     * Turns the point into polar form (radius z, angle theta), adds a sine term of latitude to z
     * and a cosine term of longitude to theta, converts back and adds fixed offsets. Example:
     * longitude "0" and latitude "0" give z = 0 and theta = 0.000003, so bdlng = "0.0065" and
     * bdLat = "0.006".
     */
    public void GCJ2BD() {
        double x = Double.parseDouble(longitude);
        double y = Double.parseDouble(latitude);
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(Math.PI * 3000.0 / 180.0 * y);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(Math.PI * 3000.0 / 180.0 * x);
        double tempLon = z * Math.cos(theta) + 0.0065;
        double tempLat = z * Math.sin(theta) + 0.006;
        bdLat = "" + tempLat;
        bdlng = "" + tempLon;
    }

}
