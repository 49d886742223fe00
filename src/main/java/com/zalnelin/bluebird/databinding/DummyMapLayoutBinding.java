/*
 * Holds a binding's single view reference, the backgroundImage ImageView, which the constructor
 * stores after passing the component, root and local field count to ViewDataBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

abstract public class DummyMapLayoutBinding extends ViewDataBinding {

    public final  ImageView backgroundImage;

    public DummyMapLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backgroundImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
    }
}
