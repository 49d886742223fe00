/*
 * Connects the search-location screen layout to a SearchLocationViewModel. It finds the layout's
 * views once, watches the model's widget-data LiveData, and pushes that LiveData's current value
 * into the search place widget. Setting the model, or a new LiveData value, only sets a bit in
 * mDirtyFlags and asks for a rebind; executeBindings later takes and clears those bits and
 * refreshes the widget. Every read and write of the flags happens under the instance lock.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class SearchLocationFragmentBindingImpl extends SearchLocationFragmentBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1 are absent
     * because the root container and the search place widget are found by their tags instead.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.pickUpDestinationEditText, 3);
        sViewsWithIds.put(R.id.favoriteListWidget, 4);
        sViewsWithIds.put(R.id.dateButtonWidget, 5);
        sViewsWithIds.put(R.id.ivCalendar, 6);
        sViewsWithIds.put(R.id.tvSchedulePicker, 7);
        sViewsWithIds.put(R.id.tvTimezoneSchedule, 8);
        sViewsWithIds.put(R.id.btnOrderWithoutDestinationContainer, 9);
        sViewsWithIds.put(R.id.btnOrderWithoutDestination, 10);
        sViewsWithIds.put(R.id.lastUseFragment, 11);
    }

    public SearchLocationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots cover indices 0 through 11, the highest index put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public SearchLocationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData registration
        // with id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.zalnelin.bluebird.ui.widgets.favoritelistwidget.FavoriteListWidget) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (com.zalnelin.bluebird.ui.widgets.PickupDestinationWidget) bindings[3]
            , (com.zalnelin.bluebird.ui.widgets.searchplace.SearchPlaceWidget) bindings[1]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The two tagged views no longer need their tags once they are mapped, so the tags are
        // cleared.
        this.container.setTag(null);
        this.searchPlaceWidget.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the invalidate-all bit, so the first pass
        // reads everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setViewModelBinding(com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            // A value of another type fails the cast with ClassCastException; ids other than
            // BR.viewModelBinding leave the binding unchanged and return false.
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationViewModel) variable);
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
                // Local field 0 is the LiveData registered in executeBindings; any other id is
                // ignored.
                return onChangeViewModelBindingWidgetData((com.zalnelin.bluebird.utils.WidgetLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindingWidgetData(com.zalnelin.bluebird.utils.WidgetLiveData ViewModelBindingWidgetData, int fieldId) {
        // Only field id 0 counts as a change; returning true tells the caller that a rebind is
        // needed.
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
        // Flags are read and cleared in one locked step, so a change arriving during the pass sets
        // fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationViewModel viewModelLiveDataWidgetData = mViewModelBinding;
        com.zalnelin.bluebird.ui.WidgetData viewModelDataWidgetDataValue = null;
        LiveData viewModelLiveDataWidgetDataValue = null;

        // 0x7 covers all three bits. For example, after setViewModelBinding the flags are 0x2, and
        // 0x2 & 0x7 is 2, so the LiveData is fetched again and re-registered.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModelLiveDataWidgetData != null) {
                    viewModelLiveDataWidgetDataValue = viewModelLiveDataWidgetData.getWidgetData();
                }
                // Passing null when there is no model drops any earlier observation, so an old
                // model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelLiveDataWidgetDataValue);


                if (viewModelLiveDataWidgetDataValue != null) {
                    viewModelDataWidgetDataValue = (com.zalnelin.bluebird.ui.WidgetData) viewModelLiveDataWidgetDataValue.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs whenever any bit was set. It receives null when the model, its LiveData or the
            // LiveData's value is missing.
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
