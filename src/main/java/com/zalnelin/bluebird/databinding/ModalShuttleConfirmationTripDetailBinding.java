/*
 * Holds typed references to the seven views of the trip-detail modal and builds instances by
 * inflating that layout. No variable or view model is declared, so any content has to be put on
 * the views directly. The three-argument inflate forwards to the four-argument one with
 * DataBindingUtil's default component. That overload calls inflateInternal for the fixed layout
 * and casts the result to this type.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.R;

public abstract class ModalShuttleConfirmationTripDetailBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned once in the constructor, so it keeps pointing at the
     * view of the inflated layout.
     */
    public final AppCompatImageView backgroundDots;
    public final ConstraintLayout containerFacility;
    public final HorizontalScrollView containerFacilityPreview;
    public final ConstraintLayout containerShuttleFacility;
    public final LinearLayout gridPreview;
    public final RecyclerView recyclerView;
    public final TextView tvFacilityLabel;

    public ModalShuttleConfirmationTripDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView backgroundDots,
        ConstraintLayout containerFacility, HorizontalScrollView containerFacilityPreview,
        ConstraintLayout containerShuttleFacility, LinearLayout gridPreview, RecyclerView recyclerView,
        TextView tvFacilityLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundDots = backgroundDots;
        this.containerFacility = containerFacility;
        this.containerFacilityPreview = containerFacilityPreview;
        this.containerShuttleFacility = containerShuttleFacility;
        this.gridPreview = gridPreview;
        this.recyclerView = recyclerView;
        this.tvFacilityLabel = tvFacilityLabel;
    }

    /**
     * The component passed on is null unless a default was set through
     * DataBindingUtil.setDefaultComponent.
     */
    public static ModalShuttleConfirmationTripDetailBinding inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ModalShuttleConfirmationTripDetailBinding inflate(
            final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot, final Object component) {
        // root and attachToRoot behave as in LayoutInflater: with attachToRoot false, root only
        // supplies layout parameters.
        return (ModalShuttleConfirmationTripDetailBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.modal_shuttle_confirmation_trip_detail, root, attachToRoot, component);
    }
}
