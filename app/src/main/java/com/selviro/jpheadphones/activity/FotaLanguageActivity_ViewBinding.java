/*
 * Binds FotaLanguageActivity's return button and title by id. Clicks on the return button and on
 * the two language rows are routed to its onViewClicked through debounced listeners, and unbind
 * clears the two fields and all three listeners.
 */
package com.selviro.jpheadphones.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class FotaLanguageActivity_ViewBinding implements Unbinder {
  private FotaLanguageActivity target;

  private View viewTvReturnBtn;

  /**
   * The language rows are bound only for clicks and are not stored on the target. These references
   * are the only way unbind can remove their listeners.
   */
  private View viewLlEnglish;

  private View viewLlJapanese;

  public FotaLanguageActivity_ViewBinding(FotaLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FotaLanguageActivity_ViewBinding(final FotaLanguageActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method because this view is stored and also
    // clickable; a missing id throws at bind time.
    view = Utils.findRequiredView(source, R.id.tv_return_btn, "field 'tv_return_btn' and method 'onViewClicked'");
    target.tv_return_btn = Utils.castView(view, R.id.tv_return_btn, "field 'tv_return_btn'", ImageView.class);
    viewTvReturnBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The message names only the method, since no field receives this view. A missing id still
    // throws.
    view = Utils.findRequiredView(source, R.id.ll_english, "method 'onViewClicked'");
    viewLlEnglish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_japanese, "method 'onViewClicked'");
    viewLlJapanese = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FotaLanguageActivity target = this.target;
    // Throws on a second call, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_return_btn = null;
    target.tv_title = null;

    viewTvReturnBtn.setOnClickListener(null);
    viewTvReturnBtn = null;
    viewLlEnglish.setOnClickListener(null);
    viewLlEnglish = null;
    viewLlJapanese.setOnClickListener(null);
    viewLlJapanese = null;
  }
}
