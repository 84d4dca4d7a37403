/*
 * Connects FOTAHintFragment's container and hint fields to views found by id in the given root
 * view, and unbind sets those fields back to null.
 */
package com.selviro.jpheadphones.activity.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class FOTAHintFragment_ViewBinding implements Unbinder {
  private FOTAHintFragment target;

  public FOTAHintFragment_ViewBinding(FOTAHintFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view found has a different type.
    target.constraintContainer = Utils.findRequiredViewAsType(source, R.id.constraintContainer, "field 'constraintContainer'", ConstraintLayout.class);
    target.tvFOTAHint = Utils.findRequiredViewAsType(source, R.id.tvFOTAHint, "field 'tvFOTAHint'", TextView.class);
  }

  @Override
  public void unbind() {
    FOTAHintFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above with
    // IllegalStateException.
    this.target = null;

    target.constraintContainer = null;
    target.tvFOTAHint = null;
  }
}
