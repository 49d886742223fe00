/*
 * Holds non-null references to the 44 named views of the ez-point home widget layout and provides
 * static inflate methods. The views include twelve ImageViews, fifteen TextViews, four plain
 * Views, three Barriers, three ConstraintLayouts, two ProgressBars, a CardView, a LinearLayout, a
 * HorizontalScrollView, a ShimmerFrameLayout and a ReloadItemWidget. A subclass pulls each view
 * from the inflated tree and passes it to the constructor, which stores it in a final field.
 * inflate goes through inflateInternal with the home_ezpoint_widget layout and casts the result to
 * this type.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.ReloadItemWidget;

public abstract class HomeEzpointWidgetBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView arrowIconLoading;

  /**
   * A ConstraintLayout Barrier draws nothing; it only sets a line at the far edge of the views it
   * references, so views constrained to it move as those views change size or visibility.
   */
  @NonNull
  public final Barrier barrierPoint;

  @NonNull
  public final Barrier barrierPointLoading;

  @NonNull
  public final Barrier brEZPoint;

  /**
   * A HorizontalScrollView accepts at most one direct child, so several cards shown inside it must
   * share one wrapping layout.
   */
  @NonNull
  public final HorizontalScrollView containerNotOnlyEZPoint;

  /**
   * Unlike cvEZPointOnly, this cv-prefixed field is a ConstraintLayout, so code that handles the
   * cv fields together cannot assume one type.
   */
  @NonNull
  public final ConstraintLayout cvClaimStreetHailing;

  @NonNull
  public final ConstraintLayout cvEZPoint;

  /**
   * The only CardView among the cv-prefixed fields; the others are ConstraintLayouts.
   */
  @NonNull
  public final CardView cvEZPointOnly;

  @NonNull
  public final ConstraintLayout cvStreetHailClaimed;

  @NonNull
  public final ImageView imgArrowEZPointOnly;

  @NonNull
  public final ImageView imgEZPoint;

  @NonNull
  public final ImageView imgIconEZPointOnly;

  @NonNull
  public final ImageView imgScanStreetHailing;

  @NonNull
  public final ImageView imgStreetHailClaimed;

  @NonNull
  public final ImageView imgStreetHailClaimedArrow;

  @NonNull
  public final ImageView imgTier;

  @NonNull
  public final ImageView imgTierArrow;

  @NonNull
  public final ImageView imgTierEZPointOnly;

  @NonNull
  public final LinearLayout llScanStreetHailing;

  /**
   * A ProgressBar's setProgress values are measured against its max. Max is 100 unless the layout
   * or code sets another value, so a points total must be scaled to that range.
   */
  @NonNull
  public final ProgressBar pbEZPoint;

  @NonNull
  public final ProgressBar pbTierEZPointOnly;

  @NonNull
  public final ReloadItemWidget reloadView;

  /**
   * The Shimmer library's container animates a moving highlight across its children; startShimmer
   * and stopShimmer control the animation, and it keeps running until stopped.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final TextView tvClaimStreetHailingDesc;

  @NonNull
  public final TextView tvEZPoint;

  @NonNull
  public final TextView tvEZPointOnly;

  @NonNull
  public final TextView tvEZPointOnlyTitle;

  @NonNull
  public final TextView tvEZPointTitle;

  @NonNull
  public final TextView tvStreetHailClaimedDescription;

  @NonNull
  public final TextView tvStreetHailClaimedTitle;

  @NonNull
  public final TextView tvTier;

  @NonNull
  public final TextView tvTierDescriptionEZPointOnly;

  @NonNull
  public final TextView tvTierName;

  @NonNull
  public final TextView tvTierStatusEZPointOnly;

  /**
   * The four divider fields are typed as plain View, so only generic View calls such as
   * setVisibility apply to them.
   */
  @NonNull
  public final View vwDividerClaimStreetHailing;

  @NonNull
  public final View vwDividerEZPoint;

  @NonNull
  public final View vwDividerLoading;

  @NonNull
  public final View vwEZPointOnlyDivider;

  /**
   * Typed as ImageView, so the widgetTier and widgetTitle loading fields next to it need their
   * matching ImageView or TextView calls.
   */
  @NonNull
  public final ImageView widgetIconLoading;

  @NonNull
  public final TextView widgetTierDescriptionLoading;

  @NonNull
  public final ImageView widgetTierIconLoading;

  @NonNull
  public final TextView widgetTierStatusLoading;

  @NonNull
  public final TextView widgetTitlePointLoading;

  @NonNull
  public final TextView widgetTotalPointLoading;

  /**
   * Takes the 44 views in field order. Many parameters share a type, fifteen TextViews and twelve
   * ImageViews among them, so a swapped pair still compiles but binds the wrong views. Any change
   * to the layout must keep the subclass's argument list in step.
   */
  public HomeEzpointWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIconLoading, Barrier barrierPoint, Barrier barrierPointLoading,
      Barrier brEZPoint, HorizontalScrollView containerNotOnlyEZPoint,
      ConstraintLayout cvClaimStreetHailing, ConstraintLayout cvEZPoint, CardView cvEZPointOnly,
      ConstraintLayout cvStreetHailClaimed, ImageView imgArrowEZPointOnly, ImageView imgEZPoint,
      ImageView imgIconEZPointOnly, ImageView imgScanStreetHailing, ImageView imgStreetHailClaimed,
      ImageView imgStreetHailClaimedArrow, ImageView imgTier, ImageView imgTierArrow,
      ImageView imgTierEZPointOnly, LinearLayout llScanStreetHailing, ProgressBar pbEZPoint,
      ProgressBar pbTierEZPointOnly, ReloadItemWidget reloadView,
      ShimmerFrameLayout shimmerContainer, TextView tvClaimStreetHailingDesc, TextView tvEZPoint,
      TextView tvEZPointOnly, TextView tvEZPointOnlyTitle, TextView tvEZPointTitle,
      TextView tvStreetHailClaimedDescription, TextView tvStreetHailClaimedTitle, TextView tvTier,
      TextView tvTierDescriptionEZPointOnly, TextView tvTierName, TextView tvTierStatusEZPointOnly,
      View vwDividerClaimStreetHailing, View vwDividerEZPoint, View vwDividerLoading,
      View vwEZPointOnlyDivider, ImageView widgetIconLoading,
      TextView widgetTierDescriptionLoading, ImageView widgetTierIconLoading,
      TextView widgetTierStatusLoading, TextView widgetTitlePointLoading,
      TextView widgetTotalPointLoading) {
    // The base constructor runs first; _localFieldCount sets how many observable fields
    // ViewDataBinding tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    // These assignments only store references. No visibility, text or progress is changed here, so
    // every view keeps its layout-defined state until other code updates it.
    this.arrowIconLoading = arrowIconLoading;
    this.barrierPoint = barrierPoint;
    this.barrierPointLoading = barrierPointLoading;
    this.brEZPoint = brEZPoint;
    this.containerNotOnlyEZPoint = containerNotOnlyEZPoint;
    this.cvClaimStreetHailing = cvClaimStreetHailing;
    this.cvEZPoint = cvEZPoint;
    this.cvEZPointOnly = cvEZPointOnly;
    this.cvStreetHailClaimed = cvStreetHailClaimed;
    this.imgArrowEZPointOnly = imgArrowEZPointOnly;
    this.imgEZPoint = imgEZPoint;
    this.imgIconEZPointOnly = imgIconEZPointOnly;
    this.imgScanStreetHailing = imgScanStreetHailing;
    this.imgStreetHailClaimed = imgStreetHailClaimed;
    this.imgStreetHailClaimedArrow = imgStreetHailClaimedArrow;
    this.imgTier = imgTier;
    this.imgTierArrow = imgTierArrow;
    this.imgTierEZPointOnly = imgTierEZPointOnly;
    this.llScanStreetHailing = llScanStreetHailing;
    this.pbEZPoint = pbEZPoint;
    this.pbTierEZPointOnly = pbTierEZPointOnly;
    this.reloadView = reloadView;
    this.shimmerContainer = shimmerContainer;
    this.tvClaimStreetHailingDesc = tvClaimStreetHailingDesc;
    this.tvEZPoint = tvEZPoint;
    this.tvEZPointOnly = tvEZPointOnly;
    this.tvEZPointOnlyTitle = tvEZPointOnlyTitle;
    this.tvEZPointTitle = tvEZPointTitle;
    this.tvStreetHailClaimedDescription = tvStreetHailClaimedDescription;
    this.tvStreetHailClaimedTitle = tvStreetHailClaimedTitle;
    this.tvTier = tvTier;
    this.tvTierDescriptionEZPointOnly = tvTierDescriptionEZPointOnly;
    this.tvTierName = tvTierName;
    this.tvTierStatusEZPointOnly = tvTierStatusEZPointOnly;
    this.vwDividerClaimStreetHailing = vwDividerClaimStreetHailing;
    this.vwDividerEZPoint = vwDividerEZPoint;
    this.vwDividerLoading = vwDividerLoading;
    this.vwEZPointOnlyDivider = vwEZPointOnlyDivider;
    this.widgetIconLoading = widgetIconLoading;
    this.widgetTierDescriptionLoading = widgetTierDescriptionLoading;
    this.widgetTierIconLoading = widgetTierIconLoading;
    this.widgetTierStatusLoading = widgetTierStatusLoading;
    this.widgetTitlePointLoading = widgetTitlePointLoading;
    this.widgetTotalPointLoading = widgetTotalPointLoading;
  }

  /**
   * Three-argument entry point; it uses the default component, so callers need no component of
   * their own.
   */
  @NonNull
  public static HomeEzpointWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload below receives the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeEzpointWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal chooses the binding class from the layout id; if that class were not this
    // type, the cast would throw ClassCastException. With attachToRoot false, root only supplies
    // layout parameters.
    return (HomeEzpointWidgetBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.home_ezpoint_widget, root, attachToRoot, component);
  }
}
