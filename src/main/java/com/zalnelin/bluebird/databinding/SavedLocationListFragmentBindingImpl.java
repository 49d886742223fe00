/*
 * Connects the saved-location list screen layout to its views and to an included empty-list
 * binding, and keeps the two in step for rebinding. The static tables tell mapBindings where each
 * view belongs in a nine-slot array. The second constructor hands those slots to the parent, then
 * registers the included binding so that its changes reach onFieldChange. Dirty state lives in
 * mDirtyFlags under the object's lock: invalidateAll and field changes set bits,
 * hasPendingBindings reads them along with the included binding's state, and executeBindings
 * clears them and runs the included layout's bindings. The view-model setter only stores its
 * value.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalnelin.bluebird.BR;

public class SavedLocationListFragmentBindingImpl extends SavedLocationListFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the shimmer, 2 the included empty-list layout, and 3 to 8
        // the views listed by ID below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Places the saved_location_empty_list layout inside the root (slot 0) and puts its
        // binding in slot 2, which the constructor passes to the parent as the empty view.
        sIncludes.setIncludes(0,
            new String[] {"saved_location_empty_list"},
            new int[] {2},
            new int[] {com.zalnelin.bluebird.R.layout.saved_location_empty_list});
        // Maps views found by resource ID to their slots. The root and the shimmer are absent
        // here, so mapBindings finds them through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.toolbar, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.bannerTopInfoWidget, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.swipeRefresh, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.rvSaveLocation, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnAddSavedLocation, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.shimmerContainer, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SavedLocationListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the nine-slot array from the view tree using the two tables; the size
        // must be the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SavedLocationListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed slot, index 0, which onFieldChange treats as
        // the empty view. Each cast takes its slot from the tables above; for example bindings[4]
        // is bannerTopInfoWidget.
        super(bindingComponent, root, 1
            , (com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget) bindings[4]
            , (android.widget.Button) bindings[7]
            , (com.zalnelin.bluebird.databinding.SavedLocationEmptyListBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[3]
            );
        // Registers emptyView as contained so that its changes arrive at onFieldChange as local
        // field 0.
        this.setContainedBinding(this.emptyView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the shimmer.
        this.mboundView0.setTag(null);
        this.shimmer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, separate from the 0x1 bit that
                // onChangeEmptyView sets.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it must be invalidated as well or it would
        // not rebind.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this screen too.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.savedlocationlist.SavedLocationListViewModel viewModelBinding) {
        // Only stores the view model; no flag bit is set and no rebind is requested.
        this.mViewModelBinding = viewModelBinding;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so it observes with the same lifecycle.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModelBinding; any other id leaves state unchanged and
        // returns false.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.savedlocationlist.SavedLocationListViewModel) variable);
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
                // Only local field 0, the empty view, is observed; any other id returns false.
                return onChangeEmptyView((com.zalnelin.bluebird.databinding.SavedLocationEmptyListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.zalnelin.bluebird.databinding.SavedLocationEmptyListBinding EmptyView, int fieldId) {
        // Only field id 0 marks this binding dirty, by setting bit 0x1 and returning true; other
        // field ids are ignored.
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
        synchronized(this) {
            // Flags are cleared under the lock before binding, so a change that arrives during the
            // pass sets fresh bits for the next one.
            mDirtyFlags = 0;
        }
        // No expressions are bound at this level; the pass only runs the included layout's pending
        // bindings.
        executeBindingsOn(emptyView);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call overwrites it with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
