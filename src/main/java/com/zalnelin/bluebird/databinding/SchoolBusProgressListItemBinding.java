/*
 * Abstract binding for one row of the school bus progress list. It holds the row's status icon and
 * text, arrival time, dots image, place container, name, address and divider. Its inflate methods
 * build it from R.layout.school_bus_progress_list_item, either with the default binding component
 * or with one the caller supplies.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class SchoolBusProgressListItemBinding extends ViewDataBinding {

    public final ImageView ivDots;
    public final ImageView ivStatus;
    public final TextView tvArrivalTime;
    public final TextView tvInfoStatus;
    public final TextView tvPlaceAddress;
    public final TextView tvPlaceName;
    public final View divider;
    public final ConstraintLayout clPlace;

    /**
     * The parameter order differs from the field declarations, so a subclass must pass the views
     * in exactly this order.
     */
    public SchoolBusProgressListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clPlace, View divider, ImageView ivDots, ImageView ivStatus, TextView tvArrivalTime, TextView tvInfoStatus, TextView tvPlaceAddress, TextView tvPlaceName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPlace = clPlace;
        this.divider = divider;
        this.ivDots = ivDots;
        this.ivStatus = ivStatus;
        this.tvArrivalTime = tvArrivalTime;
        this.tvInfoStatus = tvInfoStatus;
        this.tvPlaceAddress = tvPlaceAddress;
        this.tvPlaceName = tvPlaceName;
    }

    public static SchoolBusProgressListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SchoolBusProgressListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The result is cast to this type. The bindingComponent is passed through unchanged; the
        // three-argument overload supplies the default one.
        return (SchoolBusProgressListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.school_bus_progress_list_item, root, attachToRoot, bindingComponent);
    }
}
