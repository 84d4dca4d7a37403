/*
 * Variant of the FOTA hint screen with centred hint text. Its factory stores arguments under the
 * parent's keys so that the parent's init can read them, and it then adjusts the layout once that
 * init has run.
 */
package com.selviro.jpheadphones.activity.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

public class CenterFOTAHintFragment extends FOTAHintFragment {

    public static CenterFOTAHintFragment getInstance(int argsTextId, int argsTextColorId) {
        CenterFOTAHintFragment fragment = new CenterFOTAHintFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_TEXT_ID, argsTextId);
        bundle.putInt(ARGS_TEXT_COLOR_ID, argsTextColorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        // Parent init must run first because it fills in the text and colour from the arguments;
        // the width and alignment set below then apply to that text.
        super.init();
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintContainer);
        constraintSet.constrainPercentWidth(tvFOTAHint.getId(), 0.74f);
        constraintSet.applyTo(constraintContainer);
        tvFOTAHint.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    }

}
