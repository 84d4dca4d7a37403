/*
 * Stand-in for the Bluetrum SDK's leak-suppression switch request (com.bluetrum.devicemanager.cmd.request.LeakSuppressionSwitchRequest):
 * turns the earbuds' leak-suppression switch on or off.
 */
package com.bluetrum.devicemanager.cmd.request;

import com.bluetrum.devicemanager.DeviceCommManager;
import com.bluetrum.devicemanager.cmd.Request;

import standin.StandInEarbuds;

public class LeakSuppressionSwitchRequest extends Request {
    public static final byte COMMAND = 0x34;

    public LeakSuppressionSwitchRequest(boolean on) {
        super(COMMAND, new byte[]{(byte) (on ? 1 : 0)});
    }

    @Override
    public Object applyTo(StandInEarbuds earbuds, DeviceCommManager link) {
        earbuds.leakSuppression = getPayload()[0] != 0;
        return accepted(earbuds);
    }
}
