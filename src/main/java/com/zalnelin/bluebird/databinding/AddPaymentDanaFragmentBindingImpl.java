/*
 * Fills AddPaymentDanaFragmentBinding's view fields from the inflated tree and keeps one bit
 * recording whether a rebind is pending. The constructor maps views by id into an 11-slot array
 * and passes them to the superclass in its parameter order. It then tags the root and calls
 * invalidateAll to set the bit and request a rebind. setVariable accepts nothing, onFieldChange
 * observes nothing, and executeBindings only clears the bit.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class AddPaymentDanaFragmentBindingImpl extends AddPaymentDanaFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 10 index the array that mapBindings fills; slot 0 is the root itself and
        // needs no entry.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.ivdana, 3);
        sViewsWithIds.put(R.id.tvPhoneNumber, 4);
        sViewsWithIds.put(R.id.tvdanaInfo, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.cvFooter, 7);
        sViewsWithIds.put(R.id.check_tnc, 8);
        sViewsWithIds.put(R.id.tvTnc, 9);
        sViewsWithIds.put(R.id.btnNext, 10);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddPaymentDanaFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots hold the root at 0 plus the ten listed ids up to slot 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public AddPaymentDanaFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. btnNext sits in slot 10 but
        // is passed first, and check_tnc in slot 8 becomes checkTnc.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[10]
                , (android.widget.CheckBox) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.view.View) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit this class uses; hasPendingBindings reports true until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id and stores nothing, since this binding declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the pending bit; no view is written.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until invalidateAll in the constructor replaces it with 0x1; each method here
     * accesses it under the instance lock.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
