/*
 * Binds the order created layout to its view model by forwarding a single LiveData value to the
 * order detail widget. The static table gives views with ids slots 2 to 12, the constructors fill
 * a 13-slot array, and a long of dirty bits tracks changes: 0x1 for the widget data value, 0x2 for
 * a new view model, 0x4 for full invalidation. executeBindings takes and clears the bits under the
 * lock, rereads the widget data, renews its one LiveData registration and calls the widget's
 * initialize adapter.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.ordercreated.OrderCreatedViewModel;

public class OrderCreatedFragmentBindingImpl extends OrderCreatedFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1, the root and the order detail widget, are left out of the table because
        // those views are located by tag; their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.mapContainer, 2);
        sViewsWithIds.put(R.id.mapTrackingContainer, 3);
        sViewsWithIds.put(R.id.lottie, 4);
        sViewsWithIds.put(R.id.floatingOrderTrackWidget, 5);
        sViewsWithIds.put(R.id.toolbarWidget, 6);
        sViewsWithIds.put(R.id.bottomSheetCoordinator, 7);
        sViewsWithIds.put(R.id.bottomSheetContainer, 8);
        sViewsWithIds.put(R.id.covidTongueWidget, 9);
        sViewsWithIds.put(R.id.swipeUpArea, 10);
        sViewsWithIds.put(R.id.handle, 11);
        sViewsWithIds.put(R.id.label, 12);
    }
    /**
     * -1L marks everything dirty until invalidateAll in the constructor replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderCreatedFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public OrderCreatedFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single LiveData slot registered in executeBindings; each cast picks the
        // slot its view was given, for example the order detail widget at 1 and the toolbar widget
        // at 6.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (com.zalnelin.bluebird.ui.widgets.CovidTongueWidget) bindings[9]
            , (com.zalnelin.bluebird.ui.widgets.ordertrack.FloatingOrderTrackWidget) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.zalnelin.bluebird.ui.widgets.orderdetail.OrderDetailWidget) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.zalnelin.bluebird.ui.widgets.TrackingToolbarWidget) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderDetailWidget.setTag(null);
        // Tags the root with this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which lies inside the 0x7 mask, so the next pass
                // rereads the value and reinitializes the widget.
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
    public void setViewModelBinding(@Nullable OrderCreatedViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            // The model is stored first, then bit 0x2 is set and a rebind requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModelBinding id is handled; any other id returns false with no state
        // change.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((OrderCreatedViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the widget data LiveData registered in executeBindings; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingWidgetData((com.zalnelin.bluebird.utils.WidgetLiveData<com.zalnelin.bluebird.ui.WidgetData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindingWidgetData(com.zalnelin.bluebird.utils.WidgetLiveData<com.zalnelin.bluebird.ui.WidgetData> ViewModelBindingWidgetData, int fieldId) {
        // Only field id 0 sets 0x1 and returns true; other ids are ignored.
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
        // Reading and zeroing in one locked step keeps a change made during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalnelin.bluebird.utils.WidgetLiveData<com.zalnelin.bluebird.ui.widgets.orderdetail.OrderDetailWidgetParam> viewModelWidgetData = null;
        com.zalnelin.bluebird.ui.WidgetData viewModelWidgetDataGet = null;
        com.zalnelin.bluebird.ui.pages.ordercreated.OrderCreatedViewModel viewModelBinding = mViewModelBinding;

        // Mask 0x7 spans all three bits, so a new model, a new widget data value or a full
        // invalidation each trigger a reread; for example, only 0x1 set gives 0x1 & 0x7 = 1, which
        // is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the LiveData reference stays null, so initialize receives
                // null.
                if (viewModelBinding != null) {
                    // read viewModel::widgetData
                    viewModelWidgetData = viewModelBinding.getWidgetData();
                }
                // Re-registering on each pass follows the LiveData of the current model, so its
                // later value changes reach onFieldChange slot 0.
                updateLiveDataRegistration(0, viewModelWidgetData);


                if (viewModelWidgetData != null) {
                    // read viewModel::widgetData.getValue()
                    viewModelWidgetDataGet = viewModelWidgetData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // initialize runs on every pass that had any bit set, including when the value is
            // null.
            com.zalnelin.bluebird.ui.widgets.orderdetail.OrderDetailWidget.WidgetBindingAdapter.initialize(this.orderDetailWidget, viewModelWidgetDataGet);
        }
    }
}
