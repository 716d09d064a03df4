/*
 * Shows a paged two-column shop list that is filtered by a distance range and sorted by score or
 * distance. It uses the device position from AMap or from an address picker. onCreateView binds
 * the views. onActivityCreated then starts location, builds both adapters, fetches the distance
 * options, wires the clicks and registers for EventBus. Every list reload goes through initHttp,
 * which reads the shared fields distanceId, sortType, latitude, longitude, mPage and hasMore.
 * These fields are written by the location callback, the picker result, the filter panels, the
 * refresh gestures and the events. Each time the city changes it is sent to setJpush along with
 * the stored user id.
 */
package com.dorreno.yy.heyuanyy.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.PreferencesUtils;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.advertisement.SelecterAddressActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopCartActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopDetailActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopTypeActivity;
import com.dorreno.yy.heyuanyy.adapter.EmptyAddressAdapter;
import com.dorreno.yy.heyuanyy.adapter.ShopAdapter;
import com.dorreno.yy.heyuanyy.base.BaseApplication;
import com.dorreno.yy.heyuanyy.base.BaseFragment;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.bean.JuliBean;
import com.dorreno.yy.heyuanyy.bean.ShopListBean2;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.JpushUtil;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the AMap location listener, so onLocationChanged below receives the fixes from
 * mLocationClient.
 */
