/*
 * Links the views of one add-payment screen layout to its binding. A static table gives ten view
 * ids slots 1 to 10. The two-argument constructor fills an 11-slot array with mapBindings, and the
 * three-argument constructor casts each slot to its field type for the parent. The dirty flags,
 * guarded by the binding's monitor, track whether a rebind is pending. No variables or observed
 * fields exist, so a rebind only clears them.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.R;

public class AddPaymentLinkajaFragmentBindingImpl extends AddPaymentLinkajaFragmentBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // For example, check_tnc maps to slot 8, so bindings[8] becomes the CheckBox stored in
        // checkTnc.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.ivlinkaja, 3);
        sViewsWithIds.put(R.id.tvPhoneNumber, 4);
        sViewsWithIds.put(R.id.tvlinkajaInfo, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.cvFooter, 7);
        sViewsWithIds.put(R.id.check_tnc, 8);
        sViewsWithIds.put(R.id.tvTnc, 9);
        sViewsWithIds.put(R.id.btnNext, 10);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddPaymentLinkajaFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 covers slot 0 plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public AddPaymentLinkajaFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order: btnNext comes first but is
        // bindings[10]. A view of another type at a mapped id fails its cast here.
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
        // Slot 0 is the ConstraintLayout kept as mboundView0. Its tag is cleared before setRootTag
        // ties root to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1 and schedules a rebind.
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
            // Any nonzero value counts as pending. The value is 0 only after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view receives a bound value, so the flags are only reset.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout accepts no variable id, so every call returns false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
