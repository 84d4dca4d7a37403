/*
 * Stand-in for the Airoha SDK's entry point (com.airoha.sdk.AirohaSDK): one connector and the device, EQ
 * and FOTA controls, which all act on the connector's link.
 */
package com.airoha.sdk;

import com.airoha.sdk.api.control.AirohaDeviceControl;
import com.airoha.sdk.api.control.AirohaEQControl;
import com.airoha.sdk.api.ota.AirohaFOTAControl;

import standin.StandInEarbuds;

public class AirohaSDK {
    private static volatile AirohaSDK sInst = new AirohaSDK();

    private final AirohaConnector connector = new AirohaConnector();
    private final AirohaDeviceControl deviceControl = new AirohaDeviceControl(connector.getAirohaLinker());
    private final AirohaEQControl eqControl = new AirohaEQControl(connector.getAirohaLinker());
    private final AirohaFOTAControl fotaControl = new AirohaFOTAControl(connector.getAirohaLinker());

    public static AirohaSDK getInst() {
        return sInst;
    }

    /** Starts over with no link and no listeners, as after the app process restarts (runs and tests). */
    public static void reset() {
        sInst = new AirohaSDK();
    }

    public AirohaConnector getAirohaDeviceConnector() {
        return connector;
    }

    public AirohaDeviceControl getAirohaDeviceControl() {
        return deviceControl;
    }

    public AirohaEQControl getAirohaEQControl() {
        return eqControl;
    }

    public AirohaFOTAControl getAirohaFotaControl() {
        return fotaControl;
    }

    /** True when linked earbuds have both buds. */
    public boolean isPartnerExisting() {
        StandInEarbuds earbuds = connector.getAirohaLinker().getLinkedEarbuds();
        return earbuds != null && earbuds.partnerExisting;
    }
}
