/*
 * Declares the abstract binding for the promo-compare modal layout, holding nineteen final view
 * references that a subclass sets once through the constructor. Six fields come in pairs: a base
 * view and a parallel view suffixed New, such as ivPromo and ivPromoNew or tvSaving and
 * tvSavingNew. The rest are a title, a description, a note, the sheet container and a close/apply
 * button row.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ModalPromoCompareFragmentBinding extends ViewDataBinding {
    /**
     * In the Impl subclass this view is also the layout's root (slot 0), so it is both a named
     * field and the root handed to ViewDataBinding.
     */
    public final LinearLayout bottomSheetContainer;
    public final Button btnApply;
    public final Button btnClose;
    public final LinearLayout buttonView;
    /**
     * The payment-method, promo, label, price and saving views each have a New twin. Code that
     * fills one side usually needs the matching field on the other.
     */
    public final ImageView ivPaymentMethod;
    public final ImageView ivPaymentMethodNew;
    public final ImageView ivPromo;
    public final ImageView ivPromoNew;
    public final TextView tvDescription;
    public final TextView tvLabel;
    public final TextView tvLabelNew;
    public final TextView tvNote;
    public final TextView tvPricePromo;
    public final TextView tvPricePromoNew;
    public final TextView tvPriceReal;
    public final TextView tvPriceRealNew;
    public final TextView tvSaving;
    public final TextView tvSavingNew;
    public final TextView tvTitle;

    /**
     * Many parameters share a type, so the caller must match this order exactly. Swapping two
     * TextView arguments still compiles but binds the wrong views.
     */
    public ModalPromoCompareFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomSheetContainer, Button btnApply, Button btnClose, LinearLayout buttonView,
            ImageView ivPaymentMethod, ImageView ivPaymentMethodNew, ImageView ivPromo, ImageView ivPromoNew,
            TextView tvDescription, TextView tvLabel, TextView tvLabelNew, TextView tvNote, TextView tvPricePromo,
            TextView tvPricePromoNew, TextView tvPriceReal, TextView tvPriceRealNew, TextView tvSaving,
            TextView tvSavingNew, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetContainer = bottomSheetContainer;
        this.btnApply = btnApply;
        this.btnClose = btnClose;
        this.buttonView = buttonView;
        this.ivPaymentMethod = ivPaymentMethod;
        this.ivPaymentMethodNew = ivPaymentMethodNew;
        this.ivPromo = ivPromo;
        this.ivPromoNew = ivPromoNew;
        this.tvDescription = tvDescription;
        this.tvLabel = tvLabel;
        this.tvLabelNew = tvLabelNew;
        this.tvNote = tvNote;
        this.tvPricePromo = tvPricePromo;
        this.tvPricePromoNew = tvPricePromoNew;
        this.tvPriceReal = tvPriceReal;
        this.tvPriceRealNew = tvPriceRealNew;
        this.tvSaving = tvSaving;
        this.tvSavingNew = tvSavingNew;
        this.tvTitle = tvTitle;
    }
}
