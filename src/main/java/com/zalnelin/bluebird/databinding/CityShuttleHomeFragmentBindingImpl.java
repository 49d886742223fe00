/*
 * Fills the home layout's view references and handles its single view model variable without
 * pushing any values into the views. The two-argument constructor maps the tree into a 10-slot
 * array, and the array constructor casts each slot into the superclass fields. mDirtyFlags, read
 * and written under this object's lock, links invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.BR;

public class CityShuttleHomeFragmentBindingImpl extends CityShuttleHomeFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 are found by view id. Slot 0 is not listed and is cast to the NestedScrollView
     * in the array constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.clContainer, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.rlContainer, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.viewPager, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.bannerIndicator, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.loading, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitle, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvDesc, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.backButton, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.cityShuttleHomeForm, 9);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModelBinding is accepted. A non-null object of another type makes the cast
        // throw ClassCastException.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome.CityShuttleHomeViewModel) variable);
        }
        else {
            // False signals that this layout declares no variable with the given id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here can mark the binding dirty.
        return false;
    }

    public CityShuttleHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 10 covers slots 0 through 9, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CityShuttleHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the superclass parameters. For example, slot 8 goes first
        // because backButton is the first parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.zhpan.indicator.IndicatorView) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Clears the scroll view's plain tag before setRootTag attaches this binding to the root.
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        // Called after all references are set. It turns the initial all-ones flags into 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves hasPendingBindings returning true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome.CityShuttleHomeViewModel ViewModelBinding) {
        // Only stores the model; no rebind is requested, so the views do not react.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll then overwrites the value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
