/*
 * Holds typed references to the views of a promo location list row: the outer container, an inner
 * row and content container, icon, title, description, a divider and a linear layout for
 * sub-places. Subclasses pass these views in from a mapped bindings array, and no variables or
 * observables are declared here.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PromoLocationListAdapterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clContainer;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout itemRow;
    @NonNull
    public final LinearLayout subPlacesContainer;
    @NonNull
    public final View thinDivider;
    @NonNull
    public final TextView title;

    /**
     * Assigns each view exactly once. The fields are final and marked non-null, so callers must
     * pass real views in this parameter order.
     */
    public PromoLocationListAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clContainer
        , ConstraintLayout contentContainer
        , TextView description
        , ImageView icon
        , ConstraintLayout itemRow
        , LinearLayout subPlacesContainer
        , View thinDivider
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = clContainer;
        this.contentContainer = contentContainer;
        this.description = description;
        this.icon = icon;
        this.itemRow = itemRow;
        this.subPlacesContainer = subPlacesContainer;
        this.thinDivider = thinDivider;
        this.title = title;
    }
}
