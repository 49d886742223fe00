/*
 * Abstract binding for the covid_tongue_widget layout, exposing its ConstraintLayout root, an
 * image and a message text as final fields that the subclass fills once in its constructor.
 * Callers get an instance through the inflate overloads, which pass this layout's resource id to
 * the data binding library's inflateInternal.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CovidTongueWidgetBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTongueCovidProtocol;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final TextView tvTongueNotificationMessage;

    public CovidTongueWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clTongueCovidProtocol
        , android.widget.ImageView imageView
        , TextView tvTongueNotificationMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTongueCovidProtocol = clTongueCovidProtocol;
        this.imageView = imageView;
        this.tvTongueNotificationMessage = tvTongueNotificationMessage;
    }

    @NonNull
    public static CovidTongueWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered through DataBindingUtil, which is null unless one
        // has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CovidTongueWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater rules: root supplies layout params, and
        // attachToRoot decides whether the new view is added to it.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zalnelin.bluebird.R.layout.covid_tongue_widget, root, attachToRoot, component);
    }
}
