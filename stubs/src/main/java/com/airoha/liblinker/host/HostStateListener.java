/*
 * Stand-in for the Airoha link layer's link state listener (com.airoha.liblinker.host.HostStateListener).
 */
package com.airoha.liblinker.host;

public interface HostStateListener {
    void onHostInitialized();

    void onHostWaitingConnectable();

    void onHostConnected();

    void onHostDisconnected();

    void onHostError(int errorCode);
}
