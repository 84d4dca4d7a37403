/*
 * Stand-in for the Bluetrum SDK's beacon model (com.bluetrum.devicemanager.models.DeviceBeacon): what the
 * earbuds' BLE advertisement says about them, i.e. the classic Bluetooth address of the pair and their name.
 */
package com.bluetrum.devicemanager.models;

public class DeviceBeacon {
    private final String btAddress;
    private final String name;

    public DeviceBeacon(String btAddress, String name) {
        this.btAddress = btAddress;
        this.name = name;
    }

    public String getBtAddress() {
        return btAddress;
    }

    public String getName() {
        return name;
    }
}
