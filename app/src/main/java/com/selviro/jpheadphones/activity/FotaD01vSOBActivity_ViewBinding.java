/*
 * Finds a screen's views under a root view and stores them in the activity's fields. It also
 * attaches a click handler to five image views, each of which forwards the tapped view to the
 * activity's onViewClicked. The constructor does every lookup and listener hookup at once. unbind
 * reverses this by nulling the activity's fields and detaching the five listeners. It may be
 * called only once per binding.
 */
package com.selviro.jpheadphones.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class FotaD01vSOBActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. Set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private FotaD01vSOBActivity target;

  /**
   * These five fields keep the views that received click listeners, so unbind can detach the
   * listeners after the activity's own fields have been cleared.
   */
  private View view7f0a01e7;

  private View view7f0a01e8;

  private View view7f0a01fe;

  private View view7f0a01ff;

  private View view7f0a0200;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs, or the required lookups fail.
   */
  public FotaD01vSOBActivity_ViewBinding(FotaD01vSOBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FotaD01vSOBActivity_ViewBinding(final FotaD01vSOBActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not found under
    // source. No field is left silently null.
    target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A single lookup serves both the field and the click handler. castView then checks that the
    // view really is an ImageView before the field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_arrow_back, "field 'iv_arrow_back' and method 'onViewClicked'");
    target.iv_arrow_back = Utils.castView(view, R.id.iv_arrow_back, "field 'iv_arrow_back'", ImageView.class);
    view7f0a01e7 = view;
    // All five listeners call the same onViewClicked and pass the tapped view, so the activity
    // must tell the buttons apart by the view it receives. The debouncing base class ignores rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow_next, "field 'iv_arrow_next' and method 'onViewClicked'");
    target.iv_arrow_next = Utils.castView(view, R.id.iv_arrow_next, "field 'iv_arrow_next'", ImageView.class);
    view7f0a01e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layout_sound_list = Utils.findRequiredViewAsType(source, R.id.layout_sound_list, "field 'layout_sound_list'", ScrollView.class);
    target.iv_sound_list_header = Utils.findRequiredViewAsType(source, R.id.iv_sound_list_header, "field 'iv_sound_list_header'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_sound1, "field 'iv_sound1' and method 'onViewClicked'");
    target.iv_sound1 = Utils.castView(view, R.id.iv_sound1, "field 'iv_sound1'", ImageView.class);
    view7f0a01fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound2, "field 'iv_sound2' and method 'onViewClicked'");
    target.iv_sound2 = Utils.castView(view, R.id.iv_sound2, "field 'iv_sound2'", ImageView.class);
    view7f0a01ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound3, "field 'iv_sound3' and method 'onViewClicked'");
    target.iv_sound3 = Utils.castView(view, R.id.iv_sound3, "field 'iv_sound3'", ImageView.class);
    view7f0a0200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_fota_hint = Utils.findRequiredViewAsType(source, R.id.tv_fota_hint, "field 'tv_fota_hint'", TextView.class);
    target.layout_loading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layout_loading'");
    target.tv_fota_title = Utils.findRequiredViewAsType(source, R.id.tv_fota_title, "field 'tv_fota_title'", TextView.class);
    target.view100Percent = Utils.findRequiredView(source, R.id.view100Percent, "field 'view100Percent'");
    target.viewProgress = Utils.findRequiredView(source, R.id.viewProgress, "field 'viewProgress'");
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.tv_fota_status_hint = Utils.findRequiredViewAsType(source, R.id.tv_fota_status_hint, "field 'tv_fota_status_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    FotaD01vSOBActivity target = this.target;
    // Guards against a double unbind. Without it, the nulled fields and listener views below would
    // be dereferenced again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_title = null;
    target.tv_title = null;
    target.iv_arrow_back = null;
    target.iv_arrow_next = null;
    target.layout_sound_list = null;
    target.iv_sound_list_header = null;
    target.iv_sound1 = null;
    target.iv_sound2 = null;
    target.iv_sound3 = null;
    target.tv_fota_hint = null;
    target.layout_loading = null;
    target.tv_fota_title = null;
    target.view100Percent = null;
    target.viewProgress = null;
    target.tv_progress = null;
    target.tv_fota_status_hint = null;

    // Detaching each listener drops the anonymous class's reference to the activity, so these
    // views no longer keep it reachable.
    view7f0a01e7.setOnClickListener(null);
    view7f0a01e7 = null;
    view7f0a01e8.setOnClickListener(null);
    view7f0a01e8 = null;
    view7f0a01fe.setOnClickListener(null);
    view7f0a01fe = null;
    view7f0a01ff.setOnClickListener(null);
    view7f0a01ff = null;
    view7f0a0200.setOnClickListener(null);
    view7f0a0200 = null;
  }
}
