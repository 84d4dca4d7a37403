/*
 * Serializable holder that pairs an action name and a click name with an int state, read and
 * written through plain accessors.
 */
package com.selviro.jpheadphones.dto;

import java.io.Serializable;

public class ClickActionDto implements Serializable {
    private String actionName;
    private String clickName;
    private int state;

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setClickName(String clickName) {
        this.clickName = clickName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getActionName() {
        return actionName;
    }

    public String getClickName() {
        return clickName;
    }

    public int getState() {
        return state;
    }
}
