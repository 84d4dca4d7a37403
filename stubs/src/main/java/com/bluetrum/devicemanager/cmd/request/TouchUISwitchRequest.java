/*
 * Stand-in for the Bluetrum SDK's touch-control switch request (com.bluetrum.devicemanager.cmd.request.TouchUISwitchRequest):
 * turns the earbuds' touch-control switch on or off.
 */
package com.bluetrum.devicemanager.cmd.request;

import com.bluetrum.devicemanager.DeviceCommManager;
import com.bluetrum.devicemanager.cmd.Request;

import standin.StandInEarbuds;

public class TouchUISwitchRequest extends Request {
    public static final byte COMMAND = 0x35;

    public TouchUISwitchRequest(boolean on) {
        super(COMMAND, new byte[]{(byte) (on ? 1 : 0)});
    }

    @Override
    public Object applyTo(StandInEarbuds earbuds, DeviceCommManager link) {
        earbuds.touchUi = getPayload()[0] != 0;
        return accepted(earbuds);
    }
}
