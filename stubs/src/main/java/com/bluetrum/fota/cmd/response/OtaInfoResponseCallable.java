/*
 * Stand-in for the Bluetrum SDK's parser of the OTA info answer
 * (com.bluetrum.fota.cmd.response.OtaInfoResponseCallable): byte 0 says whether the earbuds allow the update,
 * bytes 1..4 hold their firmware version.
 */
package com.bluetrum.fota.cmd.response;

import java.nio.ByteBuffer;
import java.util.concurrent.Callable;

public class OtaInfoResponseCallable implements Callable<OtaInfoResponseCallable> {
    private final boolean allowUpdate;
    private final int firmwareVersion;

    public OtaInfoResponseCallable(byte[] payload) {
        ByteBuffer buffer = ByteBuffer.wrap(payload);
        allowUpdate = buffer.get() != 0;
        firmwareVersion = buffer.getInt();
    }

    @Override
    public OtaInfoResponseCallable call() {
        return this;
    }

    public boolean isAllowUpdate() {
        return allowUpdate;
    }

    public int getFirmwareVersion() {
        return firmwareVersion;
    }
}
