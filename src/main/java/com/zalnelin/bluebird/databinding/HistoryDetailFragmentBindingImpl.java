/*
 * Builds the history detail binding from an inflated view tree. The static tables assign slots in
 * a 58-entry bindings array, mapBindings fills that array, and the three-argument constructor
 * casts each slot into the typed field the superclass expects. Slot 0 is the root
 * ConstraintLayout, slot 1 is the ShimmerFrameLayout hosting an included history_detail_shimmer
 * layout, and slot 2 is that include's binding. This class forwards invalidation, pending checks,
 * the lifecycle owner and execution to the include's binding. executeBindings fills no view from
 * the view model; it clears the dirty flags and runs the included binding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.BR;

public class HistoryDetailFragmentBindingImpl extends HistoryDetailFragmentBinding {

  /**
   * Describes layouts pulled in by include. Here it has a single entry, filed under slot 1.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // 58 must match the array size passed to mapBindings, and every slot index used in this class
    // must stay below it.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(58);
    // The view at slot 1 includes history_detail_shimmer, and that layout's binding is stored at
    // slot 2. mboundView1 later reads slot 2, so these indices must stay in step.
    sIncludes.setIncludes(1, 
            new String[] {"history_detail_shimmer"},
            new int[] {2},
            new int[] {com.zalnelin.bluebird.R.layout.history_detail_shimmer});
    // Maps each listed view id to its slot. Slots 3 through 57 get one id each, while 0, 1 and 2
    // are left to the root, the shimmer container and the include.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.toolbar, 3);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.scrollableBody, 4);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerOrderId, 5);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.titleOrderId, 6);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.textOrderId, 7);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.imageCopy, 8);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerDriverInfo, 9);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.driverInfo, 10);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.imageDriver, 11);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.llDriverContent, 12);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.driverName, 13);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.icon_ev_small, 14);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.carInfo, 15);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvCarPlatNumber, 16);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerRating, 17);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.titleRating, 18);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivStar1, 19);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivStar2, 20);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivStar3, 21);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivStar4, 22);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivStar5, 23);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.buttonCall, 24);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.infoBannerCallLayout, 25);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.textInfoBanner, 26);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerRatingAndTip, 27);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.ratingHistoryWidget, 28);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.tipWidget, 29);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.vSeparator1, 30);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.informationText, 31);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerDetailPayment, 32);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.titlePaymentMethod, 33);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.totalPrice, 34);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.textSeeMore, 35);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.statusPayment, 36);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.carbonSavingsEmissionBannerInfoWidget, 37);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.ezPointHistoryWidget, 38);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.vSeparator2, 39);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivMap, 40);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.textService, 41);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.icon_ev_small_ride, 42);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.textCarNumber, 43);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.orderTrackContainer, 44);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.orderTrackHistory, 45);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.deliveryOrderTrack, 46);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.rentalAreaWidget, 47);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.textRequested, 48);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.textSOID, 49);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.vSeparator3, 50);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.needHelpWidget, 51);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerBottomView, 52);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnShare, 53);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnReorder, 54);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnRetryPayment, 55);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnContactCS, 56);
    sViewsWithIds.put(com.zalnelin.bluebird.R.id.loadingContainer, 57);
  }
  /**
   * The root view from slot 0. Within this class it is used only to clear its tag.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Binding of the included shimmer layout. Each lifecycle step in this class is also passed on to
   * it.
   */
  public final com.zalnelin.bluebird.databinding.HistoryDetailShimmerBinding mboundView1;

  /**
   * Walks root once to fill the slot array, then delegates to the array constructor. 58 must equal
   * the size given to IncludedLayouts.
   */
  public HistoryDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
  }
  /**
   * The slot read for each argument must match the slot its id was given in sViewsWithIds. For
   * example, btnContactCS is the first view parameter and reads slot 56, the slot of
   * R.id.btnContactCS. The 0 means no observable fields, which is why onFieldChange never has a
   * change to handle.
   */
  public HistoryDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[56]
      , (android.widget.Button) bindings[54]
      , (android.widget.Button) bindings[55]
      , (android.widget.Button) bindings[53]
      , (android.widget.ImageButton) bindings[24]
      , (android.widget.TextView) bindings[15]
      , (com.zalnelin.bluebird.ui.widgets.CarbonSavingsEmissionInfoWidget) bindings[37]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
      , (com.zalnelin.bluebird.ui.widgets.ordertrack.DeliveryOrderTrackWidget) bindings[46]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      , (android.widget.TextView) bindings[13]
      , (com.zalnelin.bluebird.ui.widgets.OrderDetailEZPointWidget) bindings[38]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.ImageView) bindings[42]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[11]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
      , (android.widget.TextView) bindings[31]
      , (android.widget.ImageView) bindings[40]
      , (android.widget.ImageView) bindings[19]
      , (android.widget.ImageView) bindings[20]
      , (android.widget.ImageView) bindings[21]
      , (android.widget.ImageView) bindings[22]
      , (android.widget.ImageView) bindings[23]
      , (android.widget.LinearLayout) bindings[12]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
      , (com.zalnelin.bluebird.ui.widgets.NeedHelpWidget) bindings[51]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
      , (com.zalnelin.bluebird.ui.widgets.ordertrack.OrderTrackWidget) bindings[45]
      , (com.zalnelin.bluebird.ui.widgets.HistoryDetailRatingWidget) bindings[28]
      , (com.zalnelin.bluebird.ui.widgets.rentalareawidget.RentalAreaWidget) bindings[47]
      , (android.widget.ScrollView) bindings[4]
      , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
      , (android.widget.TextView) bindings[36]
      , (android.widget.TextView) bindings[43]
      , (android.widget.TextView) bindings[26]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[48]
      , (android.widget.TextView) bindings[49]
      , (android.widget.TextView) bindings[35]
      , (android.widget.TextView) bindings[41]
      , (com.zalnelin.bluebird.ui.widgets.TipWidget) bindings[29]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[33]
      , (android.widget.TextView) bindings[18]
      , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[3]
      , (android.widget.TextView) bindings[34]
      , (android.widget.TextView) bindings[16]
      , (android.view.View) bindings[30]
      , (android.view.View) bindings[39]
      , (android.view.View) bindings[50]
      );
    // The root and slot 1 views have no entry in sViewsWithIds and are found by tag. Their tags
    // are reset to null once the views are held in fields.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.zalnelin.bluebird.databinding.HistoryDetailShimmerBinding) bindings[2];
    // Registers the include's binding as a child, so ViewDataBinding can drive it along with this
    // binding.
    setContainedBinding(this.mboundView1);
    this.shimmerContainer.setTag(null);
    // Attaches this binding to root, so the binding can later be recovered from the view.
    setRootTag(root);
    // Marks this binding and the include dirty and schedules the first binding pass.
    invalidateAll();
  }

  /**
   * Sets the single flag bit 0x2 in place of the all-ones start value. It invalidates the include
   * before requesting a rebind, so both bindings are dirty when the pass runs.
   */
  @Override
  public void invalidateAll() {
    // Guarded by this object's lock, the same lock hasPendingBindings and executeBindings take
    // around mDirtyFlags.
    synchronized(this) {
            mDirtyFlags = 0x2L;
    }
    mboundView1.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true if this binding has any dirty bit or the included shimmer binding reports pending
   * work. The include is checked after the lock is released.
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
   * Only stores the reference: no dirty bit is set and requestRebind is not called.
   * executeBindings also reads no view model value, so assigning a new view model leaves the
   * screen as it was.
   */
  @Override
  public void setViewModelBinding(com.zalnelin.bluebird.ui.pages.historydetail.HistoryDetailViewModel ViewModelBinding) {
    this.mViewModelBinding = ViewModelBinding;
  }

  /**
   * The same owner is handed to the include, so both bindings observe against one lifecycle.
   */
  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Clears the flags, then runs any pending work of the included shimmer binding.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView1);
  }

  /**
   * Accepts only BR.viewModelBinding; any other id returns false, so callers can tell the variable
   * is unknown here. A null value passes the cast, but an object of any other class throws
   * ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      if (BR.viewModelBinding == variableId) {
          setViewModelBinding((com.zalnelin.bluebird.ui.pages.historydetail.HistoryDetailViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  /**
   * Always false, because the binding was built with zero local fields and so has no observed
   * value to report.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Zero means nothing pending. The all-ones start value is replaced with 0x2 by the constructor's
   * invalidateAll before any pass runs.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
