/*
 * Switches Airoha earbuds' voice prompts to English from the settings screen: the language screen
 * opens and waits for its dialog, and English plus the confirm button flashes the English package,
 * whose version replaces the Japanese one.
 */
package com.selviro.jpheadphones.activity;

import static org.junit.Assert.assertEquals;

import com.selviro.jpheadphones.AppTest;
import com.selviro.jpheadphones.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInEarbuds;

/** Voice-prompt language switch by flashing the bundled package (Airoha earbuds). */
public class FotaLanguageActivityTest extends AppTest {

    @Test
    public void englishFlashesTheEnglishPackage() {
        StandInEarbuds earbuds = connectedAiroha("AVIOT TE-D01v");
        earbuds.firmwareVersion = "1.2.2.1"; // Japanese prompts
        tap(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.ll_item);
        FotaLanguageActivity language = Robolectric.buildActivity(FotaLanguageActivity.class, nextStarted()).setup().get();
        // The wait also ends when no dialog was shown at all.
        idleUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        tap(language, R.id.ll_english);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_btn_affirm).performClick();
        // The screen finishes once the flash is through, and only then is the version checked.
        idleUntil(language::isFinishing);
        assertEquals("1.2.2.3", earbuds.firmwareVersion);
    }
}
