/*
 * Holds typed references to the views of the history order shimmer layout; the constructor stores
 * the views that a subclass hands it after the ViewDataBinding super call. It offers no static
 * inflate method, so instances are made through the subclass constructor.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HistoryOrderShimmerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout containerInfoHistory;
    @NonNull
    public final ImageView imvService;
    @NonNull
    public final TextView tvFare;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final TextView tvServiceTime;
    @NonNull
    public final TextView tvWarning;

    /**
     * Four TextView parameters sit side by side in alphabetical order (tvFare, tvService,
     * tvServiceTime, tvWarning), so the subclass must pass its slots in exactly that order.
     */
    public HistoryOrderShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         androidx.constraintlayout.widget.ConstraintLayout container,
                                         androidx.constraintlayout.widget.ConstraintLayout containerInfoHistory,
                                         ImageView imvService, TextView tvFare, TextView tvService,
                                         TextView tvServiceTime, TextView tvWarning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.containerInfoHistory = containerInfoHistory;
        this.imvService = imvService;
        this.tvFare = tvFare;
        this.tvService = tvService;
        this.tvServiceTime = tvServiceTime;
        this.tvWarning = tvWarning;
    }

}
