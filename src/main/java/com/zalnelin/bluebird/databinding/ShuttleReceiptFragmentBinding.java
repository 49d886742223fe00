/*
 * Declares the typed view fields of the shuttle receipt layout, a slot for its view model, and
 * static inflate helpers. A generated subclass finds the views and passes them in, in the
 * alphabetical order of the constructor parameters. Callers get an instance through inflate, then
 * hand it a ShuttleReceiptViewModel through the abstract setter, which the getter reads back.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.shuttlereceipt.ShuttleReceiptViewModel;
import com.zalnelin.bluebird.ui.widgets.FieldGroupWidget;
import com.zalnelin.bluebird.ui.widgets.ShuttleNeedHelpWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class ShuttleReceiptFragmentBinding extends ViewDataBinding {

    /**
     * CardView from androidx.cardview.
     */
    public final CardView cardContainer;

    public final ConstraintLayout containerDescriptionInfoReceipt;

    public final LinearLayout containerOrderId;

    public final ConstraintLayout containerStatus;

    public final ConstraintLayout containerTotalCost;

    public final ConstraintLayout containerTripPurpose;

    public final TextView descriptionReceipt;

    public final ImageView imageCopy;

    public final ImageView imageDescriptionInfoReceipt;

    public final ImageView imageReceipt;

    public final ImageView imvDividerDash;

    /**
     * ShuttleNeedHelpWidget; the binding only holds its reference.
     */
    public final ShuttleNeedHelpWidget needHelpWidget;

    /**
     * Same FieldGroupWidget type as transactionDetailItems, so the two can only be told apart by
     * field name.
     */
    public final FieldGroupWidget priceItems;

    public final ScrollView scrollableBody;

    public final TextView statusReceipt;

    public final TextView textDescriptionInfoReceipt;

    public final TextView textOrderId;

    public final TextView textOrderTime;

    public final TextView textTotalCost;

    public final TextView textTripPurpose;

    public final TextView titleOrderId;

    /**
     * The app's ToolbarWidget rather than a platform toolbar type.
     */
    public final ToolbarWidget toolbar;

    public final TextView totalCostLabel;

    public final TextView totalPrice;

    public final FieldGroupWidget transactionDetailItems;

    public final TextView transactionDetailLabel;

    public final TextView tripPurposeLabel;

    /**
     * Typed only as a plain View.
     */
    public final View vSeparator3;

    /**
     * Public and assigned by the subclass setter; it is null until then, which is why the getter
     * is annotated Nullable.
     */
    public ShuttleReceiptViewModel mViewModelBinding;

    /**
     * Twenty-eight views arrive, and each is assigned to its same-named field with no checks, so a
     * null passed here stays null in the field.
     */
    public ShuttleReceiptFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CardView cardContainer,
        ConstraintLayout containerDescriptionInfoReceipt, LinearLayout containerOrderId,
        ConstraintLayout containerStatus, ConstraintLayout containerTotalCost,
        ConstraintLayout containerTripPurpose, TextView descriptionReceipt, ImageView imageCopy,
        ImageView imageDescriptionInfoReceipt, ImageView imageReceipt, ImageView imvDividerDash,
        ShuttleNeedHelpWidget needHelpWidget, FieldGroupWidget priceItems,
        ScrollView scrollableBody, TextView statusReceipt, TextView textDescriptionInfoReceipt,
        TextView textOrderId, TextView textOrderTime, TextView textTotalCost,
        TextView textTripPurpose, TextView titleOrderId, ToolbarWidget toolbar,
        TextView totalCostLabel, TextView totalPrice, FieldGroupWidget transactionDetailItems,
        TextView transactionDetailLabel, TextView tripPurposeLabel, View vSeparator3) {
        // Passes the component, root and local field count to ViewDataBinding before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.containerDescriptionInfoReceipt = containerDescriptionInfoReceipt;
        this.containerOrderId = containerOrderId;
        this.containerStatus = containerStatus;
        this.containerTotalCost = containerTotalCost;
        this.containerTripPurpose = containerTripPurpose;
        this.descriptionReceipt = descriptionReceipt;
        this.imageCopy = imageCopy;
        this.imageDescriptionInfoReceipt = imageDescriptionInfoReceipt;
        this.imageReceipt = imageReceipt;
        this.imvDividerDash = imvDividerDash;
        this.needHelpWidget = needHelpWidget;
        this.priceItems = priceItems;
        this.scrollableBody = scrollableBody;
        this.statusReceipt = statusReceipt;
        this.textDescriptionInfoReceipt = textDescriptionInfoReceipt;
        this.textOrderId = textOrderId;
        this.textOrderTime = textOrderTime;
        this.textTotalCost = textTotalCost;
        this.textTripPurpose = textTripPurpose;
        this.titleOrderId = titleOrderId;
        this.toolbar = toolbar;
        this.totalCostLabel = totalCostLabel;
        this.totalPrice = totalPrice;
        this.transactionDetailItems = transactionDetailItems;
        this.transactionDetailLabel = transactionDetailLabel;
        this.tripPurposeLabel = tripPurposeLabel;
        this.vSeparator3 = vSeparator3;
    }

    /**
     * The subclass chooses whether storing a new view model triggers a rebind.
     */
    public abstract void setViewModelBinding(ShuttleReceiptViewModel newViewModel);

    /**
     * Inflates with the default component.
     */
    public static ShuttleReceiptFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates so that both overloads share one inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * component is typed Object and forwarded as is; inflateInternal inflates
     * shuttle_receipt_fragment, treating root and attachToRoot as LayoutInflater does, and the
     * cast narrows the generic result to this class.
     */
    public static ShuttleReceiptFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ShuttleReceiptFragmentBinding)ViewDataBinding.<ShuttleReceiptFragmentBinding>inflateInternal(inflater, R.layout.shuttle_receipt_fragment, root, attachToRoot, component);
    }

    @Nullable
    public ShuttleReceiptViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
