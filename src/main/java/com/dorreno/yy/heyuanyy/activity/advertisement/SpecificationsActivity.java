/*
 * Shows one shop's list of specifications, loaded from the server by shop id, with
 * pull-to-refresh, delete, add and edit. The id arrives as the "SHOP_ID" extra, is kept in shopid,
 * and is passed to every list request and to the add/edit screen. Every path that changes data
 * ends in initHttp, which refills list and redraws the adapter: pull to refresh, an OK return from
 * add/edit (request 202) or from login (request 222), and a successful delete. Deleting takes two
 * steps: the tapped row's id goes into delCommodity, a confirmation dialog opens, and dialogReturn
 * with status "5" sends the delete.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.adapter.SpecificationsAdapter;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.SpecificationListBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SpecificationsActivity extends BaseActivity implements DialogReturnInterfaces {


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
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    private SpecificationsAdapter adapter;
    /**
     * The adapter is built on this exact list, so it is always cleared and refilled in place and
     * never reassigned; a new list object would leave the adapter showing stale rows.
     */
    private ArrayList<SpecificationListBean.ResultBean> list = new ArrayList<>();
    private String shopid = "";
    /**
     * Holds the commodity id from the last delete-icon tap until the confirmation dialog calls
     * dialogReturn; each tap overwrites it.
     */
    private String delCommodity = "";

    /**
     * Starts this screen for one shop; the id goes under "SHOP_ID", the key onCreate reads back.
     */
    public static void actionStart(Context context, String shopid) {
        Intent intent = new Intent(context, SpecificationsActivity.class);
        intent.putExtra("SHOP_ID", shopid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specifications);
        ButterKnife.bind(this);
        new TitleBuilder(mAc)
                .setTitleText("规格")
                .setLeftImage(R.drawable.ic_go_back)
                .setRightText("添加")
                .setLeftOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        finish();
                    }

                    @Override
                    protected void onFastClick() {

                    }
                })
                .setRightOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        Intent intent = new Intent(mAc, SpecificationsAddActivity.class);
                        intent.putExtra("SHOP_ID", shopid);
                        // Request code 202 makes onActivityResult reload the list when the add
                        // screen returns RESULT_OK.
                        startActivityForResult(intent, 202);
                    }

                    @Override
                    protected void onFastClick() {

                    }
                });
        // The title bar listeners above read shopid only when clicked, so they see this value even
        // though it is set after they are created. If the extra is absent, getStringExtra returns
        // null and replaces the "" default.
        shopid = getIntent().getStringExtra("SHOP_ID");
        adapter = new SpecificationsAdapter(list);
        recycler.setLayoutManager(new LinearLayoutManager(mAc));
        recycler.setAdapter(adapter);
        // The list request carries only the shop id and no page, so each refresh reloads the whole
        // list and load-more has nothing to do.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initHttp();
            }
        });
        initHttp();
        initClick();

    }

    /**
     * Connects the row actions: the delete icon stores the row's id and asks for confirmation, and
     * tapping the row opens the add screen with COMMODITY_ID for editing. The bottom add text
     * behaves like the title bar's right action.
     */
    private void initClick() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_del) {//删除
                    // position indexes list directly, which holds because the adapter shows this
                    // same list.
                    delCommodity = list.get(position).getCommodityId();
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    // "5" is the status the dialog passes back to dialogReturn, which sends it to
                    // initDel; the login prompt uses "1".
                    rechargeDialog.setContent("是否删除规格", "5", SpecificationsActivity.this);
                    rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                } else if (view.getId() == R.id.all_layout) {//编辑
                    Intent intent = new Intent(mAc, SpecificationsAddActivity.class);
                    intent.putExtra("SHOP_ID", shopid);
                    intent.putExtra("COMMODITY_ID", list.get(position).getCommodityId());
                    startActivityForResult(intent, 202);
                }
            }
        });
        //添加
        tvAddAddress.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                Intent intent = new Intent(mAc, SpecificationsAddActivity.class);
                intent.putExtra("SHOP_ID", shopid);
                startActivityForResult(intent, 202);
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    /**
     * Requests the list on an io thread and handles the reply on the main thread so it can touch
     * views. Both callbacks stop the refresh spinner; otherwise a failed pull would keep spinning.
     */
    private void initHttp() {
        Api.getInstance().apiNew().getSpecificationList(shopid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<SpecificationListBean>() {
                    @Override
                    protected void onSuccees(SpecificationListBean specificationListBean) {
                        smartRefresh.finishRefresh();
                        // When status is false, the rows already shown stay in list, and the empty
                        // view below reflects them. Code "01" opens a login prompt, and its
                        // confirmation leads to LoginActivity with request 222.
                        if (specificationListBean.isStatus()) {
                            list.clear();
                            list.addAll(specificationListBean.getResult());
                            adapter.notifyDataSetChanged();
                        } else {
                            if ("01".equals(specificationListBean.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", SpecificationsActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                        }
                        // The empty layout appears only when no rows remain. For example, a
                        // success with an empty result, or any non-success before the first load,
                        // leaves size 0 and shows it.
                        if (list.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        smartRefresh.finishRefresh();
                        if (list.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Sends the delete for one commodity id. On success it reloads the whole list through initHttp
     * instead of removing the row locally. A failure is ignored, so the list stays unchanged.
     */
    private void initDel(String commodityId) {
        Api.getInstance().apiNew().delSpecification(commodityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        if (baseResponse.isStatus()) {
                            initHttp();
                            showToast("删除成功");
                        } else {
                            if ("01".equals(baseResponse.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", SpecificationsActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                });
    }

    /**
     * Both 202 (add/edit) and 222 (login) reload on RESULT_OK. Backing out without RESULT_OK
     * leaves the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 202) {
                initHttp();
            }else if(requestCode == 222){
                initHttp();
            }
        }
    }

    /**
     * Receives the confirmation from either RechargeDialog and routes it by status string: "1"
     * opens login, "5" deletes the stored commodity.
     */
    @Override
    public void dialogReturn(String status) {
        if ("1".equals(status)) {//登录
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivityForResult(intent, 222);
        } else if ("5".equals(status)) {//删除规格
            initDel(delCommodity);
        }
    }
}
