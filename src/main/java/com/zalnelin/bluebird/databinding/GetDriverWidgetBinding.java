/*
 * Declares the binding for a driver-search widget whose root ConstraintLayout holds a status text,
 * an ETA text and a DriverBadgeWidget. It exposes those views as final fields and offers inflate
 * overloads for R.layout.get_driver_widget. The implementation accepts no variables, so callers
 * work with the views directly.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.DriverBadgeWidget;

public abstract class GetDriverWidgetBinding extends ViewDataBinding {

    public final DriverBadgeWidget driverBadgeWidget;

    /**
     * The root of the layout, cast from slot 0 by the subclass.
     */
    public final ConstraintLayout findingFleetContainer;

    public final TextView tvStatusTaxiGoldenBird;

    public final TextView tvValueEtaGoldenBird;

    public GetDriverWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DriverBadgeWidget driverBadgeWidget, ConstraintLayout findingFleetContainer,
            TextView tvStatusTaxiGoldenBird, TextView tvValueEtaGoldenBird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.driverBadgeWidget = driverBadgeWidget;
        this.findingFleetContainer = findingFleetContainer;
        this.tvStatusTaxiGoldenBird = tvStatusTaxiGoldenBird;
        this.tvValueEtaGoldenBird = tvValueEtaGoldenBird;
    }

    public static GetDriverWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overload below receives the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.get_driver_widget under root, attaching it when attachToRoot is true, and
     * casts the binding returned for that layout.
     */
    public static GetDriverWidgetBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (GetDriverWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.get_driver_widget, root, attachToRoot, component);
    }
}
