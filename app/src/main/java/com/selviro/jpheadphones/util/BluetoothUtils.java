/*
 * Calls connect, disconnect and setPriority on Bluetooth A2DP and headset (HFP) profile proxies
 * through reflection, looking each method up by name at runtime. Every reflective call catches any
 * exception and prints its stack trace, then returns false or does nothing, so callers never see a
 * throw. The headset paths pair each connection change with a priority change: 100 before
 * connecting and 0 before disconnecting. The proxies come in as arguments, and nothing here
 * obtains or closes them.
 */
package com.selviro.jpheadphones.util;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import java.lang.reflect.Method;

import me.jessyan.autosize.utils.LogUtils;

public class BluetoothUtils {
    /**
     * 连接 a2dp
     */
    public static boolean connectA2dp(BluetoothDevice bluetoothDevice, BluetoothA2dp bluetoothA2dp) {
        Log.e("TAG", "开始连接A2DP");
        // Returning false here matches the failure result of the reflective path below.
        if (null == bluetoothA2dp) return false;

        boolean result = false;
        try {
            //通过反射获取 BluetoothA2dp中connect 方法，开始链接
            Method connect = BluetoothA2dp.class.getMethod("connect", BluetoothDevice.class);
            // The invoke result is an Object unboxed to boolean. A missing method, an access
            // failure or an exception from connect lands in the catch and leaves result false.
            result = (boolean) connect.invoke(bluetoothA2dp, bluetoothDevice);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 断开 a2dp
     */
    public static boolean disConnectA2dp(BluetoothDevice bluetoothDevice, BluetoothA2dp bluetoothA2dp) {
        if (null == bluetoothA2dp) return false;

        boolean result = false;
        try {
            //通过反射获取 BluetoothA2dp中disconnect 方法，断开链接
            Method connect = BluetoothA2dp.class.getMethod("disconnect", BluetoothDevice.class);
            result = (boolean) connect.invoke(bluetoothA2dp, bluetoothDevice);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static void connectHfp(BluetoothDevice bluetoothDevice, BluetoothHeadset bluetoothHeadset) {
        LogUtils.e("TAG开始连接HFP");
        // A null headset makes both invoke calls throw, and each failure is only printed.
        setHeadsetPriority(bluetoothDevice, 100, bluetoothHeadset);
        try {
            Method connect = BluetoothHeadset.class.getMethod("connect", BluetoothDevice.class);
            // The connect result is discarded, so callers get no success signal.
            connect.invoke(bluetoothHeadset, bluetoothDevice);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("开始连接HFP error" + e);
        }
    }

    public static boolean disConnectHeadset(BluetoothDevice btDev, BluetoothHeadset ad) {
        if (ad == null) return false;

        boolean result = false;
        // Priority 0 is set first and stays set even if the disconnect call then fails.
        setHeadsetPriority(btDev, 0, ad);
        try {
            Method connect = BluetoothHeadset.class.getMethod("disconnect", BluetoothDevice.class);
            result = (boolean) connect.invoke(ad, btDev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    public static void setHeadsetPriority(BluetoothDevice bluetoothDevice, int is, BluetoothHeadset ad) {
        try {
            Method method = BluetoothHeadset.class.getMethod("setPriority", BluetoothDevice.class, int.class);
            method.invoke(ad, bluetoothDevice, is);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setPriority(BluetoothDevice bluetoothDevice, int is, BluetoothProfile profile) {
        try {
            // The method is looked up on BluetoothA2dp, so invoke works only when profile is a
            // BluetoothA2dp. Any other proxy type throws inside the try and is only printed.
            Method method = BluetoothA2dp.class.getMethod("setPriority", BluetoothDevice.class, int.class);
            method.invoke(profile, bluetoothDevice, is);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
