/*
 * Stand-in for the Airoha link layer's host (what AirohaService.getHost() returns): keeps the raw data
 * listeners by tag and hands each packet that comes in from the earbuds to all of them.
 */
package com.airoha.liblinker.host;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AirohaHost {
    private final Map<String, HostDataListener> dataListeners = new LinkedHashMap<>();

    public synchronized void addHostDataListener(String tag, HostDataListener listener) {
        dataListeners.put(tag, listener);
    }

    public synchronized void removeHostDataListener(String tag) {
        dataListeners.remove(tag);
    }

    /**
     * A packet came in from the earbuds: each listener gets it on the caller's thread (the link's receive
     * thread). Returns true when a listener consumed it.
     */
    public boolean receivePacket(byte[] packet) {
        List<HostDataListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(dataListeners.values());
        }
        boolean consumed = false;
        for (HostDataListener listener : listeners) {
            consumed |= listener.onHostPacketReceived(packet);
        }
        return consumed;
    }
}
