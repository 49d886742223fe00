/*
 * Finds the six views of the layout by resource id, gives them to the base binding and tracks
 * whether a rebind is pending. The two-argument constructor fills a seven-slot array through
 * mapBindings, and the array constructor casts each slot. The root, a ConstraintLayout, sits in
 * slot 0. No variables or observable fields are handled, so each rebind only clears the dirty
 * flag.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public class PromoFragmentBindingImpl extends PromoFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbarPromo, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tabLayoutPromo, 4);
        sViewsWithIds.put(R.id.vToolbarSeparator, 5);
        sViewsWithIds.put(R.id.vpPromo, 6);
    }

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PromoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public PromoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the order of sViewsWithIds, while the parameters follow field names.
        // For example, slot 4 (tabLayoutPromo) goes first and slot 6 (vpPromo) goes last. Changing
        // one side without the other gives the wrong view, or a ClassCastException.
        super(bindingComponent, root, 0
                , (TabLayout) bindings[4]
                , (ToolbarWidget) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[5]
                , (ViewPager2) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that the library can find it again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here the pending value is 0x1. hasPendingBindings only compares against zero, so the
            // bit that is set does not change its answer.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; only the dirty flags are cleared.
        synchronized (this) {
            // Reaching zero ends the pending state. A later invalidateAll sets the flag again and
            // requests another rebind.
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
