/*
 * Stand-in for the Airoha SDK's device control (what AirohaSDK.getAirohaDeviceControl() returns): reads and
 * sets the ANC, battery, device-info, gesture and smart-switch state of the linked stand-in earbuds
 * (standin.StandInEarbuds), and sends custom commands, which the earbuds keep and echo back.
 */
package com.airoha.sdk.api.control;

import com.airoha.liblinker.AirohaLinker;
import com.airoha.sdk.api.device.AirohaDevice;
import com.airoha.sdk.api.message.AirohaAncSettings;
import com.airoha.sdk.api.message.AirohaAncStatusMsg;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.airoha.sdk.api.message.AirohaBatteryInfo;
import com.airoha.sdk.api.message.AirohaCmdSettings;
import com.airoha.sdk.api.message.AirohaDeviceInfoMsg;
import com.airoha.sdk.api.message.AirohaGestureMsg;
import com.airoha.sdk.api.message.AirohaGestureSettings;
import com.airoha.sdk.api.utils.AirohaMessageID;
import com.airoha.sdk.api.utils.AudioChannel;

import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import standin.StandInEarbuds;

public class AirohaDeviceControl extends LinkedControl {
    /** Gesture id that stands for all gestures. */
    public static final int ALL_GESTURES = 0xFF;

    public AirohaDeviceControl(AirohaLinker linker) {
        super(linker);
    }

    public void getAncSetting(AirohaDeviceListener listener) {
        answer(listener, true, AirohaMessageID.ANC_STATUS, AirohaDeviceControl::ancStatus);
    }

    public void setAncSetting(AirohaAncSettings settings, boolean saveOrNot, AirohaDeviceListener listener) {
        answer(listener, false, AirohaMessageID.ANC_STATUS, earbuds -> {
            earbuds.ancFilter = settings.getFilter();
            earbuds.ancMode = settings.getAncMode();
            if (settings.isPassThrough()) {
                earbuds.passthruGain = settings.getPassthruGain();
            } else if (settings.getFilter() != AirohaAncSettings.UI_ANC_FILTER.OFF.ordinal()) {
                earbuds.ancGain = settings.getAncGain();
            }
            return ancStatus(earbuds);
        });
    }

    public void getBatteryInfo(AirohaDeviceListener listener) {
        answer(listener, true, AirohaMessageID.BATTERY_STATUS, earbuds -> new AirohaBaseMsg(AirohaMessageID.BATTERY_STATUS,
                new AirohaBatteryInfo(earbuds.batteryLeft, earbuds.batteryRight)));
    }

    /** One AirohaDevice per bud: the left (agent) bud, then the right one when the partner is there. */
    public void getDeviceInfo(AirohaDeviceListener listener) {
        answer(listener, true, AirohaMessageID.DEVICE_INFO, earbuds -> {
            LinkedList<AirohaDevice> buds = new LinkedList<>();
            buds.add(new AirohaDevice(earbuds.address, earbuds.name, AudioChannel.STEREO_LEFT, earbuds.firmwareVersion));
            if (earbuds.partnerExisting) {
                buds.add(new AirohaDevice(earbuds.address, earbuds.name, AudioChannel.STEREO_RIGHT, earbuds.firmwareVersion));
            }
            return new AirohaDeviceInfoMsg(buds);
        });
    }

    /** gestureId: one gesture, or ALL_GESTURES. */
    public void getGestureStatus(int gestureId, AirohaDeviceListener listener) {
        answer(listener, true, AirohaMessageID.GESTURE_STATUS, earbuds -> gestures(earbuds, gestureId));
    }

    public void setGestureStatus(List<AirohaGestureSettings> gestures, AirohaDeviceListener listener) {
        answer(listener, false, AirohaMessageID.GESTURE_STATUS, earbuds -> {
            if (gestures != null) {
                for (AirohaGestureSettings gesture : gestures) {
                    earbuds.gestures.put(gesture.getGestureId(), gesture.getActionId());
                }
            }
            return gestures(earbuds, ALL_GESTURES);
        });
    }

    /** Content: Integer, 1 off, 2 on. */
    public void getSmartSwitchStatus(AirohaDeviceListener listener) {
        answer(listener, true, AirohaMessageID.SMART_SWITCH_STATUS,
                earbuds -> new AirohaBaseMsg(AirohaMessageID.SMART_SWITCH_STATUS, earbuds.smartSwitch));
    }

    public void setSmartSwitchStatus(int status, AirohaDeviceListener listener) {
        answer(listener, false, AirohaMessageID.SMART_SWITCH_STATUS, earbuds -> {
            earbuds.smartSwitch = status;
            return new AirohaBaseMsg(AirohaMessageID.SMART_SWITCH_STATUS, earbuds.smartSwitch);
        });
    }

    /** Answered in onRead with the bytes the earbuds received. */
    public void sendCustomCommand(AirohaCmdSettings settings, AirohaDeviceListener listener) {
        byte[] command = settings.getCommand() == null ? new byte[0] : settings.getCommand().clone();
        answer(listener, true, AirohaMessageID.CUSTOM_CMD, earbuds -> {
            earbuds.customRespType = settings.getRespType();
            earbuds.customCommand = command;
            return new AirohaBaseMsg(AirohaMessageID.CUSTOM_CMD, command);
        });
    }

    private static AirohaAncStatusMsg ancStatus(StandInEarbuds earbuds) {
        LinkedList<AirohaAncSettings> settings = new LinkedList<>();
        settings.add(new AirohaAncSettings(earbuds.ancFilter, earbuds.ancGain, earbuds.passthruGain, earbuds.ancMode));
        return new AirohaAncStatusMsg(settings);
    }

    private static AirohaGestureMsg gestures(StandInEarbuds earbuds, int gestureId) {
        LinkedList<AirohaGestureSettings> list = new LinkedList<>();
        for (Integer id : new TreeMap<>(earbuds.gestures).keySet()) {
            if (gestureId == ALL_GESTURES || gestureId == id) {
                list.add(new AirohaGestureSettings(id, earbuds.gestures.get(id)));
            }
        }
        return new AirohaGestureMsg(list);
    }
}
