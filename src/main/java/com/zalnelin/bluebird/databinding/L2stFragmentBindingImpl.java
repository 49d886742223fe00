/*
 * Drives the list fragment's visible state from three LiveData values on L2stViewModel:
 * loadingEnabled, errorEnabled and list. A change to a registered LiveData arrives through
 * onFieldChange, which sets a dirty bit, and invalidateAll sets the rebind-everything bit.
 * executeBindings then takes and clears the bits, reads the values and sets view visibilities. On
 * a full rebind it leaves exactly one of the progress bar, retry widget, empty widget or
 * RecyclerView visible. A click on the empty or retry widget calls load on the view model.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ct.l2st.L2stViewModel;
import com.zalnelin.bluebird.generated.callback.OnClickListener;
import com.zalnelin.bluebird.ui.widgets.GenericEmptyViewWidget;
import com.zalnelin.bluebird.ui.widgets.GenericRetryWidget;

import java.util.ArrayList;

public class L2stFragmentBindingImpl extends L2stFragmentBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 5 of the mapBindings array is filled by matching R.id.swipeRefresh, and no layouts
        // are included.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 5);
    }
    // views
    public final RelativeLayout mboundView0;
    public final ProgressBar mboundView4;
    // variables
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;

    public L2stFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, indices 0 to 5, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public L2stFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives the observable slots 0 list, 1 loadingEnabled and 2
        // errorEnabled, which onFieldChange switches on.
        super(bindingComponent, root, 3
            , (GenericEmptyViewWidget) bindings[2]
            , (GenericRetryWidget) bindings[3]
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[5]
            );
        this.genericEmptyView.setTag(null);
        this.genericRetryView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
        // Leaves only the 0x10 bit set, so the first executeBindings writes every view and
        // attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, since 0x10 alone already passes
                // every primary-bit mask executeBindings tests (0x1f, 0x1e, 0x1a and 0x10).
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots used in executeBindings. An unknown id
        // returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelList((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingEnabled((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelErrorEnabled((MutableLiveData) object, fieldId);
        }
        return false;
    }
    // field id 0 means that the whole observable changed
    public final boolean onChangeViewModelList(MutableLiveData ViewModelList, int fieldId) {
        // Any other fieldId is reported as unhandled and leaves the bits alone. Returning true
        // asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoadingEnabled(MutableLiveData ViewModelLoadingEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelErrorEnabled(MutableLiveData ViewModelErrorEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock, so a change that lands during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        L2stViewModel viewModel = mViewModel;
        ArrayList viewModelList = null;
        boolean showList = true;
        int emptyViewVisibility = View.VISIBLE;
        boolean notLoading;
        int progressVisibility;

        // Any primary bit re-reads loadingEnabled. A null view model, null LiveData or null value
        // unboxes to false, so it counts as not loading.
        if ((dirtyFlags & 0x1fL) != 0) {
            LiveData viewModelLoadingEnabled = null;
            if (viewModel != null) {
                // read viewModel.loadingEnabled
                viewModelLoadingEnabled = viewModel.getLoadingEnabled();
            }
            updateLiveDataRegistration(1, viewModelLoadingEnabled);
            boolean loading = safeUnbox(viewModelLoadingEnabled != null ? (Boolean) viewModelLoadingEnabled.getValue() : null);
            if ((dirtyFlags & 0x1aL) != 0) {
                dirtyFlags |= loading ? 0x10000L : 0x8000L;
            }
            notLoading = !loading;
            // 0x400 and 0x100000 mark the not-loading branch; the next block reads errorEnabled
            // only when one of them is set.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (notLoading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1fL) != 0) {
                if (notLoading) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // the progress bar is hidden while nothing is loading
            progressVisibility = ((dirtyFlags & 0x1aL) != 0 && notLoading) ? View.GONE : View.VISIBLE;
        }
        else {
            // No primary bit is dirty here, so no view write below runs and these defaults are
            // never applied.
            progressVisibility = View.VISIBLE;
            notLoading = false;
        }

        boolean showRetry;
        boolean notError;
        // errorEnabled is read and registered as local field 2 only while not loading. During
        // loading, the retry and list states are forced off anyway.
        if ((dirtyFlags & 0x100400L) != 0) {
            LiveData viewModelErrorEnabled = null;
            if (viewModel != null) {
                // read viewModel.errorEnabled
                viewModelErrorEnabled = viewModel.getErrorEnabled();
            }
            updateLiveDataRegistration(2, viewModelErrorEnabled);
            boolean error = safeUnbox(viewModelErrorEnabled != null ? (Boolean) viewModelErrorEnabled.getValue() : null);
            // 0x400 is set only when a bit in 0x1e is dirty, so a change to list alone (0x1)
            // leaves showRetry false.
            showRetry = (dirtyFlags & 0x400L) != 0 && error;
            notError = (dirtyFlags & 0x100000L) != 0 && !error;
        }
        else {
            notError = false;
            showRetry = false;
        }

        int retryVisibility;
        if ((dirtyFlags & 0x1eL) != 0) {
            if (!notLoading) {
                showRetry = false;
            }
            dirtyFlags |= showRetry ? 0x40L : 0x20L;
            retryVisibility = showRetry ? View.VISIBLE : View.GONE;
        }
        else {
            retryVisibility = View.VISIBLE;
        }

        // notError, cleared here while loading, gates the list read: 0x44000 opens the list block
        // and 0x22000 skips it.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (!notLoading) {
                notError = false;
            }
            if (notError) {
                    dirtyFlags |= 0x44000L;
            }
            else {
                    dirtyFlags |= 0x22000L;
            }
        }
        else {
            notError = false;
        }

        boolean listEmpty;
        // Reached only when not loading and no error. The list LiveData is registered as local
        // field 0 only on this path, and a null list counts as size 0.
        if ((dirtyFlags & 0x44000L) != 0) {
            LiveData viewModelListData = null;
            if (viewModel != null) {
                // read viewModel.list
                viewModelListData = viewModel.getList();
            }
            updateLiveDataRegistration(0, viewModelListData);
            if (viewModelListData != null) {
                viewModelList = (ArrayList) viewModelListData.getValue();
            }
            int viewModelListSize = viewModelList != null ? viewModelList.size() : 0;
            listEmpty = (dirtyFlags & 0x4000L) != 0 && viewModelListSize == 0;
            // showList starts true and drops to false unless 0x40000 is set and the list has at
            // least one item.
            if ((dirtyFlags & 0x40000L) == 0 || viewModelListSize <= 0) {
                showList = false;
            }
        }
        else {
            showList = false;
            listEmpty = false;
        }

        int recyclerVisibility;
        if ((dirtyFlags & 0x1fL) != 0) {
            if (!notError) {
                listEmpty = false;
            }
            if (!notError) {
                showList = false;
            }
            dirtyFlags |= listEmpty ? 0x100L : 0x80L;
            if ((dirtyFlags & 0x1fL) != 0) {
                dirtyFlags |= showList ? 0x1000L : 0x800L;
            }
            // Example, a full rebind with loading false, error false and a list of 3: notError is
            // true, listEmpty false and showList true, so the empty widget is GONE and the
            // RecyclerView VISIBLE. With an empty list the two swap.
            emptyViewVisibility = listEmpty ? View.VISIBLE : View.GONE;
            recyclerVisibility = showList ? View.VISIBLE : View.GONE;
        }
        else {
            recyclerVisibility = View.VISIBLE;
        }

        // Each view is written only when a bit that feeds it is dirty: 0x1f for the list views,
        // 0x10 for the listeners, 0x1e for retry and 0x1a for the progress bar.
        if ((dirtyFlags & 0x1fL) != 0) {
            this.genericEmptyView.setVisibility(emptyViewVisibility);
            this.recyclerView.setVisibility(recyclerVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.genericEmptyView.setOnClickListener(mCallback4);
            this.genericRetryView.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            this.genericRetryView.setVisibility(retryVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView4.setVisibility(progressVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Both sources behave the same way. A null view model makes the click do nothing;
        // otherwise load is called.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                L2stViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.load();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                L2stViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.load();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 list, 0x2 loadingEnabled, 0x4 errorEnabled, 0x10 rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
