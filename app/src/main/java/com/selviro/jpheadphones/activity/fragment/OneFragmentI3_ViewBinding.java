/*
 * Binds OneFragmentI3's imageView from the inflated view and clears it again in unbind, which
 * works only once.
 */
package com.selviro.jpheadphones.activity.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class OneFragmentI3_ViewBinding implements Unbinder {
  private OneFragmentI3 target;

  public OneFragmentI3_ViewBinding(OneFragmentI3 target, View source) {
    this.target = target;

    // The lookup throws IllegalStateException if no ImageView has this id.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    OneFragmentI3 target = this.target;
    // Target is nulled before the field, so a repeated unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
