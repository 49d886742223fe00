/*
 * Concrete binding for the delivery home layout. mapBindings fills 17 slots: slot 0 holds the root
 * and sixteen named views come through sViewsWithIds. The constructor casts each slot into the
 * superclass fields, clears the root tag, records this binding on the root and schedules a rebind.
 * A DeliveryHomeViewModel given through setVariable or setViewModel is only stored, and
 * executeBindings just clears mDirtyFlags without reading the model or touching any view.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class DeliveryHomeFragmentBindingImpl extends DeliveryHomeFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers run from mapContainer at 1 to tvScheduleOrder at 16. Adding a view needs a
        // new slot here, a larger count in mapBindings and a matching cast in the constructor.
        sViewsWithIds.put(R.id.mapContainer, 1);
        sViewsWithIds.put(R.id.toolbarWidget, 2);
        sViewsWithIds.put(R.id.bottomSheetCoordinator, 3);
        sViewsWithIds.put(R.id.bottomSheetContainer, 4);
        sViewsWithIds.put(R.id.covidTongueWidget, 5);
        sViewsWithIds.put(R.id.swipeUpArea, 6);
        sViewsWithIds.put(R.id.ivHandle, 7);
        sViewsWithIds.put(R.id.pickUpDestinationEditText, 8);
        sViewsWithIds.put(R.id.favoriteListWidget, 9);
        sViewsWithIds.put(R.id.searchFragmentContainer, 10);
        sViewsWithIds.put(R.id.llDeliveryHomeContentDescriptionTitle, 11);
        sViewsWithIds.put(R.id.imageInfo, 12);
        sViewsWithIds.put(R.id.tvHomeContentFragment, 13);
        sViewsWithIds.put(R.id.actionContainer, 14);
        sViewsWithIds.put(R.id.btnScheduleOrder, 15);
        sViewsWithIds.put(R.id.tvScheduleOrder, 16);
    }

    // views
    public final ConstraintLayout mboundView0;

    /**
     * Holds -1 until the constructor's invalidateAll sets 0x2L; any nonzero value makes
     * hasPendingBindings return true.
     */
    public long mDirtyFlags = -1L;

    public DeliveryHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count must be at least one more than the highest slot used: the highest is 16, so
        // the count is 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public DeliveryHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, actionContainer is the first view parameter, and R.id.actionContainer was
        // put at slot 14, hence bindings[14] comes first. The 0 means no fields are observed,
        // which fits onFieldChange always returning false.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[14], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3], (android.widget.LinearLayout) bindings[15], (com.zalnelin.bluebird.ui.widgets.CovidTongueWidget) bindings[5], (com.zalnelin.bluebird.ui.widgets.favoritelistwidget.FavoriteListWidget) bindings[9], (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (com.zalnelin.bluebird.ui.widgets.PickupDestinationWidget) bindings[8], (androidx.fragment.app.FragmentContainerView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (com.zalnelin.bluebird.ui.widgets.GpsToolbarWidget) bindings[2], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[16]);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and then setRootTag attaches this
        // binding to the root view.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Locked so the flag write cannot interleave with hasPendingBindings or
            // executeBindings; requestRebind runs after the lock is released.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is handled, and a non-null value of another type fails the cast with
        // ClassCastException. Unknown ids return false and leave the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalnelin.bluebird.ui.pages.deliveryhome.DeliveryHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.zalnelin.bluebird.ui.pages.deliveryhome.DeliveryHomeViewModel ViewModel) {
        // Stores the reference only, with no dirty flag and no rebind request, so nothing here
        // reacts to a model swap.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            // The whole rebind is this reset; afterwards hasPendingBindings reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

}
