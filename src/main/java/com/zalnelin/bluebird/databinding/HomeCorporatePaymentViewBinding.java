/*
 * Typed holder for the forty-five views of home_corporate_payment_view. By their names, these fall
 * into personal-only, shimmer, personal and corporate groups. Callers get an instance from one of
 * the two static inflate methods and then read the final fields directly. The constructor is the
 * only writer: it takes every view already located and cast, in the same order the fields are
 * declared. The class declares no variables or setters, so the binding itself never changes what
 * any view shows.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.R;

public abstract class HomeCorporatePaymentViewBinding extends ViewDataBinding {

  /**
   * Filled from slot 38 of the concrete binding. So in the layout's id order it comes after
   * clContainerBalanceCorporate at 36, even though it is declared first here.
   */
  @NonNull
  public final ConstraintLayout clContainerBalance;

  @NonNull
  public final ConstraintLayout clContainerBalanceCorporate;

  /**
   * The six CardView fields come from slots 28, 29, 17, 18, 3 and 14. The shimmer card at 14 lies
   * between the personal-only group (3 to 13) and the payment container at 15.
   */
  @NonNull
  public final CardView clContainerCardCorporate;

  @NonNull
  public final CardView clContainerCardCorporateContent;

  @NonNull
  public final CardView clContainerCardPersonal;

  @NonNull
  public final CardView clContainerCardPersonalContent;

  @NonNull
  public final CardView clContainerCardPersonalOnly;

  @NonNull
  public final CardView clContainerCardShimmer;

  @NonNull
  public final ConstraintLayout clContainerPersonalOnly;

  @NonNull
  public final ConstraintLayout clContainerTrip;

  @NonNull
  public final ConstraintLayout clPaymentContainer;

  @NonNull
  public final ConstraintLayout clSubContainerCardPersonalOnly;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View dividerPersonalOnly;

  /**
   * Guidelines only position other children inside a ConstraintLayout and draw nothing. This one
   * and guidelineCorporate come from slots 16 and 37.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineCorporate;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final ImageView imgHomeCorporatePaymentCorporate;

  @NonNull
  public final ImageView imgHomeCorporatePaymentPersonal;

  /**
   * The only field located without an id. It fills slot 1 and is the view into which the shimmer
   * layout is included; the binding of that included layout is held by the concrete class, not
   * here.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainerPersonalOnly;

  @NonNull
  public final ConstraintLayout surfaceActionAreaPersonalOnly;

  @NonNull
  public final ConstraintLayout surfaceAreaCorporate;

  @NonNull
  public final ConstraintLayout surfaceAreaPersonal;

  @NonNull
  public final ConstraintLayout surfaceAreaPersonalOnly;

  @NonNull
  public final ConstraintLayout topBarCorporate;

  @NonNull
  public final ConstraintLayout topBarPersonal;

  @NonNull
  public final ImageView widgetActionButtonIconPersonalOnly;

  @NonNull
  public final TextView widgetActionButtonPersonalOnly;

  /**
   * The corporate and personal balance texts come from slots 40 and 25. The reload icons that
   * follow them in the layout are at 41 and 26.
   */
  @NonNull
  public final TextView widgetBalanceCorporate;

  @NonNull
  public final TextView widgetBalancePersonal;

  @NonNull
  public final TextView widgetDescriptionCorporate;

  @NonNull
  public final TextView widgetDescriptionPersonal;

  @NonNull
  public final TextView widgetDescriptionPersonalOnly;

  @NonNull
  public final ImageView widgetIconChecklistCorporate;

  @NonNull
  public final ImageView widgetIconChecklistPersonal;

  @NonNull
  public final ImageView widgetIconCorporate;

  @NonNull
  public final ImageView widgetIconPersonal;

  @NonNull
  public final ImageView widgetIconPersonalOnly;

  @NonNull
  public final ImageView widgetIconReloadCorporate;

  @NonNull
  public final ImageView widgetIconReloadPersonal;

  @NonNull
  public final ImageView widgetIconWarningBalanceCorporate;

  /**
   * The trip warning icon and remaining-trip text are at slots 44 and 45, directly after
   * clContainerTrip at 43.
   */
  @NonNull
  public final ImageView widgetIconWarningTripValue;

  @NonNull
  public final TextView widgetRemainingTripValue;

  @NonNull
  public final TextView widgetTitleCorporate;

  @NonNull
  public final TextView widgetTitlePersonal;

  @NonNull
  public final TextView widgetTitlePersonalOnly;

  /**
   * Parameters follow field order, not slot order. The concrete caller casts each slot to the
   * declared type, so a layout edit that changes a view's class fails with a ClassCastException at
   * that cast, before this body runs.
   */
  public HomeCorporatePaymentViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContainerBalance,
      ConstraintLayout clContainerBalanceCorporate, CardView clContainerCardCorporate,
      CardView clContainerCardCorporateContent, CardView clContainerCardPersonal,
      CardView clContainerCardPersonalContent, CardView clContainerCardPersonalOnly,
      CardView clContainerCardShimmer, ConstraintLayout clContainerPersonalOnly,
      ConstraintLayout clContainerTrip, ConstraintLayout clPaymentContainer,
      ConstraintLayout clSubContainerCardPersonalOnly, View dividerPersonalOnly,
      Guideline guideline, Guideline guidelineCorporate, ImageView imgDivider,
      ImageView imgHomeCorporatePaymentCorporate, ImageView imgHomeCorporatePaymentPersonal,
      ShimmerFrameLayout shimmerContainerPersonalOnly,
      ConstraintLayout surfaceActionAreaPersonalOnly, ConstraintLayout surfaceAreaCorporate,
      ConstraintLayout surfaceAreaPersonal, ConstraintLayout surfaceAreaPersonalOnly,
      ConstraintLayout topBarCorporate, ConstraintLayout topBarPersonal,
      ImageView widgetActionButtonIconPersonalOnly, TextView widgetActionButtonPersonalOnly,
      TextView widgetBalanceCorporate, TextView widgetBalancePersonal,
      TextView widgetDescriptionCorporate, TextView widgetDescriptionPersonal,
      TextView widgetDescriptionPersonalOnly, ImageView widgetIconChecklistCorporate,
      ImageView widgetIconChecklistPersonal, ImageView widgetIconCorporate,
      ImageView widgetIconPersonal, ImageView widgetIconPersonalOnly,
      ImageView widgetIconReloadCorporate, ImageView widgetIconReloadPersonal,
      ImageView widgetIconWarningBalanceCorporate, ImageView widgetIconWarningTripValue,
      TextView widgetRemainingTripValue, TextView widgetTitleCorporate,
      TextView widgetTitlePersonal, TextView widgetTitlePersonalOnly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainerBalance = clContainerBalance;
    this.clContainerBalanceCorporate = clContainerBalanceCorporate;
    this.clContainerCardCorporate = clContainerCardCorporate;
    this.clContainerCardCorporateContent = clContainerCardCorporateContent;
    this.clContainerCardPersonal = clContainerCardPersonal;
    this.clContainerCardPersonalContent = clContainerCardPersonalContent;
    this.clContainerCardPersonalOnly = clContainerCardPersonalOnly;
    this.clContainerCardShimmer = clContainerCardShimmer;
    this.clContainerPersonalOnly = clContainerPersonalOnly;
    this.clContainerTrip = clContainerTrip;
    this.clPaymentContainer = clPaymentContainer;
    this.clSubContainerCardPersonalOnly = clSubContainerCardPersonalOnly;
    this.dividerPersonalOnly = dividerPersonalOnly;
    this.guideline = guideline;
    this.guidelineCorporate = guidelineCorporate;
    this.imgDivider = imgDivider;
    this.imgHomeCorporatePaymentCorporate = imgHomeCorporatePaymentCorporate;
    this.imgHomeCorporatePaymentPersonal = imgHomeCorporatePaymentPersonal;
    this.shimmerContainerPersonalOnly = shimmerContainerPersonalOnly;
    this.surfaceActionAreaPersonalOnly = surfaceActionAreaPersonalOnly;
    this.surfaceAreaCorporate = surfaceAreaCorporate;
    this.surfaceAreaPersonal = surfaceAreaPersonal;
    this.surfaceAreaPersonalOnly = surfaceAreaPersonalOnly;
    this.topBarCorporate = topBarCorporate;
    this.topBarPersonal = topBarPersonal;
    this.widgetActionButtonIconPersonalOnly = widgetActionButtonIconPersonalOnly;
    this.widgetActionButtonPersonalOnly = widgetActionButtonPersonalOnly;
    this.widgetBalanceCorporate = widgetBalanceCorporate;
    this.widgetBalancePersonal = widgetBalancePersonal;
    this.widgetDescriptionCorporate = widgetDescriptionCorporate;
    this.widgetDescriptionPersonal = widgetDescriptionPersonal;
    this.widgetDescriptionPersonalOnly = widgetDescriptionPersonalOnly;
    this.widgetIconChecklistCorporate = widgetIconChecklistCorporate;
    this.widgetIconChecklistPersonal = widgetIconChecklistPersonal;
    this.widgetIconCorporate = widgetIconCorporate;
    this.widgetIconPersonal = widgetIconPersonal;
    this.widgetIconPersonalOnly = widgetIconPersonalOnly;
    this.widgetIconReloadCorporate = widgetIconReloadCorporate;
    this.widgetIconReloadPersonal = widgetIconReloadPersonal;
    this.widgetIconWarningBalanceCorporate = widgetIconWarningBalanceCorporate;
    this.widgetIconWarningTripValue = widgetIconWarningTripValue;
    this.widgetRemainingTripValue = widgetRemainingTripValue;
    this.widgetTitleCorporate = widgetTitleCorporate;
    this.widgetTitlePersonal = widgetTitlePersonal;
    this.widgetTitlePersonalOnly = widgetTitlePersonalOnly;
  }

  @NonNull
  public static HomeCorporatePaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for R.layout.home_corporate_payment_view. The concrete class's include
   * table also yields the binding for the included shimmer layout in the same mapping pass.
   */
  @NonNull
  public static HomeCorporatePaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCorporatePaymentViewBinding>inflateInternal(inflater, R.layout.home_corporate_payment_view, root, attachToRoot, component);
  }
}
