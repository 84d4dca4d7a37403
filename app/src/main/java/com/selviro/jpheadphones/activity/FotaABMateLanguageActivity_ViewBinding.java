/*
 * Connects FotaABMateLanguageActivity's annotated fields and click handler to its layout. The
 * constructor looks up the title, the two language labels and the two language rows and stores
 * them in the activity. It also attaches debouncing click listeners to both rows and to the return
 * button, and all three listeners call onViewClicked. unbind clears those fields and removes the
 * three listeners; a second call throws IllegalStateException.
 */
package com.selviro.jpheadphones.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class FotaABMateLanguageActivity_ViewBinding implements Unbinder {
  private FotaABMateLanguageActivity target;

  private View view7f0a0271;

  private View view7f0a027d;

  private View view7f0a046f;

  public FotaABMateLanguageActivity_ViewBinding(FotaABMateLanguageActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public FotaABMateLanguageActivity_ViewBinding(final FotaABMateLanguageActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_japanese = Utils.findRequiredViewAsType(source, R.id.tv_japanese, "field 'tv_japanese'", TextView.class);
    target.tv_english = Utils.findRequiredViewAsType(source, R.id.tv_english, "field 'tv_english'", TextView.class);
    // findRequiredView fails when the ID is missing from the layout; its message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.ll_english, "field 'll_english' and method 'onViewClicked'");
    target.ll_english = view;
    view7f0a0271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_japanese, "field 'll_japanese' and method 'onViewClicked'");
    target.ll_japanese = view;
    view7f0a027d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_btn, "method 'onViewClicked'");
    view7f0a046f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FotaABMateLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.tv_title = null;
    target.tv_japanese = null;
    target.tv_english = null;
    target.ll_english = null;
    target.ll_japanese = null;

    view7f0a0271.setOnClickListener(null);
    view7f0a0271 = null;
    view7f0a027d.setOnClickListener(null);
    view7f0a027d = null;
    view7f0a046f.setOnClickListener(null);
    view7f0a046f = null;
  }
}
