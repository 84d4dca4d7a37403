/*
 * A single process-wide object connects the app to the Bluetrum SDK. The constructor makes it the
 * api's connection callback and hooks two DeviceInfoRequest sinks into the comm manager, one for
 * answers and one for pushed notifications; both feed applyInfo, which routes each keyed entry
 * into its own MutableLiveData. startScan sends each beacon through onDeviceFound, which wraps it
 * in ABEarbuds for the listeners. connectNewDevice hands off to api.connect, and
 * onConnectionStateChanged then marks the device active, requests all info and tells listeners
 * whether the answer came before the timeout. Every LiveData write goes through update, which
 * skips unchanged values.
 */
package com.selviro.jpheadphones.abmate;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.bluetrum.devicemanager.DeviceCommManager;
import com.bluetrum.devicemanager.DeviceManagerApi;
import com.bluetrum.devicemanager.cmd.Request;
import com.bluetrum.devicemanager.cmd.request.DeviceInfoRequest;
import com.bluetrum.devicemanager.models.ABDevice;
import com.bluetrum.devicemanager.models.DeviceBeacon;
import com.bluetrum.devicemanager.models.DevicePower;
import com.bluetrum.devicemanager.models.RemoteEqSetting;
import com.selviro.jpheadphones.abmate.model.ABEarbuds;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Manager of the new (Bluetrum "ABMate") earbuds: scans for and connects them through the Bluetrum SDK and
 * keeps their state in LiveData for the screens, fed from the earbuds' answers to DeviceInfoRequests and from
 * the device info they send whenever their state changes. It exists only once MyApp.initSdk has run (after
 * consent), so getInstance() is null before that. Listener calls run on the main thread.
 */
public class NewDeviceUtils implements DeviceManagerApi.ConnectionCallback {

    /**
     * Each event goes to every registered listener in turn. Only onDisconnect has to be
     * implemented; the two default methods do nothing, so a screen can listen to scans or to
     * connects alone.
     */
    public interface OnNewDeviceListener {
        /** The active device went away. */
        void onDisconnect(ABDevice device);

        /** New earbuds found by startScan; reported once per scan. */
        default void onNewDeviceScan(ScanResult scanResult, DeviceBeacon beacon, ABEarbuds earbuds) {
        }

        /** connectNewDevice connected the device; isReady tells whether its state has been read. */
        default void onNewDeviceConnect(ABDevice device, boolean isReady) {
        }
    }

    /**
     * Written only by init. Each init builds a new object, so code that kept an earlier
     * getInstance result keeps the old object and its LiveData.
     */
    private static NewDeviceUtils instance;

    private final DeviceManagerApi api;
    private final DeviceCommManager commManager;
    /**
     * A copy-on-write set. Adding a listener that is already present has no effect, so each event
     * reaches it once. The loops below walk a snapshot, so a listener may add or remove listeners,
     * itself included, while it is being called.
     */
    private final Set<OnNewDeviceListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * The device most recently reported connected. It goes back to null only when that exact
     * object disconnects, which onConnectionStateChanged checks by reference.
     */
    private final MutableLiveData<ABDevice> activeDevice = new MutableLiveData<>();
    private final MutableLiveData<DevicePower> devicePower = new MutableLiveData<>();
    private final MutableLiveData<Byte> ancMode = new MutableLiveData<>();
    private final MutableLiveData<Integer> ancGain = new MutableLiveData<>();
    private final MutableLiveData<Integer> transparencyGain = new MutableLiveData<>();
    private final MutableLiveData<Boolean> leakSuppression = new MutableLiveData<>();
    private final MutableLiveData<RemoteEqSetting> eqSetting = new MutableLiveData<>();
    private final MutableLiveData<Map<Integer, Integer>> keySettings = new MutableLiveData<>();
    private final MutableLiveData<Integer> workMode = new MutableLiveData<>();
    private final MutableLiveData<Boolean> touchUi = new MutableLiveData<>();
    private final MutableLiveData<Boolean> voicePrompt = new MutableLiveData<>();
    private final MutableLiveData<Boolean> soundEffect3d = new MutableLiveData<>();
    private final MutableLiveData<Integer> firmwareVersion = new MutableLiveData<>();
    /**
     * update compares this by content, since Objects.deepEquals compares byte arrays element by
     * element; a new array holding the same bytes does not notify observers.
     */
    private final MutableLiveData<byte[]> fwChecksum = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isTws = new MutableLiveData<>();
    private final MutableLiveData<Boolean> twsConnected = new MutableLiveData<>();

