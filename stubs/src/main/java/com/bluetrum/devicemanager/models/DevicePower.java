/*
 * Stand-in for the Bluetrum SDK's power model (com.bluetrum.devicemanager.models.DevicePower): the battery
 * level of each earbud, in percent.
 */
package com.bluetrum.devicemanager.models;

public class DevicePower {
    public static class SidePower {
        private final int powerLevel;

        public SidePower(int powerLevel) {
            this.powerLevel = powerLevel;
        }

        public int getPowerLevel() {
            return powerLevel;
        }
    }

    private final SidePower left;
    private final SidePower right;

    public DevicePower(int left, int right) {
        this.left = new SidePower(left);
        this.right = new SidePower(right);
    }

    public SidePower getLeftSidePower() {
        return left;
    }

    public SidePower getRightSidePower() {
        return right;
    }
}
