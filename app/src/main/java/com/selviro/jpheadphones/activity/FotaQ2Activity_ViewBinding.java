/*
 * Binds an activity's views and click handlers to a root view, and later undoes that binding. The
 * constructor looks up each required view and stores it in a field of the activity. It also
 * attaches debounced click listeners to three views, all of which forward to the activity's
 * onViewClicked, and keeps those three views so unbind can detach their listeners. unbind may be
 * called only once, since a second call throws.
 */
package com.selviro.jpheadphones.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class FotaQ2Activity_ViewBinding implements Unbinder {
  private FotaQ2Activity target;

  private View view7f0a046f;

  private View view7f0a0283;

  private View view7f0a022a;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public FotaQ2Activity_ViewBinding(FotaQ2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FotaQ2Activity_ViewBinding(final FotaQ2Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout missing any
    // of these views cannot be bound at all.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_setting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tv_setting'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.img_right_dot = Utils.findRequiredViewAsType(source, R.id.img_right_dot, "field 'img_right_dot'", ImageView.class);
    target.tvHintTow = Utils.findRequiredViewAsType(source, R.id.tv_hint_tow, "field 'tvHintTow'", TextView.class);
    target.tvHintThree = Utils.findRequiredViewAsType(source, R.id.tv_hint_three, "field 'tvHintThree'", TextView.class);
    target.layout_m1_fota_hint = Utils.findRequiredView(source, R.id.layout_m1_fota_hint, "field 'layout_m1_fota_hint'");
    // The three clickable views share one handler on the activity, which has to tell them apart by
    // the clicked view. The debouncing listener drops clicks that arrive too close together.
    view = Utils.findRequiredView(source, R.id.tv_return_btn, "method 'onViewClicked'");
    view7f0a046f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_v_item, "method 'onViewClicked'");
    view7f0a0283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_m1_fota_web, "method 'onViewClicked'");
    view7f0a022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FotaQ2Activity target = this.target;
    // A second call lands here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_setting = null;
    target.tv_name = null;
    target.tv_num = null;
    target.img_right_dot = null;
    target.tvHintTow = null;
    target.tvHintThree = null;
    target.layout_m1_fota_hint = null;

    // The listeners capture the activity, so they are detached before the views are dropped.
    view7f0a046f.setOnClickListener(null);
    view7f0a046f = null;
    view7f0a0283.setOnClickListener(null);
    view7f0a0283 = null;
    view7f0a022a.setOnClickListener(null);
    view7f0a022a = null;
  }
}
