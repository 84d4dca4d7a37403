/*
 * Checks that, after consent, Bluetooth connect and disconnect broadcasts post messages on the
 * EventBus and save LocationInfoDto rows with the fused provider's last location, and that
 * GPSActivity lists those rows and draws one marker per row. Each test builds activities with
 * Robolectric and replaces their mFusedLocationClient with a dynamic proxy that answers with the
 * lastLocation field, which bluetooth() sets before every broadcast. serve() starts a
 * FirmwareServer on a temporary folder and publishes its URL in a system property. stopServer
 * clears that property and stops the server after every test. Whether index.html exists in that
 * folder decides whether the screens' Google check succeeds.
 */
package com.selviro.jpheadphones.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airoha.sdk.AirohaSDK;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Tasks;
import com.selviro.jpheadphones.AppTest;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.dto.LocationInfoDto;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import standin.FirmwareServer;
import standin.StandInEarbuds;

/** Where the earbuds were last connected or lost. Google Play services (fused provider, map) is given by the test. */
public class GPSActivityTest extends AppTest {
    /**
     * JUnit creates a fresh directory for each test, which serve() turns into the served site, and
     * deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Shared by bluetooth(), which sets it before each broadcast, and the fake fused clients,
     * which read it only when they are called. The location recorded for a broadcast is therefore
     * the one passed with that broadcast.
     */
    private Location lastLocation;
    /**
     * Set only by serve(), so it stays null in tests that never serve a site, which stopServer
     * allows for.
     */
    private FirmwareServer server;

    @Test
    @Config(shadows = Places.class)
    public void connectAndDisconnectSaveTwoPlacesThatTheLocationHistoryLists() throws Exception {
        grantAllPermissions();
        connectedAiroha("AVIOT TE-D01t");
        // Putting a page in the served folder lets the Google check succeed, so
        // home.isCheckGoogleLocation can become true further down.
        Files.write(new File(serve(), "index.html").toPath(), "ok".getBytes());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("value", "AVIOT TE-D01t")).setup().get();
        // Play services' fused provider is absent here: the test gives the last location it answers.
        home.mFusedLocationClient = fake(FusedLocationProviderClient.class, (p, m, a) -> Tasks.forResult(lastLocation));
        // The connect is at latitude 35.68, above 35, so Places gives the Tokyo address. The
        // disconnect at 34.67 gets the Osaka one.
        bluetooth(BluetoothAdapter.STATE_CONNECTED, "AVIOT TE-D01t", 35.68, 139.76);
        bluetooth(BluetoothAdapter.STATE_DISCONNECTED, "AVIOT TE-D01t", 34.67, 135.50);
        // The history button is only used once the check has answered, as the list-screen test
        // shows for the other screen.
        idleUntil(() -> home.isCheckGoogleLocation);
        tap(home, R.id.ll_bottom_btn);
        // The fifth row of Home's bottom dialog starts the history screen, whose intent
        // nextStarted hands to the builder.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_btn_five).performClick();
        GPSActivity gps = Robolectric.buildActivity(GPSActivity.class, nextStarted()).setup().get();

        // Both broadcasts saved a row, in arrival order: index 1 is the disconnect, whose
        // longitude must be exactly 135.50 (delta 0).
        List<LocationInfoDto> saved = LocationInfoDto.listAll(LocationInfoDto.class);
        assertEquals(2, saved.size());
        assertEquals("AVIOT TE-D01t", saved.get(1).getDeviceName());
        assertEquals(135.50, saved.get(1).getLon(), 0);
        RecyclerView list = gps.findViewById(R.id.rv_list);
        assertEquals(2, list.getChildCount());
        // Each row's site text combines the Places address line, locality and country for that
        // row's latitude.
        assertRow(list.getChildAt(0), saved.get(0).getTime(), "1-1 Marunouchi  Tokyo Japan");
        assertRow(list.getChildAt(1), saved.get(1).getTime(), "2-2 Namba  Osaka Japan");
        // The stored time is a year-month-day, hour-minute-second string, checked here only by its
        // shape.
        assertTrue(saved.get(1).getTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    /**
     * Builds a second Home for another pair of earbuds after the first Home is finished and
     * destroyed. It then expects a single saved row from one connect, so only the live Home may
     * record it.
     */
    @Test
    public void switchingEarbudsLeavesOneHomeThatSavesOnePlacePerConnect() throws Exception {
        grantAllPermissions();
        connectedAiroha("AVIOT TE-Z1PNK");
        ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("value", "AVIOT TE-Z1PNK")).setup();
        first.get().mFusedLocationClient = fake(FusedLocationProviderClient.class, (p, m, a) -> Tasks.forResult(lastLocation));
        tap(first.get(), R.id.img_right);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, nextStarted()).setup().get();
        tap(setting, R.id.tv_btn); // switch device
        Intent switchList = nextStarted();
        assertTrue(first.get().isFinishing());
        // Robolectric does not destroy a finishing activity on its own, so the test drives the
        // rest of its lifecycle.
        first.pause().stop().destroy(); // what the system does with a finishing activity

