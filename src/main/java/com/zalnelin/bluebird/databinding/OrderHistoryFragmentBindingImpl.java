/*
 * Concrete binding for the order-history screen that maps the inflated view tree to fields and
 * pushes three integer LiveData values from the view model into the empty-state widget. The
 * constructor resolves views through mapBindings, then invalidateAll sets the full-refresh flag
 * and requests a rebind. setViewModelBinding and onFieldChange each OR a bit into mDirtyFlags.
 * executeBindings takes and clears those bits under the object lock, re-registers observers on the
 * three LiveData fields and calls GenericEmptyViewWidget.setContent once with the unboxed values.
 * All reads and writes of mDirtyFlags inside methods are synchronized on the instance.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.GenericEmptyViewWidget;

public class OrderHistoryFragmentBindingImpl extends OrderHistoryFragmentBinding {

    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array. Slots 1 and 2, the empty view and
        // the shimmer container, get no id entry here; they are found through their tags, which
        // the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerTopHistory, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.bannerTopInfoWidget, 5);
        sViewsWithIds.put(R.id.swipeRefresh, 6);
        sViewsWithIds.put(R.id.rvHistoryList, 7);
        sViewsWithIds.put(R.id.loadingContainer, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 9 covers slot 0 for the root through slot 8, the highest slot used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public OrderHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching LiveData slots 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zalnelin.bluebird.ui.widgets.GenericEmptyViewWidget) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these views, so the tag slot no longer
        // carries binding data.
        this.historyEmptyView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shimmerContainer.setTag(null);
        // Marks the root view with this binding object.
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, replacing any earlier bits. 0x10 lies inside the 0x1f
                // mask tested by executeBindings, so this flag alone triggers the complete
                // empty-view update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value held before
            // invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModelBinding id is accepted; any other id leaves state untouched and
        // returns false, telling the caller the variable does not belong to this layout.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.order.orderhistory.OrderHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.order.orderhistory.OrderHistoryViewModel ViewModelBinding) {
        // The model is stored before the dirty bit is set so the next executeBindings reads the
        // new value. A null model is allowed and makes all three bound integers 0.
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            // Bit 0x8 marks the model itself as changed; it falls inside the 0x1f mask, so the
            // whole read-and-apply path reruns.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModelBinding);
        // Schedules executeBindings instead of running it here, so several setter calls in a row
        // can share one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the empty text, 1
        // for the action text, 2 for the image. Any other slot returns false and marks nothing
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingTextEmptyView((com.zalnelin.bluebird.utils.ProLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelBindingTextActionEmpty((com.zalnelin.bluebird.utils.ProLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelBindingImageEmptyView((com.zalnelin.bluebird.utils.ProLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindingTextEmptyView(com.zalnelin.bluebird.utils.ProLiveData<java.lang.Integer> ViewModelBindingTextEmptyView, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1 and returns true, meaning a rebind
            // is needed; other field ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBindingTextActionEmpty(com.zalnelin.bluebird.utils.ProLiveData<java.lang.Integer> ViewModelBindingTextActionEmpty, int fieldId) {
        switch (fieldId) {
            // Same rule as the text handler, using bit 0x2 for the action-text LiveData in slot 1.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBindingImageEmptyView(com.zalnelin.bluebird.utils.ProLiveData<java.lang.Integer> ViewModelBindingImageEmptyView, int fieldId) {
        switch (fieldId) {
            // Same rule again, using bit 0x4 for the image LiveData in slot 2.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and reset inside the lock. A change that arrives later in this pass
        // sets fresh bits and requests another rebind instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelBindingImageEmptyViewGet = null;
        // Reads the field once so the whole pass works with one model, even if the setter runs
        // again meanwhile.
        com.zalnelin.bluebird.ui.pages.order.orderhistory.OrderHistoryViewModel viewModelBinding = mViewModelBinding;
        com.zalnelin.bluebird.utils.ProLiveData<java.lang.Integer> viewModelBindingTextEmptyView = null;
        java.lang.Integer viewModelBindingTextActionEmptyGet = null;
        com.zalnelin.bluebird.utils.ProLiveData<java.lang.Integer> viewModelBindingTextActionEmpty = null;
        java.lang.Integer viewModelBindingTextEmptyViewGet = null;
        com.zalnelin.bluebird.utils.ProLiveData<java.lang.Integer> viewModelBindingImageEmptyView = null;
        int viewModelBindingTextEmptyViewGetBoxedIntEmpty = 0;
        int viewModelBindingTextActionEmptyGetBoxedIntEmpty = 0;
        int viewModelBindingImageEmptyViewGetBoxedIntEmpty = 0;

        // Any of the five bits recomputes everything below. For example, a lone text change (0x1)
        // still rereads all three LiveData values and re-registers every observer.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (viewModelBinding != null) {
                    // read viewModelBinding.textEmptyView
                    viewModelBindingTextEmptyView = viewModelBinding.getTextEmptyView();
                    // read viewModelBinding.textActionEmpty
                    viewModelBindingTextActionEmpty = viewModelBinding.getTextActionEmpty();
                    // read viewModelBinding.imageEmptyView
                    viewModelBindingImageEmptyView = viewModelBinding.getImageEmptyView();
                }
                // Registration runs even when the model is null. Each slot then follows the
                // current model's LiveData, or holds null when there is no model.
                updateLiveDataRegistration(0, viewModelBindingTextEmptyView);
                updateLiveDataRegistration(1, viewModelBindingTextActionEmpty);
                updateLiveDataRegistration(2, viewModelBindingImageEmptyView);


                // Each getValue is guarded separately, so a model that returns a null LiveData for
                // one field still supplies the other two.
                if (viewModelBindingTextEmptyView != null) {
                    // read viewModelBinding.textEmptyView.getValue()
                    viewModelBindingTextEmptyViewGet = viewModelBindingTextEmptyView.getValue();
                }
                if (viewModelBindingTextActionEmpty != null) {
                    // read viewModelBinding.textActionEmpty.getValue()
                    viewModelBindingTextActionEmptyGet = viewModelBindingTextActionEmpty.getValue();
                }
                if (viewModelBindingImageEmptyView != null) {
                    // read viewModelBinding.imageEmptyView.getValue()
                    viewModelBindingImageEmptyViewGet = viewModelBindingImageEmptyView.getValue();
                }


                // read safeUnbox(viewModelBinding.textEmptyView.getValue())
                viewModelBindingTextEmptyViewGetBoxedIntEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingTextEmptyViewGet);
                // read safeUnbox(viewModelBinding.textActionEmpty.getValue())
                viewModelBindingTextActionEmptyGetBoxedIntEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingTextActionEmptyGet);
                // read safeUnbox(viewModelBinding.imageEmptyView.getValue())
                viewModelBindingImageEmptyViewGetBoxedIntEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingImageEmptyViewGet);
        }
        // Uses the same mask as the read block, so the widget is updated only in passes that also
        // recomputed the three values.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The arguments are positional: image, text, a fixed 0, action text, then true.
            // Swapping two of the int values would compile without warning and show the wrong
            // content.
            GenericEmptyViewWidget.setContent(this.historyEmptyView, viewModelBindingImageEmptyViewGetBoxedIntEmpty, viewModelBindingTextEmptyViewGetBoxedIntEmpty, 0, viewModelBindingTextActionEmptyGetBoxedIntEmpty, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelBinding.textEmptyView
        flag 1 (0x2L): viewModelBinding.textActionEmpty
        flag 2 (0x4L): viewModelBinding.imageEmptyView
        flag 3 (0x8L): viewModelBinding
        flag 4 (0x10L): null
    flag mapping end*/
}
