package com.zalnelin.bluebird;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalnelin.bluebird.databinding.CharmToolbarWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ChooseCorporatePaymentFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ChooseCorporatePaymentItemBindingImpl;
import com.zalnelin.bluebird.databinding.ChooseCorporatePaymentShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.ChooseCorporatePaymentTitleShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.ChooseLocationSubPlaceBlueIconLayoutBindingImpl;
import com.zalnelin.bluebird.databinding.ChooseLocationSubPlaceGreenIconLayoutBindingImpl;
import com.zalnelin.bluebird.databinding.ChoosePaymentFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ChoosePaymentItemBindingImpl;
import com.zalnelin.bluebird.databinding.ChoosePaymentShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.ChoosePaymentSubscriptionFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ChoosePaymentSubscriptionItemBindingImpl;
import com.zalnelin.bluebird.databinding.ChoosePaymentSubscriptionShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.ChooseRepaymentItemBindingImpl;
import com.zalnelin.bluebird.databinding.CityShuttleCalendarWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.CityShuttleCancelOrderCorporateFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.CityShuttleCancelOrderFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.CityShuttleCancelOrderReasonWidgetShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.CityShuttleConfirmPaymentFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.CityShuttleConfirmationFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.CityShuttleCreateOrderFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.CityShuttleDateEdittextWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.CityShuttleFleetListFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.CityShuttleFormFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.CityShuttleHomeFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.CityShuttleItemCalendarDateBindingImpl;
import com.zalnelin.bluebird.databinding.CityShuttleItemOperationAreaBindingImpl;
import com.zalnelin.bluebird.databinding.CityShuttleLastSearchCardItemViewBindingImpl;
import com.zalnelin.bluebird.databinding.CityShuttleListPaymentFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.CityShuttleOrderDetailFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.CityShuttleRefundOrderFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.CityShuttleSearchLocationFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.CityShuttleServiceTypeInfoCardItemViewBindingImpl;
import com.zalnelin.bluebird.databinding.ClaimPointScanFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.CoachMarkWidgetFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.CoachmarkSustainabilityFundBindingImpl;
import com.zalnelin.bluebird.databinding.ConfirmationPromoFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ContactCenterFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ContactCenterPhoneNumberItemBindingImpl;
import com.zalnelin.bluebird.databinding.ContactCenterProductItemBindingImpl;
import com.zalnelin.bluebird.databinding.ContactCenterProductItemShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.ContactCenterShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.ContactMethodListErrorWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ContactMethodListWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.CorporatePaymentDetailShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.CorporatePaymentListFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.CorporatePaymentListItemBindingImpl;
import com.zalnelin.bluebird.databinding.CorporatePaymentListItemShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.CorporatePaymentListShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.CorporateServiceAvailableDayWidgetBindingImpl;

