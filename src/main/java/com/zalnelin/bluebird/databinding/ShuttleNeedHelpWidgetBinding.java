/*
 * Declares the help-widget binding, with two image views and two text views held as non-null
 * fields that are set once in the constructor. Its inflate methods resolve the layout through the
 * data binding library.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class ShuttleNeedHelpWidgetBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView chevronRight;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.ImageView imageNeedHelp;
    @NonNull
    public final android.widget.TextView title;

    /**
     * Views arrive in alphabetical field order, and a concrete subclass supplies them from its
     * mapped array.
     */
    public ShuttleNeedHelpWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView chevronRight
        , android.widget.TextView description
        , android.widget.ImageView imageNeedHelp
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chevronRight = chevronRight;
        this.description = description;
        this.imageNeedHelp = imageNeedHelp;
        this.title = title;
    }


    @NonNull
    public static ShuttleNeedHelpWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which is null unless one was set with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShuttleNeedHelpWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The generic return type relies on the library's layout-to-binding lookup for this
        // resource id.
        return ViewDataBinding.<ShuttleNeedHelpWidgetBinding>inflateInternal(inflater, R.layout.shuttle_need_help_widget, root, attachToRoot, component);
    }

}
