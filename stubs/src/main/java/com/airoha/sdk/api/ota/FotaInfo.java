/*
 * Stand-in for the Airoha SDK's firmware info (com.airoha.sdk.api.ota.FotaInfo).
 */
package com.airoha.sdk.api.ota;

public class FotaInfo {
    private final String fwVersion;

    FotaInfo(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public String getFwVersion() {
        return fwVersion;
    }
}
