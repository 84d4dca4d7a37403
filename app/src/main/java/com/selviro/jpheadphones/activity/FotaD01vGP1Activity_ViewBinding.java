/*
 * Binds an activity's views to its fields and sends clicks on seven of them to one handler. The
 * two-argument constructor finds each view by resource id under a root view and casts it to its
 * field's type. For each clickable view it also keeps its own reference and attaches a debouncing
 * listener that calls onViewClicked. unbind may run only once after construction: it nulls the
 * activity's fields and detaches the listeners through the kept references.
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

public class FotaD01vGP1Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings are
   * already cleared.
   */
  private FotaD01vGP1Activity target;

  /**
   * Each of these seven fields keeps one clickable view, so unbind can remove its listener after
   * the activity's own fields are nulled.
   */
  private View view7f0a01fe;

  private View view7f0a01ff;

  private View view7f0a0200;

  private View view7f0a0201;

  private View view7f0a0202;

  private View view7f0a01ea;

  private View view7f0a0210;

  public FotaD01vGP1Activity_ViewBinding(FotaD01vGP1Activity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found; the window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  public FotaD01vGP1Activity_ViewBinding(final FotaD01vGP1Activity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error Butterknife raises when the id is not
    // found under the root.
    target.iv_logo_title = Utils.findRequiredViewAsType(source, R.id.iv_logo_title, "field 'iv_logo_title'", ImageView.class);
    target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.layout_sound_list = Utils.findRequiredViewAsType(source, R.id.layout_sound_list, "field 'layout_sound_list'", ScrollView.class);
    // Looked up once as a plain View so the same object can be cast into the field and also kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_sound1, "field 'iv_sound1' and method 'onViewClicked'");
    target.iv_sound1 = Utils.castView(view, R.id.iv_sound1, "field 'iv_sound1'", ImageView.class);
    view7f0a01fe = view;
    // Butterknife's debouncing listener drops a click that arrives while an earlier click from any
    // such listener is still pending, so two quick taps fire the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call this one method, which must tell the buttons apart by the
        // clicked view.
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
    // These views get no listener, so no reference is kept and unbind only nulls their fields.
    target.tv_fota_hint = Utils.findRequiredViewAsType(source, R.id.tv_fota_hint, "field 'tv_fota_hint'", TextView.class);
    target.layout_loading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layout_loading'");
    target.tv_fota_title = Utils.findRequiredViewAsType(source, R.id.tv_fota_title, "field 'tv_fota_title'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.tv_fota_status_hint = Utils.findRequiredViewAsType(source, R.id.tv_fota_status_hint, "field 'tv_fota_status_hint'", TextView.class);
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

  @Override
  public void unbind() {
    FotaD01vGP1Activity target = this.target;
    // A second unbind fails here instead of calling methods on views whose references are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so that a repeated call hits the check above.
    this.target = null;

    // After this, code in the activity that reads these fields gets null.
    target.iv_logo_title = null;
    target.layout_title = null;
    target.layout_sound_list = null;
    target.iv_sound1 = null;
    target.iv_sound2 = null;
    target.iv_sound3 = null;
    target.iv_sound4 = null;
    target.iv_sound5 = null;
    target.tv_fota_hint = null;
    target.layout_loading = null;
    target.tv_fota_title = null;
    target.progressBar = null;
    target.tv_progress = null;
    target.tv_fota_status_hint = null;
    target.iv_back_btn = null;
    target.iv_start_btn = null;

    // Listeners are removed through the kept references because the activity's fields were set to
    // null above.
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
    view7f0a01ea.setOnClickListener(null);
    view7f0a01ea = null;
    view7f0a0210.setOnClickListener(null);
    view7f0a0210 = null;
  }
}
