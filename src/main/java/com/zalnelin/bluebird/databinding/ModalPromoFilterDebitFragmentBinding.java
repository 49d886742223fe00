/*
 * Declares the abstract binding for the debit promo-filter modal layout, holding fifteen final
 * view references assigned once through the constructor. The views form a bottom sheet inside a
 * coordinator, with expanded and collapsed toolbar containers, scroll indicator images and text, a
 * RecyclerView of payment methods and a reset/apply button row. The binding stores views only and
 * holds no behavior of its own.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ModalPromoFilterDebitFragmentBinding extends ViewDataBinding {
    public final LinearLayout bottomSheetContainer;
    /**
     * The coordinator is separate from bottomSheetContainer. In the subclass it takes slot 1 and
     * the container takes slot 2, so neither is the root.
     */
    public final CoordinatorLayout bottomSheetCoordinator;
    public final Button btnApply;
    /**
     * btnClose is a ConstraintLayout, not a Button, so only View-level calls such as click
     * listeners apply to it.
     */
    public final ConstraintLayout btnClose;
    public final Button btnReset;
    public final LinearLayout buttonView;
    public final ImageView ivScrollDown;
    public final ImageView ivScrollUp;
    /**
     * The RecyclerView is exposed bare; this binding sets no adapter or layout manager on it.
     */
    public final RecyclerView rvPaymentMethod;
    public final TextView tvPaymentMethod;
    public final TextView tvScroll;
    public final TextView tvTitle;
    public final LinearLayout viewList;
    /**
     * The collapsed and expanded toolbar containers are stored as separate fields, so each can be
     * shown, hidden or changed independently.
     */
    public final LinearLayout viewToolbarCollapsed;
    public final LinearLayout viewToolbarExpanded;

    /**
     * The caller must pass views in exactly this order. Several adjacent parameters share a type,
     * such as three LinearLayouts at the end, so a swap compiles but binds the wrong views.
     */
    public ModalPromoFilterDebitFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomSheetContainer, CoordinatorLayout bottomSheetCoordinator, Button btnApply,
            ConstraintLayout btnClose, Button btnReset, LinearLayout buttonView, ImageView ivScrollDown,
            ImageView ivScrollUp, RecyclerView rvPaymentMethod, TextView tvPaymentMethod, TextView tvScroll,
            TextView tvTitle, LinearLayout viewList, LinearLayout viewToolbarCollapsed,
            LinearLayout viewToolbarExpanded) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetContainer = bottomSheetContainer;
        this.bottomSheetCoordinator = bottomSheetCoordinator;
        this.btnApply = btnApply;
        this.btnClose = btnClose;
        this.btnReset = btnReset;
        this.buttonView = buttonView;
        this.ivScrollDown = ivScrollDown;
        this.ivScrollUp = ivScrollUp;
        this.rvPaymentMethod = rvPaymentMethod;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvScroll = tvScroll;
        this.tvTitle = tvTitle;
        this.viewList = viewList;
        this.viewToolbarCollapsed = viewToolbarCollapsed;
        this.viewToolbarExpanded = viewToolbarExpanded;
    }
}
