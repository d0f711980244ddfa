/*
 * Reads the device's last known position from the system location service and keeps it both in
 * App's static fields and, as text, in AppPref. The shared instance holds no state, and
 * startLocation only reads an already cached fix without asking for fresh updates.
 */
package com.selvilio.soft.witapp.bdmap;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.orhanobut.logger.Logger;
import com.selvilio.soft.witapp.App;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

/** 用系统定位服务定位 */
public class LocationManage {

    private static final LocationManage instance = new LocationManage();

    public static LocationManage getInstance() {
        return instance;
    }

    /** 取最近一次定位（先GPS后网络），存入App和AppPref */
    public void startLocation() {
        LocationManager manager = (LocationManager) App.instance.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // Without location permission getLastKnownLocation throws SecurityException; it is logged
        // and location stays null.
        try {
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            Logger.e("no location permission");
        }
        // When neither provider has a fix, App.lat/lng and the stored values keep what they had
        // (the static fields start at 0).
        if (location != null) {
            App.lat = location.getLatitude();
            App.lng = location.getLongitude();
            AppPref.lat.setValue(String.valueOf(App.lat));
            AppPref.lng.setValue(String.valueOf(App.lng));
        }
    }
}
