/*
 * Stand-in for the Airoha SDK's per-device API strategy type (the parameter of AirohaDevice.setApiStrategy).
 * The stand-in earbuds understand one command set, so a strategy carries nothing.
 */
package com.airoha.sdk.api.device;

public interface AirohaApiStrategy {
}
