/*
 * Holds final references to the vertical list item's description, image and title views, set once
 * by the constructor in that parameter order. The class adds no variables or inflate helpers.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class L1stItemVerticalBinding extends ViewDataBinding {

    public final TextView descriptionItem;
    public final ImageView imageItem;
    public final TextView titleItem;

    public L1stItemVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descriptionItem, ImageView imageItem, TextView titleItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionItem = descriptionItem;
        this.imageItem = imageItem;
        this.titleItem = titleItem;
    }

}
