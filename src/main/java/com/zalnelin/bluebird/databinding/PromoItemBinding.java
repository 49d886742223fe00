/*
 * Keeps typed references to seven views of one item layout: a promo image, a badge container with
 * its text, title, description and code TextViews, and a button. A subclass finds the views and
 * passes them to the constructor. The constructor stores each one in a final field and forwards
 * the binding component, root and observed-field count to ViewDataBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class PromoItemBinding extends ViewDataBinding {

            @NonNull
    public final Button btnPromoCode;
            @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat containerBadge;
            @NonNull
    public final ImageView imagePromo;
            @NonNull
    public final TextView tvBadge;
            @NonNull
    public final TextView tvCodePromo;
            @NonNull
    public final TextView tvDescriptionPromo;
            @NonNull
    public final TextView tvTitlePromo;
    /**
     * Parameters run in field-name order. The subclass supplies each view from its lookup array by
     * matching that order, not the order of the layout.
     */
    public PromoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPromoCode, androidx.appcompat.widget.LinearLayoutCompat containerBadge, ImageView imagePromo, TextView tvBadge, TextView tvCodePromo, TextView tvDescriptionPromo, TextView tvTitlePromo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPromoCode = btnPromoCode;
        this.containerBadge = containerBadge;
        this.imagePromo = imagePromo;
        this.tvBadge = tvBadge;
        this.tvCodePromo = tvCodePromo;
        this.tvDescriptionPromo = tvDescriptionPromo;
        this.tvTitlePromo = tvTitlePromo;
    }
}
