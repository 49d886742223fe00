/*
 * Exposes the views of the place_detail_address_widget layout as final fields set once in the
 * constructor. These form a landmark group and a detail-address group, each with an icon and text.
 * The inflate overloads inflate that layout through ViewDataBinding.inflateInternal and cast the
 * result to this type, with the shorter one passing DataBindingUtil's default component. No
 * variable or view-model accessor is declared.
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

public abstract class PlaceDetailAddressWidgetBinding extends ViewDataBinding {
    public final ConstraintLayout containerDetailAddress;
    public final ConstraintLayout containerLandmark;
    public final TextView placeAddress;
    public final TextView placeNameLandmark;
    public final ImageView placeTypeIcon;
    public final ImageView placeTypeIconLandmark;

    public PlaceDetailAddressWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout containerDetailAddress, ConstraintLayout containerLandmark, TextView placeAddress,
            TextView placeNameLandmark, ImageView placeTypeIcon, ImageView placeTypeIconLandmark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerDetailAddress = containerDetailAddress;
        this.containerLandmark = containerLandmark;
        this.placeAddress = placeAddress;
        this.placeNameLandmark = placeNameLandmark;
        this.placeTypeIcon = placeTypeIcon;
        this.placeTypeIconLandmark = placeTypeIconLandmark;
    }

    /**
     * Delegates with the default component.
     */
    public static PlaceDetailAddressWidgetBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PlaceDetailAddressWidgetBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The cast succeeds only if the layout maps to a subclass of this type. When attachToRoot
        // is false, root only supplies layout parameters.
        return (PlaceDetailAddressWidgetBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.place_detail_address_widget, root, attachToRoot, component);
    }
}
