package com.selviro.jpheadphones;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airoha.sdk.AirohaSDK;
import com.airoha.sdk.api.device.AirohaDevice;
import com.airoha.sdk.api.utils.ConnectionUUID;
import com.airoha.utapp.sdk.MenuFragment;
import com.bluetrum.devicemanager.models.ABDevice;
import com.airoha.utapp.sdk.AirohaService;
import com.selviro.jpheadphones.abmate.NewDeviceUtils;
import com.selviro.jpheadphones.util.LocationUtils;
import com.selviro.jpheadphones.util.MyProvider;
import com.selviro.jpheadphones.util.SPHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import standin.StandInEarbuds;

/**
 * Base of the job tests: each starts on a freshly installed app (MyApp created by the host) with no earbuds in range.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void freshInstall() {
        app = RuntimeEnvironment.getApplication();
        // The host's part: a bind to the app's service reaches that service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AirohaService.class),
                Robolectric.setupService(AirohaService.class).onBind(null));
    }

    /** Static state outlives the test's application: clear it before the next one is created. */
    @After
    public void uninstall() throws Exception {
        setStatic(SPHelper.class, "sSharedPreferences", null);
        setStatic(NewDeviceUtils.class, "instance", null);
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(MyApp.class, "mAirohaService", null);
        setStatic(LocationUtils.class, "btOperationReceiver", null);
        MyApp.myProvider = null;
        MyProvider.setListenter.clear();
        AirohaSDK.reset();
        StandInEarbuds.clearRange();
    }

    /** Consent given on an earlier start: what WelcomeActivity stores, and the SDK set-up it runs. */
    protected void consented() {
        SPHelper.put("AGREEMENT", 1);
        ((MyApp) app).initSdk();
        idle();
    }

    /** Earbuds in range and linked through the Airoha connector (path c of the connect job), their name stored. */
    protected StandInEarbuds connectedAiroha(String name) {
        consented();
        StandInEarbuds earbuds = new StandInEarbuds(name, "00:11:22:33:44:55");
        StandInEarbuds.putInRange(earbuds);
        AirohaDevice device = new AirohaDevice();
        device.setTargetAddr(earbuds.address);
        device.setDeviceName(name);
        AirohaSDK.getInst().getAirohaDeviceConnector().connect(device, new ConnectionUUID(MenuFragment.getCurrentUUID()));
        SPHelper.put("DEVICE_NAME", name);
        idle();
        return earbuds;
    }

    /** New (Bluetrum) earbuds in range and connected through NewDeviceUtils (path a), their name stored. */
    protected StandInEarbuds connectedNewDevice(String name) {
        consented();
        StandInEarbuds earbuds = new StandInEarbuds(name, "C0:11:22:33:44:66");
        earbuds.btAddress = "00:11:22:33:44:66";
        StandInEarbuds.putInRange(earbuds);
        NewDeviceUtils.getInstance().connectNewDevice(new ABDevice(earbuds.address, name, name));
        SPHelper.put("DEVICE_NAME", name);
        idle();
        return earbuds;
    }

    protected void grantAllPermissions() {
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    /** Runs the main looper until done holds, waiting for the app's worker threads (10 s at most). */
    protected static void idleUntil(java.util.function.BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle();
            android.os.SystemClock.sleep(20);
        }
        idle();
    }

    protected BluetoothDevice device(String address, String name) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        return device;
    }

    protected void bonded(BluetoothDevice... devices) {
        for (BluetoothDevice device : devices) {
            shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(Arrays.asList(devices)));
    }

    protected static List<String> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_ble_name)).getText().toString());
        }
        return names;
    }

    protected static void tapRow(Activity activity, int listId, int row) {
        rows(activity, listId);
        ((RecyclerView) activity.findViewById(listId)).getChildAt(row).findViewById(R.id.ll_item).performClick();
    }

    /** The screen the app starts once the connect, which runs off the main thread, is through. */
    protected Intent awaitStarted() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            idle();
            next = nextStarted();
        }
        return next;
    }

    /** The next activity the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
