/*
 * Serves voice-changer packs from a temporary folder through FirmwareServer, whose URL is
 * published as the firmware.server system property, and records each MediaPlayer the app creates.
 * Each test opens the voice-changer screen that the settings row starts for the stored device
 * name, picks a pack, confirms the hint dialog and then polls the main looper while downloads run
 * on other threads. Success shows in the earbuds' firmware version, the saved .bin files and the
 * progress texts. An MD5 mismatch or an absent pack list must instead bring up the network-error
 * dialog, whose button closes the screen.
 */
package com.selviro.jpheadphones.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selviro.jpheadphones.AppTest;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.AppConfig;
import com.selviro.jpheadphones.util.SPHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.FirmwareServer;
import standin.StandInEarbuds;

/** A voice-changer pack previewed, fetched from the firmware server, checked and installed on the earbuds. */
public class VoiceChangerTest extends AppTest {
    /**
     * Root of everything the server hands out, with one subfolder per pack key, filled by serve.
     */
    private File served;
    private FirmwareServer server;
    /**
     * Set by the create listener, so it always refers to the player created most recently, the one
     * for the latest preview tap.
     */
    private ShadowMediaPlayer preview;

    @Before
    public void firmwareServer() throws Exception {
        served = Files.createTempDirectory("fw").toFile();
        // The property is cleared in stopServer so the URL does not carry over into tests that run
        // later in the same JVM.
        server = FirmwareServer.start(served, 0);
        System.setProperty("firmware.server", server.getUrl());
        // A 1000 ms duration with no preparation delay, so a preview reaches STARTED as soon as it
        // is tapped.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> preview = shadow);
    }

    @After
    public void stopServer() {
        System.clearProperty("firmware.server");
        server.stop();
    }

