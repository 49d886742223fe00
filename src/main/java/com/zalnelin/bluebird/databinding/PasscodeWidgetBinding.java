/*
 * Declares the view references for the passcode_widget layout: the container and two text views.
 * It also offers inflate helpers that build the concrete binding through
 * ViewDataBinding.inflateInternal.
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

import com.zalnelin.bluebird.R;

public abstract class PasscodeWidgetBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView passcode;
    @NonNull
    public final TextView title;


    /**
     * _localFieldCount sets the number of observer slots. PasscodeWidgetBindingImpl passes 0.
     */
    public PasscodeWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , TextView passcode
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.passcode = passcode;
        this.title = title;
    }
    @NonNull
    public static PasscodeWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.passcode_widget. When attachToRoot is true, the inflated view is added to
     * root.
     */
    public static PasscodeWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PasscodeWidgetBinding>inflateInternal(inflater, R.layout.passcode_widget, root, attachToRoot, component);
    }
}
