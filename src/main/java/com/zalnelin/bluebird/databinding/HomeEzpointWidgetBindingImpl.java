/*
 * Connects a home widget layout's views to the typed fields of HomeEzpointWidgetBinding, using a
 * 45-slot array that mapBindings fills from the inflated root. The static id table tells
 * mapBindings which slot each view with an id goes into. The three-argument constructor then casts
 * each slot into the superclass fields, in the superclass's parameter order. No variables are
 * bound, so the dirty-flag cycle only marks the binding as pending in invalidateAll and clears it
 * in executeBindings. Slot 0 is the root LinearLayout, which is kept separately as mboundView0.
 */
package com.zalnelin.bluebird.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public class HomeEzpointWidgetBindingImpl extends HomeEzpointWidgetBinding  {

    /**
     * Stays null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 44, and slot 0
     * belongs to the root, so every value here must be below the count of 45 passed to
     * mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id cvEZPointOnly lands in slot 1, and the constructor casts
        // bindings[1] to CardView and passes it as the eighth view argument.
        sViewsWithIds.put(R.id.cvEZPointOnly, 1);
        sViewsWithIds.put(R.id.imgIconEZPointOnly, 2);
        sViewsWithIds.put(R.id.tvEZPointOnly, 3);
        sViewsWithIds.put(R.id.tvEZPointOnlyTitle, 4);
        sViewsWithIds.put(R.id.barrierPoint, 5);
        sViewsWithIds.put(R.id.vwEZPointOnlyDivider, 6);
        sViewsWithIds.put(R.id.imgTierEZPointOnly, 7);
        sViewsWithIds.put(R.id.tvTierStatusEZPointOnly, 8);
        sViewsWithIds.put(R.id.pbTierEZPointOnly, 9);
        sViewsWithIds.put(R.id.tvTierDescriptionEZPointOnly, 10);
        sViewsWithIds.put(R.id.imgArrowEZPointOnly, 11);
        sViewsWithIds.put(R.id.containerNotOnlyEZPoint, 12);
        sViewsWithIds.put(R.id.cvEZPoint, 13);
        sViewsWithIds.put(R.id.imgEZPoint, 14);
        sViewsWithIds.put(R.id.tvEZPoint, 15);
        sViewsWithIds.put(R.id.tvEZPointTitle, 16);
        sViewsWithIds.put(R.id.brEZPoint, 17);
        sViewsWithIds.put(R.id.vwDividerEZPoint, 18);
        sViewsWithIds.put(R.id.pbEZPoint, 19);
        sViewsWithIds.put(R.id.imgTier, 20);
        sViewsWithIds.put(R.id.tvTier, 21);
        sViewsWithIds.put(R.id.imgTierArrow, 22);
        sViewsWithIds.put(R.id.cvStreetHailClaimed, 23);
        sViewsWithIds.put(R.id.imgStreetHailClaimed, 24);
        sViewsWithIds.put(R.id.tvStreetHailClaimedTitle, 25);
        sViewsWithIds.put(R.id.tvStreetHailClaimedDescription, 26);
        sViewsWithIds.put(R.id.imgStreetHailClaimedArrow, 27);
        sViewsWithIds.put(R.id.cvClaimStreetHailing, 28);
        sViewsWithIds.put(R.id.llScanStreetHailing, 29);
        sViewsWithIds.put(R.id.imgScanStreetHailing, 30);
        sViewsWithIds.put(R.id.tvTierName, 31);
        sViewsWithIds.put(R.id.vwDividerClaimStreetHailing, 32);
        sViewsWithIds.put(R.id.tvClaimStreetHailingDesc, 33);
        sViewsWithIds.put(R.id.reloadView, 34);
        sViewsWithIds.put(R.id.shimmerContainer, 35);
        sViewsWithIds.put(R.id.widgetIconLoading, 36);
        sViewsWithIds.put(R.id.widgetTotalPointLoading, 37);
        sViewsWithIds.put(R.id.widgetTitlePointLoading, 38);
        sViewsWithIds.put(R.id.barrierPointLoading, 39);
        sViewsWithIds.put(R.id.vwDividerLoading, 40);
        sViewsWithIds.put(R.id.widgetTierIconLoading, 41);
        sViewsWithIds.put(R.id.widgetTierStatusLoading, 42);
        sViewsWithIds.put(R.id.widgetTierDescriptionLoading, 43);
        sViewsWithIds.put(R.id.arrowIconLoading, 44);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root's view tree and returns an Object[45], one larger than the
     * highest slot, 44.
     */
    public HomeEzpointWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    @SuppressLint("UnsafeOptInUsageError")
    public HomeEzpointWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reacting.
        // Each cast must match the view type actually found in that slot, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[44]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[39]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (android.widget.HorizontalScrollView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ProgressBar) bindings[9]
            , (com.zalnelin.bluebird.ui.widgets.ReloadItemWidget) bindings[34]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            );
        // The root comes from slot 0. Its tag is cleared once mapping is done, and setRootTag then
        // associates the root view with this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for "everything". It replaces any earlier flags
                // instead of adding to them.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the scheduled pass can take the lock itself in
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still owed. There are no child bindings to check as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every variableId, because this layout declares no variables.
        boolean variableSet = true;
        {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever triggers a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view property is bound to an
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    @SuppressLint("UnsafeOptInUsageError")
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
