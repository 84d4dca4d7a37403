package com.selviro.jpheadphones.activity.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

/**
 * Attaches OneFragmentD01vMCF's imageView when constructed and detaches it in unbind, so the
 * fragment keeps no view reference afterwards.
 */
public class OneFragmentD01vMCF_ViewBinding implements Unbinder {
  private OneFragmentD01vMCF target;

  public OneFragmentD01vMCF_ViewBinding(OneFragmentD01vMCF target, View source) {
    this.target = target;

    // A missing or wrongly typed view with this id raises IllegalStateException naming the field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    OneFragmentD01vMCF target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a later unbind call throw instead of repeating.
    this.target = null;

    target.imageView = null;
  }
}
