/*
 * Binds ThreeFragmentI3's imageView from the inflated view and releases it in unbind, which may be
 * called only once.
 */
package com.selviro.jpheadphones.activity.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class ThreeFragmentI3_ViewBinding implements Unbinder {
  private ThreeFragmentI3 target;

  public ThreeFragmentI3_ViewBinding(ThreeFragmentI3 target, View source) {
    this.target = target;

    // Throws IllegalStateException when no ImageView with this id exists in source.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThreeFragmentI3 target = this.target;
    // Target is cleared first, so a second unbind call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
