/*
 * Binds an inflated ride home fragment layout. A static table maps sixteen view ids to slots 1 to
 * 16, mapBindings fills a 17-slot array with the root at slot 0, and the constructor casts each
 * slot into the parent's fields. The view model can be set directly or by id through setVariable,
 * but it is only stored: executeBindings just clears mDirtyFlags, and no view reads the model.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;

public class RideHomeFragmentBindingImpl extends RideHomeFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so mapBindings receives null here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here follow layout order, while the parent constructor takes its views
        // in alphabetical order, so the two orders differ.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.mapContainer, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.toolbarWidget, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.bottomSheetCoordinator, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.bottomSheetContainer, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.crossSellContainer, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.crossSellWidget, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.swipeUpArea, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.handle, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.fleetListWidget, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.pickUpDestinationEditText, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.favoriteListWidget, 11);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.lastUseFragmentContainer, 12);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.searchFragmentContainer, 13);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.actionBottomWidget, 14);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnScheduleOrder, 15);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnOrderWithoutDestination, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RideHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the number of slots: the sixteen ids above plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public RideHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is looked up through the table; for example, R.id.actionBottomWidget maps to
        // 14, so the first argument is bindings[14], and btnOrderWithoutDestination maps to 16.
        // Passing a wrong index gives a ClassCastException or hands a field the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[15]
            , (android.widget.FrameLayout) bindings[5]
            , (com.zalnelin.bluebird.ui.widgets.CrossSellWidget) bindings[6]
            , (com.zalnelin.bluebird.ui.widgets.favoritelistwidget.FavoriteListWidget) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.zalnelin.bluebird.ui.widgets.PickupDestinationWidget) bindings[10]
            , (androidx.fragment.app.FragmentContainerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.zalnelin.bluebird.ui.widgets.GpsToolbarWidget) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root has no id entry, so it was found through its layout tag, which is cleared here.
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag, so DataBindingUtil.getBinding(root) can find
        // it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full rebind; bit 0x1 is never set anywhere in this class.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later instead of binding immediately.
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
    public void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.ridehome.RideHomeViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModel. A value of another type fails the cast with a
        // ClassCastException, and null clears the model.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalnelin.bluebird.ui.pages.ridehome.RideHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so binding consists only of clearing the flags
            // under the lock that invalidateAll also takes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
