/*
 * Lists supported headphones and connects the one the user taps, then moves to HomeActivity once a
 * link is up. The upper list holds bonded supported devices from refrshData plus devices found by
 * classic discovery (onDeviceFound), sorted by signal; the lower list holds bonded supported
 * devices as "name\naddress" text. A tap in the upper list picks one of three routes: the
 * NewDeviceUtils manager, the MyApp.myProvider link plus HFP, or (later, from skipMain) the Airoha
 * connector through connectedBleDevices. Broadcast receivers, the provider and NewDeviceUtils
 * report back through the listener methods. Navigation happens in onStatusChanged,
 * onNewDeviceConnect or skipMainNewDevice, and onDestroy releases what init set up.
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
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airoha.liblinker.AirohaLinker;
import com.airoha.liblinker.constant.LinkTypeEnum;
import com.airoha.liblinker.host.TxScheduler;
import com.airoha.liblinker.model.SppLinkParam;
import com.airoha.liblogger.printer.FilePrinter;
import com.airoha.sdk.AirohaConnector;
import com.airoha.sdk.AirohaSDK;
import com.airoha.sdk.api.device.AirohaDevice;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.airoha.sdk.api.utils.ConnectionProtocol;
import com.airoha.sdk.api.utils.ConnectionUUID;
import com.airoha.utapp.sdk.AirohaService;
import com.airoha.utapp.sdk.MenuFragment;
import com.airoha.utapp.sdk.model.TestDeviceStrategy;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bluetrum.devicemanager.models.ABDevice;
import com.bluetrum.devicemanager.models.DeviceBeacon;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.selviro.jpheadphones.Dialog.LoadingDialog;
import com.selviro.jpheadphones.MyApp;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.abmate.NewDeviceUtils;
import com.selviro.jpheadphones.abmate.model.ABEarbuds;
import com.selviro.jpheadphones.adapter.BleListAdapter;
import com.selviro.jpheadphones.base.AppConfig;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.dto.BlueDevice;
import com.selviro.jpheadphones.util.BREDRDiscoveryReceiver;
import com.selviro.jpheadphones.util.BluetoothStateReceiver;
import com.selviro.jpheadphones.util.BluetoothUtils;
import com.selviro.jpheadphones.util.BondStateReceiver;
import com.selviro.jpheadphones.util.BtUtil;
import com.selviro.jpheadphones.util.JsonUtils;
import com.selviro.jpheadphones.util.MyCountTimer;
import com.selviro.jpheadphones.util.MyProvider;
import com.selviro.jpheadphones.util.SPHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Receives callbacks from the discovery receiver, the bond receiver, the shared provider, the
 * Bluetooth state receiver and NewDeviceUtils. Several of these overrides are empty, so only some
 * events affect this screen.
 */
