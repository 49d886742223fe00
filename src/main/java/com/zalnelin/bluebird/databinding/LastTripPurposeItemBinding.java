/*
 * Declares the binding type for the last_trip_purpose_item layout, giving typed final access to
 * its shimmer container, three ConstraintLayouts, icon, title and divider, each set once in the
 * constructor. Two static inflate overloads build it from that layout, the shorter one supplying
 * DataBindingUtil's default component.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.R;

public abstract class LastTripPurposeItemBinding extends ViewDataBinding {
    public final ConstraintLayout clContainer;
    public final ConstraintLayout contentContainer;
    public final ImageView icon;
    public final ConstraintLayout itemRow;
    public final ShimmerFrameLayout shimmerContainer;
    public final View thinDivider;
    public final TextView title;

    /**
     * Views arrive already located; _localFieldCount goes to the superclass, and the
     * implementation in this package passes 0.
     */
    public LastTripPurposeItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clContainer, ConstraintLayout contentContainer,
        ImageView icon, ConstraintLayout itemRow, ShimmerFrameLayout shimmerContainer,
        View thinDivider, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = clContainer;
        this.contentContainer = contentContainer;
        this.icon = icon;
        this.itemRow = itemRow;
        this.shimmerContainer = shimmerContainer;
        this.thinDivider = thinDivider;
        this.title = title;
    }

    public static LastTripPurposeItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is passed to inflateInternal unchanged; root and attachToRoot keep their
     * LayoutInflater meaning.
     */
    public static LastTripPurposeItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LastTripPurposeItemBinding>inflateInternal(inflater, R.layout.last_trip_purpose_item, root, attachToRoot, component);
    }
}
