/*
 * Stand-in for the AMap search SDK's geocoder (com.amap.api.services): only the members this app
 * calls. A place name to look up within a city (name or code).
 */
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getCity() {
        return city;
    }
}
