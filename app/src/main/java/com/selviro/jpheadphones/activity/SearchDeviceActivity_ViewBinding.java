/*
 * Binds the search screen's three views into the activity's fields and routes clicks on the image
 * and the text view to onViewClicked. The constructor finds and casts the views in the given root
 * and attaches debouncing listeners. unbind later clears the fields and the listeners and may be
 * called only once.
 */
package com.selviro.jpheadphones.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

public class SearchDeviceActivity_ViewBinding implements Unbinder {
  private SearchDeviceActivity target;

  private View imageSearchView;

  private View textClickView;

  public SearchDeviceActivity_ViewBinding(SearchDeviceActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchDeviceActivity_ViewBinding(final SearchDeviceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_search, "field 'imageSearch' and method 'onViewClicked'");
    target.imageSearch = Utils.castView(view, R.id.image_search, "field 'imageSearch'", ImageView.class);
    imageSearchView = view;
    // The debouncing listener passes the clicked view on, so onViewClicked can tell the two views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_click, "field 'textClick' and method 'onViewClicked'");
    target.textClick = Utils.castView(view, R.id.text_click, "field 'textClick'", TextView.class);
    textClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchDeviceActivity target = this.target;
    // A second unbind call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSearch = null;
    target.textClick = null;
    target.recyclerView = null;

    // The views are kept in fields so their listeners can be removed here after the activity's
    // references are nulled.
    imageSearchView.setOnClickListener(null);
    imageSearchView = null;
    textClickView.setOnClickListener(null);
    textClickView = null;
  }
}
