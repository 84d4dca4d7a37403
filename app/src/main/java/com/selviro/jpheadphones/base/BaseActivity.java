/*
 * Base for the app's activities. onCreate hides the keyboard, asks for portrait, keeps the screen
 * on, inflates setLayoutId, registers with ActivityCollectorUtils and binds ButterKnife views. It
 * then calls the subclass's init before styling the status bar. Each instance also listens to the
 * NewDeviceUtils singleton from onCreate until onDestroy, and on a device disconnect it opens
 * SearchingListActivity and finishes all activities. The remaining helpers pass Intent extras
 * under the keys value, value2 and value3, request runtime permissions with request code 1, show a
 * loading dialog and send device requests whose callbacks log before forwarding.
 */
package com.selviro.jpheadphones.base;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.airoha.liblinker.host.HostDataListener;
import com.airoha.liblinker.host.HostStateListener;
import com.airoha.sdk.AirohaConnector;
import com.airoha.sdk.api.utils.ConnectionProtocol;
import com.airoha.utapp.sdk.AirohaService;
import com.blankj.utilcode.util.ActivityUtils;
import com.bluetrum.devicemanager.DeviceCommManager;
import com.bluetrum.devicemanager.cmd.Request;
import com.bluetrum.devicemanager.models.ABDevice;
import com.selviro.jpheadphones.Dialog.LoadingDialog;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.abmate.NewDeviceUtils;
import com.selviro.jpheadphones.activity.SearchingListActivity;
import com.selviro.jpheadphones.util.ActivityCollectorUtils;
import com.selviro.jpheadphones.util.SPHelper;

import java.io.Serializable;

import me.jessyan.autosize.utils.LogUtils;

/**
 * The class is abstract, so interface methods not implemented here, along with init and
 * setLayoutId, are left to concrete subclasses.
 */
public abstract class BaseActivity extends FragmentActivity implements HostStateListener, HostDataListener, AirohaConnector.AirohaConnectionListener, NewDeviceUtils.OnNewDeviceListener {

    private LinearLayout layout;
    /**
     * Assigned when myServiceConnection receives the service binder and cleared when that service
     * disconnects.
     */
    private AirohaService mAirohaService = null;
    private ServiceConnection mServiceConnection = null;

    public String mTitle;
    public int initColor() {
        return R.color.colorPrimary;
    }
    public int initAlph() {
        return 0;
    }

    /**
     * Target device fields for subclasses; onCreate sets mTargetPhy to SPP, and the others start
     * null.
     */
    public byte[] mBleScanRecord;
    public String mTargetAddr;
    public String mTargetName;
    public ConnectionProtocol mTargetPhy;

    protected BaseFragment mFragment;

    public View view;


    /**
     * Defaults to true; this class only stores it, through the setter and getter.
     */
    private boolean disableStatusBar = true;

    public void setDisableStatusBar(boolean disableStatusBar) {
        this.disableStatusBar = disableStatusBar;
    }

