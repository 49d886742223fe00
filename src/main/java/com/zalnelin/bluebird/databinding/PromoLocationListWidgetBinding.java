/*
 * Holds typed references to the twelve views of the promo_location_list_widget layout, and
 * inflates that layout through the androidx data binding library. The static inflate methods pass
 * the layout resource to ViewDataBinding.inflateInternal. That call builds the concrete binding
 * and runs its constructor, which passes each view in here to be kept in a final field. The layout
 * declares no variables, because the concrete binding's setVariable rejects every id, so callers
 * work with these view fields directly.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.DestinationEditTextWidget;
import com.zalnelin.bluebird.ui.widgets.PlainToolbarWidget;

public abstract class PromoLocationListWidgetBinding
        extends ViewDataBinding {

    public final CardView cvDestination;

    public final ConstraintLayout emptyView;

    public final DestinationEditTextWidget etDestination;

    public final ImageView image;

    public final ConstraintLayout listContainer;

    public final LinearLayout locationContainer;

    public final View paddingBottom;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerContainer;

    public final PlainToolbarWidget toolbar;

    public final TextView tvDescription;

    public final TextView tvTitle;


    /**
     * The parameter order is the contract with the subclass: each argument goes into the field of
     * the same name. A subclass that passes views of the same type in the wrong order would store
     * the wrong view under a name without any error, while a view of the wrong type would fail at
     * the subclass's cast. _localFieldCount is the number of observed local fields the base class
     * tracks.
     */
    public PromoLocationListWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvDestination, ConstraintLayout emptyView, DestinationEditTextWidget etDestination, ImageView image, ConstraintLayout listContainer, LinearLayout locationContainer, View paddingBottom, RecyclerView recyclerView, ShimmerFrameLayout shimmerContainer, PlainToolbarWidget toolbar, TextView tvDescription, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvDestination = cvDestination;
        this.emptyView = emptyView;
        this.etDestination = etDestination;
        this.image = image;
        this.listContainer = listContainer;
        this.locationContainer = locationContainer;
        this.paddingBottom = paddingBottom;
        this.recyclerView = recyclerView;
        this.shimmerContainer = shimmerContainer;
        this.toolbar = toolbar;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    /**
     * Uses the process-wide default DataBindingComponent; root and attachToRoot behave as in
     * LayoutInflater.inflate, so with attachToRoot false root only supplies layout parameters.
     */
    public static PromoLocationListWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is passed on as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.promo_location_list_widget and casts the result; the cast holds only while
     * that layout resource maps to this binding class, otherwise it throws ClassCastException.
     */
    public static PromoLocationListWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (PromoLocationListWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.promo_location_list_widget, root, attachToRoot, component);
    }
}
