/*
 * Binds the promo shimmer layout to its 21 id-bearing views plus the root. The static table gives
 * each id a slot, and the constructor fills a 22-slot array with mapBindings. It then passes the
 * slots to the parent in the parent's grouped parameter order, and the flag methods schedule and
 * clear rebinds. With no includes, variables or observed fields, a rebind only resets the flags.
 * PromoTabFragmentBindingImpl holds a PromoShimmerBinding for its include and forwards
 * invalidation and execution to it.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

public class PromoShimmerBindingImpl extends PromoShimmerBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No includes, so every slot besides the root comes from an id.
        sIncludes = null;
        // Slots run card by card, seven per card: 1 to 7, 8 to 14 and 15 to 21. Within each card
        // the order is image, badge container, badge text, title, description, code text, button,
        // so tvCodePromo2 is slot 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imagePromo1, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerBadge1, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvBadge1, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitlePromo1, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvDescriptionPromo1, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvCodePromo1, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnPromoCode1, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imagePromo2, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerBadge2, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvBadge2, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitlePromo2, 11);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvDescriptionPromo2, 12);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvCodePromo2, 13);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnPromoCode2, 14);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imagePromo3, 15);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerBadge3, 16);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvBadge3, 17);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitlePromo3, 18);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvDescriptionPromo3, 19);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvCodePromo3, 20);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnPromoCode3, 21);
    }
    // views
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public PromoShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 slots: the root in slot 0 plus 21 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public PromoShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because the parent groups parameters by kind, slots are read out of order, each group
        // stepping by seven: buttons 7, 14, 21; badge containers 2, 9, 16; images 1, 8, 15; badge
        // texts 3, 10, 17; codes 6, 13, 20; descriptions 5, 12, 19; titles 4, 11, 18.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[7]
                , (android.widget.Button) bindings[14]
                , (android.widget.Button) bindings[21]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[18]
        );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that identified the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // setRootTag lets DataBindingUtil.getBinding(root) find this binding; invalidateAll then
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so this write does not race the read in hasPendingBindings or the reset in
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist in this layout, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set so the binding is dirty before the constructor's invalidateAll sets 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
