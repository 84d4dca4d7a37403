/*
 * Stand-in for the Airoha SDK's EQ answer (com.airoha.sdk.api.message.AirohaEQStatusMsg): a list of
 * AirohaEQSettings.
 */
package com.airoha.sdk.api.message;

import com.airoha.sdk.api.utils.AirohaMessageID;

import java.util.LinkedList;

public class AirohaEQStatusMsg extends AirohaBaseMsg {
    public AirohaEQStatusMsg(LinkedList<AirohaEQSettings> settings) {
        super(AirohaMessageID.EQ_STATUS, settings);
    }

    @SuppressWarnings("unchecked")
    @Override
    public LinkedList<AirohaEQSettings> getMsgContent() {
        return (LinkedList<AirohaEQSettings>) super.getMsgContent();
    }
}
