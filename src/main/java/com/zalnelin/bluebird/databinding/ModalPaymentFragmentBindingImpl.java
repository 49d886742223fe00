/*
 * Binds the modal payment layout's views to typed fields and links the nested shimmer layout's own
 * binding to this one. Construction calls mapBindings to walk the view tree once into a 61-slot
 * array, then casts each slot into the superclass fields. Dirty state lives in mDirtyFlags under
 * this object's lock. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner
 * each also act on the included shimmer binding, so both refresh together. The view model variable
 * is only stored; no view in this layout is driven by an expression.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentViewModel;
import com.zalnelin.bluebird.ui.widgets.CardCCWidget;
import com.zalnelin.bluebird.ui.widgets.corporateserviceavailablewidget.CorporateServiceAvailableWidget;
import com.zalnelin.bluebird.ui.widgets.corporateservicecarwidget.CorporateServiceCarWidget;

public class ModalPaymentFragmentBindingImpl extends ModalPaymentFragmentBinding  {

    /**
     * Shared by every instance; mapBindings reads it to know which slot holds an included layout's
     * binding rather than a plain view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, e.g. R.id.tvBalanceValue to slot 25, which
     * the constructor then casts to TextView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // The count of 61 must equal the array size passed to mapBindings; the include declared
        // next puts the shimmer binding in slot 2, which is why the id slots start at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(61);
        // the shimmer layout is included into the view at index 1
        sIncludes.setIncludes(1, 
            new String[] {"corporate_payment_detail_shimmer"},
            new int[] {2},
            new int[] {R.layout.corporate_payment_detail_shimmer});
        // Slot 0 is the root and slots 1 and 2 belong to the include, so ids here fill slots 3 to
        // 60.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 3);
        sViewsWithIds.put(R.id.ivIconPayment, 4);
        sViewsWithIds.put(R.id.tvTitleLabel, 5);
        sViewsWithIds.put(R.id.tv_alias_name, 6);
        sViewsWithIds.put(R.id.bannerTopInfoContainer, 7);
        sViewsWithIds.put(R.id.icBanner, 8);
        sViewsWithIds.put(R.id.textBannerTitle, 9);
        sViewsWithIds.put(R.id.textBannerDesc, 10);
        sViewsWithIds.put(R.id.btnCloseBanner, 11);
        sViewsWithIds.put(R.id.cl_banner_blocking_cc, 12);
        sViewsWithIds.put(R.id.iconWarningBalance, 13);
        sViewsWithIds.put(R.id.tv_description_blocking, 14);
        sViewsWithIds.put(R.id.bannerOutstandingChoosePayment, 15);
        sViewsWithIds.put(R.id.icWarningOutstanding, 16);
        sViewsWithIds.put(R.id.tvWaringOutstanding, 17);
        sViewsWithIds.put(R.id.tvActionToPayment, 18);
        sViewsWithIds.put(R.id.icChevron, 19);
        sViewsWithIds.put(R.id.card_cc, 20);
        sViewsWithIds.put(R.id.clModalPayment, 21);
        sViewsWithIds.put(R.id.ln_detail_budget_corporate, 22);
        sViewsWithIds.put(R.id.remainingBalanceContainer, 23);
        sViewsWithIds.put(R.id.tvBalanceLabel, 24);
        sViewsWithIds.put(R.id.tvBalanceValue, 25);
        sViewsWithIds.put(R.id.remainingTripDivider, 26);
        sViewsWithIds.put(R.id.remainingTripContainer, 27);
        sViewsWithIds.put(R.id.tvRemainingTripLabel, 28);
        sViewsWithIds.put(R.id.tvRemainingTripValue, 29);
        sViewsWithIds.put(R.id.tvCCCpNumber, 30);
        sViewsWithIds.put(R.id.tv_expired_blocked_label, 31);
        sViewsWithIds.put(R.id.corporateAccountWidget, 32);
        sViewsWithIds.put(R.id.corporateServiceCarWidget, 33);
        sViewsWithIds.put(R.id.corporateServiceAvailableWidget, 34);
        sViewsWithIds.put(R.id.clCardNumber, 35);
        sViewsWithIds.put(R.id.imgCard, 36);
        sViewsWithIds.put(R.id.tvCard, 37);
        sViewsWithIds.put(R.id.tvCardNumber, 38);
        sViewsWithIds.put(R.id.dividerCCNumber, 39);
        sViewsWithIds.put(R.id.cl_complete_payment, 40);
        sViewsWithIds.put(R.id.img_complete_payment, 41);
        sViewsWithIds.put(R.id.tv_complete_payment, 42);
        sViewsWithIds.put(R.id.img_arrow_complete_payment, 43);
        sViewsWithIds.put(R.id.view_complete_payment, 44);
        sViewsWithIds.put(R.id.cl_help_center, 45);
        sViewsWithIds.put(R.id.img_help_center, 46);
        sViewsWithIds.put(R.id.tv_help_center, 47);
        sViewsWithIds.put(R.id.img_arrow_help_center, 48);
        sViewsWithIds.put(R.id.view_help_center, 49);
        sViewsWithIds.put(R.id.cl_update_card, 50);
        sViewsWithIds.put(R.id.img_update_card, 51);
        sViewsWithIds.put(R.id.tv_update_card, 52);
        sViewsWithIds.put(R.id.img_arrow_update_card, 53);
        sViewsWithIds.put(R.id.view_update_card, 54);
        sViewsWithIds.put(R.id.actionContainer, 55);
        sViewsWithIds.put(R.id.clTopup, 56);
        sViewsWithIds.put(R.id.imgTopUp, 57);
        sViewsWithIds.put(R.id.tvTopUp, 58);
        sViewsWithIds.put(R.id.imgArrowSecond, 59);
        sViewsWithIds.put(R.id.loadingContainer, 60);
    }
    /**
     * Root view of the layout, taken from slot 0.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Binding of the included shimmer layout; the lifecycle and rebind methods below pass their
     * calls on to it.
     */
    @Nullable
    public final CorporatePaymentDetailShimmerBinding mboundView1;

    /**
     * Fills the slot array from the inflated tree, then hands it to the constructor below.
     */
    public ModalPaymentFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }

    /**
     * The casts must follow the parameter order of the superclass constructor; a slot in the wrong
     * position either throws ClassCastException or binds the wrong view. The 0 means no observable
     * fields are tracked, which is why onFieldChange always returns false.
     */
    public ModalPaymentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (ConstraintLayout) bindings[55],
            (ConstraintLayout) bindings[15],
            (ConstraintLayout) bindings[7],
            (ImageView) bindings[11],
            (CardCCWidget) bindings[20],
            (ConstraintLayout) bindings[12],
            (ConstraintLayout) bindings[35],
            (ConstraintLayout) bindings[40],
            (ConstraintLayout) bindings[45],
            (ConstraintLayout) bindings[21],
            (ConstraintLayout) bindings[56],
            (ConstraintLayout) bindings[50],
            (ConstraintLayout) bindings[3],
            (ConstraintLayout) bindings[32],
            (CorporateServiceAvailableWidget) bindings[34],
            (CorporateServiceCarWidget) bindings[33],
            (View) bindings[39],
            (ImageView) bindings[8],
            (ImageView) bindings[19],
            (ImageView) bindings[16],
            (ImageView) bindings[13],
            (ImageView) bindings[43],
            (ImageView) bindings[48],
            (ImageView) bindings[59],
            (ImageView) bindings[53],
            (ImageView) bindings[36],
            (ImageView) bindings[41],
            (ImageView) bindings[46],
            (ImageView) bindings[57],
            (ImageView) bindings[51],
            (ImageView) bindings[4],
            (LinearLayout) bindings[22],
            (ConstraintLayout) bindings[60],
            (ConstraintLayout) bindings[23],
            (ConstraintLayout) bindings[27],
            (LinearLayout) bindings[26],
            (ShimmerFrameLayout) bindings[1],
            (TextView) bindings[10],
            (TextView) bindings[9],
            (TextView) bindings[18],
            (TextView) bindings[6],
            (TextView) bindings[24],
            (TextView) bindings[25],
            (TextView) bindings[30],
            (TextView) bindings[37],
            (TextView) bindings[38],
            (TextView) bindings[42],
            (TextView) bindings[14],
            (TextView) bindings[31],
            (TextView) bindings[47],
            (TextView) bindings[28],
            (TextView) bindings[29],
            (TextView) bindings[5],
            (TextView) bindings[58],
            (TextView) bindings[52],
            (TextView) bindings[17],
            (View) bindings[44],
            (View) bindings[49],
            (View) bindings[54]);
        // Clearing the tag on slot 0 and on shimmerContainer removes the tag values mapBindings
        // read from these views.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CorporatePaymentDetailShimmerBinding) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView1);
        this.shimmerContainer.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Marks everything dirty right away so the first frame runs executeBindings.
        invalidateAll();
    }

    /**
     * Called from the constructor, so mboundView1 must already be assigned before this runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the whole layout as needing a rebind; the all-ones starting value
                // from the field initializer is overwritten here.
                mDirtyFlags = 0x2L;
        }
        // The included shimmer binding is refreshed along with this one.
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's flags under the lock first, then asks the included binding, so a
     * change pending in either counts.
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
        return false;
    }

    /**
     * Stores the reference only, without setting dirty bits or asking for a rebind.
     */
    @Override
    public void setViewModelBinding(@Nullable ModalPaymentViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
    }

    /**
     * Passes the owner on to the included binding so both observe the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true only when variableId is BR.viewModelBinding; any other id leaves the binding
     * unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((ModalPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the dirty flags under the lock and has no view expressions of its own to apply; the
     * included binding's pending work is then run through executeBindingsOn.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
    /**
     * Bitmask of pending changes, read and written only inside synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
