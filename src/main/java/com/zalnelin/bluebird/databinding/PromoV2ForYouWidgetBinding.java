/*
 * Holds typed references to the views of the promo_v2_for_you_widget layout and creates them by
 * inflating that layout. Callers use one of the two inflate overloads: the three-argument form
 * passes DataBindingUtil's default component, and the four-argument form hands the layout resource
 * to ViewDataBinding.inflateInternal. inflateInternal returns the concrete binding, whose
 * constructor has already filled the final view fields below.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.R;

public abstract class PromoV2ForYouWidgetBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView rvPromoForYou;
    @NonNull
    public final ConstraintLayout sectionLabel;
    @NonNull
    public final TextView tvSeeMore;
    @NonNull
    public final TextView tvTitle;

    /**
     * Each view is assigned once to a final field, so a binding stays tied to the views of the one
     * layout it was created for.
     */
    public PromoV2ForYouWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, RecyclerView rvPromoForYou, ConstraintLayout sectionLabel,
            TextView tvSeeMore, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.rvPromoForYou = rvPromoForYou;
        this.sectionLabel = sectionLabel;
        this.tvSeeMore = tvSeeMore;
        this.tvTitle = tvTitle;
    }

    /**
     * Same as the four-argument overload, with the default component.
     */
    @NonNull
    public static PromoV2ForYouWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PromoV2ForYouWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // root may be null; LayoutInflater then gives the view no parent layout params and ignores
        // attachToRoot, so the caller must add the returned root view itself.
        return ViewDataBinding.<PromoV2ForYouWidgetBinding>inflateInternal(inflater, R.layout.promo_v2_for_you_widget, root, attachToRoot, component);
    }
}
