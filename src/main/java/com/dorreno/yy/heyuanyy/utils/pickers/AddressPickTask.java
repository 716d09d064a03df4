/*
 * doInBackground parses the asset into Province objects on a worker thread and never throws; any
 * failure becomes an empty list. onPostExecute runs on the UI thread, treats an empty list as
 * failure, and otherwise builds a LinkagePicker whose DataProvider reads the parsed tree by index.
 * onPostExecute reads hideProvince, hideCounty and callback, so setting them before execute
 * ensures they are in place when the load finishes.
 */
package com.dorreno.yy.heyuanyy.utils.pickers;

import android.app.Activity;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnMoreItemPickListener;
import cn.addapp.pickers.picker.LinkagePicker;
import cn.addapp.pickers.util.ConvertUtils;

/**
 * Reads the regions from assets/pickerscity.json off the main thread, then shows a
 * province / city / district picker. The pick goes to Callback.onAddressPicked (county null when
 * the district column is hidden or the city has none); a missing or unreadable file goes to
 * onAddressInitFailed.
 */
public class AddressPickTask extends AsyncTask<String, Void, List<Province>> {
    /**
     * Supplies the assets and hosts the picker dialog.
     */
    private final Activity activity;
    /**
     * May remain null; both places that use the callback check it first.
     */
    private Callback callback;
    /** Offers only the first province's cities. */
    private boolean hideProvince = false;
    /** Leaves out the district column. */
    private boolean hideCounty = false;

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected List<Province> doInBackground(String... params) {
        List<Province> data = new ArrayList<>();
        try {
            String json = ConvertUtils.toString(activity.getAssets().open("pickerscity.json"));
            // Either every parsed province is added or, on any exception, data stays empty.
            data.addAll(JSON.parseArray(json, Province.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void onPostExecute(List<Province> result) {
        // An empty list covers both a failed load and a file that holds no provinces.
        if (result.isEmpty()) {
            if (callback != null) {
                callback.onAddressInitFailed();
            }
            return;
        }
        // subList(0, 1) is a view of the first province; result is non-empty at this point, so the
        // call cannot go out of range.
        final List<Province> provinces = hideProvince ? result.subList(0, 1) : result;
        LinkagePicker picker = new LinkagePicker(activity, new LinkagePicker.DataProvider() {
            @Override
            public boolean isOnlyTwo() {
                // true asks the picker for two columns only.
                return hideCounty;
            }

            @Override
            public List<String> provideFirstData() {
                List<String> names = new ArrayList<>();
                for (Province province : provinces) {
                    names.add(province.getAreaName());
                }
                return names;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                List<String> names = new ArrayList<>();
                // firstIndex indexes provinces, the same list provideFirstData named, so names and
                // objects line up.
                for (City city : provinces.get(firstIndex).getCities()) {
                    names.add(city.getAreaName());
                }
                return names;
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                List<String> names = new ArrayList<>();
                // Both indexes are the picker's current positions in the first two columns.
                for (County county : provinces.get(firstIndex).getCities().get(secondIndex).getCounties()) {
                    names.add(county.getAreaName());
                }
                return names;
            }
        });
        // Wheels stop at their ends instead of wrapping around.
        picker.setCanLoop(false);
        picker.setOnMoreItemPickListener(new OnMoreItemPickListener<String>() {
            @Override
            public void onItemPicked(String first, String second, String third) {
                // The picker gives names back; they are unique under their parent.
                Province province = null;
                // There is no break, so with duplicate names the last match wins.
                for (Province p : provinces) {
                    if (p.getAreaName().equals(first)) {
                        province = p;
                    }
                }
                City city = null;
                if (province != null) {
                    for (City c : province.getCities()) {
                        if (c.getAreaName().equals(second)) {
                            city = c;
                        }
                    }
                }
                County county = null;
                // A null third skips the county lookup and leaves county null.
                if (city != null && third != null) {
                    for (County c : city.getCounties()) {
                        if (c.getAreaName().equals(third)) {
                            county = c;
                        }
                    }
                }
                // The callers read province and city names, so a pick without a city is dropped.
                if (province != null && city != null && callback != null) {
                    callback.onAddressPicked(province, city, county);
                }
            }
        });
        picker.show();
    }
}
