/*
 * Binds and releases OneFragmentD01vGP1's imageView: the constructor finds it in the inflated
 * view, and unbind clears it once.
 */
package com.selviro.jpheadphones.activity.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class OneFragmentD01vGP1_ViewBinding implements Unbinder {
  private OneFragmentD01vGP1 target;

  public OneFragmentD01vGP1_ViewBinding(OneFragmentD01vGP1 target, View source) {
    this.target = target;

    // Throws IllegalStateException when the layout lacks a view with this id or that view is not
    // an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    OneFragmentD01vGP1 target = this.target;
    // A second unbind call fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
