/*
 * Holds typed references to the views of the delivery_platform_fee_widget layout and inflates that
 * layout into a binding. A caller uses one of the two static inflate methods. The three-argument
 * form supplies the default binding component and delegates to the four-argument form, which hands
 * the layout resource to inflateInternal in the data binding library. The concrete subclass
 * resolves each view and passes it into the constructor, which stores them in final fields, so the
 * references stay fixed for the life of the binding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class DeliveryPlatformFeeWidgetBinding extends ViewDataBinding {

    public final ConstraintLayout clDeliveryHandlingFee;

    public final ConstraintLayout container;

    public final ImageView ivPlatformFee;

    public final TextView tvPlatformFee;

    public final TextView tvPlatformFeeDescription;

    public final TextView tvPlatformFeeStrikethrough;

    public final TextView tvPlatformFeeValue;

    /**
     * Stores each view handed in by the subclass. The base constructor receives the component, the
     * root and the count of observed local fields before any field is assigned.
     */
    public DeliveryPlatformFeeWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clDeliveryHandlingFee, ConstraintLayout container, ImageView ivPlatformFee, TextView tvPlatformFee, TextView tvPlatformFeeDescription, TextView tvPlatformFeeStrikethrough, TextView tvPlatformFeeValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDeliveryHandlingFee = clDeliveryHandlingFee;
        this.container = container;
        this.ivPlatformFee = ivPlatformFee;
        this.tvPlatformFee = tvPlatformFee;
        this.tvPlatformFeeDescription = tvPlatformFeeDescription;
        this.tvPlatformFeeStrikethrough = tvPlatformFeeStrikethrough;
        this.tvPlatformFeeValue = tvPlatformFeeValue;
    }

    @NonNull
    public static DeliveryPlatformFeeWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overload below receives the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeliveryPlatformFeeWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DeliveryPlatformFeeWidgetBinding>inflateInternal(inflater, R.layout.delivery_platform_fee_widget, root, attachToRoot, component);
    }
}
