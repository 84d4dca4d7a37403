/*
 * Tests HomeActivity as the device list opens it, with the device name in the "value" extra and,
 * on the new-device path, isNewDevice. The tests cover the battery display and its refresh, a
 * background picked from the lower battery level, the listening-mode buttons, the bottom dialog's
 * rows and the model picture after a rotation. startHome builds Home and idles the main looper.
 * text() and background() read what the screen shows, so tests compare strings and resource ids.
 */
package com.selviro.jpheadphones.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.airoha.sdk.AirohaSDK;
import com.google.android.material.tabs.TabLayout;
import com.selviro.jpheadphones.AppTest;
import com.selviro.jpheadphones.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.StandInEarbuds;

/** The Home dashboard a connected user lands on. The code's hidden model names send every device down each test's first branch. */
public class HomeActivityTest extends AppTest {

    @Test
    public void connectedEarbudsShowTheirBatteryAndTakeAListeningMode() {
        StandInEarbuds earbuds = connectedAiroha("AVIOT TE-D01t");
        earbuds.batteryLeft = 35;
        earbuds.batteryRight = 80;
        ActivityController<HomeActivity> controller = startHome("AVIOT TE-D01t", false);
        HomeActivity home = controller.get();
        TabLayout tabs = home.findViewById(R.id.tablayout);
        assertEquals(1, tabs.getTabCount()); // the first model's one picture
        assertEquals(0, tabs.getSelectedTabPosition());
        assertTrue(home.findViewById(R.id.ll_home_off).isSelected());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the battery is read every 61 s
        assertEquals("35%", text(home, R.id.tv_l_electricity));
        assertEquals("80%", text(home, R.id.tv_r_electricity));
        earbuds.batteryLeft = 90;
        // A tap on the name re-reads the battery at once: 90% appears without advancing the clock.
        tap(home, R.id.tv_name);
        assertEquals("90%", text(home, R.id.tv_l_electricity));

        // Choosing the ear mode selects its row and deselects the off row, so only one mode is
        // shown as active.
        tap(home, R.id.img_ear);
        assertEquals(92, earbuds.customRespType); // the mode command, its bytes hidden by the code
        assertTrue(home.findViewById(R.id.ll_ear).isSelected());
        assertFalse(home.findViewById(R.id.ll_home_off).isSelected());

        tap(home, R.id.img_right);
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        controller.pause().stop(); // Settings covers Home, which stays below it on linked earbuds
        assertFalse(home.isFinishing());
        // The connector still holds the device after Home is stopped.
        assertNotNull(AirohaSDK.getInst().getAirohaDeviceConnector().getDevice());
    }

    /** The background follows the lower level in tens: above 3 green, 2-3 yellow, 0-1 red. */
    @Test
    public void backgroundColourFollowsTheLowerLevel() {
        StandInEarbuds earbuds = connectedAiroha("AVIOT TE-D01t");
        HomeActivity home = startHome("AVIOT TE-D01t", false).get();
        // Each case is left level, right level, expected picture. The lower level in tens decides
        // the picture: 45/90 gives 4 (green), 39/90 gives 3 (yellow), 20/90 gives 2 (yellow),
        // 19/90 gives 1 (red) and 100/0 gives 0 (red).
        int[][] cases = {{45, 90, R.mipmap.home_bg_greed_3x}, {39, 90, R.mipmap.home_bg_y_3x}, {20, 90, R.mipmap.home_bg_y_3x},
                {19, 90, R.mipmap.home_bg_red_3x}, {90, 40, R.mipmap.home_bg_greed_3x}, {90, 25, R.mipmap.home_bg_y_3x},
                {90, 10, R.mipmap.home_bg_red_3x}, {50, 50, R.mipmap.home_bg_greed_3x}, {100, 0, R.mipmap.home_bg_red_3x}};
        for (int[] c : cases) {
            earbuds.batteryLeft = c[0];
            earbuds.batteryRight = c[1];
            // Tapping the name forces a battery read, so each case needs no 61-second wait.
            tap(home, R.id.tv_name);
            // The failure message names the left/right pair that produced the wrong picture.
            assertEquals(c[0] + "/" + c[1], c[2], background(home));
        }
        assertEquals(View.GONE, home.findViewById(R.id.rl_right_battery).getVisibility()); // hidden by the first name branch
    }

