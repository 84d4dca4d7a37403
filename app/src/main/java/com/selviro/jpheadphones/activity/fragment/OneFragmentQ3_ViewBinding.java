package com.selviro.jpheadphones.activity.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

/**
 * Attaches OneFragmentQ3's imageView when constructed and releases it in unbind, so the fragment
 * drops the view reference once unbound.
 */
public class OneFragmentQ3_ViewBinding implements Unbinder {
  private OneFragmentQ3 target;

  public OneFragmentQ3_ViewBinding(OneFragmentQ3 target, View source) {
    this.target = target;

    // This throws IllegalStateException if the view is missing or is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    OneFragmentQ3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target already null, any repeated unbind call throws.
    this.target = null;

    target.imageView = null;
  }
}
