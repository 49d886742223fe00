/*
 * Builds the concrete binding for the fourteen-view layout. A static table maps each view id to a
 * slot in the array that the Data Binding library's mapBindings fills from the inflated tree, and
 * the constructor casts those slots into the parent's fields. The layout has no variables and no
 * observed fields, so the dirty flag only records whether the first bind has run. The constructor
 * calls invalidateAll, which sets the flag and requests a rebind, and executeBindings clears the
 * flag without touching any view.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public class CityShuttleCancelOrderReasonWidgetShimmerBindingImpl extends CityShuttleCancelOrderReasonWidgetShimmerBinding {

    /**
     * The value null means this layout pulls in no other layouts that need their own bindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 14 alternate between a container and its item, for example vContainer1 to 1
        // and tvItem1 to 2. Slot 0 has no entry because it holds the root view, which the
        // constructor reads as bindings[0].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vContainer1, 1);
        sViewsWithIds.put(R.id.tvItem1, 2);
        sViewsWithIds.put(R.id.vContainer2, 3);
        sViewsWithIds.put(R.id.tvItem2, 4);
        sViewsWithIds.put(R.id.vContainer3, 5);
        sViewsWithIds.put(R.id.tvItem3, 6);
        sViewsWithIds.put(R.id.vContainer4, 7);
        sViewsWithIds.put(R.id.tvItem4, 8);
        sViewsWithIds.put(R.id.vContainer5, 9);
        sViewsWithIds.put(R.id.tvItem5, 10);
        sViewsWithIds.put(R.id.vContainer6, 11);
        sViewsWithIds.put(R.id.tvItem6, 12);
        sViewsWithIds.put(R.id.vContainer7, 13);
        sViewsWithIds.put(R.id.tvItem7, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CityShuttleCancelOrderReasonWidgetShimmerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 15 is the fourteen id entries plus slot 0 for the root, so a new view
        // id needs both a table entry and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public CityShuttleCancelOrderReasonWidgetShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Each cast reads the slot from
        // the table, for example tvItem1 maps to 2, so bindings[2] becomes the first TextView
        // argument; a mismatched slot throws ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout placed on the root view, so that setRootTag can then record
        // this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so that hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones starting value of mDirtyFlags with the single bit 1.
                // The all-ones value is therefore only seen while the super constructor is still
                // running.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, so this stays true from construction or
            // invalidateAll until executeBindings sets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to match, so this returns true for every variableId and stores
        // nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so running the bindings only means resetting the
            // flag under the same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
