/*
 * Holds final references to the home screen's views, plus one bindable view-model slot. The views
 * include a SwipeRefreshLayout wrapping a RecyclerView, a loading ConstraintLayout, a
 * ShimmerFrameLayout, and three matching groups. Each group is a ConstraintLayout with a
 * LinearLayout background, a LottieAnimationView and two ImageViews. The constructor fixes the
 * view fields. The only mutable state is mViewModelBinding, which a subclass writes through the
 * abstract setViewModelBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.home.HomeViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonFlatContainer;

  @NonNull
  public final ConstraintLayout clDashboardHome;

  @NonNull
  public final ImageView imgGamification;

  @NonNull
  public final ImageView imgMarketingCustomWebview;

  @NonNull
  public final ImageView imgPassportEndYear;

  @NonNull
  public final ImageView imgSlidingGamification;

  @NonNull
  public final ImageView imgSlidingMarketingCustomWebview;

  @NonNull
  public final ImageView imgSlidingPassportEndYear;

  /**
   * The llGamification group: a container, its background LinearLayout, lottieGamification,
   * imgGamification and imgSlidingGamification. The marketing-webview and passport-end-year groups
   * follow the same shape.
   */
  @NonNull
  public final ConstraintLayout llGamification;

  @NonNull
  public final LinearLayout llGamificationBackground;

  @NonNull
  public final ConstraintLayout llMarketingCustomWebview;

  @NonNull
  public final LinearLayout llMarketingCustomWebviewBackground;

  @NonNull
  public final ConstraintLayout llPassportEndYear;

  @NonNull
  public final LinearLayout llPassportEndYearBackground;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final LottieAnimationView lottieGamification;

  @NonNull
  public final LottieAnimationView lottieMarketingCustomWebview;

  @NonNull
  public final LottieAnimationView lottiePassportEndYear;

  @NonNull
  public final RecyclerView rvHomeWidgets;

  /**
   * In the subclass this is the view that holds the included home_shimmer layout, whose own
   * binding is kept separately there.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * The subclass fills this from a view found by id, not from the root. clDashboardHome is the
   * root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  public HomeViewModel mViewModelBinding;

  /**
   * The subclass passes the views in exactly this parameter order, casting each array slot to the
   * declared type. Reordering the parameters means reordering those casts.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonFlatContainer, ConstraintLayout clDashboardHome, ImageView imgGamification,
      ImageView imgMarketingCustomWebview, ImageView imgPassportEndYear,
      ImageView imgSlidingGamification, ImageView imgSlidingMarketingCustomWebview,
      ImageView imgSlidingPassportEndYear, ConstraintLayout llGamification,
      LinearLayout llGamificationBackground, ConstraintLayout llMarketingCustomWebview,
      LinearLayout llMarketingCustomWebviewBackground, ConstraintLayout llPassportEndYear,
      LinearLayout llPassportEndYearBackground, ConstraintLayout loadingContainer,
      LottieAnimationView lottieGamification, LottieAnimationView lottieMarketingCustomWebview,
      LottieAnimationView lottiePassportEndYear, RecyclerView rvHomeWidgets,
      ShimmerFrameLayout shimmerContainer, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFlatContainer = buttonFlatContainer;
    this.clDashboardHome = clDashboardHome;
    this.imgGamification = imgGamification;
    this.imgMarketingCustomWebview = imgMarketingCustomWebview;
    this.imgPassportEndYear = imgPassportEndYear;
    this.imgSlidingGamification = imgSlidingGamification;
    this.imgSlidingMarketingCustomWebview = imgSlidingMarketingCustomWebview;
    this.imgSlidingPassportEndYear = imgSlidingPassportEndYear;
    this.llGamification = llGamification;
    this.llGamificationBackground = llGamificationBackground;
    this.llMarketingCustomWebview = llMarketingCustomWebview;
    this.llMarketingCustomWebviewBackground = llMarketingCustomWebviewBackground;
    this.llPassportEndYear = llPassportEndYear;
    this.llPassportEndYearBackground = llPassportEndYearBackground;
    this.loadingContainer = loadingContainer;
    this.lottieGamification = lottieGamification;
    this.lottieMarketingCustomWebview = lottieMarketingCustomWebview;
    this.lottiePassportEndYear = lottiePassportEndYear;
    this.rvHomeWidgets = rvHomeWidgets;
    this.shimmerContainer = shimmerContainer;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Implementations decide whether storing a view model also schedules a rebind. The one shown
   * here only stores it.
   */
  public abstract void setViewModelBinding(@Nullable HomeViewModel viewModelBinding);
}
