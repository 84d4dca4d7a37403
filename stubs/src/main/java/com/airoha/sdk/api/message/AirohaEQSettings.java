/*
 * Stand-in for the Airoha SDK's EQ slot (com.airoha.sdk.api.message.AirohaEQSettings): a category id
 * (presets below 100, custom slots above), its payload (null for a preset the earbuds hold built in) and
 * its status (1 = the running one).
 */
package com.airoha.sdk.api.message;

public class AirohaEQSettings {
    private int categoryId;
    private AirohaEQPayload eqPayload;
    private int status;

    public AirohaEQSettings() {
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public AirohaEQPayload getEqPayload() {
        return eqPayload;
    }

    public void setEqPayload(AirohaEQPayload eqPayload) {
        this.eqPayload = eqPayload;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
