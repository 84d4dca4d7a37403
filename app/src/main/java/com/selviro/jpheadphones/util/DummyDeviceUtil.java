/*
 * Can map one fixed device name to another, but with the flag off every name passes through
 * unchanged.
 */
package com.selviro.jpheadphones.util;

public class DummyDeviceUtil {

    private static final String sDummySourceName = "AVIOT TE-D01v-MHA";
    private static final String sDummyTargetName = "AVIOT TE-D01v-GP1";

    /**
     * Because this is false, getDummyDeviceName always returns its input.
     */
    private static final boolean sIsEnableDummyDevice = false;

    public static String getDummyDeviceName(String srcName)
    {
        if (!sIsEnableDummyDevice)
        {
            return srcName;
        }

        if (sDummySourceName.equals(srcName) == true)
        {
            return sDummyTargetName;
        }

        return srcName;
    }
}
