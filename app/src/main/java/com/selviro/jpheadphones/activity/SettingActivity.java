/*
 * Shows the settings screen for the connected headphones. On init it reads the saved device name
 * and runs substring and suffix tests on it to pick row labels, text colour and which rows are
 * visible. Every row tap goes through one handler, which opens a firmware-update, language, web or
 * bundled-page screen, or plays a bundled sound. The same saved name decides both what is shown
 * and where a tap leads, so the visibility rules in initView and the branches in onViewClicked
 * have to be kept in step. Sound playback pairs a MediaPlayer with an audio-focus request.
 * stopPlay tears both down, and it runs before each new play, when a track completes and when the
 * screen is destroyed.
 */
package com.selviro.jpheadphones.activity;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airoha.liblinker.host.TxScheduler;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.selviro.jpheadphones.Dialog.FunctionSelectDialog;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.AppConfig;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.dto.WebViewDto;
import com.selviro.jpheadphones.util.DummyDeviceUtil;
import com.selviro.jpheadphones.util.LanguageUtil;
import com.selviro.jpheadphones.util.SPHelper;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_return_btn)
    ImageView tv_return_btn;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_setting)
    TextView tv_setting;
    @BindView(R.id.tv_name_one)
    TextView tv_name_one;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.layout_voice)
    View layout_voice;
    @BindView(R.id.layout_item_normal_fota)
    View layout_item_normal_fota;
    /**
     * Saved device name, read once in initView. The ll_item branch tests this cached copy, while
     * ll_item_one re-reads the preference at tap time.
     */
    String bleName;
    /**
     * Current player, or null when nothing is playing. stopPlay releases it and sets it back to
     * null.
     */
    MediaPlayer mMediaPlayer;
    AudioManager audioManager;
    /**
     * Built only on API 26 and up. It is kept so stopPlay can abandon the same request that
     * playMusic made.
     */
    AudioFocusRequest audioFocusRequest;
    /**
     * Static, so it is shared by every instance in the process. The first initLanguage call sets
     * it to false, and it stays false for later screens.
     */
    public static boolean ISFIRST=true;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }

    List<String> list=new ArrayList<>();
    private FunctionSelectDialog dialog = new FunctionSelectDialog();

    @Override
    protected void init() {
        initView();
    }

    /**
     * The checks are separate ifs, not else-if, so one name can match several of them. With an
     * empty saved name no fragment or suffix matches, so only the final else branch runs and the
     * rows keep their layout defaults.
     */
    private void initView() {
        tv_title.setText(R.string.setting_title_text);
        bleName = SPHelper.get("DEVICE_NAME", "");
        // Substring match, so the fragment may appear anywhere in the name. Besides changing the
        // label, this shows the normal update row.
        if(bleName.contains("TE-Z1PNK")){
            tv_name_one.setText("PNK Changer");
            layout_item_normal_fota.setVisibility(View.VISIBLE);
        }
        // Any of fifteen fragments gives the row the voice-changer label. This runs after the
        // check above, so it would overwrite that label if a name matched both.
        if (bleName.contains("D01v-MHA") || bleName.contains("D01v-SSS")
                || bleName.contains("D01v-MCD") || bleName.contains("D01v-MCF")
                ||bleName.contains("D01v-KRM")||bleName.contains("D01v-MGK")
                ||bleName.contains("D01v-MGT")||bleName.contains("D01v-CGL")
                ||bleName.contains("TE-Q3-NA2")
                ||bleName.contains("D01v-GP1")
                ||bleName.contains("D01v-GP2")
                ||bleName.contains("D01v-GP3")
                ||bleName.contains("D01v-GMU")
                ||bleName.contains("D01v-SOB")
                ||bleName.contains("D01v-SOW")){
            tv_name_one.setText(R.string.voice_changer);
            // Two of the fifteen fragments also reveal the normal update row. onViewClicked routes
            // those two names to FotaActivity when that row is tapped.
            if(bleName.contains("D01v-MGK")||bleName.contains("D01v-MGT")){
                layout_item_normal_fota.setVisibility(View.VISIBLE);
            }
        }
        // Uses endsWith rather than contains, so the name must finish with one of eight suffixes.
        // The same eight suffixes gate the ll_item tap, so the row gets black text and the
        // language label exactly when tapping it does something.
        if (bleName.endsWith("TE-J1") || bleName.endsWith("TE-D01v")|| bleName.endsWith("TE-Z1PNK")
                ||  bleName.endsWith("TE-BD11tR")|| bleName.endsWith("WB-P1")
                ||  bleName.endsWith("WB-E1")
                ||  bleName.endsWith("TE-M1")
                ||  bleName.endsWith("TE-I3")){
            tv_setting.setVisibility(View.GONE);
            tv_name.setText(R.string.language_setting);
            tv_name.setTextColor(ColorUtils.getColor(R.color.black));
        } else {
            tv_name.setTextColor(ColorUtils.getColor(R.color.home_cell_color));
        }

        // The voice row is revealed only for this fragment; tapping it plays the bundled track.
        if (bleName.contains("D01v-MSK")) {
            layout_voice.setVisibility(View.VISIBLE);
        }
        initLanguage();
    }

    private void initLanguage() {
      String language = SPHelper.get("language", "ja_rJP");
      tv_setting.setText(R.string.japanese_text);
        // Only the first call in the process sees true; later screens skip this branch.
        if(ISFIRST){
            ISFIRST=false;
        }
    }

    /**
     * One handler serves the ten ids listed here, dispatching on the tapped view's id. The binding
     * class attaches a listener for each id, so every id here must exist in the layout.
     */
    @OnClick({R.id.tv_btn, R.id.tv_return_btn, R.id.ll_item_one, R.id.ll_item, R.id.ll_item_six, R.id.ll_item_tow, R.id.ll_item_three,
            R.id.ll_item_five,R.id.ll_item_voice,R.id.ll_item_normal_fota})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closes the home screen first, then opens the device search list.
            case R.id.tv_btn:
                ActivityUtils.finishActivity(HomeActivity.class);
                showActivity(SearchingListActivity.class, true);
                break;
            case R.id.tv_return_btn:
                finish();
                break;
            case R.id.ll_item_one:
                // Re-reads the saved name at tap time and passes it through DummyDeviceUtil before
                // matching.
                String newName = DummyDeviceUtil.getDummyDeviceName(SPHelper.get("DEVICE_NAME", ""));
                // First match wins, so order matters. This fragment is tested before
                // AppConfig.isNewDevice, and isNewDevice is tested before every fragment below. A
                // name that isNewDevice accepts therefore goes to FotaQ2Activity even if it also
                // contains a later fragment, and a name matching nothing falls through to
                // FotaActivity.
                if (newName.contains("TE-Z1PNK")) {
                    showActivity(FotaZ1Activity.class);
                }else if (AppConfig.isNewDevice(newName)) {
                    showActivity(FotaQ2Activity.class);
                } else if(newName.contains("D01v-MHA")){
                    showActivity(FotaD01vMHAActivity.class);
                } else if(newName.contains("D01v-SSS")){
                    showActivity(FotaD01vSSSActivity.class);
                } else if(newName.contains("D01v-MCD")){
                    showActivity(FotaD01vMCDActivity.class);
                } else if(newName.contains("D01v-MCF")){
                    showActivity(FotaD01vMCFActivity.class);
                }else if(newName.contains("D01v-MGT")
                        ||newName.contains("D01v-MGK")){
                    // Two fragments share one update screen.
                    showActivity(FotaD01vMGKMGTActivity.class);
                }else if(newName.contains("D01v-KRM")){
                    showActivity(FotaD01vKRMActivity.class);
                }else if(newName.contains("TE-Q3-NA2")){
                    showActivity(FotaQ3NA2Activity.class);
                }else if(newName.contains("D01v-CGL")){
                    showActivity(FotaD01vCGLActivity.class);
                }else if(newName.contains("D01v-GP1")){
                    showActivity(FotaD01vGP1Activity.class);
                }else if(newName.contains("D01v-GP2")){
                    showActivity(FOTAD01vGP2Activity.class);
                }else if(newName.contains("D01v-GP3")){
                    showActivity(FOTAD01vGP3Activity.class);
                }else if(newName.contains("D01v-GMU")){
                    showActivity(FOTAD01vGMUActivity.class);
                }else if(newName.contains("D01v-SOB")){
                    showActivity(FotaD01vSOBActivity.class);
                }else if(newName.contains("D01v-SOW")){
                    showActivity(FotaD01vSOWActivity.class);
                }
                else {
                    showActivity(FotaActivity.class);
                }
                break;
            case R.id.ll_item:
                // A name without one of the eight suffixes does nothing here. For a matching name,
                // contrastName sends one model to its own language screen and all others to
                // FotaLanguageActivity.
                if (bleName.endsWith("TE-J1") || bleName.endsWith("TE-D01v")|| bleName.endsWith("TE-Z1PNK") || bleName.endsWith("TE-BD11tR")
                        || bleName.endsWith("WB-P1")|| bleName.endsWith("WB-E1")|| bleName.endsWith("TE-M1")|| bleName.endsWith("TE-I3")) {
                    if(contrastName("TE-M1")){
                        showActivity(FotaABMateLanguageActivity.class);
                    }else{
                        showActivity(FotaLanguageActivity.class);
                    }
                }

                break;
            case R.id.ll_item_tow:
                // Each link row builds a WebViewDto whose name field carries the page address and
                // whose title is a localized string, then opens WebActivity with it.
                WebViewDto dto1 = new WebViewDto();
                dto1.setName("https://www.instagram.com/examplebrand/");
                dto1.setTitle(getResources().getString(R.string.aviot_official_instagram_text));
                showActivity(WebActivity.class, dto1);
                break;
            case R.id.ll_item_three:
                WebViewDto dto2 = new WebViewDto();
                dto2.setName("https://twitter.com/example_brand");
                dto2.setTitle(getResources().getString(R.string.aviot_official_twitter_text));
                showActivity(WebActivity.class, dto2);
                break;
            case R.id.ll_item_five:
                WebViewDto dto3 = new WebViewDto();
                dto3.setName("https://www.youtube.com/channel/example-channel/");
                dto3.setTitle(getResources().getString(R.string.aviot_official_youtube_text));
                showActivity(WebActivity.class, dto3);
                break;
            case R.id.ll_item_six:
                WebViewDto dto4 = new WebViewDto();
                int language = LanguageUtil.getLanguage();
                // A language value of 0 selects a page bundled in the app's assets; any other
                // value opens a remote page.
                if (language == 0) {
                    dto4.setName("file:///android_asset/web/privacy_zh.html");
                } else{
                    dto4.setName("https://vendor.example/company/policy/");
                }
                dto4.setTitle(getResources().getString(R.string.personal_data_protection_text));
                showActivity(WebActivity.class, dto4);
                break;
            case R.id.ll_item_normal_fota:
                // Three name checks all open the same FotaActivity; a name matching none of them
                // does nothing.
                if(contrastName("TE-Z1PNK")){
                    showActivity(FotaActivity.class);
                }else if(contrastName("D01v-MGT") || contrastName("D01v-MGK")){
                    showActivity(FotaActivity.class);
                }else if(contrastName("TE-I3")){
                    showActivity(FotaActivity.class);
                }
                break;
            case R.id.ll_item_voice://播放音效

                    playMusic(R.raw.track1);

                break;
        }
    }

    /**
     * Receives focus changes for the request built in playMusic; its body takes no action.
     */
    AudioManager.OnAudioFocusChangeListener mListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };

    /**
     * Passed to the focus request together with mListener, so focus callbacks are delivered
     * through this handler.
     */
    private android.os.Handler mHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * stopPlay runs first, so any earlier player is released and its focus abandoned before a new
     * one is created. Tapping the voice row twice therefore restarts the track instead of running
     * two players at once.
     */
    private void playMusic(int resId) {
        stopPlay();
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), resId);
        // Focus is requested only on API 26 and up; on older versions the track plays without a
        // focus request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Transient gain asks other audio to give way for a short time. The attributes mark
            // the stream as media music, and delayed gain is allowed.
            audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build())
                    .setWillPauseWhenDucked(true)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(mListener, mHandler)
                    .build();
            audioManager.requestAudioFocus(audioFocusRequest);
        }
        // When the track ends, stopPlay releases the player and gives focus back, so nothing is
        // held between plays.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                SettingActivity.this.stopPlay();
            }
        });
        // Plays once; looping is off, so the completion listener fires after a single pass.
        mMediaPlayer.setLooping(false);
        mMediaPlayer.start();
    }

    /**
     * Can be called when nothing is playing, because a null player is skipped. stop() runs only
     * while the player is playing, but release() runs on any non-null player, and the field is
     * then cleared so a later call skips it. Any exception is caught and printed, so teardown
     * paths such as onDestroy do not throw.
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
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (audioManager != null) {
                    audioManager.abandonAudioFocusRequest(audioFocusRequest);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and audio focus when the screen is torn down, so the track does not
        // outlive the activity.
        stopPlay();
    }
    @Override
    public void onDataReceived(AirohaBaseMsg msg) {

    }

    @Override
    public void onStatusChanged(int status) {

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
    public void onHostInitialized() {

    }

    @Override
    public void onHostError(int error) {

    }

    @Override
    public boolean onHostPacketReceived(byte[] packet) {
        return false;
    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData data) {

    }
}
