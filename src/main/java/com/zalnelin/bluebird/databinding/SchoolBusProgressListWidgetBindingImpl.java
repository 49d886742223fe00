/*
 * Progress list widget binding with no variables. It maps the scroll view and recycler view by id,
 * and its single rebind only clears the dirty flag.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.utils.BBGRecyclerView;

public class SchoolBusProgressListWidgetBindingImpl extends SchoolBusProgressListWidgetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 and 2; slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollSchoolBusProgressList, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public SchoolBusProgressListWidgetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, one more than the highest index, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SchoolBusProgressListWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes first because the super constructor takes recyclerView before the scroll
        // view.
        super(bindingComponent, root, 0, (BBGRecyclerView) bindings[2], (ScrollView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so this only resets the pending state.
            mDirtyFlags = 0;
        }
    }
}
