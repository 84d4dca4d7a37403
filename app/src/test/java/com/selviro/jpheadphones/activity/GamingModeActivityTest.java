/*
 * Checks that the gaming-mode checkbox both shows and writes the earbuds' setting. On the older
 * device path, ticking it sets smartSwitch to 2 and unticking sets 1. On the new-device path it
 * flips workMode between 1 and 0, and a workMode of 1 reported before the screen opens makes the
 * box start ticked.
 */
package com.selviro.jpheadphones.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.selviro.jpheadphones.AppTest;
import com.selviro.jpheadphones.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.StandInEarbuds;

/** Gaming mode, opened from Home's bottom dialog. */
public class GamingModeActivityTest extends AppTest {

    @Test
    public void togglesTheEarbudsSmartSwitch() {
        StandInEarbuds earbuds = connectedAiroha("AVIOT TE-D01t");
        GamingModeActivity screen = Robolectric.buildActivity(GamingModeActivity.class,
                FunctionButtonActivityTest.fromHome(app, "AVIOT TE-D01t", R.id.ll_btn_three)).setup().get();
        // Lets the screen's initial read reach the checkbox before its state is checked.
        idle();
        CheckBox select = screen.findViewById(R.id.img_select);
        assertFalse(select.isChecked());

        tap(screen, R.id.img_select);
        assertEquals(2, earbuds.smartSwitch);
        assertTrue(select.isChecked());
        tap(screen, R.id.img_select);
        assertEquals(1, earbuds.smartSwitch);
        assertFalse(select.isChecked());
    }

    @Test
    public void newEarbudsToggleWorkMode() {
        StandInEarbuds earbuds = connectedNewDevice("AVIOT TE-D01q2");
        earbuds.workMode = 1;
        earbuds.changed();
        // The new-device screen opens with the name after its first word.
        GamingModeActivity screen = FunctionButtonActivityTest.open(GamingModeActivity.class, "TE-D01q2", null, null);
        CheckBox select = screen.findViewById(R.id.img_select);
        assertTrue(select.isChecked());

        tap(screen, R.id.img_select);
        assertEquals(0, earbuds.workMode);
        assertFalse(select.isChecked());
        tap(screen, R.id.img_select);
        assertEquals(1, earbuds.workMode);
        assertTrue(select.isChecked());
    }
}
