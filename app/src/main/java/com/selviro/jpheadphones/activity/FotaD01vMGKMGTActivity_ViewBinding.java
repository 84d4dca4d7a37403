/*
 * Binds the firmware-update screen's views to the activity's fields by resource id, failing with a
 * descriptive error if a required view is absent. Both navigation buttons get debouncing click
 * listeners that forward to onViewClicked. unbind clears every field and listener, and may run
 * only once.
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

public class FotaD01vMGKMGTActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private FotaD01vMGKMGTActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View leftBackView;

  private View rightNextStartView;

  public FotaD01vMGKMGTActivity_ViewBinding(FotaD01vMGKMGTActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public FotaD01vMGKMGTActivity_ViewBinding(final FotaD01vMGKMGTActivity target, View source) {
    this.target = target;

    target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.layout_fota_list = Utils.findRequiredViewAsType(source, R.id.layout_fota_list, "field 'layout_fota_list'", RecyclerView.class);
    View view;
    // The description string names both the field and the click method, so an error for a missing
    // view says which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_left_back, "field 'tv_left_back' and method 'onViewClicked'");
    target.tv_left_back = Utils.castView(view, R.id.tv_left_back, "field 'tv_left_back'", TextView.class);
    leftBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not advance
    // NEXT and START twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_next_start, "field 'tv_right_next_start' and method 'onViewClicked'");
    target.tv_right_next_start = Utils.castView(view, R.id.tv_right_next_start, "field 'tv_right_next_start'", TextView.class);
    rightNextStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_fota_hint = Utils.findRequiredViewAsType(source, R.id.tv_fota_hint, "field 'tv_fota_hint'", TextView.class);
    target.tv_fota_status_hint = Utils.findRequiredViewAsType(source, R.id.tv_fota_status_hint, "field 'tv_fota_status_hint'", TextView.class);
    target.layout_fota = Utils.findRequiredView(source, R.id.layout_fota, "field 'layout_fota'");
    target.tv_fota_title = Utils.findRequiredViewAsType(source, R.id.tv_fota_title, "field 'tv_fota_title'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.root_view = Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");
  }

  @Override
  public void unbind() {
    FotaD01vMGKMGTActivity target = this.target;
    // Calling unbind a second time throws.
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
    target.root_view = null;

    // Removing the listeners stops the views holding callbacks that point back to the activity.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    rightNextStartView.setOnClickListener(null);
    rightNextStartView = null;
  }
}
