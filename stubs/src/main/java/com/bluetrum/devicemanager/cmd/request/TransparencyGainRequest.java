/*
 * Stand-in for the Bluetrum SDK's transparency gain request
 * (com.bluetrum.devicemanager.cmd.request.TransparencyGainRequest): sets the earbuds' ambient-sound strength.
 */
package com.bluetrum.devicemanager.cmd.request;

import com.bluetrum.devicemanager.DeviceCommManager;
import com.bluetrum.devicemanager.cmd.Request;

import standin.StandInEarbuds;

public class TransparencyGainRequest extends Request {
    public static final byte COMMAND = 0x32;

    public TransparencyGainRequest(byte gain) {
        super(COMMAND, new byte[]{gain});
    }

    @Override
    public Object applyTo(StandInEarbuds earbuds, DeviceCommManager link) {
        earbuds.transparencyGain = getPayload()[0];
        return accepted(earbuds);
    }
}
