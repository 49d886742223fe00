/*
 * Builds a three-slot view array for a screen made of a root ConstraintLayout, a ToolbarWidget and
 * a TextView, and tracks rebind state in one dirty-flag long. The two-argument constructor fills
 * the array through mapBindings and hands it to the three-argument one. That constructor passes
 * the toolbar and text view to the superclass and keeps the root. invalidateAll sets the flags and
 * requests a rebind, hasPendingBindings reads them, and executeBindings clears them without
 * writing to any view.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class WebMapsFragmentBindingImpl extends WebMapsFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values are indices into the bindings array. R.id.toolbar goes to bindings[1] and
        // R.id.description to bindings[2], which matches the casts in the constructor; index 0 is
        // left for the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.description, 2);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WebMapsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the array length: the root plus the two id-mapped views. sIncludes is null, so no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WebMapsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, which fits onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root. setRootTag then attaches this binding to the root so
        // it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set all 64 flag bits, so the flags end as 0x2 and a
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bit set before is dropped. 0x2 is nonzero, which
                // is all hasPendingBindings checks.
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
    public void setViewModelBinding(com.zalnelin.bluebird.ui.pages.maps.webmaps.WebMapsViewModel ViewModelBinding) {
        // Only stores the reference, null included. No dirty bit is set, no rebind is requested,
        // and executeBindings never reads it.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for the BR.viewModelBinding id, and any other id changes nothing. A
        // value of another type fails the cast with ClassCastException.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.maps.webmaps.WebMapsViewModel) variable);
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
    public void executeBindings() {
        synchronized(this) {
            // Clears every bit without touching a view, so hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
