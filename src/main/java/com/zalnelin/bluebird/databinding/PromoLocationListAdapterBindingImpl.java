/*
 * Connects a promo location list row layout to its view fields with no variables and no observed
 * data, so binding passes only clear flags. Views are found by id into an eight-slot array and
 * passed to the parent in its constructor order. The root's tag is cleared before the first
 * invalidation.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PromoLocationListAdapterBindingImpl extends PromoLocationListAdapterBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root container, which needs no id entry; slots 1 to 7 come from these ids.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.itemRow, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.icon, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.contentContainer, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.title, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.description, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.thinDivider, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.subPlacesContainer, 7);
    }

    public PromoLocationListAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PromoLocationListAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. The argument order differs from the slot order,
        // e.g. description is slot 5 but the third view argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.clContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single full-rebind bit 0x8, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x8L;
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

    /**
     * No variables are declared, so every id is rejected with false, and onFieldChange below
     * likewise ignores all changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from data; a pass only clears the pending flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
