/*
 * Binds the city shuttle search-location layout to its view model. The constructor takes the
 * mapped views from a 14-slot array and adopts eight included shimmer item bindings as children,
 * then marks everything dirty. Later changes come from setViewModelBinding or from the observed
 * widget LiveData, and each one sets a bit in mDirtyFlags. executeBindings reads and clears those
 * bits under the lock, pushes the current WidgetData into the search area widget, then runs the
 * child bindings. Invalidation, pending-binding checks and lifecycle owner changes are all
 * forwarded to the eight children.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.WidgetData;
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlesearchlocation.CityShuttleSearchLocationViewModel;
import com.zalnelin.bluebird.ui.widgets.searcharea.SearchAreaWidget;
import com.zalnelin.bluebird.utils.WidgetLiveData;

public class CityShuttleSearchLocationFragmentBindingImpl extends CityShuttleSearchLocationFragmentBinding  {

    /**
     * The eight includes all use the same shimmer layout and sit under the view at index 2, taking
     * indexes 3 through 10. The size 14 matches the count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, 
            new String[] {"search_area_item_shimmer", "search_area_item_shimmer", "search_area_item_shimmer", "search_area_item_shimmer", "search_area_item_shimmer", "search_area_item_shimmer", "search_area_item_shimmer", "search_area_item_shimmer"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {R.layout.search_area_item_shimmer, R.layout.search_area_item_shimmer, R.layout.search_area_item_shimmer, R.layout.search_area_item_shimmer, R.layout.search_area_item_shimmer, R.layout.search_area_item_shimmer, R.layout.search_area_item_shimmer, R.layout.search_area_item_shimmer});
        // Views that have ids but no binding expressions get indexes 11 to 13, after the include
        // slots, so the super constructor can cast them from the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.departureReturnEditText, 12);
        sViewsWithIds.put(R.id.shimmerContainer, 13);
    }
    // views
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final SearchAreaItemShimmerBinding mboundView21;
    @NonNull
    public final SearchAreaItemShimmerBinding mboundView22;
    @NonNull
    public final SearchAreaItemShimmerBinding mboundView23;
    @NonNull
    public final SearchAreaItemShimmerBinding mboundView24;
    @NonNull
    public final SearchAreaItemShimmerBinding mboundView25;
    @NonNull
    public final SearchAreaItemShimmerBinding mboundView26;
    @NonNull
    public final SearchAreaItemShimmerBinding mboundView27;
    @NonNull
    public final SearchAreaItemShimmerBinding mboundView28;

    public CityShuttleSearchLocationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 14 entries, indexed as set up
        // in the static block. The other constructor then casts entries by those indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public CityShuttleSearchLocationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observed fields. Only the widget data LiveData is observed,
        // tracked as local field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zalnelin.bluebird.ui.widgets.cityshuttle.ShuttleDepartureReturnWidget) bindings[12]
            , (com.zalnelin.bluebird.ui.widgets.searcharea.SearchAreaWidget) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[13]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[11]
            );
        // Tags left on the captured views from mapping are cleared here. setRootTag then links
        // this binding to the root view.
        this.container.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Each included shimmer binding is registered as contained, so this binding becomes its
        // parent and its rebinds are driven from here.
        this.mboundView21 = (com.zalnelin.bluebird.databinding.SearchAreaItemShimmerBinding) bindings[3];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.zalnelin.bluebird.databinding.SearchAreaItemShimmerBinding) bindings[4];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (com.zalnelin.bluebird.databinding.SearchAreaItemShimmerBinding) bindings[5];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (com.zalnelin.bluebird.databinding.SearchAreaItemShimmerBinding) bindings[6];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (com.zalnelin.bluebird.databinding.SearchAreaItemShimmerBinding) bindings[7];
        setContainedBinding(this.mboundView25);
        this.mboundView26 = (com.zalnelin.bluebird.databinding.SearchAreaItemShimmerBinding) bindings[8];
        setContainedBinding(this.mboundView26);
        this.mboundView27 = (com.zalnelin.bluebird.databinding.SearchAreaItemShimmerBinding) bindings[9];
        setContainedBinding(this.mboundView27);
        this.mboundView28 = (com.zalnelin.bluebird.databinding.SearchAreaItemShimmerBinding) bindings[10];
        setContainedBinding(this.mboundView28);
        this.searchAreaWidget.setTag(null);
        setRootTag(root);
        // Marks all state dirty so that the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that neither change path sets; widget data uses 0x1 and the view
                // model uses 0x2. Any of the three bits passes the 0x7 mask in executeBindings, so
                // a full invalidate still rebinds the search area widget.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, because their dirty state is kept separately from
        // mDirtyFlags.
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        mboundView25.invalidateAll();
        mboundView26.invalidateAll();
        mboundView27.invalidateAll();
        mboundView28.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first. Otherwise the result is true if any of the eight
            // children has work pending, so a parent with clean flags can still report pending
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        if (mboundView26.hasPendingBindings()) {
            return true;
        }
        if (mboundView27.hasPendingBindings()) {
            return true;
        }
        if (mboundView28.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlesearchlocation.CityShuttleSearchLocationViewModel ViewModelBinding) {
        // Sets bit 0x2, sends a property notification and asks for a rebind. The new model's
        // LiveData is read and observed later in executeBindings, not here.
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so any LiveData they observe follows the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
        mboundView26.setLifecycleOwner(lifecycleOwner);
        mboundView27.setLifecycleOwner(lifecycleOwner);
        mboundView28.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the view model variable, so callers can tell that
        // the variable is not part of this layout.
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlesearchlocation.CityShuttleSearchLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the widget data LiveData registered in executeBindings. Any other local
        // field id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingWidgetData((com.zalnelin.bluebird.utils.WidgetLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindingWidgetData(WidgetLiveData ViewModelBindingWidgetData, int fieldId) {
        // fieldId 0 means the LiveData value changed. It sets bit 0x1 and returns true so the base
        // class requests a rebind; any other field id leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock. A change that lands while the views are being
        // updated then sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CityShuttleSearchLocationViewModel viewModelBinding = mViewModelBinding;
        WidgetData androidxDatabindingViewDataBindingSafeUnboxViewModelBindingWidgetDataGetValue = null;
        LiveData viewModelBindingWidgetData = null;

        // 0x7 covers all three bits. A widget data change, a new view model or a full invalidate
        // each cause the data to be read again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelBinding != null) {
                    // read viewModelBinding.widgetData
                    viewModelBindingWidgetData = viewModelBinding.getWidgetData();
                }
                // Registration runs even when the view model is null. Passing null drops any
                // earlier observer on slot 0, and a different LiveData replaces the old one.
                updateLiveDataRegistration(0, viewModelBindingWidgetData);


                // With no view model or no LiveData, the value stays null, and the widget adapter
                // is then called with null.
                if (viewModelBindingWidgetData != null) {
                    // read viewModelBinding.widgetData.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBindingWidgetDataGetValue = (WidgetData) viewModelBindingWidgetData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter receives the current WidgetData, or null when there is none. This is the
            // only view this method sets directly.
            SearchAreaWidget.WidgetBindingAdapter.initialize(this.searchAreaWidget, androidxDatabindingViewDataBindingSafeUnboxViewModelBindingWidgetDataGetValue);
        }
        // The child shimmer bindings are run from here, after the search area widget has been set.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
        executeBindingsOn(mboundView25);
        executeBindingsOn(mboundView26);
        executeBindingsOn(mboundView27);
        executeBindingsOn(mboundView28);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
