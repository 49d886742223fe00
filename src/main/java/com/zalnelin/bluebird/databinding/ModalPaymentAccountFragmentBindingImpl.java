/*
 * Connects an inflated payment modal layout to typed view references. The static tables tell
 * mapBindings which of 71 slots each view fills. The constructor hands the resolved views to the
 * parent and keeps the root and the included shimmer binding itself. The binding methods track one
 * dirty-flag word under a lock. No view is written from the view model here: executeBindings only
 * clears the flags and forwards execution to the included shimmer binding. Construction must go
 * through mapBindings first, since every parent field is read out of the array it returns.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.BR;

/**
 * Concrete binding for one layout: the view references live in the parent, and this class adds
 * only the root, the nested shimmer binding and the dirty-flag bookkeeping.
 */
public class ModalPaymentAccountFragmentBindingImpl extends ModalPaymentAccountFragmentBinding  {

    /**
     * Shared by every instance; it records which slot holds an included layout and where that
     * layout's binding goes, so mapBindings can create the nested binding while walking the view
     * tree.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lookup from a view id to the slot in the bindings array that mapBindings fills with that
     * view.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 71 to match the slot count passed to mapBindings: slot 0 is the outer
        // ConstraintLayout, 1 the shimmer container, 2 the included binding, and 3 through 70 the
        // id-mapped views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(71);
        // Declares that the view in slot 1 contains one include, tagged
        // corporate_payment_detail_shimmer, whose binding is stored in slot 2 and built from that
        // layout resource; the three arrays are parallel, one entry per include.
        sIncludes.setIncludes(1, 
            new String[] {"corporate_payment_detail_shimmer"},
            new int[] {2},
            new int[] {com.zalnelin.bluebird.R.layout.corporate_payment_detail_shimmer});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs an id with a slot; for example actionContainer maps to 55, and the
        // constructor reads bindings[55] as the first view argument to the parent. Slot numbers
        // must stay in step with the casts in the constructor, or a view lands in the wrong field
        // or a cast fails.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.contentContainer, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivIconPayment, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitleLabel, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tv_alias_name, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.bannerTopInfoContainer, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.icBanner, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.textBannerTitle, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.textBannerDesc, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnCloseBanner, 11);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.cl_banner_blocking_cc, 12);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.iconWarningBalance, 13);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tv_description_blocking, 14);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.bannerOutstandingChoosePayment, 15);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.icWarningOutstanding, 16);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvWaringOutstanding, 17);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvActionToPayment, 18);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.icChevron, 19);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.card_cc, 20);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.clModalPayment, 21);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ln_detail_budget_corporate, 22);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.remainingBalanceContainer, 23);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvBalanceLabel, 24);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvBalanceValue, 25);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.remainingTripDivider, 26);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.remainingTripContainer, 27);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvRemainingTripLabel, 28);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvRemainingTripValue, 29);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvCCCpNumber, 30);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tv_expired_blocked_label, 31);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.corporateAccountWidget, 32);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.corporateServiceCarWidget, 33);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.corporateServiceAvailableWidget, 34);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.clCardNumber, 35);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imgCard, 36);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvCard, 37);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvCardNumber, 38);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.dividerCCNumber, 39);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.cl_complete_payment, 40);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.img_complete_payment, 41);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tv_complete_payment, 42);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.img_arrow_complete_payment, 43);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.view_complete_payment, 44);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.cl_help_center, 45);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.img_help_center, 46);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tv_help_center, 47);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.img_arrow_help_center, 48);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.view_help_center, 49);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.cl_update_card, 50);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.img_update_card, 51);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tv_update_card, 52);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.img_arrow_update_card, 53);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.view_update_card, 54);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.actionContainer, 55);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.clDefault, 56);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imgDeafultPayment, 57);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvPaymentDefault, 58);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.switchPayment, 59);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.viewFirst, 60);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.clTopup, 61);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imgTopUp, 62);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTopUp, 63);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imgArrowSecond, 64);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.viewSecond, 65);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.clDelete, 66);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imgDeletePayment, 67);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvDeletePayment, 68);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imgArrowThird, 69);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.loadingContainer, 70);
    }
    /**
     * Outermost layout view from slot 0, kept here because no parent field holds it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included shimmer layout from slot 2; its pending state and execution are
     * chained through this class's binding methods.
     */
    @NonNull
    public final com.zalnelin.bluebird.databinding.CorporatePaymentDetailShimmerBinding mboundView1;

    /**
     * mapBindings walks root and returns a 71-element array filled according to sIncludes and
     * sViewsWithIds, which the next constructor unpacks.
     */
    public ModalPaymentAccountFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    /**
     * Takes an already mapped array; each index must hold a view of the type it is cast to, or
     * construction throws ClassCastException.
     */
    public ModalPaymentAccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of locally observed fields, which is why onFieldChange has nothing
        // to handle; the remaining arguments follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (com.zalnelin.bluebird.ui.widgets.CardCCWidget) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (com.zalnelin.bluebird.ui.widgets.corporateserviceavailablewidget.CorporateServiceAvailableWidget) bindings[34]
            , (com.zalnelin.bluebird.ui.widgets.corporateservicecarwidget.CorporateServiceCarWidget) bindings[33]
            , (android.view.View) bindings[39]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[59]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[65]
            , (android.view.View) bindings[54]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view's tag once the view has been resolved into a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zalnelin.bluebird.databinding.CorporatePaymentDetailShimmerBinding) bindings[2];
        // Registers the shimmer binding as contained in this one, so its updates are handled as
        // part of this binding.
        setContainedBinding(this.mboundView1);
        // shimmerContainer is the parent field filled from slot 1; its tag is cleared the same way
        // as the root's.
        this.shimmerContainer.setTag(null);
        // Attaches this binding to root so it can later be looked up from the view.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replacing that with
        // 0x2 and scheduling the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word can be touched by a thread that invalidates and by the thread that
        // executes, so the shown methods read and write it under this object's lock.
        synchronized(this) {
                // Overwrites rather than ORs, leaving exactly one bit set.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding too, so both are rebound together.
        mboundView1.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means an invalidation has not yet been executed; for example right after
            // invalidateAll the word is 0x2 and this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; pending work in the included binding also counts as pending
        // here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentViewModel ViewModelBinding) {
        // Only stores the reference: no flag is set, no rebind is requested, and executeBindings
        // does not read it.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by the generated variable id; only the view model id is accepted.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentViewModel) variable);
        }
        else {
            // Unknown ids leave state untouched and report false, so the caller can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so any change notification is ignored and never
        // marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work, so an invalidation that arrives during execution
            // sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // The only binding work is running the pending bindings of the included shimmer layout.
        executeBindingsOn(mboundView1);
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll call replaces it with 0x2 before the
     * instance is returned; the shown methods access it under the lock.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
