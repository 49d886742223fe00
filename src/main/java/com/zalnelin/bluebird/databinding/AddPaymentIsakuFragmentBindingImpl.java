/*
 * Connects the inflated views to AddPaymentIsakuFragmentBinding's fields and keeps a
 * pending-rebind flag. The constructor maps an 11-slot array by view id, passes the slots to the
 * superclass in its parameter order, tags the root and calls invalidateAll to set the flag and
 * request a rebind. setVariable and onFieldChange accept nothing, so executeBindings has no work
 * beyond clearing the flag.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class AddPaymentIsakuFragmentBindingImpl extends AddPaymentIsakuFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array; the root occupies slot 0 and has no
        // entry.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.ivisaku, 3);
        sViewsWithIds.put(R.id.tvPhoneNumber, 4);
        sViewsWithIds.put(R.id.tvisakuInfo, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.cvFooter, 7);
        sViewsWithIds.put(R.id.check_tnc, 8);
        sViewsWithIds.put(R.id.tvTnc, 9);
        sViewsWithIds.put(R.id.btnNext, 10);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddPaymentIsakuFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 and the listed ids at 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public AddPaymentIsakuFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional and cast by slot: for example, tvisakuInfo maps to 5 and is passed last,
        // because the superclass takes it last.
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
            // Sets the one bit in use; hasPendingBindings returns true until executeBindings
            // zeroes it.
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
        // Always false: this binding has no variables, so nothing is stored.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until invalidateAll in the constructor sets it to 0x1; each method here guards it
     * with the instance lock.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
