/*
 * Concrete binding for save_location_list_item: it locates the row's views once, passes them to
 * the parent type and keeps a single dirty flag. The static table gives each view ID a slot in the
 * array that mapBindings fills. The second constructor casts those slots into the parent's sixteen
 * fields in the parent's argument order, which differs from slot order. After the views are set,
 * the constructor clears the root's tag, stores this binding on the root and calls invalidateAll,
 * which schedules executeBindings; since there are no variables or observed fields, that call only
 * clears the flag.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public class SaveLocationListItemBindingImpl extends SaveLocationListItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root and the IDs fill slots 1 to 16, giving the 17 entries requested
        // from mapBindings; for example address is registered at slot 5 and arrives as
        // bindings[5], the first view argument below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shimmerContainer, 1);
        sViewsWithIds.put(R.id.clContainer, 2);
        sViewsWithIds.put(R.id.contentContainer, 3);
        sViewsWithIds.put(R.id.locationTag, 4);
        sViewsWithIds.put(R.id.address, 5);
        sViewsWithIds.put(R.id.chevronContainer, 6);
        sViewsWithIds.put(R.id.expandButton, 7);
        sViewsWithIds.put(R.id.thinDivider, 8);
        sViewsWithIds.put(R.id.expandContainer, 9);
        sViewsWithIds.put(R.id.notesDriver, 10);
        sViewsWithIds.put(R.id.notesDriverValue, 11);
        sViewsWithIds.put(R.id.utilitiesContainer, 12);
        sViewsWithIds.put(R.id.editContainer, 13);
        sViewsWithIds.put(R.id.ivIconEdit, 14);
        sViewsWithIds.put(R.id.deleteContainer, 15);
        sViewsWithIds.put(R.id.ivIconDelete, 16);
    }
    /**
     * -1 has every bit set, so a pending rebind is reported from the moment the object exists;
     * invalidateAll narrows it to bit 0.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SaveLocationListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public SaveLocationListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    /**
     * There is no variable id this binding handles, so every call reports that nothing was set.
     */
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
}
