/*
 * Shows the phone's bonded Bluetooth devices and any devices found during classic discovery, and
 * connects to the one the user taps. Three collections are kept in step: names in list, device
 * entries in blueDevice and seen addresses in bleSet, so an adapter row position picks the
 * matching device. A tap either bonds the device or connects and disconnects it through the shared
 * MyApp.myProvider and the HEADSET and A2DP profile proxies. Those proxies are obtained
 * asynchronously in refrshData. Bond, headset and provider callbacks can end in skipMain, which
 * opens MainActivity once the provider reports state 2.
 */
package com.selviro.jpheadphones.activity;

import android.Manifest;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airoha.liblinker.host.TxScheduler;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.airoha.utapp.sdk.MainActivity;
import com.selviro.jpheadphones.MyApp;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.adapter.BleListAdapter;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.dto.BlueDevice;
import com.selviro.jpheadphones.util.BREDRDiscoveryReceiver;
import com.selviro.jpheadphones.util.BluetoothStateReceiver;
import com.selviro.jpheadphones.util.BluetoothUtils;
import com.selviro.jpheadphones.util.BondStateReceiver;
import com.selviro.jpheadphones.util.BtUtil;
import com.selviro.jpheadphones.util.MyProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.jessyan.autosize.utils.LogUtils;

/**
 * The host, data and Bluetooth on/off callbacks below have empty bodies. Only discovery, bond,
 * headset and provider connection events drive this screen.
 */
