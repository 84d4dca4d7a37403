/*
 * Stand-in for the Bluetrum SDK's request base class (com.bluetrum.devicemanager.cmd.Request): a command byte
 * and its payload, carried by DeviceCommManager to the connected stand-in earbuds (standin.StandInEarbuds),
 * where applyTo plays the earbuds' part: it changes their state and returns their answer.
 */
package com.bluetrum.devicemanager.cmd;

import com.bluetrum.devicemanager.DeviceCommManager;

import standin.StandInEarbuds;

public abstract class Request {
    private final byte command;
    private byte[] payload;

    protected Request(byte command, byte[] payload) {
        this.command = command;
        this.payload = payload;
    }

    public byte getCommand() {
        return command;
    }

    public byte[] getPayload() {
        return payload;
    }

    protected void setPayload(byte[] payload) {
        this.payload = payload;
    }

    /**
     * The earbuds' side: applies this request to their state and returns the answer (Boolean.TRUE when a setting
     * was taken, Boolean.FALSE when refused, or the data asked for). Notifications the earbuds send while handling
     * it go through link.receiveNotification.
     */
    public abstract Object applyTo(StandInEarbuds earbuds, DeviceCommManager link);

    /** Tells the earbuds' listeners that a setting changed and answers success. */
    protected static Boolean accepted(StandInEarbuds earbuds) {
        earbuds.changed();
        return Boolean.TRUE;
    }
}
