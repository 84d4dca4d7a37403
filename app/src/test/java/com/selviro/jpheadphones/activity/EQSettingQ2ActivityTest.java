/*
 * Checks the EQ screen for Bluetrum earbuds: a custom curve edited on the bars is sent to the
 * earbuds as gains, kept in preferences and shown again on reopening, and a preset from the second
 * row sends the model's own gain table. Row taps, bar drags and reading bar values come from the
 * Airoha EQ test through static imports.
 */
package com.selviro.jpheadphones.activity;

import static com.selviro.jpheadphones.activity.EQSettingActivityTest.drag;
import static com.selviro.jpheadphones.activity.EQSettingActivityTest.eqFromHome;
import static com.selviro.jpheadphones.activity.EQSettingActivityTest.pick;
import static com.selviro.jpheadphones.activity.EQSettingActivityTest.shown;
import static com.selviro.jpheadphones.activity.EQSettingActivityTest.elapse;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.selviro.jpheadphones.AppTest;
import com.selviro.jpheadphones.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.StandInEarbuds;

/** The EQ on new (Bluetrum) earbuds: EQSettingQ2Activity. */
public class EQSettingQ2ActivityTest extends AppTest {

    @Test
    public void customEqEditedAndSavedReachesTheEarbudsAndShowsOnReopen() throws Exception {
        StandInEarbuds earbuds = connectedNewDevice("AVIOT TE-D01q2");
        Intent eq = eqFromHome(app, "AVIOT TE-D01q2", true);
        assertEquals(EQSettingQ2Activity.class.getName(), eq.getComponent().getClassName());
        EQSettingQ2Activity screen = start(eq);
        // pick sleeps 800 ms first, so the row's tap guard accepts this tap.
        pick(screen, R.id.rv_button_three, 0); // Custom 1: nothing kept yet, so the default curve
        assertEquals(101, earbuds.eqCustomIndex);
        assertEquals(0f, shown(screen, 1), 0.05f);
        drag(screen, 1, 2f);
        drag(screen, 5, -3f);
        // Tapping tv_hint saves the curve; the second of looper time after it lets the save's
        // posted steps run.
        tap(screen, R.id.tv_hint);
        elapse(1);
        // Worked: bar 1 at +2 goes out as -1, so TE-D01q2's default there is -3; bar 5 at -3 goes
        // out as 0, a default of +3; bars left at 0 send the default itself, as -10 on band 3.
        byte[] saved = {-1, 4, -10, 0, 0, -1, 0, 1, 6, 0}; // the bars' values plus TE-D01q2's default curve
        assertArrayEquals(saved, earbuds.eqGains);
        // The first band's sent value, -1, is also kept as a string under custom_101_0.
        assertEquals("-1", SPUtils.getInstance().getString("custom_101_0"));

        screen.finish();
        screen = start(eq);
        // Reopened, the bars show the dragged values, not the sent bytes: the default curve is
        // taken off again.
        assertEquals(2f, shown(screen, 1), 0.05f);
        assertEquals(-3f, shown(screen, 5), 0.05f);
    }

    /** TE-M1's byte tables: the second row's presets go out as 3-5; the bars show them against M1's default. */
    @Test
    public void presetsSendTheModelsCurve() throws Exception {
        StandInEarbuds earbuds = connectedNewDevice("AVIOT TE-M1");
        EQSettingQ2Activity screen = start(new Intent(app, EQSettingQ2Activity.class));
        pick(screen, R.id.rv_button_tow, 2); // Bass Boost
        // Bass Boost, the third button of the second row, goes out as index 5, the last of 3-5.
        assertEquals(5, earbuds.eqCustomIndex);
        assertArrayEquals(new byte[]{-2, 1, -1, 7, -7, -11, -11, -7, 2, -2}, earbuds.eqGains);
        // Bar 4 shows 3 while 7 was sent, so M1's default at band 4 is 4 (7 - 3).
        assertEquals(3f, shown(screen, 4), 0.05f);
    }

    /**
     * Unlike the Airoha test's start, this sets no answer delay; one second of looper time lets
     * the screen's first reads finish.
     */
    private static EQSettingQ2Activity start(Intent intent) {
        EQSettingQ2Activity screen = Robolectric.buildActivity(EQSettingQ2Activity.class, intent).setup().get();
        elapse(1);
        return screen;
    }
}
