/*
 * Stand-in for the Airoha SDK's result code of a device request (com.airoha.sdk.api.utils.AirohaStatusCode),
 * passed to every AirohaDeviceListener answer.
 */
package com.airoha.sdk.api.utils;

public enum AirohaStatusCode {
    STATUS_SUCCESS(0, "Success"),
    STATUS_FAIL(1, "Fail: no link to the earbuds"),
    STATUS_CANCEL(2, "Cancelled: the earbuds have nothing to apply");

    private final int value;
    private final String description;

    AirohaStatusCode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
