/*
 * Abstract binding for the crop_image_activity layout, whose only exposed view is the
 * CropImageView. Unlike the list and widget bindings, inflate takes no parent: it inflates with a
 * null root and attachToRoot false.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.canhub.cropper.CropImageView;

public abstract class CropImageActivityBinding extends ViewDataBinding {
    @NonNull
    public final CropImageView cropImageView;

    public CropImageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CropImageView cropImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropImageView = cropImageView;
    }

    @NonNull
    public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component registered on DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The explicit type argument fixes the generic return of inflateInternal to this binding
        // class.
        return androidx.databinding.ViewDataBinding.<CropImageActivityBinding>inflateInternal(inflater, com.zalnelin.bluebird.R.layout.crop_image_activity, null, false, component);
    }
}
