/*
 * Reads device location through the platform LocationManager and watches Bluetooth connection
 * changes. The one-shot getters check a permission and the provider state, return null when either
 * is missing, and otherwise return the cached last-known fix without starting a new request.
 * Listener registration keeps one shared LocationListener and one caller callback in static
 * fields, so only the most recent non-null ILocationListener hears updates, and unRegisterListener
 * detaches them for every caller. A receiver registered on demand turns Bluetooth connection
 * events into EventBus string posts, and getAddress reverse-geocodes coordinates into a one-line
 * address.
 */
package com.selviro.jpheadphones.util;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.dto.LocationInfoDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class LocationUtils {

    /**
     * Returns null when fine-location permission is missing or GPS is switched off; otherwise
     * returns the cached GPS fix, which may itself be null when none is cached.
     */
    public static Location getGPSLocation(Context context) {
        // 获取位置管理服务
        LocationManager locationManager = getLocationManager(context);
        // 查找服务信息
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission
                .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        boolean isEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isEnable) {
            return null;
        }

        return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    /**
     * Gives the same result as getGPSLocation, written with a local variable instead of an early
     * return for the disabled provider.
     */
    public static Location getLocation(Context context) {
        // 获取位置管理服务
        LocationManager locationManager = getLocationManager(context);
        // 查找服务信息
        Location gps_location = null;
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission
                .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        boolean isEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isEnable) {
            gps_location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        return gps_location;
    }


    /**
     * 网络定位
     */
    public static Location getNetWorkLocation(Context context) {
        // Needs only coarse permission; returns null when that permission is missing or the
        // network provider is disabled, and logs each case.
        LocationManager locationManager = getLocationManager(context);
        // 查找服务信息
        Location network_location = null;
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission
                .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            LogUtils.e("版本权限检查");
            return null;
        }
        boolean isEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (isEnable) {
            LogUtils.e("Network定位");
            network_location = locationManager.getLastKnownLocation(LocationManager
                    .NETWORK_PROVIDER);
        } else {
            LogUtils.e("不支持Network定位");
        }

        return network_location;
    }

    /**
     * @param criteria 手机上的传感器(GPS模块、陀螺仪、重力传感器、晃动传感器等等)，提供多个这些硬件的api;
     *                 但为了省电，只能选则一个来定位，而这个定位的选择就是通过Criteria(标准)设置来实现。
     */
    public static Location getBestLocation(Context context, Criteria criteria) {
        //获取位置管理服务
        LocationManager locationManager = getLocationManager(context);

        // A null criteria becomes a default Criteria with no requirements, so any enabled provider
        // can be chosen.
        Criteria criteria1 = criteria != null ? criteria : new Criteria();

        // Passing true limits the choice to providers that are switched on; a null or empty result
        // means none qualifies, which leads to the network fallback.
        String provider = locationManager.getBestProvider(criteria1, true);

        Location lastKnownLocation = null;
        if (!TextUtils.isEmpty(provider)) {

            // Either location permission is enough here, since the chosen provider may be GPS or
            // network based.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission
                    .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(context, Manifest.permission
                            .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            lastKnownLocation = locationManager.getLastKnownLocation(provider);
        } else {
            //无法根据条件去设置最佳的provider,只能硬编码.
            lastKnownLocation = getNetWorkLocation(context);
        }
        return lastKnownLocation;
    }

    /**
     * @param context     上下文
     * @param provider    LocationManager.GPS_PROVIDER||NETWORK_PROVIDER
     */
    public static void addLocationListener(Context context, String provider, ILocationListener
            mILocationListener) {

        // Defaults to updates at most every 5000 ms, with a 0 m distance threshold, so distance
        // never holds an update back.
        addLocationListener(context, provider, REFRESH_TIME, METER_POSITION, mILocationListener);
    }

    /**
     * @param context                     上下文
     * @param provider                    LocationManager.GPS_PROVIDER||NETWORK_PROVIDER
     * @param refresh_time_interval       最小刷新频率，单位ms
     * @param refresh_distance_interval   最小刷新距离，单位是m
     */
    public static void addLocationListener(Context context, String provider, long
            refresh_time_interval, float refresh_distance_interval, ILocationListener
                                                  mLocationListener) {
        // A null callback keeps the previously stored one, so re-registering with null changes the
        // provider or interval but not who is notified.
        if (mLocationListener != null) {
            LocationUtils.mLocationListener = mLocationListener;
        }

        if (listener == null) {
            listener = new MyLocationListener();
        }

        LocationManager locationManager = getLocationManager(context);

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission
                .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission
                        .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Every registration uses the same shared listener; LocationManager replaces an earlier
        // request from the same listener, so a later call with another provider takes over instead
        // of adding a second stream.
        locationManager.requestLocationUpdates(provider,
                refresh_time_interval,
                refresh_distance_interval, listener);

    }

    /**
     * 注销监听
     */
    public static void unRegisterListener(Context context) {
        // Removes whatever request the shared listener holds, whichever caller made it; the stored
        // callback stays set.
        if (listener != null) {
            LocationManager locationManager = getLocationManager(context);

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission
                    .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(context, Manifest.permission
                            .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager.removeUpdates(listener);
        }
    }


    /**
     * 获取系统定位服务
     */
    private static LocationManager getLocationManager(Context context) {
        LocationManager locationManager = null;
        locationManager = (LocationManager) context.getSystemService(Context
                .LOCATION_SERVICE);
        return locationManager;
    }

    /**
     * Last coordinates saved by getNetworkLocation.
     */
    private static double lon;
    private static double lat;
    private static boolean BLE_STATE = true;

    private static final long REFRESH_TIME = 5000;
    private static final float METER_POSITION = 0f;
    private static LocationListener listener = new MyLocationListener();



    /**
     * Null until the first registerBOperationReceiver call; once the receiver is built, later
     * calls do nothing, so registration is attempted only once, with the first context given.
     */
    private static BroadcastReceiver btOperationReceiver = null;

    public static void registerBOperationReceiver(Context context) {
        if (btOperationReceiver == null) {
            try {
                btOperationReceiver = new BroadcastReceiver() {

                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Any failure inside, such as a missing action or extra, is printed and
                        // swallowed, so a malformed broadcast cannot crash the process.
                        try {
                            String action = intent.getAction();

                            // Only connection-state changes lead to an EventBus post; adapter
                            // on/off broadcasts and the ACL actions in the filter are received but
                            // produce no post.
                            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                                int old_state = intent.getIntExtra(BluetoothAdapter
                                        .EXTRA_PREVIOUS_STATE, 0);
                                int current_state = intent.getIntExtra(BluetoothAdapter
                                        .EXTRA_STATE, 0);

                            } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                                int old_state = intent.getIntExtra(BluetoothAdapter
                                        .EXTRA_PREVIOUS_CONNECTION_STATE, BluetoothAdapter
                                        .STATE_DISCONNECTED);
                                int current_state = intent.getIntExtra(BluetoothAdapter
                                        .EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED);
                                BluetoothDevice dv = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                                HashMap<String, Object> map = parseBtDevice2Map(dv);

                                // Subscribers receive plain strings: the device name, or "" when
                                // it is unknown, on connect, and the literal "STATE_DISCONNECTED"
                                // on disconnect. Connecting and disconnecting are only logged.
                                switch (current_state) {
                                    case BluetoothAdapter.STATE_CONNECTED:
                                        LogUtils.e("STATE_CONNECTED, " + map.get("name"));

                                        EventBus.getDefault().post(map.get("name") != null ? map.get("name") : "");
                                        break;
                                    case BluetoothAdapter.STATE_CONNECTING:

                                        LogUtils.e("STATE_CONNECTING, " + map.get("name"));
                                        break;
                                    case BluetoothAdapter.STATE_DISCONNECTED:

                                        LogUtils.e("STATE_DISCONNECTED, " + map.get("name"));

                                        EventBus.getDefault().post("STATE_DISCONNECTED");
                                        break;
                                    case BluetoothAdapter.STATE_DISCONNECTING:
                                        LogUtils.e("STATE_DISCONNECTING, " + map.get("name"));
                                        break;
                                    default:
                                        break;

                                }
                            }

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                };
            } catch (Throwable e) {
                e.printStackTrace();
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            try {
                context.registerReceiver(btOperationReceiver, filter);
            } catch (Throwable e) {
            }
        }


    }

    /**
     * Fills the keys name, address, bondState, majorClass and deviceClass, adds type on API 18 and
     * above, and adds uuids for bonded devices on API 15 and above. A failure partway, for example
     * a null BluetoothClass, stops filling but keeps the entries already put. A null device yields
     * an empty map, so callers see a null name.
     */
    private static HashMap<String, Object> parseBtDevice2Map(BluetoothDevice item) {
        HashMap<String, Object> m = new HashMap<>();
        if (item != null) {
            try {
                m.put("name", item.getName());
                m.put("address", item.getAddress());
                m.put("bondState", item.getBondState());
                BluetoothClass btClass = item.getBluetoothClass();
                int btMajorClass = btClass.getMajorDeviceClass();
                int btDeviceClass = btClass.getDeviceClass();
                m.put("majorClass", btMajorClass);
                m.put("deviceClass", btDeviceClass);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                    m.put("type", item.getType());
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) &&
                        (item.getBondState() == BluetoothDevice.BOND_BONDED)) {
                    List<String> uuids = new ArrayList<>();
                    ParcelUuid[] parcelUuids = item.getUuids();
                    // Null entries are skipped, and a device reporting no UUIDs still gets an
                    // empty list under "uuids".
                    if ((parcelUuids != null) && (parcelUuids.length > 0)) {
                        for (ParcelUuid pid : parcelUuids) {
                            if ((pid != null) && (pid.getUuid() != null)) {
                                uuids.add(pid.getUuid().toString());
                            }
                        }
                    }
                    m.put("uuids", uuids);
                }
            } catch (Throwable e) {
            }

        }
        return m;
    }


    /**
     * One slot shared by all callers; MyLocationListener reads it on each update, so replacing it
     * redirects the very next fix.
     */
    private static ILocationListener mLocationListener;

    /**
     * Forwards only location fixes; provider status and enable/disable events are ignored.
     */
    private static class MyLocationListener implements LocationListener {

        //当定位信息改变时回调
        @Override
        public void onLocationChanged(Location location) {
            //获取到最新的定位信息
            if (mLocationListener != null) {
                mLocationListener.onSuccessLocation(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            //provider的可用状态发生变化时回调
        }

        @Override
        public void onProviderEnabled(String provider) {
            //provider被用户打开时回调
        }

        @Override
        public void onProviderDisabled(String provider) {
            //provider被用户关闭后回调
        }

    }

    /**
     * Stores the network fix as a new LocationInfoDto with a date code and both coordinates, then
     * loads every saved record only to log their count and contents, so each successful call adds
     * one record.
     */
    private static void getNetworkLocation(Context context) {
        Location location = getNetWorkLocation(context);
        if (location != null && BLE_STATE) {
            lon = location.getLongitude();
            lat = location.getLatitude();

            String dateCode = DateUtils.timeInMillsTrasToDate(8);

            LocationInfoDto locationInfoDto = new LocationInfoDto(dateCode, lon, lat, "");
            locationInfoDto.save();
            List<LocationInfoDto> listss = LocationInfoDto.listAll(LocationInfoDto.class);
            LogUtils.e("获取到的个数:" + listss.size());
            LogUtils.e("获取到的地址:" + JsonUtils.JsonAnalysis(listss));
        }
    }



    /**
     * The parameter log is the longitude and lat the latitude, matching getFromLocation's order.
     */
    public static String getAddress(Context context, double lat, double log) {


        Geocoder gc = new Geocoder(context, Locale.getDefault());
        LogUtils.e("in getAddress:" + "---lat:" + String.valueOf(lat) + "---log:" + String.valueOf(log));
        List<Address> locationList = null;

        try {
            // Asks for at most one result; an empty list makes get(0) throw, which lands in the
            // catch like a geocoder I/O failure, so the caller receives the "unknown" string.
            locationList = gc.getFromLocation(lat, log, 1);

            LogUtils.e("位置得到位置当前" + locationList + "'\n经度：" + String.valueOf(locationList.get(0).getLongitude())
                    + "\n纬度：" + String.valueOf(locationList.get(0).getLatitude())
                    + "\n纬度：国家：" + locationList.get(0).getCountryName()
                    + "\n城市：" + locationList.get(0).getLocality()
                    + "\n名称：" + locationList.get(0).getAddressLine(1)
                    + "\n街道：" + locationList.get(0).getAddressLine(0));

            // Joins the first address line, the locality and the country with spaces; a missing
            // part appears as the text "null" through string concatenation.
            String adds = locationList.get(0).getAddressLine(0) + "  " + locationList.get(0).getLocality() + " " + locationList.get(0).getCountryName();

            return adds;
        } catch (Exception e1) {
            e1.printStackTrace();

            return context.getResources().getString(R.string.the_unknown);
        }


    }

    /**
     * Callback used by addLocationListener; updates arrive on the looper of the thread that called
     * requestLocationUpdates.
     */
    public interface ILocationListener {
        void onSuccessLocation(Location location);
    }

    FusedLocationProviderClient mFusedLocationClient;


}
