/*
 * Stand-in for the Airoha SDK's battery levels (com.airoha.sdk.api.message.AirohaBatteryInfo): master =
 * the left (agent) bud, slave = the right (partner) bud, in percent.
 */
package com.airoha.sdk.api.message;

public class AirohaBatteryInfo {
    private final int masterLevel;
    private final int slaveLevel;

    public AirohaBatteryInfo(int masterLevel, int slaveLevel) {
        this.masterLevel = masterLevel;
        this.slaveLevel = slaveLevel;
    }

    public int getMasterLevel() {
        return masterLevel;
    }

    public int getSlaveLevel() {
        return slaveLevel;
    }
}
