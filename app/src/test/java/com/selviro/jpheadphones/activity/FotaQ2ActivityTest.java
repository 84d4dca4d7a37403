package com.selviro.jpheadphones.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.selviro.jpheadphones.AppTest;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.dto.WebViewDto;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInEarbuds;

/** Firmware update of the new (Bluetrum) earbuds from the bundled .fot package. */
public class FotaQ2ActivityTest extends AppTest {

    private FotaQ2Activity open(String name, String checksum) {
        StandInEarbuds earbuds = connectedNewDevice(name);
        // The hex text is turned into bytes by ConvertUtils, and changed() follows so the screen
        // reads the new checksum.
        earbuds.firmwareChecksum = ConvertUtils.hexString2Bytes(checksum);
        earbuds.changed();
        tap(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.ll_item_one);
        FotaQ2Activity fota = Robolectric.buildActivity(FotaQ2Activity.class, nextStarted()).setup().get();
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return fota;
    }

    private static String num(FotaQ2Activity fota) {
        return ((TextView) fota.findViewById(R.id.tv_num)).getText().toString();
    }

    @Test
    public void d01q2UpdatesToThePackagedVersion() {
        FotaQ2Activity fota = open("AVIOT TE-D01q2", "C777A654"); // 1.1
        assertEquals(app.getString(R.string.available_text), num(fota));

        tap(fota, R.id.ll_v_item);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_btn_affirm).performClick();
        idle();
        StandInEarbuds earbuds = StandInEarbuds.find("00:11:22:33:44:66");
        assertEquals(26, earbuds.firmwareVersionB);
        // Once the packaged version is installed, no further update is offered.
        assertEquals(app.getString(R.string.unavailable), num(fota));
    }

    @Test
    public void m1AtFirstVersionCannotUpdateAndOpensSupport() {
        FotaQ2Activity fota = open("AVIOT TE-M1", "00000001");
        assertEquals(View.VISIBLE, fota.findViewById(R.id.layout_m1_fota_hint).getVisibility());
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(fota, R.id.ll_v_item);
        // An unchanged dialog count shows the tap offered no update.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        tap(fota, R.id.layout_m1_fota_web);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The support address reaches WebActivity inside a WebViewDto under "value" and is read
        // back through getName.
        assertEquals("https://forms.example/te-m1_support", ((WebViewDto) web.getSerializableExtra("value")).getName());
    }
}
