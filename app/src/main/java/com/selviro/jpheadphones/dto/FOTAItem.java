/*
 * Holds two mutable int ids, one for an image and one for a sound, for one entry bound by the FOTA
 * list adapter.
 */
package com.selviro.jpheadphones.dto;

public class FOTAItem {
    private int imageID;
    private int soundId;

    public FOTAItem(int imageID, int soundId) {
        this.imageID = imageID;
        this.soundId = soundId;
    }

    public int getImageID() {
        return imageID;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }

    public int getSoundId() {
        return soundId;
    }

    public void setSoundId(int soundId) {
        this.soundId = soundId;
    }
}
