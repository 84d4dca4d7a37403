/*
 * Stand-in for the Bluetrum SDK's EQ request (com.bluetrum.devicemanager.cmd.request.EqRequest): a custom EQ,
 * i.e. the index of the chosen curve and one gain per band, which the earbuds store and play with.
 */
package com.bluetrum.devicemanager.cmd.request;

import com.bluetrum.devicemanager.DeviceCommManager;
import com.bluetrum.devicemanager.cmd.Request;

import java.util.Arrays;

import standin.StandInEarbuds;

public class EqRequest extends Request {
    public static final byte COMMAND = 0x38;

    private EqRequest(byte[] payload) {
        super(COMMAND, payload);
    }

    /** Payload: the index, then the band gains. */
    public static EqRequest CustomEqRequest(byte index, byte[] gains) {
        byte[] payload = new byte[gains.length + 1];
        payload[0] = index;
        System.arraycopy(gains, 0, payload, 1, gains.length);
        return new EqRequest(payload);
    }

    @Override
    public Object applyTo(StandInEarbuds earbuds, DeviceCommManager link) {
        byte[] payload = getPayload();
        earbuds.eqCustomIndex = payload[0];
        earbuds.eqGains = Arrays.copyOfRange(payload, 1, payload.length);
        return accepted(earbuds);
    }
}
