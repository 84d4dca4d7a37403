/*
 * Stand-in for the Bluetrum SDK's work mode request (com.bluetrum.devicemanager.cmd.request.WorkModeRequest):
 * 0 normal, 1 gaming (low latency).
 */
package com.bluetrum.devicemanager.cmd.request;

import com.bluetrum.devicemanager.DeviceCommManager;
import com.bluetrum.devicemanager.cmd.Request;

import standin.StandInEarbuds;

public class WorkModeRequest extends Request {
    public static final byte COMMAND = 0x33;

    public WorkModeRequest(byte mode) {
        super(COMMAND, new byte[]{mode});
    }

    @Override
    public Object applyTo(StandInEarbuds earbuds, DeviceCommManager link) {
        byte mode = getPayload()[0];
        if (mode != 0 && mode != 1) {
            return Boolean.FALSE;
        }
        earbuds.workMode = mode;
        return accepted(earbuds);
    }
}
