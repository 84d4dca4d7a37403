/*
 * Stand-in for the Bluetrum SDK's voice-prompt switch request (com.bluetrum.devicemanager.cmd.request.VoicePromptSwitchRequest):
 * turns the earbuds' voice-prompt switch on or off.
 */
package com.bluetrum.devicemanager.cmd.request;

import com.bluetrum.devicemanager.DeviceCommManager;
import com.bluetrum.devicemanager.cmd.Request;

import standin.StandInEarbuds;

public class VoicePromptSwitchRequest extends Request {
    public static final byte COMMAND = 0x36;

    public VoicePromptSwitchRequest(boolean on) {
        super(COMMAND, new byte[]{(byte) (on ? 1 : 0)});
    }

    @Override
    public Object applyTo(StandInEarbuds earbuds, DeviceCommManager link) {
        earbuds.voicePrompt = getPayload()[0] != 0;
        return accepted(earbuds);
    }
}
