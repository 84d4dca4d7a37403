/*
 * Stand-in for the Airoha link layer (com.airoha.liblinker.AirohaLinker): holds the link the connector
 * opened to the stand-in earbuds (standin.StandInEarbuds); the SDK controls act on what it holds.
 */
package com.airoha.liblinker;

import standin.StandInEarbuds;

public class AirohaLinker {
    private volatile StandInEarbuds earbuds;

    /** The earbuds at the other end of the link, or null when there is no link. */
    public StandInEarbuds getLinkedEarbuds() {
        return earbuds;
    }

    public void link(StandInEarbuds earbuds) {
        this.earbuds = earbuds;
    }

    public void unlink() {
        this.earbuds = null;
    }
}
