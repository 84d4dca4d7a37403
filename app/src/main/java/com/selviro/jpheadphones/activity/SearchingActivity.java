/*
 * Shows a searching screen that waits until a supported headset is found or already connected,
 * then opens SearchingListActivity and finishes. init registers this activity with EventBus, and
 * initView then sets up the adapter, registers the discovery and bond receivers, checks
 * already-connected audio profiles, starts classic discovery and reads the app-wide provider
 * state, in that order. Every path that opens the list first unregisters both receivers and
 * cancels discovery. These paths are a matching discovery result, a matching EventBus string, a
 * connected profile with location on, and the start button. The isUnregisterReceiver flag limits
 * unregistration to one pass, so onDestroy can call it again without a second unregister.
 */
package com.selviro.jpheadphones.activity;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.location.LocationManager;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airoha.liblinker.host.TxScheduler;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.blankj.utilcode.util.Utils;
import com.selviro.jpheadphones.Dialog.MessageDialog;
import com.selviro.jpheadphones.MyApp;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.adapter.BleListAdapter;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.dto.BlueDevice;
import com.selviro.jpheadphones.util.BREDRDiscoveryReceiver;
import com.selviro.jpheadphones.util.BluetoothStateReceiver;
import com.selviro.jpheadphones.util.BondStateReceiver;
import com.selviro.jpheadphones.util.GlideImageLoader;
import com.selviro.jpheadphones.util.JsonUtils;
import com.selviro.jpheadphones.util.MyProvider;
import com.selviro.jpheadphones.util.SPHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.jessyan.autosize.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the service, Bluetooth-state, provider, bond and discovery listener interfaces; only
 * the discovery, bond, headset and EventBus callbacks do anything, and all the others have empty
 * bodies.
 */
