/*
 * Builds the rental area widget binding, which has no variables of its own and passes dirty state
 * and execution through to the included item binding. The constructor maps eleven slots and
 * registers the included binding as watched field 0. Both invalidateAll and executeBindings
 * forward to that binding, and hasPendingBindings reports pending work from either binding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class RentalAreaWidgetBindingImpl extends RentalAreaWidgetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in all; the include sits in the FrameLayout at slot 1, and its binding
        // fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"item_rental_area"},
            new int[] {2},
            new int[] {R.layout.item_rental_area});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivMap, 3);
        sViewsWithIds.put(R.id.textRentAreaCaption, 4);
        sViewsWithIds.put(R.id.textRentArea, 5);
        sViewsWithIds.put(R.id.shimmerContainer, 6);
        sViewsWithIds.put(R.id.pay_shimmer_button, 7);
        sViewsWithIds.put(R.id.shimmer, 8);
        sViewsWithIds.put(R.id.rvRentalDays, 9);
        sViewsWithIds.put(R.id.tvLess, 10);
    }

    public RentalAreaWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "cast"})
    public RentalAreaWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches the included binding.
        super(bindingComponent, root, 1
            , (com.zalnelin.bluebird.databinding.ItemRentalAreaBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // Registers activeItemView as a child of this binding, so changes reported by the child
        // arrive in onFieldChange as slot 0.
        setContainedBinding(this.activeItemView);
        this.containerActiveItem.setTag(null);
        this.containerRentArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means a full pass also redraws the included item.
        activeItemView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own bits are
        // clear.
        if (activeItemView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActiveItemView((com.zalnelin.bluebird.databinding.ItemRentalAreaBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeActiveItemView(com.zalnelin.bluebird.databinding.ItemRentalAreaBinding ActiveItemView, int fieldId) {
        // fieldId 0 from the child sets bit 0x1 and returns true, so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // This binding has no expressions of its own, so clearing the bits is all it does before
        // running the child.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's pending bindings as part of this pass.
        executeBindingsOn(activeItemView);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces the value with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activeItemView
        flag 1 (0x2L): null
    flag mapping end*/
}
