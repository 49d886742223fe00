/*
 * Drives the visibility of a list screen's progress bar, retry widget, empty widget and
 * RecyclerView from three LiveData values on L3stViewModel: loadingState, errorEnabled and list.
 * Each change reaches onFieldChange, which sets one bit in mDirtyFlags and returns true.
 * executeBindings later takes and clears those bits under the object lock, reads only the values
 * the current state needs, and writes only the views whose inputs changed. Loading state 1 shows
 * the progress bar; state 0 shows the retry widget when errorEnabled is true, otherwise the empty
 * widget or the list depending on its size. Clicks on the empty and retry widgets both go through
 * _internalCallbackOnClick and call load(true) on the view model.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.R;

public class L3stFragmentBindingImpl extends L3stFragmentBinding implements com.zalnelin.bluebird.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts swipeRefresh in slot 5 of the bindings array; the constructor reads slots 0 to 4 as
        // root, RecyclerView, empty widget, retry widget and progress bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 5);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ProgressBar loadingProgress;
    // listeners
    public final android.view.View.OnClickListener emptyClickListener;
    public final android.view.View.OnClickListener retryClickListener;

    public L3stFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots cover indices 0 through 5 read by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public L3stFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: list (0), errorEnabled (1) and loadingState
        // (2), the same ids used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (com.zalnelin.bluebird.ui.widgets.GenericEmptyViewWidget) bindings[2]
            , (com.zalnelin.bluebird.ui.widgets.GenericRetryWidget) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        // Tags are reset to null once the views have been found through mapBindings.
        this.genericEmptyView.setTag(null);
        this.genericRetryView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[4];
        this.loadingProgress.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        emptyClickListener = new com.zalnelin.bluebird.generated.callback.OnClickListener(this, 1);
        retryClickListener = new com.zalnelin.bluebird.generated.callback.OnClickListener(this, 2);
        // Runs last because it schedules the first executeBindings, which needs the views and
        // listeners above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x10, which lies in masks 0x1f, 0x1e and 0x1c, so the
                // next pass recomputes every visibility and reattaches both click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelList((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelErrorEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelList(androidx.lifecycle.MutableLiveData ViewModelList, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; other ids set no bit and return
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies in mask 0x1f only, so a list change can alter the empty widget
                    // and RecyclerView but not the retry widget or progress bar.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorEnabled(androidx.lifecycle.MutableLiveData ViewModelErrorEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies in masks 0x1f and 0x1e, so it can change the retry, empty and
                    // list views but not the progress bar.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoadingState(androidx.lifecycle.MutableLiveData ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 lies in every visibility mask, since all four views depend on the
                    // loading state.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every LiveData stays null and unboxes to 0 or false, which makes
        // the state idle with no error and size 0: only the empty widget ends VISIBLE.
        com.zalnelin.bluebird.ct.l3st.L3stViewModel viewModel = mViewModel;
        java.util.ArrayList viewModelListGetValue = null;
        androidx.lifecycle.LiveData viewModelList = null;
        androidx.lifecycle.LiveData viewModelErrorEnabled = null;
        androidx.lifecycle.LiveData viewModelLoadingState = null;
        int viewModelLoadingStateValue = 0;
        boolean viewModelErrorEnabledValue = false;
        int viewModelListSize = 0;
        boolean viewModelLoadingStateIsLoading = false;
        boolean viewModelLoadingStateIsIdle = false;
        boolean viewModelErrorEnabledAndIdle = false;
        boolean viewModelErrorDisabledAndIdle = false;
        boolean viewModelListEmpty = false;
        boolean viewModelListNotEmpty = false;
        // Visibility locals start at 0, the value of View.VISIBLE, but each is applied only under
        // the same mask that computes it.
        int loadingProgressVisibility = 0;
        int genericRetryViewVisibility = 0;
        int genericEmptyViewVisibility = 0;
        int recyclerViewVisibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                // Registers loadingState as local field 2 so later changes arrive in
                // onFieldChange; a null value unboxes to 0.
                updateLiveDataRegistration(2, viewModelLoadingState);


                // read safeUnbox(ViewModel.loadingState.getValue())
                viewModelLoadingStateValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingState != null ? (java.lang.Integer) viewModelLoadingState.getValue() : null);
            // The progress bar depends only on whether the state equals 1, e.g. 1 gives VISIBLE
            // and 0 or 2 give GONE.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read safeUnbox(ViewModel.loadingState.getValue()) == 1
                    viewModelLoadingStateIsLoading = (viewModelLoadingStateValue) == (1);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelLoadingStateIsLoading) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read safeUnbox(ViewModel.loadingState.getValue()) == 1 ? VISIBLE : GONE
                    loadingProgressVisibility = ((viewModelLoadingStateIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


                // read safeUnbox(ViewModel.loadingState.getValue()) == 0
                viewModelLoadingStateIsIdle = (viewModelLoadingStateValue) == (0);
            // Idle (state 0) sets 0x1000, which later gates reading errorEnabled for the empty and
            // list path.
            if((dirtyFlags & 0x1fL) != 0) {
                if(viewModelLoadingStateIsIdle) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Under mask 0x1e, meaning any change other than the list alone, idle also sets
            // 0x10000, which gates reading errorEnabled for the retry path.
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewModelLoadingStateIsIdle) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // errorEnabled is read and observed only when the state is 0; otherwise both derived
        // booleans stay false.
        if ((dirtyFlags & 0x11000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.errorEnabled
                    viewModelErrorEnabled = viewModel.getErrorEnabled();
                }
                // Registers errorEnabled as local field 1; a null value unboxes to false.
                updateLiveDataRegistration(1, viewModelErrorEnabled);


                // read safeUnbox(ViewModel.errorEnabled.getValue())
                viewModelErrorEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorEnabled != null ? (java.lang.Boolean) viewModelErrorEnabled.getValue() : null);

            if ((dirtyFlags & 0x10000L) != 0) {
                    viewModelErrorEnabledAndIdle = viewModelErrorEnabledValue;
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                    viewModelErrorDisabledAndIdle = !viewModelErrorEnabledValue;
            }
        }
        // Example: state 0 with errorEnabled false gives true and sets 0x104000, i.e. bits
        // 0x100000 and 0x4000 that gate the size checks below; any other case sets 0x82000 and the
        // list is not read.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read safeUnbox(ViewModel.loadingState.getValue()) == 0 ? !safeUnbox(ViewModel.errorEnabled.getValue()) : false
                viewModelErrorDisabledAndIdle = ((viewModelLoadingStateIsIdle) ? (viewModelErrorDisabledAndIdle) : (false));
            if((dirtyFlags & 0x1fL) != 0) {
                if(viewModelErrorDisabledAndIdle) {
                        dirtyFlags |= 0x104000L;
                }
                else {
                        dirtyFlags |= 0x82000L;
                }
            }
        }
        else {
                viewModelErrorDisabledAndIdle = false;
        }
        // A list-only change skips this block; example: state 0 with errorEnabled true makes the
        // retry widget VISIBLE, while state 1 or 2 keeps it GONE.
        if ((dirtyFlags & 0x1eL) != 0) {

                // read safeUnbox(ViewModel.loadingState.getValue()) == 0 ? safeUnbox(ViewModel.errorEnabled.getValue()) : false
                viewModelErrorEnabledAndIdle = ((viewModelLoadingStateIsIdle) ? (viewModelErrorEnabledAndIdle) : (false));
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewModelErrorEnabledAndIdle) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(ViewModel.errorEnabled.getValue()) && safeUnbox(ViewModel.loadingState.getValue()) == 0 ? VISIBLE : GONE
                genericRetryViewVisibility = ((viewModelErrorEnabledAndIdle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The list is read and observed only when the state is 0 and errorEnabled is false.
        if ((dirtyFlags & 0x104000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.list
                    viewModelList = viewModel.getList();
                }
                updateLiveDataRegistration(0, viewModelList);


                // A null LiveData or a null value both count as size 0, which leads to the empty
                // widget.
                if (viewModelList != null) {
                    // read ViewModel.list.getValue()
                    viewModelListGetValue = (java.util.ArrayList) viewModelList.getValue();
                }


                // read ViewModel.list.getValue().size()
                viewModelListSize = ((viewModelListGetValue) != null) ? viewModelListGetValue.size() : 0;

            if ((dirtyFlags & 0x4000L) != 0) {
                    // read ViewModel.list.getValue().size() == 0
                    viewModelListEmpty = (viewModelListSize) == (0);
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                    // read ViewModel.list.getValue().size() > 0
                    viewModelListNotEmpty = (viewModelListSize) > (0);
            }
        }
        // Example: state 0, no error and three items give empty GONE and RecyclerView VISIBLE;
        // zero items swaps the two; any other state, or an error, leaves both GONE.
        if ((dirtyFlags & 0x1fL) != 0) {

                // the list is shown only when loading has finished without error
                viewModelListEmpty = ((viewModelErrorDisabledAndIdle) ? (viewModelListEmpty) : (false));
                viewModelListNotEmpty = ((viewModelErrorDisabledAndIdle) ? (viewModelListNotEmpty) : (false));
            if((dirtyFlags & 0x1fL) != 0) {
                if(viewModelListEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x1fL) != 0) {
                if(viewModelListNotEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read ViewModel.list.getValue().size() == 0 ? VISIBLE : GONE
                genericEmptyViewVisibility = ((viewModelListEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewModel.list.getValue().size() > 0 ? VISIBLE : GONE
                recyclerViewVisibility = ((viewModelListNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            this.genericEmptyView.setVisibility(genericEmptyViewVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // Listeners are attached only on a full invalidation, not on each LiveData change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.genericEmptyView.setOnClickListener(emptyClickListener);
            this.genericRetryView.setOnClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            this.genericRetryView.setVisibility(genericRetryViewVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.loadingProgress.setVisibility(loadingProgressVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from the empty widget and 2 from the retry widget; both call
        // load(true), do nothing while the view model is null, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.zalnelin.bluebird.ct.l3st.L3stViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.load(true);
                }
                break;
            }
            case 2: {
                // viewModel
                com.zalnelin.bluebird.ct.l3st.L3stViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.load(true);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
