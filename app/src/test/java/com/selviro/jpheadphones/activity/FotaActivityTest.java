package com.selviro.jpheadphones.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.selviro.jpheadphones.AppTest;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.util.SPHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.StandInEarbuds;

/** Firmware update from the packages bundled in the app (Airoha earbuds). */
public class FotaActivityTest extends AppTest {

    /** The screen once the packages are copied and the earbuds' version is checked. */
    private static FotaActivity ready(FotaActivity fota) {
        // tv_num starts as "Update"; any other text, available or unavailable, means the version
        // check is done.
        idleUntil(() -> !"Update".contentEquals(((TextView) fota.findViewById(R.id.tv_num)).getText()));
        return fota;
    }

    private static String text(FotaActivity fota, int id) {
        return ((TextView) fota.findViewById(id)).getText().toString();
    }

    private static void update(FotaActivity fota) {
        // ll_v_item opens the confirm dialog only when an update is offered; ll_btn_affirm
        // confirms it.
        tap(fota, R.id.ll_v_item);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_btn_affirm).performClick();
    }

    @Test
    public void d01rUpdatesToItsOwnPackage() {
        StandInEarbuds earbuds = connectedAiroha("AVIOT TE-D01r");
        earbuds.firmwareVersion = "0.0.0.7";
        // ll_item_one on the settings screen starts FotaActivity; its intent is built into the
        // screen below.
        tap(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.ll_item_one);
        FotaActivity fota = ready(Robolectric.buildActivity(FotaActivity.class, nextStarted()).setup().get());
        // tv_name ends with the bundled package's version, 1.1 for D01r.
        assertTrue(text(fota, R.id.tv_name).endsWith("1.1"));

        update(fota);
        // The screen finishes itself after a successful flash.
        idleUntil(fota::isFinishing);
        assertEquals("0.0.0.8", earbuds.firmwareVersion); // the C068 package, not the D01t one
        assertTrue(SPHelper.get("ON_FOAT", false));
    }

    @Test
    public void versionTableDecidesWhetherAnUpdateIsOffered() {
        StandInEarbuds earbuds = connectedAiroha("AVIOT TE-Q3");
        earbuds.firmwareVersion = "0.0.2.9";
        FotaActivity current = ready(Robolectric.buildActivity(FotaActivity.class).setup().get());
        assertEquals(app.getString(R.string.unavailable), text(current, R.id.tv_num));
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(current, R.id.ll_v_item);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        earbuds.firmwareVersion = "0.0.2.8";
        FotaActivity older = ready(Robolectric.buildActivity(FotaActivity.class).setup().get());
        assertEquals(app.getString(R.string.available_text), text(older, R.id.tv_num));
        assertEquals(View.VISIBLE, older.findViewById(R.id.img_right_dot).getVisibility());
    }

    @Test
    public void lowBatteryOrMissingPackageLeavesTheFirmware() {
        StandInEarbuds earbuds = connectedAiroha("AVIOT TE-Q3");
        earbuds.firmwareVersion = "0.0.2.8";
        earbuds.batteryRight = 19; // the threshold is 20
        FotaActivity fota = ready(Robolectric.buildActivity(FotaActivity.class).setup().get());
        update(fota);
        // ON_FOAT still turns true when the battery is too low, while the firmware stays as it
        // was.
        idleUntil(() -> SPHelper.get("ON_FOAT", false));
        assertEquals("0.0.2.8", earbuds.firmwareVersion);

        earbuds.batteryRight = 20;
        // Reset, so the second wait sees only the new attempt.
        SPHelper.put("ON_FOAT", false);
        // Removes the copied package from the documents folder; delete() returning true shows the
        // copy was there.
        assertTrue(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Q3_R_FotaPackage.bin").delete());
        update(fota);
        idleUntil(() -> SPHelper.get("ON_FOAT", false));
        assertEquals("0.0.2.8", earbuds.firmwareVersion);
        // A failed attempt leaves the screen open.
        assertFalse(fota.isFinishing());
    }
}
