/*
 * Connects GamingModeActivity's three view fields to views found by id and routes clicks on
 * tv_return_btn and img_select to onViewClicked. The constructor does the binding, and unbind
 * undoes it, so the two are meant to be called once each, in that order.
 */
package com.selviro.jpheadphones.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class GamingModeActivity_ViewBinding implements Unbinder {
  private GamingModeActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131362272;

  private View view2131362927;

  public GamingModeActivity_ViewBinding(GamingModeActivity target) {
    // The one-argument form searches the window's decor view, so the layout must already be set. A
    // missing id makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  public GamingModeActivity_ViewBinding(final GamingModeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_return_btn, "field 'tv_return_btn' and method 'onViewClicked'");
    target.tv_return_btn = Utils.castView(view, R.id.tv_return_btn, "field 'tv_return_btn'", ImageView.class);
    view2131362927 = view;
    // DebouncingOnClickListener drops a second click that arrives while the first is still being
    // handled, then forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_select, "field 'img_select' and method 'onViewClicked'");
    target.img_select = Utils.castView(view, R.id.img_select, "field 'img_select'", CheckBox.class);
    view2131362272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GamingModeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_return_btn = null;
    target.tv_title = null;
    target.img_select = null;

    view2131362927.setOnClickListener(null);
    view2131362927 = null;
    view2131362272.setOnClickListener(null);
    view2131362272 = null;
  }
}
