/*
 * Binds an inflated route preview fragment layout. mapBindings fills a 6-slot array, with the root
 * at slot 0 and the five id'd views at slots 1 to 5, and the constructor casts each slot into the
 * parent's fields. The view model can be set directly or through setVariable, but it is only
 * stored, since executeBindings does nothing except clear mDirtyFlags.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;

public class RoutePreviewFragmentBindingImpl extends RoutePreviewFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so mapBindings receives null here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.mapContainer, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.toolbarWidget, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.covidTongueWidget, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.bottomSheetContainer, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.floatingOrderLocation, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RoutePreviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of slots: five ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RoutePreviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.bottomSheetContainer maps to 4, so the first argument is bindings[4],
        // and floatingOrderLocation maps to 5. The order follows the parent's parameters, not the
        // slot numbers.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.zalnelin.bluebird.ui.widgets.CovidTongueWidget) bindings[3]
            , (com.zalnelin.bluebird.ui.widgets.FloatingOrderLocationWidget) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.zalnelin.bluebird.ui.widgets.GpsToolbarWidget) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root has no id entry, so it was found through its layout tag, which is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full rebind; bit 0x1 is never set in this class. requestRebind
                // then defers executeBindings to a later pass.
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
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.routepreview.RoutePreviewViewModel ViewModelBinding) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so no view
        // changes.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModelBinding. A value of another type fails the cast with a
        // ClassCastException, and null clears the model.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.routepreview.RoutePreviewViewModel) variable);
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
            // No view reads the model, so binding consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
