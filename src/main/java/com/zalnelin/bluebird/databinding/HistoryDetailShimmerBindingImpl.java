/*
 * Builds the history-detail shimmer binding from an inflated view tree and keeps two included
 * shimmer layouts in step with it. Two static tables drive mapBindings: sViewsWithIds turns a view
 * id into a slot number, and sIncludes says which slot hosts which included layout and where that
 * layout's child binding lands. The second constructor casts each slot into the base class fields,
 * clears lookup tags, links the child bindings and marks everything dirty. After that,
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each handle this
 * binding first and then pass the same call to both child bindings, so the screen rebinds as one
 * unit.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class HistoryDetailShimmerBindingImpl extends HistoryDetailShimmerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array holds 37 slots: 0 for the root, 1 and 2 for the views that host includes, 3
        // and 4 for the included bindings, and 5 through 36 for views found by id; this count must
        // equal the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        // For the view in slot 1, order_detail_rating_widget_shimmer is included and its binding
        // is stored in slot 3; the next call does the same for slot 2, whose included binding goes
        // to slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"order_detail_rating_widget_shimmer"},
            new int[] {3},
            new int[] {R.layout.order_detail_rating_widget_shimmer});
        sIncludes.setIncludes(2, 
            new String[] {"need_help_widget_shimmer"},
            new int[] {4},
            new int[] {R.layout.need_help_widget_shimmer});
        // Maps a resource id to a slot; for example R.id.btnReorder goes to 36, so the constructor
        // reads bindings[36] for the btnReorder field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollableBody, 5);
        sViewsWithIds.put(R.id.containerOrderId, 6);
        sViewsWithIds.put(R.id.titleOrderId, 7);
        sViewsWithIds.put(R.id.textOrderId, 8);
        sViewsWithIds.put(R.id.imageCopy, 9);
        sViewsWithIds.put(R.id.containerDriverInfo, 10);
        sViewsWithIds.put(R.id.imageDriver, 11);
        sViewsWithIds.put(R.id.llDriverContent, 12);
        sViewsWithIds.put(R.id.driverName, 13);
        sViewsWithIds.put(R.id.carInfo, 14);
        sViewsWithIds.put(R.id.containerRating, 15);
        sViewsWithIds.put(R.id.titleRating, 16);
        sViewsWithIds.put(R.id.ivStar1, 17);
        sViewsWithIds.put(R.id.vSeparator, 18);
        sViewsWithIds.put(R.id.containerDetailPayment, 19);
        sViewsWithIds.put(R.id.titlePaymentMethod, 20);
        sViewsWithIds.put(R.id.totalPrice, 21);
        sViewsWithIds.put(R.id.textSeeMore, 22);
        sViewsWithIds.put(R.id.statusPayment, 23);
        sViewsWithIds.put(R.id.vSeparator2, 24);
        sViewsWithIds.put(R.id.ivMap, 25);
        sViewsWithIds.put(R.id.textService, 26);
        sViewsWithIds.put(R.id.informationText, 27);
        sViewsWithIds.put(R.id.orderTrackContainer, 28);
        sViewsWithIds.put(R.id.orderTrackHistory, 29);
        sViewsWithIds.put(R.id.deliveryOrderTrack, 30);
        sViewsWithIds.put(R.id.textRequested, 31);
        sViewsWithIds.put(R.id.textSOID, 32);
        sViewsWithIds.put(R.id.vSeparator3, 33);
        sViewsWithIds.put(R.id.containerBottomView, 34);
        sViewsWithIds.put(R.id.btnShare, 35);
        sViewsWithIds.put(R.id.btnReorder, 36);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Child binding for the included rating shimmer, taken from slot 3; it is separate from
     * ratingHistoryWidget, the LinearLayout in slot 1 that hosts it.
     */
    @NonNull
    public final com.zalnelin.bluebird.databinding.OrderDetailRatingWidgetShimmerBinding mboundView1;
    /**
     * Child binding for the included need-help shimmer, taken from slot 4 and hosted by
     * needHelpWidget in slot 2.
     */
    @NonNull
    public final com.zalnelin.bluebird.databinding.NeedHelpWidgetShimmerBinding mboundView2;

    /**
     * Entry point for a freshly inflated root: mapBindings walks the tree once and returns the
     * 37-slot array that the other constructor unpacks.
     */
    public HistoryDetailShimmerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public HistoryDetailShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's alphabetical order, so the indexes jump
        // around: btnReorder comes first from slot 36, needHelpWidget comes from slot 2 and
        // ratingHistoryWidget from slot 1. The 0 means this binding observes no fields, which fits
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[35]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.zalnelin.bluebird.ui.widgets.ordertrack.DeliveryOrderTrackWidget) bindings[30]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.zalnelin.bluebird.ui.widgets.ordertrack.OrderTrackWidget) bindings[29]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[33]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that let mapBindings find the root; the two host containers below
        // get the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zalnelin.bluebird.databinding.OrderDetailRatingWidgetShimmerBinding) bindings[3];
        // Registers the included binding as contained in this one, so its rebinding is driven
        // through this parent.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (com.zalnelin.bluebird.databinding.NeedHelpWidgetShimmerBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        this.needHelpWidget.setTag(null);
        this.ratingHistoryWidget.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Runs last, after both child fields are assigned, because invalidateAll calls into
        // mboundView1 and mboundView2 and would hit null if it ran earlier.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true; the lock keeps this
                // write apart from executeBindings clearing the flag.
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated outside the lock, and then a single rebind is requested for
        // the whole group.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own flags are checked under the lock; if they are clear, each child is
            // asked in turn, so a pending change in either included layout keeps this returning
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true for any id; no value is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both children so observers inside the included layouts follow
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, this reports no change for any field.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared first and no view of this layout is set here; the work
            // consists of running each child's pending bindings in order, rating first and then
            // need-help.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
