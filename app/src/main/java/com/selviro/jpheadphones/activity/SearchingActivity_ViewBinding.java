/*
 * Binds SearchingActivity's views and clicks: the constructor looks up required views under the
 * given root, fills the three view fields, and routes clicks on the return and start buttons to
 * onViewClicked. unbind clears the fields and click listeners and may run only once, because a
 * second call throws IllegalStateException.
 */
package com.selviro.jpheadphones.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class SearchingActivity_ViewBinding implements Unbinder {
  private SearchingActivity target;

  private View tvReturnBtnView;

  private View tvBtnView;

  public SearchingActivity_ViewBinding(SearchingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchingActivity_ViewBinding(final SearchingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_return_btn, "field 'tv_return_btn' and method 'onViewClicked'");
    target.tv_return_btn = Utils.castView(view, R.id.tv_return_btn, "field 'tv_return_btn'", ImageView.class);
    tvReturnBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_ble_bg = Utils.findRequiredViewAsType(source, R.id.img_ble_bg, "field 'img_ble_bg'", ImageView.class);
    // The start button has no field on the activity, only a click handler, so just its View is
    // kept here so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_return_btn = null;
    target.tv_title = null;
    target.img_ble_bg = null;

    tvReturnBtnView.setOnClickListener(null);
    tvReturnBtnView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
