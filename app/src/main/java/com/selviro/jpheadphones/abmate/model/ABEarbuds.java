package com.selviro.jpheadphones.abmate.model;

import android.bluetooth.BluetoothDevice;

import com.bluetrum.devicemanager.models.ABDevice;

/**
 * New earbuds found by the BLE scan. Their beacon names the classic Bluetooth side of the pair (btDevice), the one
 * the phone pairs with for audio and that classic discovery lists.
 */
public class ABEarbuds extends ABDevice {
    private final BluetoothDevice btDevice;

    public ABEarbuds(String bleAddress, String name, BluetoothDevice btDevice) {
        super(bleAddress, name, name);
        this.btDevice = btDevice;
    }

    public String getBtAddress() {
        return btDevice.getAddress();
    }

    public BluetoothDevice getBtDevice() {
        return btDevice;
    }

    /** Whether the phone is paired with the classic side, so that its audio profiles connect. */
    public boolean isConnected() {
        return btDevice.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    /** Pairs the classic side; the system connects its audio profiles once bonded. */
    public void connect() {
        if (btDevice.getBondState() == BluetoothDevice.BOND_NONE) {
            btDevice.createBond();
        }
    }
}
