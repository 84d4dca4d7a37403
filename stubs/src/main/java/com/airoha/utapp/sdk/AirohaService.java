/*
 * Stand-in for the Airoha UT demo app's service (com.airoha.utapp.sdk.AirohaService): a bindable Service
 * whose LocalBinder returns it. It keeps the linker and link parameters the app hands it and owns the host
 * that carries the raw-data listeners the app adds and removes. The gAutoTest* entries are the demo app's
 * automated-test package paths (none set unless a run sets one).
 */
package com.airoha.utapp.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.airoha.liblinker.AirohaLinker;
import com.airoha.liblinker.host.AirohaHost;
import com.airoha.liblinker.model.SppLinkParam;

public class AirohaService extends Service {
    public enum ExtraKey {
        FOTA_BIN_PATH_L, FOTA_BIN_PATH_R, ROFS_BIN_PATH_L, ROFS_BIN_PATH_R, FS_IMG_PATH_L
    }

    /** A package path for automated tests. */
    public static class AutoTestBinPath {
        public String BinPath;
    }

    public static final AutoTestBinPath gAutoTestBinPathFotaL = new AutoTestBinPath();
    public static final AutoTestBinPath gAutoTestBinPathFotaR = new AutoTestBinPath();
    public static final AutoTestBinPath gAutoTestBinPathRofsL = new AutoTestBinPath();
    public static final AutoTestBinPath gAutoTestBinPathRofsR = new AutoTestBinPath();
    public static final AutoTestBinPath gAutoTestBinPathFsImgL = new AutoTestBinPath();

    public class LocalBinder extends Binder {
        public AirohaService getService() {
            return AirohaService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final AirohaHost host = new AirohaHost();
    private volatile AirohaLinker linker;
    private volatile SppLinkParam linkParam;

    public AirohaService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public AirohaHost getHost() {
        return host;
    }

    public void setAirohaLinker(AirohaLinker linker) {
        this.linker = linker;
    }

    public AirohaLinker getAirohaLinker() {
        return linker;
    }

    public void saveLinkParam(SppLinkParam linkParam) {
        this.linkParam = linkParam;
    }

    public SppLinkParam getLinkParam() {
        return linkParam;
    }
}
