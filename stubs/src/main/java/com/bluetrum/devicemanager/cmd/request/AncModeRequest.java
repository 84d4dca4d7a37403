/*
 * Stand-in for the Bluetrum SDK's ANC mode request (com.bluetrum.devicemanager.cmd.request.AncModeRequest):
 * sets the earbuds' noise-control mode, 0 off, 1 noise cancelling, 2 ambient (transparency).
 */
package com.bluetrum.devicemanager.cmd.request;

import com.bluetrum.devicemanager.DeviceCommManager;
import com.bluetrum.devicemanager.cmd.Request;

import standin.StandInEarbuds;

public class AncModeRequest extends Request {
    public static final byte COMMAND = 0x30;

    public AncModeRequest(byte mode) {
        super(COMMAND, new byte[]{mode});
    }

    @Override
    public Object applyTo(StandInEarbuds earbuds, DeviceCommManager link) {
        byte mode = getPayload()[0];
        if (mode < 0 || mode > 2) {
            return Boolean.FALSE;
        }
        earbuds.ancModeB = mode;
        return accepted(earbuds);
    }
}
