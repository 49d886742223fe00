/*
 * Holds typed references to the thirteen views of the promo-use widget layout, with static inflate
 * methods that build that layout and return its binding. Both overloads end in inflateInternal
 * with the promo_detail_v2_use_widget layout, and the three-argument form supplies the default
 * binding component. No variables are declared, so the binding only exposes views.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalnelin.bluebird.ui.widgets.PlainToolbarWidget;

public abstract class PromoDetailV2UseWidgetBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundTop;
    @NonNull
    public final Barrier brTop;
    @NonNull
    public final NestedScrollView container;
    @NonNull
    public final LinearLayout containerCondition;
    @NonNull
    public final ShapeableImageView iconPayment;
    @NonNull
    public final ImageView igIconVoucher;
    @NonNull
    public final PlainToolbarWidget toolbar;
    @NonNull
    public final TextView tvCodePromo;
    @NonNull
    public final TextView tvExpiryDate;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTncTitle;
    @NonNull
    public final View vwDivider;
    @NonNull
    public final WebView webViewTnc;

    /**
     * Stores each view as given. A subclass resolves them from the inflated tree and must pass
     * them in exactly this parameter order.
     */
    public PromoDetailV2UseWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View backgroundTop
        , Barrier brTop
        , NestedScrollView container
        , LinearLayout containerCondition
        , ShapeableImageView iconPayment
        , ImageView igIconVoucher
        , PlainToolbarWidget toolbar
        , TextView tvCodePromo
        , TextView tvExpiryDate
        , TextView tvTitle
        , TextView tvTncTitle
        , View vwDivider
        , WebView webViewTnc
         ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.backgroundTop = backgroundTop;
        this.brTop = brTop;
        this.container = container;
        this.containerCondition = containerCondition;
        this.iconPayment = iconPayment;
        this.igIconVoucher = igIconVoucher;
        this.toolbar = toolbar;
        this.tvCodePromo = tvCodePromo;
        this.tvExpiryDate = tvExpiryDate;
        this.tvTitle = tvTitle;
        this.tvTncTitle = tvTncTitle;
        this.vwDivider = vwDivider;
        this.webViewTnc = webViewTnc;
    }

    @NonNull
    public static PromoDetailV2UseWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PromoDetailV2UseWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PromoDetailV2UseWidgetBinding)inflateInternal(inflater, com.zalnelin.bluebird.R.layout.promo_detail_v2_use_widget, root, attachToRoot, component);
    }
}
