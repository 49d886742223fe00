/*
 * Builds the additional_cost_widget binding from an inflated view tree. mapBindings fills a
 * 17-slot array: slot 0 is the root and slots 1 to 16 are the ids listed in sViewsWithIds. The
 * constructor casts each slot into the matching superclass field, tags the root and asks for a
 * first bind. The layout has no variables or observed fields, so setVariable and onFieldChange
 * always return false, and executeBindings only clears mDirtyFlags.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class AdditionalCostWidgetBindingImpl extends AdditionalCostWidgetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from ivRupiah at 1 to tvOvertimeValue at 16, which is why the array size below
        // is 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivRupiah, 1);
        sViewsWithIds.put(R.id.textPaymentType, 2);
        sViewsWithIds.put(R.id.textPrice, 3);
        sViewsWithIds.put(R.id.tvPaymentStatus, 4);
        sViewsWithIds.put(R.id.vDivider, 5);
        sViewsWithIds.put(R.id.tvDetailTransaction, 6);
        sViewsWithIds.put(R.id.ivChevronBottom, 7);
        sViewsWithIds.put(R.id.clShowDetail, 8);
        sViewsWithIds.put(R.id.tvPaymentMethod, 9);
        sViewsWithIds.put(R.id.ivPaymentMethod, 10);
        sViewsWithIds.put(R.id.tvPaymentMethodValue, 11);
        sViewsWithIds.put(R.id.tvExtraCost, 12);
        sViewsWithIds.put(R.id.ivExtraCost, 13);
        sViewsWithIds.put(R.id.tvExtraCostValue, 14);
        sViewsWithIds.put(R.id.tvOvertime, 15);
        sViewsWithIds.put(R.id.tvOvertimeValue, 16);
    }

    public AdditionalCostWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public AdditionalCostWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: clShowDetail comes from slot 8 and container
        // from slot 0. Any change to sViewsWithIds must be mirrored in these casts.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // container is slot 0, the root; its tag is cleared once mapping has found it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since nothing else in this layout can become dirty.
                mDirtyFlags = 0x1L;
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
        // No variable ids are accepted, so every id returns false.
        return false;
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
