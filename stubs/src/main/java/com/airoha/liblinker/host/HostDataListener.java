/*
 * Stand-in for the Airoha link layer's raw data listener (com.airoha.liblinker.host.HostDataListener).
 */
package com.airoha.liblinker.host;

public interface HostDataListener {
    /** A packet came in from the earbuds; true when the listener consumed it. */
    boolean onHostPacketReceived(byte[] packet);

    void onHostScheduleTimeout(TxScheduler.ITxScheduledData data);
}
