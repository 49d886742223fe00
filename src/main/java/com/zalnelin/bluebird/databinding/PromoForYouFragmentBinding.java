/*
 * Keeps typed references to four widgets of one layout: an empty-list view, a filter widget, a
 * voucher widget and a toolbar. A subclass finds these views and passes them to the constructor.
 * The constructor stores each one in a final field and hands the binding component, root view and
 * observed-field count to ViewDataBinding. After construction, callers read the widgets straight
 * from the fields.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.widgets.PromoListEmptyWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.promofilter.PromoFilterWidget;
import com.zalnelin.bluebird.ui.widgets.promov2voucher.PromoV2VoucherWidget;

@SuppressWarnings("unused")
public abstract class PromoForYouFragmentBinding extends ViewDataBinding {

    @NonNull
    public final PromoListEmptyWidget pageEmptyView;
    @NonNull
    public final PromoFilterWidget promoFilterWidget;
    @NonNull
    public final PromoV2VoucherWidget promoVoucherWidget;
    @NonNull
    public final ToolbarWidget toolbar;

    /**
     * Parameters come in field-name order, not layout order, so the subclass must match each view
     * to its parameter by name.
     */
    public PromoForYouFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, PromoListEmptyWidget pageEmptyView, PromoFilterWidget promoFilterWidget, PromoV2VoucherWidget promoVoucherWidget, ToolbarWidget toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageEmptyView = pageEmptyView;
        this.promoFilterWidget = promoFilterWidget;
        this.promoVoucherWidget = promoVoucherWidget;
        this.toolbar = toolbar;
    }
}
