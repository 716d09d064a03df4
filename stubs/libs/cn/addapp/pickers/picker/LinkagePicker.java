/*
 * Replacement for AndroidPickers (cn.addapp.pickers, not served by Maven Central here): only the
 * members this app calls. Two or three linked wheels filled by a DataProvider: turning a wheel
 * refills the ones after it. 确定 gives the shown texts (third is null with two wheels, and a
 * wheel with no data gives null).
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.listeners.OnMoreItemPickListener;

public class LinkagePicker extends BasePicker {

    public interface DataProvider {
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    private final DataProvider provider;
    private String selectedFirst;
    private String selectedSecond;
    private float firstWeight = 1;
    private float secondWeight = 1;
    private float thirdWeight = 1;
    private OnMoreItemPickListener<String> onMoreItemPickListener;
    private List<String> firstData = new ArrayList<>();
    private List<String> secondData = new ArrayList<>();
    private List<String> thirdData = new ArrayList<>();
    private NumberPicker firstWheel;
    private NumberPicker secondWheel;
    private NumberPicker thirdWheel;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    /** Texts to show first in the first two wheels; unknown texts show the first row. */
    public void setSelectedItem(String first, String second) {
        selectedFirst = first;
        selectedSecond = second;
    }

    public void setColumnWeight(float first, float second, float third) {
        firstWeight = first;
        secondWeight = second;
        thirdWeight = third;
    }

    public void setOnMoreItemPickListener(OnMoreItemPickListener<String> listener) {
        onMoreItemPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);

        firstData = orEmpty(provider.provideFirstData());
        firstWheel = newWheel(toArray(firstData), firstData.indexOf(selectedFirst));
        secondWheel = newWheel(new String[0], 0);
        row.addView(firstWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, firstWeight));
        row.addView(secondWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, secondWeight));
        if (!provider.isOnlyTwo()) {
            thirdWheel = newWheel(new String[0], 0);
            row.addView(thirdWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, thirdWeight));
        }
        fillSecond(selectedSecond);

        firstWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond(null);
            }
        });
        secondWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillThird();
            }
        });
        return row;
    }

    private void fillSecond(String selected) {
        secondData = firstData.isEmpty() ? new ArrayList<String>()
                : orEmpty(provider.provideSecondData(firstWheel.getValue()));
        setValues(secondWheel, toArray(secondData), secondData.indexOf(selected));
        fillThird();
    }

    private void fillThird() {
        if (thirdWheel == null) {
            return;
        }
        thirdData = secondData.isEmpty() ? new ArrayList<String>()
                : orEmpty(provider.provideThirdData(firstWheel.getValue(), secondWheel.getValue()));
        setValues(thirdWheel, toArray(thirdData), 0);
    }

    @Override
    protected void onSubmit() {
        if (onMoreItemPickListener == null) {
            return;
        }
        String first = firstData.isEmpty() ? null : firstData.get(firstWheel.getValue());
        String second = secondData.isEmpty() ? null : secondData.get(secondWheel.getValue());
        String third = thirdWheel == null || thirdData.isEmpty() ? null : thirdData.get(thirdWheel.getValue());
        onMoreItemPickListener.onItemPicked(first, second, third);
    }

    private static List<String> orEmpty(List<String> data) {
        return data == null ? new ArrayList<String>() : data;
    }

    private static String[] toArray(List<String> data) {
        return data.toArray(new String[0]);
    }
}
