/*
 * Connects HomeActivity's view fields to views found by id and routes clicks on seven views to the
 * activity's single onViewClicked. The constructor finds each view under the source root, checks
 * its type where a type is given, stores it in the activity and, for clickable views, attaches a
 * forwarding listener. unbind reverses this: it clears every stored field and every listener, and
 * it can run only once. Each view's binding depends only on its own id, so a new view can be added
 * anywhere in the constructor as long as unbind clears it too.
 */
package com.selviro.jpheadphones.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selviro.jpheadphones.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * These seven fields keep the clickable views so unbind can detach their listeners.
   */
  private View view7f0a01d3;

  private View view7f0a01d0;

  private View view7f0a01d6;

  private View view7f0a0462;

  private View view7f0a044c;

  private View view7f0a0268;

  private View view7f0a01d7;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // This form uses the window's decor view as the root, so the activity's layout must be
    // inflated first. Otherwise the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and checks its class. It throws if the id is missing
    // or the view has another type.
    target.ll_home = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    target.ll_home_off = Utils.findRequiredViewAsType(source, R.id.ll_home_off, "field 'll_home_off'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_home_off, "field 'img_home_off' and method 'onViewClicked'");
    target.img_home_off = Utils.castView(view, R.id.img_home_off, "field 'img_home_off'", ImageView.class);
    view7f0a01d3 = view;
    // Each listener ignores a repeat click that comes before the previous one is handled. It
    // passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_home_off = Utils.findRequiredViewAsType(source, R.id.tv_home_off, "field 'tv_home_off'", TextView.class);
    target.ll_ear = Utils.findRequiredViewAsType(source, R.id.ll_ear, "field 'll_ear'", LinearLayout.class);
    target.tv_ear = Utils.findRequiredViewAsType(source, R.id.tv_ear, "field 'tv_ear'", TextView.class);
    target.img_3dots_1 = Utils.findRequiredViewAsType(source, R.id.img_3dots_1, "field 'img_3dots_1'", ImageView.class);
    target.img_3dots_2 = Utils.findRequiredViewAsType(source, R.id.img_3dots_2, "field 'img_3dots_2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_ear, "field 'img_ear' and method 'onViewClicked'");
    target.img_ear = Utils.castView(view, R.id.img_ear, "field 'img_ear'", ImageView.class);
    view7f0a01d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_radio = Utils.findRequiredViewAsType(source, R.id.ll_radio, "field 'll_radio'", LinearLayout.class);
    target.tv_anc_mode = Utils.findRequiredViewAsType(source, R.id.tv_anc_mode, "field 'tv_anc_mode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_radio, "field 'img_radio' and method 'onViewClicked'");
    target.img_radio = Utils.castView(view, R.id.img_radio, "field 'img_radio'", ImageView.class);
    view7f0a01d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_r_electricity = Utils.findRequiredViewAsType(source, R.id.tv_r_electricity, "field 'tv_r_electricity'", TextView.class);
    target.tv_l_electricity = Utils.findRequiredViewAsType(source, R.id.tv_l_electricity, "field 'tv_l_electricity'", TextView.class);
    // These two are found without a type check and stored as plain View references.
    target.tv_l_text = Utils.findRequiredView(source, R.id.tv_l_text, "field 'tv_l_text'");
    target.rl_right_battery = Utils.findRequiredView(source, R.id.rl_right_battery, "field 'rl_right_battery'");
    // tv_name is a text view that is also clickable, so it gets both a field and a listener.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onViewClicked'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    view7f0a0462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onViewClicked'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    view7f0a044c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_cell_r = Utils.findRequiredViewAsType(source, R.id.img_cell_r, "field 'img_cell_r'", ImageView.class);
    target.img_cell_l = Utils.findRequiredViewAsType(source, R.id.img_cell_l, "field 'img_cell_l'", ImageView.class);
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    // The field names differ from the ids in case: viewPager is bound from R.id.viewpager and
    // tabLayout from R.id.tablayout.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    // ll_bottom_btn and img_right only get click listeners. No activity field holds them, so the
    // two last fields here are unbind's only handle on them.
    view = Utils.findRequiredView(source, R.id.ll_bottom_btn, "method 'onViewClicked'");
    view7f0a0268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
    view7f0a01d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A repeated unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 23 view fields are nulled, so after unbinding the activity holds no views and reading
    // those fields gives null.
    target.ll_home = null;
    target.ll_home_off = null;
    target.img_home_off = null;
    target.tv_home_off = null;
    target.ll_ear = null;
    target.tv_ear = null;
    target.img_3dots_1 = null;
    target.img_3dots_2 = null;
    target.img_ear = null;
    target.ll_radio = null;
    target.tv_anc_mode = null;
    target.img_radio = null;
    target.tv_r_electricity = null;
    target.tv_l_electricity = null;
    target.tv_l_text = null;
    target.rl_right_battery = null;
    target.tv_name = null;
    target.tv_btn = null;
    target.img_cell_r = null;
    target.img_cell_l = null;
    target.img_product = null;
    target.viewPager = null;
    target.tabLayout = null;

    // All seven listeners are removed, so the views no longer reach back to the activity through
    // the forwarding listeners.
    view7f0a01d3.setOnClickListener(null);
    view7f0a01d3 = null;
    view7f0a01d0.setOnClickListener(null);
    view7f0a01d0 = null;
    view7f0a01d6.setOnClickListener(null);
    view7f0a01d6 = null;
    view7f0a0462.setOnClickListener(null);
    view7f0a0462 = null;
    view7f0a044c.setOnClickListener(null);
    view7f0a044c = null;
    view7f0a0268.setOnClickListener(null);
    view7f0a0268 = null;
    view7f0a01d7.setOnClickListener(null);
    view7f0a01d7 = null;
  }
}
