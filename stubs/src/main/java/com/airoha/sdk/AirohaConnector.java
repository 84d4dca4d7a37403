/*
 * Stand-in for the Airoha SDK's connector (com.airoha.sdk.AirohaConnector): connect links to the stand-in
 * earbuds (standin.StandInEarbuds) in range with the target address, disconnect drops the link. Each reports
 * its status to the registered connection listeners on the main thread: 1012 connected, 1022 disconnected
 * (also when connect finds no earbuds with that address).
 */
package com.airoha.sdk;

import android.os.Handler;
import android.os.Looper;

import com.airoha.liblinker.AirohaLinker;
import com.airoha.sdk.api.device.AirohaDevice;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.airoha.sdk.api.utils.ConnectionUUID;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInEarbuds;

public class AirohaConnector {
    public static final int CONNECTED = 1012;
    public static final int DISCONNECTED = 1022;

    public interface AirohaConnectionListener {
        void onStatusChanged(int status);

        void onDataReceived(AirohaBaseMsg msg);
    }

    private final List<AirohaConnectionListener> listeners = new CopyOnWriteArrayList<>();
    private final AirohaLinker linker = new AirohaLinker();
    private volatile AirohaDevice device;
    private volatile boolean reopen;

    public void registerConnectionListener(AirohaConnectionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** BLE connect. */
    public void connect(AirohaDevice device) {
        connect(device, null);
    }

    /** SPP connect (the stand-in earbuds answer on any service UUID). */
    public void connect(AirohaDevice device, ConnectionUUID uuid) {
        String address = device == null ? null : device.getTargetAddr();
        StandInEarbuds earbuds = address == null ? null : StandInEarbuds.find(address);
        if (earbuds == null) {
            linker.unlink();
            this.device = null;
            report(DISCONNECTED);
            return;
        }
        linker.link(earbuds);
        this.device = device;
        report(CONNECTED);
    }

    public void disconnect() {
        linker.unlink();
        device = null;
        report(DISCONNECTED);
    }

    /** Whether the link should be reopened after it drops; the stand-in link only drops on disconnect(). */
    public void setReopenFlag(boolean reopen) {
        this.reopen = reopen;
    }

    /** The device of the current link, or null. */
    public AirohaDevice getDevice() {
        return device;
    }

    public AirohaLinker getAirohaLinker() {
        return linker;
    }

    private void report(int status) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AirohaConnectionListener listener : listeners) {
                listener.onStatusChanged(status);
            }
        });
    }
}
