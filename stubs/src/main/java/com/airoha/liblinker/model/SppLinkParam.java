/*
 * Stand-in for the Airoha link layer's SPP link parameters (com.airoha.liblinker.model.SppLinkParam).
 */
package com.airoha.liblinker.model;

import java.util.UUID;

public class SppLinkParam {
    private final String address;
    private final UUID uuid;

    public SppLinkParam(String address, UUID uuid) {
        this.address = address;
        this.uuid = uuid;
    }

    public String getAddress() {
        return address;
    }

    public UUID getUuid() {
        return uuid;
    }
}
