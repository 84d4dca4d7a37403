/*
 * Wires FotaD01vSSSActivity to its layout. Each annotated field is looked up by id in the source
 * view, and the back and next/start views also get debounced click listeners that forward to
 * onViewClicked. unbind reverses this by nulling the fields and removing both listeners.
 */
package com.selviro.jpheadphones.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class FotaD01vSSSActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private FotaD01vSSSActivity target;

  /**
   * Kept so unbind can still remove the click listeners after the target's fields have been
   * nulled.
   */
  private View viewTvLeftBack;

  private View viewTvRightNextStart;

  public FotaD01vSSSActivity_ViewBinding(FotaD01vSSSActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public FotaD01vSSSActivity_ViewBinding(final FotaD01vSSSActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. A layout change that drops
    // any of these views fails at bind time rather than later.
    target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.layout_fota_list = Utils.findRequiredViewAsType(source, R.id.layout_fota_list, "field 'layout_fota_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_left_back, "field 'tv_left_back' and method 'onViewClicked'");
    target.tv_left_back = Utils.castView(view, R.id.tv_left_back, "field 'tv_left_back'", TextView.class);
    viewTvLeftBack = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_next_start, "field 'tv_right_next_start' and method 'onViewClicked'");
    target.tv_right_next_start = Utils.castView(view, R.id.tv_right_next_start, "field 'tv_right_next_start'", TextView.class);
    viewTvRightNextStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_fota_hint = Utils.findRequiredViewAsType(source, R.id.tv_fota_hint, "field 'tv_fota_hint'", TextView.class);
    target.tv_fota_status_hint = Utils.findRequiredViewAsType(source, R.id.tv_fota_status_hint, "field 'tv_fota_status_hint'", TextView.class);
    target.layout_fota = Utils.findRequiredView(source, R.id.layout_fota, "field 'layout_fota'");
    target.tv_fota_title = Utils.findRequiredViewAsType(source, R.id.tv_fota_title, "field 'tv_fota_title'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
  }

  @Override
  public void unbind() {
    FotaD01vSSSActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_title = null;
    target.layout_fota_list = null;
    target.tv_left_back = null;
    target.tv_right_next_start = null;
    target.tv_fota_hint = null;
    target.tv_fota_status_hint = null;
    target.layout_fota = null;
    target.tv_fota_title = null;
    target.progressBar = null;
    target.tv_progress = null;

    viewTvLeftBack.setOnClickListener(null);
    viewTvLeftBack = null;
    viewTvRightNextStart.setOnClickListener(null);
    viewTvRightNextStart = null;
  }
}
