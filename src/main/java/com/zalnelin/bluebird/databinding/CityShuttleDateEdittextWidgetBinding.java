/*
 * Declares the binding for the shuttle date entry widget: final references to the departure and
 * arrival date inputs, a divider, a round-trip switch with its container, and an info text. It
 * declares no variables. The inflate overloads pass the date-widget layout resource to
 * inflateInternal, which returns the concrete subclass.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.CharmEditTextWidget;

public abstract class CityShuttleDateEdittextWidgetBinding extends ViewDataBinding {

    /**
     * The parameter order puts arrivalDate before departureDate, though departureDate sits at a
     * lower index in the layout map.
     */
    public final CharmEditTextWidget arrivalDate;

    public final CharmEditTextWidget departureDate;

    public final View divider;

    public final Switch roundTripToggle;

    public final ConstraintLayout roundTripToggleContainer;

    public final TextView tvDateFromInfoEdittextWidget;

    public CityShuttleDateEdittextWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CharmEditTextWidget arrivalDate, CharmEditTextWidget departureDate, View divider,
        Switch roundTripToggle, ConstraintLayout roundTripToggleContainer,
        TextView tvDateFromInfoEdittextWidget) {
        // Sets up the superclass state before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrivalDate = arrivalDate;
        this.departureDate = departureDate;
        this.divider = divider;
        this.roundTripToggle = roundTripToggle;
        this.roundTripToggleContainer = roundTripToggleContainer;
        this.tvDateFromInfoEdittextWidget = tvDateFromInfoEdittextWidget;
    }

    /**
     * Passes the default component to the overload below.
     */
    public static CityShuttleDateEdittextWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the given component for this inflation; attachToRoot decides whether the widget view is
     * added to root.
     */
    public static CityShuttleDateEdittextWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<CityShuttleDateEdittextWidgetBinding>inflateInternal(inflater, R.layout.city_shuttle_date_edittext_widget, root, attachToRoot, component);
    }

}
