/*
 * Fans out events from the SppProvider base class to every listener in a static set, so all
 * provider instances share one audience. Listeners are added and removed explicitly; the HashSet
 * ignores a second add of the same object. Connection errors are not forwarded.
 */
package com.selviro.jpheadphones.util;

import android.bluetooth.BluetoothManager;

import java.util.HashSet;
import java.util.Set;

public class MyProvider extends SppProvider {

    public static Set<ProviderListener> setListenter = new HashSet<>();

    public static void addListenr(ProviderListener providerListener) {
        setListenter.add(providerListener);
    }

    public static void removeListenr(ProviderListener providerListener) {
        setListenter.remove(providerListener);
    }


    public MyProvider(BluetoothManager bluetoothManager) {
        super(bluetoothManager);
    }

    @Override
    void onConnectionStateChanged(int state) {

        // The set is iterated directly, so a listener must not add or remove listeners inside a
        // callback; doing so ends the loop with a ConcurrentModificationException.
        for (ProviderListener providerListener : setListenter) {
            providerListener.onConnectionStateChanged(state);
        }

    }

    @Override
    void onConnectionError(int error) {

    }

    @Override
    void onCommunicationRunning() {
        for (ProviderListener providerListener : setListenter) {
            providerListener.onCommunicationRunning();
        }
    }

    @Override
    void onDataFound(byte[] data) {
        for (ProviderListener providerListener : setListenter) {
            providerListener.onDataFound(data);
        }
    }

    public interface ProviderListener {

        void onConnectionStateChanged(int state);

        void onCommunicationRunning();

        void onDataFound(byte[] data);

    }
}
