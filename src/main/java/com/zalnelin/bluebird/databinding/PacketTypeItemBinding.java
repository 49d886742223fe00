/*
 * Holds the single Chip of the packet-type item layout, assigned once in the constructor after
 * ViewDataBinding is initialised.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PacketTypeItemBinding extends ViewDataBinding {
    public final com.google.android.material.chip.Chip item;

    public PacketTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.chip.Chip item
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
    }

}
