/*
 * Finds the four widgets of the layout by resource id, passes them to the base binding and tracks
 * whether a rebind is pending. The two-argument constructor calls mapBindings to fill a five-slot
 * array. It then hands that array to the array constructor, which casts each slot to its view
 * type. The binding has no variables and no observable fields. Its dirty flag therefore only
 * switches between a nonzero value set by invalidateAll and zero set by executeBindings.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.PromoListEmptyWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.promofilter.PromoFilterWidget;
import com.zalnelin.bluebird.ui.widgets.promov2voucher.PromoV2VoucherWidget;

public class PromoForYouFragmentBindingImpl extends PromoForYouFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.promoFilterWidget, 2);
        sViewsWithIds.put(R.id.promoVoucherWidget, 3);
        sViewsWithIds.put(R.id.pageEmptyView, 4);
    }

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public PromoForYouFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PromoForYouFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base constructor. For example, slot 4 (pageEmptyView) is
        // passed first and slot 1 (toolbar) last, so the indices here must stay in line with
        // sViewsWithIds.
        super(bindingComponent, root, 0
                , (PromoListEmptyWidget) bindings[4]
                , (PromoFilterWidget) bindings[2]
                , (PromoV2VoucherWidget) bindings[3]
                , (ToolbarWidget) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty straight away, so hasPendingBindings reports true from
        // construction until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending. After construction the field goes from -1 to
            // 0x2 and stays there until executeBindings sets it to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        return false;
    }
}
