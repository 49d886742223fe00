/*
 * Holds the five views of a bottom-sheet dialog layout (a title, a description, an image and left
 * and right buttons) in public final fields set once by the constructor. It offers no inflate
 * methods, so callers obtain an instance through its concrete subclass.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBottomSheetBinding extends ViewDataBinding {

    public final TextView desc;

    public final ImageView image;

    public final Button leftButton;

    public final Button rightButton;

    public final TextView title;

    public DialogBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView desc, ImageView image, Button leftButton, Button rightButton, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desc = desc;
        this.image = image;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.title = title;
    }
}
