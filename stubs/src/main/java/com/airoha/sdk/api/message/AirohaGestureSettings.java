/*
 * Stand-in for the Airoha SDK's touch gesture mapping (com.airoha.sdk.api.message.AirohaGestureSettings).
 */
package com.airoha.sdk.api.message;

public class AirohaGestureSettings {
    private final int gestureId;
    private final int actionId;

    public AirohaGestureSettings(int gestureId, int actionId) {
        this.gestureId = gestureId;
        this.actionId = actionId;
    }

    public int getGestureId() {
        return gestureId;
    }

    public int getActionId() {
        return actionId;
    }
}
