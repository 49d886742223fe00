/*
 * Gives typed access to the order-failed modal's description, image, primary button and title, and
 * creates the binding by inflating that layout. No variable is declared, so texts and listeners
 * have to be set on these views directly. The shorter inflate uses DataBindingUtil's default
 * component. Both overloads cast the result of inflateInternal to this type, which holds only when
 * the layout maps to a subclass of it.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class ModalShuttleOrderFailedBinding extends ViewDataBinding {
    public final TextView desc;
    public final ImageView image;
    public final Button primary;
    public final TextView title;

    public ModalShuttleOrderFailedBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView desc, ImageView image, Button primary, TextView title) {
        // The four view fields are final and assigned once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.desc = desc;
        this.image = image;
        this.primary = primary;
        this.title = title;
    }

    public static ModalShuttleOrderFailedBinding inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ModalShuttleOrderFailedBinding inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot,
            final Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters and may be null.
        return (ModalShuttleOrderFailedBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.modal_shuttle_order_failed, root, attachToRoot, component);
    }
}
