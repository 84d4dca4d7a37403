/*
 * Binds OneFragmentD01vCGL's imageView to the view with id image in the given root view, throwing
 * if that view is absent or is not an ImageView. Unbind sets the field back to null, and a
 * repeated unbind throws IllegalStateException.
 */
package com.selviro.jpheadphones.activity.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class OneFragmentD01vCGL_ViewBinding implements Unbinder {
  private OneFragmentD01vCGL target;

  public OneFragmentD01vCGL_ViewBinding(OneFragmentD01vCGL target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    OneFragmentD01vCGL target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
