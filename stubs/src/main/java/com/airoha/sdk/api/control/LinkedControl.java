/*
 * Part of the Airoha SDK stand-in (no counterpart of its own): what the device and EQ controls share. A
 * request does its work on the linked stand-in earbuds when it is made; the answer reaches the listener on
 * the main thread after the earbuds' answerDelayMs. With no link the request answers STATUS_FAIL once the
 * response timeout has passed.
 */
package com.airoha.sdk.api.control;

import android.os.Handler;
import android.os.Looper;

import com.airoha.liblinker.AirohaLinker;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.airoha.sdk.api.utils.AirohaMessageID;
import com.airoha.sdk.api.utils.AirohaStatusCode;

import standin.StandInEarbuds;

abstract class LinkedControl {
    static final long RESPONSE_TIMEOUT_MS = 1000;

    /** The work of one request on the earbuds; returns the answer, or null when there is nothing to apply. */
    interface Request {
        AirohaBaseMsg run(StandInEarbuds earbuds);
    }

    private final AirohaLinker linker;

    LinkedControl(AirohaLinker linker) {
        this.linker = linker;
    }

    /** read: a get, answered in onRead; otherwise a set, answered in onChanged. */
    void answer(AirohaDeviceListener listener, boolean read, AirohaMessageID id, Request request) {
        StandInEarbuds earbuds = linker.getLinkedEarbuds();
        Handler main = new Handler(Looper.getMainLooper());
        if (earbuds == null) {
            main.postDelayed(() -> deliver(listener, read, AirohaStatusCode.STATUS_FAIL, new AirohaBaseMsg(id, null)),
                    RESPONSE_TIMEOUT_MS);
            return;
        }
        AirohaBaseMsg msg = request.run(earbuds);
        if (msg == null) {
            main.postDelayed(() -> deliver(listener, read, AirohaStatusCode.STATUS_CANCEL, new AirohaBaseMsg(id, null)),
                    earbuds.answerDelayMs);
            return;
        }
        if (!read) {
            earbuds.changed();
        }
        main.postDelayed(() -> deliver(listener, read, AirohaStatusCode.STATUS_SUCCESS, msg), earbuds.answerDelayMs);
    }

    private static void deliver(AirohaDeviceListener listener, boolean read, AirohaStatusCode code, AirohaBaseMsg msg) {
        if (listener == null) {
            return;
        }
        if (read) {
            listener.onRead(code, msg);
        } else {
            listener.onChanged(code, msg);
        }
    }
}
