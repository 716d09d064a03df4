/*
 * Lets the user mark which of four regions charge and the amount for each, and returns the
 * selection as one string. onCreate builds the title bar, installs the checkbox listeners, then
 * parses the CHARG_STR extra to refill amounts and tick the matching boxes. Each checkbox shows
 * its amount field only while checked. Confirm rebuilds the string from the checked rows whose
 * amount is not empty and returns it with RESULT_OK.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;

/**
 * 收费区域
 */
public class ChargeRegionActivity extends BaseActivity {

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
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.edt_1)
    EditText edt1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.edt_2)
    EditText edt2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.edt_3)
    EditText edt3;
    @BindView(R.id.checkbox4)
    CheckBox checkbox4;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.edt_4)
    EditText edt4;

    /**
     * Extra key for the region string in both directions: "name:amount" entries separated by ";".
     */
    public static final String CHARG_STR = "CHARG_STR";

    /**
     * Rebuilt from scratch on each confirm; in onCreate it holds the incoming extra.
     */
    private String chargStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_region);
        ButterKnife.bind(this);
        new TitleBuilder(mAc)
                .setTitleText("收费区域")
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
                .setRightText("确定")
                .setRightOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        // Reset so a second confirm does not append to the first result. A checked
                        // row with an empty amount is left out. The fourth row adds no trailing
                        // ";": rows 1 and 4 with 10 and 5 give tv1's text + ":10;" + tv4's text +
                        // ":5". With no row qualifying, an empty string is returned.
                        chargStr = "";
                        if (checkbox1.isChecked() && !Utils.isEmpty(edt1.getText().toString())) {
                            chargStr += tv1.getText().toString() + ":" + edt1.getText().toString() + ";";
                        }
                        if (checkbox2.isChecked() && !Utils.isEmpty(edt2.getText().toString())) {
                            chargStr += tv2.getText().toString() + ":" + edt2.getText().toString() + ";";
                        }
                        if (checkbox3.isChecked() && !Utils.isEmpty(edt3.getText().toString())) {
                            chargStr += tv3.getText().toString() + ":" + edt3.getText().toString() + ";";
                        }
                        if (checkbox4.isChecked() && !Utils.isEmpty(edt4.getText().toString())) {
                            chargStr += tv4.getText().toString() + ":" + edt4.getText().toString();
                        }
                        Intent intent = new Intent();
                        intent.putExtra(CHARG_STR, chargStr);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    protected void onFastClick() {
                    }
                });
        // The listeners go on first, so a restored (checked) region shows its amount field.
        initClick();
        chargStr = getIntent().getStringExtra(CHARG_STR);
        // split drops trailing empty strings, so a final ";" adds no entry; any inner empty entry
        // is skipped below.
        String[] entries = chargStr.split(";");
        for (int i = 0; i < entries.length; i++) {
            String entry = entries[i];
            if (!Utils.isEmpty(entry)) {
                // An entry "name:amount" splits into the name at index 0 and the amount at index
                // 1.
                String[] nameAndAmount = entry.split(":");
                // The name must exactly match one of the four case labels to restore that row;
                // unknown names are ignored.
                switch (nameAndAmount[0]) {
                    case "内蒙古":
                        // The amount is filled before the box is checked, so the field already has
                        // its value when it becomes visible.
                        edt1.setText(nameAndAmount[1]);
                        // Checking the box fires onCheckedChanged, which shows the field.
                        checkbox1.setChecked(true);
                        break;
                    case "青海":
                        edt2.setText(nameAndAmount[1]);
                        checkbox2.setChecked(true);
                        break;
                    case "新疆":
                        edt3.setText(nameAndAmount[1]);
                        checkbox3.setChecked(true);
                        break;
                    case "西藏":
                        edt4.setText(nameAndAmount[1]);
                        checkbox4.setChecked(true);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Each checkbox shows its amount field when checked and hides it when unchecked, for the
     * restore step as for the user's changes.
     */
    private void initClick() {
        checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // GONE removes the field from the layout; any text it holds is kept, but confirm
                // ignores it while the box is unchecked.
                edt1.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edt2.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        checkbox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edt3.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        checkbox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edt4.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }
}
