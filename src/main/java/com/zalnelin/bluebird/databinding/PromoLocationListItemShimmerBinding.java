/*
 * Holds the views of one shimmer placeholder row: a root container, an inner container, an image
 * and three text views. It declares no variables, so subclasses only supply the views from a
 * mapped array.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PromoLocationListItemShimmerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout containerInfoHistory;
    @NonNull
    public final ImageView imvService;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final TextView tvServiceTime;
    @NonNull
    public final TextView tvWarning;

    /**
     * Parameters follow field order, not slot order. The subclass reorders array slots to match,
     * so a mismatch would put views into the wrong fields or fail a cast.
     */
    public PromoLocationListItemShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , ConstraintLayout containerInfoHistory
        , ImageView imvService
        , TextView tvService
        , TextView tvServiceTime
        , TextView tvWarning
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.containerInfoHistory = containerInfoHistory;
        this.imvService = imvService;
        this.tvService = tvService;
        this.tvServiceTime = tvServiceTime;
        this.tvWarning = tvWarning;
    }
}
