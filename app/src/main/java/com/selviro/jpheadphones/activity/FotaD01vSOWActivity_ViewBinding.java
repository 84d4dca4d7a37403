/*
 * Finds the activity's views by resource id inside a root view, stores them in the activity's
 * fields, and sends clicks on seven image views (back arrow, next arrow and five sound icons) to
 * the activity's single onViewClicked method. The constructor does all lookups and listener wiring
 * at once. It also keeps its own references to the seven clickable views so that unbind can detach
 * their listeners. The expected order is one construction after the activity's layout is in place,
 * then at most one unbind; a second unbind throws.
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

public class FotaD01vSOWActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private FotaD01vSOWActivity target;

  /**
   * This and the following six fields are the only way unbind can still reach the clickable views,
   * because by then the activity's own fields have already been nulled.
   */
  private View viewArrowBack;

  private View viewArrowNext;

  private View viewSound1;

  private View viewSound2;

  private View viewSound3;

  private View viewSound4;

  private View viewSound5;

  public FotaD01vSOWActivity_ViewBinding(FotaD01vSOWActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FotaD01vSOWActivity_ViewBinding(final FotaD01vSOWActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field instead of leaving a
    // null, so a layout missing any one of these ids stops the whole binding.
    target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A single lookup provides both the typed field and the click target; castView fails if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_arrow_back, "field 'iv_arrow_back' and method 'onViewClicked'");
    target.iv_arrow_back = Utils.castView(view, R.id.iv_arrow_back, "field 'iv_arrow_back'", ImageView.class);
    viewArrowBack = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs; all seven listeners
    // call the same onViewClicked, which has to tell the views apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow_next, "field 'iv_arrow_next' and method 'onViewClicked'");
    target.iv_arrow_next = Utils.castView(view, R.id.iv_arrow_next, "field 'iv_arrow_next'", ImageView.class);
    viewArrowNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The scroll container is bound without a listener, so the binding does not keep a separate
    // reference to it.
    target.layout_sound_list = Utils.findRequiredViewAsType(source, R.id.layout_sound_list, "field 'layout_sound_list'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_sound1, "field 'iv_sound1' and method 'onViewClicked'");
    target.iv_sound1 = Utils.castView(view, R.id.iv_sound1, "field 'iv_sound1'", ImageView.class);
    viewSound1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound2, "field 'iv_sound2' and method 'onViewClicked'");
    target.iv_sound2 = Utils.castView(view, R.id.iv_sound2, "field 'iv_sound2'", ImageView.class);
    viewSound2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound3, "field 'iv_sound3' and method 'onViewClicked'");
    target.iv_sound3 = Utils.castView(view, R.id.iv_sound3, "field 'iv_sound3'", ImageView.class);
    viewSound3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound4, "field 'iv_sound4' and method 'onViewClicked'");
    target.iv_sound4 = Utils.castView(view, R.id.iv_sound4, "field 'iv_sound4'", ImageView.class);
    viewSound4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound5, "field 'iv_sound5' and method 'onViewClicked'");
    target.iv_sound5 = Utils.castView(view, R.id.iv_sound5, "field 'iv_sound5'", ImageView.class);
    viewSound5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views are bound for the activity's use only; none has a listener, so unbind
    // just nulls these fields.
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
    // The target is copied locally and the field is cleared before any other work, so a second
    // call finds null and throws.
    FotaD01vSOWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity must not touch these views after unbind, or it will
    // hit a NullPointerException.
    target.layout_title = null;
    target.tv_title = null;
    target.iv_arrow_back = null;
    target.iv_arrow_next = null;
    target.layout_sound_list = null;
    target.iv_sound1 = null;
    target.iv_sound2 = null;
    target.iv_sound3 = null;
    target.iv_sound4 = null;
    target.iv_sound5 = null;
    target.tv_fota_hint = null;
    target.layout_loading = null;
    target.tv_fota_title = null;
    target.view100Percent = null;
    target.viewProgress = null;
    target.tv_progress = null;
    target.tv_fota_status_hint = null;

    // Clearing each listener removes the anonymous listener objects that hold the activity as
    // target, so the views no longer reference the activity after unbind.
    viewArrowBack.setOnClickListener(null);
    viewArrowBack = null;
    viewArrowNext.setOnClickListener(null);
    viewArrowNext = null;
    viewSound1.setOnClickListener(null);
    viewSound1 = null;
    viewSound2.setOnClickListener(null);
    viewSound2 = null;
    viewSound3.setOnClickListener(null);
    viewSound3 = null;
    viewSound4.setOnClickListener(null);
    viewSound4 = null;
    viewSound5.setOnClickListener(null);
    viewSound5 = null;
  }
}
