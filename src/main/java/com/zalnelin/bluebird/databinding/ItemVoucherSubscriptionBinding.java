/*
 * Holds typed references to the twelve views of the voucher subscription item layout and offers
 * four inflate overloads that all end in ViewDataBinding.inflateInternal with that layout. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The overloads
 * without a parent pass null and false, so the new view gets no layout parameters from a parent.
 * The fields are final and are filled once by the constructor, which a subclass calls with views
 * it has already found in the inflated tree.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.ConstraintLayoutWithDisableSupport;

public abstract class ItemVoucherSubscriptionBinding extends ViewDataBinding {

    public final Barrier barrierBottom;
    public final Button btnAction;
    public final ConstraintLayoutWithDisableSupport constraintLayout;
    public final ImageView icVoucher;
    public final ImageView imageBackgroundItem;
    public final ImageView imageItem;
    public final TextView tvDescription;
    public final TextView tvExpired;
    public final TextView tvServiceType;
    public final TextView tvSubscription;
    public final TextView tvTitle;
    public final TextView tvTotalVoucher;

    /**
     * Takes the views in a fixed positional order. Many of them share the TextView or ImageView
     * type, so a subclass that passes two of them in the wrong order would fill the wrong fields
     * with no compile error.
     */
    public ItemVoucherSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrierBottom, Button btnAction, ConstraintLayoutWithDisableSupport constraintLayout, ImageView icVoucher, ImageView imageBackgroundItem, ImageView imageItem, TextView tvDescription, TextView tvExpired, TextView tvServiceType, TextView tvSubscription, TextView tvTitle, TextView tvTotalVoucher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierBottom = barrierBottom;
        this.btnAction = btnAction;
        this.constraintLayout = constraintLayout;
        this.icVoucher = icVoucher;
        this.imageBackgroundItem = imageBackgroundItem;
        this.imageItem = imageItem;
        this.tvDescription = tvDescription;
        this.tvExpired = tvExpired;
        this.tvServiceType = tvServiceType;
        this.tvSubscription = tvSubscription;
        this.tvTitle = tvTitle;
        this.tvTotalVoucher = tvTotalVoucher;
    }

    /**
     * Inflates with the default component.
     */
    public static ItemVoucherSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null root and attachToRoot false, the parent only supplies layout parameters;
     * with attachToRoot true, the view is also added to root. The cast relies on inflateInternal
     * returning this layout's binding class.
     */
    public static ItemVoucherSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemVoucherSubscriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_voucher_subscription, root, attachToRoot, component);
    }

    public static ItemVoucherSubscriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemVoucherSubscriptionBinding inflate(LayoutInflater inflater, Object component) {
        return (ItemVoucherSubscriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_voucher_subscription, null, false, component);
    }
}
