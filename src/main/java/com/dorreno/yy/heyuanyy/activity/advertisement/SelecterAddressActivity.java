/*
 * Lets the user choose an address and hands it back to the caller with setResult, as ADDRESS,
 * LATITUDE, LONGITUDE and CITY extras. On start it shows the address passed in, starts AMap
 * high-accuracy positioning and loads the user's saved addresses from the server into a list.
 * Three paths end the screen: tapping the current-location text returns the last fix, tapping a
 * saved address first geocodes its text and returns the first match, and adding an address through
 * the dialog saves it and reloads the list. The location callback, the geocode callback and the
 * click handlers share the latitude, longitude and city fields.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.adapter.ShopAddressAdapter;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.base.BaseApplication;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.MyAddressBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.interfaces.EditAddressInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.view.dialog.DialogEditMyAddress;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SelecterAddressActivity extends BaseActivity implements AMapLocationListener, EditAddressInterfaces, DialogReturnInterfaces {
    /**
     * Key for the incoming address extra, and reused with the other three keys below for the
     * result Intent.
     */
    public static final String ADDRESS = "ADDRESS";
    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";
    public static final String CITY = "CITY";
    private String address;
    /**
     * Starts as empty text, so a result sent before any fix or geocode sets it carries an empty
     * CITY rather than null.
     */
    private String city = "";
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R.id.titlebar_tv_right)
    TextView titlebarTvRight;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_refresh_address)
    TextView tvRefreshAddress;
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Built from doubles in onLocationChanged and left null until the first successful fix, so
     * tapping tvAddress before that returns null coordinates.
     */
    private String latitude, longitude;
    /**
     * Backing list owned by this activity and shared with ShopAddressAdapter; initHttp replaces
     * its contents in place, and item click positions index into it.
     */
    private ArrayList<MyAddressBean.ResultBean> list = new ArrayList<>();
    private ShopAddressAdapter addressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selecter_address);
        ButterKnife.bind(this);
        new TitleBuilder(mAc)
                .setTitleText("选择地址")
                .setLeftImage(R.drawable.ic_go_back).setLeftOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }

            @Override
            protected void onFastClick() {

            }
        });
        // The passed-in address is shown until a successful fix replaces it with a POI name; a
        // missing extra shows the text "null".
        address = getIntent().getStringExtra(ADDRESS);
        tvAddress.setText("" + address);
        addressAdapter = new ShopAddressAdapter(list);
        recycler.setLayoutManager(new LinearLayoutManager(mAc));
        recycler.setAdapter(addressAdapter);
        // The adapter is attached before initClick registers its item listener on it, and the
        // server list may arrive after the first location fix.
        initLocation();
        initClick();
        initHttp();
    }

    /**
     * With a 2000 ms interval the client keeps delivering fixes every two seconds until
     * onLocationChanged stops it after the first successful one.
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(BaseApplication.appContext);
        mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    private void initClick() {
        tvRefreshAddress.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Starting the client again yields a new fix, which rewrites the coordinates, city
                // and tvAddress and then stops the client once more.
                mLocationClient.startLocation();
            }

            @Override
            protected void onFastClick() {

            }
        });
        tvAddress.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Returns whatever tvAddress shows now, which may be the passed-in address, a POI
                // name or the failure text, together with the coordinates of the last successful
                // fix.
                Intent intent = new Intent();
                intent.putExtra(LATITUDE, latitude);
                intent.putExtra(LONGITUDE, longitude);
                intent.putExtra(ADDRESS, tvAddress.getText().toString());
                intent.putExtra(CITY, city);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            protected void onFastClick() {

            }
        });
        tvAdd.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Opens the address editor with empty fields and this activity as its callback, so
                // a save comes back through returnAddress.
                DialogEditMyAddress dialogEditMyAddress = new DialogEditMyAddress(mAc, SelecterAddressActivity.this, "", "", "",
                        SelecterAddressActivity.this, "", "0");
                dialogEditMyAddress.show();
            }

            @Override
            protected void onFastClick() {

            }
        });
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the list shared with the adapter, so the list must not be
                // changed between drawing a row and clicking it.
                MyAddressBean.ResultBean resultBean = list.get(position);
                getLatlon(resultBean);
            }
        });
    }

    /**
     * Fetches the saved addresses; a true status replaces the list contents and redraws, while a
     * false status or a failure leaves the current list as it is.
     */
    private void initHttp() {
        Api.getInstance()
                .apiNew()
                .getMyAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<MyAddressBean>() {
                    @Override
                    protected void onSuccees(MyAddressBean myAddressBean) {
                        if (myAddressBean.isStatus()) {
                            list.clear();
                            list.addAll(myAddressBean.getResult());
                            addressAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    /**
     * Geocodes the saved address text; the screen finishes only inside the listener, so a failed
     * search or one with no match does nothing and the screen stays open.
     */
    private void getLatlon(MyAddressBean.ResultBean resultBean) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(mAc);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {
                // 1000 is the AMap success code
                if (resultCode == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                        // Only the first geocode match is used, for both the coordinates and the
                        // city.
                        GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                        double latitude = geocodeAddress.getLatLonPoint().getLatitude();
                        double longitude = geocodeAddress.getLatLonPoint().getLongitude();
                        city = geocodeAddress.getCity();
                        String specificAddr = resultBean.getSpecificAddr();
                        Intent intent = new Intent();
                        // A saved address with exactly four '-'-separated parts returns only the
                        // last one as ADDRESS, so "a-b-c-d" returns "d" while "a-b" returns "a-b";
                        // the coordinates still come from geocoding the full text.
                        String[] split = specificAddr.split("-");
                        if (split.length == 4) {
                            intent.putExtra(ADDRESS, "" + split[3]);
                        } else {
                            intent.putExtra(ADDRESS, specificAddr);
                        }
                        // Coordinates go out as strings, the same form the location path sends, so
                        // the caller reads both results the same way.
                        intent.putExtra(LATITUDE, "" + latitude);
                        intent.putExtra(LONGITUDE, "" + longitude);
                        intent.putExtra(CITY, city);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
        // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        GeocodeQuery query = new GeocodeQuery(resultBean.getSpecificAddr(), "29");
        // The query runs asynchronously and its result arrives in onGeocodeSearched, so the
        // listener has to be registered before this call.
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 records the coordinates and city, shows the POI name and stops the client
        // so later fixes no longer overwrite the text; any other code shows the failure text and
        // leaves the client running, so the interval keeps retrying.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();
                latitude = "" + amapLocation.getLatitude();
                longitude = "" + amapLocation.getLongitude();
                city = amapLocation.getCity();
                tvAddress.setText(amapLocation.getPoiName());
                mLocationClient.stopLocation();
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                tvAddress.setText("定位失败");
            }
        }
    }

    /**
     * Saves an address through editMyAddress, with each argument prefixed by "" so null becomes
     * "null". A true status reloads the list, code "01" shows a login prompt whose choice comes
     * back through dialogReturn, and any other code shows the server message.
     */
    private void initEdit(String name, String contactNbr, String addr, String addrId, String isDefaultAddr) {
        Api.getInstance()
                .apiNew()
                .editMyAddress("" + addrId, "" + addr, "" + name, "" + contactNbr, "" + isDefaultAddr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        if (baseResponse.isStatus()) {
                            initHttp();
                        } else if ("01".equals(baseResponse.getCode())) {
                            RechargeDialog rechargeDialog = new RechargeDialog();
                            rechargeDialog.setContent("请先登录/注册", "1", SelecterAddressActivity.this);
                            rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                        } else showToast(baseResponse.getMessage());
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                });
    }

    @Override
    public void returnAddress(String name, String contactNbr, String addr, String addrId, String isDefaultAddr) {
        // isDefaultAddr is already a String here; the "" prefix only turns null into "null".
        initEdit(name, contactNbr, addr, addrId, "" + isDefaultAddr);
    }

    @Override
    public void dialogReturn(String type) {
        // Only type "1", the choice from the login prompt, opens LoginActivity; any other type is
        // ignored.
        if ("1".equals(type)) {
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivity(intent);
        }
    }
}
