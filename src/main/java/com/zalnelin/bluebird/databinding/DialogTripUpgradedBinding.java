/*
 * Holds the views of the trip-upgraded dialog (a confirm MaterialButton, a card container, an
 * illustration, and title and description texts) as public final fields assigned once in the
 * constructor. The base constructor is called first with the binding component, root view and
 * local field count, and no inflate helper is offered here.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogTripUpgradedBinding extends ViewDataBinding {

    public final MaterialButton btnConfirm;

    public final ConstraintLayout cardContainer;

    public final ImageView ivIllustration;

    public final TextView tvDescription;

    public final TextView tvTitle;

    public DialogTripUpgradedBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnConfirm, ConstraintLayout cardContainer, ImageView ivIllustration, TextView tvDescription, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.cardContainer = cardContainer;
        this.ivIllustration = ivIllustration;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
}
