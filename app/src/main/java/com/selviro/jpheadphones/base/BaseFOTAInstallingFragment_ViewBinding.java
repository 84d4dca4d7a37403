/*
 * Fills the installing fragment's protected view fields from its layout, looking each one up by id
 * with a type check that fails, naming the field, when the layout does not match. Unlike the
 * activity binding, it attaches no listeners. unbind nulls every field so the fragment stops
 * holding those views, and it can succeed only once.
 */
package com.selviro.jpheadphones.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class BaseFOTAInstallingFragment_ViewBinding implements Unbinder {
  private BaseFOTAInstallingFragment target;

  @UiThread
  public BaseFOTAInstallingFragment_ViewBinding(BaseFOTAInstallingFragment target, View source) {
    this.target = target;

    target.constraintLoadingContainer = Utils.findRequiredViewAsType(source, R.id.constraintLoadingContainer, "field 'constraintLoadingContainer'", ConstraintLayout.class);
    target.imgModelLogo = Utils.findRequiredViewAsType(source, R.id.imgModelLogo, "field 'imgModelLogo'", ImageView.class);
    target.constraintLoading = Utils.findRequiredViewAsType(source, R.id.constraintLoading, "field 'constraintLoading'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFOTAInstallingFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind throw IllegalStateException rather
    // than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLoadingContainer = null;
    target.imgModelLogo = null;
    target.constraintLoading = null;
    target.tvTitle = null;
    target.progressBar = null;
    target.tvProgress = null;
    target.tvMessage = null;
  }
}
