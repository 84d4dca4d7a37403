/*
 * Stand-in for the Airoha SDK's firmware-update statuses (com.airoha.sdk.api.utils.FotaStatus).
 * Some app screens switch on ordinal(), so the positions are fixed: 0 STATUS_SUCCEED, 5 USER_CANCELLED,
 * 9 BATTERY_LOW, 33 STATUS_STARTED, 34 STATUS_REBOOT, 35 STATUS_AUTO_REBOOT, 36 STATUS_READY_TO_UPDATE_FILESYSTEM.
 * The RESERVED_n constants only hold those positions; the stand-in never reports them.
 */
package com.airoha.sdk.api.utils;

public enum FotaStatus {
    STATUS_SUCCEED,
    /** The update could not run or finish: no link, or a missing or empty package file. */
    STATUS_FAILED,
    RESERVED_2, RESERVED_3, RESERVED_4,
    USER_CANCELLED,
    RESERVED_6, RESERVED_7, RESERVED_8,
    BATTERY_LOW,
    RESERVED_10, RESERVED_11, RESERVED_12, RESERVED_13, RESERVED_14, RESERVED_15, RESERVED_16, RESERVED_17,
    RESERVED_18, RESERVED_19, RESERVED_20, RESERVED_21, RESERVED_22, RESERVED_23, RESERVED_24, RESERVED_25,
    RESERVED_26, RESERVED_27, RESERVED_28, RESERVED_29, RESERVED_30, RESERVED_31, RESERVED_32,
    STATUS_STARTED,
    STATUS_REBOOT,
    STATUS_AUTO_REBOOT,
    STATUS_READY_TO_UPDATE_FILESYSTEM;

    public String getName() {
        return name();
    }
}
