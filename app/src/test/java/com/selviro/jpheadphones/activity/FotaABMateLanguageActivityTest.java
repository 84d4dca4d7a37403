package com.selviro.jpheadphones.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.ConvertUtils;
import com.selviro.jpheadphones.AppTest;
import com.selviro.jpheadphones.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.StandInEarbuds;

/** Voice-prompt language switch on the new (Bluetrum) earbuds, through OtaManager. */
public class FotaABMateLanguageActivityTest extends AppTest {

    @Test
    public void englishFlashesTheEnglishPackageAndDisablesIt() {
        StandInEarbuds earbuds = connectedNewDevice("AVIOT TE-M1");
        earbuds.firmwareVersionB = 36;
        earbuds.firmwareChecksum = ConvertUtils.hexString2Bytes("83B8B1F7"); // Japanese
        earbuds.changed();
        // ll_item on the settings screen starts the language screen; nextStarted hands its intent
        // to the build below.
        tap(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.ll_item);
        FotaABMateLanguageActivity language = Robolectric.buildActivity(FotaABMateLanguageActivity.class, nextStarted()).setup().get();
        // Waits, at most 10 s, for the loading dialog to close before the enabled states are read.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(language.findViewById(R.id.ll_japanese).isEnabled());
        assertTrue(language.findViewById(R.id.ll_english).isEnabled());

        tap(language, R.id.ll_english);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_btn_affirm).performClick();
        // One second of looper time runs the flash's posted steps before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
        assertEquals(38, earbuds.firmwareVersionB);
        assertEquals("83B81E09", ConvertUtils.bytes2HexString(earbuds.firmwareChecksum));
        assertFalse(language.findViewById(R.id.ll_english).isEnabled());
    }
}
