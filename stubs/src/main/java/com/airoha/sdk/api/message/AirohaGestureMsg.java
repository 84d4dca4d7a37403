/*
 * Stand-in for the Airoha SDK's gesture answer (com.airoha.sdk.api.message.AirohaGestureMsg): the
 * gesture id -> action id pairs of the earbuds.
 */
package com.airoha.sdk.api.message;

import com.airoha.sdk.api.utils.AirohaMessageID;

import java.util.LinkedList;

public class AirohaGestureMsg extends AirohaBaseMsg {
    public AirohaGestureMsg(LinkedList<AirohaGestureSettings> gestures) {
        super(AirohaMessageID.GESTURE_STATUS, gestures);
    }

    @SuppressWarnings("unchecked")
    @Override
    public LinkedList<AirohaGestureSettings> getMsgContent() {
        return (LinkedList<AirohaGestureSettings>) super.getMsgContent();
    }
}
