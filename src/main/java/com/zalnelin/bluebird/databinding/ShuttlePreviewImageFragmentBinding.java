/*
 * Declares the preview image layout's five view fields and one view model variable. A subclass
 * supplies the setter, and the getter returns whatever was last stored, which is null before any
 * set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlepreviewimage.ShuttlePreviewImageViewModel;

public abstract class ShuttlePreviewImageFragmentBinding extends ViewDataBinding {

    public final RecyclerView recyclerViewThumbnails;

    public final ImageView toolbarNavIcon;

    public final TextView toolbarTitle;

    public final TextView tvCounterImage;

    public final ViewPager2 viewPager;

    /**
     * Stays null until the subclass setter assigns it.
     */
    public ShuttlePreviewImageViewModel mViewModelBinding;

    /**
     * Takes the five views in alphabetical field order and stores each in the field of the same
     * name.
     */
    public ShuttlePreviewImageFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerViewThumbnails, ImageView toolbarNavIcon,
        TextView toolbarTitle, TextView tvCounterImage, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewThumbnails = recyclerViewThumbnails;
        this.toolbarNavIcon = toolbarNavIcon;
        this.toolbarTitle = toolbarTitle;
        this.tvCounterImage = tvCounterImage;
        this.viewPager = viewPager;
    }

    /**
     * Implementations decide whether setting also schedules a rebind.
     */
    public abstract void setViewModelBinding(ShuttlePreviewImageViewModel newViewModel);

    @Nullable
    public ShuttlePreviewImageViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