public class SearchDeviceActivity extends BaseActivity implements BREDRDiscoveryReceiver.BREDRDiscoveryListener,
        MyProvider.ProviderListener, BondStateReceiver.BondStateListener, BluetoothStateReceiver.BroadcastReceiverListener {

    @BindView(R.id.image_search)
    ImageView imageSearch;
    @BindView(R.id.text_click)
    TextView textClick;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Taken from BluetoothAdapter.getDefaultAdapter in refrshData and used for the bonded list and
     * the profile proxies, while mBtAdapter drives discovery.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Index-aligned with list, so the row position passed to selectInfo looks up the same device
     * whose name is shown.
     */
    private List<BlueDevice> blueDevice;
    private BleListAdapter adapter;
    int lottiecount = 0;
    private List<String> list = new ArrayList<>();
    /**
     * Addresses already listed, used by onDeviceFound to drop repeat ACTION_FOUND broadcasts for
     * one device.
     */
    private Set<String> bleSet = new HashSet<>();
    private BluetoothAdapter mBtAdapter;
    private BroadcastReceiver mBluetoothStateReceiver;
    private BREDRDiscoveryReceiver mDiscoveryReceiver = new BREDRDiscoveryReceiver(this);
    BondStateReceiver myReceiver;
    int insertType = 0;
    BluetoothHeadset mHeadset;
    BluetoothA2dp mBluetoothA2dp;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_searchingdevice;
    }

    @Override
    protected void init() {
        // Defaults to 0 when the starting intent carries no "value" extra.
        insertType = getIntent().getIntExtra("value", 0);

        // Must run before any scan because scanner and cancelScan dereference mBtAdapter.
        initBlue();
        if (blueDevice == null) {
            blueDevice = new ArrayList<>();
        }
        // refrshData appends to blueDevice, so the list has to exist first. It also has to finish
        // before initAdapter, so that the adapter is built over the filled name list.
        requestPression();

        refrshData();
        initAdapter();
        registerReceiver();
        // Registered here and removed in onDestroy, together with the receivers.
        MyApp.myProvider.addListenr(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
        MyApp.myProvider.removeListenr(this);
        // bluetoothAdapter stays null when the device has no default adapter, and in that case no
        // proxies were requested.
        if (bluetoothAdapter != null) {
            bluetoothAdapter.closeProfileProxy(BluetoothHeadset.HEADSET, mHeadset);
            bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, mBluetoothA2dp);
        }
    }

    public void initBlue() {

        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        mBtAdapter = bluetoothManager.getAdapter();

        mBluetoothStateReceiver = new BluetoothStateReceiver(this);
    }

    public void scanner() {
        LogUtils.e("开始搜索");

        // Does nothing while Bluetooth is off. Otherwise any running discovery is cancelled before
        // a new one starts.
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

    @Override
    public void onCommunicationRunning() {

    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData itxScheduledData) {

    }

    @Override
    public void onHostInitialized() {

    }

    @Override
    public void onHostDisconnected() {

    }

    @Override
    public void onHostWaitingConnectable() {

    }

    @Override
    public void onHostConnected() {

    }

    @Override
    public void onHostError(int i) {

    }

    @Override
    public boolean onHostPacketReceived(byte[] bytes) {
        return false;
    }

    @Override
    public void onStatusChanged(int i) {

    }

    @Override
    public void onDataReceived(AirohaBaseMsg airohaBaseMsg) {

    }

    @Override
    public void onDataFound(byte[] bytes) {

    }

    @Override
    public void onBluetoothEnabled() {

    }

    @Override
    public void onBluetoothDisabled() {

    }


    public void scannerStart() {
    }

    public void scannerStop() {
    }

    private void requestPression() {
        requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_SETTINGS, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS});
    }

    @OnClick({R.id.text_click, R.id.image_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_search:
                if (lottiecount == 0) {
                    scanner();
                } else {
                    cancelScan();
                }
                break;
        }
    }


    private void refrshData() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no default adapter, an enable request is launched and the method returns early, so
        // no bonded devices are listed and no profile proxies are requested.
        if (bluetoothAdapter == null) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
            return;
        } else {
            if (bluetoothAdapter.isEnabled()) {
                Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
                for (BluetoothDevice bondedDevice : bondedDevices) {
                    // Bonded devices without a name are skipped. Each kept one is added with rssi
                    // 0, and selectInfo uses that value to send the entry down the
                    // connect/disconnect branch instead of bonding it.
                    if (bondedDevice.getName() != null) {
                        bleSet.add(bondedDevice.getAddress());
                        list.add(bondedDevice.getName());
                        blueDevice.add(new BlueDevice(bondedDevice, 0, null));
                    }
                }
            }

        }

        // The proxies arrive later through mListener. Until then mHeadset and mBluetoothA2dp are
        // null, and connectHfp returns without acting.
        bluetoothAdapter.getProfileProxy(this, mListener, BluetoothProfile.HEADSET);
        bluetoothAdapter.getProfileProxy(this, mListener, BluetoothProfile.A2DP);
    }

    /**
     * Stores each profile proxy when its service connects and clears the field when it
     * disconnects. This keeps the null checks in connectHfp meaningful.
     */
    private BluetoothProfile.ServiceListener mListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceDisconnected(int profile) {
            Log.i("", "onServiceDisconnected profile=" + profile);
            if (profile == BluetoothHeadset.HEADSET) {
                Log.e("TAG","HFP的HEADSET断开连接");
                mHeadset = null;
            }if (profile==BluetoothA2dp.A2DP){
                Log.e("TAG","HFP的A2DP断开连接");
                mBluetoothA2dp=null;
            }
        }

        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            if (profile == BluetoothProfile.A2DP) {
                Log.e("TAG","HFP的A2DP连接成功");
                mBluetoothA2dp = (BluetoothA2dp) proxy;
            }else{
                if (profile==BluetoothHeadset.HEADSET){
                    Log.e("TAG","HFP的HEADSET连接成功");
                    mHeadset = (BluetoothHeadset) proxy;
                }
            }

        }
    };

    private void initAdapter() {
        adapter = new BleListAdapter(R.layout.item_ble_list, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Taps are ignored while the provider reports state 1. An entry with a nonzero rssi is
        // bonded and the provider is disconnected, and onBondStateChange later connects it.
        adapter.setMySelectInterface(new BleListAdapter.mySelectInterface() {
            @Override
            public void selectInfo(int position) {
                BlueDevice bluetoothDevice = blueDevice.get(position);
                if (MyApp.myProvider.getState() == 1) {
                    return;
                }
                if (bluetoothDevice.getRssi() != 0) {
                    BtUtil.createBond(bluetoothDevice.getDevice());
                    MyApp.myProvider.disconnect();
                } else {
                    Log.e("TAG","文件内容："+MyApp.myProvider.getDevice()+"::"+MyApp.myProvider.getState() );
                    // If the tapped bonded device is the provider's current device and the
                    // provider reports state 2, both profiles and the provider are disconnected.
                    // Otherwise the provider is reconnected to the tapped address and HFP is
                    // connected.
                    if (MyApp.myProvider.getDevice() != null && MyApp.myProvider.getState() == 2 && MyApp.myProvider.getDevice().getAddress().equals(bluetoothDevice.getDevice().getAddress())) {
                        disConnectHfp(bluetoothDevice.getDevice());
                        MyApp.myProvider.disconnect();
                    } else {
                        MyApp.myProvider.disconnect();
                        MyApp.myProvider.connect(bluetoothDevice.getDevice().getAddress());
                        connectHfp(bluetoothDevice.getDevice());

                    }
                }
            }
        });
    }


    @Override
    public void onConnectionStateChanged(int state) {
        // The callback may arrive off the main thread, so the list refresh and the navigation are
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                if (state == 2) {
                    skipMain();
                }
            }
        });
    }

    @Override
    public void onDeviceFound(BlueDevice device) {
        // Unnamed devices are not added to bleSet. A later broadcast for the same address that
        // carries a name can therefore still add it. Each new entry goes into all three
        // collections so their indexes stay aligned.
        if (!bleSet.contains(device.getDevice().getAddress())) {
            if (device.getDevice().getName() != null) {
                bleSet.add(device.getDevice().getAddress());
                list.add(device.getDevice().getName());
                blueDevice.add(device);
                adapter.notifyDataSetChanged();
            }
        }
    }


    private void registerReceiver() {
        // The discovery receiver reports ACTION_FOUND results to onDeviceFound. The bond receiver
        // covers bond changes, pairing requests and headset connection-state changes.
        IntentFilter discoveryFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        registerReceiver(mDiscoveryReceiver, discoveryFilter);
        myReceiver = new BondStateReceiver(this);
        IntentFilter intent = new IntentFilter();
        intent.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intent.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intent.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        intent.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        registerReceiver(myReceiver, intent);
    }

    private void unregisterReceiver() {
        unregisterReceiver(mDiscoveryReceiver);
        unregisterReceiver(myReceiver);
    }

    @Override
    public void onBondStateChange(BluetoothDevice device, int state) {
        LogUtils.e("接收到绑定信息266：：" + state);
        LogUtils.e("接收到绑定信息266：：" + device);
        // Acts only on BOND_BONDED, and only when the provider has no device or already holds this
        // address. The provider is then disconnected before connecting to this address and to HFP.
        if (state == BluetoothDevice.BOND_BONDED) {
            if(MyApp.myProvider.getDevice()==null||MyApp.myProvider.getDevice().getAddress().equals(device.getAddress())){
                MyApp.myProvider.disconnect();
                MyApp.myProvider.connect(device.getAddress());
                connectHfp(device);
            }

        }
    }



    @Override
    public void HeadsetState(int state, BluetoothDevice device) {
        if (state == 2) {
            skipMain();
        }
    }

    /**
     * Walks the A2DP-connected devices and disconnects the headset profile of every other device.
     * Example: with A and B connected and A as the target, B's headset is disconnected and the
     * method returns without a new HFP connect because A is already present.
     */
    private void connectHfp(BluetoothDevice device) {
        if (mBluetoothA2dp == null) {
            return;
        }
        List<BluetoothDevice> devices = mBluetoothA2dp.getConnectedDevices();
        boolean is = false;
        if (devices != null && devices.size() > 0) {
            for (BluetoothDevice devices1 : devices) {
                if (devices1.getAddress().equals(device.getAddress())) {
                    is = true;
                } else {
                    BluetoothUtils.disConnectHeadset(devices1, mHeadset);
                }
            }
        }
        if (is) return;

        BluetoothUtils.connectHfp(device, mHeadset);
    }

    /**
     * Disconnects A2DP and headset only when the device appears in the A2DP connected list.
     */
    private void disConnectHfp(BluetoothDevice device) {
        List<BluetoothDevice> devices = mBluetoothA2dp.getConnectedDevices();
        boolean is = false;
        if (devices != null && devices.size() > 0) {
            for (BluetoothDevice devices1 : devices) {
                if (devices1.getAddress().equals(device.getAddress())) {
                    is = true;
                }
            }
        }
        if (is) {
            BluetoothUtils.disConnectA2dp(device, mBluetoothA2dp);
            BluetoothUtils.disConnectHeadset(device, mHeadset);
        }

    }

    // Always reports the device as connected, whether or not it is in the A2DP list
    private boolean isConnectHfp(BluetoothDevice device) {
        List<BluetoothDevice> devices = mBluetoothA2dp.getConnectedDevices();

        if (devices != null && devices.size() > 0) {
            for (BluetoothDevice devices1 : devices) {
                if (devices1.getAddress().equals(device.getAddress())) {
                    return true;
                }
            }
        }
        return true;

    }


    public void skipMain() {
        // Navigation requires provider state 2. MainActivity is then shown, this screen finishes,
        // and discovery is cancelled.
        if (MyApp.myProvider.getState() == 2) {
            if (isConnectHfp(MyApp.myProvider.getDevice())) {
                showActivity(MainActivity.class);
                finish();
                cancelScan();
            }
        }
    }


}
