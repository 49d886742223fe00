/*
 * Concrete binding for fleet_list_adapter: sViewsWithIds gives twenty-two view ids the slots 1 to
 * 22, and mapBindings fills a 23-slot array whose slot 0 is the root ConstraintLayout, kept as
 * widgetRoot. The constructor casts every slot, hands them to the parent in its parameter order,
 * clears the root's tag and marks the binding dirty. As no variables or observable fields are
 * bound, executeBindings only resets mDirtyFlags. invalidateAll here stores 0x8 rather than 0x1;
 * since hasPendingBindings tests only for nonzero, a pending check gives the same answer.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class FleetListAdapterBindingImpl extends FleetListAdapterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no includes, so no include table is built.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clServiceProduct, 1);
        sViewsWithIds.put(R.id.tvProductName, 2);
        sViewsWithIds.put(R.id.imvTnC, 3);
        sViewsWithIds.put(R.id.tvTag, 4);
        sViewsWithIds.put(R.id.tvServiceOptionName, 5);
        sViewsWithIds.put(R.id.clServiceItem, 6);
        sViewsWithIds.put(R.id.leftLineIndicator, 7);
        sViewsWithIds.put(R.id.ivServiceIcon, 8);
        sViewsWithIds.put(R.id.tvBadgeNew, 9);
        sViewsWithIds.put(R.id.tvServiceName, 10);
        sViewsWithIds.put(R.id.llEstimation, 11);
        sViewsWithIds.put(R.id.ivPeopleCount, 12);
        sViewsWithIds.put(R.id.tvPeopleCount, 13);
        sViewsWithIds.put(R.id.tvEstimation, 14);
        // The id ly_price fills slot 15, passed to the parent as lyPrice.
        sViewsWithIds.put(R.id.ly_price, 15);
        sViewsWithIds.put(R.id.imvToolTipInfo, 16);
        sViewsWithIds.put(R.id.icDynamicPrice, 17);
        sViewsWithIds.put(R.id.tvCost, 18);
        sViewsWithIds.put(R.id.tvCostPromo, 19);
        sViewsWithIds.put(R.id.tvCostLabel, 20);
        sViewsWithIds.put(R.id.priceStrikeThrough, 21);
        sViewsWithIds.put(R.id.tvCostDescription, 22);
    }
    /**
     * Root of the layout from slot 0; the parent class has no field for it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout widgetRoot;

    public FleetListAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is root slot 0 plus the 22 id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Parent order is not slot order: clServiceItem comes first from slot 6, clServiceProduct next
     * from slot 1, and tvTag last from slot 4.
     */
    public FleetListAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.widgetRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root has no id entry and carries a binding tag, cleared once mapping is done.
        this.widgetRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; this replaces the all-bits-set initial
                // value once the constructor calls this method.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reset under the lock invalidateAll uses, so an invalidation arriving after this
            // stays pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
