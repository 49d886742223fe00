/*
 * Shows or hides the root RelativeLayout of a loading row from the nullable loadingEnabled flag.
 * setLoadingEnabled, or setVariable with id 6, stores the flag, sets dirty bit 0x1, notifies
 * property 6 and requests a rebind. executeBindings then takes and clears the flags under the lock
 * and applies the matching visibility to the root. No observable fields are watched, so
 * onFieldChange always reports no change.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

public class L3stLoadingAdapterBindingImpl extends L3stLoadingAdapterBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public L3stLoadingAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot suffices because only the root view is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public L3stLoadingAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies in mask 0x3, so a full invalidation reapplies the visibility even
                // if the flag never changed.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted; any other id returns false and changes nothing.
        if (6 == variableId) {
            setLoadingEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingEnabled(Boolean LoadingEnabled) {
        // The value is stored before the bit is set, so the scheduled pass reads the new flag.
        this.mLoadingEnabled = LoadingEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so a set arriving during the pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loadingEnabled = mLoadingEnabled;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoadingEnabled = false;
        int LoadingEnabled_VISIBLELoadingEnabled_GONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // read safeUnbox(loadingEnabled)
                androidxDatabindingViewDataBindingSafeUnboxLoadingEnabled = androidx.databinding.ViewDataBinding.safeUnbox(loadingEnabled);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLoadingEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read safeUnbox(loadingEnabled) ? VISIBLE : GONE
                LoadingEnabled_VISIBLELoadingEnabled_GONE = ((androidxDatabindingViewDataBindingSafeUnboxLoadingEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setVisibility(LoadingEnabled_VISIBLELoadingEnabled_GONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
