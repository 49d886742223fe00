/*
 * Holds typed references to the six views of the promo location subplace item layout. The concrete
 * subclass finds the views and passes them to the constructor, which keeps each one in a final
 * field of the same name. No inflate methods are declared here, unlike the list widget binding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PromoLocationSubplaceItemBinding
        extends ViewDataBinding {

    public final ConstraintLayout clContainer;

    public final ConstraintLayout contentContainer;

    public final TextView description;

    public final ConstraintLayout itemRow;

    public final View thinDivider;

    public final TextView title;

    public PromoLocationSubplaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContainer, ConstraintLayout contentContainer, TextView description, ConstraintLayout itemRow, View thinDivider, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = clContainer;
        this.contentContainer = contentContainer;
        this.description = description;
        this.itemRow = itemRow;
        this.thinDivider = thinDivider;
        this.title = title;
    }

}
