/*
 * Stand-in for the Bluetrum SDK's parser of the OTA state notification
 * (com.bluetrum.fota.cmd.notification.OtaStateNotificationCallable): byte 0 the state, then the bytes the
 * earbuds have received and the image length (4 bytes each).
 */
package com.bluetrum.fota.cmd.notification;

import java.nio.ByteBuffer;
import java.util.concurrent.Callable;

public class OtaStateNotificationCallable implements Callable<OtaStateNotificationCallable> {
    public static final int STATE_RECEIVING = 0;
    public static final int STATE_DONE = 1;
    public static final int STATE_ERROR = 2;

    private final int state;
    private final int received;
    private final int total;

    public OtaStateNotificationCallable(byte[] payload) {
        ByteBuffer buffer = ByteBuffer.wrap(payload);
        state = buffer.get();
        received = buffer.getInt();
        total = buffer.getInt();
    }

    @Override
    public OtaStateNotificationCallable call() {
        return this;
    }

    public int getState() {
        return state;
    }

    public int getReceived() {
        return received;
    }

    public int getTotal() {
        return total;
    }
}
