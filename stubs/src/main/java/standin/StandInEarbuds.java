/*
 * Stand-in for a real pair of Bluetooth earbuds (a device, so not rebuilt): a plain in-memory object holding
 * the state that the app reads and writes through the two SDK stand-ins (com.airoha.*, com.bluetrum.*).
 * A run or a test creates one, gives it its starting state with the plain fields below and puts it in range.
 */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInEarbuds {
    /** Earbuds that are switched on and in range: what a scan finds and a connect can reach. */
    private static final List<StandInEarbuds> IN_RANGE = new CopyOnWriteArrayList<>();

    public String name;
    public String address;
    /** Bluetooth classic address of the pair when it differs from the BLE address (Bluetrum earbuds). */
    public String btAddress;
    public int rssi = -50;
    /** How long the earbuds take to answer an Airoha request over the link, in ms (0: at once). */
    public long answerDelayMs;

    public int batteryLeft = 100;
    public int batteryRight = 100;

    // Airoha side
    public int ancFilter;
    public double ancGain;
    public double passthruGain;
    public int ancMode;
    /** Stored EQ settings by category id (presets 1-6, custom 101/102); values are AirohaEQPayload objects or null. */
    public final Map<Integer, Object> eqSettings = new HashMap<>();
    public int runningEqCategory = 1;
    /** Gesture id -> action id. */
    public final Map<Integer, Integer> gestures = new HashMap<>();
    /** Smart switch (gaming) state: 1 off, 2 on. */
    public int smartSwitch = 1;
    /** The last custom command received: its response type and bytes (null before any). */
    public int customRespType;
    public byte[] customCommand;
    public String firmwareVersion = "1.0.0";
    public boolean partnerExisting = true;

    // Bluetrum side
    /** Key type -> function. */
    public final Map<Integer, Integer> keySettings = new HashMap<>();
    public int workMode;
    public byte ancModeB;
    public int ancGainB;
    public int transparencyGain;
    public boolean leakSuppression;
    public boolean touchUi = true;
    public boolean voicePrompt = true;
    public boolean soundEffect3d;
    public int eqCustomIndex;
    public byte[] eqGains = new byte[10];
    public boolean tws = true;
    public boolean twsConnected = true;
    public int firmwareVersionB = 1;
    public byte[] firmwareChecksum = new byte[4];
    /** Firmware image being received over the air and the bytes received so far; null when no update runs. */
    public byte[] otaImageB;
    public int otaReceivedB;

    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();

    public StandInEarbuds(String name, String address) {
        this.name = name;
        this.address = address;
        this.btAddress = address;
        for (int category = 1; category <= 6; category++) {
            eqSettings.put(category, null);
        }
    }

    public static void putInRange(StandInEarbuds earbuds) {
        IN_RANGE.add(earbuds);
    }

    public static void clearRange() {
        IN_RANGE.clear();
    }

    public static List<StandInEarbuds> inRange() {
        return new ArrayList<>(IN_RANGE);
    }

    /** The earbuds in range with this (BLE or classic) address, or null. */
    public static StandInEarbuds find(String address) {
        for (StandInEarbuds e : IN_RANGE) {
            if (e.address.equalsIgnoreCase(address) || (e.btAddress != null && e.btAddress.equalsIgnoreCase(address))) {
                return e;
            }
        }
        return null;
    }

    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    /** Tells the listeners (the SDK stand-ins' notification paths) that the state changed. */
    public void changed() {
        for (Runnable r : changeListeners) {
            r.run();
        }
    }
}
