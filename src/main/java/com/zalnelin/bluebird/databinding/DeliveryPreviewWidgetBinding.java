/*
 * Holds typed references to the twelve views of the delivery_preview_widget layout, including
 * custom fee and order-track widgets and two shimmer placeholders, and offers static inflate entry
 * points for that layout. The three-argument inflate fills in the library's default binding
 * component and defers to the four-argument one. That one asks inflateInternal to inflate the
 * layout resource and return its binding. A subclass finds the views and passes them to the
 * constructor, which keeps them in public final fields that callers read directly.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.DeliveryHandlingFeeWidget;
import com.zalnelin.bluebird.ui.widgets.DeliveryPlatformFeeWidget;
import com.zalnelin.bluebird.ui.widgets.ordertrack.DeliveryOrderTrackWidget;

public abstract class DeliveryPreviewWidgetBinding extends ViewDataBinding {

    public final DeliveryHandlingFeeWidget deliveryHandlingFee;

    public final DeliveryOrderTrackWidget deliveryOrderTrack;

    public final DeliveryPlatformFeeWidget deliveryPlatformFee;

    public final ImageView imageInfo;

    public final ConstraintLayout llDeliveryHomeContentDescriptionTitle;

    public final ConstraintLayout lyPackageType;

    public final ImageView packageTypeIcon;

    /**
     * The root of the layout. The concrete subclass fills it from slot 0 of its bindings array, so
     * it is never one of the id-mapped children.
     */
    public final ScrollView scrollContentView;

    public final ShimmerFrameLayout shimmerContainerDelivery;

    public final ShimmerFrameLayout shimmerContainerPlatformFee;

    public final TextView tvHomeContentFragment;

    public final TextView tvPackageType;

    /**
     * Parameters arrive in alphabetical field order, not layout order. The subclass must match
     * this order when casting its bindings array, because swapping two arguments of the same type,
     * such as the two shimmer containers, would still compile but bind the wrong view.
     */
    public DeliveryPreviewWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, DeliveryHandlingFeeWidget deliveryHandlingFee, DeliveryOrderTrackWidget deliveryOrderTrack, DeliveryPlatformFeeWidget deliveryPlatformFee, ImageView imageInfo, ConstraintLayout llDeliveryHomeContentDescriptionTitle, ConstraintLayout lyPackageType, ImageView packageTypeIcon, ScrollView scrollContentView, ShimmerFrameLayout shimmerContainerDelivery, ShimmerFrameLayout shimmerContainerPlatformFee, TextView tvHomeContentFragment, TextView tvPackageType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deliveryHandlingFee = deliveryHandlingFee;
        this.deliveryOrderTrack = deliveryOrderTrack;
        this.deliveryPlatformFee = deliveryPlatformFee;
        this.imageInfo = imageInfo;
        this.llDeliveryHomeContentDescriptionTitle = llDeliveryHomeContentDescriptionTitle;
        this.lyPackageType = lyPackageType;
        this.packageTypeIcon = packageTypeIcon;
        this.scrollContentView = scrollContentView;
        this.shimmerContainerDelivery = shimmerContainerDelivery;
        this.shimmerContainerPlatformFee = shimmerContainerPlatformFee;
        this.tvHomeContentFragment = tvHomeContentFragment;
        this.tvPackageType = tvPackageType;
    }

    @NonNull
    public static DeliveryPreviewWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is passed on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeliveryPreviewWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attachToRoot are passed to inflateInternal unchanged, so whether the new
        // view joins root is decided there.
        return ViewDataBinding.<DeliveryPreviewWidgetBinding>inflateInternal(inflater, R.layout.delivery_preview_widget, root, attachToRoot, component);
    }
}
