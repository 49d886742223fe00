/*
 * Finds the seven views of an item layout by resource id, gives them to the base binding and keeps
 * a pending-rebind flag. The two-argument constructor fills an eight-slot array with mapBindings,
 * whose root CardView sits in slot 0. The array constructor then casts and reorders the slots. No
 * variables or observable fields are handled, so executeBindings only resets the flag.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class PromoItemBindingImpl extends PromoItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imagePromo, 1);
        sViewsWithIds.put(R.id.containerBadge, 2);
        sViewsWithIds.put(R.id.tvBadge, 3);
        sViewsWithIds.put(R.id.tvTitlePromo, 4);
        sViewsWithIds.put(R.id.tvDescriptionPromo, 5);
        sViewsWithIds.put(R.id.tvCodePromo, 6);
        sViewsWithIds.put(R.id.btnPromoCode, 7);
    }

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    public PromoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public PromoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is rearranged for the base constructor. btnPromoCode is slot 7 but the first
        // argument, and tvTitlePromo is slot 4 but the last. These indices have to change together
        // with sViewsWithIds.
        super(bindingComponent, root, 0
                , (Button) bindings[7]
                , (LinearLayoutCompat) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        // The root layout is cast to CardView. If the layout's root element has another type, this
        // line fails.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag nonzero after construction, so a fresh binding reports pending bindings
        // until its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x1 no matter what value was there before, whether it was the initial -1 or a
            // cleared 0.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both arguments are ignored, and the call returns true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; only the dirty flags are cleared.
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports no change, since the binding was built with zero observed fields.
        return false;
    }
}
