/*
 * Extends the base binding to also attach the custom progress container and its two bar views to
 * the installing fragment, and to clear them on unbind.
 */
package com.selviro.jpheadphones.activity.fragment.d01v_gmu;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFOTAInstallingFragment_ViewBinding;

public class D01vGMUFOTAInstallingFragment_ViewBinding extends BaseFOTAInstallingFragment_ViewBinding {
  private D01vGMUFOTAInstallingFragment target;

  public D01vGMUFOTAInstallingFragment_ViewBinding(D01vGMUFOTAInstallingFragment target,
      View source) {
    // The base binding fills the inherited fields first, so init can use them alongside the three
    // below.
    super(target, source);

    this.target = target;

    target.customProgress = Utils.findRequiredViewAsType(source, R.id.customProgress, "field 'customProgress'", ConstraintLayout.class);
    // Bound as a plain View with no type check, since only width and layout params are used.
    target.view100Percent = Utils.findRequiredView(source, R.id.view100Percent, "field 'view100Percent'");
    target.viewProgress = Utils.findRequiredView(source, R.id.viewProgress, "field 'viewProgress'");
  }

  @Override
  public void unbind() {
    D01vGMUFOTAInstallingFragment target = this.target;
    // Guards against unbinding twice, which would also run the base unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customProgress = null;
    target.view100Percent = null;
    target.viewProgress = null;

    // Base fields are cleared after this class's own fields, in the reverse order of binding.
    super.unbind();
  }
}
