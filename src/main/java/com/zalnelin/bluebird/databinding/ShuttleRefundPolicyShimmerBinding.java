/*
 * Declares the typed fields for the placeholder views of the refund policy shimmer layout: a
 * divider and eight TextViews. The constructor stores each view it receives in a final field. No
 * view model variable is declared, so this type holds views only and binds no data.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShuttleRefundPolicyShimmerBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;
    @NonNull
    public final android.widget.TextView tv5;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTitle1;
    @NonNull
    public final android.widget.TextView tvTitle2;

    /**
     * Parameters come in alphabetical order of field name. The subclass must pass the eight
     * TextViews in exactly this order, because swapping any two still compiles but wires the wrong
     * view.
     */
    @SuppressWarnings("unchecked")
    public ShuttleRefundPolicyShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , android.widget.TextView tv1
        , android.widget.TextView tv2
        , android.widget.TextView tv3
        , android.widget.TextView tv4
        , android.widget.TextView tv5
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTitle1
        , android.widget.TextView tvTitle2
    ) {
        // The local field count passed up sizes the base class's table of observed fields; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
    }
}
