/*
 * Binds WelcomeActivity's consent and button images into its fields and sends clicks on four views
 * (img_consent, img_btn, tv_btn and tv_agreement) to its onViewClicked, which branches on the view
 * id. The four views are kept so unbind can detach their listeners. unbind also clears the two
 * activity fields and throws if called a second time.
 */
package com.selviro.jpheadphones.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View view7f0a01cf;

  private View view7f0a01cc;

  private View view7f0a0449;

  private View view7f0a044c;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Searches the decor view, so the activity's layout must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method that fail if img_consent is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_consent, "field 'img_consent' and method 'onViewClicked'");
    target.img_consent = Utils.castView(view, R.id.img_consent, "field 'img_consent'", ImageView.class);
    view7f0a01cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn, "field 'img_btn' and method 'onViewClicked'");
    target.img_btn = Utils.castView(view, R.id.img_btn, "field 'img_btn'", ImageView.class);
    view7f0a01cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_btn and tv_agreement are click sources only, with no activity field, but their ids must
    // still exist or construction throws.
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    view7f0a044c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    view7f0a0449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A null target shows that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_consent = null;
    target.img_btn = null;

    // The listeners capture the activity, so removing them lets it be released along with its
    // views.
    view7f0a01cf.setOnClickListener(null);
    view7f0a01cf = null;
    view7f0a01cc.setOnClickListener(null);
    view7f0a01cc = null;
    view7f0a044c.setOnClickListener(null);
    view7f0a044c = null;
    view7f0a0449.setOnClickListener(null);
    view7f0a0449 = null;
  }
}
