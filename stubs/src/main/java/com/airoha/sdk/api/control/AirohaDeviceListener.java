/*
 * Stand-in for the Airoha SDK's request listener (com.airoha.sdk.api.control.AirohaDeviceListener): a get
 * is answered in onRead, a set in onChanged.
 */
package com.airoha.sdk.api.control;

import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.airoha.sdk.api.utils.AirohaStatusCode;

public interface AirohaDeviceListener {
    void onRead(AirohaStatusCode code, AirohaBaseMsg msg);

    void onChanged(AirohaStatusCode code, AirohaBaseMsg msg);
}
