/*
 * Singleton location listener. start registers for network-provider updates. Each update stores
 * the coordinates as strings, writes them to preferences and publishes them over RxBus. A
 * background thread fills in the city later. The class also keeps a balance string shared across
 * screens.
 */
package com.lanlatro.epark.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.lanlatro.epark.ParkApplication;
import com.lanlatro.epark.util.SharedPrefs;

import java.io.IOException;
import java.util.List;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;

/**
 * 定位：有定位权限时监听系统定位，保存最近一次定位，写入 frist_location（含地理编码得到的城市）并在 RxBus 上发出 Helper_REQ_LOC
 */
public class LocationManager implements LocationListener {

    private static LocationManager instance;
    private final Context context;
    private final Geocoder geocoder;
    /**
     * Empty until the first fix; ParkNearViewFragment checks for this to show its waiting text.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * Has nothing to do with location; kept here only so any screen can read the last value set.
     */
    private String balance = "";
    /**
     * Stops start from registering the listener a second time.
     */
    private boolean listening;

    private LocationManager(Context context) {
        this.context = context;
        this.geocoder = new Geocoder(context);
    }

    public static LocationManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton does not hold an activity.
            instance = new LocationManager(context.getApplicationContext());
        }
        return instance;
    }

    public static LocationManager getInstance() {
        // Depends on ParkApplication.onCreate having run.
        return getInstance(ParkApplication.getInstance());
    }

    /**
     * 有定位权限且还没有监听时开始监听
     */
    public void start() {
        // Without the permission it returns and stays not listening, so calling it again after the
        // permission is granted will start updates.
        if (listening || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        android.location.LocationManager manager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Minimum time and distance of 0 ask for every update. Passing the main looper makes
        // onLocationChanged run on the main thread.
        manager.requestLocationUpdates(android.location.LocationManager.NETWORK_PROVIDER, 0, 0, this, Looper.getMainLooper());
        listening = true;
    }

    /**
     * {纬度, 经度}，还没有定位时为空字符串
     */
    public String[] getLocation() {
        return new String[]{latitude, longitude};
    }

    /**
     * 服务器最近一次告知的账户余额
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fields are updated before the RxBus post below, so a subscriber that calls getLocation
        // sees the new fix.
        latitude = String.valueOf(location.getLatitude());
        longitude = String.valueOf(location.getLongitude());
        final SharedPrefs prefs = new SharedPrefs(context, "frist_location");
        prefs.put("latitude", latitude);
        prefs.put("longitude", longitude);
        // Copied as doubles for the background thread.
        final double lat = location.getLatitude();
        final double lng = location.getLongitude();
        // 地理编码可能要联网，放到后台线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Asks for at most one address. The city is written after this method returns,
                    // so it can arrive after the RxBus event.
                    List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
                    // A missing locality leaves the previously stored city in place.
                    if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                        prefs.put("city", addresses.get(0).getLocality());
                    }
                } catch (IOException e) {
                    // 地理编码出错时保留原来的城市
                }
            }
        }).start();
        // The payload is "lat,lng", for example "30.5,114.3"; subscribers using this tag can also
        // read getLocation.
        RxBus.getDefault().post(latitude + "," + longitude, "Helper_REQ_LOC");
    }

    /**
     * Empty bodies are required by LocationListener; provider changes are not handled.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
