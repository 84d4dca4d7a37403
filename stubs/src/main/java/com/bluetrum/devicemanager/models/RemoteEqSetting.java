/*
 * Stand-in for the Bluetrum SDK's EQ model (com.bluetrum.devicemanager.models.RemoteEqSetting): the EQ the
 * earbuds play with, the index of the curve and one gain per band.
 */
package com.bluetrum.devicemanager.models;

public class RemoteEqSetting {
    private final int customIndex;
    private final byte[] gains;

    public RemoteEqSetting(int customIndex, byte[] gains) {
        this.customIndex = customIndex;
        this.gains = gains;
    }

    public int getCustomIndex() {
        return customIndex;
    }

    public byte[] getGains() {
        return gains;
    }
}
