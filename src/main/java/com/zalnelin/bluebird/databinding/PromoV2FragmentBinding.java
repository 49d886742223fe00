/*
 * Declares typed view references for the promo fragment layout together with a bindable view-model
 * variable. Subclasses supply setViewModelBinding, and getViewModelBinding reads the field that
 * setter writes, so it returns null until a model has been set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnelin.bluebird.ui.pages.promov2.PromoV2ViewModel;

public abstract class PromoV2FragmentBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayoutPromo;
    @NonNull
    public final Toolbar toolbarPromo;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vToolbarSeparator;
    @NonNull
    public final ViewPager2 vpPromo;
    @Bindable
    public PromoV2ViewModel mViewModelBinding;

    public PromoV2FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TabLayout tabLayoutPromo, Toolbar toolbarPromo, TextView tvTitle,
            View vToolbarSeparator, ViewPager2 vpPromo) {
        // _localFieldCount is the number of observed fields; the concrete subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayoutPromo = tabLayoutPromo;
        this.toolbarPromo = toolbarPromo;
        this.tvTitle = tvTitle;
        this.vToolbarSeparator = vToolbarSeparator;
        this.vpPromo = vpPromo;
    }

    /**
     * The concrete binding implements this, and its setVariable routes the viewModelBinding id
     * here.
     */
    public abstract void setViewModelBinding(@Nullable PromoV2ViewModel viewModelBinding);

    @Nullable
    public PromoV2ViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
