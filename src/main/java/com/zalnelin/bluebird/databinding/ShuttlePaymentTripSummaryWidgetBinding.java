/*
 * Declares the typed view fields of the shuttle payment trip summary layout and the static inflate
 * entry points that build a binding for it. Constructors receive views that a generated subclass
 * has already found. Callers normally go through inflate, which picks the layout resource and
 * returns the concrete binding cast to this type.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.schoolbus.DashLineRoundedView;

public abstract class ShuttlePaymentTripSummaryWidgetBinding extends ViewDataBinding {

    /**
     * Typed only as a plain View.
     */
    public final View dividerFirst;

    /**
     * DashLineRoundedView from the school bus widgets package.
     */
    public final DashLineRoundedView dividerSecond;

    public final ImageView icCalendar;

    public final ImageView icTicket;

    public final ImageView ivDropOff;

    public final ImageView ivPickUp;

    /**
     * Typed as MaterialCardView, not ImageView.
     */
    public final MaterialCardView ivTicket;

    public final LinearLayout lyPath;

    public final TextView tvDate;

    public final TextView tvDateTime;

    public final TextView tvDateTimeDescription;

    public final TextView tvDropOff;

    public final TextView tvPickup;

    public final TextView tvTicketContact;

    public final TextView tvTicketDescription;

    public final TextView tvTime;

    /**
     * Each view argument is assigned to the field of the same name; _localFieldCount goes to
     * ViewDataBinding to size its observed-field tracking.
     */
    public ShuttlePaymentTripSummaryWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View dividerFirst, DashLineRoundedView dividerSecond, ImageView icCalendar,
        ImageView icTicket, ImageView ivDropOff, ImageView ivPickUp, MaterialCardView ivTicket,
        LinearLayout lyPath, TextView tvDate, TextView tvDateTime, TextView tvDateTimeDescription,
        TextView tvDropOff, TextView tvPickup, TextView tvTicketContact,
        TextView tvTicketDescription, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.icCalendar = icCalendar;
        this.icTicket = icTicket;
        this.ivDropOff = ivDropOff;
        this.ivPickUp = ivPickUp;
        this.ivTicket = ivTicket;
        this.lyPath = lyPath;
        this.tvDate = tvDate;
        this.tvDateTime = tvDateTime;
        this.tvDateTimeDescription = tvDateTimeDescription;
        this.tvDropOff = tvDropOff;
        this.tvPickup = tvPickup;
        this.tvTicketContact = tvTicketContact;
        this.tvTicketDescription = tvTicketDescription;
        this.tvTime = tvTime;
    }

    /**
     * Uses the library-wide default component, so any binding adapters come from whatever
     * DataBindingUtil has set globally.
     */
    public static ShuttlePaymentTripSummaryWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overload below receives the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates shuttle_payment_trip_summary_widget, attaching it to root only when
     * attachToRoot is true as LayoutInflater does, and returns the binding built for that layout;
     * the cast narrows the generic result.
     */
    public static ShuttlePaymentTripSummaryWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ShuttlePaymentTripSummaryWidgetBinding)ViewDataBinding.<ShuttlePaymentTripSummaryWidgetBinding>inflateInternal(inflater, R.layout.shuttle_payment_trip_summary_widget, root, attachToRoot, component);
    }
}
