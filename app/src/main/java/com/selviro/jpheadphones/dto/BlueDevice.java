package com.selviro.jpheadphones.dto;

import android.bluetooth.BluetoothDevice;

/**
 * A classic (BR/EDR) Bluetooth device as listed by the search screens. An RSSI of 0 marks a bonded
 * device; any other value is the signal strength reported by discovery.
 */
public class BlueDevice {
    private final BluetoothDevice device;
    private final int rssi;
    /**
     * The name carried by the discovery broadcast, null for bonded devices.
     */
    private final String name;

    public BlueDevice(BluetoothDevice device, int rssi, String name) {
        this.device = device;
        this.rssi = rssi;
        this.name = name;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }
}
