/*
 * Declares the charging screen's three view references, an image, a Lottie animation view and a
 * description text, together with its view model slot. The constructor stores each view passed in
 * by the subclass into a final field of the same name. The view model is written through the
 * abstract setViewModel and read by getViewModel, which returns null until a model has been set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChargingCCFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imgCharging;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottie;

    @NonNull
    public final android.widget.TextView tvDesc;

    /**
     * Filled only by the subclass's setViewModel. Nothing in this class writes it.
     */
    @Bindable
    public com.zalnelin.bluebird.ui.pages.chargingcc.ChargingCCViewModel mViewModel;

    public ChargingCCFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgCharging
        , com.airbnb.lottie.LottieAnimationView lottie
        , android.widget.TextView tvDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCharging = imgCharging;
        this.lottie = lottie;
        this.tvDesc = tvDesc;
    }

    public abstract void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.chargingcc.ChargingCCViewModel ViewModel);

    @Nullable
    public com.zalnelin.bluebird.ui.pages.chargingcc.ChargingCCViewModel getViewModel() {
        return mViewModel;
    }
}
