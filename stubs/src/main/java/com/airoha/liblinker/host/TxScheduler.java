/*
 * Stand-in for the Airoha link layer's transmit scheduler (com.airoha.liblinker.host.TxScheduler); the app
 * only names its scheduled-data type.
 */
package com.airoha.liblinker.host;

public class TxScheduler {
    /** One packet waiting to be sent. */
    public interface ITxScheduledData {
    }
}
