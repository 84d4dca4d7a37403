/*
 * Stand-in for the Airoha link layer's link types (com.airoha.liblinker.constant.LinkTypeEnum).
 */
package com.airoha.liblinker.constant;

public enum LinkTypeEnum {
    SPP, GATT_LE
}
