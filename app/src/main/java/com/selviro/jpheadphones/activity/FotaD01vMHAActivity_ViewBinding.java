/*
 * Connects the views of the activity's layout to the activity's fields and routes their clicks
 * back to it, using the ButterKnife library. The constructors look up each view by resource id,
 * cast it where a specific widget type is needed, and store it in the activity. Fifteen of the
 * views also get a debounced click listener that forwards to the activity's single onViewClicked
 * method. unbind reverses all of this and may run only once per binding. The layout must already
 * be in the view tree when the binding is built.
 */
package com.selviro.jpheadphones.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class FotaD01vMHAActivity_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding and cleared by unbind. A null value marks the binding as
   * already cleared.
   */
  private FotaD01vMHAActivity target;

  /**
   * Each of these fields keeps its own reference to a clickable view. unbind nulls the activity's
   * fields before it detaches the listeners, so it needs these copies to reach the views.
   */
  private View ivFota1View;

  private View ivFota2View;

  private View ivFota3View;

  private View ivSoundText1View;

  private View ivSoundText2View;

  private View ivSoundText3View;

  private View ivSoundText4View;

  private View ivSoundText5View;

  private View ivSound1View;

  private View ivSound2View;

  private View ivSound3View;

  private View ivSound4View;

  private View ivSound5View;

  private View tvLeftBackView;

  private View tvRightNextStartView;

  /**
   * Searches the window's whole decor view. The activity should call setContentView first;
   * otherwise the required lookups find nothing and throw.
   */
  public FotaD01vMHAActivity_ViewBinding(FotaD01vMHAActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter lets the lookups run against any root view that contains every listed id.
   * A missing id aborts binding with an IllegalStateException that carries the description string.
   */
  public FotaD01vMHAActivity_ViewBinding(final FotaD01vMHAActivity target, View source) {
    this.target = target;

    // Containers such as this one are stored as plain View with no cast. Any layout widget with
    // this id therefore satisfies the binding.
    target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.layout_fota_list = Utils.findRequiredView(source, R.id.layout_fota_list, "field 'layout_fota_list'");
    // The view variable is reused for each clickable widget. It holds the found view until that
    // view is cast, stored and given its listener.
    View view;
    // The description names both the field and the method. An error for a missing view then shows
    // every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.iv_fota1, "field 'iv_fota1' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if the layout uses a different
    // widget type for this id.
    target.iv_fota1 = Utils.castView(view, R.id.iv_fota1, "field 'iv_fota1'", ImageView.class);
    ivFota1View = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before it calls doClick. This
    // keeps a double tap from running onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding forwards to this one method and passes the clicked
        // view. The activity must tell them apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fota2, "field 'iv_fota2' and method 'onViewClicked'");
    target.iv_fota2 = Utils.castView(view, R.id.iv_fota2, "field 'iv_fota2'", ImageView.class);
    ivFota2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fota3, "field 'iv_fota3' and method 'onViewClicked'");
    target.iv_fota3 = Utils.castView(view, R.id.iv_fota3, "field 'iv_fota3'", ImageView.class);
    ivFota3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three containers are bound without listeners. The activity only reads or changes them
    // directly, so unbind nulls them but has no listener to remove.
    target.layout_sound = Utils.findRequiredView(source, R.id.layout_sound, "field 'layout_sound'");
    target.layout_sound4 = Utils.findRequiredView(source, R.id.layout_sound4, "field 'layout_sound4'");
    target.layout_sound5 = Utils.findRequiredView(source, R.id.layout_sound5, "field 'layout_sound5'");
    // The five sound text images and the five sound images that follow repeat the same pattern:
    // find, cast, remember and attach a listener. Each one calls the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_sound_text_1, "field 'iv_sound_text_1' and method 'onViewClicked'");
    target.iv_sound_text_1 = Utils.castView(view, R.id.iv_sound_text_1, "field 'iv_sound_text_1'", ImageView.class);
    ivSoundText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound_text_2, "field 'iv_sound_text_2' and method 'onViewClicked'");
    target.iv_sound_text_2 = Utils.castView(view, R.id.iv_sound_text_2, "field 'iv_sound_text_2'", ImageView.class);
    ivSoundText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound_text_3, "field 'iv_sound_text_3' and method 'onViewClicked'");
    target.iv_sound_text_3 = Utils.castView(view, R.id.iv_sound_text_3, "field 'iv_sound_text_3'", ImageView.class);
    ivSoundText3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound_text_4, "field 'iv_sound_text_4' and method 'onViewClicked'");
    target.iv_sound_text_4 = Utils.castView(view, R.id.iv_sound_text_4, "field 'iv_sound_text_4'", ImageView.class);
    ivSoundText4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound_text_5, "field 'iv_sound_text_5' and method 'onViewClicked'");
    target.iv_sound_text_5 = Utils.castView(view, R.id.iv_sound_text_5, "field 'iv_sound_text_5'", ImageView.class);
    ivSoundText5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound_1, "field 'iv_sound_1' and method 'onViewClicked'");
    target.iv_sound_1 = Utils.castView(view, R.id.iv_sound_1, "field 'iv_sound_1'", ImageView.class);
    ivSound1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound_2, "field 'iv_sound_2' and method 'onViewClicked'");
    target.iv_sound_2 = Utils.castView(view, R.id.iv_sound_2, "field 'iv_sound_2'", ImageView.class);
    ivSound2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound_3, "field 'iv_sound_3' and method 'onViewClicked'");
    target.iv_sound_3 = Utils.castView(view, R.id.iv_sound_3, "field 'iv_sound_3'", ImageView.class);
    ivSound3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound_4, "field 'iv_sound_4' and method 'onViewClicked'");
    target.iv_sound_4 = Utils.castView(view, R.id.iv_sound_4, "field 'iv_sound_4'", ImageView.class);
    ivSound4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound_5, "field 'iv_sound_5' and method 'onViewClicked'");
    target.iv_sound_5 = Utils.castView(view, R.id.iv_sound_5, "field 'iv_sound_5'", ImageView.class);
    ivSound5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two text views are cast to TextView rather than ImageView but are wired to the same
    // click method as the images.
    view = Utils.findRequiredView(source, R.id.tv_left_back, "field 'tv_left_back' and method 'onViewClicked'");
    target.tv_left_back = Utils.castView(view, R.id.tv_left_back, "field 'tv_left_back'", TextView.class);
    tvLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_next_start, "field 'tv_right_next_start' and method 'onViewClicked'");
    target.tv_right_next_start = Utils.castView(view, R.id.tv_right_next_start, "field 'tv_right_next_start'", TextView.class);
    tvRightNextStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for the views
    // that need a widget type but have no click listener, so no separate reference is kept.
    target.tv_fota_hint = Utils.findRequiredViewAsType(source, R.id.tv_fota_hint, "field 'tv_fota_hint'", TextView.class);
    target.tv_fota_status_hint = Utils.findRequiredViewAsType(source, R.id.tv_fota_status_hint, "field 'tv_fota_status_hint'", TextView.class);
    target.layout_fota = Utils.findRequiredView(source, R.id.layout_fota, "field 'layout_fota'");
    target.tv_fota_title = Utils.findRequiredViewAsType(source, R.id.tv_fota_title, "field 'tv_fota_title'", TextView.class);
    // Stored as a ProgressBar, so the activity can set its progress directly. The lookup throws if
    // the id belongs to another widget type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field. The rest of the method can then
    // still reach the activity after the binding is marked as cleared.
    FotaD01vMHAActivity target = this.target;
    // A second call to unbind fails here. It can never clear fields or detach listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing first means a failure later in this method still leaves the binding marked as
    // cleared.
    this.target = null;

    // After these assignments the activity's view fields read null. Code that runs after unbind
    // and touches them without a check will throw a NullPointerException.
    target.layout_title = null;
    target.layout_fota_list = null;
    target.iv_fota1 = null;
    target.iv_fota2 = null;
    target.iv_fota3 = null;
    target.layout_sound = null;
    target.layout_sound4 = null;
    target.layout_sound5 = null;
    target.iv_sound_text_1 = null;
    target.iv_sound_text_2 = null;
    target.iv_sound_text_3 = null;
    target.iv_sound_text_4 = null;
    target.iv_sound_text_5 = null;
    target.iv_sound_1 = null;
    target.iv_sound_2 = null;
    target.iv_sound_3 = null;
    target.iv_sound_4 = null;
    target.iv_sound_5 = null;
    target.tv_left_back = null;
    target.tv_right_next_start = null;
    target.tv_fota_hint = null;
    target.tv_fota_status_hint = null;
    target.layout_fota = null;
    target.tv_fota_title = null;
    target.progressBar = null;
    target.tv_progress = null;

    // Each listener captures the activity through the final target parameter. Removing the
    // listeners stops clicks from reaching an unbound activity and releases that reference from
    // the views.
    ivFota1View.setOnClickListener(null);
    ivFota1View = null;
    ivFota2View.setOnClickListener(null);
    ivFota2View = null;
    ivFota3View.setOnClickListener(null);
    ivFota3View = null;
    ivSoundText1View.setOnClickListener(null);
    ivSoundText1View = null;
    ivSoundText2View.setOnClickListener(null);
    ivSoundText2View = null;
    ivSoundText3View.setOnClickListener(null);
    ivSoundText3View = null;
    ivSoundText4View.setOnClickListener(null);
    ivSoundText4View = null;
    ivSoundText5View.setOnClickListener(null);
    ivSoundText5View = null;
    ivSound1View.setOnClickListener(null);
    ivSound1View = null;
    ivSound2View.setOnClickListener(null);
    ivSound2View = null;
    ivSound3View.setOnClickListener(null);
    ivSound3View = null;
    ivSound4View.setOnClickListener(null);
    ivSound4View = null;
    ivSound5View.setOnClickListener(null);
    ivSound5View = null;
    tvLeftBackView.setOnClickListener(null);
    tvLeftBackView = null;
    tvRightNextStartView.setOnClickListener(null);
    // Once every stored view is nulled, the binding holds no references to the layout or the
    // activity.
    tvRightNextStartView = null;
  }
}
