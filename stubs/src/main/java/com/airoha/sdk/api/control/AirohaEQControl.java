/*
 * Stand-in for the Airoha SDK's EQ control (what AirohaSDK.getAirohaEQControl() returns): reads the EQ slots
 * of the linked stand-in earbuds (standin.StandInEarbuds.eqSettings, runningEqCategory) and switches or
 * writes them. Setting a slot without a payload runs what the slot holds; a slot the earbuds do not have
 * is cancelled. A payload is kept in its slot whether saved or not: the stand-in earbuds are never
 * switched off, so the two look the same.
 */
package com.airoha.sdk.api.control;

import com.airoha.liblinker.AirohaLinker;
import com.airoha.sdk.api.message.AirohaEQPayload;
import com.airoha.sdk.api.message.AirohaEQSettings;
import com.airoha.sdk.api.message.AirohaEQStatusMsg;
import com.airoha.sdk.api.utils.AirohaMessageID;

import java.util.LinkedList;
import java.util.TreeSet;

import standin.StandInEarbuds;

public class AirohaEQControl extends LinkedControl {
    public AirohaEQControl(AirohaLinker linker) {
        super(linker);
    }

    /** Every slot, by category id; the running one has status 1. */
    public void getAllEQSettings(AirohaDeviceListener listener) {
        answer(listener, true, AirohaMessageID.EQ_STATUS, earbuds -> {
            LinkedList<AirohaEQSettings> list = new LinkedList<>();
            for (Integer categoryId : new TreeSet<>(earbuds.eqSettings.keySet())) {
                list.add(slot(earbuds, categoryId));
            }
            return new AirohaEQStatusMsg(list);
        });
    }

    public void getRunningEQSetting(AirohaDeviceListener listener) {
        answer(listener, true, AirohaMessageID.EQ_STATUS, earbuds -> single(earbuds, earbuds.runningEqCategory));
    }

    public void setEQSetting(int categoryId, AirohaEQPayload payload, boolean saveOrNot, AirohaDeviceListener listener) {
        answer(listener, false, AirohaMessageID.EQ_STATUS, earbuds -> {
            if (payload == null && !earbuds.eqSettings.containsKey(categoryId)) {
                return null;
            }
            if (payload != null) {
                earbuds.eqSettings.put(categoryId, payload);
            }
            earbuds.runningEqCategory = categoryId;
            return single(earbuds, categoryId);
        });
    }

    private static AirohaEQStatusMsg single(StandInEarbuds earbuds, int categoryId) {
        LinkedList<AirohaEQSettings> list = new LinkedList<>();
        list.add(slot(earbuds, categoryId));
        return new AirohaEQStatusMsg(list);
    }

    private static AirohaEQSettings slot(StandInEarbuds earbuds, int categoryId) {
        AirohaEQSettings settings = new AirohaEQSettings();
        settings.setCategoryId(categoryId);
        settings.setEqPayload((AirohaEQPayload) earbuds.eqSettings.get(categoryId));
        settings.setStatus(categoryId == earbuds.runningEqCategory ? 1 : 0);
        return settings;
    }
}
