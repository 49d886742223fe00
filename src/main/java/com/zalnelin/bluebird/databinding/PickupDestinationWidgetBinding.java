/*
 * Exposes the views of the pickup_destination_widget layout as final fields set once by the
 * constructor. These are two custom edit-text widgets, a switch button with its icon, and a snap
 * icon inside a ConstraintLayout. The two inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal and cast the result, with the shorter one supplying
 * DataBindingUtil's default component. No view-model field or setter is declared here.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.DestinationEditTextWidget;
import com.zalnelin.bluebird.ui.widgets.PickupEditTextWidget;

public abstract class PickupDestinationWidgetBinding extends ViewDataBinding {
    public final DestinationEditTextWidget etDestination;
    public final PickupEditTextWidget etPickup;
    public final ImageView icSnapPickup;
    public final ImageView ivSwitch;
    /**
     * In PickupDestinationWidgetBindingImpl this field is bindings[0], the layout's root view.
     */
    public final ConstraintLayout parentPickupDestination;
    public final LinearLayout switchButton;

    public PickupDestinationWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DestinationEditTextWidget etDestination, PickupEditTextWidget etPickup, ImageView icSnapPickup,
            ImageView ivSwitch, ConstraintLayout parentPickupDestination, LinearLayout switchButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etDestination = etDestination;
        this.etPickup = etPickup;
        this.icSnapPickup = icSnapPickup;
        this.ivSwitch = ivSwitch;
        this.parentPickupDestination = parentPickupDestination;
        this.switchButton = switchButton;
    }

    /**
     * Delegates with the default component.
     */
    public static PickupDestinationWidgetBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PickupDestinationWidgetBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The cast works only when R.layout.pickup_destination_widget maps to a subclass of this
        // type, and root receives the views only when attachToRoot is true.
        return (PickupDestinationWidgetBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.pickup_destination_widget, root, attachToRoot, component);
    }
}