    private NewDeviceUtils(DeviceManagerApi api, DeviceCommManager commManager) {
        this.api = api;
        this.commManager = commManager;
        // The comm manager is attached and the callbacks are registered inside the constructor, so
        // the object is fully wired before init stores it and before any connect can go through
        // it.
        api.setDeviceCommManager(commManager);
        api.setConnectionCallback(this);
        // Sees the answer to every request sent through commManager. Only a DeviceInfoRequest
        // whose result is a Map is applied; other requests, and a DeviceInfoRequest with any other
        // result type, pass without touching the LiveData.
        commManager.setResponseObserver((request, result) -> {
            if (request instanceof DeviceInfoRequest && result instanceof Map) {
                applyInfo((Map<?, ?>) result);
            }
        });
        // Device info pushed under the DeviceInfoRequest notification command takes the same
        // applyInfo path as a polled answer, so a change the earbuds announce lands in the same
        // LiveData. A payload that is not a Map is ignored.
        commManager.registerNotificationCallback(DeviceInfoRequest.NOTIFICATION_COMMAND, null, (command, info) -> {
            if (info instanceof Map) {
                applyInfo((Map<?, ?>) info);
            }
        });
    }

    /**
     * Calling init again replaces the singleton with a new object wired to the given api and
     * commManager.
     */
    public static void init(Context context, DeviceManagerApi api, DeviceCommManager commManager) {
        instance = new NewDeviceUtils(api, commManager);
    }

    public static NewDeviceUtils getInstance() {
        return instance;
    }

    public void addListener(OnNewDeviceListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnNewDeviceListener listener) {
        listeners.remove(listener);
    }

    public void startScan() {
        // Each beacon the api reports during the scan goes through onDeviceFound, which filters it
        // before any listener sees it.
        api.startScan(this::onDeviceFound);
    }

    public void stopScan() {
        api.stopScan();
    }

    /** The outcome arrives as onNewDeviceConnect; a device that cannot be reached reports nothing. */
    public void connectNewDevice(ABDevice device) {
        api.connect(device);
    }

    public DeviceCommManager getDeviceCommManager() {
        return commManager;
    }

