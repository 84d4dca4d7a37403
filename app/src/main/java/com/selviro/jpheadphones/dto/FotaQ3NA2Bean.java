/*
 * Holds public selected and normal image ids plus a sound id for one FOTA option.
 */
package com.selviro.jpheadphones.dto;

public class FotaQ3NA2Bean {
    public int imgId_select;
    public int imgId_normal;
    public int soundId;

    public FotaQ3NA2Bean(int imgId_select, int imgId_normal, int soundId) {
        this.imgId_select = imgId_select;
        this.imgId_normal = imgId_normal;
        this.soundId = soundId;
    }
}
