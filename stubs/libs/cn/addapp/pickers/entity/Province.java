/*
 * Replacement for AndroidPickers (cn.addapp.pickers, not served by Maven Central here): only the
 * members this app calls. A province of assets/pickerscity.json with its cities (fastjson bean;
 * the app reads the file with JSON.parseArray(json, Province.class)).
 */
package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

public class Province {
    private String areaId;
    private String areaName;
    private List<City> cities = new ArrayList<>();

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
