/*
 * Connects the cancel order screen's inflated views to the superclass fields and accepts the
 * layout's one variable, the view model. A static table gives thirteen ids slots 1 to 13,
 * mapBindings fills a 14-entry array with the root in slot 0, and the constructor casts each entry
 * in the superclass's order. setVariable routes BR.viewModel to setViewModel, which stores the
 * reference. executeBindings then only clears the dirty flags, so the stored model is not read
 * during a rebind.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.cancelorder.CancelOrderViewModel;
import com.zalnelin.bluebird.ui.widgets.BannerInfoWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public class CancelOrderFragmentBindingImpl extends CancelOrderFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.bannerInfoWidget, 2);
        sViewsWithIds.put(R.id.clCancelFee, 3);
        sViewsWithIds.put(R.id.ivCancelInfoIcon, 4);
        sViewsWithIds.put(R.id.tvCancelInfo, 5);
        sViewsWithIds.put(R.id.tvCancelDetail, 6);
        sViewsWithIds.put(R.id.clInfo, 7);
        sViewsWithIds.put(R.id.imageNeedHelp, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.reasonTitle, 10);
        sViewsWithIds.put(R.id.flComponents, 11);
        sViewsWithIds.put(R.id.btnBack, 12);
        sViewsWithIds.put(R.id.btnSend, 13);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public CancelOrderFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 14 is the thirteen ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public CancelOrderFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter list: bannerInfoWidget from slot 2 comes
        // first, and toolbar from slot 1 comes tenth. A view of an unexpected type throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (BannerInfoWidget) bindings[2]
            , (Button) bindings[12]
            , (Button) bindings[13]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[7]
            , (FlexboxLayout) bindings[11]
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (TextView) bindings[10]
            , (ToolbarWidget) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared now that its views are mapped, and setRootTag then
        // records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The all-ones initializer has run by now, and this call replaces it with the invalidate
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag value here is 0x2. hasPendingBindings only checks for nonzero, so the
                // exact bit does not change its answer.
                mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted. Any other id leaves mViewModel unchanged and returns
        // false, so the caller learns the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            // A non-null object of another type throws ClassCastException at this cast. Null
            // passes through and clears the stored model.
            setViewModel((CancelOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CancelOrderViewModel ViewModel) {
        // Only the reference is stored; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always declines a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The view model is not read here; the flags are reset and nothing else happens.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll overwrites them.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
