/*
 * Binds a list screen to a MessagesViewModel. It observes the model's orderLiveData and shows the
 * progress bar only while that list has items, and it wires the empty-state widget's click to the
 * model's launchPage function. mDirtyFlags uses three bits: 0x1 for a change in orderLiveData, 0x2
 * for a new view model and 0x4 for full invalidation. setViewModel and the LiveData observer set
 * bits and request a rebind, while executeBindings takes and clears the bits in one locked step
 * and then updates only the views those bits cover.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalnelin.bluebird.ui.pages.messages.MessagesViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Implements the Listener interface so the click wrapper built in the constructor can call back
 * into _internalCallbackOnClick with its source id.
 */
public class MessagesFragmentBindingImpl extends MessagesFragmentBinding implements com.zalnelin.bluebird.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2, the empty view and the progress bar, have no entry here; they are the
        // views whose tags the constructor clears after mapping.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.toolbarMessage, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitle, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.swipeRefresh, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.rvOrderList, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The single click wrapper for the empty view, built once so that every rebind reuses it
     * instead of creating a new listener.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback17;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public MessagesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the empty view at 1, the progress bar at 2, and ids 3 to 6
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MessagesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed LiveData slots, and orderLiveData alone uses it, at local id
        // 0.
        super(bindingComponent, root, 1
            , (com.zalnelin.bluebird.ui.widgets.GenericEmptyViewWidget) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.genericEmptyView.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId when the wrapper fires; the wrapper is created before
        // invalidateAll so the first pass can attach it.
        mCallback17 = new com.zalnelin.bluebird.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone still passes the 0x7 test, so a full invalidation refreshes both the
                // constant empty-view setup and the progress bar.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false, telling the caller the variable is not defined here.
        if (15 == variableId) {
            setViewModel((MessagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessagesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass re-read orderLiveData from the new model and move the
            // observer registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed slot, matching the registration in executeBindings; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelOrderLiveData(MutableLiveData ViewModelOrderLiveData, int fieldId) {
        // Field id 0 means the LiveData value changed; setting 0x1 and returning true lets the
        // caller schedule a rebind.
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
            // Snapshotting and clearing under the lock means a change that arrives during the pass
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelOrderLiveData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIfReadyViewModelOrderLiveDataGetValueSize00 = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIfReadyViewModelOrderLiveDataGetValueSize0ViewVISIBLEViewGONE = 0;
        List javaUtilListOrderEntityItemViewModelOrderLiveDataValue = null;
        int viewModelOrderLiveDataValueSize0 = 0;
        com.zalnelin.bluebird.ui.pages.messages.MessagesViewModel viewModel = mViewModel;

        // Any of the three bits leads to re-reading the model, because both a new model and a
        // changed list can change the visibility.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.orderLiveData
                        viewModelOrderLiveData = viewModel.getOrderLiveData();
                    }
                    // Called even when the value is null, so a removed or replaced model's
                    // LiveData stops being observed at slot 0.
                    updateLiveDataRegistration(0, viewModelOrderLiveData);


                    if (viewModelOrderLiveData != null) {
                        // read viewModel.orderLiveData.getValue()
                        javaUtilListOrderEntityItemViewModelOrderLiveDataValue = (List) viewModelOrderLiveData.getValue();
                    }


                    // A null model, LiveData or list leaves the size at 0, which makes the
                    // progress bar GONE; a list of 3 items gives 3 > 0 and VISIBLE.
                    if (javaUtilListOrderEntityItemViewModelOrderLiveDataValue != null) {
                        // read viewModel.orderLiveData.getValue().size()
                        viewModelOrderLiveDataValueSize0 = javaUtilListOrderEntityItemViewModelOrderLiveDataValue.size();
                    }


                    // read viewModel.orderLiveData.getValue().size() > 0
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIfReadyViewModelOrderLiveDataGetValueSize00 = (viewModelOrderLiveDataValueSize0) > (0);
                    if((dirtyFlags & 0x7L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIfReadyViewModelOrderLiveDataGetValueSize00) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                        // read viewModel.orderLiveData.getValue().size() > 0 ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIfReadyViewModelOrderLiveDataGetValueSize0ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIfReadyViewModelOrderLiveDataGetValueSize00) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only full invalidation sets 0x4, and these arguments are constant resources, so the
        // listener and content are applied once rather than on every list change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.genericEmptyView.setOnClickListener(mCallback17);
            com.zalnelin.bluebird.ui.widgets.GenericEmptyViewWidget.setContent(this.genericEmptyView, com.zalnelin.bluebird.R.drawable.ic_active_order_empty, com.zalnelin.bluebird.R.string.order_empty_active_order, 0, com.zalnelin.bluebird.R.string.order_button_order_now, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the same 0x7 test as the computation above, so the value applied here is always
            // the one just computed.
            this.loading.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIfReadyViewModelOrderLiveDataGetValueSize0ViewVISIBLEViewGONE);
        }
    }

    /**
     * sourceId is not checked because mCallback17, with id 1, is the only wrapper this binding
     * creates.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zalnelin.bluebird.ui.pages.messages.MessagesViewModel viewModel = mViewModel;
        LiveData viewModelLaunchPage = null;
        Function1 viewModelLaunchPageGetValue = null;
        java.lang.String viewModelLaunchRideHomeRoute = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each link in the chain is checked: with no model, no launchPage LiveData or no function
        // value, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // This fixed route string is the only argument the function receives.
            viewModelLaunchRideHomeRoute = "route:app/ridehome";
            // read viewModel.launchPage
            viewModelLaunchPage = viewModel.getLaunchPage();

            if (viewModelLaunchPage != null) {
                // read viewModel.launchPage.getValue()
                viewModelLaunchPageGetValue = (Function1) viewModelLaunchPage.getValue();

                if (viewModelLaunchPageGetValue != null) {
                    // open the ride home page
                    viewModelLaunchPageGetValue.invoke(viewModelLaunchRideHomeRoute);
                }
            }
        }
    }
}
