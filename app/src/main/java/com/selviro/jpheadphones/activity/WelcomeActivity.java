/*
 * Serves as the first screen: it applies the saved app language and skips straight to
 * SearchingActivity when an earlier run already stored AGREEMENT as 1. Otherwise the user toggles
 * a consent image, may open the privacy text in WebActivity, and presses tv_btn. With consent set,
 * that press stores AGREEMENT, starts the SDK through MyApp and requests runtime permissions. Only
 * a full grant creates the log file printer and moves on to SearchingActivity, finishing this
 * screen. The host and message callbacks inherited from BaseActivity are left empty.
 */
package com.selviro.jpheadphones.activity;

import android.Manifest;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airoha.liblinker.host.TxScheduler;
import com.airoha.liblogger.printer.FilePrinter;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.selviro.jpheadphones.MyApp;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.dto.WebViewDto;
import com.selviro.jpheadphones.util.LanguageUtil;
import com.selviro.jpheadphones.util.SPHelper;

import java.util.HashMap;
import java.util.List;

public class WelcomeActivity extends BaseActivity {
    /**
     * Mirrors img_consent's selected state and gates tv_btn. It is not saved, so each new instance
     * starts unticked.
     */
    private boolean consentState = false;
    /**
     * Static and reloaded from preferences in initLanguage, so its value follows the stored
     * ISFIRST flag rather than this starting value.
     */
    public static boolean ISFIRST = true;
    private FilePrinter mInitalLogFilePrinter;
    @BindView(R.id.img_consent)
    ImageView img_consent;
    @BindView(R.id.img_btn)
    ImageView img_btn;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_welcome;
    }


    @Override
    protected void init() {
        initLanguage();
        // initLanguage runs before this check, so the language is applied on every launch,
        // including ones that skip straight on.
        if (com.selviro.jpheadphones.util.SPHelper.get("AGREEMENT", 0) == 1) {
            showActivity(SearchingActivity.class);
            finish();
        }
    }

    private void initLanguage() {
        // On the first run, when ISFIRST is absent and defaults to true, this stores "ja" as the
        // language and records ISFIRST as false, so later runs keep whatever language is stored.
        ISFIRST = com.selviro.jpheadphones.util.SPHelper.get("ISFIRST", true);
        if (ISFIRST) {
            ISFIRST = false;
            com.selviro.jpheadphones.util.SPHelper.put("ISFIRST", false);
            SPHelper.put("language", "ja");
        }

        String str = com.selviro.jpheadphones.util.SPHelper.get("language", "");
        LanguageUtil.changeAppLanguage(this, str, WelcomeActivity.class);
    }

    @OnClick({R.id.img_consent, R.id.tv_agreement, R.id.tv_btn, R.id.img_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_consent:
                // Flips the image's selected look and consentState together, so the two never
                // disagree.
                if (consentState) {
                    img_consent.setSelected(false);
                    consentState = false;
                } else {
                    img_consent.setSelected(true);
                    consentState = true;
                }
                break;
            case R.id.tv_agreement: {
                WebViewDto webViewDto = new WebViewDto();
                // When getLanguage returns 0, the bundled privacy_zh page from assets is shown.
                // Any other value loads the web page URL instead.
                String name = (LanguageUtil.getLanguage() == 0) ? "file:///android_asset/web/privacy_zh.html" : "https://vendor.example/company/policy/";
                webViewDto.setName(name);
                webViewDto.setTitle(getResources().getString(R.string.personal_data_protection_text));
                showActivity(WebActivity.class, webViewDto);
            }
            break;
            case R.id.tv_btn:
                // Without consent the press does nothing and shows no message. With consent,
                // AGREEMENT is stored before the SDK starts and permissions are asked, so a later
                // launch skips this screen even if permissions were refused.
                if (consentState) {
                    com.selviro.jpheadphones.util.SPHelper.put("AGREEMENT", 1);
                    MyApp.getApplication().initSdk();
                    requestPermissions();
                }
                break;
        }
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
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData scheduledData) {

    }

    @Override
    public boolean onHostPacketReceived(byte[] packet) {
        return false;
    }

    @Override
    public void onStatusChanged(int i) {

    }

    @Override
    public void onHostError(int i) {

    }

    @Override
    public void onDataReceived(AirohaBaseMsg airohaBaseMsg) {

    }

    /**
     * The permission set depends on the Android release. Android 13 and later ask for Bluetooth
     * scan/connect plus image and video reads. Releases from 12 up to 13 swap the media reads for
     * external storage. Older releases ask only for storage and location. Both location
     * permissions are in every set.
     */
    private String[] getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,};
        } else {
            return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,};
        }
    }

    private boolean requestPermissions() {
        String[] permission = getPermissions();
        // onGranted can be called with only some permissions granted. That partial case is handled
        // like a refusal, with a toast and no navigation.
        XXPermissions.with(this).permission(permission).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (!allGranted) {
                    ToastUtils.showShort(R.string.please_grant_permission);
                    return;
                }
                // Stays null when the printer's init fails.
                mInitalLogFilePrinter = createInitialLogFile();
                // Rechecks AGREEMENT, which tv_btn stored just before asking, so a full grant
                // leads on to SearchingActivity.
                if (com.selviro.jpheadphones.util.SPHelper.get("AGREEMENT", 0) == 1) {
                    showActivity(SearchingActivity.class);
                    finish();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                // If the user chose not to be asked again, the library opens the app's permission
                // settings so they can be granted there. In both branches a toast asks for the
                // permissions.
                if (doNotAskAgain) {
                    ToastUtils.showShort(R.string.please_grant_permission);
                    XXPermissions.startPermissionActivity(WelcomeActivity.this, permissions);
                } else {
                    ToastUtils.showShort(R.string.please_grant_permission);
                }
            }
        });
        return true;
    }

    private FilePrinter createInitialLogFile() {
        FilePrinter logFilePrinter = new FilePrinter(this);
        HashMap<String, String> params = new HashMap<>();
        // The folder_name parameter picks the log folder. A failed init returns null instead of a
        // printer that cannot write.
        params.put("folder_name", "SDK_UT");
        if (!logFilePrinter.init(params)) {
            return null;
        }
        return logFilePrinter;
    }
}
