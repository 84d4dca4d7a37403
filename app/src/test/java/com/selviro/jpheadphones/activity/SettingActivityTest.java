/*
 * Drives SettingActivity under Robolectric with a device name stored under DEVICE_NAME, taps its
 * rows and checks which activity each tap starts and what WebViewDto or flag the intent carries.
 * One test then builds WebActivity from a captured intent to check its title, the URL its WebView
 * loaded and that the return button finishes it. Another changes the default Locale between taps
 * to pick the privacy page. A third checks that the greyed language row starts nothing and that
 * the sample sound takes transient audio focus and gives the same request back when the clip ends.
 */
package com.selviro.jpheadphones.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.selviro.jpheadphones.AppTest;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.dto.WebViewDto;
import com.selviro.jpheadphones.util.SPHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Locale;

/** The settings rows, the web pages they open, the sample sound. */
public class SettingActivityTest extends AppTest {

    /**
     * The name is stored before the activity is built because SettingActivity reads it while it is
     * set up; storing it afterwards would leave the rows configured for the previous name.
     */
    private SettingActivity open(String deviceName) {
        SPHelper.put("DEVICE_NAME", deviceName);
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Returns the started intent so callers can read its extras. If the tap starts nothing, next
     * is null and the test fails on the getComponent call below.
     */
    private Intent tapAndNext(SettingActivity setting, int row, Class<?> expected) {
        tap(setting, row);
        Intent next = nextStarted();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void rowsOpenTheirScreensAndWebPagesShowThem() {
        SettingActivity setting = open("AVIOT TE-J1");
        assertEquals("https://www.instagram.com/examplebrand/",
                ((WebViewDto) tapAndNext(setting, R.id.ll_item_tow, WebActivity.class).getSerializableExtra("value")).getName());
        assertEquals("https://twitter.com/example_brand",
                ((WebViewDto) tapAndNext(setting, R.id.ll_item_three, WebActivity.class).getSerializableExtra("value")).getName());
        // Kept so the same intent can be fed to WebActivity further down, which is how the
        // WebViewDto extra reaches that screen.
        Intent youtube = tapAndNext(setting, R.id.ll_item_five, WebActivity.class);
        // Unlike the web rows, this button passes a plain Boolean true under "value" rather than a
        // WebViewDto.
        assertEquals(true, tapAndNext(setting, R.id.tv_btn, SearchingListActivity.class).getSerializableExtra("value"));
        tapAndNext(setting, R.id.ll_item, FotaLanguageActivity.class);
        tapAndNext(setting, R.id.ll_item_one, FotaActivity.class);

        WebActivity web = Robolectric.buildActivity(WebActivity.class, youtube).setup().get();
        assertEquals(web.getString(R.string.aviot_official_youtube_text), ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://www.youtube.com/channel/example-channel/",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        tap(web, R.id.tv_return_btn);
        assertTrue(web.isFinishing());
    }

    @Test
    public void privacyPageFollowsTheLocale() {
        // The default Locale is process-wide, so it is saved here and put back in finally, keeping
        // other tests from running under China or Japan.
        Locale before = Locale.getDefault();
        try {
            SettingActivity setting = open("AVIOT TE-J1");
            // The locale changes after the screen has been built, so these asserts show that the
            // privacy URL is chosen when the row is tapped, not in onCreate.
            Locale.setDefault(Locale.CHINA);
            assertEquals("file:///android_asset/web/privacy_zh.html",
                    ((WebViewDto) tapAndNext(setting, R.id.ll_item_six, WebActivity.class).getSerializableExtra("value")).getName());
            Locale.setDefault(Locale.JAPAN);
            assertEquals("https://vendor.example/company/policy/",
                    ((WebViewDto) tapAndNext(setting, R.id.ll_item_six, WebActivity.class).getSerializableExtra("value")).getName());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void greyedLanguageRowDoesNothingAndMskPlaysItsSound() {
        // For this model the language row shows the Japanese label and is inert, which is why
        // nextStarted returns null after the tap below.
        SettingActivity plain = open("AVIOT TE-D01t");
        assertEquals(plain.getString(R.string.japanese_text), ((TextView) plain.findViewById(R.id.tv_setting)).getText().toString());
        tap(plain, R.id.ll_item);
        assertNull(nextStarted());

        // MediaInfo(100, 0) gives every source a 100 ms duration and no preparation delay, so
        // idling one second below is enough for the clip to finish.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        SettingActivity msk = open("AVIOT TE-D01v-MSK");
        tap(msk, R.id.ll_item_voice);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT,
                shadowOf(audio).getLastAudioFocusRequest().audioFocusRequest.getFocusGain());
        // While the clip plays, focus is held; nothing has been abandoned yet.
        assertNull(shadowOf(audio).getLastAbandonedAudioFocusRequest());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the clip ends
        // The abandoned request is the same object that was requested, so focus is returned with
        // the request it was taken with.
        assertEquals(shadowOf(audio).getLastAudioFocusRequest().audioFocusRequest, shadowOf(audio).getLastAbandonedAudioFocusRequest());
    }
}
