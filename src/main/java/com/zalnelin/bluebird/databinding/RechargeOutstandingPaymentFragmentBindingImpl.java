/*
 * Wires the recharge outstanding payment layout's views into its binding. mapBindings walks the
 * view tree and fills a 40-slot array using the id-to-slot table, and the constructor casts each
 * slot into the parent's fields before tagging the root and marking the binding dirty. Dirty state
 * is a long guarded by the instance lock: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it without touching any view. The view model arrives through setVariable
 * or its setter and is only stored.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class RechargeOutstandingPaymentFragmentBindingImpl extends RechargeOutstandingPaymentFragmentBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to the slot that mapBindings fills in the bindings array. Slots 2 to
        // 39 are listed here, while slot 0, the root, and slot 1, the shimmer view, are found by
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.bannerProcessFailed, 3);
        sViewsWithIds.put(R.id.icBanner, 4);
        sViewsWithIds.put(R.id.textBannerTitle, 5);
        sViewsWithIds.put(R.id.textBannerSubtitle, 6);
        sViewsWithIds.put(R.id.btnCloseBanner, 7);
        sViewsWithIds.put(R.id.bannerRefresh, 8);
        sViewsWithIds.put(R.id.icLoadFailed, 9);
        sViewsWithIds.put(R.id.textLoadFailedTitle, 10);
        sViewsWithIds.put(R.id.textLoadFailedSubtitle, 11);
        sViewsWithIds.put(R.id.btnRefresh, 12);
        sViewsWithIds.put(R.id.imgBackground, 13);
        sViewsWithIds.put(R.id.checkBoxAllUI, 14);
        sViewsWithIds.put(R.id.checkAllTextUI, 15);
        sViewsWithIds.put(R.id.divider_select_all, 16);
        sViewsWithIds.put(R.id.rv_outstanding_payments, 17);
        sViewsWithIds.put(R.id.divider_bottom, 18);
        sViewsWithIds.put(R.id.container_payment_info, 19);
        sViewsWithIds.put(R.id.infoBannerUI, 20);
        sViewsWithIds.put(R.id.toastBoxWidget, 21);
        sViewsWithIds.put(R.id.paymentButtonUI, 22);
        sViewsWithIds.put(R.id.paymentWarningIconUI, 23);
        sViewsWithIds.put(R.id.paymentIconUI, 24);
        sViewsWithIds.put(R.id.paymentTitleUI, 25);
        sViewsWithIds.put(R.id.messageUI, 26);
        sViewsWithIds.put(R.id.totalAmountUI, 27);
        sViewsWithIds.put(R.id.buttonGroup, 28);
        sViewsWithIds.put(R.id.payButtonUI, 29);
        sViewsWithIds.put(R.id.loadingButtonUI, 30);
        sViewsWithIds.put(R.id.loadingButtonAnimationUI, 31);
        sViewsWithIds.put(R.id.loadingButtonTitleUI, 32);
        sViewsWithIds.put(R.id.backButtonUI, 33);
        sViewsWithIds.put(R.id.shimmerContainer, 34);
        sViewsWithIds.put(R.id.layoutEmptyState, 35);
        sViewsWithIds.put(R.id.imageEmptyState, 36);
        sViewsWithIds.put(R.id.titleEmptySTate, 37);
        sViewsWithIds.put(R.id.descEmptyState, 38);
        sViewsWithIds.put(R.id.btnReload, 39);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The size 40 is one more than the highest slot, 39; a view with id btnReload lands at
     * bindings[39] and reaches the parent as its btnReload parameter.
     */
    public RechargeOutstandingPaymentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    public RechargeOutstandingPaymentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, matching onFieldChange, which never reports a change. Each
        // cast must match the parent's parameter at that position, and the order follows the
        // parent's field names rather than slot numbers, so slot 33 comes first and slot 27 last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.Button) bindings[39]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.CheckBox) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[13]
            , (com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.airbnb.lottie.LottieAnimationView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.Button) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[37]
            , (com.zalnelin.bluebird.ui.widgets.ToastBoxWidget) bindings[21]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[2]
            , (android.widget.TextView) bindings[27]
            );
        // Slot 0 is the layout's root ConstraintLayout, which only this class keeps.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that let mapBindings find the root and the shimmer view, so those tags
        // are not left on the views.
        this.mboundView0.setTag(null);
        this.shimmer.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; it replaces that with
        // a single nonzero flag and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes and reads of mDirtyFlags consistent between this method,
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; only executeBindings resets it to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only stores the reference; the flags and any scheduled rebind stay unchanged, and
     * executeBindings does not read the view model.
     */
    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
    }

    /**
     * Returns true only for BR.viewModelBinding; any other id is left unhandled and returns false
     * so the caller can tell. For that id, an object that is not a
     * RechargeOutstandingPaymentViewModel throws ClassCastException at the cast, while null passes
     * through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Always false, since no observable fields are registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears all dirty flags without writing to any view, so a rebind leaves the screen as the
     * layout inflated it.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
