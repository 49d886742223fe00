/*
 * Builds the concrete contribution bar binding from an inflated view tree. The two-argument
 * constructor has mapBindings fill five slots. The three-argument constructor casts slots 1 to 4
 * into the parent's fields, keeps the root ConstraintLayout from slot 0 in mboundView0, tags the
 * root and calls invalidateAll. A single long flag, read and written under this object's lock,
 * tracks pending rebinds; executeBindings just resets it to zero, since no variables are bound.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class SustainabilityContributionBarWidgetBindingImpl extends SustainabilityContributionBarWidgetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four ids in slots 1 to 4, plus the root in slot 0, make the five slots passed to
        // mapBindings. Adding an id here means updating that count and the constructor casts
        // together.
        sViewsWithIds.put(R.id.clContainer, 1);
        sViewsWithIds.put(R.id.widgetIcon, 2);
        sViewsWithIds.put(R.id.widgetTitle, 3);
        sViewsWithIds.put(R.id.widgetDescription, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SustainabilityContributionBarWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SustainabilityContributionBarWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 holds the root ConstraintLayout, stored here because the parent class has no
        // field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // The check runs inside the lock that guards every write to mDirtyFlags, so it cannot see
        // a half-finished update from another thread.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones and becomes 0x1 when the constructor calls invalidateAll; only
     * executeBindings brings it to zero.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
