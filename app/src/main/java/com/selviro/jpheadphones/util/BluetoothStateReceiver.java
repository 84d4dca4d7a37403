package com.selviro.jpheadphones.util;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reports the Bluetooth adapter being turned on or off. Register it for
 * BluetoothAdapter.ACTION_STATE_CHANGED; the turning-on and turning-off states are ignored.
 */
public class BluetoothStateReceiver extends BroadcastReceiver {
    private final BroadcastReceiverListener mListener;

    public BluetoothStateReceiver(BroadcastReceiverListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_ON) {
                mListener.onBluetoothEnabled();
            } else if (state == BluetoothAdapter.STATE_OFF) {
                mListener.onBluetoothDisabled();
            }
        }
    }

    public interface BroadcastReceiverListener {
        void onBluetoothEnabled();

        void onBluetoothDisabled();
    }
}
