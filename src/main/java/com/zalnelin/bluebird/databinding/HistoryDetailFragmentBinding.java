/*
 * Holds typed references to the views of the history detail screen layout, plus one bound
 * variable, a HistoryDetailViewModel. A subclass finds the views in the inflated tree and hands
 * them to the constructor, which stores each in a public final field so callers use the views
 * directly instead of looking them up by id. The view model is written only through the abstract
 * setViewModelBinding, which the subclass implements, and is read back through
 * getViewModelBinding. Dirty tracking and rebind scheduling come from ViewDataBinding, not from
 * this class.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.historydetail.HistoryDetailViewModel;
import com.zalnelin.bluebird.ui.widgets.CarbonSavingsEmissionInfoWidget;
import com.zalnelin.bluebird.ui.widgets.HistoryDetailRatingWidget;
import com.zalnelin.bluebird.ui.widgets.NeedHelpWidget;
import com.zalnelin.bluebird.ui.widgets.OrderDetailEZPointWidget;
import com.zalnelin.bluebird.ui.widgets.TipWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.ordertrack.DeliveryOrderTrackWidget;
import com.zalnelin.bluebird.ui.widgets.ordertrack.OrderTrackWidget;
import com.zalnelin.bluebird.ui.widgets.rentalareawidget.RentalAreaWidget;

public abstract class HistoryDetailFragmentBinding extends ViewDataBinding {
  public final Button btnContactCS;

  public final Button btnReorder;

  public final Button btnRetryPayment;

  public final Button btnShare;

  public final ImageButton buttonCall;

  public final TextView carInfo;

  /**
   * Custom widget fields keep their declared classes. If the layout puts a view of another class
   * at the matching slot, the subclass's cast fails with ClassCastException while the binding is
   * being built, not later when the field is used.
   */
  public final CarbonSavingsEmissionInfoWidget carbonSavingsEmissionBannerInfoWidget;

  public final ConstraintLayout containerBottomView;

  public final ConstraintLayout containerDetailPayment;

  public final ConstraintLayout containerDriverInfo;

  public final LinearLayout containerOrderId;

  public final ConstraintLayout containerRating;

  public final ConstraintLayout containerRatingAndTip;

  public final DeliveryOrderTrackWidget deliveryOrderTrack;

  public final ConstraintLayout driverInfo;

  public final TextView driverName;

  public final OrderDetailEZPointWidget ezPointHistoryWidget;

  public final ImageView iconEvSmall;

  public final ImageView iconEvSmallRide;

  public final ImageView imageCopy;

  public final ImageView imageDriver;

  public final ConstraintLayout infoBannerCallLayout;

  public final TextView informationText;

  public final ImageView ivMap;

  public final ImageView ivStar1;

  public final ImageView ivStar2;

  public final ImageView ivStar3;

  public final ImageView ivStar4;

  public final ImageView ivStar5;

  public final LinearLayout llDriverContent;

  public final ConstraintLayout loadingContainer;

  public final NeedHelpWidget needHelpWidget;

  public final ConstraintLayout orderTrackContainer;

  public final OrderTrackWidget orderTrackHistory;

  public final HistoryDetailRatingWidget ratingHistoryWidget;

  public final RentalAreaWidget rentalAreaWidget;

  /**
   * The body ScrollView and the widgets inside it stay separate fields. Code can reach an inner
   * widget without going through its scroll container.
   */
  public final ScrollView scrollableBody;

  /**
   * In HistoryDetailFragmentBindingImpl this view comes from slot 1, the container that hosts the
   * included history_detail_shimmer layout. The include's own binding is stored separately in that
   * subclass as mboundView1.
   */
  public final ShimmerFrameLayout shimmerContainer;

  public final TextView statusPayment;

  public final TextView textCarNumber;

  public final TextView textInfoBanner;

  public final TextView textOrderId;

  public final TextView textRequested;

  public final TextView textSOID;

  public final TextView textSeeMore;

  public final TextView textService;

  public final TipWidget tipWidget;

  public final TextView titleOrderId;

  public final TextView titlePaymentMethod;

  public final TextView titleRating;

  public final ToolbarWidget toolbar;

  public final TextView totalPrice;

  public final TextView tvCarPlatNumber;

  /**
   * The three separators are typed as plain View, so any view class at their slots is accepted
   * without a narrower cast.
   */
  public final View vSeparator1;

  public final View vSeparator2;

  public final View vSeparator3;

  /**
   * Public and not final. It stays null until setViewModelBinding or setVariable with
   * BR.viewModelBinding stores a value.
   */
  public HistoryDetailViewModel mViewModelBinding;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to watch.
   * HistoryDetailFragmentBindingImpl passes 0, so this binding watches no observable value. Views
   * arrive by position and many share a type, such as the long runs of TextView and
   * ConstraintLayout parameters. Swapping two same-typed arguments in the subclass's super call
   * would still compile but would wire the wrong view to a field.
   */
  public HistoryDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContactCS, Button btnReorder, Button btnRetryPayment, Button btnShare,
      ImageButton buttonCall, TextView carInfo,
      CarbonSavingsEmissionInfoWidget carbonSavingsEmissionBannerInfoWidget,
      ConstraintLayout containerBottomView, ConstraintLayout containerDetailPayment,
      ConstraintLayout containerDriverInfo, LinearLayout containerOrderId,
      ConstraintLayout containerRating, ConstraintLayout containerRatingAndTip,
      DeliveryOrderTrackWidget deliveryOrderTrack, ConstraintLayout driverInfo, TextView driverName,
      OrderDetailEZPointWidget ezPointHistoryWidget, ImageView iconEvSmall,
      ImageView iconEvSmallRide, ImageView imageCopy, ImageView imageDriver,
      ConstraintLayout infoBannerCallLayout, TextView informationText, ImageView ivMap,
      ImageView ivStar1, ImageView ivStar2, ImageView ivStar3, ImageView ivStar4, ImageView ivStar5,
      LinearLayout llDriverContent, ConstraintLayout loadingContainer,
      NeedHelpWidget needHelpWidget, ConstraintLayout orderTrackContainer,
      OrderTrackWidget orderTrackHistory, HistoryDetailRatingWidget ratingHistoryWidget,
      RentalAreaWidget rentalAreaWidget, ScrollView scrollableBody,
      ShimmerFrameLayout shimmerContainer, TextView statusPayment, TextView textCarNumber,
      TextView textInfoBanner, TextView textOrderId, TextView textRequested, TextView textSOID,
      TextView textSeeMore, TextView textService, TipWidget tipWidget, TextView titleOrderId,
      TextView titlePaymentMethod, TextView titleRating, ToolbarWidget toolbar, TextView totalPrice,
      TextView tvCarPlatNumber, View vSeparator1, View vSeparator2, View vSeparator3) {
    // ViewDataBinding keeps the component and root for later rebinds. The view arguments below are
    // only stored and never inspected here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContactCS = btnContactCS;
    this.btnReorder = btnReorder;
    this.btnRetryPayment = btnRetryPayment;
    this.btnShare = btnShare;
    this.buttonCall = buttonCall;
    this.carInfo = carInfo;
    this.carbonSavingsEmissionBannerInfoWidget = carbonSavingsEmissionBannerInfoWidget;
    this.containerBottomView = containerBottomView;
    this.containerDetailPayment = containerDetailPayment;
    this.containerDriverInfo = containerDriverInfo;
    this.containerOrderId = containerOrderId;
    this.containerRating = containerRating;
    this.containerRatingAndTip = containerRatingAndTip;
    this.deliveryOrderTrack = deliveryOrderTrack;
    this.driverInfo = driverInfo;
    this.driverName = driverName;
    this.ezPointHistoryWidget = ezPointHistoryWidget;
    this.iconEvSmall = iconEvSmall;
    this.iconEvSmallRide = iconEvSmallRide;
    this.imageCopy = imageCopy;
    this.imageDriver = imageDriver;
    this.infoBannerCallLayout = infoBannerCallLayout;
    this.informationText = informationText;
    this.ivMap = ivMap;
    // The five star images are separate fields in order ivStar1 to ivStar5. The subclass fills
    // them from slots 19 through 23 in the same order.
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.llDriverContent = llDriverContent;
    this.loadingContainer = loadingContainer;
    this.needHelpWidget = needHelpWidget;
    this.orderTrackContainer = orderTrackContainer;
    this.orderTrackHistory = orderTrackHistory;
    this.ratingHistoryWidget = ratingHistoryWidget;
    this.rentalAreaWidget = rentalAreaWidget;
    this.scrollableBody = scrollableBody;
    this.shimmerContainer = shimmerContainer;
    this.statusPayment = statusPayment;
    this.textCarNumber = textCarNumber;
    this.textInfoBanner = textInfoBanner;
    this.textOrderId = textOrderId;
    this.textRequested = textRequested;
    this.textSOID = textSOID;
    this.textSeeMore = textSeeMore;
    this.textService = textService;
    this.tipWidget = tipWidget;
    this.titleOrderId = titleOrderId;
    this.titlePaymentMethod = titlePaymentMethod;
    this.titleRating = titleRating;
    this.toolbar = toolbar;
    this.totalPrice = totalPrice;
    this.tvCarPlatNumber = tvCarPlatNumber;
    this.vSeparator1 = vSeparator1;
    this.vSeparator2 = vSeparator2;
    this.vSeparator3 = vSeparator3;
  }

  /**
   * HistoryDetailFragmentBindingImpl only assigns mViewModelBinding here. It sets no dirty bit and
   * requests no rebind, so calling it does not refresh any view by itself.
   */
  public abstract void setViewModelBinding(HistoryDetailViewModel viewModelBinding);

  /**
   * Marked Nullable because nothing sets the field during construction. It returns whatever the
   * last setViewModelBinding call stored.
   */
  @Nullable
  public HistoryDetailViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
