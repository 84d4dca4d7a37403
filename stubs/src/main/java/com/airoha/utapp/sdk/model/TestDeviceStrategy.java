/*
 * Stand-in for the Airoha UT demo app's device strategy (com.airoha.utapp.sdk.model.TestDeviceStrategy).
 */
package com.airoha.utapp.sdk.model;

import com.airoha.sdk.api.device.AirohaApiStrategy;

public class TestDeviceStrategy implements AirohaApiStrategy {
    public TestDeviceStrategy() {
    }
}
