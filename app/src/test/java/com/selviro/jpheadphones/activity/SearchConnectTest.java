/*
 * Drives the search screens up to a connected device. One test walks a new user from the welcome
 * consent through searching and the list to Home. Others check which discovered devices the list
 * shows and in what order, how a tap connects new-SDK earbuds versus older ones, when
 * SearchingActivity moves on or asks for location, and the older SPP search screen. ready() grants
 * permissions, records consent and enables the adapter. found() plays back a classic-discovery
 * result through a broadcast and idles.
 */
package com.selviro.jpheadphones.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.airoha.sdk.AirohaSDK;
import com.airoha.utapp.sdk.MainActivity;
import com.selviro.jpheadphones.AppTest;
import com.selviro.jpheadphones.MyApp;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.abmate.NewDeviceUtils;
import com.selviro.jpheadphones.util.SPHelper;
import com.selviro.jpheadphones.util.SppProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import standin.StandInEarbuds;

/** Search for the earbuds and connect them, by each of the list's connect paths. */
public class SearchConnectTest extends AppTest {
    /**
     * The default adapter, whose shadow each test enables or sets up before building a screen.
     */
    private final BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();

    @Test
    public void newUserConnectsSupportedEarbudsFromTheListAndReachesHome() throws Exception {
        grantAllPermissions();
        shadowOf(bt).setEnabled(true);
        StandInEarbuds earbuds = new StandInEarbuds("AVIOT TE-D01t", "00:11:22:33:44:55");
        StandInEarbuds.putInRange(earbuds);
        bonded(device(earbuds.address, earbuds.name));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        nextStarted(); // restarted in Japanese
        // The consent box must be ticked before the welcome button moves on to searching.
        tap(welcome, R.id.img_consent);
        tap(welcome, R.id.tv_btn);
        SearchingActivity searching = Robolectric.buildActivity(SearchingActivity.class, nextStarted()).setup().get();
        tap(searching, R.id.tv_btn);
        SearchingListActivity list = Robolectric.buildActivity(SearchingListActivity.class, nextStarted()).setup().get();

        tapRow(list, R.id.rl_connected, 0); // old path: the app's SPP link, then the Airoha connector
        // Connecting finishes asynchronously, so the test waits for Home's intent.
        Intent home = awaitStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("AVIOT TE-D01t", home.getStringExtra("value"));
        // The connected name is remembered in preferences, and on this path the app's SPP link is
        // connected as well.
        assertEquals("AVIOT TE-D01t", SPHelper.get("DEVICE_NAME", ""));
        assertEquals(SppProvider.State.CONNECTED, MyApp.myProvider.getState());
        assertEquals(earbuds.address, AirohaSDK.getInst().getAirohaDeviceConnector().getDevice().getTargetAddr());
    }

    @Test
    public void listShowsSupportedEarbudsInRangeStrongestFirst() {
        ready();
        bonded(device("00:11:22:33:44:01", "AVIOT TE-D01r"), device("00:11:22:33:44:02", "Car kit"));
        SearchingListActivity list = Robolectric.buildActivity(SearchingListActivity.class).setup().get();
        // Rows are ordered by signal strength: -20, -45, then -80. A supported name at -81 is left
        // out while -80 is kept. An unsupported name is absent even at -30, and so is the bonded
        // car kit. The broadcast name "LE-AVIOT D01v-MHA" appears as "AVIOT TE-D01v-MHA".
        found(device("00:11:22:33:44:03", "AVIOT TE-D01q"), -80);
        found(device("00:11:22:33:44:04", "LE-AVIOT D01v-MHA"), -45);
        found(device("00:11:22:33:44:05", "AVIOT TE-D01t"), -81);
        found(device("00:11:22:33:44:06", "Other TE-D01t"), -30);
        found(device("00:11:22:33:44:01", "AVIOT TE-D01r"), -20);
        assertEquals(Arrays.asList("AVIOT TE-D01r", "AVIOT TE-D01v-MHA", "AVIOT TE-D01q"), rows(list, R.id.rl_connected));
        // The available section lists only bonded devices with supported names.
        assertEquals(Arrays.asList("AVIOT TE-D01r"), rows(list, R.id.rl_avaliable));
    }

