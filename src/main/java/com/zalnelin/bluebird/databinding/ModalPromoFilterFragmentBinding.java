/*
 * Declares the abstract binding for the general promo-filter modal layout, holding twenty-seven
 * final view references that a subclass sets once through the constructor. It has the same sheet
 * frame as the debit filter binding: coordinator, container, expanded and collapsed toolbars,
 * scroll indicators, and close, reset and apply controls. In place of a RecyclerView it has six
 * FlexboxLayout groups, each with a TextView of matching name, such as flTime with tvTime and
 * flDebit with tvDebit.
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

import com.google.android.flexbox.FlexboxLayout;

public abstract class ModalPromoFilterFragmentBinding extends ViewDataBinding {
    public final LinearLayout bottomSheetContainer;
    public final CoordinatorLayout bottomSheetCoordinator;
    public final Button btnApply;
    public final ConstraintLayout btnClose;
    public final Button btnReset;
    public final LinearLayout buttonView;
    /**
     * FlexboxLayout wraps its children onto new lines when they run past its width. Only the six
     * containers are bound, not the children inside them.
     */
    public final FlexboxLayout flDebit;
    public final FlexboxLayout flEwallet;
    public final FlexboxLayout flFleetService;
    public final FlexboxLayout flPaymentMethod;
    public final FlexboxLayout flService;
    public final FlexboxLayout flTime;
    public final ImageView ivScrollDown;
    public final ImageView ivScrollUp;
    public final TextView tvDebit;
    /**
     * tvDebitSeeAll is the one extra text view beyond the six group headings.
     */
    public final TextView tvDebitSeeAll;
    public final TextView tvEwallet;
    public final TextView tvFleetService;
    public final TextView tvPaymentMethod;
    public final TextView tvScroll;
    public final TextView tvService;
    public final TextView tvTime;
    public final TextView tvTitle;
    /**
     * Like btnClose, viewAllPaymentMethod is a ConstraintLayout rather than a Button, so only
     * View-level calls such as click listeners apply to it.
     */
    public final ConstraintLayout viewAllPaymentMethod;
    public final LinearLayout viewList;
    public final LinearLayout viewToolbarCollapsed;
    public final LinearLayout viewToolbarExpanded;

    /**
     * Parameters are listed in alphabetical field order. Many share a type (six FlexboxLayouts,
     * nine TextViews), so a caller that swaps two still compiles but binds the wrong views.
     */
    public ModalPromoFilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomSheetContainer, CoordinatorLayout bottomSheetCoordinator, Button btnApply,
            ConstraintLayout btnClose, Button btnReset, LinearLayout buttonView, FlexboxLayout flDebit,
            FlexboxLayout flEwallet, FlexboxLayout flFleetService, FlexboxLayout flPaymentMethod,
            FlexboxLayout flService, FlexboxLayout flTime, ImageView ivScrollDown, ImageView ivScrollUp,
            TextView tvDebit, TextView tvDebitSeeAll, TextView tvEwallet, TextView tvFleetService,
            TextView tvPaymentMethod, TextView tvScroll, TextView tvService, TextView tvTime, TextView tvTitle,
            ConstraintLayout viewAllPaymentMethod, LinearLayout viewList, LinearLayout viewToolbarCollapsed,
            LinearLayout viewToolbarExpanded) {
        // _localFieldCount goes to ViewDataBinding unchanged. The other Impl bindings in this
        // package pass 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetContainer = bottomSheetContainer;
        this.bottomSheetCoordinator = bottomSheetCoordinator;
        this.btnApply = btnApply;
        this.btnClose = btnClose;
        this.btnReset = btnReset;
        this.buttonView = buttonView;
        this.flDebit = flDebit;
        this.flEwallet = flEwallet;
        this.flFleetService = flFleetService;
        this.flPaymentMethod = flPaymentMethod;
        this.flService = flService;
        this.flTime = flTime;
        this.ivScrollDown = ivScrollDown;
        this.ivScrollUp = ivScrollUp;
        this.tvDebit = tvDebit;
        this.tvDebitSeeAll = tvDebitSeeAll;
        this.tvEwallet = tvEwallet;
        this.tvFleetService = tvFleetService;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvScroll = tvScroll;
        this.tvService = tvService;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewAllPaymentMethod = viewAllPaymentMethod;
        this.viewList = viewList;
        this.viewToolbarCollapsed = viewToolbarCollapsed;
        this.viewToolbarExpanded = viewToolbarExpanded;
    }
}
