/*
 * Builds the preview image binding from a six-slot view array and accepts one variable, the view
 * model, through the generic setVariable path. Setting the view model stores the reference.
 * executeBindings reads nothing from it and only clears the dirty flags.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlepreviewimage.ShuttlePreviewImageViewModel;

public class ShuttlePreviewImageFragmentBindingImpl extends ShuttlePreviewImageFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes; slots 1 to 5 come from the id table and slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarNavIcon, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.tvCounterImage, 4);
        sViewsWithIds.put(R.id.recyclerViewThumbnails, 5);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShuttlePreviewImageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ShuttlePreviewImageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is alphabetical, so recyclerViewThumbnails, mapped to slot 5, is passed
        // first.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2L rather than 0x1L; any nonzero value makes hasPendingBindings report
                // true.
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
        // Example: setVariable(BR.viewModelBinding, vm) stores vm and returns true, while any
        // other id leaves state unchanged and returns false. An object of the wrong type for the
        // matching id throws ClassCastException at the cast.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((ShuttlePreviewImageViewModel) variable);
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
    public void setViewModelBinding(ShuttlePreviewImageViewModel ViewModelBinding) {
        // Only assigns the field; it neither marks flags dirty nor requests a rebind.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2L.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
