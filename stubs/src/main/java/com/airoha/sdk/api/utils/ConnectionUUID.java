/*
 * Stand-in for the Airoha SDK's SPP service UUID wrapper (com.airoha.sdk.api.utils.ConnectionUUID).
 */
package com.airoha.sdk.api.utils;

import java.util.UUID;

public class ConnectionUUID {
    private final UUID uuid;

    public ConnectionUUID(UUID uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return String.valueOf(uuid);
    }
}
