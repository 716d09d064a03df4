/*
 * Shows a dialog where the user picks a region with a picker and types a detail line, then passes
 * the joined string to an AddressInterfaces callback. onCreate inflates the layout and initView
 * wires the send button. Tapping the region row runs initAddress, whose picker result overwrites
 * tvAddress. The send handler reads that same label, so the label text is the only state the
 * picker and the send step share, and a region must be picked before sending succeeds.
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
import com.dorreno.yy.heyuanyy.interfaces.AddressInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.pickers.AddressPickTask;
import com.dorreno.yy.heyuanyy.view.MyToast;

public class DialogAddressSelecter extends Dialog {

    /**
     * The Activity handed to AddressPickTask; the dialog itself is built on the separate context
     * argument.
     */
    private Activity mactivity;
    private TextView tvAddress,tvSend;
    private EditText etAddress;

    private AddressInterfaces addressInterfaces;
    public DialogAddressSelecter(@NonNull Context context, Activity activity, AddressInterfaces addressInterfaces) {
        super(context, R.style.CustomProgressDialog);
        mactivity = activity;
        this.addressInterfaces = addressInterfaces;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because its findViewById calls look up views in
        // this content.
        setContentView(R.layout.dialog_address_selecter);
        initView();
        findViewById(R.id.ll_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAddress();
            }
        });
        // Only onSingleClick closes the dialog; the onFastClick override is empty.
        findViewById(R.id.img_close).setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    private void initView() {
        tvAddress = findViewById(R.id.tv_address);
        tvSend = findViewById(R.id.tv_send);
        etAddress = findViewById(R.id.et_address);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker callback is the only code here that changes this label, so matching
                // this fixed text means no pick has happened yet; sending is then refused with a
                // toast.
                if("选择地区".equals(tvAddress.getText().toString())){
                    MyToast.showShortToast(getContext(),"还未选择地址");
                }else {
                    // Example: region "A-B-C" and detail "Room 1" give "A-B-C-Room 1"; an empty
                    // detail leaves a trailing "-".
                    addressInterfaces.selecterAddress(tvAddress.getText().toString()+"-"+etAddress.getText().toString());
                    dismiss();
                }
            }
        });
    }

    private void initAddress() {

        // The picker runs on the Activity; its callback writes into tvAddress, and the empty
        // onAddressInitFailed leaves the label as it was.
        AddressPickTask task = new AddressPickTask(mactivity);

        task.setHideProvince(false);
        task.setHideCounty(false);

        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {

            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // A null county gives a two-part label and otherwise a three-part one, joined by
                // "-".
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
