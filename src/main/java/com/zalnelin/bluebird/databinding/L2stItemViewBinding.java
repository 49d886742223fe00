/*
 * Abstract binding for a list row that holds its ImageView and TextView; a subclass supplies both
 * through the constructor.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class L2stItemViewBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView textView;

    public L2stItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
