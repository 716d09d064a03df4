/*
 * Replacement for AndroidPickers (cn.addapp.pickers, not served by Maven Central here): only the
 * members this app calls. Hour and minute wheels (the app only uses mode 3, 24-hour hour:minute)
 * limited to the range start..end; 确定 gives both as two-digit strings.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Locale;

public class TimePicker extends BasePicker {
    private int startHour = 0;
    private int startMinute = 0;
    private int endHour = 23;
    private int endMinute = 59;
    private int selectedHour;
    private int selectedMinute;
    private OnTimePickListener onTimePickListener;
    private NumberPicker hourWheel;
    private NumberPicker minuteWheel;
    /** First minute shown by minuteWheel (its value 0). */
    private int minuteOffset;

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    /** mode: the app passes 3 (24-hour hour:minute), the only mode here. */
    public TimePicker(Activity activity, int mode) {
        // The mode is not stored, so these wheels are always 24-hour, unlike the library's picker,
        // which also has a 12-hour mode.
        super(activity);
    }

    public void setRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    public void setSelectedItem(int hour, int minute) {
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        onTimePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        String[] hours = new String[Math.max(0, endHour - startHour + 1)];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = twoDigits(startHour + i);
        }
        hourWheel = newWheel(hours, selectedHour - startHour);
        minuteWheel = newWheel(new String[0], 0);
        showMinutes(selectedMinute);
        hourWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showMinutes(minuteOffset + minuteWheel.getValue());
            }
        });

        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.addView(hourWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView colon = new TextView(activity);
        colon.setText(":");
        colon.setTextSize(18);
        row.addView(colon);
        row.addView(minuteWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }

    /** Fills the minute wheel for the hour shown, keeping minute when it is still in range. */
    private void showMinutes(int minute) {
        int hour = startHour + hourWheel.getValue();
        int from = hour == startHour ? startMinute : 0;
        int to = hour == endHour ? endMinute : 59;
        String[] minutes = new String[Math.max(0, to - from + 1)];
        for (int i = 0; i < minutes.length; i++) {
            minutes[i] = twoDigits(from + i);
        }
        minuteOffset = from;
        setValues(minuteWheel, minutes, minute - from);
    }

    @Override
    protected void onSubmit() {
        if (onTimePickListener != null) {
            onTimePickListener.onTimePicked(twoDigits(startHour + hourWheel.getValue()),
                    twoDigits(minuteOffset + minuteWheel.getValue()));
        }
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