    @Test
    public void chosenPackIsDownloadedCheckedAndInstalled() throws Exception {
        StandInEarbuds earbuds = connectedAiroha("AVIOT TE-D01v-MHA");
        serve("D01v_MHA", 2, "mha-2", null);
        Activity mha = openVoiceChanger(FotaD01vMHAActivity.class);
        // Selecting pack 2 and then its first sound plays raw d01v_mha_2_1, the pack and sound
        // numbers appearing in the resource name.
        tap(mha, R.id.iv_fota2);
        tap(mha, R.id.iv_sound_1);
        assertEquals(R.raw.d01v_mha_2_1, preview.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, preview.getState());
        // Start is tapped here and once more inside confirm before the dialog's affirm button,
        // matching confirm's "START on the hint".
        tap(mha, R.id.tv_right_next_start);
        confirm(mha, R.id.tv_right_next_start);
        waitFor(() -> "mha-2".equals(earbuds.firmwareVersion));
        assertEquals("100%", ((TextView) mha.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals("Completed!", ((TextView) mha.findViewById(R.id.tv_fota_title)).getText().toString());
        // serve writes the version string as the image bytes, so the saved left image must read
        // exactly "mha-2".
        assertEquals("mha-2", new String(Files.readAllBytes(new File(AppConfig.getFilePath("D01v_MHA_2_L.bin")).toPath())));
        assertTrue(SPHelper.get("ON_FOAT", false));

        // Changing the stored name makes the same settings row start the GMU screen instead of the
        // MHA one.
        SPHelper.put("DEVICE_NAME", "AVIOT TE-D01v-GMU"); // the fragment-based kind
        serve("D01v_GMU", 2, "gmu-2", null);
        Activity gmu = openVoiceChanger(FOTAD01vGMUActivity.class);
        ((RecyclerView) gmu.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.imgFota).performClick();
        assertEquals(R.raw.d01v_gmu_voice2, preview.getSourceResId());
        tap(gmu, R.id.imgTopStart);
        confirm(gmu, R.id.imgTopStart);
        waitFor(() -> "gmu-2".equals(earbuds.firmwareVersion));
        assertEquals("Completed!", ((TextView) gmu.findViewById(R.id.constraintLoading).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Update complete", dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_btn_affirm).performClick();
        assertTrue(gmu.isFinishing());
    }

    @Test
    public void bothBudsOfTheZ1GetTheirOwnImage() throws Exception {
        StandInEarbuds earbuds = connectedAiroha("AVIOT TE-Z1PNK");
        serve("Z1PNK", 1, "pnk-1", null);
        Activity z1 = openVoiceChanger(FotaZ1Activity.class);
        tap(z1, R.id.iv_fota1);
        tap(z1, R.id.tv_right_next_start);
        confirm(z1, R.id.tv_right_next_start);
        waitFor(() -> "pnk-1".equals(earbuds.firmwareVersion));
        // The right image is saved as well, under the pack key, number and _R suffix.
        assertTrue(new File(AppConfig.getFilePath("Z1PNK_1_R.bin")).exists());
    }

    @Test
    public void md5MismatchOrMissingListShowsNetworkErrorAndCloses() throws Exception {
        StandInEarbuds earbuds = connectedAiroha("AVIOT TE-D01v-SOB");
        // Only the right image's listed MD5 is wrong, so the left image can download and check
        // cleanly while the right one fails.
        serve("D01v_SOB", 1, "sob-1", "0123456789abcdef0123456789abcdef"); // right image fails its check
        Activity sob = openVoiceChanger(FotaD01vSOBActivity.class);
        tap(sob, R.id.iv_sound1);
        tap(sob, R.id.iv_arrow_next);
        confirm(sob, R.id.iv_arrow_next);
        closesOnNetworkError(sob);
        // The image that failed its check is not left on disk.
        assertFalse(new File(AppConfig.getFilePath("D01v_SOB_1_R.bin")).exists());

        // Nothing is served under D01v_GP2, so fetching the pack list fails.
        SPHelper.put("DEVICE_NAME", "AVIOT TE-D01v-GP2"); // no D01v_GP2_FW.json served
        Activity gp2 = openVoiceChanger(FOTAD01vGP2Activity.class);
        ((RecyclerView) gp2.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.imgFota).performClick();
        tap(gp2, R.id.imgBottomStart);
        confirm(gp2, R.id.imgBottomStart);
        closesOnNetworkError(gp2);
        // The firmware version is unchanged, so nothing was installed.
        assertEquals("1.0.0", earbuds.firmwareVersion);
    }

    /** <key>/<key>_FW.json listing pack n, whose two images hold its version; rightMd5 overrides the right image's MD5. */
    private void serve(String key, int n, String version, String rightMd5) throws Exception {
        File dir = new File(served, key);
        dir.mkdirs();
        byte[] image = version.getBytes();
        String md5 = md5(image);
        String url = "https://firmware.example/" + key + "/" + key + "_" + n;
        Files.write(new File(dir, key + "_" + n + "_L.bin").toPath(), image);
        Files.write(new File(dir, key + "_" + n + "_R.bin").toPath(), image);
        Files.write(new File(dir, key + "_FW.json").toPath(), ("{\"fwList\":{\"fw" + n + "\":{\"leftFile\":\"" + url + "_L.bin\",\"rightFile\":\""
                + url + "_R.bin\",\"leftFileMD5\":\"" + md5 + "\",\"rightFileMD5\":\"" + (rightMd5 != null ? rightMd5 : md5) + "\"}}}").getBytes());
    }

    /**
     * Lower-case hex, two digits per byte, 32 characters in all.
     */
    private static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            // A Byte argument to %x is printed as unsigned, so −1 becomes "ff" and not a
            // sign-extended value.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** Setting → ll_item_one, and the voice-changer screen it starts. */
    private Activity openVoiceChanger(Class<? extends Activity> expected) {
        // Built with whatever DEVICE_NAME is stored at the time, which decides the class checked
        // below. Building the next screen from the started intent keeps its extras.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting, R.id.ll_item_one);
        Intent started = nextStarted();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /** START on the hint, then the confirm button of FoatHintDialog. */
    private static void confirm(Activity activity, int startId) {
        tap(activity, startId);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_btn_affirm).performClick();
        idle();
    }

    private void closesOnNetworkError(Activity activity) {
        waitFor(() -> app.getString(R.string.http_network_error).equals(dialogTitle()));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_btn_affirm).performClick();
        assertTrue(activity.isFinishing());
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog exists or the latest one has been dismissed, so waitFor keeps
        // polling until the wanted dialog is actually showing.
        TextView title = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.title);
        return title == null ? null : title.getText().toString();
    }

    /** Network work runs on EasyHttp's threads: idle the main looper until done, for at most 10 s. */
    private static void waitFor(BooleanSupplier done) {
        // The extra two seconds of idling after the condition holds let delayed UI updates posted
        // after the final step run before the test reads texts or dialogs.
        idleUntil(done);
        assertTrue("timed out", done.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
