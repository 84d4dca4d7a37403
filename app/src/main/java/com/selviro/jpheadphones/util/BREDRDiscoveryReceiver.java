package com.selviro.jpheadphones.util;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selviro.jpheadphones.dto.BlueDevice;

/**
 * Reports each classic (BR/EDR) device found by discovery, with the RSSI of the broadcast.
 * Register it for BluetoothDevice.ACTION_FOUND.
 */
public class BREDRDiscoveryReceiver extends BroadcastReceiver {
    private final BREDRDiscoveryListener mListener;

    public BREDRDiscoveryReceiver(BREDRDiscoveryListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // A broadcast without an RSSI reports Short.MIN_VALUE, which the screens drop as too weak.
            int rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
            if (device != null) {
                mListener.onDeviceFound(new BlueDevice(device, rssi, intent.getStringExtra(BluetoothDevice.EXTRA_NAME)));
            }
        }
    }

    public interface BREDRDiscoveryListener {
        void onDeviceFound(BlueDevice device);
    }
}
