package com.selviro.jpheadphones.abmate.model;

import com.bluetrum.devicemanager.DeviceCommManager;

/**
 * The DeviceCommManager that carries the app's requests to the connected new earbuds. A request the earbuds
 * have not answered within REQUEST_TIMEOUT_MS ends in RequestCallback.onTimeout.
 */
public class DefaultDeviceCommManager extends DeviceCommManager {
    public static final long REQUEST_TIMEOUT_MS = 3000;

    public DefaultDeviceCommManager() {
        super(REQUEST_TIMEOUT_MS);
    }
}
