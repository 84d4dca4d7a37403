/*
 * Stand-in for the Airoha SDK's audio channel of one bud (com.airoha.sdk.api.utils.AudioChannel).
 */
package com.airoha.sdk.api.utils;

public enum AudioChannel {
    STEREO_LEFT, STEREO_RIGHT
}