        // A second pair at a different address, placed in range and bonded, becomes row 0 of the
        // list's available section.
        StandInEarbuds other = new StandInEarbuds("AVIOT TE-S1", "00:11:22:33:44:66");
        StandInEarbuds.putInRange(other);
        bonded(device(other.address, other.name));
        // The adapter is enabled before the list is built, so the list can show bonded devices
        // instead of asking to turn Bluetooth on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SearchingListActivity list = Robolectric.buildActivity(SearchingListActivity.class, switchList).setup().get();
        tapRow(list, R.id.rl_avaliable, 0);
        // The connect completes asynchronously, so the test waits for Home's intent instead of
        // reading it at once.
        Intent next = awaitStarted();
        assertEquals("AVIOT TE-S1", next.getStringExtra("value"));
        assertEquals(other.address, AirohaSDK.getInst().getAirohaDeviceConnector().getDevice().getTargetAddr());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        home.mFusedLocationClient = fake(FusedLocationProviderClient.class, (p, m, a) -> Tasks.forResult(lastLocation));

        bluetooth(BluetoothAdapter.STATE_CONNECTED, "AVIOT TE-S1", 35.68, 139.76);
        assertEquals(1, LocationInfoDto.listAll(LocationInfoDto.class).size());
    }

    @Test
    public void theListScreensGpsButtonOpensTheHistoryOnlyOnceGoogleAnswers() throws Exception {
        grantAllPermissions();
        consented();
        File site = serve();
        ActivityController<SearchingListActivity> controller = Robolectric.buildActivity(SearchingListActivity.class).setup();
        SearchingListActivity list = controller.get();
        // With the adapter off, the list's first started intent asks to enable Bluetooth. Taking
        // it here leaves only the button's intent for the later checks.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, nextStarted().getAction()); // Bluetooth is off
        // The check runs off the main thread, so real time must pass before idle() can deliver its
        // result.
        Thread.sleep(1000); // the google.com probe gets 404
        idle();
        tap(list, R.id.tv_btn);
        // No screen starts while the check has failed. A toast explains this instead.
        assertNull(nextStarted());
        assertEquals(app.getString(R.string.google_maps_no_support),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());

        Files.write(new File(site, "index.html").toPath(), "ok".getBytes());
        // Pausing and resuming the list makes it check again, now that the site has a page.
        controller.pause().resume();
        idleUntil(() -> list.isCheckGoogleLocation);
        tap(list, R.id.tv_btn);
        assertEquals(GPSActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void onlyAfterConsentBluetoothConnectPostsTheNameAndDisconnectPostsStateDisconnected() {
        grantAllPermissions();
        // Collects every String posted on the default EventBus, in posting order.
        Inbox inbox = new Inbox();
        EventBus.getDefault().register(inbox);
        bluetooth(BluetoothAdapter.STATE_CONNECTED, "AVIOT TE-D01t", 0, 0);
        // Before consent, a connect posts nothing.
        assertEquals(Collections.emptyList(), inbox.got);

        consented();
        bluetooth(BluetoothAdapter.STATE_CONNECTING, "AVIOT TE-D01t", 0, 0);
        bluetooth(BluetoothAdapter.STATE_CONNECTED, "AVIOT TE-D01t", 0, 0);
        bluetooth(BluetoothAdapter.STATE_DISCONNECTED, "AVIOT TE-D01t", 0, 0);
        // After consent, CONNECTING posts nothing, CONNECTED posts the device name and
        // DISCONNECTED posts the state name: exactly two messages.
        assertEquals(Arrays.asList("AVIOT TE-D01t", "STATE_DISCONNECTED"), inbox.got);
    }

    @Test
    public void eachMarkerGetsItsModelsIconAndARowTapMovesTheCamera() {
        grantAllPermissions();
        String[] names = {"AVIOT TE-Q3-NA2", "AVIOT TE-Q3", "AVIOT TE-J1-AiNA", "AVIOT TE-D01t", "AVIOT TE-D01r"};
        int[] icons = {R.drawable.location_q3_na2_logo, R.drawable.location_q3_logo, R.drawable.location_j1_aina,
                R.mipmap.circle_img_3x, R.drawable.location_r1};
        for (int i = 0; i < names.length; i++) {
            // Rows get titles t0 to t4, latitude 35.0 and longitudes 139.0 to 143.0, in the same
            // order as the expected icons.
            new LocationInfoDto("t" + i, 139.0 + i, 35.0, names[i]).save();
        }
        GPSActivity gps = Robolectric.buildActivity(GPSActivity.class).setup().get();
        List<Object> calls = new ArrayList<>(); // what the stand-in map was given
        // Records the first argument of every proxied call, unwrapping IObjectWrapper so that
        // MarkerOptions, resource ids and LatLng values appear as plain objects. Calls that return
        // IObjectWrapper get their argument wrapped back, so a bitmap descriptor carries the
        // resource id it was made from.
        InvocationHandler map = (p, m, a) -> {
            if (a != null) calls.add(a[0] instanceof IObjectWrapper ? ObjectWrapper.unwrap((IObjectWrapper) a[0]) : a[0]);
            return m.getReturnType() == IObjectWrapper.class ? ObjectWrapper.wrap(a[0]) : null;
        };
        // Installs the proxy as the map library's descriptor and camera factory delegates, so
        // those factories work without Play services.
        BitmapDescriptorFactory.zza(fake(zzi.class, map));
        CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate.class, map));
        gps.onMapReady(new GoogleMap(fake(IGoogleMapDelegate.class, map)));
        List<MarkerOptions> markers = new ArrayList<>();
        for (Object call : calls) if (call instanceof MarkerOptions) markers.add((MarkerOptions) call);
        assertEquals(names.length, markers.size());
        for (int i = 0; i < names.length; i++) {
            // The icon's wrapper unwraps to the resource id the screen asked for. For example, the
            // fourth name, "AVIOT TE-D01t", must map to R.mipmap.circle_img_3x.
            assertEquals(names[i], (Object) icons[i], ObjectWrapper.unwrap(markers.get(i).getIcon().zza()));
            assertEquals("t" + i, markers.get(i).getTitle());
        }

        ((RecyclerView) gps.findViewById(R.id.rv_list)).getChildAt(2).performClick();
        assertEquals(new LatLng(35.0, 141.0), calls.get(calls.size() - 1));
    }

    /** A folder served as every host, the google.com probe's included (README). */
    private File serve() throws IOException {
        File site = folder.newFolder();
        // Port 0 lets the server pick any free port, which getUrl then reports.
        server = FirmwareServer.start(site, 0);
        // Read by the app to send its requests, the Google check included, to this server.
        System.setProperty("firmware.server", server.getUrl());
        return site;
    }

    @After
    public void stopServer() {
        // Cleared even if serve() failed, so the next test starts without a leftover URL.
        System.clearProperty("firmware.server");
        if (server != null) server.stop();
    }

    /**
     * Sends a connection-state broadcast for a device at one fixed address, renamed on every call,
     * after first setting the location the fake fused clients will return. idle() runs the
     * receivers and anything they post to the main looper before the test continues.
     */
    private void bluetooth(int state, String name, double lat, double lon) {
        lastLocation = new Location("fused");
        lastLocation.setLatitude(lat);
        lastLocation.setLongitude(lon);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName(name);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, state).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        idle();
    }

    private static void assertRow(View row, String time, String address) {
        assertEquals(time, ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(address, ((TextView) row.findViewById(R.id.tv_site)).getText().toString());
    }

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, InvocationHandler handler) {
        // The proxy implements only the given interface and routes every method to the handler.
        // Proxy cannot implement classes, so the type must be an interface.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    public static class Inbox {
        public final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(String message) {
            got.add(message);
        }
    }

    /** The geocoding service: a street address for each of the test's two places. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Replaces Geocoder lookups only in tests configured with this shadow. It always returns
         * one address and ignores max: latitude above 35 gives the Tokyo address, anything else
         * gives the Osaka one.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address address = new Address(Locale.JAPAN);
            address.setLatitude(lat);
            address.setLongitude(lon);
            address.setAddressLine(0, lat > 35 ? "1-1 Marunouchi" : "2-2 Namba");
            address.setLocality(lat > 35 ? "Tokyo" : "Osaka");
            address.setCountryName("Japan");
            return Collections.singletonList(address);
        }
    }
}
