/*
 * Runs a firmware update for a two-sided headset with three firmware choices. The user picks a
 * firmware, previews its sound clips, then confirms a dialog. That fetches a JSON manifest,
 * downloads the left and right images one after the other, queries the device through the Airoha
 * SDK on a worker thread and starts a dual transfer. A status listener registered in init drives
 * the progress bar and title and applies the firmware after the reboot status. selectFotaIndex,
 * mIsFotaRunning and mMediaPlayer carry state between these steps, and the screen only works in
 * the order selectFota, nextStart, nextStart.
 */
package com.selviro.jpheadphones.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airoha.liblinker.host.TxScheduler;
import com.airoha.sdk.AirohaSDK;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.airoha.sdk.api.ota.AirohaFOTAControl;
import com.airoha.sdk.api.ota.FotaInfo;
import com.airoha.sdk.api.ota.FotaSettings;
import com.airoha.sdk.api.utils.FotaStatus;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpMethod;
import com.selviro.jpheadphones.Dialog.FoatHintDialog;
import com.selviro.jpheadphones.Dialog.MessageDialog;
import com.selviro.jpheadphones.MyApp;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.AppConfig;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.util.SPHelper;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * One layout holds three panels: the firmware list, the sound preview with its hint, and the
 * progress panel. back() and nextStart() choose the next panel by checking which of these views
 * are visible right now.
 */
public class FotaD01vMHAActivity extends BaseActivity {


    @BindView(R.id.layout_title)
    View layout_title;
    @BindView(R.id.tv_left_back)
    TextView tv_left_back;
    @BindView(R.id.tv_right_next_start)
    TextView tv_right_next_start;

    @BindView(R.id.layout_fota_list)
    View layout_fota_list;

    @BindView(R.id.iv_fota1)
    ImageView iv_fota1;
    @BindView(R.id.iv_fota2)
    ImageView iv_fota2;
    @BindView(R.id.iv_fota3)
    ImageView iv_fota3;

    @BindView(R.id.layout_sound)
    View layout_sound;
    @BindView(R.id.layout_sound4)
    View layout_sound4;
    @BindView(R.id.layout_sound5)
    View layout_sound5;

    @BindView(R.id.iv_sound_1)
    ImageView iv_sound_1;
    @BindView(R.id.iv_sound_2)
    ImageView iv_sound_2;
    @BindView(R.id.iv_sound_3)
    ImageView iv_sound_3;
    @BindView(R.id.iv_sound_4)
    ImageView iv_sound_4;
    @BindView(R.id.iv_sound_5)
    ImageView iv_sound_5;

    @BindView(R.id.iv_sound_text_1)
    ImageView iv_sound_text_1;
    @BindView(R.id.iv_sound_text_2)
    ImageView iv_sound_text_2;
    @BindView(R.id.iv_sound_text_3)
    ImageView iv_sound_text_3;
    @BindView(R.id.iv_sound_text_4)
    ImageView iv_sound_text_4;
    @BindView(R.id.iv_sound_text_5)
    ImageView iv_sound_text_5;

