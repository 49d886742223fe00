/*
 * Holds final references to the title, description and image views of the horizontal list item. A
 * subclass supplies them to the constructor in the order description, image, title, and the class
 * adds no variables or inflate helpers.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class L1stItemHorizontalBinding extends ViewDataBinding {

    public final TextView descriptionItem;
    public final ImageView imageItem;
    public final TextView titleItem;

    public L1stItemHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descriptionItem, ImageView imageItem, TextView titleItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionItem = descriptionItem;
        this.imageItem = imageItem;
        this.titleItem = titleItem;
    }

}
