/*
 * Builds the concrete binding for the corporate payment shimmer layout. A static table maps each
 * view id to a slot in an eleven-element array. mapBindings fills that array from the inflated
 * root, and the second constructor casts each slot into the parent's fields. The layout binds no
 * variables and no observables. The dirty-flag methods therefore only record that a rebind was
 * requested, and executeBindings clears the flag without touching any view.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class HomeCorporatePaymentViewShimmerBindingImpl extends HomeCorporatePaymentViewShimmerBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root view, so ids take slots 1 through 10. The size of 11
        // passed to mapBindings is the highest slot plus one; adding an id here without raising it
        // would index past the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clSubContainerCardShimmer, 1);
        sViewsWithIds.put(R.id.clContainerShimmer, 2);
        sViewsWithIds.put(R.id.surfaceAreaShimmer, 3);
        sViewsWithIds.put(R.id.widgetIconShimmer, 4);
        sViewsWithIds.put(R.id.widgetTitleShimmer, 5);
        sViewsWithIds.put(R.id.widgetDescriptionShimmer, 6);
        sViewsWithIds.put(R.id.dividerShimmer, 7);
        sViewsWithIds.put(R.id.surfaceActionAreaShimmer, 8);
        sViewsWithIds.put(R.id.widgetActionButtonIconShimmer, 9);
        sViewsWithIds.put(R.id.widgetActionButtonShimmer, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeCorporatePaymentViewShimmerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root and returns an array where bindings[i] holds the
        // view whose id maps to i in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public HomeCorporatePaymentViewShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameter list. For example, slot 2
        // (clContainerShimmer) goes first and slot 1 (clSubContainerCardShimmer) second. The
        // leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The root ConstraintLayout sits in slot 0 and is kept here because the parent declares no
        // field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Runs after every field is assigned, so the first scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock as hasPendingBindings and executeBindings. 0x1 is the only flag
        // bit this layout uses, and it replaces the all-ones start value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings pass instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the all-ones value the field starts with.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable field is ever registered, so no change can require a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a pass only clears the flag. hasPendingBindings then
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
