/*
 * Lets the user choose whether a business is open or resting and, when open, a start and end time,
 * then hands both back to the calling activity. onCreate reads the TYPE and TIME_STR extras into
 * type and timeStr, sets the two radio images, allLayout and the two time labels from them, then
 * initClick wires the clicks. Radio clicks rewrite type and show or hide allLayout; time-label
 * clicks open a half-hour wheel that writes back into tv1 or tv2. The confirm button packs type
 * and the "start-end" text of the labels into a RESULT_OK Intent.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.listeners.OnMoreItemPickListener;
import cn.addapp.pickers.picker.LinkagePicker;
import cn.addapp.pickers.picker.TimePicker;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业时间
 */
public class BusinessHoursActivity extends BaseActivity {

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
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.all_layout)
    LinearLayout allLayout;
    @BindView(R.id.img_tv1)
    TextView imgTv1;
    @BindView(R.id.img_tv2)
    TextView imgTv2;

    /**
     * Extra key for the status, read from the caller and written back; the code recognises the
     * values "open" and "rest".
     */
    public static final String TYPE = "TYPE";
    /**
     * Extra key for the range, read and returned as "HH:mm-HH:mm", for example "08:00-20:30".
     */
    public static final String TIME_STR = "TIME_STR";

    /**
     * Incoming range, used only to fill the labels in onCreate; the returned range is rebuilt from
     * the labels instead.
     */
    private String timeStr;
    /**
     * Current status: starts as the caller's extra, is replaced on each radio click, and is what
     * confirm returns.
     */
    private String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_hours);
        ButterKnife.bind(this);
        new TitleBuilder(mAc)
                .setTitleText("营业时间")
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
                        // Confirm succeeds once a status exists, from the extra or a radio click.
                        // The range is joined from the labels, so picker edits are included, and
                        // it is returned even for "rest" while the time row is hidden.
                        if (!Utils.isEmpty(type)) {
                            Intent intent = new Intent();
                            intent.putExtra(TYPE, type);
                            intent.putExtra(TIME_STR, tv1.getText().toString() + "-" + tv2.getText().toString());
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            showToast("还未选择营业状态");
                        }

                    }

                    @Override
                    protected void onFastClick() {
                    }
                });
        // Extras are read before the views are set up, since both the radio state and the labels
        // depend on them.
        type = getIntent().getStringExtra(TYPE);
        timeStr = getIntent().getStringExtra(TIME_STR);

        // Any other value, including a missing extra, leaves both radio images and allLayout as
        // the layout defines them.
        if ("open".equals(type)) {
            img1.setBackgroundResource(R.drawable.radio_btn_true);
            img2.setBackgroundResource(R.drawable.radio_btn_false);
            allLayout.setVisibility(View.VISIBLE);
        } else if ("rest".equals(type)) {
            img1.setBackgroundResource(R.drawable.radio_btn_false);
            img2.setBackgroundResource(R.drawable.radio_btn_true);
            allLayout.setVisibility(View.GONE);
        }

        // "08:00-20:30" splits into "08:00" and "20:30". A value with no dash or with extra dashes
        // gives a length other than 2 and falls back to 00:00 and 23:30.
        if (Utils.isEmpty(timeStr))
            timeStr = "00:00-23:30";
        String[] strings = timeStr.split("-");
        if (strings.length == 2) {
            tv1.setText(strings[0]);
            tv2.setText(strings[1]);
        } else {
            tv1.setText("00:00");
            tv2.setText("23:30");
        }


        initClick();
    }


    /**
     * Each radio image and its text label act alike: img1 and imgTv1 choose "open", img2 and
     * imgTv2 choose "rest". Each click swaps the two backgrounds, shows or hides allLayout, and
     * sets type.
     */
    private void initClick() {
        img1.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                img1.setBackgroundResource(R.drawable.radio_btn_true);
                img2.setBackgroundResource(R.drawable.radio_btn_false);
                allLayout.setVisibility(View.VISIBLE);
                type = "open";
            }

            @Override
            protected void onFastClick() {

            }
        });
        imgTv1.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                img1.setBackgroundResource(R.drawable.radio_btn_true);
                img2.setBackgroundResource(R.drawable.radio_btn_false);
                allLayout.setVisibility(View.VISIBLE);
                type = "open";
            }

            @Override
            protected void onFastClick() {

            }
        });
        img2.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                img1.setBackgroundResource(R.drawable.radio_btn_false);
                img2.setBackgroundResource(R.drawable.radio_btn_true);
                allLayout.setVisibility(View.GONE);
                type = "rest";
            }

            @Override
            protected void onFastClick() {

            }
        });
        imgTv2.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                img1.setBackgroundResource(R.drawable.radio_btn_false);
                img2.setBackgroundResource(R.drawable.radio_btn_true);
                allLayout.setVisibility(View.GONE);
                type = "rest";
            }

            @Override
            protected void onFastClick() {

            }
        });

        // tv1 sets the start and tv2 the end; the wheel opens at 06:00 and 18:00, not at the
        // label's current value.
        tv1.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                onTimePickerNext("first", "06", "00");
            }

            @Override
            protected void onFastClick() {

            }
        });

        tv2.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                onTimePickerNext("next", "18", "00");
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    /**
     * Hour-and-minute picker limited to 00:00 through 23:00 and opened at h:m; the type parameter
     * shadows the field and only chooses the target label, "first" for tv1 and anything else for
     * tv2.
     */
    public void onTimePicker(final String type, int h, int m) {
        TimePicker picker = new TimePicker(this, 3);
        picker.setRangeStart(0, 0);//00:00
        picker.setRangeEnd(23, 0);//23:00
        picker.setTopLineVisible(false);
        picker.setLineVisible(false);
        picker.setWheelModeEnable(false);
        picker.setSelectedItem(h, m);
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                if ("first".equals(type)) {
                    tv1.setText(hour + ":" + minute);
                } else {
                    tv2.setText(hour + ":" + minute);
                }
            }
        });
        picker.show();
    }


    /**
     * Two-column wheel of hours and half hours. The type parameter only picks the label ("first"
     * for tv1, otherwise tv2), and h and m are the initial selection as two-digit strings.
     */
    public void onTimePickerNext(final String type, String h, String m) {
        LinkagePicker.DataProvider datas = new LinkagePicker.DataProvider() {
            @Override
            public boolean isOnlyTwo() {
                return true;
            }

            @Override
            public List<String> provideFirstData() {
                List<String> firstList = new ArrayList<String>();
                // Produces "00" through "23", zero-padded below 10, so entries match selections
                // like "06".
                for (int i = 0; i < 24; i++) {
                    if (i < 10) {
                        firstList.add("0" + i);
                    } else {
                        firstList.add(i + "");
                    }
                }
                return firstList;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                // Every hour offers only "00" and "30", so any chosen time falls on a half hour.
                ArrayList<String> secondList = new ArrayList<>();
                secondList.add("00");
                secondList.add("30");
                return secondList;
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                // isOnlyTwo returns true, so no third list is supplied.
                return null;
            }
        };
        LinkagePicker picker = new LinkagePicker(this, datas);
        picker.setCanLoop(false);
        // Selection is matched by string, so h and m must equal list entries exactly, for example
        // "06" and not "6".
        picker.setSelectedItem(h + "", m + "");
        picker.setOnMoreItemPickListener(new OnMoreItemPickListener<String>() {
            @Override
            public void onItemPicked(String first, String second, String third) {
                // The two picked strings join with ":", for example "18" and "30" give "18:30".
                if ("first".equals(type)) {
                    tv1.setText(first + ":" + second);
                } else {
                    tv2.setText(first + ":" + second);
                }
            }
        });
        picker.show();
    }
}
