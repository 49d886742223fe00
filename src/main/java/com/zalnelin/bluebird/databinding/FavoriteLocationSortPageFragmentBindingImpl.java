/*
 * Builds the concrete binding for the sort page. It finds the page's views by id, hands them to
 * the base class and tracks pending work in a dirty-flag word. The constructor calls
 * invalidateAll, which sets a nonzero flag and asks for a rebind. executeBindings later clears the
 * flags without updating any view, so hasPendingBindings reports true only between those two
 * points. The only variable it accepts is the view model.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class FavoriteLocationSortPageFragmentBindingImpl extends FavoriteLocationSortPageFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the slot it fills in the bindings array; for example, R.id.btnSave
        // goes to slot 7, which the constructor passes on as btnSave.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvSortLocationTitle, 2);
        sViewsWithIds.put(R.id.iconHelp, 3);
        sViewsWithIds.put(R.id.tvSortLocationSubtitle, 4);
        sViewsWithIds.put(R.id.rvSortLocation, 5);
        sViewsWithIds.put(R.id.btnCancel, 6);
        sViewsWithIds.put(R.id.btnSave, 7);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public FavoriteLocationSortPageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 8 slots: slot 0 is read as the root layout, and slots 1 to 7 match the ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FavoriteLocationSortPageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so btnCancel comes from
        // slot 6 and toolbar from slot 1. Zero is passed as the local field count.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView) bindings[5]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setViewModelBinding(com.zalnelin.bluebird.ui.pages.favoritelocationsortpage.FavoriteLocationSortPageViewModel ViewModelBinding) {
        // Only stores the reference; it sets no dirty flag and requests no rebind.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.favoritelocationsortpage.FavoriteLocationSortPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
