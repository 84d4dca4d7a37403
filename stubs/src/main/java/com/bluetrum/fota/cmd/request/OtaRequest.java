/*
 * Stand-in for the Bluetrum SDK's OTA requests (com.bluetrum.fota.cmd): info (may the earbuds take an update?),
 * start (an image of this length follows) and data (the next packet of the image). On the earbuds' side the
 * image is gathered in standin.StandInEarbuds.otaImageB; after each packet they send an OTA state notification
 * (CMD_STATE, parsed by OtaStateNotificationCallable), and once the whole image is in they install it.
 * Package format: an ASCII header whose first line is the firmware version ("36", or dotted like "3.5", packed
 * one byte per part into an int), and the firmware checksum at bytes 56..59, least significant byte first.
 */
package com.bluetrum.fota.cmd.request;

import com.bluetrum.devicemanager.DeviceCommManager;
import com.bluetrum.devicemanager.cmd.Request;
import com.bluetrum.fota.cmd.notification.OtaStateNotificationCallable;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import standin.StandInEarbuds;

public class OtaRequest extends Request {
    /** Answered with a raw payload that OtaInfoResponseCallable parses. */
    public static final byte CMD_INFO = (byte) 0xA0;
    public static final byte CMD_START = (byte) 0xA1;
    public static final byte CMD_DATA = (byte) 0xA2;
    /** Notification: OtaStateNotificationCallable. */
    public static final byte CMD_STATE = (byte) 0xA3;

    public static final int CHECKSUM_POSITION = 0x38;

    private OtaRequest(byte command, byte[] payload) {
        super(command, payload);
    }

    /** firmwareVersion: that of the image to install, or -1 when unknown. */
    public static OtaRequest info(int firmwareVersion) {
        return new OtaRequest(CMD_INFO, ByteBuffer.allocate(4).putInt(firmwareVersion).array());
    }

    public static OtaRequest start(int imageLength) {
        return new OtaRequest(CMD_START, ByteBuffer.allocate(4).putInt(imageLength).array());
    }

    public static OtaRequest data(byte[] packet) {
        return new OtaRequest(CMD_DATA, packet);
    }

    @Override
    public Object applyTo(StandInEarbuds earbuds, DeviceCommManager link) {
        byte[] payload = getPayload();
        switch (getCommand()) {
            case CMD_INFO:
                int version = ByteBuffer.wrap(payload).getInt();
                // Both earbuds must be linked, and an image of the installed version is refused.
                boolean allow = (!earbuds.tws || earbuds.twsConnected) && (version < 0 || version != earbuds.firmwareVersionB);
                return ByteBuffer.allocate(5).put((byte) (allow ? 1 : 0)).putInt(earbuds.firmwareVersionB).array();
            case CMD_START:
                earbuds.otaImageB = new byte[ByteBuffer.wrap(payload).getInt()];
                earbuds.otaReceivedB = 0;
                return Boolean.TRUE;
            case CMD_DATA:
                return receive(earbuds, link, payload);
            default:
                return Boolean.FALSE;
        }
    }

    private static Boolean receive(StandInEarbuds earbuds, DeviceCommManager link, byte[] packet) {
        byte[] image = earbuds.otaImageB;
        if (image == null || earbuds.otaReceivedB + packet.length > image.length) {
            earbuds.otaImageB = null;
            link.receiveNotification(CMD_STATE, state(OtaStateNotificationCallable.STATE_ERROR, 0, 0));
            return Boolean.FALSE;
        }
        System.arraycopy(packet, 0, image, earbuds.otaReceivedB, packet.length);
        earbuds.otaReceivedB += packet.length;
        boolean done = earbuds.otaReceivedB == image.length;
        link.receiveNotification(CMD_STATE, state(done ? OtaStateNotificationCallable.STATE_DONE
                : OtaStateNotificationCallable.STATE_RECEIVING, earbuds.otaReceivedB, image.length));
        if (done) {
            earbuds.otaImageB = null;
            install(earbuds, image);
        }
        return Boolean.TRUE;
    }

    private static byte[] state(int state, int received, int total) {
        return ByteBuffer.allocate(9).put((byte) state).putInt(received).putInt(total).array();
    }

    /** The earbuds now run the image: its version and checksum are theirs. */
    private static void install(StandInEarbuds earbuds, byte[] image) {
        String header = new String(image, 0, Math.min(image.length, CHECKSUM_POSITION), StandardCharsets.US_ASCII);
        Integer version = parseVersion(header.split("\n", 2)[0].trim());
        if (version != null) {
            earbuds.firmwareVersionB = version;
        }
        if (image.length >= CHECKSUM_POSITION + 4) {
            earbuds.firmwareChecksum = new byte[]{image[CHECKSUM_POSITION + 3], image[CHECKSUM_POSITION + 2],
                    image[CHECKSUM_POSITION + 1], image[CHECKSUM_POSITION]};
        }
        earbuds.changed();
    }

    private static Integer parseVersion(String text) {
        String[] parts = text.split("\\.");
        if (parts.length > 4) {
            return null;
        }
        int version = 0;
        for (String part : parts) {
            if (!part.matches("\\d{1,3}") || Integer.parseInt(part) > 255) {
                return null;
            }
            version = version << 8 | Integer.parseInt(part);
        }
        return version;
    }
}
