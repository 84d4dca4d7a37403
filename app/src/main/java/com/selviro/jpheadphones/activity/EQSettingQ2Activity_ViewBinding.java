/*
 * Binds the views of EQSettingQ2Activity's layout to the activity's fields and forwards clicks on
 * the return button and the hint text to its onViewClicked. Both clickable views are kept in
 * fields so unbind can remove their listeners. The ids, fields and handlers are the same as in the
 * EQSettingActivity binding; only the target type differs.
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

public class EQSettingQ2Activity_ViewBinding implements Unbinder {
  private EQSettingQ2Activity target;

  private View view7f0a046f;

  private View view7f0a0457;

  /**
   * Searches from the decor view, so this must run after the activity has set its content view.
   */
  public EQSettingQ2Activity_ViewBinding(EQSettingQ2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EQSettingQ2Activity_ViewBinding(final EQSettingQ2Activity target, View source) {
    this.target = target;

    View view;
    // Throws with a message built from the description string if tv_return_btn is missing;
    // castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.tv_return_btn, "field 'tv_return_btn' and method 'onViewClicked'");
    target.tv_return_btn = Utils.castView(view, R.id.tv_return_btn, "field 'tv_return_btn'", ImageView.class);
    view7f0a046f = view;
    // Both click listeners call the same onViewClicked, which must tell the return button from the
    // hint by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tv_hint' and method 'onViewClicked'");
    target.tv_hint = Utils.castView(view, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    view7f0a0457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rv_button_one = Utils.findRequiredViewAsType(source, R.id.rv_button_one, "field 'rv_button_one'", RecyclerView.class);
    target.rv_button_tow = Utils.findRequiredViewAsType(source, R.id.rv_button_tow, "field 'rv_button_tow'", RecyclerView.class);
    target.rv_button_three = Utils.findRequiredViewAsType(source, R.id.rv_button_three, "field 'rv_button_three'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EQSettingQ2Activity target = this.target;
    // Throws on a second call; target is nulled before the fields are cleared, so a repeat call
    // never reaches the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_return_btn = null;
    target.tv_title = null;
    target.tv_hint = null;
    target.rv_button_one = null;
    target.rv_button_tow = null;
    target.rv_button_three = null;

    // These view fields were set in the constructor and are used only here, to detach the
    // listeners that capture target.
    view7f0a046f.setOnClickListener(null);
    view7f0a046f = null;
    view7f0a0457.setOnClickListener(null);
    view7f0a0457 = null;
  }
}
