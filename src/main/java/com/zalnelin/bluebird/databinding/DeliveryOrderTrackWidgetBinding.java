/*
 * Holds typed references to the 23 views of the delivery order track widget layout:
 * ConstraintLayouts, ImageViews, TextViews, a LinearLayout and plain Views. The two static inflate
 * methods create that hierarchy from R.layout.delivery_order_track_widget and return its binding.
 * Beyond the constructor's assignments there is no state: no variable field and no setter are
 * declared.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class DeliveryOrderTrackWidgetBinding extends ViewDataBinding {

    public final ConstraintLayout containerRecipient;

    public final ConstraintLayout containerSender;

    /**
     * dropOffClickableArea and pickupClickableArea are typed ConstraintLayout, so they can be used
     * as containers as well as touch targets.
     */
    public final ConstraintLayout dropOffClickableArea;

    public final ImageView icChevronRecipient;

    public final ImageView icChevronSender;

    public final ImageView ivDots;

    public final ImageView ivDropOff;

    public final ImageView ivPickup;

    public final ConstraintLayout pickupClickableArea;

    public final TextView statusDestination;

    public final TextView statusPickup;

    public final TextView textButtonDetailRecipient;

    public final TextView textButtonDetailSender;

    public final TextView textContactRecipient;

    public final TextView textContactSender;

    public final TextView textNotesPickup;

    /**
     * Typed LinearLayout, separate from the textNotesPickup TextView that it is bound next to.
     */
    public final LinearLayout textNotesPickupContainer;

    public final TextView tvDropOff;

    public final TextView tvPickup;

    /**
     * The four divider fields are typed only as View, so no subtype methods are available without
     * a cast.
     */
    public final View viewDividerRecipient1;

    public final View viewDividerRecipient2;

    public final View viewDividerSender1;

    public final View viewDividerSender2;

    /**
     * Assigns the 23 references in parameter order with no null checks. A subclass must pass views
     * in exactly this order, because many parameters share a type and a swap would still compile.
     */
    public DeliveryOrderTrackWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerRecipient, ConstraintLayout containerSender, ConstraintLayout dropOffClickableArea, ImageView icChevronRecipient, ImageView icChevronSender, ImageView ivDots, ImageView ivDropOff, ImageView ivPickup, ConstraintLayout pickupClickableArea, TextView statusDestination, TextView statusPickup, TextView textButtonDetailRecipient, TextView textButtonDetailSender, TextView textContactRecipient, TextView textContactSender, TextView textNotesPickup, LinearLayout textNotesPickupContainer, TextView tvDropOff, TextView tvPickup, View viewDividerRecipient1, View viewDividerRecipient2, View viewDividerSender1, View viewDividerSender2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerRecipient = containerRecipient;
        this.containerSender = containerSender;
        this.dropOffClickableArea = dropOffClickableArea;
        this.icChevronRecipient = icChevronRecipient;
        this.icChevronSender = icChevronSender;
        this.ivDots = ivDots;
        this.ivDropOff = ivDropOff;
        this.ivPickup = ivPickup;
        this.pickupClickableArea = pickupClickableArea;
        this.statusDestination = statusDestination;
        this.statusPickup = statusPickup;
        this.textButtonDetailRecipient = textButtonDetailRecipient;
        this.textButtonDetailSender = textButtonDetailSender;
        this.textContactRecipient = textContactRecipient;
        this.textContactSender = textContactSender;
        this.textNotesPickup = textNotesPickup;
        this.textNotesPickupContainer = textNotesPickupContainer;
        this.tvDropOff = tvDropOff;
        this.tvPickup = tvPickup;
        this.viewDividerRecipient1 = viewDividerRecipient1;
        this.viewDividerRecipient2 = viewDividerRecipient2;
        this.viewDividerSender1 = viewDividerSender1;
        this.viewDividerSender2 = viewDividerSender2;
    }

    /**
     * This delegates to the four-argument overload with the default component.
     */
    public static DeliveryOrderTrackWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the layout resource and returns the binding created for it. The
     * cast holds only if that layout's binding is this type. When attachToRoot is true, the new
     * view is added to root.
     */
    public static DeliveryOrderTrackWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DeliveryOrderTrackWidgetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.delivery_order_track_widget, root, attachToRoot, component);
    }
}
