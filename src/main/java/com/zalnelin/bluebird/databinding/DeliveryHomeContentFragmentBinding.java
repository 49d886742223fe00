/*
 * Holds typed references to the four views of the delivery home content layout together with an
 * optional DeliveryHomeContentViewModel. A subclass supplies setViewModel, and getViewModel
 * returns whatever was last stored there.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.deliveryhomecontent.DeliveryHomeContentViewModel;

public abstract class DeliveryHomeContentFragmentBinding extends ViewDataBinding {

    public final ImageView imageInfo;

    public final ImageView imgDeliveryHomeContentEmpty;

    public final ConstraintLayout llDeliveryHomeContentDescriptionTitle;

    public final TextView tvHomeContentFragment;

    /**
     * Written only through a subclass's setViewModel and null until a model is assigned, which is
     * why getViewModel is marked Nullable.
     */
    public DeliveryHomeContentViewModel mViewModel;

    /**
     * Stores the view references exactly as given, with no null checks. _localFieldCount goes
     * straight to ViewDataBinding.
     */
    public DeliveryHomeContentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageInfo, ImageView imgDeliveryHomeContentEmpty, ConstraintLayout llDeliveryHomeContentDescriptionTitle, TextView tvHomeContentFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageInfo = imageInfo;
        this.imgDeliveryHomeContentEmpty = imgDeliveryHomeContentEmpty;
        this.llDeliveryHomeContentDescriptionTitle = llDeliveryHomeContentDescriptionTitle;
        this.tvHomeContentFragment = tvHomeContentFragment;
    }

    public abstract void setViewModel(DeliveryHomeContentViewModel viewModel);

    @Nullable
    public DeliveryHomeContentViewModel getViewModel() {
        return mViewModel;
    }
}