    public boolean isDisableStatusBar() {
        return disableStatusBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window mode, orientation and keep-screen-on are applied before super.onCreate and
        // setContentView.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // If the platform rejects the orientation request, the exception is printed and creation
        // continues.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getWindow().addFlags(
                android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mTargetPhy = ConnectionProtocol.PROTOCOL_SPP;

        super.onCreate(savedInstanceState);

        // The layout must be inflated before ButterKnife.bind looks up views in it, and init runs
        // after binding, so bound fields are set when it runs.
        setContentView(setLayoutId());
        ActivityCollectorUtils.addActivity(this);

        ButterKnife.bind(this);


        LogUtils.e("activity::" + toString());

        init();
        setBar();

        // Skipped when getInstance() returns null; onDestroy removes the listener under the same
        // check.
        if (NewDeviceUtils.getInstance()!=null){
            NewDeviceUtils.getInstance().addListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is cancelled before the activity is torn down.
        hideLoading2();
        super.onDestroy();
        if (NewDeviceUtils.getInstance()!=null){
            NewDeviceUtils.getInstance().removeListener(this);
        }
    }

    /**
     * Called once from onCreate, after the layout is set and views are bound.
     */
    protected abstract void init();

    /**
     * Layout resource id passed to setContentView in onCreate.
     */
    protected abstract int setLayoutId();

    /**
     * view is a public field this class never assigns, so a subclass must set it before calling
     * setbg.
     */
    public void setbg(int id) {
        view.setBackgroundResource(id);

    }




    /**
     * Non-static inner connection that unwraps the AirohaService from its LocalBinder into
     * mAirohaService.
     */
    class myServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mAirohaService = ((AirohaService.LocalBinder) service).getService();
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // On disconnect it unbinds and clears both the stored connection and the service
            // reference.
            unbindService(mServiceConnection);
            mServiceConnection = null;
            mAirohaService = null;
        }
    }

    /**
     * A null literal resolves to the String overload, which adds no extra when the value is null.
     */
    public void showActivity(Class<?> activity) {
        showActivity(activity,null);
    }

    public void setBar() {
        // The light status bar flag exists from API 23 and gives dark status icons; the call
        // replaces the decor view's visibility flags with this single flag. Subclasses that report
        // a transparent status bar skip it.
        if (Build.VERSION.SDK_INT >= 23) {
            if (! isTransparentStatusBar()){
                View decor = this.getWindow().getDecorView();
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
    protected  boolean isTransparentStatusBar(){
        return false;
    }

    /**
     * Substring test against the name stored under DEVICE_NAME; for example, a stored "AVIOT
     * TE-M1" contains "TE-M1".
     */
    public boolean contrastName(String name) {
        String deviceName = SPHelper.get(AppConfig.DEVICE_NAME, "");
        return deviceName.contains(name);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //禁止字体大小跟随安卓大小
        if (newConfig.fontScale != 1) {
            // Called only for its side effect: the override below resets any non-default font
            // scale.
            getResources();
        }

        super.onConfigurationChanged(newConfig);
    }

    /**
     * Every resources lookup resets a non-default font scale, so text ignores the system font size
     * setting.
     */
    @Override
    public Resources getResources() {//还原字体大小
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            // updateConfiguration receives a fully default Configuration, not one with only the
            // font scale reset.
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }


    /**
     * Each showActivity overload puts its argument under the extra key value; the String and
     * Serializable forms skip null values.
     */
    public void showActivity(Class<?> activity, int value) {
        Intent in = new Intent(this, activity);
        in.putExtra("value", value);
        startActivity(in);
    }

    public void showActivity(Class<?> activity, String value) {
        Intent in = new Intent(this, activity);
        if (value != null) {
            in.putExtra("value", value);
        }
        startActivity(in);
    }

    public void showActivity(Class<?> activity, String value, String value2) {
        Intent in = new Intent(this, activity);
        if (value != null) {
            in.putExtra("value", value);
        }
        if (value2 != null) {
            in.putExtra("value2", value2);
        }
        startActivity(in);
    }
    /**
     * The Boolean is stored as a Serializable extra even when null, so getValue3 can read it back.
     */
    public void showActivity(Class<?> activity, String value, String value2,Boolean value3) {
        Intent in = new Intent(this, activity);
        if (value != null) {
            in.putExtra("value", value);
        }
        if (value2 != null) {
            in.putExtra("value2", value2);
        }
        in.putExtra("value3",value3);
        startActivity(in);
    }

    private long mExitTime;

    /**
     * Returns true for the back key in both cases, so callers treat it as consumed. The first
     * press only records the time, and a second press within 2000 ms sends the task to the
     * background instead of finishing. Example: presses at t and t+1500 ms move the task back,
     * while at t and t+2500 ms the second press only resets the timer.
     */
    protected boolean isExit(int keyCode){
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if((System.currentTimeMillis() - mExitTime) > 2000){
                mExitTime = System.currentTimeMillis();
            } else {
                moveTaskToBack(false);

            }
            return true;
        }

        return false;
    }

    public void showActivity(Class<?> activity, Serializable value) {
        Intent in = new Intent(this, activity);
        if (value != null) {
            in.putExtra("value", value);
        }
        startActivity(in);
    }

    public void showActivityForResult(Class<?> activity, int id, String value) {
        Intent in = new Intent(this, activity);
        in.putExtra("value", value);
        startActivityForResult(in, id);
    }

    public void showActivityForResult(Class<?> activity, int id, int value) {
        Intent in = new Intent(this, activity);
        in.putExtra("value", value);
        startActivityForResult(in, id);
    }

    public void showActivityForResult(Class<?> activity, int id, Serializable value) {
        Intent in = new Intent(this, activity);
        in.putExtra("value", value);
        startActivityForResult(in, id);
    }
    public void showActivityForResult(Class<?> activity, int id, Parcelable value) {
        Intent in = new Intent(this, activity);
        in.putExtra("value", value);
        startActivityForResult(in, id);
    }

    /**
     * Each getter reads its key with getSerializableExtra and returns null when the extra is
     * missing.
     */
    public Serializable getValue() {
        return getIntent().getSerializableExtra("value");
    }
    public Serializable getValue2() {
        return getIntent().getSerializableExtra("value2");
    }
    public Serializable getValue3() {
        return getIntent().getSerializableExtra("value3");
    }

    public void showActivityForResult(Class<?> activity, int id) {
        Intent in = new Intent(this, activity);
        startActivityForResult(in, id);
    }

    /**
     * The result extra uses the title as both key and value, then the activity finishes.
     */
    public void showActivitySetResult(int id, String title) {
        Intent intent = new Intent();
        intent.putExtra("" + title, title);
        setResult(id, intent);
        finish();

    }

    /**
     * Starts another activity for a result with request code id; it does not call setResult.
     */
    public void showActivitySetResult(Class<?> activity, int id, Serializable value) {
        Intent in = new Intent(this, activity);
        if (value != null) {
            in.putExtra("value", value);
        }
        startActivityForResult(in, id);
    }

    /**
     * Requests the whole array as soon as one permission is missing, using request code 1.
     * okPermissions is called directly only when all permissions are already granted.
     */
    public void requestPermission(String[] permissions) {
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 1);
                return;
            }
        }
        okPermissions();
    }

    /**
     * Empty hooks for subclasses: okPermissions on success, notPermissions on refusal.
     */
    public void okPermissions() {

    }

    public void notPermissions() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only the first grant result is checked, so the outcome follows permissions[0], and
            // an empty result array goes to notPermissions. okPermissions is skipped while
            // finishing; notPermissions is not.
            case 1:
                // Check if the only required permission has been granted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!isFinishing()) {
                        okPermissions();
                    }
                } else {
                    notPermissions();
                }
                break;
        }
    }

    /**
     * The false argument is boxed and takes the Serializable overload, so SearchingListActivity
     * receives Boolean false under value before all activities are finished.
     */
    @Override
    public void onDisconnect(ABDevice abDevice) {
        showActivity(SearchingListActivity.class,false);
        ActivityUtils.finishAllActivities();
    }

    /**
     * Dropping the reference makes the next showLoading2 build a new dialog.
     */
    public void hideLoading2() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
    }

    private LoadingDialog mLoadingDialog;

    /**
     * Reuses the existing dialog, so repeated calls show a single dialog.
     */
    public void showLoading2() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(
                    BaseActivity.this
            );
        }
        mLoadingDialog.show("");
    }

    /**
     * Uses the NewDeviceUtils singleton without a null check, so the singleton must exist. The
     * result is cast to boolean, so it must be a non-null Boolean, and callback must not be null
     * because both paths call it.
     */
    protected void sendRequestAndWaitSuccess(Request request, DeviceCommManager.RequestCallback callback) {
        NewDeviceUtils.getInstance().getDeviceCommManager().sendRequest(request, new DeviceCommManager.RequestCallback() {
            @Override
            public void onComplete(Request request, Object result) {
                LogUtils.d("sendRequest result = " + result);
                // Logs one of two messages depending on the result, then forwards the request and
                // result unchanged.
                if ((boolean) result) {
                    com.blankj.utilcode.util.LogUtils.d("\u8bbe\u7f6e\u6210\u529f");
                } else {
                    com.blankj.utilcode.util.LogUtils.d("\u8bbe\u7f6e\u5931\u8d25");
                }
                callback.onComplete(request, result);
            }

            // On timeout, a log line is written and the caller's callback is informed.
            @Override
            public void onTimeout(Request request) {
                com.blankj.utilcode.util.LogUtils.d("\u8d85\u65f6");
                callback.onTimeout(request);
            }
        });
    }
}
