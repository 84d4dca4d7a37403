package com.selviro.jpheadphones.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selviro.jpheadphones.AppTest;
import com.selviro.jpheadphones.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.StandInEarbuds;

/** Touch-button remapping, opened from Home's bottom dialog. */
public class FunctionButtonActivityTest extends AppTest {
    /**
     * Row order matches the actions given to assertRows, so the ids named five and fore sit fourth
     * and fifth.
     */
    private static final int[] ROWS = {R.id.tv_setting_one, R.id.tv_setting_tow, R.id.tv_setting_three,
            R.id.tv_setting_five, R.id.tv_setting_fore, R.id.tv_setting_six}; // L single/double/long, R single/double/long

    @Test
    public void remapsALeftLongPressOnTheEarbuds() {
        StandInEarbuds earbuds = connectedAiroha("AVIOT TE-D01t");
        // Gesture id to action id: gesture 7 holds action 2, which the left long-press row shows
        // as Volume down.
        earbuds.gestures.putAll(Map.of(1, 8, 3, 1, 7, 2, 2, 6, 4, 7, 8, 0));
        FunctionButtonActivity screen = Robolectric.buildActivity(FunctionButtonActivity.class,
                fromHome(app, "AVIOT TE-D01t", R.id.ll_btn_one)).setup().get();
        idle();
        assertEquals("Volume down", text(screen, R.id.tv_setting_three));

        pick(screen, R.id.ll_item_three, 3); // Next track
        assertEquals("Next track", text(screen, R.id.tv_setting_three));
        // Only gesture 7 changed, from 2 to 6 (Next track).
        assertEquals(Map.of(1, 8, 3, 1, 7, 6, 2, 6, 4, 7, 8, 0), earbuds.gestures);
    }

    @Test
    public void rowsFollowGestureIdsAndActionIds() {
        StandInEarbuds earbuds = connectedAiroha("AVIOT TE-D01t");
        // Same map except gesture 8 holds 160, which the last row shows as WAKE_UP_SIRI.
        earbuds.gestures.putAll(Map.of(1, 8, 3, 1, 7, 2, 2, 6, 4, 7, 8, 160));
        // The checksum "1.0.0" and right false go in as value2 and value3, as Home's bottom dialog
        // gives them.
        FunctionButtonActivity screen = open(FunctionButtonActivity.class, "TE-D01t", "1.0.0", false);
        assertRows(screen, "Play / pause", "Volume up", "Volume down", "Next track", "Previous track", "WAKE_UP_SIRI");
        assertEquals("Right single tap", ((TextView) ((ViewGroup) screen.findViewById(R.id.ll_item_five)).getChildAt(0)).getText());

        pick(screen, R.id.ll_item_five, 5); // right single: No action; the right side is sent whole
        // Gesture 2 becomes 0, since position 5 in the list is No action.
        assertEquals(Map.of(1, 8, 3, 1, 7, 2, 2, 0, 4, 7, 8, 160), earbuds.gestures);
    }

    @Test
    public void newEarbudsKeysAndSwitches() {
        StandInEarbuds earbuds = connectedNewDevice("AVIOT TE-D01q2");
        // Key id to action for Bluetrum: here Previous track is 3 and No action is 0, as key 6's
        // row shows.
        earbuds.keySettings.putAll(Map.of(1, 7, 3, 5, 5, 6, 2, 4, 4, 3, 6, 0));
        earbuds.changed();
        FunctionButtonActivity screen = open(FunctionButtonActivity.class, "TE-D01q2", "00000000", false);
        assertRows(screen, "Play / pause", "Volume up", "Volume down", "Next track", "Previous track", "No action");

        pick(screen, R.id.ll_item_six, 4);
        assertEquals("Previous track", text(screen, R.id.tv_setting_six));
        // Position 4, Previous track, is stored for key 6 as 3.
        assertEquals(3, (int) earbuds.keySettings.get(6));
        pick(screen, R.id.ll_item_one, 5);
        // Position 5, No action, sets key 1 to 0.
        assertEquals(0, (int) earbuds.keySettings.get(1));

        CheckBox touch = screen.findViewById(R.id.cb_touch_ui);
        CheckBox voice = screen.findViewById(R.id.cb_voice_prompt);
        assertTrue(touch.isChecked());
        assertTrue(voice.isChecked());
        // press sets the pressed state around the click, as a finger would, before the switch's
        // change is checked on the earbuds.
        press(voice);
        assertFalse(earbuds.voicePrompt);
        press(touch);
        assertFalse(earbuds.touchUi);
    }

    /** Home for these earbuds, its bottom dialog and one of its rows: the screen Home starts. */
    static Intent fromHome(Application app, String name, int row) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("value", name)).setup().get();
        // Lets Home's posted set-up run before the bottom button is tapped.
        idle();
        tap(home, R.id.ll_bottom_btn);
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        idle();
        // Skips started intents that name HomeActivity and returns the first that names another
        // screen.
        Intent started;
        do {
            started = shadowOf(app).getNextStartedActivity();
        } while (started.getComponent().getClassName().equals(HomeActivity.class.getName()));
        return started;
    }

    /** Started with the extras Home's bottom dialog gives. */
    static <T extends Activity> T open(Class<T> type, String bleName, String checkSum, Boolean right) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("value", bleName);
        // value2 and value3 are added only with a checksum; null leaves the intent with just the
        // name.
        if (checkSum != null) {
            intent.putExtra("value2", checkSum).putExtra("value3", right);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void pick(FunctionButtonActivity screen, int row, int position) {
        // Tapping the row opens the dialog; the entry at position in its rl_select list is then
        // clicked.
        tap(screen, row);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rl_select);
        list.getChildAt(position).performClick();
        idle();
    }

    private static void press(CheckBox box) {
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertRows(Activity screen, String... actions) {
        // Expects one action for each of the six ROWS, in that order.
        for (int i = 0; i < ROWS.length; i++) {
            assertEquals(actions[i], text(screen, ROWS[i]));
        }
    }
}
