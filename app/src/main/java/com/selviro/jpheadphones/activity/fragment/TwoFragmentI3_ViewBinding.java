/*
 * Connects TwoFragmentI3's imageView field to the view with id image, and clears that field again
 * on unbind.
 */
package com.selviro.jpheadphones.activity.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class TwoFragmentI3_ViewBinding implements Unbinder {
  private TwoFragmentI3 target;

  public TwoFragmentI3_ViewBinding(TwoFragmentI3 target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout has no view with this id or it is not
    // an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TwoFragmentI3 target = this.target;
    // A second unbind call throws, because the reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
