/*
 * Builds a HomeShimmerBinding from an inflated view tree and keeps it in step with four included
 * item layouts. A static table gives each id-bearing view a fixed slot in a 35-entry array,
 * mapBindings fills that array from the tree, and the constructor casts the slots into the
 * parent's fields and the four included bindings. Each lifecycle call (invalidate, pending check,
 * owner change, execute) acts on this binding and then on each included binding in the same order.
 * mDirtyFlags, guarded by synchronized(this), is the only mutable state and records whether a
 * rebind is pending.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalnelin.bluebird.R;

public class HomeShimmerBindingImpl extends HomeShimmerBinding  {

    /**
     * Describes the layouts included inside this one; it is shared by every instance and read
     * during mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 35 is the total slot count. Slot 0 is the root, slot 1 is the view that hosts the
        // includes, slots 2 to 5 are the included layouts, and slots 6 to 34 are the views listed
        // in sViewsWithIds, which is why the constructor below also passes 35.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // Index 1 is the parent view whose children are included. The second array puts the four
        // included bindings in slots 2, 3, 4 and 5, each built from the same item layout.
        sIncludes.setIncludes(1, 
            new String[] {"service_item_widget_shimmer", "service_item_widget_shimmer", "service_item_widget_shimmer", "service_item_widget_shimmer"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.service_item_widget_shimmer,
                R.layout.service_item_widget_shimmer,
                R.layout.service_item_widget_shimmer,
                R.layout.service_item_widget_shimmer});
        // Maps a view id to its slot, so that mapBindings can place views it finds by id. For
        // example, R.id.arrowIcon maps to 20, and the constructor reads bindings[20] as the
        // arrowIcon ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bannerPicture, 6);
        sViewsWithIds.put(R.id.imageView2, 7);
        sViewsWithIds.put(R.id.eWalletContainer, 8);
        sViewsWithIds.put(R.id.iconMoney, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.link, 11);
        sViewsWithIds.put(R.id.view4, 12);
        sViewsWithIds.put(R.id.iconTopUp, 13);
        sViewsWithIds.put(R.id.topUp, 14);
        sViewsWithIds.put(R.id.itemContainer, 15);
        sViewsWithIds.put(R.id.easyRideContainer, 16);
        sViewsWithIds.put(R.id.easyRideIcon, 17);
        sViewsWithIds.put(R.id.easyRideTitle, 18);
        sViewsWithIds.put(R.id.easyRideDescription, 19);
        sViewsWithIds.put(R.id.arrowIcon, 20);
        sViewsWithIds.put(R.id.view5, 21);
        sViewsWithIds.put(R.id.recommendationContainer, 22);
        sViewsWithIds.put(R.id.recommendationTitle, 23);
        sViewsWithIds.put(R.id.arrowIconRecommendation, 24);
        sViewsWithIds.put(R.id.linkSeeAll, 25);
        sViewsWithIds.put(R.id.cvContent1, 26);
        sViewsWithIds.put(R.id.contentPicture1, 27);
        sViewsWithIds.put(R.id.textView6, 28);
        sViewsWithIds.put(R.id.cvContent2, 29);
        sViewsWithIds.put(R.id.contentPicture2, 30);
        sViewsWithIds.put(R.id.textView7, 31);
        sViewsWithIds.put(R.id.cvContent3, 32);
        sViewsWithIds.put(R.id.contentPicture3, 33);
        sViewsWithIds.put(R.id.textView8, 34);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 and the three fields after it hold the included bindings from slots 2 to 5 in
     * order, so mboundView11 is slot 3 and mboundView13 is slot 5.
     */
    @NonNull
    public final com.zalnelin.bluebird.databinding.ServiceItemWidgetShimmerBinding mboundView1;
    @NonNull
    public final com.zalnelin.bluebird.databinding.ServiceItemWidgetShimmerBinding mboundView11;
    @NonNull
    public final com.zalnelin.bluebird.databinding.ServiceItemWidgetShimmerBinding mboundView12;
    @NonNull
    public final com.zalnelin.bluebird.databinding.ServiceItemWidgetShimmerBinding mboundView13;

    /**
     * Walks root once with mapBindings and passes the filled array to the three-argument
     * constructor.
     */
    public HomeShimmerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the real view class at that slot in the layout, or construction fails
     * with ClassCastException. Slot 1 becomes serviceList, the same view that sIncludes names as
     * the host of the includes.
     */
    public HomeShimmerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to find this view, leaving the tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zalnelin.bluebird.databinding.ServiceItemWidgetShimmerBinding) bindings[2];
        // Marks each included binding as contained by this one before invalidateAll below touches
        // all four.
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (com.zalnelin.bluebird.databinding.ServiceItemWidgetShimmerBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.zalnelin.bluebird.databinding.ServiceItemWidgetShimmerBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.zalnelin.bluebird.databinding.ServiceItemWidgetShimmerBinding) bindings[5];
        setContainedBinding(this.mboundView13);
        this.serviceList.setTag(null);
        // Stores this binding on root so it can later be found from its root view. invalidateAll
        // then marks everything dirty and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The dirty field starts with every bit set, and the constructor's call here narrows it to
     * 0x1, which still counts as pending. A single bit is enough because this layout has no
     * variables. Each included binding is invalidated too, so a full rebind also refreshes them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true at the first source of pending work: this binding's own flag first, then the
     * included bindings in slot order. It returns false only when all five are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the owner to the base class and then to each included binding, so all five share the
     * same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No variables are declared for this layout, so every id is rejected with false and the value
     * is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    /**
     * Nothing is observed (the local field count is 0), so a change callback never asks for a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flag is cleared under the lock before the included bindings run. An invalidateAll that
     * arrives during their work sets it again, so that work is not lost.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Hands each included binding its own pending work; this layout binds nothing itself.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