public class SearchingActivity extends BaseActivity implements ServiceConnection,
        BluetoothStateReceiver.BroadcastReceiverListener,
        MyProvider.ProviderListener, BondStateReceiver.BondStateListener, BREDRDiscoveryReceiver.BREDRDiscoveryListener {
    @BindView(R.id.tv_return_btn)
    ImageView tv_return_btn;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_ble_bg)
    ImageView img_ble_bg;

    BluetoothA2dp mBluetoothA2dp;
    BluetoothHeadset mHeadset;
    /**
     * Built with this activity as its listener, so each ACTION_FOUND broadcast it receives arrives
     * in onDeviceFound once registerReceiver has run.
     */
    private BREDRDiscoveryReceiver mDiscoveryReceiver = new BREDRDiscoveryReceiver(this);
    /**
     * Stays false until the first unregisterReceiver pass; Android throws IllegalArgumentException
     * when a receiver that is not registered is unregistered, so this flag must be set in the same
     * step as the two unregister calls.
     */
    boolean isUnregisterReceiver;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothA2dp mBluetoothProfileA2DP;
    private Set<String> bleSet = new HashSet<>();
    private BleListAdapter adapter;

    MessageDialog messageDialog;

    //定义变量
    private BluetoothAdapter mBtAdapter;
    //蓝牙广播接收器
    private BroadcastReceiver mBluetoothStateReceiver;

    private BluetoothAdapter bluetoothAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_searching;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        initView();

    }

    /**
     * The order matters: initBlue must run before scanner and cancelScan because both dereference
     * mBtAdapter, and registerReceiver must run before refrshData because refrshData may call
     * unregisterReceiver, which unregisters myReceiver.
     */
    private void initView() {

        tv_title.setText(R.string.searching_title_text);
        SPHelper.put("ON_FOAT", true);
        GlideImageLoader.showGlideThreeError(this, R.mipmap.search3x, img_ble_bg);

        initBlue();
        registerReceiver();
        refrshData();
        scanner();
        skipMain();
    }

    //init the receiver and adapter.
    public void initBlue() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBtAdapter = bluetoothManager.getAdapter();

        mBluetoothStateReceiver = new BluetoothStateReceiver(this);
    }

    /**
     * Does nothing while Bluetooth is off, so no ACTION_FOUND broadcasts arrive until discovery is
     * started again; when it is on, any running discovery is cancelled first so each call begins a
     * fresh inquiry.
     */
    public void scanner() {
        if (mBtAdapter.isEnabled()) {
            cancelScan();
            mBtAdapter.startDiscovery();
            scannerStart();
        }
    }

    public void cancelScan() {
        if (mBtAdapter.isEnabled()) {
            mBtAdapter.cancelDiscovery();
            scannerStop();
        }
    }

    public void scannerStart() {

    }

    public void scannerStop() {

    }

    /**
     * The back button releases the receivers and stops discovery before finishing, so no broadcast
     * can reach a finishing activity; the start button goes through clickStart's checks.
     */
    @OnClick({R.id.tv_return_btn, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_return_btn:
                unregisterReceiver();
                cancelScan();
                finish();
                break;
            case R.id.tv_btn:
                clickStart();
                break;
            default:
                break;
        }
    }

    /**
     * Handles four cases: no adapter does nothing, Bluetooth on with location on opens the list,
     * Bluetooth on with location off shows a dialog, and Bluetooth off asks the system to enable
     * it with request code 10010.
     */
    private void clickStart() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            if (mBluetoothAdapter.isEnabled()) {
                //打开了蓝牙，判断是否打开了定位  安卓6.0蓝牙搜索必须打开定位
                if (isLocationEnabled()) {
                    unregisterReceiver();
                    cancelScan();
                    showActivity(SearchingListActivity.class);

                    LogUtils.e("SearchingListActivity2");
                    finish();
                } else {
                    // The dialog is created once and reused on later clicks; the listener set
                    // below replaces the previous one, so confirming opens the location settings
                    // and then dismisses the dialog.
                    if (messageDialog == null) {
                        messageDialog = new MessageDialog();
                    }
                    messageDialog.builder(SearchingActivity.this, getResources().getString(R.string.hint), getResources().getString(R.string.hint_ble_location_serivce)).show();
                    messageDialog.setListener(dialog -> {
                        openLocationSettings();
                        dialog.dismiss();
                    });
                }
            } else {
                //直接跳转打开蓝牙
                Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // onActivityResult reruns clickStart for this request code whatever the result
                // code, so the checks start over after the system prompt closes.
                startActivityForResult(enableBT, 10010);
            }
        }
    }

    /**
     * Below API 23 this returns true without checking anything. From API 23 on, it returns false
     * only when both the GPS and the network providers are off; for example, GPS off with network
     * on gives true. It is static and uses the application context, so it needs no activity
     * instance.
     */
    public static boolean isLocationEnabled() {
        /**处理定位服务**/
        boolean locationEnabled = true;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            LocationManager locationManager = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
            //gps定位
            boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            //网络定位
            boolean isNetWorkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!isGpsProvider && !isNetWorkProvider) {
                locationEnabled = false;
            }
        }
        return locationEnabled;
    }

    public static void openLocationSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The call is made from the application context rather than an activity, so
        // FLAG_ACTIVITY_NEW_TASK is required for startActivity to succeed.
        Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10010)
            clickStart();
    }

    /**
     * Runs on the main thread for every String posted on the default EventBus. It leaves the
     * screen only when the string contains one of three model markers and does not contain "LE-".
     * A string containing a marker and also "LE-" stays on this screen. The log line runs for
     * every message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String str) {
        LogUtils.e("SearchingListActivity1");
        if (str != null && (str.indexOf("TE-D01t") != -1 || str.indexOf("TE-D01q") != -1 || str.indexOf("TE-D01r") != -1) && str.indexOf("LE-") == -1) {
            unregisterReceiver();
            cancelScan();
            showActivity(SearchingListActivity.class);
            finish();
        }
        LogUtils.e("总部，我已成功接收数据:蓝牙已断开" + JsonUtils.JsonAnalysis(str));


    }

    /**
     * Registers two receivers: one for discovery results, and one for bond-state changes, pairing
     * requests and headset connection changes. myReceiver is created only here, so
     * unregisterReceiver must not run before this method.
     */
    private void registerReceiver() {
        //绑定搜索蓝牙广播
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        registerReceiver(mDiscoveryReceiver, filter);
        //绑定蓝牙配对广播
        myReceiver = new BondStateReceiver(this);
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter2.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter2.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        filter2.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(myReceiver, filter2);
    }

    //搜索BR/EDR蓝牙
    @Override
    public void onDeviceFound(BlueDevice blueDevice) {
        LogUtils.e("开始搜索");
        String name = blueDevice.getDevice().getName();    //获取设备名
        LogUtils.e("设备名:" + name);
        // Unnamed devices are skipped. A name must contain one of the four model markers and must
        // not contain "LE-", so a name holding a marker plus "LE-" is ignored. On a match, the
        // receivers are released and discovery is cancelled before navigating, so further found
        // devices do not repeat the navigation.
        if (!TextUtils.isEmpty(name)) {//只有蓝牙名称里有TE-D01t、TE-D01q、TE-D01r或TE-BD11t且不含LE-，才跳转到设备列表
            if ((name.indexOf("TE-D01t") != -1 || name.indexOf("TE-D01q") != -1 || name.indexOf("TE-D01r") != -1||name.contains("TE-BD11t")) && name.indexOf("LE-") == -1) {
                unregisterReceiver();//取消注册监听
                cancelScan();
                LogUtils.e("SearchingListActivity3");
                showActivity(SearchingListActivity.class);
                finish();
            }
        }
    }


    @Override
    public void onBluetoothDisabled() {

    }

    @Override
    public void onBluetoothEnabled() {

    }


    //定义全局变量，判断注册监听
    BondStateReceiver myReceiver;


    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }

    @Override
    public void onConnectionStateChanged(int i) {

    }

    @Override
    public void onDataReceived(AirohaBaseMsg airohaBaseMsg) {

    }

    @Override
    public void onDataFound(byte[] bytes) {

    }

    @Override
    public void onStatusChanged(int i) {

    }

    @Override
    public void onHostConnected() {

    }

    @Override
    public void onHostDisconnected() {

    }

    @Override
    public void onHostInitialized() {

    }

    @Override
    public void onHostWaitingConnectable() {

    }

    @Override
    public void onHostError(int i) {

    }

    @Override
    public boolean onHostPacketReceived(byte[] bytes) {
        return false;
    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData iTxScheduledData) {

    }

    @Override
    public void onCommunicationRunning() {

    }


    //监听蓝牙配对
    @Override
    public void onBondStateChange(BluetoothDevice device, int state) {
        // Only logs the bond state for the device; nothing on this screen reacts to pairing.
        LogUtils.e("onBondStateChange:" + device.getName() + "||状态：" + state);
    }

    //监听耳机连接状态变化
    @Override
    public void HeadsetState(int position, BluetoothDevice device) {
        // Only logs the headset connection change together with the position value the receiver
        // passes in.
        LogUtils.e("HeadsetState:" + device.getName() + "||状态：" + position);
    }


    /**
     * 释放
     */
    private void unregisterReceiver() {
        // mDiscoveryReceiver is assigned when the activity is constructed, so only the flag
        // decides whether this runs; both receivers are released together because registerReceiver
        // registers them together.
        if (mDiscoveryReceiver != null && !isUnregisterReceiver) {
            unregisterReceiver(mDiscoveryReceiver);
            unregisterReceiver(myReceiver);
            isUnregisterReceiver = true;
        }
    }

    /**
     * Reads the shared provider's state. When it equals STATE_CONNECTED, this stops discovery and
     * keeps the provider's device in bluetoothDeviceConnection, which is only logged here; it does
     * not navigate by itself.
     */
    public void skipMain() {
        LogUtils.e("MyApp.myProvider.getState():" + MyApp.myProvider.getState());
        if (MyApp.myProvider.getState() == BluetoothAdapter.STATE_CONNECTED) {
            cancelScan();
            bluetoothDeviceConnection = MyApp.myProvider.getDevice();
            LogUtils.e("bluetoothDeviceConnection:" + bluetoothDeviceConnection.getName());
        }
    }

    private boolean isConnectHfp(String deviceMacAddress) {
        //该方法暂时没用
        List<BluetoothDevice> bluetoothDevices = mBluetoothA2dp.getConnectedDevices();
        if (bluetoothDevices != null && bluetoothDevices.size() > 0) {
            for (BluetoothDevice device : bluetoothDevices) {
                if (device.getAddress().equals(deviceMacAddress)) {
                    return true;
                }
            }
        }
        return true;
    }

    private BluetoothDevice bluetoothDeviceConnection = null;

    /**
     * Checks the adapter-wide connection state of the A2DP, headset and health profiles, in that
     * priority, and stores the first STATE_CONNECTED value in flag. The list opens only if
     * location is also enabled; otherwise the screen stays and discovery starts in initView.
     */
    private void refrshData() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            int a2dp = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);// 可操控蓝牙设备，如带播放暂停功能的蓝牙耳机
            int headset = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);// 蓝牙头戴式耳机，支持语音输入输出
            int health = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEALTH);// 蓝牙穿戴式设备
            LogUtils.e("a2dp:" + a2dp + "||headset:" + headset + "||health:" + health);
            if (a2dp == BluetoothProfile.STATE_CONNECTED) {
                flag = a2dp;
            } else if (headset == BluetoothProfile.STATE_CONNECTED) {
                flag = headset;
            } else if (health == BluetoothProfile.STATE_CONNECTED) {
                flag = health;
            }

            if (flag != -1) {
                if (isLocationEnabled()) {
                    unregisterReceiver();
                    cancelScan();
                    LogUtils.e("SearchingListActivity4");
                    showActivity(SearchingListActivity.class);

                    finish();
                }
            }
        }
    }

    /**
     * A value of -1 means no connected profile was found; refrshData overwrites it with the
     * STATE_CONNECTED constant, so any other value means a profile is connected.
     */
    int flag = -1;

    /**
     * Unregisters from EventBus to balance the register call in init; unregisterReceiver does
     * nothing here if a navigation path already released the receivers.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver();
    }
}
