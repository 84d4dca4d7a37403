/*
 * Application subclass that sets up logging switches, the Sugar ORM context, an
 * activity-visibility counter and the HTTP request layer when the process starts. The crash
 * reporter, the Airoha service binding, the device manager and the Bluetooth helpers start only
 * once the stored agreement value equals 1. Because initSdk is public and guarded by a flag, it
 * can be called again later and still runs its body at most once. Static fields hold the
 * process-wide instance, the bound AirohaService and the provider, which other code reads through
 * static getters. The user's locale is applied again whenever the system configuration changes.
 */
package com.selviro.jpheadphones;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;

import com.airoha.utapp.sdk.AirohaService;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.bluetrum.devicemanager.DeviceManagerApi;
import com.hjq.http.EasyConfig;
import com.orm.SugarContext;
import com.tencent.bugly.crashreport.CrashReport;
import com.selviro.jpheadphones.abmate.NewDeviceUtils;
import com.selviro.jpheadphones.abmate.model.DefaultDeviceCommManager;
import com.selviro.jpheadphones.util.LocaleUtils;
import com.selviro.jpheadphones.util.LocationUtils;
import com.selviro.jpheadphones.util.MyProvider;
import com.selviro.jpheadphones.util.SPHelper;
import com.selviro.jpheadphones.util.http.RequestHandler;
import com.selviro.jpheadphones.util.http.RequestServer;

import java.util.Locale;

import okhttp3.OkHttpClient;

public class MyApp extends Application {

    /**
     * Set in onCreate to the instance the framework creates; the getters construct a fresh object
     * only if they are read before that happens.
     */
    private static MyApp sApp;

    private int filter;

    /**
     * Guards initSdk so its body runs at most once per process, even if it is called again after
     * consent is given.
     */
    boolean isInitSdk;

    public static MyApp getApplication() {
        if (sApp == null) {
            sApp = new MyApp();
        }
        return sApp;
    }


    /**
     * Starts as a locally constructed AirohaService and is replaced by the bound service's
     * instance once the binder connects; it stays null until initSdk passes its consent check.
     */
    private static AirohaService mAirohaService;



    public static MyProvider myProvider;

    @Override
    public void onCreate() {
        super.onCreate();

        Utils.init(this);
        //关闭控制台日志输出
        LogUtils.getConfig().setLogSwitch(false).setLog2FileSwitch(false)
                .setDir(PathUtils.getExternalDocumentsPath());

        // 禁用 AutoSize 日志打印
        me.jessyan.autosize.utils.LogUtils.setDebug(false);



        SugarContext.init(this);
        // Assigned before initSdk and the HTTP setup, so getApplication() in the handler setup
        // returns this instance rather than a new one.
        sApp = this;
        initActivityLifecycle();

        initSdk();

        // 网络请求框架初始化
        EasyConfig.with(new OkHttpClient.Builder()
                        .build())
                // 是否打印日志
                .setLogEnabled(false)
                // 设置服务器配置
                .setServer(new RequestServer())
                // 设置请求处理策略
                .setHandler(new RequestHandler(getApplication()))
                // 设置请求重试次数
                .setRetryCount(1)
                .into();
    }

    public void initSdk() {
        // SPHelper yields 0 when "AGREEMENT" is absent. On a first launch with no value, nothing
        // starts; once the value becomes 1, a later call initializes everything and sets
        // isInitSdk.
        if (SPHelper.get("AGREEMENT", 0) == 1 && !isInitSdk) {
            isInitSdk = true;
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            setupBluetoothService();
            initABMate();

            myProvider = new MyProvider((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE));
            LocationUtils.registerBOperationReceiver(this);
        }
    }

    private void initABMate() {
        NewDeviceUtils.init(this,new DeviceManagerApi(this),new DefaultDeviceCommManager());
    }



    public int getFilter() {
        return filter;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public static AirohaService getAirohaService() {
        return mAirohaService;
    }

    private ServiceConnection mServiceConnection = null;
    private Intent mServiceIntent = null;

     /**
      * Counts activities between onStart and onStop, so 0 means no activity of this app is
      * visible.
      */
     int activityCounter = 0;

    public static long eqLastSelectTime = 0;

    private void initActivityLifecycle() {
        // Only the started and stopped callbacks change state; the others are required by the
        // interface and stay empty.
        registerActivityLifecycleCallbacks(


                new ActivityLifecycleCallbacks() {
                    // 创建
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                    }

                    // 销毁
                    @Override
                    public void onActivityDestroyed(Activity activity) {

                    }

                    // 暂停
                    @Override
                    public void onActivityPaused(Activity activity) {

                    }

                    // 恢复
                    @Override
                    public void onActivityResumed(Activity activity) {

                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                    }

                    // 开始
                    @Override
                    public void onActivityStarted(Activity activity) {
                        activityCounter++;
                    }

                    // 停止
                    @Override
                    public void onActivityStopped(Activity activity) {
                        activityCounter--;
                    }
                });
    }

    /**
     * Example: one activity is started and then stopped, so the counter goes 1 then 0 and this
     * returns true. It also returns true before any activity has started.
     */
    public boolean isBackRun() {
        return activityCounter <= 0;
    }

    public MyApp() {
    }


    public static MyApp getInstance() {
        if (sApp == null) {
            sApp = new MyApp();
        }
        return sApp;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // If a user-chosen locale exists, it is applied over the incoming system configuration so
        // app text keeps that language; a null locale leaves the system configuration as is.
        Locale locale = LocaleUtils.getUserLocale(this);
        if (locale != null) {
            Locale.setDefault(locale);
            // Works on a copy so the newConfig object passed by the framework is not altered.
            Configuration configuration = new Configuration(newConfig);
            // setLocale exists from API 17; older releases set the public locale field instead.
            if (android.os.Build.VERSION.SDK_INT >=  android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                configuration.setLocale(locale);
            } else {
                configuration.locale = locale;
            }
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
    }

    private void setupBluetoothService() {
        mAirohaService = new AirohaService();
        // onServiceDisconnected does nothing, so mAirohaService keeps the last instance it
        // received.
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                AirohaService.LocalBinder binder = (AirohaService.LocalBinder) service;
                mAirohaService = binder.getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        mServiceIntent = new Intent(this, AirohaService.class);
        try {
            // BIND_AUTO_CREATE is not passed, so onServiceConnected fires only once the service is
            // running; BIND_NOT_FOREGROUND keeps the service from being raised to foreground
            // priority by this binding.
            bindService(mServiceIntent, mServiceConnection, BIND_NOT_FOREGROUND);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, so on real devices this cleanup
        // does not run through this path.
        SugarContext.terminate();
    }

    public static boolean isDebug() {
        return true;
    }

    public static String mTargetAddr;


}
