/*
 * Builds the refund policy binding from an inflated view tree. mapBindings fills 17 slots:
 * sViewsWithIds places the views that have ids, and sIncludes makes the included shimmer layout
 * its own binding in slot 2, under the ShimmerFrameLayout in slot 1. That child binding is
 * observed as local field 0 and registered as a contained binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to it. executeBindings
 * writes to no view itself; it clears mDirtyFlags and then runs the child's pending bindings.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.BR;

public class ShuttleRefundPolicyFragmentBindingImpl extends ShuttleRefundPolicyFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 17 slots. Index 1 is the slot of the parent view that holds the include,
        // and the int array gives slot 2 for the child binding, inflated from the named shimmer
        // layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"shuttle_refund_policy_shimmer"},
            new int[] {2},
            new int[] {com.zalnelin.bluebird.R.layout.shuttle_refund_policy_shimmer});
        // Covers slots 3 to 16. Slots 0, 1 and 2 are taken by the root, the shimmer container and
        // the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.container, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.titleContainer, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitleCompany, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.errorContainer, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivError, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitle, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvDescription, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.webViewContainer, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.webView, 11);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.autoHeightView, 12);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.actionContainer, 13);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.secondaryButton, 14);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.primaryButton, 15);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.errorButton, 16);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShuttleRefundPolicyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is slots 0 through 16, including the included binding's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ShuttleRefundPolicyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included shimmer binding, which onFieldChange receives as local
        // field id 0. The casts follow the superclass parameter order; for example,
        // actionContainer comes from slot 13.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.zalnelin.bluebird.databinding.ShuttleRefundPolicyShimmerBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.webkit.WebView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The shimmer container has no entry in sViewsWithIds; mapBindings places it in slot 1
        // through its tag, so that tag is cleared here as the root's is.
        this.shimmerContainer.setTag(null);
        // Links the child binding to this one so the child's bind requests go through this
        // binding.
        setContainedBinding(this.shimmerReschedule);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with this one, then also invalidates the child so both
                // bind on the next pass.
                mDirtyFlags = 0x4L;
        }
        shimmerReschedule.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits, or else if the child reports pending
            // bindings; false only when both are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shimmerReschedule.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.shuttlerefundpolicy.ShuttleRefundPolicyViewModel ViewModelBinding) {
        // Stores the reference only; no dirty bit or requestRebind follows.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner as this binding, so its observations follow the
        // same lifecycle.
        shimmerReschedule.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false; a value of the wrong type makes the cast throw.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.shuttlerefundpolicy.ShuttleRefundPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included shimmer binding; any other id is not observed and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeShimmerReschedule((com.zalnelin.bluebird.databinding.ShuttleRefundPolicyShimmerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means every property of the child changed. That case sets bit 0x1 and returns
     * true, so a bind is requested. Any specific field id returns false and leaves the flags
     * unchanged.
     */
    public final boolean onChangeShimmerReschedule(com.zalnelin.bluebird.databinding.ShuttleRefundPolicyShimmerBinding ShimmerReschedule, int fieldId) {
        // 0 means every property of the included binding changed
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared, so parent and
        // child bind in the same pass.
        executeBindingsOn(shimmerReschedule);
    }
    /**
     * The all-ones starting value is replaced by invalidateAll in the constructor.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
