/*
 * Stand-in for the Bluetrum SDK's key request (com.bluetrum.devicemanager.cmd.request.KeyRequest): assigns a
 * function to one touch key of the earbuds. The answer is a Map from the key type (Byte) to whether the
 * earbuds took the new function (Boolean).
 */
package com.bluetrum.devicemanager.cmd.request;

import com.bluetrum.devicemanager.DeviceCommManager;
import com.bluetrum.devicemanager.cmd.Request;

import java.util.Collections;

import standin.StandInEarbuds;

public class KeyRequest extends Request {
    public static final byte COMMAND = 0x37;

    public KeyRequest(byte keyType, byte function) {
        super(COMMAND, new byte[]{keyType, function});
    }

    @Override
    public Object applyTo(StandInEarbuds earbuds, DeviceCommManager link) {
        byte keyType = getPayload()[0];
        earbuds.keySettings.put((int) keyType, (int) getPayload()[1]);
        earbuds.changed();
        return Collections.singletonMap(keyType, Boolean.TRUE);
    }
}
