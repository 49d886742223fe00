/*
 * Binds a third add-payment screen's views and accepts one variable: the view model. A static
 * table gives ten view ids slots 1 to 10, and the constructor casts those 11 slots into the
 * parent's fields. setVariable sends BR.viewModel to setViewModel, which only stores the
 * reference, and rejects every other id. mDirtyFlags, guarded by the binding's monitor, tracks
 * whether a rebind is pending. No view takes a bound value, so executeBindings only clears the
 * flags.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class AddPaymentShopeepayFragmentBindingImpl extends AddPaymentShopeepayFragmentBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // For example, tvivShopeepayInfo maps to slot 5, so bindings[5] becomes that TextView
        // field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.ivShopeepay, 3);
        sViewsWithIds.put(R.id.tvPhoneNumber, 4);
        sViewsWithIds.put(R.id.tvivShopeepayInfo, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.cvFooter, 7);
        sViewsWithIds.put(R.id.check_tnc, 8);
        sViewsWithIds.put(R.id.tvTnc, 9);
        sViewsWithIds.put(R.id.btnNext, 10);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddPaymentShopeepayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots: slot 0 plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public AddPaymentShopeepayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the parent's parameter order, not numeric order: bindings[10] is first.
        // A view of the wrong type at a mapped id fails its cast.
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
        // Slot 0 is mboundView0. Its tag is cleared before setRootTag ties root to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags from all ones to 0x2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 here, where the variable-less layouts use 0x1. Both values are nonzero, so
                // hasPendingBindings reports true either way.
                mDirtyFlags = 0x2L;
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
     * Only the reference changes. mDirtyFlags is untouched, so this call alone does not make
     * hasPendingBindings return true.
     */
    @Override
    public void setViewModel(com.zalnelin.bluebird.ui.pages.addpaymentshopeepay.AddPaymentShopeepayViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flags are reset. No view is updated from mViewModel.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled. The variable is cast to the view model type, so an object
        // of another type throws ClassCastException. A null value passes the cast and is stored.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalnelin.bluebird.ui.pages.addpaymentshopeepay.AddPaymentShopeepayViewModel) variable);
        }
        else {
            // Any other id is reported as not set by returning false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
