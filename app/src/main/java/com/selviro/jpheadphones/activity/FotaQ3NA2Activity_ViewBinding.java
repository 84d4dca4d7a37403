/*
 * Looks up the FotaQ3NA2Activity layout's views and stores them in the activity's fields. It also
 * sends clicks on the back and next/start labels to the activity's onViewClicked. unbind later
 * clears every one of those fields and both click listeners. The constructor must run after the
 * activity's content view is set, and unbind may run only once.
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

public class FotaQ3NA2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected and rejected.
   */
  private FotaQ3NA2Activity target;

  /**
   * Held apart from the activity's field so unbind can still remove the click listener after it
   * has nulled that field.
   */
  private View tvLeftBackView;

  private View tvRightNextStartView;

  public FotaQ3NA2Activity_ViewBinding(FotaQ3NA2Activity target) {
    // Searches from the window's decor view, so the layout must already be inflated into the
    // window or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FotaQ3NA2Activity_ViewBinding(final FotaQ3NA2Activity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.layout_fota_list = Utils.findRequiredViewAsType(source, R.id.layout_fota_list, "field 'layout_fota_list'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_left_back, "field 'tv_left_back' and method 'onViewClicked'");
    target.tv_left_back = Utils.castView(view, R.id.tv_left_back, "field 'tv_left_back'", TextView.class);
    tvLeftBackView = view;
    // Both labels send their clicks to the same onViewClicked, which tells them apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_next_start, "field 'tv_right_next_start' and method 'onViewClicked'");
    target.tv_right_next_start = Utils.castView(view, R.id.tv_right_next_start, "field 'tv_right_next_start'", TextView.class);
    tvRightNextStartView = view;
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
    FotaQ3NA2Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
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

    // Listeners are removed through the saved views, because the target's fields were already
    // nulled above.
    tvLeftBackView.setOnClickListener(null);
    tvLeftBackView = null;
    tvRightNextStartView.setOnClickListener(null);
    tvRightNextStartView = null;
  }
}
