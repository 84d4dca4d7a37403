/*
 * Binds the views of a firmware-update screen to fields of its activity and routes their clicks
 * back to it, using the ButterKnife support library. The constructor looks up each view by id in a
 * root view and stores it in the activity's field. It gives seven sound icons, a back button and a
 * start button a debounced click listener that calls the activity's single onViewClicked. unbind
 * later clears those fields and detaches the listeners. It may run only once per binding.
 */
package com.selviro.jpheadphones.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class FotaD01vCGLActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null here is how unbind tells that the
   * bindings were already cleared.
   */
  private FotaD01vCGLActivity target;

  /**
   * Each of these nine fields keeps one clickable view only so that unbind can remove its listener
   * after the activity's own fields have been nulled.
   */
  private View view7f0a01fe;

  private View view7f0a01ff;

  private View view7f0a0200;

  private View view7f0a0201;

  private View view7f0a0202;

  private View view7f0a0203;

  private View view7f0a0204;

  private View view7f0a01ea;

  private View view7f0a0210;

  /**
   * Looks views up under the window's decor view, so the activity's content must already be set;
   * lookups happen at once, not lazily.
   */
  public FotaD01vCGLActivity_ViewBinding(FotaD01vCGLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, and each required lookup fails if the id is absent, so a
   * layout missing a later view leaves the earlier fields already assigned.
   */
  public FotaD01vCGLActivity_ViewBinding(final FotaD01vCGLActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it carries the found view from the lookup to the cast, the
    // stored field and the listener.
    View view;
    target.iv_logo_title = Utils.findRequiredViewAsType(source, R.id.iv_logo_title, "field 'iv_logo_title'", ImageView.class);
    target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.layout_sound_list = Utils.findRequiredViewAsType(source, R.id.layout_sound_list, "field 'layout_sound_list'", ScrollView.class);
    // The description names both the field and the method, so a lookup failure reports that the
    // view is needed for the click handler as well.
    view = Utils.findRequiredView(source, R.id.iv_sound1, "field 'iv_sound1' and method 'onViewClicked'");
    target.iv_sound1 = Utils.castView(view, R.id.iv_sound1, "field 'iv_sound1'", ImageView.class);
    view7f0a01fe = view;
    // Every clickable view shares the same handler, so onViewClicked must tell them apart by the
    // clicked view it receives; the debouncing base class drops rapid repeat clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound2, "field 'iv_sound2' and method 'onViewClicked'");
    target.iv_sound2 = Utils.castView(view, R.id.iv_sound2, "field 'iv_sound2'", ImageView.class);
    view7f0a01ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound3, "field 'iv_sound3' and method 'onViewClicked'");
    target.iv_sound3 = Utils.castView(view, R.id.iv_sound3, "field 'iv_sound3'", ImageView.class);
    view7f0a0200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound4, "field 'iv_sound4' and method 'onViewClicked'");
    target.iv_sound4 = Utils.castView(view, R.id.iv_sound4, "field 'iv_sound4'", ImageView.class);
    view7f0a0201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound5, "field 'iv_sound5' and method 'onViewClicked'");
    target.iv_sound5 = Utils.castView(view, R.id.iv_sound5, "field 'iv_sound5'", ImageView.class);
    view7f0a0202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound6, "field 'iv_sound6' and method 'onViewClicked'");
    target.iv_sound6 = Utils.castView(view, R.id.iv_sound6, "field 'iv_sound6'", ImageView.class);
    view7f0a0203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound7, "field 'iv_sound7' and method 'onViewClicked'");
    target.iv_sound7 = Utils.castView(view, R.id.iv_sound7, "field 'iv_sound7'", ImageView.class);
    view7f0a0204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views only receive field assignments and get no listener, so unbind has nothing to
    // detach for them.
    target.tv_fota_hint = Utils.findRequiredViewAsType(source, R.id.tv_fota_hint, "field 'tv_fota_hint'", TextView.class);
    target.layout_loading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layout_loading'");
    target.tv_fota_title = Utils.findRequiredViewAsType(source, R.id.tv_fota_title, "field 'tv_fota_title'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.tv_fota_status_hint = Utils.findRequiredViewAsType(source, R.id.tv_fota_status_hint, "field 'tv_fota_status_hint'", TextView.class);
    // The back and start buttons use the same lookup, cast and listener steps as the sound icons
    // and feed the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back_btn, "field 'iv_back_btn' and method 'onViewClicked'");
    target.iv_back_btn = Utils.castView(view, R.id.iv_back_btn, "field 'iv_back_btn'", ImageView.class);
    view7f0a01ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start_btn, "field 'iv_start_btn' and method 'onViewClicked'");
    target.iv_start_btn = Utils.castView(view, R.id.iv_start_btn, "field 'iv_start_btn'", ImageView.class);
    view7f0a0210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call throws rather than silently doing nothing, because target is nulled on the first
   * call.
   */
  @Override
  public void unbind() {
    FotaD01vCGLActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the check above catches any later call even if a reset
    // below fails.
    this.target = null;

    target.iv_logo_title = null;
    target.layout_title = null;
    target.layout_sound_list = null;
    target.iv_sound1 = null;
    target.iv_sound2 = null;
    target.iv_sound3 = null;
    target.iv_sound4 = null;
    target.iv_sound5 = null;
    target.iv_sound6 = null;
    target.iv_sound7 = null;
    target.tv_fota_hint = null;
    target.layout_loading = null;
    target.tv_fota_title = null;
    target.progressBar = null;
    target.tv_progress = null;
    target.tv_fota_status_hint = null;
    target.iv_back_btn = null;
    target.iv_start_btn = null;

    // Removing each listener stops the view from keeping the anonymous listener, which holds the
    // activity, alive after unbind.
    view7f0a01fe.setOnClickListener(null);
    view7f0a01fe = null;
    view7f0a01ff.setOnClickListener(null);
    view7f0a01ff = null;
    view7f0a0200.setOnClickListener(null);
    view7f0a0200 = null;
    view7f0a0201.setOnClickListener(null);
    view7f0a0201 = null;
    view7f0a0202.setOnClickListener(null);
    view7f0a0202 = null;
    view7f0a0203.setOnClickListener(null);
    view7f0a0203 = null;
    view7f0a0204.setOnClickListener(null);
    view7f0a0204 = null;
    view7f0a01ea.setOnClickListener(null);
    view7f0a01ea = null;
    view7f0a0210.setOnClickListener(null);
    view7f0a0210 = null;
  }
}
