/*
 * Stand-in for the Bluetrum SDK's device-info request (com.bluetrum.devicemanager.cmd.request.DeviceInfoRequest):
 * asks the earbuds for the info types in its payload; they answer a Map from info type (Byte) to value. The
 * earbuds also send all of it, unasked, as a notification with NOTIFICATION_COMMAND whenever their state changes.
 */
package com.bluetrum.devicemanager.cmd.request;

import com.bluetrum.devicemanager.DeviceCommManager;
import com.bluetrum.devicemanager.cmd.Request;
import com.bluetrum.devicemanager.models.DevicePower;
import com.bluetrum.devicemanager.models.RemoteEqSetting;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.StandInEarbuds;

public class DeviceInfoRequest extends Request {
    public static final byte COMMAND = 0x20;
    public static final byte NOTIFICATION_COMMAND = 0x21;

    /** DevicePower. */
    public static final byte INFO_POWER = 0x01;
    /** Integer. */
    public static final byte INFO_FIRMWARE_VERSION = 0x02;
    /** byte[4]. */
    public static final byte INFO_FIRMWARE_CHECKSUM = 0x03;
    /** RemoteEqSetting. */
    public static final byte INFO_EQ_SETTING = 0x04;
    /** Map of key type to function (Integer to Integer). */
    public static final byte INFO_KEY_SETTINGS = 0x05;
    /** Integer: 0 normal, 1 gaming. */
    public static final byte INFO_WORK_MODE = 0x06;
    /** Byte: 0 off, 1 noise cancelling, 2 ambient. */
    public static final byte INFO_ANC_MODE = 0x07;
    /** Integer. */
    public static final byte INFO_ANC_GAIN = 0x08;
    /** Boolean, like the other switches and TWS flags below. */
    public static final byte INFO_TOUCH_UI = 0x09;
    public static final byte INFO_VOICE_PROMPT = 0x0A;
    public static final byte INFO_SOUND_EFFECT_3D = 0x0B;
    public static final byte INFO_TWS = 0x0C;
    public static final byte INFO_TWS_CONNECTED = 0x0D;
    public static final byte INFO_LEAK_SUPPRESSION = 0x0E;
    /** Integer. */
    public static final byte INFO_TRANSPARENCY_GAIN = 0x11;

    private static final byte[] ALL = {INFO_POWER, INFO_FIRMWARE_VERSION, INFO_FIRMWARE_CHECKSUM, INFO_EQ_SETTING,
            INFO_KEY_SETTINGS, INFO_WORK_MODE, INFO_ANC_MODE, INFO_ANC_GAIN, INFO_TOUCH_UI, INFO_VOICE_PROMPT,
            INFO_SOUND_EFFECT_3D, INFO_TWS, INFO_TWS_CONNECTED, INFO_LEAK_SUPPRESSION, INFO_TRANSPARENCY_GAIN};

    public DeviceInfoRequest(byte infoType) {
        super(COMMAND, new byte[]{infoType});
    }

    /** A request for every info type. */
    public static DeviceInfoRequest allInfo() {
        DeviceInfoRequest request = new DeviceInfoRequest(ALL[0]);
        request.setPayload(ALL.clone());
        return request;
    }

    /** Adds an info type to ask for. */
    public DeviceInfoRequest require(byte infoType) {
        byte[] payload = getPayload();
        for (byte b : payload) {
            if (b == infoType) {
                return this;
            }
        }
        payload = Arrays.copyOf(payload, payload.length + 1);
        payload[payload.length - 1] = infoType;
        setPayload(payload);
        return this;
    }

    public DeviceInfoRequest requireTransparencyGain() {
        return require(INFO_TRANSPARENCY_GAIN);
    }

    @Override
    public Object applyTo(StandInEarbuds earbuds, DeviceCommManager link) {
        return readInfo(earbuds, getPayload());
    }

    /** The earbuds' answer: the value of each known info type asked for. */
    public static Map<Byte, Object> readInfo(StandInEarbuds earbuds, byte[] infoTypes) {
        Map<Byte, Object> info = new LinkedHashMap<>();
        for (byte type : infoTypes) {
            Object value;
            switch (type) {
                case INFO_POWER: value = new DevicePower(earbuds.batteryLeft, earbuds.batteryRight); break;
                case INFO_FIRMWARE_VERSION: value = earbuds.firmwareVersionB; break;
                case INFO_FIRMWARE_CHECKSUM:
                    value = earbuds.firmwareChecksum == null ? null : earbuds.firmwareChecksum.clone();
                    break;
                case INFO_EQ_SETTING: value = new RemoteEqSetting(earbuds.eqCustomIndex, earbuds.eqGains.clone()); break;
                case INFO_KEY_SETTINGS: value = new HashMap<>(earbuds.keySettings); break;
                case INFO_WORK_MODE: value = earbuds.workMode; break;
                case INFO_ANC_MODE: value = earbuds.ancModeB; break;
                case INFO_ANC_GAIN: value = earbuds.ancGainB; break;
                case INFO_TOUCH_UI: value = earbuds.touchUi; break;
                case INFO_VOICE_PROMPT: value = earbuds.voicePrompt; break;
                case INFO_SOUND_EFFECT_3D: value = earbuds.soundEffect3d; break;
                case INFO_TWS: value = earbuds.tws; break;
                case INFO_TWS_CONNECTED: value = earbuds.twsConnected; break;
                case INFO_LEAK_SUPPRESSION: value = earbuds.leakSuppression; break;
                case INFO_TRANSPARENCY_GAIN: value = earbuds.transparencyGain; break;
                default: continue;
            }
            info.put(type, value);
        }
        return info;
    }
}
