/*
 * Exposes the city-shuttle operation-area modal's views as final fields fixed by the constructor:
 * a bottom button, an image ViewPager2 with its DotsIndicator, and description and title texts. It
 * also carries a view-model slot that subclasses fill through setViewModelBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnelin.bluebird.ui.pages.cityshuttle.modaloperationarea.ModalCityShuttleOperationAreaViewModel;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ModalCityShuttleOperationAreaFragmentBinding extends ViewDataBinding {

    public ModalCityShuttleOperationAreaViewModel mViewModelBinding;
    @NonNull
    public final Button bottomButton;
    @NonNull
    public final ViewPager2 pagerImg;
    @NonNull
    public final DotsIndicator pagerIndicatorImg;
    @NonNull
    public final TextView textDescription;
    @NonNull
    public final TextView textTitle;
    /**
     * Parameters arrive in the field order shown here, not layout order, so a subclass must cast
     * each binding slot into the matching position.
     */
    public ModalCityShuttleOperationAreaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button bottomButton
        , ViewPager2 pagerImg
        , DotsIndicator pagerIndicatorImg
        , TextView textDescription
        , TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButton = bottomButton;
        this.pagerImg = pagerImg;
        this.pagerIndicatorImg = pagerIndicatorImg;
        this.textDescription = textDescription;
        this.textTitle = textTitle;
    }
    public abstract void setViewModelBinding(@Nullable ModalCityShuttleOperationAreaViewModel viewModelBinding);

    @Nullable
    public ModalCityShuttleOperationAreaViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
