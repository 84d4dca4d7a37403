/*
 * Stand-in for the Airoha SDK's device description (com.airoha.sdk.api.device.AirohaDevice): the
 * connection target the app builds, and one bud of a device-info answer.
 */
package com.airoha.sdk.api.device;

import com.airoha.sdk.api.utils.AudioChannel;
import com.airoha.sdk.api.utils.ConnectionProtocol;

public class AirohaDevice {
    private AirohaApiStrategy apiStrategy;
    private String targetAddr;
    private String deviceName;
    private ConnectionProtocol preferredProtocol;
    private AudioChannel channel;
    private String firmwareVer;

    public AirohaDevice() {
    }

    /** One bud as the earbuds describe it. */
    public AirohaDevice(String targetAddr, String deviceName, AudioChannel channel, String firmwareVer) {
        this.targetAddr = targetAddr;
        this.deviceName = deviceName;
        this.channel = channel;
        this.firmwareVer = firmwareVer;
    }

    public void setApiStrategy(AirohaApiStrategy apiStrategy) {
        this.apiStrategy = apiStrategy;
    }

    public String getTargetAddr() {
        return targetAddr;
    }

    public void setTargetAddr(String targetAddr) {
        this.targetAddr = targetAddr;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setPreferredProtocol(ConnectionProtocol preferredProtocol) {
        this.preferredProtocol = preferredProtocol;
    }

    public AudioChannel getChannel() {
        return channel;
    }

    public String getFirmwareVer() {
        return firmwareVer;
    }
}
