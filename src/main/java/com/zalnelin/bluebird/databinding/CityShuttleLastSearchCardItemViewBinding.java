/*
 * Exposes the ten views of the last search card item layout as final typed fields and provides
 * static inflate methods that return the binding for that layout. A subclass passes the views to
 * the constructor in a fixed order, and each one is stored in its own field. The three-argument
 * inflate supplies the default binding component and delegates to the four-argument form, which
 * inflates the layout and casts the result.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CityShuttleLastSearchCardItemViewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView cityShuttlePhoto;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView date;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lastSearchContainer;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.ImageView locationArrowIcon;
    @NonNull
    public final android.widget.TextView locationDeparture;
    @NonNull
    public final android.widget.TextView locationReturn;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout locationTitleContainer;
    @NonNull
    public final android.widget.TextView seatAndService;

    /**
     * The parameters are positional: swapping two views of the same type, such as the three
     * TextViews for departure, return and date, would compile but store them in the wrong fields.
     */
    public CityShuttleLastSearchCardItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cityShuttlePhoto
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView date
        , androidx.constraintlayout.widget.ConstraintLayout lastSearchContainer
        , android.widget.LinearLayout linearLayout
        , android.widget.ImageView locationArrowIcon
        , android.widget.TextView locationDeparture
        , android.widget.TextView locationReturn
        , androidx.constraintlayout.widget.ConstraintLayout locationTitleContainer
        , android.widget.TextView seatAndService
    ) {
        // The superclass is initialised with the component, root and observable field count before
        // the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cityShuttlePhoto = cityShuttlePhoto;
        this.container = container;
        this.date = date;
        this.lastSearchContainer = lastSearchContainer;
        this.linearLayout = linearLayout;
        this.locationArrowIcon = locationArrowIcon;
        this.locationDeparture = locationDeparture;
        this.locationReturn = locationReturn;
        this.locationTitleContainer = locationTitleContainer;
        this.seatAndService = seatAndService;
    }

    @NonNull
    public static CityShuttleLastSearchCardItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is passed on; it can be null when none is
        // configured.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CityShuttleLastSearchCardItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so the layout resource must map to this binding.
        // attachToRoot decides whether the view is added to root, as with LayoutInflater.
        return (CityShuttleLastSearchCardItemViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zalnelin.bluebird.R.layout.city_shuttle_last_search_card_item_view, root, attachToRoot, component);
    }

}
