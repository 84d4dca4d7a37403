package com.selviro.jpheadphones.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airoha.sdk.AirohaSDK;
import com.airoha.sdk.api.message.AirohaEQPayload;
import com.selviro.jpheadphones.AppTest;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.util.SPHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.StandInEarbuds;

/** The EQ on Airoha earbuds: EQSettingActivity. */
public class EQSettingActivityTest extends AppTest {
    private StandInEarbuds earbuds;

    @Test
    public void customEqEditedAndSavedReachesTheEarbudsAndShowsOnReopen() throws Exception {
        earbuds = connectedAiroha("AVIOT TE-D01t");
        Intent eq = eqFromHome(app, "AVIOT TE-D01t", false);
        assertEquals(EQSettingActivity.class.getName(), eq.getComponent().getClassName());
        EQSettingActivity screen = start(eq);
        pick(screen, R.id.rv_button_three, 0); // Custom 1: no slot 101 yet (STATUS_CANCEL), so a new one is saved
        assertEquals(101, earbuds.runningEqCategory);
        drag(screen, 1, 2f);
        drag(screen, 5, -3f);
        tap(screen, R.id.tv_hint);
        elapse(2);
        assertEquals(-3.5f, band(101, 1).getGainValue(), 0.01f); // the bar's value plus model 0's offsets
        assertEquals(-3.8f, band(101, 5).getGainValue(), 0.01f);
        assertEquals(2000f, band(101, 5).getFrequency(), 0);
        assertEquals(1.2f, band(101, 5).getQValue(), 0.001f);

        screen.finish();
        screen = start(eq);
        assertEquals(2f, shown(screen, 1), 0.05f);
        assertEquals(-3f, shown(screen, 5), 0.05f);
        assertTrue(selected(screen, R.id.rv_button_three, 0));
    }

    /** Per-model tables: base curve, bands, offsets and the presets sent as custom 103. */
    @Test
    public void theModelsTablesShapeWhatIsSentAndShown() throws Exception {
        earbuds = connectedAiroha("AVIOT TE-Q3");
        EQSettingActivity screen = start(new Intent(app, EQSettingActivity.class));
        pick(screen, R.id.rv_button_one, 1); // Warm
        assertEquals(103, earbuds.runningEqCategory);
        assertEquals(-2f, band(103, 2).getGainValue(), 0); // TE-Q3's Warm curve
        assertEquals(3f, shown(screen, 3), 0.05f); // shown less TE-Q3's offsets
        pick(screen, R.id.rv_button_three, 0); // a new Custom 1 starts flat
        for (int n = 1; n <= 10; n++) {
            assertEquals(0f, shown(screen, n), 0.05f);
        }
        assertEquals(80f, band(101, 2).getFrequency(), 0);
        assertEquals(0.4f, band(101, 2).getQValue(), 0.001f);

        // WB-P1 has no custom row: earbuds already running a custom 1 open it for editing.
        screen.finish();
        SPHelper.put("DEVICE_NAME", "AVIOT WB-P1");
        screen = start(new Intent(app, EQSettingActivity.class));
        drag(screen, 5, 2f);
        tap(screen, R.id.tv_hint);
        elapse(2);
        assertEquals(3f, band(101, 5).getGainValue(), 0.01f);
        assertEquals(700f, band(101, 5).getFrequency(), 0);

        // TE-Q3-NA2 running a preset shows its own row, not TE-Q3's.
        screen.finish();
        SPHelper.put("DEVICE_NAME", "AVIOT TE-Q3-NA2");
        earbuds.runningEqCategory = 4;
        screen = start(new Intent(app, EQSettingActivity.class));
        assertEquals(-2f, shown(screen, 9), 0.05f);
    }

    @Test
    public void aPresetSetsItsCategoryAndALostLinkFails() throws Exception {
        earbuds = connectedAiroha("AVIOT TE-D01t");
        EQSettingActivity screen = start(new Intent(app, EQSettingActivity.class));
        pick(screen, R.id.rv_button_tow, 2); // Bass Boost
        assertEquals(6, earbuds.runningEqCategory);

        AirohaSDK.getInst().getAirohaDeviceConnector().disconnect();
        pick(screen, R.id.rv_button_one, 1);
        elapse(2);
        assertEquals(6, earbuds.runningEqCategory);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.eq_set_fail), toast.getText().toString());
    }

    /** Home's bottom dialog, row EQ: the screen Home starts. */
    static Intent eqFromHome(Application app, String name, boolean isNewDevice) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)
                .putExtra("value", name).putExtra("isNewDevice", isNewDevice)).setup().get();
        tap(home, R.id.ll_bottom_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_btn_tow).performClick();
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Started as the app starts it; the earbuds answer after a Bluetooth round trip, once the screen is drawn. */
    private EQSettingActivity start(Intent intent) {
        earbuds.answerDelayMs = 50;
        EQSettingActivity screen = Robolectric.buildActivity(EQSettingActivity.class, intent).setup().get();
        elapse(1);
        return screen;
    }

    static void elapse(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A tap on a button of an EQ row, a moment after the last one (the rows drop taps within 800 ms). */
    static void pick(Activity screen, int row, int position) throws InterruptedException {
        Thread.sleep(800);
        ((RecyclerView) screen.findViewById(row)).getChildAt(position).findViewById(R.id.ll_item).performClick();
        elapse(1);
    }

    static boolean selected(Activity screen, int row, int position) {
        return ((RecyclerView) screen.findViewById(row)).getChildAt(position).findViewById(R.id.ll_item).isSelected();
    }

    /** The user drags bar n (1-10) to where it shows value. */
    static void drag(Activity screen, int n, float value) throws Exception {
        View bar = bar(screen, n);
        float y = Math.round(field(bar, "barMax") * (0.5f - value / 10));
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, y, 0));
        idle();
    }

    /** The value bar n (1-10) shows: +5 at the top, 0 in the middle, -5 at the bottom. */
    static float shown(Activity screen, int n) throws Exception {
        View bar = bar(screen, n);
        return (0.5f - field(bar, "currentProgress") / field(bar, "barMax")) * 10;
    }

    private static View bar(Activity screen, int n) {
        return screen.findViewById(screen.getResources().getIdentifier("e_seek_bar" + n, "id", screen.getPackageName()));
    }

    private static float field(View bar, String name) throws Exception {
        Field field = bar.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.getFloat(bar);
    }

    private AirohaEQPayload.EQIDParam band(int category, int n) {
        return ((AirohaEQPayload) earbuds.eqSettings.get(category)).getIirParams().get(n - 1);
    }
}
