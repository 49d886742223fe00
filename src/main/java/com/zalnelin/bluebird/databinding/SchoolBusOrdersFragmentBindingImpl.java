/*
 * Orders-screen binding that maps the toolbar, tab layout and pager but binds no data. The view
 * model is only stored, and executeBindings just clears the dirty flags.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorders.SchoolBusOrdersViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public class SchoolBusOrdersFragmentBindingImpl extends SchoolBusOrdersFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 3; slot 0 holds the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabLayoutOrder, 2);
        sViewsWithIds.put(R.id.vpOrder, 3);
    }

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public SchoolBusOrdersFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, one more than the highest index, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SchoolBusOrdersFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order of the super constructor's parameters, not by slot. The 0
        // means no observed fields.
        super(bindingComponent, root, 0, (TabLayout) bindings[2], (ToolbarWidget) bindings[1], (ViewPager2) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a pending rebind until executeBindings runs.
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
        // 16 is the id of the viewModelBinding variable
        if (16 == variableId) {
            // A value of another type fails here with a ClassCastException.
            setViewModelBinding((SchoolBusOrdersViewModel) variable);
        }
        else {
            // Any other variable id is reported as not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelBinding(SchoolBusOrdersViewModel ViewModelBinding) {
        // Only stores the model; no flag is set and no rebind is requested.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
