/*
 * Stand-in for the Airoha SDK's firmware-update settings (com.airoha.sdk.api.ota.FotaSettings): the package
 * file of each bud and the lowest battery level (percent) the update may start with.
 */
package com.airoha.sdk.api.ota;

public class FotaSettings {
    public enum FotaTypeEnum {
        Typical
    }

    public enum FotaTargetEnum {
        Single, Dual
    }

    final FotaTypeEnum type;
    final FotaTargetEnum target;
    final String leftBinPath;
    final String rightBinPath;
    boolean backgroundFOTA;
    int batteryLevelThrd;

    public FotaSettings(FotaTypeEnum type, FotaTargetEnum target, String leftBinPath, String rightBinPath) {
        this.type = type;
        this.target = target;
        this.leftBinPath = leftBinPath;
        this.rightBinPath = rightBinPath;
    }

    public void setBackgroundFOTA(boolean backgroundFOTA) {
        this.backgroundFOTA = backgroundFOTA;
    }

    public void setBatteryLevelThrd(int batteryLevelThrd) {
        this.batteryLevelThrd = batteryLevelThrd;
    }
}
