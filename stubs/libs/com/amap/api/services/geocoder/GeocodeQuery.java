/*
 * Stand-in for the AMap search SDK's geocoder (com.amap.api.services): only the members this app
 * calls. A place name to look up within a city (name or code); the stand-in search only uses the
 * city.
 */
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
