/*
 * Binds WebActivity's title text and web view into its fields and sends clicks on the return
 * button to onViewClicked. unbind clears those fields and the listener, and it throws if called
 * twice.
 */
package com.selviro.jpheadphones.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View view7f0a046f;

  /**
   * Searches the activity's decor view, so the layout must be set before this runs.
   */
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // The return button is only a click source, not a field. It is kept in view7f0a046f so that
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_return_btn, "method 'onViewClicked'");
    view7f0a046f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.webview = null;

    view7f0a046f.setOnClickListener(null);
    view7f0a046f = null;
  }
}
