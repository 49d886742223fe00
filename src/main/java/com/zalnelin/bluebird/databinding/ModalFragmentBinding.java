/*
 * Declares the view fields and the view model slot for the generic modal layout, while the
 * concrete subclass supplies the views and the setter. The constructor stores each view it is
 * given, and getViewModel returns whatever setViewModel last stored, which may be null.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.modal.ModalViewModel;

public abstract class ModalFragmentBinding extends ViewDataBinding {

    /**
     * This is the outer layout itself; the subclass fills it from slot 0 of its bindings array.
     */
    public final ConstraintLayout container;
    public final TextView description;
    public final View divider;
    public final ImageView image;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView title;
    /**
     * Written only by the subclass setter, but it is public, so other code can also assign it
     * directly.
     */
    public ModalViewModel mViewModel;

    public ModalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, TextView description, View divider, ImageView image, Button primaryButton, Button secondaryButton, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.description = description;
        this.divider = divider;
        this.image = image;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.title = title;
    }

    public abstract void setViewModel(ModalViewModel viewModel);

    @Nullable
    public ModalViewModel getViewModel() {
        return mViewModel;
    }
}
