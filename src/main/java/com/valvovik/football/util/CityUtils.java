package com.valvovik.football.util;

import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.example.skn.framework.util.JsonUtil;
import com.example.skn.framework.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * City and location helpers: the recently used cities (newest first) and straight-line distance.
 */
public class CityUtils {

    private static final String KEY_RECENT_CITY = "RECENT_CITY";
    private static final int MAX_RECENT_CITY = 3;
    /**
     * Mean earth radius in metres.
     */
    private static final double EARTH_RADIUS = 6371008.8;

    /**
     * Puts the city at the front of the recent list; a city already in it moves to the front.
     * Only the newest three are kept, and an empty name is ignored.
     */
    public static void saveRecentCity(String city) {
        if (TextUtils.isEmpty(city)) {
            return;
        }
        List<String> cities = getRecentCity();
        cities.remove(city);
        cities.add(0, city);
        while (cities.size() > MAX_RECENT_CITY) {
            cities.remove(cities.size() - 1);
        }
        SpUtil.setData(KEY_RECENT_CITY, JsonUtil.toJson(cities));
    }

    /**
     * The recent cities, newest first. Empty (never null) when none is saved.
     */
    public static List<String> getRecentCity() {
        List<String> cities = null;
        String s = SpUtil.getStringData(KEY_RECENT_CITY);
        if (!TextUtils.isEmpty(s)) {
            cities = JsonUtil.fromArray(s, String.class);
        }
        return cities == null ? new ArrayList<String>() : new ArrayList<>(cities);
    }

    /**
     * Whether the GPS provider is switched on.
     */
    public static boolean isGPSOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Great-circle distance in metres between two points (haversine formula).
     */
    public static float calculateLineDistance(LatLonPoint start, LatLonPoint end) {
        double lat1 = Math.toRadians(start.getLatitude());
        double lat2 = Math.toRadians(end.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(end.getLongitude() - start.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return (float) (EARTH_RADIUS * c);
    }
}
