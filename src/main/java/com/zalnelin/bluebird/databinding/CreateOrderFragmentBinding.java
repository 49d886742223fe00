/*
 * Abstract binding for the order creation screen. It holds the banner image, the animation view,
 * the map and bottom sheet containers, two status texts and a cancel button, plus a
 * CreateOrderViewModel variable. The subclass supplies the views through the constructor and
 * implements setViewModel, while getViewModel returns whatever was last stored in mViewModel.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.createorder.CreateOrderViewModel;

public abstract class CreateOrderFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView banner;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomSheetContainer;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.TextView checkingPaymentProcessText;
    @NonNull
    public final android.widget.TextView checkingPaymentTitleText;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottie;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mapContainer;
    /**
     * Holds the last view model passed to setViewModel. It is null until one is set, which is why
     * getViewModel is marked Nullable.
     */
    public CreateOrderViewModel mViewModel;

    public CreateOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView banner
        , androidx.constraintlayout.widget.ConstraintLayout bottomSheetContainer
        , android.widget.Button btnCancel
        , android.widget.TextView checkingPaymentProcessText
        , android.widget.TextView checkingPaymentTitleText
        , com.airbnb.lottie.LottieAnimationView lottie
        , androidx.constraintlayout.widget.ConstraintLayout mapContainer
    ) {
        // _localFieldCount is passed through to the library, and the concrete class gives 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.bottomSheetContainer = bottomSheetContainer;
        this.btnCancel = btnCancel;
        this.checkingPaymentProcessText = checkingPaymentProcessText;
        this.checkingPaymentTitleText = checkingPaymentTitleText;
        this.lottie = lottie;
        this.mapContainer = mapContainer;
    }

    /**
     * Implemented by the subclass, which also reaches it through setVariable with the viewModel
     * id.
     */
    public abstract void setViewModel(@Nullable CreateOrderViewModel viewModel);

    @Nullable
    public CreateOrderViewModel getViewModel() {
        return mViewModel;
    }
}