    @Test
    public void aTapConnectsNewEarbudsThroughTheirSdkAndTheOthersThroughAiroha() throws Exception {
        ready();
        StandInEarbuds newBuds = new StandInEarbuds("AVIOT TE-D01q2", "C0:11:22:33:44:66");
        // The new earbuds have two addresses: address is what the new SDK reports as the active
        // device, and btAddress is what classic discovery finds.
        newBuds.btAddress = "00:11:22:33:44:66";
        StandInEarbuds.putInRange(newBuds);
        StandInEarbuds oldBuds = new StandInEarbuds("AVIOT TE-D01t", "00:11:22:33:44:55");
        StandInEarbuds.putInRange(oldBuds);
        bonded(device(oldBuds.address, oldBuds.name));

        SearchingListActivity list = Robolectric.buildActivity(SearchingListActivity.class).setup().get();
        found(device(newBuds.btAddress, newBuds.name), -50); // also found by the new-device scan
        // Row 1 of the connected section is the new pair. Tapping it connects through the new SDK
        // and leaves the Airoha connector empty.
        tapRow(list, R.id.rl_connected, 1);
        Intent home = awaitStarted();
        assertEquals("AVIOT TE-D01q2", home.getStringExtra("value"));
        assertTrue(home.getBooleanExtra("isNewDevice", false));
        assertEquals("AVIOT TE-D01q2", SPHelper.get("DEVICE_NAME", ""));
        assertEquals(newBuds.address, NewDeviceUtils.getInstance().getActiveDevice().getValue().getAddress());
        assertNull(AirohaSDK.getInst().getAirohaDeviceConnector().getDevice());

        // When the new earbuds leave range, the app returns to the list with a false "value"
        // extra.
        StandInEarbuds.clearRange(); // the new earbuds go away
        newBuds.changed();
        idle();
        Intent back = nextStarted();
        assertEquals(SearchingListActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(false, back.getSerializableExtra("value"));

        StandInEarbuds.putInRange(oldBuds);
        list = Robolectric.buildActivity(SearchingListActivity.class).setup().get();
        // Row 0 of the available section is the bonded older pair. On this path, only the Airoha
        // connector holds the device, and SPP stays unconnected.
        tapRow(list, R.id.rl_avaliable, 0);
        home = awaitStarted();
        assertEquals("AVIOT TE-D01t", home.getStringExtra("value"));
        assertEquals("AVIOT TE-D01t", SPHelper.get("DEVICE_NAME", ""));
        assertEquals(oldBuds.address, AirohaSDK.getInst().getAirohaDeviceConnector().getDevice().getTargetAddr());
        assertTrue(MyApp.myProvider.getState() != SppProvider.State.CONNECTED);
    }

    @Test
    public void searchingMovesOnForItsEarbudsOrAConnectedHeadsetAndAsksForLocation() {
        ready();
        Robolectric.buildActivity(SearchingActivity.class).setup();
        // A discovered "LE-AVIOT TE-D01t" at -40 does not move the search on, while "AVIOT
        // TE-BD11t" at -60 does.
        found(device("00:11:22:33:44:07", "LE-AVIOT TE-D01t"), -40);
        assertNull(nextStarted());
        found(device("00:11:22:33:44:08", "AVIOT TE-BD11t"), -60);
        assertEquals(SearchingListActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A connected headset profile makes a freshly built searching screen move on with no
        // discovery at all.
        shadowOf(bt).setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED);
        Robolectric.buildActivity(SearchingActivity.class).setup();
        assertEquals(SearchingListActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With location off, the screen stays put even though the headset is still connected. The
        // button then asks in a dialog, and confirming it opens the location settings.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        SearchingActivity searching = Robolectric.buildActivity(SearchingActivity.class).setup().get();
        assertNull(nextStarted());
        tap(searching, R.id.tv_btn);
        assertNull(nextStarted());
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_btn_affirm).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void olderListConnectsTheTappedDeviceOverSppAndOpensTheDemoScreen() throws Exception {
        ready();
        bonded(device("00:11:22:33:44:55", "AVIOT TE-D01t"));
        SearchDeviceActivity search = Robolectric.buildActivity(SearchDeviceActivity.class).setup().get();
        // The search button starts discovery. Bonded devices are listed first and discovered ones
        // after them.
        tap(search, R.id.image_search);
        found(device("00:11:22:33:44:77", "Other buds"), -40);
        assertEquals(Arrays.asList("AVIOT TE-D01t", "Other buds"), rows(search, R.id.recycler_view));
        tapRow(search, R.id.recycler_view, 0);
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // Tapping a row links the app's SPP provider to that device and opens the SDK's
        // MainActivity.
        assertEquals("00:11:22:33:44:55", MyApp.myProvider.getDevice().getAddress());
    }

    private void ready() {
        grantAllPermissions();
        consented();
        shadowOf(bt).setEnabled(true);
    }

    /** Classic discovery reports the device with this signal strength. */
    private void found(BluetoothDevice device, int rssi) {
        // Receivers read EXTRA_RSSI as a short, so the value must be put as one.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_RSSI, (short) rssi));
        idle();
    }
}
