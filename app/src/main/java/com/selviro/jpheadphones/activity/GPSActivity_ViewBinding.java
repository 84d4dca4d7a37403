/*
 * Connects GPSActivity's annotated fields and click handler to the inflated views. The constructor
 * looks up tv_return_btn, tv_title, rv_list and rl_item, assigns the three fields, and sends
 * clicks on the three clickable views to onViewClicked through debouncing listeners. unbind
 * reverses this by clearing the fields and listeners.
 */
package com.selviro.jpheadphones.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class GPSActivity_ViewBinding implements Unbinder {
  private GPSActivity target;

  private View tvReturnBtnView;

  private View tvTitleView;

  private View rlItemView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public GPSActivity_ViewBinding(GPSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GPSActivity_ViewBinding(final GPSActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The message string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_return_btn, "field 'tv_return_btn' and method 'onViewClicked'");
    target.tv_return_btn = Utils.castView(view, R.id.tv_return_btn, "field 'tv_return_btn'", ImageView.class);
    tvReturnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onViewClicked'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // rl_item only gets a click listener and has no field on the activity, so only the view is
    // kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.rl_item, "method 'onViewClicked'");
    rlItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Meant to be called once. A second call finds target null and throws IllegalStateException.
   * Clearing the listeners removes the views' references back to the activity.
   */
  @Override
  public void unbind() {
    GPSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_return_btn = null;
    target.tv_title = null;
    target.rv_list = null;

    tvReturnBtnView.setOnClickListener(null);
    tvReturnBtnView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    rlItemView.setOnClickListener(null);
    rlItemView = null;
  }
}
