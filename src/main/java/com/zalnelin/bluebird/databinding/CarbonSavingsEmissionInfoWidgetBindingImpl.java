/*
 * Attaches the carbon savings info banner's views to the binding. The two ids get slots 1 and 2,
 * mapBindings fills a three-entry array with the root ConstraintLayout in slot 0, and the
 * constructor hands the icon and text to the superclass and keeps the root here. The dirty-flag
 * long links invalidateAll, hasPendingBindings and executeBindings; executeBindings updates no
 * views and only resets the flags.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class CarbonSavingsEmissionInfoWidgetBindingImpl extends CarbonSavingsEmissionInfoWidgetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icInfoBanner, 1);
        // Slot 0 is reserved for the root, so the ids start at 1.
        sViewsWithIds.put(R.id.tvInfoBanner, 2);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public CarbonSavingsEmissionInfoWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: the root plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CarbonSavingsEmissionInfoWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // icInfoBanner from slot 1 and tvInfoBanner from slot 2 happen to match the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then ties this binding to
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The initializer set mDirtyFlags to all ones just after super returned; this leaves it at
        // 0x1 and requests a rebind.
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
        // No variables exist for this layout; the id is not checked and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so a change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all a rebind does, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until invalidateAll replaces the value during construction.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
