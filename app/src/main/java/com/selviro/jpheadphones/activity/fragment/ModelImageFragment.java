/*
 * Page fragment that shows one image as the background of imgModelImage. It can also carry a page
 * title and a tab icon for its host to read. The factories chain: the one-argument form creates
 * the argument bundle, and the longer forms add keys to that same bundle, so the getters and
 * onViewCreated find every value in one place.
 */
package com.selviro.jpheadphones.activity.fragment;

import android.os.Bundle;
import android.view.View;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

public class ModelImageFragment extends BaseFragment {

    private static final String ARG_IMAGE_ID = "ARG_IMAGE_ID";
    private static final String ARG_PAGE_TITLE = "ARG_PAGE_TITLE";
    private static final String ARG_PAGE_TAB_ICON = "ARG_PAGE_TAB_ICON";

    public static ModelImageFragment getNewInstance(final int page) {
        ModelImageFragment fragment = new ModelImageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE_ID, page);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Relies on the one-argument factory having set the bundle, so getArguments() is not null
     * here.
     */
    public static ModelImageFragment getNewInstance(final int imageId, final String pageTitle) {
        ModelImageFragment fragment = getNewInstance(imageId);
        fragment.getArguments().putString(ARG_PAGE_TITLE, pageTitle);
        return fragment;
    }

    public static ModelImageFragment getNewInstance(final int imageId, final String pageTitle, final int pageTabIcon) {
        ModelImageFragment fragment = getNewInstance(imageId, pageTitle);
        fragment.getArguments().putInt(ARG_PAGE_TAB_ICON, pageTabIcon);
        return fragment;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An image is applied only when the key is present; a fragment built without arguments
        // keeps the layout's own background.
        if (getArguments() != null && getArguments().containsKey(ARG_IMAGE_ID)) {
            mView.findViewById(R.id.imgModelImage).setBackgroundResource(getArguments().getInt(ARG_IMAGE_ID));
        }
    }

    @Override
    protected void init() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_model_image;
    }

    /**
     * Returns an empty string when there are no arguments or no title was stored.
     */
    public String getPageTitle() {
        if (getArguments() != null) {
            return getArguments().getString(ARG_PAGE_TITLE, "");
        } else {
            return "";
        }
    }

    /**
     * Falls back to img_ahome_region_select, for example for a page made with
     * getNewInstance(imageId) alone.
     */
    public int getPageTabIcon() {
        if (getArguments() != null) {
            return getArguments().getInt(ARG_PAGE_TAB_ICON, R.drawable.img_ahome_region_select);
        } else {
            return R.drawable.img_ahome_region_select;
        }
    }

}
