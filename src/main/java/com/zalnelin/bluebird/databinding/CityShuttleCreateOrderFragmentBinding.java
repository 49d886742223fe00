/*
 * Declares the typed binding for the create-order screen: seven final view references, a
 * view-model field, and static inflate entry points. Callers get an instance from inflate, which
 * hands the layout resource to the library's inflateInternal. That call yields the concrete
 * subclass, which fills the views through this constructor and supplies setViewModelBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecreateorder.CityShuttleCreateOrderViewModel;

public abstract class CityShuttleCreateOrderFragmentBinding extends ViewDataBinding {

    public final ImageView banner;

    public final ConstraintLayout bottomSheetContainer;

    public final Button btnCancel;

    public final TextView checkingPaymentProcessText;

    public final TextView checkingPaymentTitleText;

    public final LottieAnimationView lottie;

    public final ConstraintLayout mapContainer;

    /**
     * Stays null until setViewModelBinding is called on the concrete subclass.
     */
    public CityShuttleCreateOrderViewModel mViewModelBinding;

    public CityShuttleCreateOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView banner, ConstraintLayout bottomSheetContainer, Button btnCancel,
        TextView checkingPaymentProcessText, TextView checkingPaymentTitleText,
        LottieAnimationView lottie, ConstraintLayout mapContainer) {
        // The superclass records the component, root and observed-field count before the view
        // fields are assigned.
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
     * Implemented by the subclass, which stores the value without triggering a rebind.
     */
    public abstract void setViewModelBinding(CityShuttleCreateOrderViewModel viewModelBinding);

    public static CityShuttleCreateOrderFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overload below receives the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CityShuttleCreateOrderFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The returned binding's root is attached to root only when attachToRoot is true; with a
        // null root the layout is inflated without parent layout parameters.
        return ViewDataBinding.<CityShuttleCreateOrderFragmentBinding>inflateInternal(inflater, R.layout.city_shuttle_create_order_fragment, root, attachToRoot, component);
    }

    @Nullable
    public CityShuttleCreateOrderViewModel getViewModelBinding() {
        // May return null before a view model is set, hence the Nullable mark.
        return mViewModelBinding;
    }
}
