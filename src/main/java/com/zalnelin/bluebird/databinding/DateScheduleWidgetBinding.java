/*
 * Abstract binding for the date_schedule_widget layout, exposing a calendar icon and a date
 * TextView. It declares no variables, and the inflate overloads delegate to inflateInternal, which
 * builds the concrete binding for this layout.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DateScheduleWidgetBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icCalendar;
    @NonNull
    public final TextView tvDate;

    public DateScheduleWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icCalendar
        , TextView tvDate
    ) {
        // The views are final and set only here, so each binding keeps the same view references
        // for its lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.icCalendar = icCalendar;
        this.tvDate = tvDate;
    }

    /**
     * Behaves the same as the four-argument overload with the default component.
     */
    @NonNull
    public static DateScheduleWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DateScheduleWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through the library, so the result is this layout's binding rather than a
        // plain view.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zalnelin.bluebird.R.layout.date_schedule_widget, root, attachToRoot, component);
    }
}
