/*
 * Stand-in for the Bluetrum SDK's ANC gain request (com.bluetrum.devicemanager.cmd.request.AncGainRequest):
 * sets the earbuds' noise-cancelling strength.
 */
package com.bluetrum.devicemanager.cmd.request;

import com.bluetrum.devicemanager.DeviceCommManager;
import com.bluetrum.devicemanager.cmd.Request;

import standin.StandInEarbuds;

public class AncGainRequest extends Request {
    public static final byte COMMAND = 0x31;

    public AncGainRequest(byte gain) {
        super(COMMAND, new byte[]{gain});
    }

    @Override
    public Object applyTo(StandInEarbuds earbuds, DeviceCommManager link) {
        earbuds.ancGainB = getPayload()[0];
        return accepted(earbuds);
    }
}
