/*
 * Connects the e-wallet-to-cash layout to its holder and to a nested ContactCenterShimmerBinding
 * for the included shimmer layout. mapBindings fills a 14-slot array using both the include table
 * and the id table. The constructor casts the slots into fields, registers the nested binding as a
 * child and flags a rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the nested binding too, so the include is refreshed, queried and
 * tied to the same lifecycle as its parent.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.ewallettocash.EwalletToCashViewModel;

public class EwalletToCashFragmentBindingImpl extends EwalletToCashFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final ContactCenterShimmerBinding mboundView1;

    static {
        // The include table is sized to the same 14 slots. Its single entry says the view in slot
        // 1 contains one contact_center_shimmer include, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1
                , new String[] {"contact_center_shimmer"}
                , new int[] {2}
                , new int[] {R.layout.contact_center_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.balanceContainer, 5);
        sViewsWithIds.put(R.id.remainingBudgetLabel, 6);
        sViewsWithIds.put(R.id.remainingBudget, 7);
        sViewsWithIds.put(R.id.loadingContainer, 8);
        sViewsWithIds.put(R.id.asterik, 9);
        sViewsWithIds.put(R.id.terms, 10);
        sViewsWithIds.put(R.id.actionContainer, 11);
        sViewsWithIds.put(R.id.secondaryButton, 12);
        sViewsWithIds.put(R.id.primaryButton, 13);
    }
    public EwalletToCashFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 covers slot 13, the highest index, used by R.id.primaryButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public EwalletToCashFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (Button) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (Button) bindings[12]
            , (ShimmerFrameLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The nested binding comes from slot 2, as the include table declares. setContainedBinding
        // records this binding as its container.
        this.mboundView1 = (ContactCenterShimmerBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        // shimmerContainer (slot 1) was located through its tag, so the tag is cleared after use.
        this.shimmerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released, so the nested binding resets and reschedules its own
        // dirty word on its own.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, so callers waiting for a
        // settled view also wait for the shimmer.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModelBinding(EwalletToCashViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as its parent.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((EwalletToCashViewModel) variable);
        }
        else {
            variableSet = false;
        }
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
        // Runs the included binding's pending work right after clearing this binding's flags, so
        // one pass refreshes both.
        executeBindingsOn(mboundView1);
    }
}
