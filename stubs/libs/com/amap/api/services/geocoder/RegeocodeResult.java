/*
 * Stand-in for the AMap search SDK's geocoder (com.amap.api.services): only the members this app
 * calls. Reverse geocoding is never asked for; the type only appears in the listener.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