    private void onDeviceFound(ScanResult result, DeviceBeacon beacon) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // checkBluetoothAddress accepts only the upper-case colon form such as
        // "00:11:22:AA:BB:CC". With no adapter, or with a beacon address in any other form, the
        // result is dropped silently, so listeners only get earbuds whose classic side can be
        // looked up.
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(beacon.getBtAddress())) {
            return;
        }
        // Two addresses are involved. The scan result's address is the BLE advertiser and becomes
        // the ABDevice address. The beacon's address names the classic side, which getRemoteDevice
        // turns into the BluetoothDevice that ABEarbuds bonds and checks.
        ABEarbuds earbuds = new ABEarbuds(result.getDevice().getAddress(), beacon.getName(),
                adapter.getRemoteDevice(beacon.getBtAddress()));
        for (OnNewDeviceListener listener : listeners) {
            listener.onNewDeviceScan(result, beacon, earbuds);
        }
    }

    @Override
    public void onConnectionStateChanged(ABDevice device, boolean connected) {
        // A connected report makes this device active even when another one already was; no
        // onDisconnect is sent for the one it replaces.
        if (connected) {
            update(activeDevice, device);
            // The observer set in the constructor puts the answer into the LiveData before this callback runs.
            commManager.sendRequest(DeviceInfoRequest.allInfo(), new DeviceCommManager.RequestCallback() {
                @Override
                public void onComplete(Request request, Object result) {
                    // isReady is true: the allInfo request was answered, so the LiveData already
                    // hold this device's state when listeners hear of the connect.
                    reportConnect(device, true);
                }

                @Override
                public void onTimeout(Request request) {
                    // On timeout, listeners still hear of the connect, with isReady false. The
                    // LiveData may then hold nothing, or values left from an earlier device.
                    reportConnect(device, false);
                }
            });
        } else if (device != null && device == activeDevice.getValue()) {
            // On the main thread, the active device is already null when the listeners below run.
            // From another thread the clear is only posted, so a listener reading getActiveDevice
            // there may still see the old device.
            update(activeDevice, null);
            for (OnNewDeviceListener listener : listeners) {
                listener.onDisconnect(device);
            }
        } else {
            // A disconnect for a device that is not the active one, such as a connect attempt that
            // never got through, is only logged, and listeners hear nothing.
            LogUtils.e("new device not reachable", device == null ? null : device.getAddress());
        }
    }

    private void reportConnect(ABDevice device, boolean isReady) {
        for (OnNewDeviceListener listener : listeners) {
            listener.onNewDeviceConnect(device, isReady);
        }
    }

    @SuppressWarnings("unchecked")
    private void applyInfo(Map<?, ?> info) {
        for (Map.Entry<?, ?> entry : info.entrySet()) {
            Object value = entry.getValue();
            // Each key is cast to Byte before the switch. A key of another type throws
            // ClassCastException and a null key throws NullPointerException. A value whose type
            // differs from the cast for its key also throws ClassCastException. Any of these stops
            // the loop, so entries after it are not applied.
            switch ((Byte) entry.getKey()) {
                case DeviceInfoRequest.INFO_POWER: update(devicePower, (DevicePower) value); break;
                case DeviceInfoRequest.INFO_FIRMWARE_VERSION: update(firmwareVersion, (Integer) value); break;
                case DeviceInfoRequest.INFO_FIRMWARE_CHECKSUM: update(fwChecksum, (byte[]) value); break;
                case DeviceInfoRequest.INFO_EQ_SETTING: update(eqSetting, (RemoteEqSetting) value); break;
                case DeviceInfoRequest.INFO_KEY_SETTINGS: update(keySettings, (Map<Integer, Integer>) value); break;
                case DeviceInfoRequest.INFO_WORK_MODE: update(workMode, (Integer) value); break;
                case DeviceInfoRequest.INFO_ANC_MODE: update(ancMode, (Byte) value); break;
                case DeviceInfoRequest.INFO_ANC_GAIN: update(ancGain, (Integer) value); break;
                case DeviceInfoRequest.INFO_TOUCH_UI: update(touchUi, (Boolean) value); break;
                case DeviceInfoRequest.INFO_VOICE_PROMPT: update(voicePrompt, (Boolean) value); break;
                case DeviceInfoRequest.INFO_SOUND_EFFECT_3D: update(soundEffect3d, (Boolean) value); break;
                case DeviceInfoRequest.INFO_TWS: update(isTws, (Boolean) value); break;
                case DeviceInfoRequest.INFO_TWS_CONNECTED: update(twsConnected, (Boolean) value); break;
                case DeviceInfoRequest.INFO_LEAK_SUPPRESSION: update(leakSuppression, (Boolean) value); break;
                case DeviceInfoRequest.INFO_TRANSPARENCY_GAIN: update(transparencyGain, (Integer) value); break;
                // Keys without a case are skipped, so info types this class does not track leave
                // the others unaffected.
                default: break;
            }
        }
    }

    /** Sets a value that differs from the current one, so observers see changes only. */
    private static <T> void update(MutableLiveData<T> data, T value) {
        // deepEquals treats two nulls as equal, so clearing an already empty LiveData notifies
        // nobody. On a background thread, getValue does not yet show a value still waiting to be
        // posted, so the comparison there is against the last applied value.
        if (Objects.deepEquals(data.getValue(), value)) {
            return;
        }
        // setValue may only be called on the main thread. postValue from other threads hands the
        // write to the main thread, and several posts made before it runs leave only the last
        // value.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    /**
     * The getters return the same objects typed as read-only LiveData, so only this class writes
     * them.
     */
    public LiveData<ABDevice> getActiveDevice() {
        return activeDevice;
    }

    public LiveData<DevicePower> getDevicePower() {
        return devicePower;
    }

    public LiveData<Byte> getDeviceAncMode() {
        return ancMode;
    }

    public LiveData<Integer> getDeviceAncGain() {
        return ancGain;
    }

    public LiveData<Integer> getDeviceTransparencyGain() {
        return transparencyGain;
    }

    public LiveData<Boolean> getDeviceLeakSuppressionSwitch() {
        return leakSuppression;
    }

    public LiveData<RemoteEqSetting> getDeviceEqSetting() {
        return eqSetting;
    }

    public LiveData<Map<Integer, Integer>> getDeviceKeySettings() {
        return keySettings;
    }

    public LiveData<Integer> getDeviceWorkMode() {
        return workMode;
    }

    public LiveData<Boolean> getTouchUiSwitch() {
        return touchUi;
    }

    public LiveData<Boolean> getDeviceVoicePrompt() {
        return voicePrompt;
    }

    public LiveData<Boolean> getDeviceSoundEffect3d() {
        return soundEffect3d;
    }

    public LiveData<Integer> getDeviceFirmwareVersion() {
        return firmwareVersion;
    }

    public LiveData<byte[]> getDeviceFwChecksum() {
        return fwChecksum;
    }

    public LiveData<Boolean> getDeviceIsTws() {
        return isTws;
    }

    public LiveData<Boolean> getDeviceTwsConnected() {
        return twsConnected;
    }
}
