/*
 * Binds the promo-use widget layout, which has no variables. A static table gives thirteen view
 * IDs the slots 1 to 13, and the constructor resolves a 14-entry array from the inflated tree. It
 * passes those slots to the parent as typed views and keeps slot 0 as the root ConstraintLayout.
 * The dirty flag is the only state: invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it without updating any view.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PromoDetailV2UseWidgetBindingImpl extends PromoDetailV2UseWidgetBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the ID order listed here, not the parent's field order. Slot 0 is
        // reserved for the root, which gives 14 entries in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.toolbar, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.container, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitle, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.igIconVoucher, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvCodePromo, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.iconPayment, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvExpiryDate, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.brTop, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.backgroundTop, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerCondition, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.vwDivider, 11);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTncTitle, 12);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.webViewTnc, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PromoDetailV2UseWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public PromoDetailV2UseWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Each cast pairs a slot with the parent parameter at that position:
        // slot 9 goes first as backgroundTop and slot 13 last as webViewTnc. Pairing a slot with
        // the wrong parameter breaks the types and throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.zalnelin.bluebird.ui.widgets.PlainToolbarWidget) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[11]
            , (android.webkit.WebView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then associates the root view with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and schedules a first pass, which has
        // nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, every id is reported as unhandled and the value is dropped.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registered no observed fields.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags so hasPendingBindings reports false, since there are no
        // expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
