/*
 * Abstract binding for the item_multiple_fleet layout that exposes nine views as final fields.
 * These are an icon, a service text, a CapacityWidget, a promo group with its icon and text, and a
 * price group with its icon and text. The constructor stores the views in the order given by its
 * parameters, which the subclass must follow. Both factories inflate R.layout.item_multiple_fleet
 * through ViewDataBinding.inflateInternal, and the three-argument form fills in DataBindingUtil's
 * default component.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public abstract class ItemMultipleFleetBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.CapacityWidget capacityWidget;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.ImageView iconDynamicPrice;
    @NonNull
    public final android.widget.ImageView iconPromo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout priceInfo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout promoInfo;
    @NonNull
    public final android.widget.TextView service;
    @NonNull
    public final android.widget.TextView textPrice;
    @NonNull
    public final android.widget.TextView textPromo;

    /**
     * The parameters run in alphabetical name order, not layout order, so a subclass must pass
     * each view into the matching position; the casts it performs fail if a view's type does not
     * match.
     */
    public ItemMultipleFleetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.zalnelin.bluebird.ui.widgets.CapacityWidget capacityWidget
            , android.widget.ImageView icon
            , android.widget.ImageView iconDynamicPrice
            , android.widget.ImageView iconPromo
            , androidx.constraintlayout.widget.ConstraintLayout priceInfo
            , androidx.constraintlayout.widget.ConstraintLayout promoInfo
            , android.widget.TextView service
            , android.widget.TextView textPrice
            , android.widget.TextView textPromo) {
        // The field count goes to ViewDataBinding, and each view is then kept without any checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.capacityWidget = capacityWidget;
        this.icon = icon;
        this.iconDynamicPrice = iconDynamicPrice;
        this.iconPromo = iconPromo;
        this.priceInfo = priceInfo;
        this.promoInfo = promoInfo;
        this.service = service;
        this.textPrice = textPrice;
        this.textPromo = textPromo;
    }

    @NonNull
    public static ItemMultipleFleetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is forwarded to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMultipleFleetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The view joins root only when attachToRoot is true and root is non-null; otherwise root
        // only supplies layout parameters.
        return (ItemMultipleFleetBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_multiple_fleet, root, attachToRoot, bindingComponent);
    }

}
