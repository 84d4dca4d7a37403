/*
 * Connects a FotaD01vMCDActivity to its layout using ButterKnife. The constructor looks up each
 * required view by id in a source view and stores it in the activity's fields. Seven of those
 * views (the back button, the next/start button and five pictures) also get debouncing click
 * listeners, and every one of them forwards to the activity's onViewClicked. unbind clears all of
 * this once, clearing the fields and detaching the listeners; calling it a second time throws.
 */
package com.selviro.jpheadphones.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

/**
 * Binds the views of a FotaD01vMCDActivity and routes the five pictures and the back and
 * next/start buttons to onViewClicked.
 */
public class FotaD01vMCDActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. A null value here means the bindings were already
   * cleared, and unbind's guard relies on that.
   */
  private FotaD01vMCDActivity target;

  /**
   * Kept apart from the target's fields because unbind nulls those fields first but still needs
   * these views to remove their listeners.
   */
  private View viewIvListItem1;
  private View viewIvListItem2;
  private View viewIvListItem3;
  private View viewIvListItem4;
  private View viewIvListItem5;
  private View viewTvRightNextStart;
  private View viewTvLeftBack;

  /**
   * Searches the whole window decor view, so the activity's layout must already be set before this
   * runs; otherwise findRequiredView fails on the first id it cannot find.
   */
  public FotaD01vMCDActivity_ViewBinding(FotaD01vMCDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FotaD01vMCDActivity_ViewBinding(final FotaD01vMCDActivity target, View source) {
    this.target = target;

    // Reused local that holds each clickable view between its lookup, its cast and the
    // registration of its listener.
    View view;
    target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.layout_fota_list = Utils.findRequiredViewAsType(source, R.id.layout_fota_list, "field 'layout_fota_list'", RecyclerView.class);
    target.tv_fota_hint = Utils.findRequiredViewAsType(source, R.id.tv_fota_hint, "field 'tv_fota_hint'", TextView.class);
    target.ll_list_item = Utils.findRequiredViewAsType(source, R.id.ll_list_item, "field 'll_list_item'", LinearLayout.class);
    target.layout_fota = Utils.findRequiredView(source, R.id.layout_fota, "field 'layout_fota'");
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Lookup and cast are split here, unlike the plain fields above. This keeps the uncast View so
    // it can be stored for unbind and given the listener. The description names both the field and
    // the method for error messages.
    view = Utils.findRequiredView(source, R.id.tv_left_back, "field 'tv_left_back' and method 'onViewClicked'");
    target.tv_left_back = Utils.castView(view, R.id.tv_left_back, "field 'tv_left_back'", TextView.class);
    viewTvLeftBack = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before it re-enables
    // itself, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view as its argument, so
        // onViewClicked has to tell them apart by the view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_next_start, "field 'tv_right_next_start' and method 'onViewClicked'");
    target.tv_right_next_start = Utils.castView(view, R.id.tv_right_next_start, "field 'tv_right_next_start'", TextView.class);
    viewTvRightNextStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_fota_title = Utils.findRequiredViewAsType(source, R.id.tv_fota_title, "field 'tv_fota_title'", TextView.class);
    target.tv_fota_status_hint = Utils.findRequiredViewAsType(source, R.id.tv_fota_status_hint, "field 'tv_fota_status_hint'", TextView.class);
    // Each of the five pictures repeats the same pattern: lookup, cast to ImageView, keep the
    // view, attach a listener forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_list_item_1, "field 'iv_list_item_1' and method 'onViewClicked'");
    target.iv_list_item_1 = Utils.castView(view, R.id.iv_list_item_1, "field 'iv_list_item_1'", ImageView.class);
    viewIvListItem1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list_item_2, "field 'iv_list_item_2' and method 'onViewClicked'");
    target.iv_list_item_2 = Utils.castView(view, R.id.iv_list_item_2, "field 'iv_list_item_2'", ImageView.class);
    viewIvListItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list_item_3, "field 'iv_list_item_3' and method 'onViewClicked'");
    target.iv_list_item_3 = Utils.castView(view, R.id.iv_list_item_3, "field 'iv_list_item_3'", ImageView.class);
    viewIvListItem3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list_item_4, "field 'iv_list_item_4' and method 'onViewClicked'");
    target.iv_list_item_4 = Utils.castView(view, R.id.iv_list_item_4, "field 'iv_list_item_4'", ImageView.class);
    viewIvListItem4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list_item_5, "field 'iv_list_item_5' and method 'onViewClicked'");
    target.iv_list_item_5 = Utils.castView(view, R.id.iv_list_item_5, "field 'iv_list_item_5'", ImageView.class);
    viewIvListItem5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FotaD01vMCDActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing, because target was set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that a repeated call always reaches the guard above.
    this.target = null;

    target.layout_title = null;
    target.layout_fota_list = null;
    target.tv_fota_hint = null;
    target.ll_list_item = null;
    target.layout_fota = null;
    target.tv_progress = null;
    target.progressBar = null;
    target.tv_left_back = null;
    target.tv_right_next_start = null;
    target.tv_fota_title = null;
    target.tv_fota_status_hint = null;
    target.iv_list_item_1 = null;
    target.iv_list_item_2 = null;
    target.iv_list_item_3 = null;
    target.iv_list_item_4 = null;
    target.iv_list_item_5 = null;

    // Removing the listeners matters because each anonymous listener captures target, and would
    // otherwise keep the activity reachable from views that outlive it.
    viewIvListItem1.setOnClickListener(null);
    viewIvListItem1 = null;
    viewIvListItem2.setOnClickListener(null);
    viewIvListItem2 = null;
    viewIvListItem3.setOnClickListener(null);
    viewIvListItem3 = null;
    viewIvListItem4.setOnClickListener(null);
    viewIvListItem4 = null;
    viewIvListItem5.setOnClickListener(null);
    viewIvListItem5 = null;
    viewTvRightNextStart.setOnClickListener(null);
    viewTvRightNextStart = null;
    viewTvLeftBack.setOnClickListener(null);
    viewTvLeftBack = null;
  }
}
