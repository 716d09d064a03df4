/*
 * Shows the detail page of one entertainment site, identified by an id passed in the starting
 * intent, and lets the user open a map chooser for its address. onCreate reads the id, attaches
 * the program list adapter to the RecyclerView, and then requests the detail. On a successful
 * response the shared list is refilled for the adapter and the site fields are written into the
 * header views. Tapping the address row geocodes the text shown in the address view through the
 * AMap search service and, on a match, opens a map selection dialog with the resulting
 * coordinates.
 */
package com.dorreno.yy.heyuanyy.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.adapter.ProgramAdapter;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.EnterTainmentDetailBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;
import com.dorreno.yy.heyuanyy.view.dialog.DialogMapSelecter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class EntertainmentDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_video)
    ImageView imgVideo;
    @BindView(R.id.img_time)
    ImageView imgTime;
    @BindView(R.id.tv_admission_time)
    TextView tvAdmissionTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.img_address)
    ImageView imgAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Backing list given to ProgramAdapter once; it is refilled in place rather than replaced, so
     * the adapter always sees the same instance.
     */
    private ArrayList<EnterTainmentDetailBean.ResultBean.ShowListBean> list = new ArrayList<>();
    private ProgramAdapter programAdapter;
    /**
     * Result of the last successful detail response; null until then, and read by initView.
     */
    private EnterTainmentDetailBean.ResultBean result;
    private String id;
    /**
     * Intent extra key shared by actionStart, which writes it, and onCreate, which reads it.
     */
    public final static String ENTERTAIN_ID = "ENTERTAIN_ID";
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    /**
     * Starts this screen with the id under ENTERTAIN_ID, where onCreate looks for it; an intent
     * without that extra leaves id null, and the detail request is sent with null.
     */
    public static void actionStart(Context context, String id) {
        Intent intent = new Intent(context, EntertainmentDetailActivity.class);
        intent.putExtra(ENTERTAIN_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entertainment_detail);
        ButterKnife.bind(this);
        new TitleBuilder(mAc).setTitleText("现场详情")
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        finish();
                    }

                    @Override
                    protected void onFastClick() {

                    }
                });
        id = getIntent().getStringExtra(ENTERTAIN_ID);
        programAdapter = new ProgramAdapter(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mAc);
        recycler.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mAc, DividerItemDecoration.VERTICAL);
        recycler.addItemDecoration(dividerItemDecoration);
        recycler.setAdapter(programAdapter);
        // The request is asynchronous, so the header views and the program list stay empty until
        // the response arrives on the main thread.
        getDeatail();
        initClick();
    }

    private void initClick() {
        rlAddress.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The address comes from tvAddress, which initView fills from the response, so
                // before the detail loads the query uses whatever text the view already holds.
                String address = tvAddress.getText().toString();
                getLatlon(address);
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    /**
     * Geocodes the name with a new GeocodeSearch on each tap; the answer arrives later in the
     * listener, and only the first match is used.
     */
    private void getLatlon(final String cityName) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                // Code 1000 with a match shows the map dialog; no match or any other code (a
                // network or key error) shows the error toast.
                if (rCode == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();//纬度
                        double longititude = address.getLatLonPoint().getLongitude();
                        // Coordinates become strings by concatenation, so a latitude of 23.7
                        // reaches the dialog as "23.7"; the untrimmed address text is passed along
                        // as well.
                        DialogMapSelecter dialogMapSelecter = new DialogMapSelecter(mAc, "" + latitude, "" + longititude, cityName);
                        dialogMapSelecter.show();
                    } else {
                        Toast.makeText(mAc, "地名出错", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mAc, "地名出错", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Leading and trailing spaces are trimmed before the query, and the second argument fills
        // the query's city field exactly as written.
        GeocodeQuery geocodeQuery = new GeocodeQuery(cityName.trim(), "29");
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
    }

    private void getDeatail (){
        Api.getInstance().apiNew().getEntertainDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<EnterTainmentDetailBean>() {
                    @Override
                    protected void onSuccees(EnterTainmentDetailBean enterTainmentDetailBean) {
                        // Only a true status updates the screen; a false status or a failure
                        // leaves the previous content in place and shows nothing.
                        if (enterTainmentDetailBean.isStatus()){
                            result = enterTainmentDetailBean.getResult();
                            list.clear();
                            // Clearing, adding and then notifying the adapter replaces the whole
                            // program list each time the detail loads.
                            list.addAll(result.getShowList());
                            programAdapter.notifyDataSetChanged();
                            initView();
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    /**
     * Requires result to be set; it writes the site block into the header and puts the
     * admission-time and start-time labels in front of the two time values.
     */
    private void initView() {
        EnterTainmentDetailBean.ResultBean.SiteBean site = result.getSite();
        // Concatenating with an empty string gives setText a String even when the value is null,
        // which then shows as "null".
        tvTitle.setText(""+site.getTitle());
        GlideUtils.loadImages(mAc,site.getImageUrl(),imgVideo);
        tvAdmissionTime.setText("入场时间："+site.getAdmissionTime());
        tvStartTime.setText("开场时间："+site.getStartTime());
        // Shows the count as sum over total; for example, 12 and 50 give "12/50".
        tvNum.setText(site.getPersonSum()+"/"+site.getPersonTotal());
        tvAddress.setText(""+site.getSiteAddr());
    }
}
