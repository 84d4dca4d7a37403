/*
 * Stand-in for the Airoha SDK's base message (com.airoha.sdk.api.message.AirohaBaseMsg): what the earbuds
 * answer to a request, with its id and its content (an Integer, a byte[], an AirohaBatteryInfo or a list,
 * depending on the request).
 */
package com.airoha.sdk.api.message;

import com.airoha.sdk.api.utils.AirohaMessageID;

public class AirohaBaseMsg {
    private final AirohaMessageID msgID;
    private final Object msgContent;

    public AirohaBaseMsg(AirohaMessageID msgID, Object msgContent) {
        this.msgID = msgID;
        this.msgContent = msgContent;
    }

    public Object getMsgContent() {
        return msgContent;
    }

    public AirohaMessageID getMsgID() {
        return msgID;
    }

    /** Every message of the stand-in answers a request; the stand-in earbuds push nothing unasked. */
    public boolean isPush() {
        return false;
    }
}
