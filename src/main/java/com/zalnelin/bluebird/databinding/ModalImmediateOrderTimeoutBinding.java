/*
 * Declares the binding for a layout with an image and a title, keeping both views as public final
 * fields and passing the root and local-field count to ViewDataBinding, with no bindable variable.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ModalImmediateOrderTimeoutBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView title;

    public ModalImmediateOrderTimeoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
    }

}
