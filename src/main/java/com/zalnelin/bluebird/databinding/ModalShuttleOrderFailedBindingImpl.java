/*
 * Binds the order-failed modal layout: the constructor maps a root LinearLayout and four id-tagged
 * views (image, title, description, primary button) into a five-slot array and passes them to the
 * parent binding. No variables or observed fields exist, so the dirty flags only track whether the
 * initial pass has run. invalidateAll sets bit 0x1 and asks for a rebind, and executeBindings
 * clears that bit without touching any view.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ModalShuttleOrderFailedBindingImpl extends ModalShuttleOrderFailedBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the array built by mapBindings. Slot 0 is the root, so these ids
        // take slots 1 to 4, and the array size passed below is 5.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.image, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.title, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.desc, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.primary, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ModalShuttleOrderFailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ModalShuttleOrderFailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once views are mapped, and setRootTag then stores this
        // binding on the root so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so the 0x1 it writes replaces the all-ones default of
        // mDirtyFlags.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as set without storing anything, since the class has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass. hasPendingBindings then returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
