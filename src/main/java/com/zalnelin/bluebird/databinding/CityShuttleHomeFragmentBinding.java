/*
 * Declares typed, final references to the views of the city shuttle home layout, plus a view model
 * slot whose setter a subclass must supply. The views are fixed once the constructor runs, while
 * the model can be swapped at any time through the setter and read back with getViewModelBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CityShuttleHomeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final com.zhpan.indicator.IndicatorView bannerIndicator;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView cityShuttleHomeForm;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContainer;
    @NonNull
    public final android.widget.ProgressBar loading;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final android.widget.RelativeLayout rlContainer;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @Bindable
    public com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome.CityShuttleHomeViewModel mViewModelBinding;

    public CityShuttleHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , com.zhpan.indicator.IndicatorView bannerIndicator
        , androidx.fragment.app.FragmentContainerView cityShuttleHomeForm
        , androidx.constraintlayout.widget.ConstraintLayout clContainer
        , android.widget.ProgressBar loading
        , androidx.core.widget.NestedScrollView nestedScrollView
        , android.widget.RelativeLayout rlContainer
        , android.widget.TextView tvDesc
        , android.widget.TextView tvTitle
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        // The superclass is set up with the component, the root and the number of observable
        // fields before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bannerIndicator = bannerIndicator;
        this.cityShuttleHomeForm = cityShuttleHomeForm;
        this.clContainer = clContainer;
        this.loading = loading;
        this.nestedScrollView = nestedScrollView;
        this.rlContainer = rlContainer;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    /**
     * Implementations decide whether storing a model also marks the binding dirty or schedules a
     * rebind.
     */
    public abstract void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome.CityShuttleHomeViewModel viewModelBinding);

    @Nullable
    public com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome.CityShuttleHomeViewModel getViewModelBinding() {
        // Returns the last stored model, or null if none has been set.
        return mViewModelBinding;
    }
}
