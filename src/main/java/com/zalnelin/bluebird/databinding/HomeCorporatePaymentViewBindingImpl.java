/*
 * Concrete binding for home_corporate_payment_view, the only one of these layouts with an include.
 * Mapping fills a 47-slot array: slot 0 is the root RelativeLayout, slot 1 the shimmer container
 * with no id, slot 2 the binding of the included shimmer layout, and slots 3 to 46 the id-bearing
 * views. The included binding is registered as a child. Each invalidate, pending check and execute
 * handles this binding's own dirty flag under its lock and then forwards to that child. With no
 * variables or expressions, a pass only clears flags here and in the child.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public class HomeCorporatePaymentViewBindingImpl extends HomeCorporatePaymentViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the 47 slots. setIncludes records that the view in slot 1 includes
        // home_corporate_payment_view_shimmer and that its binding is stored at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(47);
        sIncludes.setIncludes(1, 
            new String[] {"home_corporate_payment_view_shimmer"},
            new int[] {2},
            new int[] {R.layout.home_corporate_payment_view_shimmer});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at 3 because slots 0 to 2 are taken by the root, the shimmer container and the
        // included binding.
        sViewsWithIds.put(R.id.clContainerCardPersonalOnly, 3);
        sViewsWithIds.put(R.id.clSubContainerCardPersonalOnly, 4);
        sViewsWithIds.put(R.id.clContainerPersonalOnly, 5);
        sViewsWithIds.put(R.id.surfaceAreaPersonalOnly, 6);
        sViewsWithIds.put(R.id.widgetIconPersonalOnly, 7);
        sViewsWithIds.put(R.id.widgetTitlePersonalOnly, 8);
        sViewsWithIds.put(R.id.widgetDescriptionPersonalOnly, 9);
        sViewsWithIds.put(R.id.dividerPersonalOnly, 10);
        sViewsWithIds.put(R.id.surfaceActionAreaPersonalOnly, 11);
        sViewsWithIds.put(R.id.widgetActionButtonIconPersonalOnly, 12);
        sViewsWithIds.put(R.id.widgetActionButtonPersonalOnly, 13);
        sViewsWithIds.put(R.id.clContainerCardShimmer, 14);
        sViewsWithIds.put(R.id.clPaymentContainer, 15);
        sViewsWithIds.put(R.id.guideline, 16);
        sViewsWithIds.put(R.id.clContainerCardPersonal, 17);
        sViewsWithIds.put(R.id.clContainerCardPersonalContent, 18);
        sViewsWithIds.put(R.id.surfaceAreaPersonal, 19);
        sViewsWithIds.put(R.id.imgHomeCorporatePaymentPersonal, 20);
        sViewsWithIds.put(R.id.topBarPersonal, 21);
        sViewsWithIds.put(R.id.widgetIconPersonal, 22);
        sViewsWithIds.put(R.id.widgetTitlePersonal, 23);
        sViewsWithIds.put(R.id.widgetIconChecklistPersonal, 24);
        sViewsWithIds.put(R.id.widgetBalancePersonal, 25);
        sViewsWithIds.put(R.id.widgetIconReloadPersonal, 26);
        sViewsWithIds.put(R.id.widgetDescriptionPersonal, 27);
        sViewsWithIds.put(R.id.clContainerCardCorporate, 28);
        sViewsWithIds.put(R.id.clContainerCardCorporateContent, 29);
        sViewsWithIds.put(R.id.surfaceAreaCorporate, 30);
        sViewsWithIds.put(R.id.imgHomeCorporatePaymentCorporate, 31);
        sViewsWithIds.put(R.id.topBarCorporate, 32);
        sViewsWithIds.put(R.id.widgetIconCorporate, 33);
        sViewsWithIds.put(R.id.widgetTitleCorporate, 34);
        sViewsWithIds.put(R.id.widgetIconChecklistCorporate, 35);
        sViewsWithIds.put(R.id.clContainerBalanceCorporate, 36);
        sViewsWithIds.put(R.id.guidelineCorporate, 37);
        sViewsWithIds.put(R.id.clContainerBalance, 38);
        sViewsWithIds.put(R.id.widgetIconWarningBalanceCorporate, 39);
        sViewsWithIds.put(R.id.widgetBalanceCorporate, 40);
        sViewsWithIds.put(R.id.widgetIconReloadCorporate, 41);
        sViewsWithIds.put(R.id.imgDivider, 42);
        sViewsWithIds.put(R.id.clContainerTrip, 43);
        sViewsWithIds.put(R.id.widgetIconWarningTripValue, 44);
        sViewsWithIds.put(R.id.widgetRemainingTripValue, 45);
        // 46 is the last slot, which is why both the include table and the mapped array have
        // length 47.
        sViewsWithIds.put(R.id.widgetDescriptionCorporate, 46);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Held here and not in the superclass because this slot holds a binding object rather than a
     * view.
     */
    @Nullable
    public final com.zalnelin.bluebird.databinding.HomeCorporatePaymentViewShimmerBinding mboundView1;

    public HomeCorporatePaymentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: R.id.clContainerBalance maps to 38, so the first view argument to the
        // superclass is bindings[38] cast to ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    public HomeCorporatePaymentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the superclass's field order, so the slot numbers jump around.
        // bindings[1] goes to shimmerContainerPersonalOnly, the only view argument without an id
        // entry.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[20]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 must be assigned before the invalidateAll call below, which calls into it.
        // setContainedBinding then ties the child to this binding as its container.
        this.mboundView1 = (com.zalnelin.bluebird.databinding.HomeCorporatePaymentViewShimmerBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        // Clears the tag of the no-id view in slot 1 once mapping is finished, as is done for the
        // root in slot 0.
        this.shimmerContainerPersonalOnly.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Forwarding keeps the included layout in step, so one invalidation marks both bindings
        // dirty and both are handled in the rebind that follows.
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
        // A pending child counts as pending here, even when this binding's own flag is already
        // clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is tracked and no change is
        // reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending pass after this binding's flag is cleared, outside the lock.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
