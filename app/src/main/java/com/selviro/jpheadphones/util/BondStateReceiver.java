/*
 * Turns Bluetooth broadcasts into callbacks on the one listener given at construction. Bond-state
 * changes and pairing requests go to onBondStateChange, and headset connection-state changes go to
 * HeadsetState. Any other action is ignored.
 */
package com.selviro.jpheadphones.util;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import me.jessyan.autosize.utils.LogUtils;

public class BondStateReceiver extends BroadcastReceiver {
    private final BondStateListener mListener;

    public BondStateReceiver(BondStateListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is compared against each branch in turn, and only the first match handles the
        // intent.
        if (intent.getAction().equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {

            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            // -1 marks a missing extra. The check below drops such events and also events with no
            // device.
            int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);

            if (device != null && bondState > -1) {
                mListener.onBondStateChange(device, bondState);
                LogUtils.e("接收到绑定信息42");
            }
        } else if (intent.getAction().equals(BluetoothDevice.ACTION_PAIRING_REQUEST)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null) {
                // No bond-state extra is read for a pairing request, so it is reported as
                // BOND_BONDING.
                mListener.onBondStateChange(device, BluetoothDevice.BOND_BONDING);
                LogUtils.e("接收到绑定信息49");
            }
        } else if (intent.getAction().equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            LogUtils.e("接收到连接状态改变信息54" + intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1));
            // Unlike the bond branches, this forwards even when device is null or the state extra
            // is missing, in which case state is -1.
            mListener.HeadsetState(intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1), device);
        }
    }

    public interface BondStateListener {
        void onBondStateChange(BluetoothDevice device, int state);

        void HeadsetState(int state, BluetoothDevice device);
    }
}
