/*
 * Binds the promo filter widget layout, which has no variables or observed fields. The root
 * LinearLayout fills slot 0 and becomes the container field, so no separate root field is kept.
 * Five other views get slots 1 to 5 from the ID table. invalidateAll sets the dirty flag,
 * hasPendingBindings reports it and executeBindings clears it without updating any view.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PromoFilterWidgetBindingImpl extends PromoFilterWidgetBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is taken by the root, so the array handed to mapBindings has six entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivFilter, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvFilter, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivCount, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvCount, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.rvFilterService, 5);
    }

    public PromoFilterWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PromoFilterWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as container, the root. The rest follow the parent's parameter order,
        // so slot 3 becomes ivCount and slot 1 becomes ivFilter.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // container is the root here, so this clears the root's layout tag before setRootTag links
        // the root to this binding.
        this.container.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules a first pass, which only clears it.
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
        // With no variables, every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the flags so hasPendingBindings reports false; there is nothing else to bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
