/*
 * Stand-in for the Bluetrum SDK's OTA manager (com.bluetrum.fota.OtaManager): sends the firmware image given to
 * setOtaData to the earbuds in packets of the set size, through the RequestDelegate. prepareToUpdate asks the
 * earbuds whether they take an update (onOtaAllowUpdate); startOTA then sends a start request and the packets one
 * after another, each once the previous one is acknowledged. Progress and the end come from the earbuds' OTA
 * state notifications (register this as the NotificationCallback for OtaRequest.CMD_STATE): onOtaProgress in
 * percent of the image the earbuds hold, onOtaFinish once they have all of it. A packet without an answer pauses
 * the update and is sent once more (onOtaPause, onOtaContinue); a second timeout, a refused packet or an error
 * state ends it with onOtaError.
 */
package com.bluetrum.fota;

import com.bluetrum.devicemanager.DeviceCommManager;
import com.bluetrum.devicemanager.cmd.Request;
import com.bluetrum.fota.cmd.notification.OtaStateNotificationCallable;
import com.bluetrum.fota.cmd.request.OtaRequest;
import com.bluetrum.fota.cmd.response.OtaInfoResponseCallable;

import java.util.Arrays;

public class OtaManager implements DeviceCommManager.NotificationCallback {
    public interface RequestDelegate {
        void sendRequest(Request request);

        void sendRequest(Request request, DeviceCommManager.RequestCallback callback);
    }

    public interface EventListener {
        void onOtaAllowUpdate(boolean allowUpdate);

        void onOtaStart();

        void onOtaProgress(int percent);

        void onOtaFinish();

        void onOtaPause();

        void onOtaContinue();

        void onOtaError(int error);
    }

    public static final int ERROR_REFUSED = 1;
    public static final int ERROR_TIMEOUT = 2;
    public static final int ERROR_DEVICE = 3;

    /** What fits in one frame of a default-MTU link. */
    private static final int DEFAULT_PACKET_SIZE = 16;

    private final RequestDelegate delegate;
    private final EventListener listener;
    private int packetSize = DEFAULT_PACKET_SIZE;
    private byte[] otaData;
    private int firmwareVersion = -1;
    private boolean readyToUpdate;
    private boolean updating;
    private boolean paused;
    private int sent;
    private int lastProgress;
    /** Bumped by reset and at the end of an update, so that late answers to an earlier run are dropped. */
    private int run;

    public OtaManager(RequestDelegate delegate, EventListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    public void setPacketSize(int packetSize) {
        if (packetSize > 0) {
            this.packetSize = packetSize;
        }
    }

    public void setOtaData(byte[] otaData) {
        this.otaData = otaData;
        readyToUpdate = false;
    }

    public void setFirmwareVersion(int firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public boolean isUpdating() {
        return updating;
    }

    public boolean isReadyToUpdate() {
        return readyToUpdate && !updating;
    }

    /** Asks the earbuds whether they take the image; the answer comes to onOtaAllowUpdate. */
    public void prepareToUpdate() {
        if (updating) {
            return;
        }
        readyToUpdate = false;
        if (otaData == null || otaData.length == 0) {
            listener.onOtaAllowUpdate(false);
            return;
        }
        final int thisRun = run;
        delegate.sendRequest(OtaRequest.info(firmwareVersion), new DeviceCommManager.RequestCallback() {
            @Override
            public void onComplete(Request request, Object result) {
                if (thisRun != run) {
                    return;
                }
                if (result instanceof byte[]) {
                    result = new OtaInfoResponseCallable((byte[]) result).call();
                }
                readyToUpdate = result instanceof OtaInfoResponseCallable
                        && ((OtaInfoResponseCallable) result).isAllowUpdate();
                listener.onOtaAllowUpdate(readyToUpdate);
            }

            @Override
            public void onTimeout(Request request) {
                if (thisRun == run) {
                    listener.onOtaAllowUpdate(false);
                }
            }
        });
    }

    public void startOTA() {
        if (!isReadyToUpdate()) {
            return;
        }
        readyToUpdate = false;
        updating = true;
        paused = false;
        sent = 0;
        lastProgress = -1;
        listener.onOtaStart();
        delegate.sendRequest(OtaRequest.start(otaData.length), new PacketCallback(run, 0));
    }

    public void reset() {
        run++;
        readyToUpdate = false;
        updating = false;
        paused = false;
        sent = 0;
    }

    @Override
    public void onNotification(byte command, Object notification) {
        if (!updating) {
            return;
        }
        if (notification instanceof byte[]) {
            notification = new OtaStateNotificationCallable((byte[]) notification).call();
        }
        if (!(notification instanceof OtaStateNotificationCallable)) {
            return;
        }
        OtaStateNotificationCallable state = (OtaStateNotificationCallable) notification;
        if (state.getState() == OtaStateNotificationCallable.STATE_ERROR) {
            fail(ERROR_DEVICE);
            return;
        }
        int progress = state.getTotal() > 0 ? (int) (state.getReceived() * 100L / state.getTotal()) : 100;
        if (progress != lastProgress) {
            lastProgress = progress;
            listener.onOtaProgress(progress);
        }
        if (state.getState() == OtaStateNotificationCallable.STATE_DONE) {
            run++;
            updating = false;
            listener.onOtaFinish();
        }
    }

    private void sendNextPacket(int thisRun) {
        if (sent >= otaData.length) {
            // All sent: the earbuds' DONE notification ends the update.
            return;
        }
        int length = Math.min(packetSize, otaData.length - sent);
        delegate.sendRequest(OtaRequest.data(Arrays.copyOfRange(otaData, sent, sent + length)),
                new PacketCallback(thisRun, length));
    }

    private void fail(int error) {
        run++;
        updating = false;
        readyToUpdate = false;
        listener.onOtaError(error);
    }

    /** Acknowledgement of the start request (length 0) or of one packet. */
    private class PacketCallback implements DeviceCommManager.RequestCallback {
        private final int thisRun;
        private final int length;

        PacketCallback(int thisRun, int length) {
            this.thisRun = thisRun;
            this.length = length;
        }

        @Override
        public void onComplete(Request request, Object result) {
            if (thisRun != run) {
                return;
            }
            if (paused) {
                paused = false;
                listener.onOtaContinue();
            }
            if (!Boolean.TRUE.equals(result)) {
                fail(ERROR_REFUSED);
                return;
            }
            sent += length;
            sendNextPacket(thisRun);
        }

        @Override
        public void onTimeout(Request request) {
            if (thisRun != run) {
                return;
            }
            if (paused) {
                fail(ERROR_TIMEOUT);
            } else {
                paused = true;
                listener.onOtaPause();
                delegate.sendRequest(request, this);
            }
        }
    }
}
