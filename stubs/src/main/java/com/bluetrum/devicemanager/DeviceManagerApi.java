/*
 * Stand-in for the Bluetrum SDK's device manager (com.bluetrum.devicemanager.DeviceManagerApi): scans for
 * Bluetrum earbuds among the stand-in earbuds in range (standin.StandInEarbuds) and connects one, opening the
 * link of the DeviceCommManager set on it. Bluetrum earbuds are those that advertise a beacon: their classic
 * address (btAddress) differs from their BLE address. A scan reports each such pair once, on the main thread,
 * and looks again every second until stopScan, so earbuds that come into range later are found too. Connection
 * changes (connected, connect failed, link lost when the earbuds leave range) go to the ConnectionCallback on
 * the main thread.
 */
package com.bluetrum.devicemanager;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bluetrum.devicemanager.models.ABDevice;
import com.bluetrum.devicemanager.models.DeviceBeacon;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import no.nordicsemi.android.support.v18.scanner.ScanResult;
import standin.StandInEarbuds;

public class DeviceManagerApi {
    public interface ScanCallback {
        void onDeviceFound(ScanResult result, DeviceBeacon beacon);
    }

    public interface ConnectionCallback {
        void onConnectionStateChanged(ABDevice device, boolean connected);
    }

    private static final long SCAN_INTERVAL_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> reported = new HashSet<>();
    private final Runnable scanTick = this::scanOnce;
    private volatile ScanCallback scanCallback;
    private volatile ConnectionCallback connectionCallback;
    private volatile DeviceCommManager commManager;
    private volatile ABDevice activeDevice;

    public DeviceManagerApi(Context context) {
    }

    public void setDeviceCommManager(DeviceCommManager commManager) {
        this.commManager = commManager;
    }

    public void setConnectionCallback(ConnectionCallback callback) {
        connectionCallback = callback;
    }

    public void startScan(ScanCallback callback) {
        handler.post(() -> {
            handler.removeCallbacks(scanTick);
            reported.clear();
            scanCallback = callback;
            scanOnce();
        });
    }

    public void stopScan() {
        handler.post(() -> {
            handler.removeCallbacks(scanTick);
            scanCallback = null;
        });
    }

    public void connect(ABDevice device) {
        handler.post(() -> {
            StandInEarbuds earbuds = device == null ? null : StandInEarbuds.find(device.getAddress());
            if (earbuds == null) {
                report(device, false);
                return;
            }
            commManager.attach(earbuds, () -> onLinkLost(device));
            activeDevice = device;
            report(device, true);
        });
    }

    private void onLinkLost(ABDevice device) {
        if (activeDevice == device) {
            activeDevice = null;
            report(device, false);
        }
    }

    private void report(ABDevice device, boolean connected) {
        ConnectionCallback callback = connectionCallback;
        if (callback != null) {
            callback.onConnectionStateChanged(device, connected);
        }
    }

    private void scanOnce() {
        ScanCallback callback = scanCallback;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (callback == null) {
            return;
        }
        for (StandInEarbuds earbuds : StandInEarbuds.inRange()) {
            String address = earbuds.address.toUpperCase(Locale.ROOT);
            String btAddress = earbuds.btAddress == null ? null : earbuds.btAddress.toUpperCase(Locale.ROOT);
            if (adapter == null || btAddress == null || btAddress.equals(address)
                    || !BluetoothAdapter.checkBluetoothAddress(address) || !reported.add(address)) {
                continue;
            }
            ScanResult result = new ScanResult(adapter.getRemoteDevice(address), null, earbuds.rssi,
                    SystemClock.elapsedRealtimeNanos());
            callback.onDeviceFound(result, new DeviceBeacon(btAddress, earbuds.name));
        }
        handler.postDelayed(scanTick, SCAN_INTERVAL_MS);
    }
}
