/*
 * Stand-in for the Bluetrum SDK's device model (com.bluetrum.devicemanager.models.ABDevice): a pair of earbuds
 * as the SDK knows them, by the BLE address it links to and their names.
 */
package com.bluetrum.devicemanager.models;

public class ABDevice {
    private final String address;
    private final String name;
    private final String bleName;

    public ABDevice(String address, String name, String bleName) {
        this.address = address;
        this.name = name;
        this.bleName = bleName;
    }

    /** The BLE address, the one DeviceManagerApi.connect links to. */
    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    /** The name the earbuds advertise over BLE. */
    public String getBleName() {
        return bleName;
    }
}
