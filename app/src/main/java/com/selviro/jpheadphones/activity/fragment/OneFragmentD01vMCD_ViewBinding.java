/*
 * Binds and releases OneFragmentD01vMCD's imageView; construction looks the view up by id, and
 * unbind drops the reference.
 */
package com.selviro.jpheadphones.activity.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class OneFragmentD01vMCD_ViewBinding implements Unbinder {
  private OneFragmentD01vMCD target;

  public OneFragmentD01vMCD_ViewBinding(OneFragmentD01vMCD target, View source) {
    this.target = target;

    // The id must name an ImageView in the fragment layout, or this throws IllegalStateException.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    OneFragmentD01vMCD target = this.target;
    // Because target is cleared before the field, any repeated unbind ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
