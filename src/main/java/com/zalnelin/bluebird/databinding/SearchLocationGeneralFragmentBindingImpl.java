/*
 * Ties the general search-location layout to a SearchLocationGeneralViewModel. The views are
 * located once, the model's widget-data LiveData is observed, and its value is given to the search
 * place widget on each binding pass. Model changes and LiveData updates only set bits in
 * mDirtyFlags and request a rebind; executeBindings consumes the bits. The root ConstraintLayout
 * is kept in mboundView0 because the parent class has no field for it.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class SearchLocationGeneralFragmentBindingImpl extends SearchLocationGeneralFragmentBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 2 to 7. Slot 0 (the root) and slot 1 (the search place widget) are filled
     * from their tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cvEtDestination, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.etDestination, 4);
        sViewsWithIds.put(R.id.favoriteListWidget, 5);
        sViewsWithIds.put(R.id.svLastUseLocation, 6);
        sViewsWithIds.put(R.id.lastUseFragment, 7);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchLocationGeneralFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots fit indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SearchLocationGeneralFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.zalnelin.bluebird.ui.widgets.DestinationEditTextWidget) bindings[4]
            , (com.zalnelin.bluebird.ui.widgets.favoritelistwidget.FavoriteListWidget) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (com.zalnelin.bluebird.ui.widgets.searchplace.SearchPlaceWidget) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Both tagged views have their tags cleared after mapping; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.searchPlaceWidget.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing it replaces any earlier bits. This is harmless
                // because the invalidate-all bit alone makes executeBindings refresh everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags, including right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModelBinding(com.zalnelin.bluebird.ui.pages.searchlocationgeneral.SearchLocationGeneralViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            // Marks bit 0x2 so the next pass fetches the LiveData of the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            // The cast throws ClassCastException for a value of another type; unknown ids return
            // false without changes.
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.searchlocationgeneral.SearchLocationGeneralViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingWidgetData((com.zalnelin.bluebird.utils.WidgetLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindingWidgetData(com.zalnelin.bluebird.utils.WidgetLiveData ViewModelBindingWidgetData, int fieldId) {
        // A LiveData update arrives with field id 0 and sets bit 0x1; the value itself is read
        // later in executeBindings.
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
        synchronized(this) {
            // Taking and zeroing the flags together means a change made while the pass runs is not
            // lost, because it sets new bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalnelin.bluebird.ui.pages.searchlocationgeneral.SearchLocationGeneralViewModel viewModelLiveDataWidgetData = mViewModelBinding;
        com.zalnelin.bluebird.ui.WidgetData viewModelDataWidgetDataValue = null;
        LiveData viewModelLiveDataWidgetDataValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModelLiveDataWidgetData != null) {
                    viewModelLiveDataWidgetDataValue = viewModelLiveDataWidgetData.getWidgetData();
                }
                // Moves registration slot 0 to the current LiveData, or clears it when the model
                // or its LiveData is null; this single slot matches the 1 passed to the parent
                // constructor.
                updateLiveDataRegistration(0, viewModelLiveDataWidgetDataValue);


                if (viewModelLiveDataWidgetDataValue != null) {
                    viewModelDataWidgetDataValue = (com.zalnelin.bluebird.ui.WidgetData) viewModelLiveDataWidgetDataValue.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The widget is initialized on every pass that has any bit set, possibly with null.
            com.zalnelin.bluebird.ui.widgets.searchplace.SearchPlaceWidget.WidgetBindingAdapter.initialize(this.searchPlaceWidget, viewModelDataWidgetDataValue);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModelBinding.widgetData
        flag 1 (0x2L): viewModelBinding
        flag 2 (0x4L): invalidate all
    */
}
