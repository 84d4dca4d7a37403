/*
 * Bluetooth helpers: pairing through the public createBond call, a one-shot asynchronous headset
 * connect through a freshly requested profile proxy, and a reflective A2DP disconnect. Failures in
 * the reflective calls are caught and printed, never rethrown.
 */
package com.selviro.jpheadphones.util;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

import me.jessyan.autosize.utils.LogUtils;

public class BtUtil {

    //配对
    public static boolean createBond(BluetoothDevice btDevice) {
        return btDevice.createBond();
    }

    public static void connectSysDevice(BluetoothDevice btDev, BluetoothAdapter mBluetoothAd, Context context) {
        LogUtils.e("connectSysDevice");
        // getProfileProxy returns at once and the connect runs later in onServiceConnected, so
        // this method returns before the attempt and reports nothing back.
        mBluetoothAd.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                LogUtils.e("connectSysDevice");
                // The cast holds because the proxy is requested for BluetoothProfile.HEADSET
                // below.
                BluetoothHeadset headset = (BluetoothHeadset) proxy;
                try {
                    Method connect = BluetoothHeadset.class.getMethod("connect", BluetoothDevice.class);
                    connect.setAccessible(true);
                    connect.invoke(headset, btDev);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closing in finally means each call opens and releases its own proxy, whether
                    // connect succeeded or threw.
                    mBluetoothAd.closeProfileProxy(profile, proxy);
                }

            }

            @Override
            public void onServiceDisconnected(int profile) {

            }
        }, BluetoothProfile.HEADSET);
    }


    public static void disConnected(BluetoothDevice btDev, BluetoothA2dp ad) {
        //  通过反射调用隐藏方法 disconnect 断开设备
        try {
            Method method = BluetoothA2dp.class.getMethod("disconnect", BluetoothDevice.class);
            // The boolean returned by disconnect is ignored.
            method.invoke(ad, btDev);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Tag", "closeProiority: " + e.toString());
        }
    }
}
