/*
 * Concrete binding for the two-card layout: a static table gives each of the twenty-six ids a
 * slot, mapBindings fills a 27-slot array from the root view, and the constructor casts each slot
 * into the parent's fields. The root LinearLayoutCompat is kept in mboundView0. Rebind state is
 * one dirty-flag word guarded by the instance lock. With no variables or observed fields,
 * executeBindings only clears that word.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public class PromoV2ShimmerBindingImpl extends PromoV2ShimmerBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow layout order. Slots 1 to 5 and 6 to 10 hold the first and second
        // groups of image, title, description, voucher image and voucher text. Slots 11 to 18 and
        // 19 to 26 hold the two sets of background, item image, voucher title, minimum
        // transaction, expiry, action, icon and code. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivImage1, 1);
        sViewsWithIds.put(R.id.tvTitle1, 2);
        sViewsWithIds.put(R.id.tvDesc1, 3);
        sViewsWithIds.put(R.id.ivVoucher1, 4);
        sViewsWithIds.put(R.id.tvVoucher1, 5);
        sViewsWithIds.put(R.id.ivImage2, 6);
        sViewsWithIds.put(R.id.tvTitle2, 7);
        sViewsWithIds.put(R.id.tvDesc2, 8);
        sViewsWithIds.put(R.id.ivVoucher2, 9);
        sViewsWithIds.put(R.id.tvVoucher2, 10);
        sViewsWithIds.put(R.id.imageBackgroundItem1, 11);
        sViewsWithIds.put(R.id.imageItem1, 12);
        sViewsWithIds.put(R.id.tvTitleVoucher1, 13);
        sViewsWithIds.put(R.id.tvMinTrx1, 14);
        sViewsWithIds.put(R.id.tvExpired1, 15);
        sViewsWithIds.put(R.id.btnAction1, 16);
        sViewsWithIds.put(R.id.icVoucher1, 17);
        sViewsWithIds.put(R.id.tvCodePromo1, 18);
        sViewsWithIds.put(R.id.imageBackgroundItem2, 19);
        sViewsWithIds.put(R.id.imageItem2, 20);
        sViewsWithIds.put(R.id.tvTitleVoucher2, 21);
        sViewsWithIds.put(R.id.tvMinTrx2, 22);
        sViewsWithIds.put(R.id.tvExpired2, 23);
        sViewsWithIds.put(R.id.btnAction2, 24);
        sViewsWithIds.put(R.id.icVoucher2, 25);
        sViewsWithIds.put(R.id.tvCodePromo2, 26);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public PromoV2ShimmerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 covers slot 0 plus the twenty-six mapped ids, the highest of which is 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public PromoV2ShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast moves a slot from the id table into the parent's alphabetical parameter order;
        // for example btnAction1 comes from slot 16 and tvVoucher2 from slot 10. If a slot number
        // changes in the table, the matching cast here must change with it.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's mapping tag before setRootTag registers this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings reports true until the first executeBindings.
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
        // Returns true for every id without storing anything, as the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never mark this binding dirty.
        return false;
    }


    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
