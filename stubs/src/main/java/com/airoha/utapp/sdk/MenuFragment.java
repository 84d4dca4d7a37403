/*
 * Stand-in for the Airoha UT demo app's menu (com.airoha.utapp.sdk.MenuFragment): the app only asks it for
 * the SPP service UUID to connect with, the standard Serial Port Profile one.
 */
package com.airoha.utapp.sdk;

import java.util.UUID;

public final class MenuFragment {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private MenuFragment() {
    }

    public static UUID getCurrentUUID() {
        return SPP_UUID;
    }
}
