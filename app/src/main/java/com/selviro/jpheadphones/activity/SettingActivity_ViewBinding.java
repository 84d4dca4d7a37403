/*
 * Connects SettingActivity to its layout. The constructor looks up seven views into the activity's
 * fields and attaches click listeners to ten views, each forwarding to onViewClicked. Each click
 * view is also kept in a field of its own so unbind can detach its listener later. The
 * one-argument constructor uses the window's decor view as the lookup root, so the content view
 * must already be set. unbind clears the activity fields and listeners and may run only once; a
 * second call throws.
 */
package com.selviro.jpheadphones.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SettingActivity target;

  /**
   * Each of the ten view fields holds one click view, so unbind can remove the listener set on it.
   */
  private View view2131362428;

  private View view2131362927;

  private View view2131362420;

  private View view2131362424;

  private View view2131362892;

  private View view2131362427;

  private View view2131362426;

  private View view2131362421;

  private View view2131362425;

  private View view2131362423;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // tv_return_btn is both a bound field and a click target, so it is found once, cast to
    // ImageView and kept for unbinding. findRequiredView throws if the id is missing from the
    // layout, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.tv_return_btn, "field 'tv_return_btn' and method 'onViewClicked'");
    target.tv_return_btn = Utils.castView(view, R.id.tv_return_btn, "field 'tv_return_btn'", ImageView.class);
    view2131362927 = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick, so one double tap
    // does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field are looked up and type-checked in one call; a view of the wrong
    // class throws.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_setting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tv_setting'", TextView.class);
    target.tv_name_one = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tv_name_one'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Stored as plain View, so no cast is needed.
    target.layout_voice = Utils.findRequiredView(source, R.id.layout_voice, "field 'layout_voice'");
    target.layout_item_normal_fota = Utils.findRequiredView(source, R.id.layout_item_normal_fota, "field 'layout_item_normal_fota'");
    // The remaining nine views are click targets only. Each is found, stored for unbind and given
    // a listener that forwards to the activity's one handler, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_item_voice, "method 'onViewClicked'");
    view2131362428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item, "method 'onViewClicked'");
    view2131362420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_one, "method 'onViewClicked'");
    view2131362424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    view2131362892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_tow, "method 'onViewClicked'");
    view2131362427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_three, "method 'onViewClicked'");
    view2131362426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_five, "method 'onViewClicked'");
    view2131362421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_six, "method 'onViewClicked'");
    view2131362425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_normal_fota, "method 'onViewClicked'");
    view2131362423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target and sets it to null first, so a second call hits the check and throws instead of
   * clearing again.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.tv_return_btn = null;
    target.tv_title = null;
    target.tv_setting = null;
    target.tv_name_one = null;
    target.tv_name = null;
    target.layout_voice = null;
    target.layout_item_normal_fota = null;

    // Each listener is removed through the stored view before that field is cleared, since the
    // view reference is needed to reach setOnClickListener.
    view2131362927.setOnClickListener(null);
    view2131362927 = null;
    view2131362428.setOnClickListener(null);
    view2131362428 = null;
    view2131362420.setOnClickListener(null);
    view2131362420 = null;
    view2131362424.setOnClickListener(null);
    view2131362424 = null;
    view2131362892.setOnClickListener(null);
    view2131362892 = null;
    view2131362427.setOnClickListener(null);
    view2131362427 = null;
    view2131362426.setOnClickListener(null);
    view2131362426 = null;
    view2131362421.setOnClickListener(null);
    view2131362421 = null;
    view2131362425.setOnClickListener(null);
    view2131362425 = null;
    view2131362423.setOnClickListener(null);
    view2131362423 = null;
  }
}
