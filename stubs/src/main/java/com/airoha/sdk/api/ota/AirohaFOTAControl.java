/*
 * Stand-in for the Airoha SDK's firmware-update control (com.airoha.sdk.api.ota.AirohaFOTAControl), working
 * on the linked stand-in earbuds (standin.StandInEarbuds). A package file is a small text file holding the
 * version it installs ("1.0.5"); a missing or empty file fails the update.
 * startDataTransfer reads the package(s) (left only for Single, left and right for Dual), checks the
 * battery against FotaSettings' threshold, then reports, one main-looper step each: STATUS_STARTED,
 * progress 0, 10, ... 100, STATUS_REBOOT. applyNewFirmware then installs the transferred version and
 * reports STATUS_SUCCEED. Statuses go to the registered listeners and to the one given to the transfer.
 */
package com.airoha.sdk.api.ota;

import android.os.Handler;
import android.os.Looper;

import com.airoha.liblinker.AirohaLinker;
import com.airoha.sdk.api.utils.FotaStatus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInEarbuds;

public class AirohaFOTAControl {
    public interface AirohaFOTAStatusListener {
        void onFotaStatusChanged(FotaStatus status);

        void onFotaProgressChanged(int percent);
    }

    private static final int PROGRESS_STEP = 10;

    private final AirohaLinker linker;
    private final List<AirohaFOTAStatusListener> listeners = new CopyOnWriteArrayList<>();
    /** Id of the current transfer; a step of any other transfer is dropped. */
    private final AtomicInteger transferId = new AtomicInteger();
    private volatile boolean transferring;
    private volatile AirohaFOTAStatusListener transferListener;
    /** What a finished transfer left for applyNewFirmware. */
    private volatile StandInEarbuds pendingEarbuds;
    private volatile String pendingVersion;
    private volatile boolean pendingDual;

    public AirohaFOTAControl(AirohaLinker linker) {
        this.linker = linker;
    }

    public void registerOTAStatusListener(AirohaFOTAStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterOTAStatusListener(AirohaFOTAStatusListener listener) {
        listeners.remove(listener);
    }

    /** The linked earbuds' version; null with no link, or for Dual when the partner bud is missing. */
    public FotaInfo requestDFUInfo(FotaSettings.FotaTargetEnum target) {
        StandInEarbuds earbuds = linker.getLinkedEarbuds();
        if (earbuds == null || (target == FotaSettings.FotaTargetEnum.Dual && !earbuds.partnerExisting)) {
            return null;
        }
        return new FotaInfo(earbuds.firmwareVersion);
    }

    public void startDataTransfer(FotaSettings settings, AirohaFOTAStatusListener listener) {
        int id = transferId.incrementAndGet();
        transferListener = listener;
        StandInEarbuds earbuds = linker.getLinkedEarbuds();
        boolean dual = settings.target == FotaSettings.FotaTargetEnum.Dual;
        String version = earbuds == null ? null : readPackage(settings.leftBinPath);
        if (dual && version != null && readPackage(settings.rightBinPath) == null) {
            version = null;
        }
        if (version == null) {
            post(() -> status(FotaStatus.STATUS_FAILED));
            return;
        }
        if (battery(earbuds, dual) < settings.batteryLevelThrd) {
            post(() -> status(FotaStatus.BATTERY_LOW));
            return;
        }
        transferring = true;
        String newVersion = version;
        post(() -> step(id, earbuds, newVersion, dual, -PROGRESS_STEP));
    }

    /** Cancels a running transfer: USER_CANCELLED. */
    public void stopDataTransfer() {
        if (!transferring) {
            return;
        }
        transferring = false;
        transferId.incrementAndGet();
        post(() -> status(FotaStatus.USER_CANCELLED));
    }

    /** Installs the version the last finished transfer carried, when the battery is at batteryThreshold or above. */
    public void applyNewFirmware(int batteryThreshold) {
        StandInEarbuds earbuds = pendingEarbuds;
        String version = pendingVersion;
        if (earbuds == null || version == null || linker.getLinkedEarbuds() != earbuds) {
            post(() -> status(FotaStatus.STATUS_FAILED));
            return;
        }
        if (battery(earbuds, pendingDual) < batteryThreshold) {
            post(() -> status(FotaStatus.BATTERY_LOW));
            return;
        }
        pendingEarbuds = null;
        pendingVersion = null;
        earbuds.firmwareVersion = version;
        earbuds.changed();
        post(() -> status(FotaStatus.STATUS_SUCCEED));
    }

    /** One step of a transfer, on the main thread; progress below 0 is the start. */
    private void step(int id, StandInEarbuds earbuds, String version, boolean dual, int progress) {
        if (id != transferId.get()) {
            return;
        }
        if (progress < 0) {
            status(FotaStatus.STATUS_STARTED);
        } else {
            for (AirohaFOTAStatusListener listener : targets()) {
                listener.onFotaProgressChanged(progress);
            }
        }
        if (progress >= 100) {
            transferring = false;
            pendingEarbuds = earbuds;
            pendingVersion = version;
            pendingDual = dual;
            status(FotaStatus.STATUS_REBOOT);
            return;
        }
        post(() -> step(id, earbuds, version, dual, progress + PROGRESS_STEP));
    }

    private void status(FotaStatus status) {
        for (AirohaFOTAStatusListener listener : targets()) {
            listener.onFotaStatusChanged(status);
        }
    }

    private List<AirohaFOTAStatusListener> targets() {
        List<AirohaFOTAStatusListener> targets = new ArrayList<>(listeners);
        AirohaFOTAStatusListener extra = transferListener;
        if (extra != null && !targets.contains(extra)) {
            targets.add(extra);
        }
        return targets;
    }

    private static int battery(StandInEarbuds earbuds, boolean dual) {
        return dual ? Math.min(earbuds.batteryLeft, earbuds.batteryRight) : earbuds.batteryLeft;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The version a package file installs, or null when the file is missing or empty. */
    private static String readPackage(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            String version = new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
            return version.isEmpty() ? null : version;
        } catch (IOException e) {
            return null;
        }
    }
}
