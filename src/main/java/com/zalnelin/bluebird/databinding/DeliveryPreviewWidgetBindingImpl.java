/*
 * Concrete binding for the delivery preview layout; it declares no variables and observes no
 * fields. The constructor maps the view tree into a twelve-slot array using sViewsWithIds and
 * casts each slot to its view type for the parent constructor. It then clears the root
 * ScrollView's tag, records this binding on the root and calls invalidateAll. invalidateAll sets
 * bit 0x1 and requests a rebind. executeBindings later resets the flags to zero, after which
 * hasPendingBindings returns false until the next invalidateAll.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.DeliveryHandlingFeeWidget;
import com.zalnelin.bluebird.ui.widgets.DeliveryPlatformFeeWidget;
import com.zalnelin.bluebird.ui.widgets.ordertrack.DeliveryOrderTrackWidget;

public class DeliveryPreviewWidgetBindingImpl extends DeliveryPreviewWidgetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 belong to the id-tagged views and slot 0 is reserved for the root, so the
        // array built by mapBindings needs 12 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deliveryOrderTrack, 1);
        sViewsWithIds.put(R.id.ly_package_type, 2);
        sViewsWithIds.put(R.id.package_type_icon, 3);
        sViewsWithIds.put(R.id.tv_package_type, 4);
        sViewsWithIds.put(R.id.shimmerContainerDelivery, 5);
        sViewsWithIds.put(R.id.deliveryHandlingFee, 6);
        sViewsWithIds.put(R.id.shimmerContainerPlatformFee, 7);
        sViewsWithIds.put(R.id.deliveryPlatformFee, 8);
        sViewsWithIds.put(R.id.llDeliveryHomeContentDescriptionTitle, 9);
        sViewsWithIds.put(R.id.imageInfo, 10);
        sViewsWithIds.put(R.id.tvHomeContentFragment, 11);
    }
    // variables
    public long mDirtyFlags = -1L;

    public DeliveryPreviewWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DeliveryPreviewWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed first is the count of observed local fields, in line with onFieldChange
        // returning false for every change.
        super(bindingComponent, root, 0
            , (DeliveryHandlingFeeWidget) bindings[6]
            , (DeliveryOrderTrackWidget) bindings[1]
            , (DeliveryPlatformFeeWidget) bindings[8]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ScrollView) bindings[0]
            , (ShimmerFrameLayout) bindings[5]
            , (ShimmerFrameLayout) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            );
        // The root's layout tag is cleared once mapping is done, and setRootTag then records this
        // binding on the root view.
        this.scrollContentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock as the writes in invalidateAll and executeBindings,
        // so a value set on another thread is seen here.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
