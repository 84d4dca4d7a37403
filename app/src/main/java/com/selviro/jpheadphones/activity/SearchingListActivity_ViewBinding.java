/*
 * Binds SearchingListActivity's views and clicks: the constructor finds required views under the
 * given root, fills the return button, title, start button and the two RecyclerView fields, and
 * routes clicks from the return button, title and start button to onViewClicked. unbind nulls
 * every field and detaches all three listeners; a second call throws IllegalStateException because
 * target is already null.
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

public class SearchingListActivity_ViewBinding implements Unbinder {
  private SearchingListActivity target;

  private View tvReturnBtnView;

  private View tvTitleView;

  private View tvBtnView;

  /**
   * Takes the window's decor view as root, so the layout must be inflated before binding.
   */
  public SearchingListActivity_ViewBinding(SearchingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchingListActivity_ViewBinding(final SearchingListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_return_btn, "field 'tv_return_btn' and method 'onViewClicked'");
    target.tv_return_btn = Utils.castView(view, R.id.tv_return_btn, "field 'tv_return_btn'", ImageView.class);
    tvReturnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike on the searching screen, the title here is clickable too, so the activity's
    // onViewClicked receives the tv_title id as well as the two button ids.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onViewClicked'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The connected and available device lists are bound as plain fields with no listeners; their
    // adapters and click handling belong to the activity.
    target.rl_connected = Utils.findRequiredViewAsType(source, R.id.rl_connected, "field 'rl_connected'", RecyclerView.class);
    target.rl_avaliable = Utils.findRequiredViewAsType(source, R.id.rl_avaliable, "field 'rl_avaliable'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onViewClicked'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so any later call fails fast instead of touching a released activity.
   * Then it nulls the five view fields and removes each stored click listener, so the views no
   * longer hold a reference to the activity.
   */
  @Override
  public void unbind() {
    SearchingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_return_btn = null;
    target.tv_title = null;
    target.rl_connected = null;
    target.rl_avaliable = null;
    target.tv_btn = null;

    tvReturnBtnView.setOnClickListener(null);
    tvReturnBtnView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
