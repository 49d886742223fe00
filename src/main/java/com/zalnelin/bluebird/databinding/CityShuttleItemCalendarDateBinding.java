/*
 * Holds references to the four views of the calendar date item layout and offers static inflate
 * methods that build and return the binding for that layout. The three-argument inflate fills in
 * the default binding component and passes the call on to the four-argument form.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CityShuttleItemCalendarDateBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout containerDate;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerItem;
    @NonNull
    public final android.widget.ImageView ivDots;
    @NonNull
    public final android.widget.TextView tvDate;

    public CityShuttleItemCalendarDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout containerDate
        , androidx.constraintlayout.widget.ConstraintLayout containerItem
        , android.widget.ImageView ivDots
        , android.widget.TextView tvDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerDate = containerDate;
        this.containerItem = containerItem;
        this.ivDots = ivDots;
        this.tvDate = tvDate;
    }

    @NonNull
    public static CityShuttleItemCalendarDateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the globally configured default component, which may be null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CityShuttleItemCalendarDateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the calendar date item layout and casts the result. attachToRoot follows
        // LayoutInflater rules, so with a null root the view is returned detached.
        return (CityShuttleItemCalendarDateBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zalnelin.bluebird.R.layout.city_shuttle_item_calendar_date, root, attachToRoot, component);
    }

}