public class MyFragment6 extends BaseFragment implements AMapLocationListener{



    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are used only
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_quyu)
    LinearLayout llQuyu;
    @BindView(R.id.ll_paixu)
    LinearLayout llPaixu;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.img_quyu)
    ImageView imgQuyu;
    @BindView(R.id.img_paixu)
    ImageView imgPaixu;
    @BindView(R.id.ll_paixu_next)
    LinearLayout llPaixuNext;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    private ShopAdapter shopAdapter;
    /**
     * The same list instance is handed to ShopAdapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<ShopListBean2.ResultBean.ListBean> shopList = new ArrayList<>();
    /**
     * Backs the area panel in recycler2; the click handlers keep at most one entry flagged as
     * selected.
     */
    private ArrayList<JuliBean.ResultBean> distanceList = new ArrayList<>();
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.ll_quyu_next)
    RelativeLayout llQuyuNext;
    private EmptyAddressAdapter emptyAddressAdapter;
    /**
     * Set to the first option when initJuli succeeds, and later to whichever option the user taps.
     * It is concatenated into a string for the shop request.
     */
    private String distanceId;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.tv_juli)
    TextView tvJuli;
    @BindView(R.id.view1)
    View view1;
    /**
     * Either "score" or "distance", switched by tvPingjia and tvJuli; it defaults to score, which
     * matches the initial panel state.
     */
    private String sortType = "score";
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_6;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView must run before initJuli and initClick, because both use shopAdapter and
        // emptyAddressAdapter, which initView creates.
        super.onActivityCreated(savedInstanceState);
        initLocation();
        initView();
        initJuli();
        initClick();
        // Balanced by unregister in onDestroyView; the two handleEvent methods receive the posted
        // events.
        EventBus.getDefault().register(this);
        // Pull-down restarts from page 1 via initHttp(true); pull-up asks for the next page via
        // initHttp(false).
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initHttp(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initHttp(true);
            }
        });

    }

    private void initJuli(){
        // Fetches the distance ranges for the area panel; doOnSubscribe hands the subscription to
        // the inherited disposables container.
        Api.getInstance().apiNew().getJuliList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new RxObserve<JuliBean>() {
                    @Override
                    protected void onSuccees(JuliBean juliBean) {
                        if(juliBean.isStatus()){
                            distanceList.clear();
                            distanceList.addAll(juliBean.getResult());
                            // The first option becomes the default filter; an empty result leaves
                            // distanceId as it was.
                            if(distanceList.size()>0){
                                distanceId = distanceList.get(0).getId();
                                distanceList.get(0).setSelecter(true);
                            }
                            emptyAddressAdapter.notifyDataSetChanged();
                        }
                    }
                    // On failure the area panel simply stays empty.
                    @Override
                    protected void onFailure(String message) {
                    }
                });

    }

    /**
     * Filled from the location fix or the picker result, and read only by setJpush.
     */
    private String city = "";
    private void initLocation(){
        //初始化AMapLocationClient，并绑定监听

        mLocationClient = new AMapLocationClient(BaseApplication.appContext);
        mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests repeat every 2000 ms until stopLocation is called, which happens only in the
        // success branch of onLocationChanged.
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        // 每隔固定时间会发起一次定位请求，定位成功后调用stopLocation()取消定位请求
        // 在onDestroyView()中调用onDestroy()销毁定位客户端
        mLocationClient.startLocation();//启动定位
    }

    /**
     * Number of the next page to request: 1 after a refresh, and raised by one after each
     * successful response.
     */
    int mPage = 1;

    /**
     * Set after each successful page; when it is false, a load-more ends without making a request.
     */
    private boolean hasMore = true;    //设置是否有更多的标志


    private String mapaddress ;
    private String latitude;
    private String longitude;

    /**
     * isfirst true reloads page 1 and replaces shopList; false appends the page numbered mPage.
     * Both dropdown panels are closed first because every reload is triggered from outside them.
     */
    private void initHttp(boolean isfirst) {
        llPaixuNext.setVisibility(View.GONE);
        llQuyuNext.setVisibility(View.GONE);
        mPage = isfirst ? 1 : mPage;
        // For example, if the last page returned 7 items, hasMore is false and the next pull-up
        // only shows a toast and stops the spinner. A refresh skips this check.
        if (!hasMore && !isfirst) {
            showToast("没有更多数据了");
            endRefresh(isfirst);
            return;
        }
        // Sends the distance option, page number, coordinates and sort type; the coordinates may
        // still be null if no fix or picker result has arrived yet.
        Api.getInstance().apiNew().getAllMallShop(""+distanceId,""+mPage,longitude,latitude,"",sortType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new RxObserve<ShopListBean2>() {
                    @Override
                    protected void onSuccees(ShopListBean2 shopListBean) {
                        // The spinner is stopped before the status is checked, so it ends even
                        // when the server reports an error.
                        endRefresh(isfirst);
                        if (shopListBean.isStatus()) {
                            if (isfirst) {
                                shopList.clear();
                            }
                            shopList.addAll(shopListBean.getResult().getList());
                            // After page 1 succeeds, mPage becomes 2, so the next pull-up asks for
                            // page 2.
                            mPage++;
                            // A full page is taken to be exactly 10 items. With 10 items, hasMore
                            // stays true; if the next page then returns 0 items, hasMore turns
                            // false and shopList is unchanged.
                            if(shopListBean.getResult().getList().size()==10){
                                hasMore = true;
                            }else{
                                hasMore = false;
                            }
                            //更新显示
                            shopAdapter.notifyDataSetChanged();
                        } else {
                            showToast(shopListBean.getMessage());
                        }
                        // Visibility depends on the accumulated list, not on this response, so an
                        // empty later page keeps the earlier shops on screen.
                        if (shopList.size() > 0) {
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        // A failed request leaves shopList untouched and only updates the spinner
                        // and the empty view.
                        endRefresh(isfirst);
                        if (shopList.size() > 0) {
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Ends whichever indicator the call started with: the refresh header for page 1, or the
     * load-more footer otherwise.
     */
    private void endRefresh(boolean isfirst) {
        if (isfirst) {
            smartRefresh.finishRefresh();
        } else {
            smartRefresh.finishLoadMore();
        }
    }

    private void initClick() {
        llAddress.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                Intent intent = new Intent(mAc, SelecterAddressActivity.class);
                intent.putExtra(SelecterAddressActivity.ADDRESS,mapaddress);
                // Request code 134 is the one onActivityResult checks for the picked address.
                startActivityForResult(intent,134);
            }

            @Override
            protected void onFastClick() {

            }
        });
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes shopList directly, which works because the adapter shows that
                // same list.
                ShopDetailActivity.actionStart(mAc, "" + shopList.get(position).getShopId());
            }
        });
        ivRight.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                intent2Activity(ShopCartActivity.class);
            }

            @Override
            protected void onFastClick() {

            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed; other actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏输入法，实现搜索
                    if(Utils.isEmpty(edtSearch.getText().toString())){
                        showToast("还未输入内容");
                    }else{
                        Utils.hideSoftKeyboard(mAc);
                        ShopTypeActivity.actionStart(mAc,""+edtSearch.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        imgSearch.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if(Utils.isEmpty(edtSearch.getText().toString())){
                    showToast("还未输入内容");
                }else{
                    Utils.hideSoftKeyboard(mAc);
                    ShopTypeActivity.actionStart(mAc,""+edtSearch.getText().toString());
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
        // Any touch-down on the shop grid closes both dropdowns and resets their arrows. Returning
        // false lets the grid still scroll and handle item clicks.
        recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    llQuyuNext.setVisibility(View.GONE);
                    llPaixuNext.setVisibility(View.GONE);
                    imgPaixu.setBackgroundResource(R.drawable.ic_shop_type_end);
                    imgQuyu.setBackgroundResource(R.drawable.ic_shop_type_end);
                }
                return false;
            }
        });
        // Toggles the area panel and always closes the sort panel, so at most one panel is open at
        // a time.
        llQuyu.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
               if(llQuyuNext.getVisibility() == View.VISIBLE){
                   llQuyuNext.setVisibility(View.GONE);
                   imgQuyu.setBackgroundResource(R.drawable.ic_shop_type_end);
               }else{
                   llQuyuNext.setVisibility(View.VISIBLE);
                   imgQuyu.setBackgroundResource(R.drawable.ic_shop_type_top);
               }
               llPaixuNext.setVisibility(View.GONE);
                imgPaixu.setBackgroundResource(R.drawable.ic_shop_type_end);
            }
            @Override
            protected void onFastClick() {
            }
        });
        // Mirror of the area toggle: opens or closes the sort panel and always closes the area
        // panel.
        llPaixu.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
               if(llPaixuNext.getVisibility() == View.VISIBLE){
                   llPaixuNext.setVisibility(View.GONE);
                   imgPaixu.setBackgroundResource(R.drawable.ic_shop_type_end);
               }else{
                   llPaixuNext.setVisibility(View.VISIBLE);
                   imgPaixu.setBackgroundResource(R.drawable.ic_shop_type_top);
               }
                llQuyuNext.setVisibility(View.GONE);
                imgQuyu.setBackgroundResource(R.drawable.ic_shop_type_end);
            }

            @Override
            protected void onFastClick() {
            }
        });

        // Single selection: every flag is cleared, the tapped one is set, and the list reloads
        // from page 1 with the new distanceId.
        emptyAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for(int i = 0;i<distanceList.size();i++){
                    distanceList.get(i).setSelecter(false);
                }
                distanceList.get(position).setSelecter(true);
                emptyAddressAdapter.notifyDataSetChanged();

                distanceId = distanceList.get(position).getId();
                initHttp(true);

            }
        });
        // Highlights the score option, greys the distance option, and reloads page 1 sorted by
        // score.
        tvPingjia.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                tvPingjia.setTextColor(getResources().getColor(R.color.paixu_color));
                tvJuli.setTextColor(getResources().getColor(R.color.tv_666));
                sortType = "score";
                initHttp(true);
            }

            @Override
            protected void onFastClick() {

            }
        });
        // Same as the score option, but sets sortType to distance.
        tvJuli.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                tvJuli.setTextColor(getResources().getColor(R.color.paixu_color));
                tvPingjia.setTextColor(getResources().getColor(R.color.tv_666));
                sortType = "distance";
                initHttp(true);
            }
            @Override
            protected void onFastClick() {
            }
        });
    }


    private void initView() {
        shopAdapter = new ShopAdapter(shopList);
        // Shops are laid out in a grid with two columns.
        recycler.setLayoutManager(new GridLayoutManager(mAc, 2));
        recycler.setAdapter(shopAdapter);

        emptyAddressAdapter = new EmptyAddressAdapter(distanceList);
        recycler2.setLayoutManager(new LinearLayoutManager(mAc));
        recycler2.setAdapter(emptyAddressAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 134 is handled, and that branch reads its extras from
        // data.
        if(resultCode==Activity.RESULT_OK){
            if(requestCode==134){
                latitude = data.getStringExtra(SelecterAddressActivity.LATITUDE);
                longitude = data.getStringExtra(SelecterAddressActivity.LONGITUDE);
                mapaddress = data.getStringExtra(SelecterAddressActivity.ADDRESS);
                // The picked coordinates replace the located ones, both in the fields and in
                // preferences.
                PreferencesUtils.putString(mAc, "MY_LATITUDE","" + latitude);
                PreferencesUtils.putString(mAc, "MY_LONGITUDE","" + longitude);
                tvAddress.setText(mapaddress);
                city = data.getStringExtra(SelecterAddressActivity.CITY);
                // The picked city is reported before the list reloads around the new point.
                setJpush();
                initHttp(true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound here so that every @BindView field is set before onActivityCreated uses
        // them.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases, in turn, the bindings, the event subscription and the location client started
        // in onActivityCreated.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        mLocationClient.stopLocation();//停止定位
        mLocationClient.onDestroy();//销毁定位客户端。
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 means the fix succeeded.
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();
                latitude = ""+amapLocation.getLatitude();//纬度
                longitude = ""+amapLocation.getLongitude();//经度

                PreferencesUtils.putString(mAc, "MY_LATITUDE","" + latitude);
                PreferencesUtils.putString(mAc, "MY_LONGITUDE","" + longitude);
                // The POI name of the fix is shown as the current address and is later passed to
                // the address picker.
                mapaddress = amapLocation.getPoiName();
                tvAddress.setText(mapaddress);
                city = ""+amapLocation.getCity();
                setJpush();
                // Stopping here means one successful fix ends the periodic requests.
                mLocationClient.stopLocation();//停止定位
            }else {
                //定位失败时，记录错误码和错误信息，并使用默认位置
                Log.e("AmapError","location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // No fix: a fixed place name and coordinates are shown and stored instead. The
                // client is not stopped, so every 2000 ms failure repeats this branch and the
                // reload below.
                tvAddress.setText("杭州市");
                latitude = ""+30;
                longitude = ""+120;
                PreferencesUtils.putString(mAc, "MY_LATITUDE","" + latitude);
                PreferencesUtils.putString(mAc, "MY_LONGITUDE","" + longitude);
            }
            // Both branches reload page 1 so the list reflects the new coordinates.
            initHttp(true);
        }
    }

    /**
     * Reports the user id from preferences, the current city and JpushUtil.udid. The response is
     * ignored and the subscription is not added to disposables.
     */
    private void setJpush(){
        Api.getInstance().apiNew().pushAddress(PreferencesUtils.getString(mAc, "USER_ID")+"",""+city, JpushUtil.udid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                    }
                    @Override
                    protected void onFailure(String message) {
                    }
                });
    }


    /**
     * After a login the city is reported again so the new user id is sent with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBean.LoginEvent loginEvent) {
        setJpush();

    }

    /**
     * A shop event reloads the list from page 1 with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBean.ShopEvent shopEvent) {
        initHttp(true);
    }
}