/**
 * Turns a layout ID and the tag of its inflated root view into the matching generated binding
 * class. Each supported ID has exactly one binding class and exactly one accepted tag string, so a
 * case number, its tag literal, its binding class and the layout name in its error message must be
 * changed together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /*
   * Maps layout IDs 51 to 100 to their generated binding implementations,
   * checking the view's tag; returns null for any other ID.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // IDs run in one unbroken sequence from 51 to 100, and the layout names follow in alphabetical
    // order (charm_..., choose_..., city_shuttle_..., claim_..., coach..., confirmation_...,
    // contact_..., corporate_...). Keeping both orders makes a shifted or missing entry easy to
    // spot. Every case ends in a return or a throw, so no case falls through into the next.
    switch (layoutId) {
      // Each case has its own braces so it forms a separate block. The body always has the same
      // shape: check the tag, return a new binding on a match, otherwise throw.
      case 51: {
        // The literal is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException. A null tag therefore reaches the throw below, and its message ends
        // in "Received: null". A tag must match the whole string exactly, including the "layout/"
        // prefix and the "_0" suffix; a tag that only differs in case or spacing is rejected.
        if ("layout/charm_toolbar_widget_0".equals(tag)) {
          // A new binding object is built on every successful call. Nothing is cached here, so two
          // calls with the same view produce two separate bindings.
          return new CharmToolbarWidgetBindingImpl(component, view);
        }
        // A known ID with a wrong or missing tag is an error, not a miss. This differs from an
        // unknown ID, which returns null at the end. A caller can tell the two apart: null means
        // the ID is not handled by this method, and the exception means the view does not fit the
        // layout it was reported as. The message uses the bare layout name, without the "layout/"
        // prefix and the "_0" suffix.
        throw new IllegalArgumentException("The tag for charm_toolbar_widget is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/choose_corporate_payment_fragment_0".equals(tag)) {
          return new ChooseCorporatePaymentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_corporate_payment_fragment is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/choose_corporate_payment_item_0".equals(tag)) {
          return new ChooseCorporatePaymentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_corporate_payment_item is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/choose_corporate_payment_shimmer_0".equals(tag)) {
          return new ChooseCorporatePaymentShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_corporate_payment_shimmer is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/choose_corporate_payment_title_shimmer_0".equals(tag)) {
          return new ChooseCorporatePaymentTitleShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_corporate_payment_title_shimmer is invalid. Received: " + tag);
      }
      // The tags for cases 56 and 57 differ only in "blue" and "green". Each tag must stay paired
      // with its own binding class, or a view from one layout would be bound with the other
      // layout's class.
      case 56: {
        if ("layout/choose_location_sub_place_blue_icon_layout_0".equals(tag)) {
          return new ChooseLocationSubPlaceBlueIconLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_location_sub_place_blue_icon_layout is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/choose_location_sub_place_green_icon_layout_0".equals(tag)) {
          return new ChooseLocationSubPlaceGreenIconLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_location_sub_place_green_icon_layout is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/choose_payment_fragment_0".equals(tag)) {
          return new ChoosePaymentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_payment_fragment is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/choose_payment_item_0".equals(tag)) {
          return new ChoosePaymentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_payment_item is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/choose_payment_shimmer_0".equals(tag)) {
          return new ChoosePaymentShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_payment_shimmer is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/choose_payment_subscription_fragment_0".equals(tag)) {
          return new ChoosePaymentSubscriptionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_payment_subscription_fragment is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/choose_payment_subscription_item_0".equals(tag)) {
          return new ChoosePaymentSubscriptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_payment_subscription_item is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/choose_payment_subscription_shimmer_0".equals(tag)) {
          return new ChoosePaymentSubscriptionShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_payment_subscription_shimmer is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/choose_repayment_item_0".equals(tag)) {
          return new ChooseRepaymentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_repayment_item is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/city_shuttle_calendar_widget_0".equals(tag)) {
          return new CityShuttleCalendarWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_shuttle_calendar_widget is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/city_shuttle_cancel_order_corporate_fragment_0".equals(tag)) {
          return new CityShuttleCancelOrderCorporateFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_shuttle_cancel_order_corporate_fragment is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/city_shuttle_cancel_order_fragment_0".equals(tag)) {
          return new CityShuttleCancelOrderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_shuttle_cancel_order_fragment is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/city_shuttle_cancel_order_reason_widget_shimmer_0".equals(tag)) {
          return new CityShuttleCancelOrderReasonWidgetShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_shuttle_cancel_order_reason_widget_shimmer is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/city_shuttle_confirm_payment_fragment_0".equals(tag)) {
          return new CityShuttleConfirmPaymentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_shuttle_confirm_payment_fragment is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/city_shuttle_confirmation_fragment_0".equals(tag)) {
          return new CityShuttleConfirmationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_shuttle_confirmation_fragment is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/city_shuttle_create_order_fragment_0".equals(tag)) {
          return new CityShuttleCreateOrderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_shuttle_create_order_fragment is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/city_shuttle_date_edittext_widget_0".equals(tag)) {
          return new CityShuttleDateEdittextWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_shuttle_date_edittext_widget is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/city_shuttle_fleet_list_fragment_0".equals(tag)) {
          return new CityShuttleFleetListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_shuttle_fleet_list_fragment is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/city_shuttle_form_fragment_0".equals(tag)) {
          return new CityShuttleFormFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_shuttle_form_fragment is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/city_shuttle_home_fragment_0".equals(tag)) {
          return new CityShuttleHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_shuttle_home_fragment is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/city_shuttle_item_calendar_date_0".equals(tag)) {
          return new CityShuttleItemCalendarDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_shuttle_item_calendar_date is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/city_shuttle_item_operation_area_0".equals(tag)) {
          return new CityShuttleItemOperationAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_shuttle_item_operation_area is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/city_shuttle_last_search_card_item_view_0".equals(tag)) {
          return new CityShuttleLastSearchCardItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_shuttle_last_search_card_item_view is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/city_shuttle_list_payment_fragment_0".equals(tag)) {
          return new CityShuttleListPaymentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_shuttle_list_payment_fragment is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/city_shuttle_order_detail_fragment_0".equals(tag)) {
          return new CityShuttleOrderDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_shuttle_order_detail_fragment is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/city_shuttle_refund_order_fragment_0".equals(tag)) {
          return new CityShuttleRefundOrderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_shuttle_refund_order_fragment is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/city_shuttle_search_location_fragment_0".equals(tag)) {
          return new CityShuttleSearchLocationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_shuttle_search_location_fragment is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/city_shuttle_service_type_info_card_item_view_0".equals(tag)) {
          return new CityShuttleServiceTypeInfoCardItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_shuttle_service_type_info_card_item_view is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/claim_point_scan_fragment_0".equals(tag)) {
          return new ClaimPointScanFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for claim_point_scan_fragment is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/coach_mark_widget_fragment_0".equals(tag)) {
          return new CoachMarkWidgetFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coach_mark_widget_fragment is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/coachmark_sustainability_fund_0".equals(tag)) {
          return new CoachmarkSustainabilityFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coachmark_sustainability_fund is invalid. Received: " + tag);
      }
      // The tag here is spelled "coach_mark_..." with an underscore, while case 86 uses
      // "coachmark_..." with none. Both are compared exactly as written, so neither spelling can
      // be normalised to match the other.
      case 87: {
        if ("layout/confirmation_promo_fragment_0".equals(tag)) {
          return new ConfirmationPromoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirmation_promo_fragment is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/contact_center_fragment_0".equals(tag)) {
          return new ContactCenterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_center_fragment is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/contact_center_phone_number_item_0".equals(tag)) {
          return new ContactCenterPhoneNumberItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_center_phone_number_item is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/contact_center_product_item_0".equals(tag)) {
          return new ContactCenterProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_center_product_item is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/contact_center_product_item_shimmer_0".equals(tag)) {
          return new ContactCenterProductItemShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_center_product_item_shimmer is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/contact_center_shimmer_0".equals(tag)) {
          return new ContactCenterShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_center_shimmer is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/contact_method_list_error_widget_0".equals(tag)) {
          return new ContactMethodListErrorWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_method_list_error_widget is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/contact_method_list_widget_0".equals(tag)) {
          return new ContactMethodListWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_method_list_widget is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/corporate_payment_detail_shimmer_0".equals(tag)) {
          return new CorporatePaymentDetailShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for corporate_payment_detail_shimmer is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/corporate_payment_list_fragment_0".equals(tag)) {
          return new CorporatePaymentListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for corporate_payment_list_fragment is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/corporate_payment_list_item_0".equals(tag)) {
          return new CorporatePaymentListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for corporate_payment_list_item is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/corporate_payment_list_item_shimmer_0".equals(tag)) {
          return new CorporatePaymentListItemShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for corporate_payment_list_item_shimmer is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/corporate_payment_list_shimmer_0".equals(tag)) {
          return new CorporatePaymentListShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for corporate_payment_list_shimmer is invalid. Received: " + tag);
      }
      // This is the top of the handled range. An ID of 101 or more skips every case and returns
      // null.
      case 100: {
        if ("layout/corporate_service_available_day_widget_0".equals(tag)) {
          return new CorporateServiceAvailableDayWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for corporate_service_available_day_widget is invalid. Received: " + tag);
      }
    }
    // The result is null for any ID outside 51 to 100, including zero and negative values. Callers
    // must check for null before using the result, because this method gives no binding for those
    // IDs.
    return null;
  }
}