    @Test
    public void newDeviceShowsWhatTheEarbudsReport() {
        StandInEarbuds earbuds = connectedNewDevice("AVIOT TE-D01q2");
        HomeActivity home = startHome("AVIOT TE-D01q2", true).get();
        earbuds.batteryLeft = 55;
        earbuds.batteryRight = 15;
        earbuds.leakSuppression = true;
        // The new-device path shows whatever the earbuds report once idle() has delivered it. The
        // lower level, 15, is 1 in tens, which gives the red background. leakSuppression true
        // selects the ear-mode row.
        earbuds.changed();
        idle();
        assertEquals("55%", text(home, R.id.tv_l_electricity));
        assertEquals("15%", text(home, R.id.tv_r_electricity));
        assertEquals(R.mipmap.home_bg_red_3x, background(home));
        assertTrue(home.findViewById(R.id.ll_ear).isSelected());

        tap(home, R.id.ll_bottom_btn);
        // On the new-device path, the dialog's second row opens the Q2 EQ screen rather than
        // EQSettingActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_btn_tow).performClick();
        assertEquals(EQSettingQ2Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void bottomDialogRowsOpenTheirScreens() {
        connectedAiroha("AVIOT TE-D01t");
        HomeActivity home = startHome("AVIOT TE-D01t", false).get();
        tap(home, R.id.img_ear); // EQ is off while "through" is on
        tap(home, R.id.ll_bottom_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog.findViewById(R.id.ll_btn_tow).isEnabled());
        // The dialog already open follows the mode change, and re-enables EQ as soon as the off
        // mode is chosen.
        tap(home, R.id.img_home_off);
        assertTrue(dialog.findViewById(R.id.ll_btn_tow).isEnabled());

        dialog.findViewById(R.id.ll_btn_one).performClick();
        Intent touch = nextStarted();
        assertEquals(FunctionButtonActivity.class.getName(), touch.getComponent().getClassName());
        // Screens get the name after its first word.
        assertEquals("TE-D01t", touch.getStringExtra("value"));
        // A row click dismisses the dialog, and the next bottom-button tap shows the same Dialog
        // object again, which the test keeps using.
        assertFalse(dialog.isShowing());
        tap(home, R.id.ll_bottom_btn);
        dialog.findViewById(R.id.ll_btn_tow).performClick();
        assertEquals(EQSettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(home, R.id.ll_bottom_btn);
        dialog.findViewById(R.id.ll_btn_three).performClick();
        Intent gaming = nextStarted();
        assertEquals(GamingModeActivity.class.getName(), gaming.getComponent().getClassName());
        assertEquals("TE-D01t", gaming.getStringExtra("value"));
    }

    /** A rotation rebuilds the model picture from the fragment's saved arguments. */
    @Test
    public void theModelPictureSurvivesARotation() {
        connectedAiroha("AVIOT TE-D01t");
        ActivityController<HomeActivity> controller = startHome("AVIOT TE-D01t", false);
        controller.recreate();
        idle();
        View image = controller.get().findViewById(R.id.image);
        // After recreate, the picture must still be the one the first name branch chose for this
        // device.
        assertEquals(R.drawable.d01v_mcf_model, shadowOf(image.getBackground()).getCreatedFromResId());
    }

    /** Home as SearchingListActivity opens it: the device name, and isNewDevice on the Bluetrum path. */
    private ActivityController<HomeActivity> startHome(String name, boolean newDevice) {
        Intent intent = new Intent(app, HomeActivity.class).putExtra("value", name);
        if (newDevice) {
            intent.putExtra("isNewDevice", true);
        }
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        // Lets work that Home posted during setup run before the test reads the screen.
        idle();
        return controller;
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static int background(HomeActivity home) {
        // The background is a BitmapDrawable, and its shadow reports the resource id the bitmap
        // was decoded from. This lets tests compare it with R.mipmap ids.
        return shadowOf(((BitmapDrawable) home.findViewById(R.id.ll_home).getBackground()).getBitmap()).getCreatedFromResId();
    }
}
