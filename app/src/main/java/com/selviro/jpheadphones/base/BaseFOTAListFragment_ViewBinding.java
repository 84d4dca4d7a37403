package com.selviro.jpheadphones.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

/**
 * Binds the list step's RecyclerView. Subclasses have no bindings of their own, so ButterKnife
 * uses this one for them too.
 */
public class BaseFOTAListFragment_ViewBinding implements Unbinder {
  private BaseFOTAListFragment target;

  @UiThread
  public BaseFOTAListFragment_ViewBinding(BaseFOTAListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFOTAListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
