/*
 * Abstract binding that holds a radio image and a name text view for an option row. The
 * constructor only stores the two views it is given and passes the field count on to
 * ViewDataBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemFilterOptionBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivItemRadio;
    @NonNull
    public final android.widget.TextView tvItemName;

    public ItemFilterOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivItemRadio
            , android.widget.TextView tvItemName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemRadio = ivItemRadio;
        this.tvItemName = tvItemName;
    }

}
