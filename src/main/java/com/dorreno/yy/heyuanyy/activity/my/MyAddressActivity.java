/*
 * Shows the user's saved addresses in a list and lets them add, edit, delete or mark one as
 * default, and can also act as a picker that hands one address back to the caller. onCreate builds
 * the title bar, reads the picker flag and attaches the adapter to the shared list, then wires the
 * click handlers and loads the list. Each successful edit or delete calls initHttp again to reload
 * the list. The edit dialog answers through returnAddress, and the confirmation dialogs answer
 * through dialogReturn with a type code. A delete relies on the addressId field, which is set
 * before its confirmation dialog opens.
 */
package com.dorreno.yy.heyuanyy.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.adapter.AddressAdapter;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.MyAddressBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.interfaces.EditAddressInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.view.dialog.DialogEditMyAddress;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MyAddressActivity extends BaseActivity implements EditAddressInterfaces, DialogReturnInterfaces {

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
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    /**
     * Backing list owned by this activity and handed to the adapter as the same instance, so it is
     * changed in place and the adapter must be notified after each change.
     */
    private ArrayList<MyAddressBean.ResultBean> list = new ArrayList<>();
    private AddressAdapter addressAdapter;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    /**
     * Intent extra keys: IS_SELECTER is read from the starting intent, and the other four name the
     * string extras put in the result when a row is picked.
     */
    public static final String IS_SELECTER = "IS_SELECTER";
    public static final String ADDRESS_ID = "ADDRESS_ID";
    public static final String MY_NAME = "MY_NAME";
    public static final String MY_ADDRESS = "MY_ADDRESS";
    public static final String MY_PHONE = "MY_PHONE";
    /**
     * When true, tapping a row returns it to the caller and closes the screen; when false, taps on
     * the row body do nothing.
     */
    private boolean isSelecter = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_address);

        ButterKnife.bind(this);

        new TitleBuilder(mAc)
                .setTitleText("我的地址")
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        finish();
                    }

                    @Override
                    protected void onFastClick() {

                    }
                })
                .setRightText("添加地址")
                .setRightOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        // Opens the edit dialog with blank receiver, phone and address, an empty
                        // address id and "0" in the default-flag position, unlike the edit path,
                        // which passes the row's own values.
                        DialogEditMyAddress dialogEditMyAddress = new DialogEditMyAddress(mAc, MyAddressActivity.this, "", "", "", MyAddressActivity.this, "", "0");
                        dialogEditMyAddress.show();
                    }

                    @Override
                    protected void onFastClick() {

                    }
                });

        // A missing extra defaults to false, so a plain launch shows the list in manage-only mode.
        isSelecter = getIntent().getBooleanExtra(IS_SELECTER, false);

        addressAdapter = new AddressAdapter(list);
        // The adapter is created before initClick, because initClick registers its listeners on
        // it.
        recycler.setLayoutManager(new LinearLayoutManager(mAc));
        recycler.setAdapter(addressAdapter);

        initClick();
        initHttp();

    }


    /**
     * Fetches the address list off the main thread and handles the result on the main thread. The
     * list is replaced only when the response status is true, so a false status leaves the
     * previous rows in place. In every case the empty view is then shown only if the list has no
     * rows. For example, a first load that fails leaves size 0, so emptyLayout becomes visible.
     */
    private void initHttp() {
        Api.getInstance().apiNew().getMyAddress()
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
                        if (list.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        if (list.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Sends one address record to the server. It is used both for saving from the edit dialog and
     * for the default shortcut, which passes "1" as the default flag. On success the whole list is
     * reloaded. Code "01" opens a login prompt whose confirmation comes back as type "1" in
     * dialogReturn, and any other error message is toasted. Because of the + "" concatenation, a
     * null argument is sent as the text "null".
     */
    private void initEdit(String name, String phone, String address, String addressId, String defaultaddr) {
        Api.getInstance().apiNew().editMyAddress(addressId + "", address + "", name + "", phone + "", defaultaddr + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        if (baseResponse.isStatus()) {
                            initHttp();
                        } else {
                            if ("01".equals(baseResponse.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", MyAddressActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            } else {
                                showToast(baseResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    /**
     * Holds the id of the row waiting for delete confirmation, since the confirmation callback
     * receives only a type code.
     */
    private String addressId;

    /**
     * Deletes one address by id. This observer is built with a loading message, so both callbacks
     * dismiss the loading dialog before doing anything else. The success and error handling match
     * initEdit.
     */
    private void delAddress(String addressId) {
        Api.getInstance().apiNew().delMyAddress(addressId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>(mAc, "删除中", true) {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        LoadingDialog.cancelDialogForLoading();
                        if (baseResponse.isStatus()) {
                            initHttp();
                        } else {
                            if ("01".equals(baseResponse.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", MyAddressActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            } else {
                                showToast(baseResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    private void initClick() {

        tvAddAddress.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                DialogEditMyAddress dialogEditMyAddress = new DialogEditMyAddress(mAc, MyAddressActivity.this, "", "", "", MyAddressActivity.this, "", "0");
                dialogEditMyAddress.show();
            }

            @Override
            protected void onFastClick() {

            }
        });

        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each value is turned into a String, so the caller reads all four extras as
                // strings.
                if (isSelecter) {
                    Intent intent = new Intent();
                    intent.putExtra(ADDRESS_ID, list.get(position).getAddressId() + "");
                    intent.putExtra(MY_NAME, list.get(position).getReceiver() + "");
                    intent.putExtra(MY_ADDRESS, list.get(position).getSpecificAddr() + "");
                    intent.putExtra(MY_PHONE, list.get(position).getPhone() + "");
                    // RESULT_OK and then finish() send the picked address back to the caller.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Every child click works on the row at the tapped position, taken from the same
                // list the adapter shows.
                MyAddressBean.ResultBean resultBean = list.get(position);

                switch (view.getId()) {
                    case R.id.img_check:
                    case R.id.tv_all_check:
                        // The check icon and its label both save the row unchanged except for
                        // default flag "1", then reload the list.
                        initEdit(resultBean.getReceiver() + "", resultBean.getPhone() + "", resultBean.getSpecificAddr() + "", resultBean.getAddressId() + "", "1");
                        break;
                    case R.id.img_edit:
                    case R.id.tv_edit:
                        // Pre-fills the dialog with the row's values, including its address id, so
                        // the answer in returnAddress updates this record.
                        DialogEditMyAddress dialogEditMyAddress = new DialogEditMyAddress(mAc, MyAddressActivity.this, resultBean.getReceiver() + "", resultBean.getPhone() + "", resultBean.getSpecificAddr() + "", MyAddressActivity.this, resultBean.getAddressId() + "", resultBean.getDefaultAddr() + "");
                        dialogEditMyAddress.show();
                        break;
                    case R.id.img_del:
                    case R.id.tv_del:
                        // Stored before the dialog opens; type "9" marks this confirmation as a
                        // delete in dialogReturn.
                        addressId = resultBean.getAddressId();
                        RechargeDialog rechargeDialog = new RechargeDialog();
                        rechargeDialog.setContent("是否确定删除", "9", MyAddressActivity.this);
                        rechargeDialog.show(getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                        break;
                }
            }
        });


    }

    @Override
    public void returnAddress(String name, String phone, String address, String addressId, String defaultAddr) {
        // Callback from the edit dialog; every field it returns goes straight to the server
        // through initEdit.
        initEdit(name, phone, address, addressId, defaultAddr + "");
    }

    @Override
    public void dialogReturn(String type) {
        // "1": login prompt confirmed, "9": delete confirmed
        if ("1".equals(type)) {
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivity(intent);
        } else if ("9".equals(type)) {
            // Uses the id stored when the delete control was tapped, not anything carried by the
            // dialog.
            delAddress(addressId);
        }

    }
}
