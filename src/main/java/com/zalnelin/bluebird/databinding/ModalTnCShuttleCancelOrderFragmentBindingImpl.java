/*
 * Binds the order-cancellation terms modal layout to its views and to one included shimmer layout.
 * The static tables tell mapBindings where each view sits in a 12-slot array, and the constructor
 * hands those slots to the superclass fields. Rebind requests, pending-state checks and lifecycle
 * ownership are passed on to the included shimmer binding. The view model is only stored; no
 * binding expression reads it, so executeBindings does nothing but clear the flags and run the
 * child's bindings.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class ModalTnCShuttleCancelOrderFragmentBindingImpl extends ModalTnCShuttleCancelOrderFragmentBinding {

    /**
     * Describes the one include in this layout: the view in slot 1 holds the
     * order_cancellation_webview_shimmer layout, whose binding goes into slot 2.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0, 1 and 2 are absent because the
     * root, the include holder and the include are found by tag, not by id.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size, 12, must equal the slot count passed to mapBindings, slots 0 to 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"order_cancellation_webview_shimmer"},
            new int[] {2},
            new int[] {R.layout.order_cancellation_webview_shimmer});
        // For example, R.id.btnBack maps to 10, so the first view argument to the superclass is
        // bindings[10].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.webViewContainer, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.errorContainer, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.title, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivError, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitle, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvDescription, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.webView, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnBack, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.errorButton, 11);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModalTnCShuttleCancelOrderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the inflated tree once and fills a 12-slot array before the three-argument
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ModalTnCShuttleCancelOrderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding is the single observed field, with
        // id 0 in onFieldChange. The cast order must match the superclass parameter order, not the
        // slot order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.zalnelin.bluebird.databinding.OrderCancellationWebviewShimmerBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.webkit.WebView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on views found by tag so they are not mistaken for binding
        // markers later.
        this.mboundView0.setTag(null);
        this.shimmerContainer.setTag(null);
        // Registers the shimmer binding as a child so its rebind requests go through this binding.
        setContainedBinding(this.shimmerReschedule);
        // Stores this binding on the root view so the library can find it from the view.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags is replaced
        // by 0x4 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with the single bit 0x4 rather than OR-ing, dropping the field-change
        // bit 0x1.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so a full rebind also refreshes the included shimmer
        // layout.
        shimmerReschedule.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the child is dirty, even if this binding's flags are
        // zero.
        if (shimmerReschedule.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModelBinding(com.zalnelin.bluebird.ui.pages.cityshuttle.modaltncshuttlecancelorder.ModalTnCShuttleCancelOrderViewModel ViewModelBinding) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layout observes with the same lifecycle.
        shimmerReschedule.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true only for BR.viewModelBinding; any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.cityshuttle.modaltncshuttlecancelorder.ModalTnCShuttleCancelOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the shimmer binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeShimmerReschedule((com.zalnelin.bluebird.databinding.OrderCancellationWebviewShimmerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeShimmerReschedule(com.zalnelin.bluebird.databinding.OrderCancellationWebviewShimmerBinding ShimmerReschedule, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id from the child is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags first; a change flagged after this point sets them again and causes
            // another pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings, the only real work in this pass.
        executeBindingsOn(shimmerReschedule);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
