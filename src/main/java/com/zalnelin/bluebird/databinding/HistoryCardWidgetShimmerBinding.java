/*
 * Holds direct references to the eight views of the history card shimmer layout, each stored once
 * by the constructor in a public final field. The class is abstract and has no inflate method of
 * its own, so instances come from a subclass that locates the views and passes them in parameter
 * order; the constructor stores them unchecked.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HistoryCardWidgetShimmerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout containerInfoHistory;
    @NonNull
    public final ImageView imvService;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final TextView tvFare;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final TextView tvServiceTime;
    @NonNull
    public final TextView tvWarning;

    /**
     * Several parameters share the TextView type, so a caller that swaps tvService and
     * tvServiceTime still compiles but fills the wrong fields.
     */
    public HistoryCardWidgetShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ConstraintLayout container, ConstraintLayout containerInfoHistory, ImageView imvService,
                                              AppCompatRatingBar ratingBar, TextView tvFare, TextView tvService, TextView tvServiceTime,
                                              TextView tvWarning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.containerInfoHistory = containerInfoHistory;
        this.imvService = imvService;
        this.ratingBar = ratingBar;
        this.tvFare = tvFare;
        this.tvService = tvService;
        this.tvServiceTime = tvServiceTime;
        this.tvWarning = tvWarning;
    }
}
