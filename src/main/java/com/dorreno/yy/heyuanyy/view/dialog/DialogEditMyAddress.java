/*
 * Shows a dialog for editing a saved address: name, phone, region and detail line. The fields are
 * prefilled from the constructor strings, and the result goes back through EditAddressInterfaces
 * together with the unchanged addressId and defaultAddr. onCreate binds the views and splits the
 * stored address to prefill the region label and detail field; initClick then wires the close,
 * region and send actions. The sent address is rebuilt as region + "-" + detail, the same form
 * that the prefill step parses.
 */
package com.dorreno.yy.heyuanyy.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.interfaces.EditAddressInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.utils.pickers.AddressPickTask;
import com.dorreno.yy.heyuanyy.view.MyToast;

public class DialogEditMyAddress extends Dialog {
    private Activity mactivity;
    private TextView tvAddress, tvSend;
    private EditText etName, etAddress, etPhone;
    private EditAddressInterfaces editAddressInterfaces;

    private String name;
    private String phone;
    private String address;
    /**
     * Passed back unchanged on send; this dialog never reads or edits addressId or defaultAddr
     * otherwise.
     */
    private String addressId;
    private String defaultAddr;

    public DialogEditMyAddress(@NonNull Context context, Activity activity, String name, String phone, String address, EditAddressInterfaces editAddressInterfaces, String addressId, String defaultAddr) {
        super(context, R.style.dialog);
        mactivity = activity;
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.defaultAddr = defaultAddr;
        this.addressId = addressId;
        this.editAddressInterfaces = editAddressInterfaces;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_my_address);
        tvAddress = findViewById(R.id.tv_address);
        tvSend = findViewById(R.id.tv_send);
        etAddress = findViewById(R.id.et_address);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        // Prefill happens only when name, phone and address are all non-empty; otherwise every
        // field keeps its layout default.
        if (!Utils.isEmpty(name) && !Utils.isEmpty(phone) && !Utils.isEmpty(address)) {
            etPhone.setText("" + phone);
            etName.setText("" + name);
            // The expected form is "province-city-county-detail". Four parts means the last one is
            // the detail line, as does three for a region without county ("province-city-detail");
            // an empty detail is kept as the last part.
            String[] split = address.split("-", -1);
            String addStr = "";
            if (split.length==4){
                etAddress.setText("" + split[3]);
                tvAddress.setText(split[0] + "-" + split[1] + "-" + split[2]);
            }else if (split.length==3){
                etAddress.setText("" + split[2]);
                tvAddress.setText(split[0] + "-" + split[1]);
            }else {
                for (int i = 0; i < split.length; i++) {
                    if (i == split.length - 1) {
                        addStr = addStr + split[i];
                    } else {
                        addStr = addStr + split[i] + "-";
                    }
                }
                tvAddress.setText(addStr);
            }
        }

        // Listeners are attached only after the views are bound, since initClick uses tvSend.
        initClick();
    }

    private void initClick() {
        findViewById(R.id.ll_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAddress();
            }
        });
        findViewById(R.id.img_close).setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }

            @Override
            protected void onFastClick() {

            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure: region picked, name
                // present, phone present, phone exactly 11 characters.
                if ("选择地区".equals(tvAddress.getText().toString())) {
                    MyToast.showShortToast(getContext(), "还未选择地址");
                } else if (Utils.isEmpty(etName.getText().toString())) {
                    MyToast.showShortToast(getContext(), "还未输入姓名");
                } else if (Utils.isEmpty(etPhone.getText().toString())) {
                    MyToast.showShortToast(getContext(), "还未输入手机号");
                } else if (etPhone.length() != 11) {
                    MyToast.showShortToast(getContext(), "请输入正确手机号");
                } else {
                    // Example: region "A-B-C" and detail "D" return "A-B-C-D", which the
                    // constructor's split reads back as four parts on the next edit.
                    editAddressInterfaces.returnAddress(etName.getText().toString(), etPhone.getText().toString(), tvAddress.getText().toString() + "-" + etAddress.getText().toString(),
                            addressId, defaultAddr);
                    dismiss();
                }
            }
        });
    }

    /**
     * Starts the picker task; its callback overwrites tvAddress, and the empty onAddressInitFailed
     * leaves the label unchanged if loading fails.
     */
    private void initAddress() {

        AddressPickTask task = new AddressPickTask(mactivity);

        task.setHideProvince(false);
        task.setHideCounty(false);

        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {

            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Without a county the label has two parts, so an address saved from it splits
                // into three parts, the case handled in onCreate.
                if (county == null) {

                    tvAddress.setText(province.getAreaName() + "-" + city.getAreaName());
                } else {

                    tvAddress.setText(province.getAreaName() + "-" + city.getAreaName() + "-" + county.getAreaName());

                }
            }
        });
        task.execute();
    }
}
