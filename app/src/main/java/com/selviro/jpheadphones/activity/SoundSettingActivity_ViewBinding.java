/*
 * Binds the sound-settings layout's views into SoundSettingActivity fields and sends clicks on six
 * of them to the activity's single onViewClicked handler. Each view is looked up under the given
 * source view. A missing id or a wrong type makes the Utils lookup throw, so the layout and the
 * field types must agree. The six clicked views are also kept in fields so that unbind can detach
 * their listeners. Binding must happen after the activity's layout is set, and unbind may run only
 * once: it clears the activity fields and listeners, and a second call throws.
 */
package com.selviro.jpheadphones.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.view.MySeekBar;

public class SoundSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private SoundSettingActivity target;

  /**
   * This and the view fields below it are held only so unbind can remove their click listeners.
   * Each one pairs with one setOnClickListener call in the constructor.
   */
  private View view7f0a046f;

  private View view7f0a00f7;

  private View view7f0a00f5;

  private View view7f0a00f6;

  private View view7f0a00f8;

  private View view7f0a0278;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public SoundSettingActivity_ViewBinding(SoundSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SoundSettingActivity_ViewBinding(final SoundSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the lookup reports if the id is absent. It names both the
    // field and the click method that depend on that id.
    view = Utils.findRequiredView(source, R.id.tv_return_btn, "field 'tv_return_btn' and method 'onViewClicked'");
    target.tv_return_btn = Utils.castView(view, R.id.tv_return_btn, "field 'tv_return_btn'", ImageView.class);
    view7f0a046f = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so rapid taps reach onViewClicked once. The activity tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.windtag = Utils.findRequiredViewAsType(source, R.id.windtag, "field 'windtag'", TextView.class);
    target.windtag2 = Utils.findRequiredViewAsType(source, R.id.windtag2, "field 'windtag2'", TextView.class);
    target.img_right_one = Utils.findRequiredViewAsType(source, R.id.img_right_one, "field 'img_right_one'", ImageView.class);
    target.ll_nc = Utils.findRequiredViewAsType(source, R.id.ll_nc, "field 'll_nc'", LinearLayout.class);
    target.ll_nc_view = Utils.findRequiredViewAsType(source, R.id.ll_nc_view, "field 'll_nc_view'", LinearLayout.class);
    target.wind_view = Utils.findRequiredViewAsType(source, R.id.wind_view, "field 'wind_view'", RelativeLayout.class);
    target.sound_view = Utils.findRequiredViewAsType(source, R.id.sound_view, "field 'sound_view'", RelativeLayout.class);
    target.blu_hint_text = Utils.findRequiredViewAsType(source, R.id.blu_hint_text, "field 'blu_hint_text'", TextView.class);
    // A CheckBox toggles itself before its click listener runs, so onViewClicked already sees the
    // new checked state.
    view = Utils.findRequiredView(source, R.id.check_sound, "field 'check_sound' and method 'onViewClicked'");
    target.check_sound = Utils.castView(view, R.id.check_sound, "field 'check_sound'", CheckBox.class);
    view7f0a00f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_high, "field 'check_high' and method 'onViewClicked'");
    target.check_high = Utils.castView(view, R.id.check_high, "field 'check_high'", CheckBox.class);
    view7f0a00f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_low, "field 'check_low' and method 'onViewClicked'");
    target.check_low = Utils.castView(view, R.id.check_low, "field 'check_low'", CheckBox.class);
    view7f0a00f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_wind, "field 'check_wind' and method 'onViewClicked'");
    target.check_wind = Utils.castView(view, R.id.check_wind, "field 'check_wind'", CheckBox.class);
    view7f0a00f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both seek bars are only bound. This binding attaches no listener to them.
    target.my_seek_bar_tow = Utils.findRequiredViewAsType(source, R.id.my_seek_bar_tow, "field 'my_seek_bar_tow'", MySeekBar.class);
    target.my_seek_bar = Utils.findRequiredViewAsType(source, R.id.my_seek_bar, "field 'my_seek_bar'", MySeekBar.class);
    // ll_item_one has no activity field and is found only to attach the click handler, but the id
    // must still exist or construction throws.
    view = Utils.findRequiredView(source, R.id.ll_item_one, "method 'onViewClicked'");
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SoundSettingActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_return_btn = null;
    target.tv_title = null;
    target.windtag = null;
    target.windtag2 = null;
    target.img_right_one = null;
    target.ll_nc = null;
    target.ll_nc_view = null;
    target.wind_view = null;
    target.sound_view = null;
    target.blu_hint_text = null;
    target.check_sound = null;
    target.check_high = null;
    target.check_low = null;
    target.check_wind = null;
    target.my_seek_bar_tow = null;
    target.my_seek_bar = null;

    // Each anonymous listener captures the activity, so removing them stops the views from keeping
    // it reachable.
    view7f0a046f.setOnClickListener(null);
    view7f0a046f = null;
    view7f0a00f7.setOnClickListener(null);
    view7f0a00f7 = null;
    view7f0a00f5.setOnClickListener(null);
    view7f0a00f5 = null;
    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;
    view7f0a00f8.setOnClickListener(null);
    view7f0a00f8 = null;
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
  }
}
