/*
 * Navigation contract for a FOTA step screen: moving forward and back, and whether each direction
 * exists.
 */
package com.selviro.jpheadphones.activity.fragment;

public interface FOTAFragment {

    void goNext();

    void goBack();

    boolean isHaveNext();

    boolean isHaveBack();
}
