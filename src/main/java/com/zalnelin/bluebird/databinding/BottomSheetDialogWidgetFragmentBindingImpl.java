/*
 * Binds a bottom-sheet layout that has no variables. mapBindings walks the inflated tree into an
 * array of views. The constructor passes five of them to the superclass and keeps the root
 * LinearLayout. The dirty-flag word only records whether a binding pass is pending, so
 * executeBindings has nothing to write and just clears it.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BottomSheetDialogWidgetFragmentBindingImpl extends BottomSheetDialogWidgetFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array built by mapBindings. Slot 0 holds the root, so
        // these ids take slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.closeButtonLayout, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.closeButton, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.container, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivHandle, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.bottomSheetContainer, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public BottomSheetDialogWidgetFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the highest slot in sViewsWithIds (5) plus one; a smaller count would
        // leave bindings[5] out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BottomSheetDialogWidgetFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. Each cast must match the view type in
        // the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is reset after mapping, and setRootTag then stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit here because the layout declares no variables or
                // observed fields.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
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
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