    @BindView(R.id.tv_fota_hint)
    TextView tv_fota_hint;
    @BindView(R.id.layout_fota)
    View layout_fota;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tv_fota_title)
    TextView tv_fota_title;

    @BindView(R.id.tv_fota_status_hint)
    TextView tv_fota_status_hint;

    @BindView(R.id.tv_progress)
    TextView tv_progress;

    /**
     * Stays 0 until selectFota runs, then holds 1 to 3. It picks both the "fw" + index manifest
     * entry and the clip set in playMusic.
     */
    private int selectFotaIndex;//选择升级的哪个fota
    /**
     * Created in addAllListener and unregistered in onDestroy through this same reference, so it
     * must not be replaced in between.
     */
    AirohaFOTAControl.AirohaFOTAStatusListener mStatusListener;

    /**
     * Null when no preview clip is loaded; stopPlay releases the player and sets this back to
     * null.
     */
    MediaPlayer mMediaPlayer;

    /**
     * Set true only after startDataTransfer returns. It is cleared on success, cancel, low battery
     * and other failure statuses. While it is true, back presses are ignored.
     */
    boolean mIsFotaRunning;

    /**
     * Written by RequestDfuThread on its own thread and read in the runnable that thread posts to
     * the UI thread.
     */
    FotaInfo mFotaInfo;
    @Override
    protected int setLayoutId() {
        BarUtils.setStatusBarLightMode(this, false);
        return R.layout.fota_d01v_mha_activity;
    }

    @Override
    protected void init() {
        BarUtils.addMarginTopEqualStatusBarHeight(layout_title);

        // Only the five clip-title images get this listener; it highlights the matching sound icon
        // while the finger is down.
        iv_sound_text_1.setOnTouchListener(onTouchListener);
        iv_sound_text_2.setOnTouchListener(onTouchListener);
        iv_sound_text_3.setOnTouchListener(onTouchListener);
        iv_sound_text_4.setOnTouchListener(onTouchListener);
        iv_sound_text_5.setOnTouchListener(onTouchListener);

        // The listener is registered as soon as the screen opens, so progress and status callbacks
        // reach it before the user starts an update.
        addAllListener();
    }

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            ImageView img;
            switch (v.getId()){
                case R.id.iv_sound_text_1:
                    img = iv_sound_1;
                    break;
                case R.id.iv_sound_text_2:
                    img = iv_sound_2;
                    break;
                case R.id.iv_sound_text_3:
                    img = iv_sound_3;
                    break;
                case R.id.iv_sound_text_4:
                    img = iv_sound_4;
                    break;
                // Only iv_sound_text_5 reaches this branch, because the listener is attached to
                // just the five title images.
                default:
                    img = iv_sound_5;
                    break;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    iv_sound_1.setSelected(false);
                    iv_sound_2.setSelected(false);
                    iv_sound_3.setSelected(false);
                    iv_sound_4.setSelected(false);
                    iv_sound_5.setSelected(false);
                    img.setSelected(true);
                    break;
                case MotionEvent.ACTION_UP:
                    iv_sound_1.setSelected(false);
                    iv_sound_2.setSelected(false);
                    iv_sound_3.setSelected(false);
                    iv_sound_4.setSelected(false);
                    iv_sound_5.setSelected(false);
                    break;
            }
            return false;
        }
    };

    /**
     * A click on a sound icon and a click on its title image play the same clip, so both ids of
     * each pair share a case.
     */
    @OnClick({R.id.tv_left_back, R.id.tv_right_next_start, R.id.iv_fota1, R.id.iv_fota2, R.id.iv_fota3,
            R.id.iv_sound_1, R.id.iv_sound_2, R.id.iv_sound_3, R.id.iv_sound_4, R.id.iv_sound_5,
            R.id.iv_sound_text_1, R.id.iv_sound_text_2, R.id.iv_sound_text_3, R.id.iv_sound_text_4, R.id.iv_sound_text_5,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left_back:
                back();
                break;
            case R.id.tv_right_next_start:
                nextStart();
                break;
            case R.id.iv_fota1:
                selectFota(1);
                break;
            case R.id.iv_fota2:
                selectFota(2);
                break;
            case R.id.iv_fota3:
                selectFota(3);
                break;

            case R.id.iv_sound_1:
            case R.id.iv_sound_text_1:
                // The current selectFotaIndex is passed so that the clip comes from the chosen
                // firmware's set.
                playMusic(selectFotaIndex, 1);
                break;
            case R.id.iv_sound_2:
            case R.id.iv_sound_text_2:
                playMusic(selectFotaIndex, 2);
                break;
            case R.id.iv_sound_3:
            case R.id.iv_sound_text_3:
                playMusic(selectFotaIndex, 3);
                break;
            case R.id.iv_sound_4:
            case R.id.iv_sound_text_4:
                playMusic(selectFotaIndex, 4);
                break;
            case R.id.iv_sound_5:
            case R.id.iv_sound_text_5:
                playMusic(selectFotaIndex, 5);
                break;
        }
    }

    /**
     * Stops any preview clip first. If the sound panel or the hint is showing, it rebuilds the
     * list and hides the button. Otherwise it leaves through onBackPressed, which does nothing
     * while an update runs.
     */
    private void back() {
        stopPlay();
        if (layout_sound.getVisibility() == View.VISIBLE || tv_fota_hint.getVisibility() == View.VISIBLE) {
            layout_fota_list.setVisibility(View.VISIBLE);
            tv_fota_hint.setVisibility(View.GONE);
            layout_sound.setVisibility(View.GONE);
            // The first image goes back to its default artwork because selectFota replaced it with
            // the chosen firmware's picture.
            iv_fota1.setImageResource(R.mipmap.uahigh1);
            iv_fota2.setVisibility(View.VISIBLE);
            iv_fota3.setVisibility(View.VISIBLE);
            tv_right_next_start.setVisibility(View.INVISIBLE);
        } else {
            onBackPressed();
        }
    }

    /**
     * The same button does two jobs. Pressed while the list is visible (labelled NEXT after a
     * selection), it moves to the hint and relabels itself START. Pressed again, it asks for
     * confirmation.
     */
    private void nextStart() {
        if (layout_fota_list.getVisibility() == View.VISIBLE) {
            layout_fota_list.setVisibility(View.GONE);
            tv_fota_hint.setVisibility(View.VISIBLE);
            tv_left_back.setVisibility(View.VISIBLE);
            setRight(true, "START", R.color.colorWhite);
            stopPlay();
        }else {
            FoatHintDialog foatHintDialog = new FoatHintDialog();
            foatHintDialog.builder(this, getResources().getString(R.string.z1_foat_hint_title_text), getResources().getString(R.string.z1_foat_hint_dialog_text)).show();
            // The option value is never checked, so any choice the dialog reports goes on to start
            // the update.
            foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                @Override
                public void select(int option) {
                    foatHintDialog.dismiss();

                    // Shows the progress panel and hides the button, so the update cannot be
                    // started a second time from this screen.
                    tv_fota_hint.setVisibility(View.GONE);
                    layout_fota.setVisibility(View.VISIBLE);
                    layout_sound.setVisibility(View.GONE);
                    tv_right_next_start.setVisibility(View.INVISIBLE);
                    startFota();

                }
            });
        }

    }

    /**
     * Requests the manifest named by AppConfig.getFileJson for this model, then chains two
     * downloads and the DFU thread. Every failure ends in onHttpFail.
     */
    private void startFota() {
        String fwJson = AppConfig.getFileJson("D01v_MHA");
        EasyHttp.get(this)
                .server("https://firmware-files.example/")
                .api(fwJson)
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onHttpStart(Call call) {
                        // The loading view stays up until both downloads succeed or a failure
                        // calls hideLoading2 through onHttpFail.
                        showLoading2();
                    }

                    @Override
                    public void onHttpSuccess(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            JSONObject fwList = jsonObject.optJSONObject("fwList");
                            // The manifest is expected as {"fwList": {"fw1": {...}, ...}}; with
                            // selectFotaIndex 2 the key is "fw2". A missing key leaves fw null,
                            // and the resulting exception is caught below and sent to onHttpFail.
                            JSONObject fw = fwList.optJSONObject("fw" + selectFotaIndex);
                            String leftFileUrl = fw.optString("leftFile");
                            String rightFileUrl = fw.optString("rightFile");

                            String leftFileMD5 = fw.optString("leftFileMD5");
                            String rightFileMD5 = fw.optString("rightFileMD5");

                            // Each local file takes the last path segment of its URL as its name,
                            // under the directory AppConfig.getFilePath resolves.
                            String leftFilePath = AppConfig.getFilePath(FileUtils.getFileName(leftFileUrl));
                            String rightFilePath = AppConfig.getFilePath(FileUtils.getFileName(rightFileUrl));

                            // Each download gets its manifest MD5 for checking. The right image
                            // starts only inside the left image's success callback, so they never
                            // download at once and both paths exist before the DFU thread starts.
                            EasyHttp.download(FotaD01vMHAActivity.this).method(HttpMethod.GET).md5(leftFileMD5).file(leftFilePath).url(leftFileUrl).listener(new OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess(File file) {
                                    LogUtils.e("download", file.getAbsolutePath());

                                    EasyHttp.download(FotaD01vMHAActivity.this).method(HttpMethod.GET).md5(rightFileMD5).file(rightFilePath).url(rightFileUrl).listener(new OnDownloadListener() {
                                        @Override
                                        public void onDownloadSuccess(File file1) {
                                            LogUtils.e("download", file1.getAbsolutePath());
                                            hideLoading2();
                                            // The device query and the transfer start happen on a
                                            // new thread. Only the UI steps are posted back to the
                                            // main thread.
                                            new RequestDfuThread(file.getAbsolutePath(), file1.getAbsolutePath()).start();
                                        }

                                        @Override
                                        public void onDownloadFail(File file, Exception e) {
                                            LogUtils.e("download", e.getMessage());
                                            // Download failures reuse the outer onHttpFail, so the
                                            // user sees the same network-error dialog and the
                                            // activity closes.
                                            onHttpFail(e);
                                        }

                                        @Override
                                        public void onDownloadProgressChange(File file, int progress) {

                                        }
                                    }).start();
                                }

                                @Override
                                public void onDownloadFail(File file, Exception e) {
                                    LogUtils.e("download", e.getMessage());
                                    onHttpFail(e);
                                }

                                @Override
                                public void onDownloadProgressChange(File file, int progress) {

                                }
                            }).start();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse errors and missing manifest fields end up in the same failure
                            // path as network errors.
                            onHttpFail(e);
                        }
                    }

                    // Marks the title as failed and shows a dialog that cannot be cancelled; OK
                    // finishes the activity. mIsFotaRunning is still false at this point, so
                    // nothing blocks leaving.
                    @Override
                    public void onHttpFail(Exception e) {
                        hideLoading2();
                        MessageDialog dialog = new MessageDialog();
                        tv_fota_title.setText(R.string.fota_failed);
                        dialog.builder(FotaD01vMHAActivity.this
                                , StringUtils.getString(R.string.http_network_error), "").setRightText("OK").setCancel(false).show();
                        dialog.setListener(view -> {
                            dialog.dismiss();
                            finish();
                        });
                    }
                });
    }

    /**
     * Any index other than 1 or 2 gets the third firmware's artwork. The slot visibilities below
     * show four clips for 1, five for 2 and three for 3, which matches the branches in
     * playMusic(int, int).
     */
    private void selectFota(int index) {
        // 选中的固件图显示在第一个位置，其余隐藏
        iv_fota1.setImageResource(index == 1 ? R.mipmap.uahigh1_2 : index == 2 ? R.mipmap.pro_herose2 : R.mipmap.viliains2);
        layout_sound.setVisibility(View.VISIBLE);
        iv_fota2.setVisibility(View.GONE);
        iv_fota3.setVisibility(View.GONE);

        iv_sound_text_1.setImageResource(index == 1 ? R.mipmap.sound1_1 : index == 2 ? R.mipmap.sound2_1 : R.mipmap.sound3_1);
        iv_sound_text_2.setImageResource(index == 1 ? R.mipmap.sound1_2 : index == 2 ? R.mipmap.sound2_2 : R.mipmap.sound3_2);
        iv_sound_text_3.setImageResource(index == 1 ? R.mipmap.sound1_3 : index == 2 ? R.mipmap.sound2_3 : R.mipmap.sound3_3);
        // Slot four shows sound2_4 for both index 2 and index 3, but for index 3 layout_sound4 is
        // hidden below, so that image is never seen.
        iv_sound_text_4.setImageResource(index == 1 ? R.mipmap.sound1_4 : R.mipmap.sound2_4);
        iv_sound_text_5.setImageResource(R.mipmap.sound2_5);

        // Example: index 3 hides slots four and five, index 1 hides only slot five, and index 2
        // shows all five.
        layout_sound4.setVisibility(index == 3 ? View.INVISIBLE : View.VISIBLE);
        layout_sound5.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);

        selectFotaIndex = index;
        // The NEXT button appears only after a firmware is selected, so nextStart cannot run with
        // selectFotaIndex still 0.
        setRight(true, "NEXT", R.color.colorWhite);
    }

    /**
     * Each ternary chain ends in a fallback clip. With fota 1, index 4 plays d01v_mha_1_4. A fota
     * value outside 1 to 3, such as the initial 0, plays nothing.
     */
    private void playMusic(int fota, int index) {
        if (fota == 1) {
            playMusic(index == 1 ? R.raw.d01v_mha_1_1 : index == 2 ? R.raw.d01v_mha_1_2 : index == 3 ? R.raw.d01v_mha_1_3 : R.raw.d01v_mha_1_4);
        } else if (fota == 2) {
            playMusic(index == 1 ? R.raw.d01v_mha_2_1 : index == 2 ? R.raw.d01v_mha_2_2 : index == 3 ? R.raw.d01v_mha_2_3 : index == 4 ? R.raw.d01v_mha_2_4 : R.raw.d01v_mha_2_5);
        } else if (fota == 3) {
            playMusic(index == 1 ? R.raw.d01v_mha_3_1 : index == 2 ? R.raw.d01v_mha_3_2 : R.raw.d01v_mha_3_3);
        }
    }

    /**
     * Stops and releases the previous player before creating a new one, so at most one clip plays
     * at a time.
     */
    private void playMusic(int m) {
        stopPlay();
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), m);
        mMediaPlayer.start();
    }

    /**
     * isPlaying and stop throw IllegalStateException on a player in an invalid state; the catch
     * keeps that from crashing back, nextStart or onDestroy.
     */
    private void stopPlay() {
        try {
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A false enable makes the button INVISIBLE rather than GONE, so it keeps its place in the
     * title bar.
     */
    private void setRight(boolean enable, String text, int color) {
        tv_right_next_start.setText(text);
        tv_right_next_start.setTextColor(ColorUtils.getColor(color));
        tv_right_next_start.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Uses the same checks as addAllListener, so unregistering is tried only when the service and
     * the FOTA control both exist.
     */
    void removeAllListener() {
        if (MyApp.getAirohaService() == null)
            return;

        if (AirohaSDK.getInst().getAirohaFotaControl() == null)
            return;

        AirohaSDK.getInst().getAirohaFotaControl().unregisterOTAStatusListener(mStatusListener);

    }

    /**
     * The listener object is always built, even when the checks below skip registration, so
     * mStatusListener is non-null after init.
     */
    void addAllListener() {
        mStatusListener = new AirohaFOTAControl.AirohaFOTAStatusListener() {
            @Override
            public void onFotaStatusChanged(FotaStatus newStatus) {
                LogUtils.d("FOTA", "onFotaStatusChanged: " + newStatus.getName());
                // All UI work from SDK callbacks is posted with runOnUiThread, because the
                // callback's thread is not assumed to be the main one.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (newStatus) {
                            case STATUS_STARTED:
                                tv_progress.setText("0%");
                                progressBar.setProgress(0);
                                LogUtils.d("FOTA", "start update");
                                // The ON_FOAT preference is false while an update is under way and
                                // set back to true when it ends by success, cancel, low battery or
                                // failure.
                                SPHelper.put("ON_FOAT", false);
                                break;
                            case STATUS_REBOOT:
                                // Only a transfer this screen started moves on to the reboot step.
                                // After a 1000 ms delay, delayedCommit calls applyNewFirmware.
                                if (mIsFotaRunning) {
                                    tv_fota_title.setText(R.string.reconnect);
                                    delayedCommit(1000);
                                }
                                break;
                            case STATUS_SUCCEED:
                                mIsFotaRunning = false;
                                tv_fota_title.setText("Completed!");
                                tv_fota_status_hint.setText(R.string.d01v_mha_fota_hint_completed1);
                                LogUtils.e(EventBus.TAG, "FOTA Succeed");
                                SPHelper.put("ON_FOAT", true);
                                MessageDialog dialog = new MessageDialog();

                                dialog.builder(FotaD01vMHAActivity.this, StringUtils.getString(R.string.d01v_mha_fota_hint_completed1), getResources().getString(R.string.d01v_mha_fota_hint_completed2)).setRightText("OK").setCancel(false).show();
                                dialog.setListener(view -> {
                                    dialog.dismiss();
                                });
                                break;
                            case USER_CANCELLED:
                            case BATTERY_LOW:
                                mIsFotaRunning = false;
                                LogUtils.e(EventBus.TAG, "FOTA cancel");
                                tv_fota_title.setText(R.string.fota_failed);
                                SPHelper.put("ON_FOAT", true);
                                break;
                            // These two statuses are ignored on purpose, leaving the title and
                            // mIsFotaRunning as they were.
                            case STATUS_AUTO_REBOOT:
                            case STATUS_READY_TO_UPDATE_FILESYSTEM:
                                break;
                            // Any other status counts as a failure only while a transfer is
                            // running. The return leaves the runnable, so statuses that arrive
                            // while idle do not overwrite the title. The failure title is set
                            // after a 100 ms delay.
                            default:
                                if (!mIsFotaRunning)
                                    return;
                                mIsFotaRunning = false;
                                SPHelper.put("ON_FOAT", true);
                                new Handler(getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv_fota_title.setText(R.string.fota_failed);
                                    }
                                }, 100);
                                break;
                        }
                    }
                });

            }

            @Override
            public void onFotaProgressChanged(int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The SDK value is shown directly as a percentage; for example, 42 shows
                        // "42%" and sets the bar to 42.
                        tv_progress.setText(progress + "%");
                        progressBar.setProgress(progress);
                    }
                });
            }

        };

        // If the service or the control is missing, the listener is never registered, and this
        // screen gets no progress or status updates.
        if (MyApp.getAirohaService() == null)
            return;

        if (AirohaSDK.getInst().getAirohaFotaControl() == null)
            return;

        AirohaSDK.getInst().getAirohaFotaControl().registerOTAStatusListener(mStatusListener);
    }

    @Override
    public void onBackPressed() {
        // Blocks both the system back key and back() from leaving mid-transfer; once any end
        // status clears the flag, back works again.
        if (mIsFotaRunning)
            return;
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        // Releases the player and unregisters the listener. It also calls stopDataTransfer
        // whenever the control exists, even if no transfer was started.
        super.onDestroy();
        stopPlay();

        removeAllListener();
        if (AirohaSDK.getInst().getAirohaFotaControl() != null)
            AirohaSDK.getInst().getAirohaFotaControl().stopDataTransfer();

    }

    /**
     * Carries the two downloaded image paths from the download callback to the SDK calls.
     */
    class RequestDfuThread extends Thread {

        String left_dfu, right_dfu;

        public RequestDfuThread(String left_dfu, String right_dfu) {
            this.left_dfu = left_dfu;
            this.right_dfu = right_dfu;
        }

        @Override
        public void run() {
            LogUtils.d(EventBus.TAG, "RequestDfuThread start");
            AirohaFOTAControl fotacontrol = AirohaSDK.getInst().getAirohaFotaControl();
            // Queries both sides of the headset (Dual target); the result is kept in mFotaInfo for
            // the UI-thread check below.
            mFotaInfo = fotacontrol.requestDFUInfo(FotaSettings.FotaTargetEnum.Dual);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Missing device info or firmware version ends the attempt with the failure
                    // title. The transfer never starts and mIsFotaRunning stays false, so the user
                    // can leave.
                    if (mFotaInfo == null || mFotaInfo.getFwVersion() == null) {
                        if (mFotaInfo == null)
                            LogUtils.e(EventBus.TAG, "mFotaInfo == null");

                        if (mFotaInfo != null && mFotaInfo.getFwVersion() == null)
                            LogUtils.d(EventBus.TAG, "mFotaInfo.getFwVersion() == null");

                        tv_fota_title.setText(R.string.fota_failed);
                        return;
                    }

                    // Typical update of both sides using the left and right images. Background
                    // mode is off, and 60 is passed as the battery threshold; BATTERY_LOW status
                    // is handled in the listener above.
                    FotaSettings settings = new FotaSettings(FotaSettings.FotaTypeEnum.Typical, FotaSettings.FotaTargetEnum.Dual, left_dfu, right_dfu);
                    settings.setBackgroundFOTA(false);
                    settings.setBatteryLevelThrd(60);

                    fotacontrol.startDataTransfer(settings, null);
                    // The flag is set only after startDataTransfer returns, so statuses that
                    // arrive before then take the idle paths in the listener.
                    mIsFotaRunning = true;

                }
            });
        }
    }

    /**
     * All host callbacks below are empty; this screen follows the update only through
     * mStatusListener.
     */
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
    public void onHostError(int i) {

    }

    @Override
    public void onHostWaitingConnectable() {

    }

    @Override
    public void onStatusChanged(int i) {

    }

    @Override
    protected boolean isTransparentStatusBar() {
        // Returning true tells BaseActivity this screen wants a transparent status bar.
        return true;
    }

    @Override
    public void onDataReceived(AirohaBaseMsg airohaBaseMsg) {

    }

    @Override
    public boolean onHostPacketReceived(byte[] bytes) {
        return false;
    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData iTxScheduledData) {

    }

    /**
     * Waits on a worker thread so the UI thread is not blocked during the delay. It then calls
     * applyNewFirmware(60) on the UI thread; the only caller is the reboot status handler, with
     * 1000 ms.
     */
    void delayedCommit(int delay) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(delay);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AirohaSDK.getInst().getAirohaFotaControl().applyNewFirmware(60);
                    }
                });
            }
        });
        thread.start();
    }
}
