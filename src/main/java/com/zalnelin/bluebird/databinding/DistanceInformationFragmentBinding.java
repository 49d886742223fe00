/*
 * Declares the view references and the view-model slot shared by the distance information screen's
 * binding classes. A subclass passes the fourteen views, already cast, up through the constructor,
 * which stores each in a final field so they can be read directly once construction ends. The view
 * model is set only through the abstract setter, whose implementation decides what storing it
 * triggers. It is read back through getViewModelBinding, which returns null until a model is
 * stored.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.widgets.ordertrack.OrderTrackWidget;

abstract public class DistanceInformationFragmentBinding extends ViewDataBinding {

    public final  Button btnContinue;
    public final  Button btnReview;
    public final  Button btnUnderstand;
    public final  ConstraintLayout containerBannerDistance;
    public final  ConstraintLayout containerBannerDistanceWarning;
    public final  ConstraintLayout containerButton;
    public final  ConstraintLayout containerParentBanner;
    public final  ImageView icBanner;
    public final  ImageView icBannerWarning;
    public final  OrderTrackWidget orderTrackWidget;
    public final  TextView tvDescBanner;
    public final  TextView tvTitle;
    public final  TextView tvTitleBanner;
    public final  TextView tvTitleBannerWarning;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged, and the shown subclass passes 0.
     * Parameters are in alphabetical field order, not the layout's slot order, so a caller must
     * match each argument by type and position; swapping two of the same type compiles but binds
     * the wrong view.
     */
    public DistanceInformationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnContinue, Button btnReview, Button btnUnderstand, ConstraintLayout containerBannerDistance, ConstraintLayout containerBannerDistanceWarning, ConstraintLayout containerButton, ConstraintLayout containerParentBanner, ImageView icBanner, ImageView icBannerWarning, OrderTrackWidget orderTrackWidget, TextView tvDescBanner, TextView tvTitle, TextView tvTitleBanner, TextView tvTitleBannerWarning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.btnReview = btnReview;
        this.btnUnderstand = btnUnderstand;
        this.containerBannerDistance = containerBannerDistance;
        this.containerBannerDistanceWarning = containerBannerDistanceWarning;
        this.containerButton = containerButton;
        this.containerParentBanner = containerParentBanner;
        this.icBanner = icBanner;
        this.icBannerWarning = icBannerWarning;
        this.orderTrackWidget = orderTrackWidget;
        this.tvDescBanner = tvDescBanner;
        this.tvTitle = tvTitle;
        this.tvTitleBanner = tvTitleBanner;
        this.tvTitleBannerWarning = tvTitleBannerWarning;
    }

    /**
     * The shown implementation writes the argument straight into mViewModelBinding and accepts
     * null, which clears the stored model.
     */
    public abstract void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.distanceinformation.DistanceInformationViewModel viewModelBinding);

    /**
     * Public and mutable, so it can also be written without going through the setter; its initial
     * value is null.
     */
    @Nullable
    public com.zalnelin.bluebird.ui.pages.distanceinformation.DistanceInformationViewModel mViewModelBinding;

    @Nullable
    public com.zalnelin.bluebird.ui.pages.distanceinformation.DistanceInformationViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
