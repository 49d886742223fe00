/*
 * Holds the views of the place_detail_widget layout as final fields set once in the constructor: a
 * container with an icon, a name and an address. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal and cast the result, with the shorter one using
 * DataBindingUtil's default component.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class PlaceDetailWidgetBinding extends ViewDataBinding {
    /**
     * In PlaceDetailWidgetBindingImpl this is bindings[0], the layout's root view.
     */
    public final ConstraintLayout container;
    public final TextView placeAddress;
    public final TextView placeName;
    public final ImageView placeTypeIcon;

    public PlaceDetailWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, TextView placeAddress, TextView placeName, ImageView placeTypeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.placeAddress = placeAddress;
        this.placeName = placeName;
        this.placeTypeIcon = placeTypeIcon;
    }

    /**
     * Delegates with the default component.
     */
    public static PlaceDetailWidgetBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PlaceDetailWidgetBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the layout's binding is of another type. root
        // receives the views only when attachToRoot is true.
        return (PlaceDetailWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.place_detail_widget, root,
                attachToRoot, component);
    }
}
