/*
 * Wires BaseFOTAActivity to its layout. The constructor finds each view by id under the source
 * view, checks its type and stores it in the activity's protected fields. The four toolbar image
 * buttons also get click listeners that forward to onViewClicked. References to those four views
 * are held in the view-prefixed fields so that unbind can detach their listeners. unbind clears
 * every field and listener; it can succeed once per binding, and a second call throws.
 */
package com.selviro.jpheadphones.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class BaseFOTAActivity_ViewBinding implements Unbinder {
  private BaseFOTAActivity target;

  private View view7f0a01c7;

  private View view7f0a01c8;

  private View view7f0a01bf;

  private View view7f0a01c0;

  @UiThread
  public BaseFOTAActivity_ViewBinding(BaseFOTAActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseFOTAActivity_ViewBinding(final BaseFOTAActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is absent from the
    // layout or the view has a different type.
    target.navHostFragment = Utils.findRequiredViewAsType(source, R.id.frContainer, "field 'navHostFragment'", FrameLayout.class);
    target.constraintMain = Utils.findRequiredViewAsType(source, R.id.constraintMain, "field 'constraintMain'", ConstraintLayout.class);
    // Stored as a plain View, so no type check is made for this one.
    target.viewFOTABackground = Utils.findRequiredView(source, R.id.viewFOTABackground, "field 'viewFOTABackground'");
    target.constraintToolbarContainer = Utils.findRequiredViewAsType(source, R.id.constraintToolbarContainer, "field 'constraintToolbarContainer'", ConstraintLayout.class);
    target.constraintToolbar = Utils.findRequiredViewAsType(source, R.id.constraintToolbar, "field 'constraintToolbar'", ConstraintLayout.class);
    target.imgModelLogo = Utils.findRequiredViewAsType(source, R.id.imgModelLogo, "field 'imgModelLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgTopBack, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.imgTopBack, "field 'imgTopBack'", ImageView.class);
    view7f0a01c7 = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so one quick double tap cannot run onViewClicked twice for back or next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTopStart, "field 'imgTopStart' and method 'onViewClicked'");
    target.imgTopStart = Utils.castView(view, R.id.imgTopStart, "field 'imgTopStart'", ImageView.class);
    view7f0a01c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBottomBack, "field 'imgBottomBack' and method 'onViewClicked'");
    target.imgBottomBack = Utils.castView(view, R.id.imgBottomBack, "field 'imgBottomBack'", ImageView.class);
    view7f0a01bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBottomStart, "field 'imgBottomStart' and method 'onViewClicked'");
    target.imgBottomStart = Utils.castView(view, R.id.imgBottomStart, "field 'imgBottomStart'", ImageView.class);
    view7f0a01c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCopyRight = Utils.findRequiredViewAsType(source, R.id.iv_copy_right, "field 'imgCopyRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFOTAActivity target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException instead of running
    // a second pass over already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navHostFragment = null;
    target.constraintMain = null;
    target.viewFOTABackground = null;
    target.constraintToolbarContainer = null;
    target.constraintToolbar = null;
    target.imgModelLogo = null;
    target.tvTitle = null;
    target.imgTopBack = null;
    target.imgTopStart = null;
    target.imgBottomBack = null;
    target.imgBottomStart = null;
    target.imgCopyRight = null;

    // Detaching the listeners means the held views no longer reach the activity through the
    // anonymous listener classes.
    view7f0a01c7.setOnClickListener(null);
    view7f0a01c7 = null;
    view7f0a01c8.setOnClickListener(null);
    view7f0a01c8 = null;
    view7f0a01bf.setOnClickListener(null);
    view7f0a01bf = null;
    view7f0a01c0.setOnClickListener(null);
    view7f0a01c0 = null;
  }
}
