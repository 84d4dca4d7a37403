/*
 * Stand-in for the Airoha SDK's noise-cancelling settings (com.airoha.sdk.api.message.AirohaAncSettings).
 * filter is an ordinal of UI_ANC_FILTER (ordinal 4 is the first pass-through filter, as the app expects).
 * setGain gives the gain of the filter being set: the earbuds take it as the ANC gain for an ANC filter
 * and as the pass-through gain for a pass-through filter.
 */
package com.airoha.sdk.api.message;

public class AirohaAncSettings {
    public enum UI_ANC_FILTER {
        OFF, ANC1, ANC2, ANC3, PassThrough1, PassThrough2, PassThrough3, ANC4
    }

    private int filter;
    private double ancGain;
    private double passthruGain;
    private int ancMode;
    private boolean saveOrNot;

    public AirohaAncSettings() {
    }

    /** The earbuds' current settings, as an answer carries them. */
    public AirohaAncSettings(int filter, double ancGain, double passthruGain, int ancMode) {
        this.filter = filter;
        this.ancGain = ancGain;
        this.passthruGain = passthruGain;
        this.ancMode = ancMode;
    }

    public int getFilter() {
        return filter;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public double getAncGain() {
        return ancGain;
    }

    public double getPassthruGain() {
        return passthruGain;
    }

    public void setGain(double gain) {
        this.ancGain = gain;
        this.passthruGain = gain;
    }

    public int getAncMode() {
        return ancMode;
    }

    public void setAncMode(int ancMode) {
        this.ancMode = ancMode;
    }

    public void setSaveOrNot(boolean saveOrNot) {
        this.saveOrNot = saveOrNot;
    }

    /** True when filter is one of the PassThrough filters. */
    public boolean isPassThrough() {
        UI_ANC_FILTER[] all = UI_ANC_FILTER.values();
        return filter >= 0 && filter < all.length && all[filter].name().startsWith("PassThrough");
    }
}