public class SearchingListActivity extends BaseActivity implements ServiceConnection, BREDRDiscoveryReceiver.BREDRDiscoveryListener, BondStateReceiver.BondStateListener, MyProvider.ProviderListener, BluetoothStateReceiver.BroadcastReceiverListener, NewDeviceUtils.OnNewDeviceListener {
    private LoadingDialog mLoadingDialog;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_return_btn)
    ImageView tv_return_btn;
    @BindView(R.id.tv_btn)
    TextView tv_btn;

    @BindView(R.id.rl_connected)
    RecyclerView rl_connected;

    @BindView(R.id.rl_avaliable)
    RecyclerView rl_avaliable;

    private ServiceConnection mServiceConnection = null;

    private Intent mServiceIntent = null;

    /**
     * Runs parallel to list: entry i of list is the display name of entry i here. onDeviceFound
     * inserts into both at the same index, and the upper list's click handler looks up blueDevice
     * by the adapter position, so both lists must always change together.
     */
    private List<BlueDevice> blueDevice;
    private BluetoothAdapter bluetoothAdapter;
    Handler handler;

    /**
     * Display names for rl_connected; every add here must be matched by an add to blueDevice at
     * the same index.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Entries have the form "name\naddress", built in updatePairedList; adapterTow's click handler
     * splits on the newline and needs both parts.
     */
    private List<String> listTow = new ArrayList<>();

    private BleListAdapter adapter;

    BluetoothA2dp mBluetoothA2dp;
    BluetoothHeadset mHeadset;

    private BluetoothAdapter mBluetoothTowAdapter;
    private BluetoothA2dp mBluetoothProfileA2DPTow;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothA2dp mBluetoothProfileA2DP;
    private MyProfileServiceListener mMyProfileServiceListener;
    private BleListAdapter adapterTow;

    String clickAddress;

    /**
     * Supplies the A2DP proxy that isA2dpConnected reads. It is requested on mBluetoothAdapter and
     * kept apart from the proxies that mListener fills.
     */
    public class MyProfileServiceListener implements BluetoothProfile.ServiceListener {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            if (profile == BluetoothProfile.A2DP) {
                mBluetoothProfileA2DP = (BluetoothA2dp)proxy;
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
            if (profile == BluetoothProfile.A2DP) {
                mBluetoothProfileA2DP = null;
            }
        }
    }

    private ArrayList<String> mLeAddrs;
    private FilePrinter mInitalLogFilePrinter;

    private boolean connectionState = false;
    private volatile boolean onState = false;

    /**
     * Fills mBluetoothA2dp and mHeadset, which connectHfp, disConnectHfp and isConnectHfp depend
     * on. Until the system delivers each proxy the field stays null, so an early tap makes
     * connectHfp return without doing anything.
     */
    private BluetoothProfile.ServiceListener mListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceDisconnected(int profile) {
            if (profile == BluetoothProfile.HEADSET) {
                Log.e("TAG", "HFP的HEADSET断开连接");
                mHeadset = null;
            }
            if (profile == BluetoothProfile.A2DP) {
                Log.e("TAG", "HFP的A2DP断开连接");
                mBluetoothA2dp = null;
            }
        }

        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            if (profile == BluetoothProfile.A2DP) {
                Log.e("TAG", "HFP的A2DP连接成功");
                mBluetoothA2dp = (BluetoothA2dp) proxy;
            } else if (profile == BluetoothProfile.HEADSET) {
                Log.e("TAG", "HFP的HEADSET连接成功");
                mHeadset = (BluetoothHeadset) proxy;
            }
        }
    };

    /**
     * Set from the launch value in init. When true, connectedBleDevices and both list click
     * handlers skip some connect calls.
     */
    private boolean connectedState = false;
    /**
     * Registered for ACTION_FOUND in registerReceiver and passes each classic discovery result to
     * onDeviceFound.
     */
    private BREDRDiscoveryReceiver mDiscoveryReceiver = new BREDRDiscoveryReceiver(this);

    private BluetoothDevice bluetoothDeviceConnection = null;
    /**
     * Posted 7000 ms after a tap in the upper list so the loading dialog closes even if no
     * connection event arrives; cancelDialog removes it when the dialog closes earlier.
     */
    Runnable autoCancelDialog = new Runnable() {
        @Override
        public void run() {
            cancelDialog();
        }
    };

    /**
     * Addresses already in list/blueDevice. refrshData seeds it with bonded devices, so discovery
     * results for those devices are not added a second time.
     */
    private Set<String> bleSet = new HashSet<>();

    @OnClick({2131362927, 2131362944, 2131362892})
    public void onViewClicked(View view) {
        // The back button finishes the screen. The other button opens GPSActivity only after
        // checkGoogleLocation has reached Google on this resume; otherwise it shows a centred
        // toast.
        int viewId = view.getId();
        if (viewId == R.id.tv_return_btn) {
            finish();
        } else if (viewId == R.id.tv_btn) {
            if (isCheckGoogleLocation) {
                showActivity(GPSActivity.class);
            } else {
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).setTextSize(28).show(R.string.google_maps_no_support);
            }

        }
    }

    /**
     * Resets the flag and greys the button first, so a success from an earlier resume does not
     * carry over. Only a successful GET to Google's home page sets the flag and switches the
     * colour back. A failure leaves it false, and with no network no request is made.
     */
    private void checkGoogleLocation() {
        isCheckGoogleLocation = false;
        tv_btn.setTextColor(ColorUtils.getColor(R.color.home_cell_color));
        if (NetworkUtils.isConnected()) {
            EasyHttp.get(this).server("https://www.google.com/").api("").request(new OnHttpListener<String>() {
                @Override
                public void onHttpSuccess(String result) {
                    LogUtils.d("isCheckGoogleLocation", true);
                    isCheckGoogleLocation = true;
                    tv_btn.setTextColor(ColorUtils.getColor(R.color.w_btn_color));
                }

                @Override
                public void onHttpFail(Exception e) {
                    LogUtils.d("isCheckGoogleLocation", false);
                }
            });
        }
    }

    private LinkTypeEnum mPhyType;

    /**
     * Order matters: refrshData fills list and blueDevice before initRecyclerView builds the
     * adapter on them; the profile proxies are requested before any tap; receivers are registered
     * before scanner starts discovery. getValue() must be a Boolean when not null, or the cast
     * throws.
     */
    @Override
    protected void init() {
        if (getValue() != null) {
            this.connectedState = (Boolean) getValue();
        }
        if (blueDevice == null) {
            blueDevice = new ArrayList<>();
        }
        LogUtils.e("connectedState:" + connectedState);
        handler = new Handler(getMainLooper());
        initView();
        initBlue();
        initNewDevice();
        initDeviceListParams();
        refrshData();
        registerReceiver();
        initRecyclerView();
        setupBluetoothService();
        updatePairedList();
        MyApp.myProvider.addListenr(this);
        scanner();
    }

    private List<ABEarbuds> newDeviceList = new ArrayList<>();
    private List<String> newDeviceAddressList = new ArrayList<>();

    private void initNewDevice() {
        NewDeviceUtils.getInstance().addListener(this);
    }

    /**
     * mBtAdapter is what scanner and cancelScan use. The Airoha connector is fetched here once and
     * reused by connectedBleDevices and adapterTow's handler.
     */
    public void initBlue() {
        if (airohaDeviceConnector == null) {
            airohaDeviceConnector = AirohaSDK.getInst().getAirohaDeviceConnector();
        }
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBtAdapter = bluetoothManager.getAdapter();
        mBluetoothStateReceiver = new BluetoothStateReceiver(this);
    }

    private void initView() {
        tv_title.setText(R.string.searching_title_text);
    }

    /**
     * Builds both lists. The upper list connects via NewDeviceUtils or the provider and HFP; the
     * lower list connects via the Airoha connector.
     */
    private void initRecyclerView() {
        if (MyApp.myProvider != null) {
            LogUtils.e("MyApp.myProvider!=null");
        }
        adapter = new BleListAdapter(R.layout.item_ble_list, list);
        rl_connected.setLayoutManager(new LinearLayoutManager(this));
        rl_connected.setAdapter(adapter);

        adapter.setMySelectInterface(new BleListAdapter.mySelectInterface() {
            @Override
            public void selectInfo(int position) {
                // showLoading creates the dialog only when none is showing, so repeated taps
                // neither stack dialogs nor restart the timeout beyond reposting the same
                // runnable.
                showLoading();
                handler.postDelayed(autoCancelDialog, 7000);
                // Runs off the main thread, so the Bluetooth calls below do not block the UI.
                // The entry is read on the main thread before the worker starts.
                BlueDevice deviceInfo = blueDevice.get(position);
                new Thread(() -> {
                    LogUtils.e("deviceInfo" + deviceInfo.getDevice().getName() + "||" + deviceInfo.getDevice().getAddress() + "||" + position);
                    LogUtils.e("deviceList" + JsonUtils.JsonAnalysis(blueDevice));
                    // Remembered so that onNewDeviceScan can connect automatically if the
                    // new-device scan finds this address only after the tap.
                    clickAddress = deviceInfo.getDevice().getAddress();

                    //先检查是否是已连接的设备
                    ABDevice aboDevice = (ABDevice) NewDeviceUtils.getInstance().getActiveDevice().getValue();
                    // A device that NewDeviceUtils already holds as active is reconnected through
                    // that manager, and neither the provider nor HFP is touched.
                    if (aboDevice != null && aboDevice.getAddress().equals(deviceInfo.getDevice().getAddress())) {
                        LogUtils.e("click new device connected!");
                        NewDeviceUtils.getInstance().connectNewDevice(aboDevice);
                        return;
                    }

                    //2.再检查是否是新设备，若是，可能存在需要配对的情况
                    for (int i = 0; i < newDeviceList.size(); i++) {
                        ABEarbuds earbuds = newDeviceList.get(i);
                        if (earbuds.getBtAddress().equals(deviceInfo.getDevice().getAddress())) {
                            LogUtils.e("click new device");
                            if (!earbuds.isConnected()) {
                                earbuds.connect();
                            }
                            connectHfp(deviceInfo.getDevice());
                            NewDeviceUtils.getInstance().connectNewDevice(earbuds);
                            return;
                        }
                    }

                    //3.若没有找到对应的新设备 按照旧有的逻辑走
                    LogUtils.e("click old device");
                    // Consumed by connectedBleDevices: when connectedState is true, an SPP connect
                    // goes ahead only while this flag is set, and the flag is cleared afterwards.
                    click = true;
                    //1.如果适配器1是连接中状态，什么都不做
                    if (MyApp.myProvider.getState() == 1) {
                        LogUtils.e("adapter 连接中不做处理");
                        return;
                    }
                    LogUtils.e("blueDevices.getRssi():" + deviceInfo.getRssi());
                    //2.如果适配器1是未连接状态，且有信号，创建配对，开始连接
                    if (deviceInfo.getRssi() != 0) {
                        LogUtils.e("adapter 未连接，有信号 创建配对，开始连接");
                        BtUtil.createBond(deviceInfo.getDevice());
                        MyApp.myProvider.disconnect();
                        MyApp.myProvider.connect(deviceInfo.getDevice().getAddress());
                        //SPP创建HFP的连接
                        connectHfp(deviceInfo.getDevice());
                        return;
                    }
                    //3.如果适配器1是未连接状态，并且没有信号
                    if (deviceInfo.getRssi() == 0) {
                        LogUtils.e("adapter 未连接，无信号");
                        LogUtils.e("TAGinfo1：" + MyApp.myProvider.getDevice() + "||" + MyApp.myProvider.getState());
                        // A tap on the device the provider already holds with state 2 works as a
                        // toggle: A2DP and HEADSET are dropped for it and the provider
                        // disconnects.
                        if (MyApp.myProvider.getDevice() != null && MyApp.myProvider.getState() == 2 && MyApp.myProvider.getDevice().getAddress().equals(deviceInfo.getDevice().getAddress())) {
                            LogUtils.e("TAG info7 disConnectHfp");
                            disConnectHfp(deviceInfo.getDevice());

                            MyApp.myProvider.disconnect();
                        } else {
                            LogUtils.e("TAGinfo2：" + MyApp.myProvider.getDevice() + "||" + MyApp.myProvider.getState());
                            if (MyApp.myProvider.getDevice() != null && MyApp.myProvider.getDevice().getAddress().equals(deviceInfo.getDevice().getAddress())) {
                                LogUtils.e("TAG info3");
                            }
                            // Any other case disconnects whatever the provider held, then connects
                            // it and HFP to the tapped address.
                            MyApp.myProvider.disconnect();
                            LogUtils.e("TAG info4");
                            MyApp.myProvider.connect(deviceInfo.getDevice().getAddress());
                            LogUtils.e("TAG info5");
                            connectHfp(deviceInfo.getDevice());
                            LogUtils.e("TAG info6");
                        }
                    }
                }).start();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rl_avaliable.setLayoutManager(linearLayoutManager);

        adapterTow = new BleListAdapter(R.layout.item_ble_list, listTow);
        rl_avaliable.setAdapter(adapterTow);

        // Clears any Airoha link first with the reopen flag set, then reads the target name and
        // address from the "name\naddress" entry. MyCountTimer receives the same dialog so it can
        // close it later.
        adapterTow.setMySelectInterface(new BleListAdapter.mySelectInterface() {

            @Override
            public void selectInfo(int position) {
                showLoading();
                MyCountTimer myCountTimer = new MyCountTimer(SearchingListActivity.this, mLoadingDialog);
                myCountTimer.start();
                airohaDeviceConnector.setReopenFlag(true);
                airohaDeviceConnector.disconnect();

                String item = listTow.get(position);
                String[] split1 = item.split("\n");
                mTargetName = split1[0];
                mTargetAddr = split1[1];
                LogUtils.e("mTargetName" + mTargetName);
                LogUtils.e("mTargetAddr" + mTargetAddr);
                LogUtils.e("mTargetPhy" + mTargetPhy);
                // Over SPP, a device whose A2DP link is not up connects at once. This includes the
                // case where the A2DP proxy is not ready yet, because isA2dpConnected then returns
                // false.
                if (mTargetPhy == ConnectionProtocol.PROTOCOL_SPP) {
                    if (!isA2dpConnected(mTargetAddr)) {
                        LogUtils.e("链接已存在");
                        airohaDeviceConnector.setReopenFlag(true);
                        airohaDeviceConnector.disconnect();
                        connectedBleDevices();
                        return;
                    }
                }
                // Reached over BLE, or over SPP when A2DP is already up. In those cases the
                // connect happens only if the screen was not opened in the connected state.
                if (!connectedState) {
                    LogUtils.e("链接不存在");
                    airohaDeviceConnector.setReopenFlag(true);
                    airohaDeviceConnector.disconnect();
                    connectedBleDevices();
                }
            }
        });

    }

    /**
     * Safe to call repeatedly: the field is nulled so that the next showLoading builds a fresh
     * dialog, and the pending auto-cancel runnable is removed either way.
     */
    private void cancelDialog() {
        LogUtils.e("cancelDialog");
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
        remoAutoCancelDialog();
    }

    /**
     * Only one dialog exists at a time; while mLoadingDialog is non-null, further calls do
     * nothing.
     */
    private void showLoading() {
        LogUtils.e("showLoading");
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.show("");
        }
    }

    AirohaDevice airohaDevice;
    AirohaConnector airohaDeviceConnector;
    ConnectionUUID connectionUUID;

    protected ArrayAdapter<String> mPairedDevicesArrayAdapter;

    // 扫描设备
    public void scanner() {
        LogUtils.e("开始搜索");
        if (mBtAdapter.isEnabled()) {
            cancelScan();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {

                return;
            }
            mBtAdapter.startDiscovery();
            scannerStart();
        }
    }

    public void scannerStart() {
        NewDeviceUtils.getInstance().startScan();
    }

    public void scannerStop() {
        NewDeviceUtils.getInstance().stopScan();
    }

    // 取消搜索设备
    public void cancelScan() {
        LogUtils.e("取消搜索");
        if (mBtAdapter.isEnabled()) {
            mBtAdapter.cancelDiscovery();
            scannerStop();
        }
    }

    //获取已配对的设备数据
    private void refrshData() {
        //获取本地蓝牙适配器
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            //当前手机是开启蓝牙
            if (bluetoothAdapter.isEnabled()) {
                //获取已从配对的蓝牙集合
                Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
                for (BluetoothDevice blueDevice : devices) {
                    if (blueDevice.getName() != null) {
                        if (AppConfig.isSupportDevice(blueDevice.getName())) {
                            LogUtils.e("In refrshData" + blueDevice.getName());
                            bleSet.add(blueDevice.getAddress());
                            String names = AppConfig.formatName(blueDevice.getName());
                            list.add(names);
                            this.blueDevice.add(new BlueDevice(blueDevice, 0, null));
                        }
                    }
                }
            } else {
                //需要系统主动开启蓝牙才能使用蓝牙
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 1);
            }
            bluetoothAdapter.getProfileProxy(this, mListener, BluetoothProfile.HEADSET);
            bluetoothAdapter.getProfileProxy(this, mListener, BluetoothProfile.A2DP);
        }
    }

    private boolean click = false;

    /**
     * Runs on a worker thread and registers this activity with the connector, so connection events
     * reach onStatusChanged. Over BLE it connects, stores the linker and dismisses the dialog on
     * the UI thread. Over SPP with a device already held by the connector, it connects only when
     * connectedState is false or a tap is pending, then returns without saving the linker.
     * Otherwise it connects and saves an SppLinkParam for the current UUID.
     */
    private void connectedBleDevices() {
        LogUtils.e("connectedBleDevices 1");
        new Thread(() -> {
            if (airohaDeviceConnector == null) {
                airohaDeviceConnector = AirohaSDK.getInst().getAirohaDeviceConnector();
            }
            airohaDeviceConnector.registerConnectionListener(this);
            if (airohaDevice == null) {
                airohaDevice = new AirohaDevice();
            }
            airohaDevice.setApiStrategy(new TestDeviceStrategy());
            airohaDevice.setTargetAddr(mTargetAddr);
            airohaDevice.setDeviceName(mTargetName);
            if (mTargetPhy == ConnectionProtocol.PROTOCOL_BLE) {
                LogUtils.e("connectedBleDevices 2");
                LogUtils.e("PROTOCOL_BLE");
                airohaDevice.setPreferredProtocol(ConnectionProtocol.PROTOCOL_BLE);
                airohaDeviceConnector.connect(airohaDevice);
            } else {
                LogUtils.e("connectedBleDevices 3");
                LogUtils.e("PROTOCOL_SPP");
                airohaDevice.setPreferredProtocol(ConnectionProtocol.PROTOCOL_SPP);
                // The ConnectionUUID is built once and reused by later connects, while the
                // SppLinkParam below reads MenuFragment.getCurrentUUID() afresh each time.
                if (connectionUUID == null) {
                    connectionUUID = new ConnectionUUID(MenuFragment.getCurrentUUID());
                }
                LogUtils.e("connectedBleDevices connectionUUID:" + connectionUUID);

                if (airohaDeviceConnector.getDevice() != null) {
                    LogUtils.e("connectedBleDevices 4");
                    if (!connectedState) {
                        LogUtils.e("connectedBleDevices 5");
                        LogUtils.e("connectedBleDevices:" + connectedState);
                        airohaDeviceConnector.connect(airohaDevice, connectionUUID);
                    } else {
                        if (click) {
                            airohaDeviceConnector.connect(airohaDevice, connectionUUID);
                            click = false;
                        }
                        LogUtils.e("connectedBleDevices 6");
                        LogUtils.e("connectedBleDevices:||||||" + connectedState);
                    }
                    return;
                } else {
                    LogUtils.e("connectedBleDevices 7");
                    airohaDeviceConnector.connect(airohaDevice, connectionUUID);
                }
            }
            AirohaLinker linker = airohaDeviceConnector.getAirohaLinker();
            MyApp.getAirohaService().setAirohaLinker(linker);
            MyApp.mTargetAddr = mTargetAddr;

            if (mTargetPhy == ConnectionProtocol.PROTOCOL_SPP) {
                LogUtils.e("getCurrentUUID:" + MenuFragment.getCurrentUUID());
                SppLinkParam linkParam = new SppLinkParam(mTargetAddr, MenuFragment.getCurrentUUID());
                MyApp.getAirohaService().saveLinkParam(linkParam);
            } else {
                runOnUiThread(() -> {
                    cancelDialog();
                });
                LogUtils.e("mActivity.getAirohaService().saveLinkParam(linkParam);");
            }
        }).start();
    }

    /**
     * Starts AirohaService, whose instance connectedBleDevices later reaches through
     * MyApp.getAirohaService() to store the linker and link parameters.
     */
    private void setupBluetoothService() {
        mServiceIntent = new Intent(this, AirohaService.class);
        ServiceUtils.startService(mServiceIntent);
    }

    public FilePrinter getInitalLogFilePrinter() {
        return mInitalLogFilePrinter;
    }

    /**
     * Requests a second A2DP proxy on mBluetoothAdapter for MyProfileServiceListener, separate
     * from the proxies that refrshData requests for mListener.
     */
    private void initDeviceListParams() {

        mPairedDevicesArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item);

        final BluetoothManager bluetoothManager = (BluetoothManager) this.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        mLeAddrs = new ArrayList<String>();
        //获取代理
        mMyProfileServiceListener = new MyProfileServiceListener();
        mBluetoothAdapter.getProfileProxy(this, mMyProfileServiceListener, BluetoothProfile.A2DP);

    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_searching_list;
    }

    /**
     * Only status 1012 changes anything: when mTargetName is not empty it saves DEVICE_NAME and,
     * if the ON_FOAT preference is true (the default), closes the dialog, opens HomeActivity with
     * the name and finishes. The other cases only log.
     */
    @Override
    public void onStatusChanged(int data) {

        switch (data) {
            case 1001:
                break;
            case 1011:
                break;
            case 1022:
                LogUtils.e("DISCONNECTED--------------1");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e("DISCONNECTED--------------2");
                        if (connectedState) {
                            LogUtils.e("DISCONNECTED--------------3");

                        }
                    }
                });
                break;
            case 1021:
                break;
            case 1012:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroy sets mTargetName to "", so a status that arrives after the
                        // screen is destroyed does not start HomeActivity.
                        if (!mTargetName.equals("")) {
                            SPHelper.put("DEVICE_NAME", mTargetName);
                            LogUtils.e("onStatusChanged------------------1");
                            boolean ON_FOAT = SPHelper.get("ON_FOAT", true);
                            if (ON_FOAT) {
                                cancelDialog();
                                LogUtils.e("onStatusChanged 蓝牙名称：" + mTargetName);
                                showActivity(HomeActivity.class, mTargetName);
                                LogUtils.e("onStatusChanged------------------2");
                                finish();
                            }
                        }
                    }
                });
                break;
            default:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e(" default:\n SearchingListActivity");
                    }
                });
                break;
        }
    }

    /**
     * Rebuilds listTow from the bonded devices, skipping devices with no name or an unsupported
     * name. Each device is handled inside its own try block, so an exception on one entry is
     * swallowed and the loop goes on to the next.
     */
    private void updatePairedList() {
        listTow.clear();
        Set<BluetoothDevice> pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        if (pairedDevices.isEmpty()) {
            return;
        } else {
            Iterator iterator = pairedDevices.iterator();
            while (iterator.hasNext()) {

                BluetoothDevice device = (BluetoothDevice) iterator.next();
                try {
                    if (device != null) {
                        if (TextUtils.isEmpty(device.getName())) {
                            continue;

                        }
                        if (AppConfig.isSupportDevice(device.getName()))
                            listTow.add(device.getName() + "\n" + device.getAddress());
                    } else {
                        continue;

                    }
                } catch (Exception e) {

                }

            }
        }
    }

    /**
     * When the proxy has not arrived yet, it requests it again and reports "not connected". For
     * example, a tap made before onServiceConnected fires takes the not-connected path in
     * adapterTow's handler.
     */
    private boolean isA2dpConnected(String addr) {
        if (mBluetoothProfileA2DP == null) {
            mBluetoothAdapter.getProfileProxy(this, mMyProfileServiceListener, BluetoothProfile.A2DP);
            LogUtils.e("Error:"+ "mBluetoothProfileA2DP == null");
            return false;
        }

        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(addr);
        if(this.mBluetoothProfileA2DP.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED){
            return true;
        }
        LogUtils.e("Error"+ "A2DP is not Connected: " + addr);
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("SearchingListActivity onResume");
        // Checks Google reachability on every resume, so the button's state follows the current
        // network.
        checkGoogleLocation();
    }

    private BroadcastReceiver mBluetoothStateReceiver;
    private BluetoothAdapter mBtAdapter;
    BondStateReceiver myReceiver;

    /**
     * The host-link callbacks below are empty overrides; in this screen only onStatusChanged
     * reacts to connection progress.
     */
    @Override
    public boolean onHostPacketReceived(byte[] packet) {
        return false;
    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData data) {
    }

    @Override
    public void onHostInitialized() {

    }

    @Override
    public void onHostConnected() {

    }

    @Override
    public void onHostDisconnected() {

    }

    @Override
    public void onHostWaitingConnectable() {

    }

    @Override
    public void onCommunicationRunning() {

    }

    @Override
    public void onHostError(int errorCode) {

    }

    /**
     * 注册广播
     */
    private void registerReceiver() {

        // 注册蓝牙发现广播，这样才能收到发现设备信息。
        IntentFilter classicDiscoveryFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        registerReceiver(mDiscoveryReceiver, classicDiscoveryFilter);

        myReceiver = new BondStateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        // 注册蓝牙绑定广播
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(myReceiver, intentFilter);


    }

    /**
     * Returns true when mBluetoothTowAdapter is null or disabled; checkEnableBt uses that result
     * to ask the user to enable Bluetooth (request code 101).
     */
    private boolean isBluetoothEnabled() {
        return mBluetoothTowAdapter == null || !mBluetoothTowAdapter.isEnabled();
    }

    public void checkEnableBt() {
        if (isBluetoothEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 101);
        } else {
            onBluetoothEnabled();
        }
    }

    @Override
    public void onBluetoothDisabled() {

    }

    @Override
    public void onBluetoothEnabled() {

    }

    /**
     * Treats the A2DP connected list as the list of HFP devices. The HEADSET link of every other
     * connected device is dropped, and the target is connected only if it is not already in the
     * list. Example: connected [A, B], target A drops B only; target C drops A and B and connects
     * C.
     */
    private void connectHfp(BluetoothDevice device) {
        if (mBluetoothA2dp == null) {
            LogUtils.e( "mBluetoothA2dp == null");
            return;
        } else {
            LogUtils.e( "mBluetoothA2dp != null");
        }

        //mBluetoothA2dp  device  暂时认为和Hfp用一个
        List<BluetoothDevice> devices = mBluetoothA2dp.getConnectedDevices();
        //断开其他已连接设备的HEADSET，连接此次要连接的
        boolean isCurrent = false;
        if (devices != null && devices.size() > 0) {
            LogUtils.e( "connectHfp 1");
            for (BluetoothDevice device1 : devices) {
                LogUtils.e( "connectHfp 2");
                if (device1.getAddress().equals(device.getAddress())) {
                    LogUtils.e( "connectHfp 3");
                    isCurrent = true;
                } else {
                    LogUtils.e( "connectHfp 4");
                    BluetoothUtils.disConnectHeadset(device1, mHeadset);

                }
            }
        }
        if (!isCurrent) {
            LogUtils.e( "connectHfp 5");
            BluetoothUtils.connectHfp(device, mHeadset);
        }
    }

    /**
     * Acts only when the device is in the A2DP connected list; it then drops both A2DP and HEADSET
     * for it. A null proxy or an unconnected device leaves everything unchanged.
     */
    private void disConnectHfp(BluetoothDevice device) {
        //mBluetoothA2dp  device  暂时认为和Hfp用一个
        boolean isCurrent = false;
        if (mBluetoothA2dp != null) {
            List<BluetoothDevice> devices = mBluetoothA2dp.getConnectedDevices();
            if (devices != null && devices.size() > 0) {
                for (BluetoothDevice device1 : devices) {
                    if (device1.getAddress().equals(device.getAddress())) {
                        isCurrent = true;
                    }
                }
            }
        }
        if (isCurrent) {
            BluetoothUtils.disConnectA2dp(device, mBluetoothA2dp);
            BluetoothUtils.disConnectHeadset(device, mHeadset);
        }
    }

    // 只要A2DP代理可用即视为已连接
    private boolean isConnectHfp(String address) {
        if (mBluetoothA2dp == null) {
            return false;
        }
        //mBluetoothA2dp  device  暂时认为和Hfp用一个
        List<BluetoothDevice> devices = mBluetoothA2dp.getConnectedDevices();
        if (devices != null && devices.size() > 0) {
            for (BluetoothDevice device1 : devices) {
                if (device1.getAddress().equals(address)) {
                    break;
                }
            }
        }
        return true;
    }

    /**
     * Called from the discovery receiver. Receivers registered this way run on the main thread, so
     * updating the adapter here is allowed.
     */
    @Override
    public void onDeviceFound(BlueDevice device) {
        LogUtils.e("发现设备:" + device.getDevice().getName() + "," + JsonUtils.JsonAnalysis(device));
        // Results weaker than MIN_RSSI (-80 dBm) are dropped. Such a device can still be added later from a
        // stronger reading, since its address is not recorded.
        if (device.getRssi() < AppConfig.MIN_RSSI) {
            return;  //过滤掉设备信号弱的，特别远的
        }

        if (!bleSet.contains(device.getDevice().getAddress())) {//当此设备不在列表中
            if (device.getDevice().getName() != null && AppConfig.isSupportDevice(device.getDevice().getName())) {
                // 按信号强度从强到弱插入
                int index = -1;
                // Finds the first entry with a weaker signal and inserts in front of it. Example:
                // existing readings [-50, -70] with a new -60 give index 1, so the result is [-50,
                // -60, -70]. Equal readings go after the existing entry because the comparison is
                // strict; a weaker reading than all entries gives -1 and is appended.
                for (int i = 0; i < blueDevice.size(); i++) {
                    if (device.getRssi() > blueDevice.get(i).getRssi()) {
                        index = i;
                        break;
                    }
                }
                // The address is recorded before the insert, so a later broadcast for the same
                // device is ignored even if its reading is stronger.
                bleSet.add(device.getDevice().getAddress());
                String name = AppConfig.formatName(device.getDevice().getName());
                if (index == -1) {
                    list.add(name);
                    blueDevice.add(device);
                } else {
                    list.add(index, name);
                    blueDevice.add(index, device);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Proceeds only when the provider reports STATE_CONNECTED and the A2DP proxy exists. It stops
     * scanning, closes the HEADSET and A2DP proxies, takes the target name and address from the
     * provider's device and starts the Airoha connection. The move to HomeActivity happens later,
     * in onStatusChanged. Both onConnectionStateChanged and HeadsetState call this.
     */
    public void skipMain() {
        LogUtils.e("skipMain 1");
        if (MyApp.myProvider.getState() == BluetoothProfile.STATE_CONNECTED && isConnectHfp(MyApp.myProvider.getDevice().getAddress())) {
            //已连接，跳转主页
            LogUtils.e("skipMain 2");

            cancelScan();
            bluetoothDeviceConnection = MyApp.myProvider.getDevice();

            bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mHeadset);
            bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, mBluetoothA2dp);

            mTargetName = AppConfig.formatName(bluetoothDeviceConnection.getName());
            mTargetAddr = bluetoothDeviceConnection.getAddress();
            LogUtils.e("skipMain mTargetName" + mTargetName);
            LogUtils.e("skipMain mTargetAddr" + mTargetAddr);
            LogUtils.e("skipMain mTargetPhy" + mTargetPhy);

            // Over SPP, connectedBleDevices runs on both branches and the method then returns.
            if (mTargetPhy == ConnectionProtocol.PROTOCOL_SPP) {
                LogUtils.e("skipMain 3");
                if (!isConnectHfp(mTargetAddr)) {
                    LogUtils.e("skipMain 4");
                    connectedBleDevices();
                    return;
                }else {
                    LogUtils.e("skipMain 4-1");
                    connectedBleDevices();
                    LogUtils.e("skipMain 6");
                    return;
                }
            }
             // Outside SPP, the connection is started only if the screen was not opened in the
             // connected state.
             if (!connectedState) {
                 LogUtils.e("skipMain 5");
                 connectedBleDevices();
                 cancelScan();
             }

        }
    }

    boolean isCheckGoogleLocation;

    private void remoAutoCancelDialog() {
        if (handler != null && autoCancelDialog != null) {
            handler.removeCallbacks(autoCancelDialog);
        }
    }

    /**
     * Removes the auto-cancel callback, the listeners, the receivers and the scan, and closes all
     * three proxies before clearing mTargetName and the dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        remoAutoCancelDialog();
        NewDeviceUtils.getInstance().removeListener(this);
        unregisterReceiver();
        cancelScan();
        MyApp.myProvider.removeListenr(this);
        bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mHeadset);
        bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, mBluetoothA2dp);
        mBluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, this.mBluetoothProfileA2DP);

        mTargetName = "";
        cancelDialog();
    }

    private void unregisterReceiver() {
        unregisterReceiver(mDiscoveryReceiver);
        unregisterReceiver(myReceiver);
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }

    /**
     * The provider may call this off the main thread, so the list refresh and skipMain are posted
     * to the UI thread.
     */
    @Override
    public void onConnectionStateChanged(int state) {
        LogUtils.e("onConnectionStateChanged||||||||" + state);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    skipMain();
                }

            }
        });
    }

    @Override
    public void onDataReceived(AirohaBaseMsg log) {

    }

    @Override
    public void onDataFound(byte[] longData) {
    }

    /**
     * Each address is recorded once, so only the first sighting can trigger the automatic connect.
     * That connect happens when the scanned earbuds match the address of the last tap in the upper
     * list.
     */
    @Override
    public void onNewDeviceScan(ScanResult scanResult, DeviceBeacon beacon, ABEarbuds earbuds) {
        LogUtils.e("扫描到新设备",scanResult.getDevice().getName());
        if(newDeviceAddressList.contains(scanResult.getDevice().getAddress())){
            return;
        }
        if(!TextUtils.isEmpty(clickAddress)){
            if(clickAddress.equals(earbuds.getBtDevice().getAddress())){
                LogUtils.e("新设备，自动连接");
                NewDeviceUtils.getInstance().connectNewDevice(earbuds);
            }
        }
        newDeviceList.add(earbuds);
        newDeviceAddressList.add(scanResult.getDevice().getAddress());
    }

    /**
     * Prefers the BLE name, falls back to the device name, stops scanning and the dialog, and
     * navigates only when a name is available.
     */
    @Override
    public void onNewDeviceConnect(ABDevice abDevice, boolean isReady) {
        mTargetName = TextUtils.isEmpty(abDevice.getBleName()) ? abDevice.getName() : abDevice.getBleName();
        cancelScan();
        cancelDialog();
        if(mTargetName!=null){
            skipMainNewDevice();
        }
    }

    @Override
    public void onBondStateChange(BluetoothDevice device, int state) {
        // Once bonded, reconnects the SPP link and HFP, unless the provider holds another device.
        if (state == BluetoothDevice.BOND_BONDED) {
            // Mirrors the upper list's tap path: the provider is reconnected to the bonded address
            // and HFP is requested for it.
            if (MyApp.myProvider.getDevice() == null || MyApp.myProvider.getDevice().getAddress().equals(device.getAddress())) {
                MyApp.myProvider.disconnect();
                MyApp.myProvider.connect(device.getAddress());
                connectHfp(device);
            }
        }
    }

    /**
     * Reacts only to STATE_CONNECTED; skipMain still checks the provider state itself, while
     * scanning and the dialog are stopped whether or not skipMain proceeds.
     */
    @Override
    public void HeadsetState(int state, BluetoothDevice device) {
        if (state == BluetoothProfile.STATE_CONNECTED){
            skipMain();
            cancelScan();
            cancelDialog();
        }
    }

    /**
     * Three exact names map to one fixed name. Otherwise every occurrence of "LE " (tested first)
     * or "LE-" is removed, so "LE X1" becomes "X1". The result is saved under the same DEVICE_NAME
     * key as the 1012 path, and HomeActivity receives "value" and isNewDevice=true.
     */
    private void skipMainNewDevice(){

        if (mTargetName.equals("LE AVIOT") || mTargetName.equals("LE-AVIOT") || mTargetName.equals("LE-AVIOT TE-D01q2")) {
            mTargetName = "AVIOT TE-D01q2";
        } else if (mTargetName.contains("LE ")){
            mTargetName =mTargetName.replace("LE ","");
        } else if (mTargetName.contains("LE-")){
            mTargetName =mTargetName.replace("LE-","");
        }
        SPHelper.put("DEVICE_NAME", mTargetName);
        Intent intent = new Intent(this,HomeActivity.class);
        intent.putExtra("value",mTargetName);
        intent.putExtra("isNewDevice",true);
        startActivity(intent);
        finish();
    }
}
