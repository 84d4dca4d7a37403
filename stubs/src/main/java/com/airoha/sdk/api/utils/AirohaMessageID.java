/*
 * Stand-in for the Airoha SDK's message ids (com.airoha.sdk.api.utils.AirohaMessageID): the kind of an
 * AirohaBaseMsg. getCmdName() is the constant's name, which the app compares with toString().
 */
package com.airoha.sdk.api.utils;

public enum AirohaMessageID {
    ANC_STATUS, TOUCH_STATUS, BATTERY_STATUS, DEVICE_INFO, GESTURE_STATUS, SMART_SWITCH_STATUS, EQ_STATUS, CUSTOM_CMD;

    public String getCmdName() {
        return name();
    }
}
