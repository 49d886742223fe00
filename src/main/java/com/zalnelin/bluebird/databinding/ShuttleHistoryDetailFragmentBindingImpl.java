/*
 * Implements the history detail binding by mapping the layout's views into a 30-slot array and
 * attaching an included shimmer layout as a child binding. This binding observes no data: it has
 * no local fields, ignores field changes and reads nothing from its view model. Its real job is to
 * keep the child binding in step with it. Invalidation, pending-binding checks, the lifecycle
 * owner and execution are all forwarded to mboundView1, so the included layout refreshes together
 * with this one.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class ShuttleHistoryDetailFragmentBindingImpl extends ShuttleHistoryDetailFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 30 matches the slot count given to mapBindings. setIncludes declares that the view
        // in slot 1 (shimmerContainer) hosts the layout named history_detail_shimmer, whose
        // binding goes into slot 2. The three arrays line up by position, one entry per included
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1
            , new String[] {"history_detail_shimmer"}
            , new int[] {2}
            , new int[] {R.layout.history_detail_shimmer});
        // Ids map to slots 3 to 29; the constructor uses slots 0, 1 and 2 for the root, the
        // shimmer host and the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.scrollableBody, 4);
        sViewsWithIds.put(R.id.containerOrderId, 5);
        sViewsWithIds.put(R.id.titleOrderId, 6);
        sViewsWithIds.put(R.id.textOrderId, 7);
        sViewsWithIds.put(R.id.imageCopy, 8);
        sViewsWithIds.put(R.id.containerDetailPayment, 9);
        sViewsWithIds.put(R.id.titlePaymentMethod, 10);
        sViewsWithIds.put(R.id.totalPrice, 11);
        sViewsWithIds.put(R.id.textSeeMore, 12);
        sViewsWithIds.put(R.id.statusPaymentLabel, 13);
        sViewsWithIds.put(R.id.statusPayment, 14);
        sViewsWithIds.put(R.id.vSeparator1, 15);
        sViewsWithIds.put(R.id.textService, 16);
        sViewsWithIds.put(R.id.informationText, 17);
        sViewsWithIds.put(R.id.orderTrackContainer, 18);
        sViewsWithIds.put(R.id.textRequested, 19);
        sViewsWithIds.put(R.id.vSeparator2, 20);
        sViewsWithIds.put(R.id.ezPointHistoryWidget, 21);
        sViewsWithIds.put(R.id.rvSeats, 22);
        sViewsWithIds.put(R.id.vSeparator3, 23);
        sViewsWithIds.put(R.id.needHelpWidget, 24);
        sViewsWithIds.put(R.id.containerBottomView, 25);
        sViewsWithIds.put(R.id.btnShare, 26);
        sViewsWithIds.put(R.id.btnReorder, 27);
        sViewsWithIds.put(R.id.btnRetryPayment, 28);
        sViewsWithIds.put(R.id.loadingContainer, 29);
    }
    /**
     * The root view from slot 0; the constructor clears its tag.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The included layout's own binding object. It comes from slot 2, which holds a binding rather
     * than a view.
     */
    @NonNull
    public final com.zalnelin.bluebird.databinding.HistoryDetailShimmerBinding mboundView1;

    public ShuttleHistoryDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    public ShuttleHistoryDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed. Each cast must match both its
        // slot number and the base constructor's parameter order. Many parameters share a type, so
        // a mismatch would compile and silently bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (com.zalnelin.bluebird.ui.widgets.OrderDetailEZPointWidget) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.zalnelin.bluebird.ui.widgets.ShuttleNeedHelpWidget) bindings[24]
            , (com.zalnelin.bluebird.ui.widgets.shuttletrack.ShuttleTrackWidget) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.ScrollView) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zalnelin.bluebird.databinding.HistoryDetailShimmerBinding) bindings[2];
        // Registers the included binding with this binding as its container, which is what makes
        // the forwarding in the methods below refer to a child.
        setContainedBinding(this.mboundView1);
        this.shimmerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 (0x2), meaning invalidate all, is ever set. It is assigned rather
                // than ORed.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before this binding requests its rebind, so the coming
        // executeBindings finds work pending in the included layout too.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so a caller checking this binding does
        // not skip a pass the child still needs.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModelBinding id is accepted; any other id returns false and changes
        // nothing.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlehistorydetail.ShuttleHistoryDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlehistorydetail.ShuttleHistoryDetailViewModel ViewModelBinding) {
        // Only stores the reference. No dirty bit is set, and executeBindings reads nothing from
        // the view model, so setting it changes no view.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so no change can ever be reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock, then runs the included binding's pending work
            // outside the lock through executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
