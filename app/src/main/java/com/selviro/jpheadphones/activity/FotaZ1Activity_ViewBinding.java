package com.selviro.jpheadphones.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

/**
 * Binds the views of a FotaZ1Activity and routes the back, next/start and three picture views to
 * onViewClicked.
 */
public class FotaZ1Activity_ViewBinding implements Unbinder {
  private FotaZ1Activity target;

  private View viewIvBack;
  private View viewTvLeftBack;
  private View viewTvRightNextStart;
  private View viewIvFota1;
  private View viewIvFota2;
  private View viewIvFota3;

  public FotaZ1Activity_ViewBinding(FotaZ1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FotaZ1Activity_ViewBinding(final FotaZ1Activity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.layout_fota_list = Utils.findRequiredView(source, R.id.layout_fota_list, "field 'layout_fota_list'");
    view = Utils.findRequiredView(source, R.id.tv_left_back, "field 'tv_left_back' and method 'onViewClicked'");
    target.tv_left_back = Utils.castView(view, R.id.tv_left_back, "field 'tv_left_back'", TextView.class);
    viewTvLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_next_start, "field 'tv_right_next_start' and method 'onViewClicked'");
    target.tv_right_next_start = Utils.castView(view, R.id.tv_right_next_start, "field 'tv_right_next_start'", TextView.class);
    viewTvRightNextStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_fota_hint = Utils.findRequiredViewAsType(source, R.id.tv_fota_hint, "field 'tv_fota_hint'", TextView.class);
    target.tv_fota_status_hint = Utils.findRequiredViewAsType(source, R.id.tv_fota_status_hint, "field 'tv_fota_status_hint'", TextView.class);
    target.layout_fota = Utils.findRequiredView(source, R.id.layout_fota, "field 'layout_fota'");
    target.tv_fota_title = Utils.findRequiredViewAsType(source, R.id.tv_fota_title, "field 'tv_fota_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fota1, "field 'iv_fota1' and method 'onViewClicked'");
    target.iv_fota1 = Utils.castView(view, R.id.iv_fota1, "field 'iv_fota1'", ImageView.class);
    viewIvFota1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fota2, "field 'iv_fota2' and method 'onViewClicked'");
    target.iv_fota2 = Utils.castView(view, R.id.iv_fota2, "field 'iv_fota2'", ImageView.class);
    viewIvFota2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fota3, "field 'iv_fota3' and method 'onViewClicked'");
    target.iv_fota3 = Utils.castView(view, R.id.iv_fota3, "field 'iv_fota3'", ImageView.class);
    viewIvFota3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FotaZ1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tv_progress = null;
    target.iv_back = null;
    target.layout_title = null;
    target.layout_fota_list = null;
    target.tv_left_back = null;
    target.tv_right_next_start = null;
    target.tv_fota_hint = null;
    target.tv_fota_status_hint = null;
    target.layout_fota = null;
    target.tv_fota_title = null;
    target.iv_fota1 = null;
    target.iv_fota2 = null;
    target.iv_fota3 = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvLeftBack.setOnClickListener(null);
    viewTvLeftBack = null;
    viewTvRightNextStart.setOnClickListener(null);
    viewTvRightNextStart = null;
    viewIvFota1.setOnClickListener(null);
    viewIvFota1 = null;
    viewIvFota2.setOnClickListener(null);
    viewIvFota2 = null;
    viewIvFota3.setOnClickListener(null);
    viewIvFota3 = null;
  }
}
