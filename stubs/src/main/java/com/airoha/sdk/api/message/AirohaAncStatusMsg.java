/*
 * Stand-in for the Airoha SDK's ANC answer (com.airoha.sdk.api.message.AirohaAncStatusMsg): a list whose
 * first element is the earbuds' AirohaAncSettings.
 */
package com.airoha.sdk.api.message;

import com.airoha.sdk.api.utils.AirohaMessageID;

import java.util.LinkedList;

public class AirohaAncStatusMsg extends AirohaBaseMsg {
    public AirohaAncStatusMsg(LinkedList<AirohaAncSettings> settings) {
        super(AirohaMessageID.ANC_STATUS, settings);
    }

    @SuppressWarnings("unchecked")
    @Override
    public LinkedList<AirohaAncSettings> getMsgContent() {
        return (LinkedList<AirohaAncSettings>) super.getMsgContent();
    }
}
