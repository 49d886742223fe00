/*
 * Keeps typed references to twelve views of one layout. These are a toolbar, a header, a
 * promo-code card with start and end images, code text and a change control, three LinearLayout
 * sections, a voucher widget and an empty-list widget. A subclass finds them and passes them in.
 * The constructor stores each one in a final field and forwards the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.widgets.PromoListEmptyWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.promov2voucher.PromoV2VoucherWidget;

@SuppressWarnings("unused")
public abstract class PromoListV2FragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout emptyTaxiNumberEasyRideView;
    @NonNull
    public final ConstraintLayout headerView;
    @NonNull
    public final ImageView igEnd;
    @NonNull
    public final ImageView igStart;
    /**
     * pageEmptyView and voucherListSection are app widget types. The other fields use platform or
     * AndroidX view classes.
     */
    @NonNull
    public final PromoListEmptyWidget pageEmptyView;
    @NonNull
    public final LinearLayout promoUsedView;
    @NonNull
    public final TextView textButtonChange;
    @NonNull
    public final ToolbarWidget toolbar;
    @NonNull
    public final TextView tvPromoCode;
    @NonNull
    public final CardView viewFieldPromo;
    @NonNull
    public final PromoV2VoucherWidget voucherListSection;
    @NonNull
    public final LinearLayout vwChange;

    /**
     * The twelve views arrive in field-name order, from emptyTaxiNumberEasyRideView to vwChange.
     * Callers must line up each view with its parameter, because three of them are LinearLayouts,
     * two are ImageViews and two are TextViews, so the types alone cannot catch a swap.
     */
    public PromoListV2FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout emptyTaxiNumberEasyRideView, ConstraintLayout headerView, ImageView igEnd, ImageView igStart, PromoListEmptyWidget pageEmptyView, LinearLayout promoUsedView, TextView textButtonChange, ToolbarWidget toolbar, TextView tvPromoCode, CardView viewFieldPromo, PromoV2VoucherWidget voucherListSection, LinearLayout vwChange) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyTaxiNumberEasyRideView = emptyTaxiNumberEasyRideView;
        this.headerView = headerView;
        this.igEnd = igEnd;
        this.igStart = igStart;
        this.pageEmptyView = pageEmptyView;
        this.promoUsedView = promoUsedView;
        this.textButtonChange = textButtonChange;
        this.toolbar = toolbar;
        this.tvPromoCode = tvPromoCode;
        this.viewFieldPromo = viewFieldPromo;
        this.voucherListSection = voucherListSection;
        this.vwChange = vwChange;
    }
}
