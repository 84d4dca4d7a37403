/*
 * Checks SoundSettingActivity against connected earbuds objects whose fields record what the
 * screen sent: filter, gains and mode. Sliders are moved by synthetic touch events at a share of
 * the track, then the earbuds fields, SPHelper values and a listening HomeActivity are checked,
 * and a fresh screen must show the levels read back from the earbuds. Other tests cover the
 * firmware version that greys the ambient filters, the newer device kind whose gains are whole
 * gear numbers with no wind row, and wind mode switched off after using the ambient bar.
 */
package com.selviro.jpheadphones.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.selviro.jpheadphones.AppTest;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.util.SPHelper;
import com.selviro.jpheadphones.view.MySeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInEarbuds;

/** Noise-cancel and ambient levels, wind mode and ambient filters (SoundSettingActivity). */
public class SoundSettingActivityTest extends AppTest {

    @Test
    public void levelsReachTheEarbudsAreStoredAndShownAgain() {
        StandInEarbuds earbuds = connectedAiroha("AVIOT TE-D01t");
        earbuds.firmwareVersion = "0.0.4.6";
        // Home is built first so it is alive to receive the level change and mark ll_radio
        // selected.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("value", "AVIOT TE-D01t")).setup().get();
        SoundSettingActivity screen = open();

        // With 20 steps, 0.525 × 20 = 10.5, so the touch lands halfway into step 10 rather than on
        // a step boundary. Noise cancelling then uses filter 1, mode 0 and gain −10.0, and the
        // gain is also stored as the string "-10.0".
        slide(screen.findViewById(R.id.my_seek_bar), 0.525f); // step 10 of 20
        assertEquals(1, earbuds.ancFilter);
        assertEquals(-10.0, earbuds.ancGain, 0);
        assertEquals(0, earbuds.ancMode);
        assertEquals("-10.0", SPHelper.get("NOISE_GEAR", ""));
        assertTrue(home.findViewById(R.id.ll_radio).isSelected()); // Home heard it through EventBus
        // 0.275 × 20 = 5.5, halfway into step 5 of the ambient bar, which sends filter 4 and
        // pass-through gain −15.0.
        slide(screen.findViewById(R.id.my_seek_bar_tow), 0.275f); // step 5
        assertEquals(4, earbuds.ancFilter);
        assertEquals(-15.0, earbuds.passthruGain, 0);

        SoundSettingActivity again = open(); // the levels come back from the earbuds
        // The reopened bars show the gains' magnitudes: −10.0 comes back as progress 10 and −15.0
        // as 15.
        assertEquals(10, ((MySeekBar) again.findViewById(R.id.my_seek_bar)).getProgress());
        assertEquals(15, ((MySeekBar) again.findViewById(R.id.my_seek_bar_tow)).getProgress());

        // The ambient filter checkboxes map to filters 5 and 6. Wind switches to filter 1 with
        // mode 2 and stores "wind" = true.
        tap(again, R.id.check_sound);
        assertEquals(5, earbuds.ancFilter);
        tap(again, R.id.check_high);
        assertEquals(6, earbuds.ancFilter);
        tap(again, R.id.check_wind);
        assertEquals(1, earbuds.ancFilter);
        assertEquals(2, earbuds.ancMode);
        assertEquals(true, SPHelper.get("wind", false));
    }

    @Test
    public void oldFirmwareGreysTheAmbientFilters() {
        StandInEarbuds earbuds = connectedAiroha("AVIOT TE-D01t");
        earbuds.firmwareVersion = "0.0.4.4";
        SoundSettingActivity old = open();
        assertEquals(0.3f, old.findViewById(R.id.sound_view).getAlpha(), 0);
        assertEquals(View.VISIBLE, old.findViewById(R.id.blu_hint_text).getVisibility());
        assertFalse(old.findViewById(R.id.check_sound).isClickable());

        earbuds.firmwareVersion = "0.0.4.5";
        SoundSettingActivity current = open();
        assertEquals(1f, current.findViewById(R.id.sound_view).getAlpha(), 0);
        assertEquals(View.GONE, current.findViewById(R.id.blu_hint_text).getVisibility());
        assertTrue(current.findViewById(R.id.check_sound).isClickable());
    }

    @Test
    public void newEarbudsShowAndSetTheirGainsThroughBluetrumRequests() {
        // Gains on this kind are gear numbers. changed() is called after setting them so the
        // screen opens on 4 and 1 instead of the defaults.
        StandInEarbuds earbuds = connectedNewDevice("AVIOT TE-D01q2");
        earbuds.ancGainB = 4;
        earbuds.transparencyGain = 1;
        earbuds.changed();
        SoundSettingActivity screen = open();
        MySeekBar anc = screen.findViewById(R.id.my_seek_bar);
        MySeekBar ambient = screen.findViewById(R.id.my_seek_bar_tow);
        assertEquals(View.GONE, screen.findViewById(R.id.wind_view).getVisibility());
        // Gear 4 puts the noise bar's thumb at the end of its track and gear 1 puts the ambient
        // thumb halfway; sliding near the ends then sends gears 0 and 3.
        assertEquals(1f, thumb(anc), 0); // high gear
        assertEquals(0.5f, thumb(ambient), 0); // middle gear

        slide(anc, 0.1f);
        assertEquals(0, earbuds.ancGainB);
        slide(ambient, 0.9f);
        assertEquals(3, earbuds.transparencyGain);
    }

    @Test
    public void windOffAfterThePassThroughBarGoesBackToNoiseCancelling() {
        // Slide the ambient bar, then switch wind on and off. The earbuds end on filter 1 with
        // mode 1, noise cancelling, not the pass-through state the bar had set.
        StandInEarbuds earbuds = connectedAiroha("AVIOT TE-Q3");
        SoundSettingActivity screen = open();
        slide(screen.findViewById(R.id.my_seek_bar_tow), 0.275f);
        tap(screen, R.id.check_wind);
        tap(screen, R.id.check_wind);
        assertEquals(1, earbuds.ancFilter);
        assertEquals(1, earbuds.ancMode);
    }

    /**
     * Idling after setup lets the screen's posted reads of the earbuds state finish before any
     * assertion looks at the bars.
     */
    private SoundSettingActivity open() {
        SoundSettingActivity screen = Robolectric.buildActivity(SoundSettingActivity.class).setup().get();
        idle();
        return screen;
    }

    /** A finger put down and lifted at this share of the bar's track. */
    private static void slide(MySeekBar bar, float share) {
        // The track is the width less the height, one thumb diameter, so share 0 and 1 are the
        // thumb's two end positions. The y value of 10 only needs to fall on the bar.
        float x = (bar.getWidth() - bar.getHeight()) * share;
        // A down and an up at the same x with no move in between acts as a tap at that point of
        // the track.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
        idle();
    }

    /** Where the bar's thumb is drawn, as a share of its track. */
    private static float thumb(MySeekBar bar) {
        // Both private fields are read reflectively and unboxed as floats; currentProgress over
        // barMax gives the thumb's share, for example 0.5 for the middle gear.
        return (float) ReflectionHelpers.getField(bar, "currentProgress") / (float) ReflectionHelpers.getField(bar, "barMax");
    }
}
