/*
 * Holds a public image id and sound id for one FOTA option.
 */
package com.selviro.jpheadphones.dto;

public class FotaSSSBean {
    public int imgId;
    public int soundId;

    public FotaSSSBean(int imgID, int soundId) {
        this.imgId = imgID;
        this.soundId = soundId;
    }
}
