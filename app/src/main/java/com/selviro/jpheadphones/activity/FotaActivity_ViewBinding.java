/*
 * Binds FotaActivity's view fields from a layout and sends clicks on three views to the activity's
 * single onViewClicked handler. It keeps those three views so unbind can detach their listeners.
 * The one-argument constructor binds against the activity window's decor view. unbind may run
 * once, and a second call throws.
 */
package com.selviro.jpheadphones.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class FotaActivity_ViewBinding implements Unbinder {
  private FotaActivity target;

  private View viewTvReturnBtn;

  private View viewTvName;

  /**
   * ll_v_item is bound only for its click and has no field on the activity, so this reference is
   * the only way unbind can reach it to clear its listener.
   */
  private View viewLlVItem;

  public FotaActivity_ViewBinding(FotaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FotaActivity_ViewBinding(final FotaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_return_btn, "field 'tv_return_btn' and method 'onViewClicked'");
    target.tv_return_btn = Utils.castView(view, R.id.tv_return_btn, "field 'tv_return_btn'", ImageView.class);
    viewTvReturnBtn = view;
    // All three clickable views share one handler, so onViewClicked must tell them apart by view
    // id; the debouncing base class suppresses repeated clicks in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_setting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tv_setting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onViewClicked'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.img_right_dot = Utils.findRequiredViewAsType(source, R.id.img_right_dot, "field 'img_right_dot'", ImageView.class);
    target.tvHintTow = Utils.findRequiredViewAsType(source, R.id.tv_hint_tow, "field 'tvHintTow'", TextView.class);
    target.tvHintThree = Utils.findRequiredViewAsType(source, R.id.tv_hint_three, "field 'tvHintThree'", TextView.class);
    target.layout_p1_fota_hint = Utils.findRequiredView(source, R.id.layout_p1_fota_hint, "field 'layout_p1_fota_hint'");
    view = Utils.findRequiredView(source, R.id.ll_v_item, "method 'onViewClicked'");
    viewLlVItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FotaActivity target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of clearing fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_return_btn = null;
    target.tv_title = null;
    target.tv_setting = null;
    target.tv_name = null;
    target.tv_num = null;
    target.img_right_dot = null;
    target.tvHintTow = null;
    target.tvHintThree = null;
    target.layout_p1_fota_hint = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it reachable through them.
    viewTvReturnBtn.setOnClickListener(null);
    viewTvReturnBtn = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewLlVItem.setOnClickListener(null);
    viewLlVItem = null;
  }
}
