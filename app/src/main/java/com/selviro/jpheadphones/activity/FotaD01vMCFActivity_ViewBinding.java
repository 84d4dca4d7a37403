/*
 * Fills the view fields of a FotaD01vMCFActivity from its layout and sends clicks on five of those
 * views to the activity's onViewClicked, then undoes both on unbind. The constructor looks up each
 * required view under a root view, casts it to the field's type and assigns it. Clickable views
 * are also kept in this object's own fields, so unbind can detach their listeners after the
 * activity's fields are nulled. unbind works once; a second call throws.
 */
package com.selviro.jpheadphones.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.jpheadphones.R;

/**
 * Implementing Unbinder lets the activity hold this object and release every binding through one
 * unbind call.
 */
public class FotaD01vMCFActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private FotaD01vMCFActivity target;

    /**
     * The five views that get click listeners are kept here, not read back from target, because
     * unbind nulls target's fields first.
     */
    private View view7f0a045f;
    private View view7f0a0476;
    private View view7f0a01f6;
    private View view7f0a01f7;
    private View view7f0a01f8;

    public FotaD01vMCFActivity_ViewBinding(FotaD01vMCFActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public FotaD01vMCFActivity_ViewBinding(final FotaD01vMCFActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, naming the field in the quoted
        // text; there is no optional view in this binding.
        target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
        target.layout_fota_list = Utils.findRequiredViewAsType(source, R.id.layout_fota_list, "field 'layout_fota_list'", RecyclerView.class);
        // Clickable views follow three steps: find, cast to the field's type (castView fails on a
        // different type), store for unbind, then attach the listener.
        view = Utils.findRequiredView(source, R.id.tv_left_back, "field 'tv_left_back' and method 'onViewClicked'");
        target.tv_left_back = Utils.castView(view, R.id.tv_left_back, "field 'tv_left_back'", TextView.class);
        view7f0a045f = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All five listeners call the same onViewClicked with the clicked view, so the
                // activity must tell them apart by that view's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_next_start, "field 'tv_right_next_start' and method 'onViewClicked'");
        target.tv_right_next_start = Utils.castView(view, R.id.tv_right_next_start, "field 'tv_right_next_start'", TextView.class);
        view7f0a0476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler need only lookup and cast, so no extra field is kept for
        // them.
        target.tv_fota_hint = Utils.findRequiredViewAsType(source, R.id.tv_fota_hint, "field 'tv_fota_hint'", TextView.class);
        target.tv_fota_status_hint = Utils.findRequiredViewAsType(source, R.id.tv_fota_status_hint, "field 'tv_fota_status_hint'", TextView.class);
        target.layout_fota = Utils.findRequiredView(source, R.id.layout_fota, "field 'layout_fota'");
        target.tv_fota_title = Utils.findRequiredViewAsType(source, R.id.tv_fota_title, "field 'tv_fota_title'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
        target.ll_list_item = Utils.findRequiredViewAsType(source, R.id.ll_list_item, "field 'll_list_item'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_list_item_1, "field 'iv_list_item_1' and method 'onViewClicked'");
        target.iv_list_item_1 = Utils.castView(view, R.id.iv_list_item_1, "field 'iv_list_item_1'", ImageView.class);
        view7f0a01f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_list_item_2, "field 'iv_list_item_2' and method 'onViewClicked'");
        target.iv_list_item_2 = Utils.castView(view, R.id.iv_list_item_2, "field 'iv_list_item_2'", ImageView.class);
        view7f0a01f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_list_item_3, "field 'iv_list_item_3' and method 'onViewClicked'");
        target.iv_list_item_3 = Utils.castView(view, R.id.iv_list_item_3, "field 'iv_list_item_3'", ImageView.class);
        view7f0a01f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FotaD01vMCFActivity target = this.target;
        // A second unbind lands here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so the guard above trips on any later call.
        this.target = null;

        target.layout_title = null;
        target.layout_fota_list = null;
        target.tv_left_back = null;
        target.tv_right_next_start = null;
        target.tv_fota_hint = null;
        target.tv_fota_status_hint = null;
        target.layout_fota = null;
        target.tv_fota_title = null;
        target.progressBar = null;
        target.tv_progress = null;
        target.ll_list_item = null;
        target.iv_list_item_1 = null;
        target.iv_list_item_2 = null;
        target.iv_list_item_3 = null;

        // Removing the listeners matters because each anonymous listener captures target; leaving
        // them attached would keep the activity reachable from its views.
        view7f0a045f.setOnClickListener(null);
        view7f0a045f = null;
        view7f0a0476.setOnClickListener(null);
        view7f0a0476 = null;
        view7f0a01f6.setOnClickListener(null);
        view7f0a01f6 = null;
        view7f0a01f7.setOnClickListener(null);
        view7f0a01f7 = null;
        view7f0a01f8.setOnClickListener(null);
        view7f0a01f8 = null;
    }
}
