/*
 * Stand-in for the Airoha SDK's link protocol choice (com.airoha.sdk.api.utils.ConnectionProtocol).
 */
package com.airoha.sdk.api.utils;

public enum ConnectionProtocol {
    PROTOCOL_SPP, PROTOCOL_BLE
}
