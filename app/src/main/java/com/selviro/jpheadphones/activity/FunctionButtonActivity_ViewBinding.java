package com.selviro.jpheadphones.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

/**
 * Binds the views of a FunctionButtonActivity. The six ll_item rows are looked up only for their
 * click listeners and are not stored on the activity.
 */
public class FunctionButtonActivity_ViewBinding implements Unbinder {
  private FunctionButtonActivity target;

  private View viewTvReturnBtn;
  private View viewLlItemOne;
  private View viewLlItemTow;
  private View viewLlItemThree;
  private View viewLlItemFore;
  private View viewLlItemFive;
  private View viewLlItemSix;
  private View viewTvRightLongClick1;
  private View viewTvRightLongClick2;
  private View viewTvRightLongClick3;
  private View viewTvRightLongClick4;

  public FunctionButtonActivity_ViewBinding(FunctionButtonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FunctionButtonActivity_ViewBinding(final FunctionButtonActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_return_btn, "field 'tv_return_btn' and method 'onViewClicked'");
    target.tv_return_btn = Utils.castView(view, R.id.tv_return_btn, "field 'tv_return_btn'", ImageView.class);
    viewTvReturnBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_setting_one = Utils.findRequiredViewAsType(source, R.id.tv_setting_one, "field 'tv_setting_one'", TextView.class);
    target.tv_setting_tow = Utils.findRequiredViewAsType(source, R.id.tv_setting_tow, "field 'tv_setting_tow'", TextView.class);
    target.tv_setting_three = Utils.findRequiredViewAsType(source, R.id.tv_setting_three, "field 'tv_setting_three'", TextView.class);
    target.tv_setting_fore = Utils.findRequiredViewAsType(source, R.id.tv_setting_fore, "field 'tv_setting_fore'", TextView.class);
    target.tv_setting_five = Utils.findRequiredViewAsType(source, R.id.tv_setting_five, "field 'tv_setting_five'", TextView.class);
    target.tv_setting_six = Utils.findRequiredViewAsType(source, R.id.tv_setting_six, "field 'tv_setting_six'", TextView.class);
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.ll_touch_voice_function = Utils.findRequiredViewAsType(source, R.id.ll_touch_voice_function, "field 'll_touch_voice_function'", LinearLayout.class);
    target.cb_touch_ui = Utils.findRequiredViewAsType(source, R.id.cb_touch_ui, "field 'cb_touch_ui'", CheckBox.class);
    target.cb_voice_prompt = Utils.findRequiredViewAsType(source, R.id.cb_voice_prompt, "field 'cb_voice_prompt'", CheckBox.class);
    target.tv_right_long_click = Utils.findRequiredViewAsType(source, R.id.tv_right_long_click, "field 'tv_right_long_click'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_long_click_1, "field 'tv_right_long_click_1' and method 'onViewClicked'");
    target.tv_right_long_click_1 = view;
    viewTvRightLongClick1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_long_click_2, "field 'tv_right_long_click_2' and method 'onViewClicked'");
    target.tv_right_long_click_2 = view;
    viewTvRightLongClick2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_long_click_3, "field 'tv_right_long_click_3' and method 'onViewClicked'");
    target.tv_right_long_click_3 = view;
    viewTvRightLongClick3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_long_click_4, "field 'tv_right_long_click_4' and method 'onViewClicked'");
    target.tv_right_long_click_4 = view;
    viewTvRightLongClick4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_right_long_click = Utils.findRequiredView(source, R.id.layout_right_long_click, "field 'layout_right_long_click'");
    view = Utils.findRequiredView(source, R.id.ll_item_one, "method 'onViewClicked'");
    viewLlItemOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_tow, "method 'onViewClicked'");
    viewLlItemTow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_three, "method 'onViewClicked'");
    viewLlItemThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_fore, "method 'onViewClicked'");
    viewLlItemFore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_five, "method 'onViewClicked'");
    viewLlItemFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_six, "method 'onViewClicked'");
    viewLlItemSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FunctionButtonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_return_btn = null;
    target.tv_title = null;
    target.tv_setting_one = null;
    target.tv_setting_tow = null;
    target.tv_setting_three = null;
    target.tv_setting_fore = null;
    target.tv_setting_five = null;
    target.tv_setting_six = null;
    target.top_view = null;
    target.ll_touch_voice_function = null;
    target.cb_touch_ui = null;
    target.cb_voice_prompt = null;
    target.tv_right_long_click = null;
    target.tv_right_long_click_1 = null;
    target.tv_right_long_click_2 = null;
    target.tv_right_long_click_3 = null;
    target.tv_right_long_click_4 = null;
    target.layout_right_long_click = null;

    viewTvReturnBtn.setOnClickListener(null);
    viewTvReturnBtn = null;
    viewLlItemOne.setOnClickListener(null);
    viewLlItemOne = null;
    viewLlItemTow.setOnClickListener(null);
    viewLlItemTow = null;
    viewLlItemThree.setOnClickListener(null);
    viewLlItemThree = null;
    viewLlItemFore.setOnClickListener(null);
    viewLlItemFore = null;
    viewLlItemFive.setOnClickListener(null);
    viewLlItemFive = null;
    viewLlItemSix.setOnClickListener(null);
    viewLlItemSix = null;
    viewTvRightLongClick1.setOnClickListener(null);
    viewTvRightLongClick1 = null;
    viewTvRightLongClick2.setOnClickListener(null);
    viewTvRightLongClick2 = null;
    viewTvRightLongClick3.setOnClickListener(null);
    viewTvRightLongClick3 = null;
    viewTvRightLongClick4.setOnClickListener(null);
    viewTvRightLongClick4 = null;
  }
}
