/*
 * Abstract binding for the easy_ride_edit_text_widget layout, exposing its container, icon, action
 * and info image views and the taxi-number EditText as final fields that a subclass supplies
 * through the constructor. The static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal, with either the default or a caller-chosen binding component,
 * and cast the result to this type.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class EasyRideEditTextWidgetBinding extends ViewDataBinding {
    public final ImageView actionButton;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final ImageView infoButton;
    public final EditText taxiNumberEditText;

    public EasyRideEditTextWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView actionButton, ConstraintLayout container, ImageView icon, ImageView infoButton
        , EditText taxiNumberEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
        this.icon = icon;
        this.infoButton = infoButton;
        this.taxiNumberEditText = taxiNumberEditText;
    }

    public static EasyRideEditTextWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static EasyRideEditTextWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because inflateInternal returns the binding registered for this layout
        // resource.
        return (EasyRideEditTextWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.easy_ride_edit_text_widget, root, attachToRoot, bindingComponent);
    }
}
