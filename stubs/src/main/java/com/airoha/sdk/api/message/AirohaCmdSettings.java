/*
 * Stand-in for the Airoha SDK's raw custom command (com.airoha.sdk.api.message.AirohaCmdSettings).
 */
package com.airoha.sdk.api.message;

public class AirohaCmdSettings {
    private byte respType;
    private byte[] command;

    public AirohaCmdSettings() {
    }

    public void setRespType(byte respType) {
        this.respType = respType;
    }

    public void setCommand(byte[] command) {
        this.command = command;
    }

    public byte getRespType() {
        return respType;
    }

    public byte[] getCommand() {
        return command;
    }
}
