/*
 * Declares the typed view holder for the shuttle passenger-detail adapter layout. It holds seven
 * view references, among them a Material switch and its title, a seat container and passenger
 * count labels, all set once in the constructor. Static inflate methods build the binding from
 * that layout.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

/**
 * The fields are final and marked non-null, and only the constructor fills them, from whatever
 * views a subclass passes in.
 */
public abstract class ShuttleConfirmationPassengerDetailAdapterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnActionDetail;
    @NonNull
    public final android.widget.LinearLayout lySameAsBookingDetails;
    @NonNull
    public final android.widget.LinearLayout seatContainer;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial switchSameAsBookingDetails;
    @NonNull
    public final android.widget.TextView switchSameAsBookingDetailsTitle;
    @NonNull
    public final android.widget.TextView tvPassengerCount;
    @NonNull
    public final android.widget.TextView tvPassengerCountAsterix;
    public ShuttleConfirmationPassengerDetailAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnActionDetail
        , android.widget.LinearLayout lySameAsBookingDetails
        , android.widget.LinearLayout seatContainer
        , com.google.android.material.switchmaterial.SwitchMaterial switchSameAsBookingDetails
        , android.widget.TextView switchSameAsBookingDetailsTitle
        , android.widget.TextView tvPassengerCount
        , android.widget.TextView tvPassengerCountAsterix
    ) {
        // The base ViewDataBinding receives the component, the root view and the count of observed
        // local fields. The parameter order must match what a subclass passes.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnActionDetail = btnActionDetail;
        this.lySameAsBookingDetails = lySameAsBookingDetails;
        this.seatContainer = seatContainer;
        this.switchSameAsBookingDetails = switchSameAsBookingDetails;
        this.switchSameAsBookingDetailsTitle = switchSameAsBookingDetailsTitle;
        this.tvPassengerCount = tvPassengerCount;
        this.tvPassengerCountAsterix = tvPassengerCountAsterix;
    }
    /**
     * Delegates with the default binding component.
     */
    @NonNull
    public static ShuttleConfirmationPassengerDetailAdapterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was set through DataBindingUtil, which
        // may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShuttleConfirmationPassengerDetailAdapterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.shuttle_confirmation_passenger_detail_adapter into root, attaches it
        // only when attachToRoot is true, and returns the binding as this type. The component is
        // passed through to the binding.
        return ViewDataBinding.<ShuttleConfirmationPassengerDetailAdapterBinding>inflateInternal(inflater, R.layout.shuttle_confirmation_passenger_detail_adapter, root, attachToRoot, component);
    }
}
