/*
 * Supplies the PickSeatFragmentBinding fields from a seven-slot view array and accepts one
 * variable, viewModelBinding. mapBindings collects the views by id, and the second constructor
 * casts them into the superclass fields and keeps the LinearLayout root separately. invalidateAll
 * marks the binding dirty and schedules executeBindings. That pass reads no expressions and only
 * resets mDirtyFlags, so the stored view model feeds no view here.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat.PickSeatViewModel;

public class PickSeatFragmentBindingImpl extends PickSeatFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 are keyed by view id and slot 0 is the root, which is why mapBindings is asked
     * for 7 slots. Adding a view means adding an entry here and raising that count.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.toolbar, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.roundTripIndicator, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.compose_view, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.webView, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.loadingContainer, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.shimmerContainer, 6);
    }
    /**
     * The root view of the layout. The base class has no field for it, so only this subclass
     * exposes it.
     */
    public final android.widget.LinearLayout mboundView0;

    public PickSeatFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PickSeatFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[1]
            , (android.webkit.WebView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root before setRootTag attaches this
        // binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending. This replaces the all-ones value the field
                // initializer set once the superclass constructor returned.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.viewModelBinding and returns false for every other id. A value of
        // another type throws ClassCastException at the cast.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((PickSeatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelBinding(PickSeatViewModel ViewModelBinding) {
        // Only stores the reference. mDirtyFlags is unchanged and no rebind is requested.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
