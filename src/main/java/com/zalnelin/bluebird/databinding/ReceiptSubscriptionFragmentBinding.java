/*
 * Declares the view fields of the subscription receipt screen's binding and holds its view model.
 * A subclass finds and casts the views first, and this constructor stores each one in a final
 * field so code can reach it without a lookup. The model is written only through the abstract
 * setViewModelBinding and read back through getViewModelBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.receiptsubscription.ReceiptSubscriptionViewModel;
import com.zalnelin.bluebird.ui.widgets.NeedHelpWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class ReceiptSubscriptionFragmentBinding extends ViewDataBinding {

    /**
     * Held here so the getter can return it. The subclass's setter writes it, and it stays null
     * until a model is set.
     */
    public ReceiptSubscriptionViewModel mViewModelBinding;
    /**
     * Each final view field is assigned once in the constructor and never again. It keeps pointing
     * to the same view for the whole life of the binding.
     */
    public final Button btnBack;
    public final Button btnView;
    public final CardView cardContainer;
    public final LinearLayout containerOrderId;
    public final ConstraintLayout containerPayment;
    public final ConstraintLayout containerTotalCost;
    public final TextView dateLabel;
    public final TextView detailTransactionLabel;
    public final ImageView imageCopy;
    public final ImageView imageReceipt;
    public final ImageView imvDividerDash;
    public final ImageView logoPayment;
    public final NeedHelpWidget needHelpWidget;
    public final TextView paymentMethodLabel;
    public final ScrollView scrollableBody;
    public final TextView statusReceipt;
    public final TextView subscriptionLabel;
    public final TextView textDate;
    public final TextView textOrderId;
    public final TextView textPaymentMethod;
    public final TextView textSubscription;
    public final TextView textTime;
    public final TextView textTotalCost;
    public final TextView timeLabel;
    public final TextView titleOrderId;
    public final ToolbarWidget toolbar;
    public final TextView totalCostLabel;
    public final TextView totalPrice;
    public final View vSeparator3;

    /**
     * Parameters are positional. A caller that swaps two arguments of the same type, such as two
     * TextViews, still compiles but points each field at the other's view. A caller that passes a
     * view of the wrong class fails at its own cast before this constructor runs.
     */
    public ReceiptSubscriptionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnBack, Button btnView, CardView cardContainer, LinearLayout containerOrderId
        , ConstraintLayout containerPayment, ConstraintLayout containerTotalCost, TextView dateLabel
        , TextView detailTransactionLabel, ImageView imageCopy, ImageView imageReceipt, ImageView imvDividerDash
        , ImageView logoPayment, NeedHelpWidget needHelpWidget, TextView paymentMethodLabel
        , ScrollView scrollableBody, TextView statusReceipt, TextView subscriptionLabel, TextView textDate
        , TextView textOrderId, TextView textPaymentMethod, TextView textSubscription, TextView textTime
        , TextView textTotalCost, TextView timeLabel, TextView titleOrderId, ToolbarWidget toolbar
        , TextView totalCostLabel, TextView totalPrice, View vSeparator3
    ) {
        // Must run first. _localFieldCount tells the base class how many observable fields the
        // subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnView = btnView;
        this.cardContainer = cardContainer;
        this.containerOrderId = containerOrderId;
        this.containerPayment = containerPayment;
        this.containerTotalCost = containerTotalCost;
        this.dateLabel = dateLabel;
        this.detailTransactionLabel = detailTransactionLabel;
        this.imageCopy = imageCopy;
        this.imageReceipt = imageReceipt;
        this.imvDividerDash = imvDividerDash;
        this.logoPayment = logoPayment;
        this.needHelpWidget = needHelpWidget;
        this.paymentMethodLabel = paymentMethodLabel;
        this.scrollableBody = scrollableBody;
        this.statusReceipt = statusReceipt;
        this.subscriptionLabel = subscriptionLabel;
        this.textDate = textDate;
        this.textOrderId = textOrderId;
        this.textPaymentMethod = textPaymentMethod;
        this.textSubscription = textSubscription;
        this.textTime = textTime;
        this.textTotalCost = textTotalCost;
        this.timeLabel = timeLabel;
        this.titleOrderId = titleOrderId;
        this.toolbar = toolbar;
        this.totalCostLabel = totalCostLabel;
        this.totalPrice = totalPrice;
        this.vSeparator3 = vSeparator3;
    }
    /**
     * The subclass decides whether setting the model also marks the binding dirty or schedules a
     * rebind.
     */
    public abstract void setViewModelBinding(ReceiptSubscriptionViewModel viewModelBinding);

    /**
     * Returns null when no model has been set yet or when null was passed to the setter.
     */
    @Nullable
    public ReceiptSubscriptionViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
