package com.zalnelin.bluebird;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalnelin.bluebird.databinding.ItemCancelReasonViewBindingImpl;
import com.zalnelin.bluebird.databinding.ItemCityShuttleOrderDetailFacilityBindingImpl;
import com.zalnelin.bluebird.databinding.ItemCityShuttleOrderDetailPassengerBindingImpl;
import com.zalnelin.bluebird.databinding.ItemConditionPromoDetailV2UseBindingImpl;
import com.zalnelin.bluebird.databinding.ItemFeebackAndRatingViewBindingImpl;
import com.zalnelin.bluebird.databinding.ItemFeedbackCategoriesBindingImpl;
import com.zalnelin.bluebird.databinding.ItemFilterButtonBindingImpl;
import com.zalnelin.bluebird.databinding.ItemFilterChipBindingImpl;
import com.zalnelin.bluebird.databinding.ItemFilterMultipleOptionBindingImpl;
import com.zalnelin.bluebird.databinding.ItemFilterOptionBindingImpl;
import com.zalnelin.bluebird.databinding.ItemFilterRadioButtonBindingImpl;
import com.zalnelin.bluebird.databinding.ItemFlexBoxViewBindingImpl;
import com.zalnelin.bluebird.databinding.ItemMultipleFleetBindingImpl;
import com.zalnelin.bluebird.databinding.ItemMyReferralUsedBindingImpl;
import com.zalnelin.bluebird.databinding.ItemNotificationCategoryBindingImpl;
import com.zalnelin.bluebird.databinding.ItemNotificationCategoryItemBindingImpl;
import com.zalnelin.bluebird.databinding.ItemPoolPointFilterBindingImpl;
import com.zalnelin.bluebird.databinding.ItemProfileDataBindingImpl;
import com.zalnelin.bluebird.databinding.ItemReceiptRentalAreaBindingImpl;
import com.zalnelin.bluebird.databinding.ItemRechargeOutstandingPaymentDetailBindingImpl;
import com.zalnelin.bluebird.databinding.ItemRentalAreaBindingImpl;
import com.zalnelin.bluebird.databinding.ItemRideFavoriteLocationBindingImpl;
import com.zalnelin.bluebird.databinding.ItemSchoolBusOrderListBindingImpl;
import com.zalnelin.bluebird.databinding.ItemSelectedFeedbackBindingImpl;
import com.zalnelin.bluebird.databinding.ItemShuttleCancelReasonViewBindingImpl;
import com.zalnelin.bluebird.databinding.ItemShuttleDetailImagePreviewBindingImpl;
import com.zalnelin.bluebird.databinding.ItemShuttleFleetFacilityBindingImpl;
import com.zalnelin.bluebird.databinding.ItemShuttleHistoryDetailBindingImpl;
import com.zalnelin.bluebird.databinding.ItemShuttleImageThumbnailBindingImpl;
import com.zalnelin.bluebird.databinding.ItemShuttleScheduleFleetBindingImpl;
import com.zalnelin.bluebird.databinding.ItemSortFavoriteLocationBindingImpl;
import com.zalnelin.bluebird.databinding.ItemStreetHailingHowToWorkBindingImpl;
import com.zalnelin.bluebird.databinding.ItemSubPlaceRowBindingImpl;
import com.zalnelin.bluebird.databinding.ItemSwitchStudentBindingImpl;
import com.zalnelin.bluebird.databinding.ItemSwitchStudentShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.ItemVoucherPromoBindingImpl;
import com.zalnelin.bluebird.databinding.ItemVoucherPromoUseBindingImpl;
import com.zalnelin.bluebird.databinding.ItemVoucherSubscriptionBindingImpl;
import com.zalnelin.bluebird.databinding.ItemWebviewMarketingFileresourceMarketingBindingImpl;
import com.zalnelin.bluebird.databinding.L1stFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.L1stItemHorizontalBindingImpl;
import com.zalnelin.bluebird.databinding.L1stItemVerticalBindingImpl;
import com.zalnelin.bluebird.databinding.L2stAdapterBindingImpl;
import com.zalnelin.bluebird.databinding.L2stFooterItemViewBindingImpl;
import com.zalnelin.bluebird.databinding.L2stFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.L2stItemViewBindingImpl;
import com.zalnelin.bluebird.databinding.L3stAdapterBindingImpl;
import com.zalnelin.bluebird.databinding.L3stFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.L3stLoadingAdapterBindingImpl;
import com.zalnelin.bluebird.databinding.LastShuttleTripPurposeItemBindingImpl;

/**
 * Turns a layout id and the tag found on a view into the generated ViewDataBinding for that
 * layout, as required by the androidx.databinding DataBinderMapper base class. The check below
 * covers ids 201 to 250 only.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps the internal layout ids 201 to 250 to their binding implementations,
   * checking the view tag first; returns null for any other id.
   */
  public final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Each id is tied to exactly one tag string and one binding class, and all three must agree.
    // If a number changes without its tag, a correctly tagged view throws. If a class changes
    // without its tag, the wrong binding type is built over the view.
    switch(localizedLayoutId) {
      // Each case sits in its own braces and ends in a return or a throw, so no case can fall
      // through into the next one.
      case 201: {
        // Every case calls equals on the string literal, not on the tag, so a null tag never
        // throws NullPointerException. It fails the match and reaches the IllegalArgumentException
        // with "Received: null".
        if ("layout/item_cancel_reason_view_0".equals(tag)) {
          return new ItemCancelReasonViewBindingImpl(component, view);
        }
        // An id in range with a wrong tag throws instead of returning null. So a null result never
        // signals a tag mismatch; it only means the id has no case here.
        throw new IllegalArgumentException("The tag for item_cancel_reason_view is invalid. Received: " + tag);
      }
      case 202: {
        // The tag is an Object and is compared by String.equals, so a tag of any other type, even
        // one whose toString gives this text, does not match.
        if ("layout/item_city_shuttle_order_detail_facility_0".equals(tag)) {
          return new ItemCityShuttleOrderDetailFacilityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city_shuttle_order_detail_facility is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/item_city_shuttle_order_detail_passenger_0".equals(tag)) {
          return new ItemCityShuttleOrderDetailPassengerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city_shuttle_order_detail_passenger is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/item_condition_promo_detail_v2_use_0".equals(tag)) {
          return new ItemConditionPromoDetailV2UseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_condition_promo_detail_v2_use is invalid. Received: " + tag);
      }
      case 205: {
        // The spelling "feeback" in the tag matches the class name
        // ItemFeebackAndRatingViewBindingImpl. String.equals needs an exact match, so correcting
        // the spelling in one place without the other would make every such view throw.
        if ("layout/item_feeback_and_rating_view_0".equals(tag)) {
          return new ItemFeebackAndRatingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feeback_and_rating_view is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/item_feedback_categories_0".equals(tag)) {
          return new ItemFeedbackCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_categories is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/item_filter_button_0".equals(tag)) {
          return new ItemFilterButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_button is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/item_filter_chip_0".equals(tag)) {
          return new ItemFilterChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_chip is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/item_filter_multiple_option_0".equals(tag)) {
          return new ItemFilterMultipleOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_multiple_option is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/item_filter_option_0".equals(tag)) {
          return new ItemFilterOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_option is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/item_filter_radio_button_0".equals(tag)) {
          return new ItemFilterRadioButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_radio_button is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/item_flex_box_view_0".equals(tag)) {
          return new ItemFlexBoxViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flex_box_view is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/item_multiple_fleet_0".equals(tag)) {
          return new ItemMultipleFleetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multiple_fleet is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/item_my_referral_used_0".equals(tag)) {
          return new ItemMyReferralUsedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_referral_used is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/item_notification_category_0".equals(tag)) {
          return new ItemNotificationCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_category is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/item_notification_category_item_0".equals(tag)) {
          return new ItemNotificationCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_category_item is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/item_pool_point_filter_0".equals(tag)) {
          return new ItemPoolPointFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pool_point_filter is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/item_profile_data_0".equals(tag)) {
          return new ItemProfileDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_data is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/item_receipt_rental_area_0".equals(tag)) {
          return new ItemReceiptRentalAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receipt_rental_area is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/item_recharge_outstanding_payment_detail_0".equals(tag)) {
          return new ItemRechargeOutstandingPaymentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_outstanding_payment_detail is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/item_rental_area_0".equals(tag)) {
          return new ItemRentalAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rental_area is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/item_ride_favorite_location_0".equals(tag)) {
          return new ItemRideFavoriteLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ride_favorite_location is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/item_school_bus_order_list_0".equals(tag)) {
          return new ItemSchoolBusOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_school_bus_order_list is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/item_selected_feedback_0".equals(tag)) {
          return new ItemSelectedFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_feedback is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/item_shuttle_cancel_reason_view_0".equals(tag)) {
          return new ItemShuttleCancelReasonViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shuttle_cancel_reason_view is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/item_shuttle_detail_image_preview_0".equals(tag)) {
          return new ItemShuttleDetailImagePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shuttle_detail_image_preview is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/item_shuttle_fleet_facility_0".equals(tag)) {
          return new ItemShuttleFleetFacilityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shuttle_fleet_facility is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/item_shuttle_history_detail_0".equals(tag)) {
          return new ItemShuttleHistoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shuttle_history_detail is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/item_shuttle_image_thumbnail_0".equals(tag)) {
          return new ItemShuttleImageThumbnailBindingImpl(component, view);
        }
        // Like every other case, the binding is built on the view passed in, and the component is
        // handed over unchanged; this method keeps no reference to either.
        throw new IllegalArgumentException("The tag for item_shuttle_image_thumbnail is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/item_shuttle_schedule_fleet_0".equals(tag)) {
          return new ItemShuttleScheduleFleetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shuttle_schedule_fleet is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/item_sort_favorite_location_0".equals(tag)) {
          return new ItemSortFavoriteLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_favorite_location is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/item_street_hailing_how_to_work_0".equals(tag)) {
          return new ItemStreetHailingHowToWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_street_hailing_how_to_work is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/item_sub_place_row_0".equals(tag)) {
          return new ItemSubPlaceRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_place_row is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/item_switch_student_0".equals(tag)) {
          return new ItemSwitchStudentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_switch_student is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/item_switch_student_shimmer_0".equals(tag)) {
          return new ItemSwitchStudentShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_switch_student_shimmer is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/item_voucher_promo_0".equals(tag)) {
          return new ItemVoucherPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher_promo is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/item_voucher_promo_use_0".equals(tag)) {
          return new ItemVoucherPromoUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher_promo_use is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/item_voucher_subscription_0".equals(tag)) {
          return new ItemVoucherSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher_subscription is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/item_webview_marketing_fileresource_marketing_0".equals(tag)) {
          return new ItemWebviewMarketingFileresourceMarketingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_webview_marketing_fileresource_marketing is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/l1st_fragment_0".equals(tag)) {
          return new L1stFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l1st_fragment is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/l1st_item_horizontal_0".equals(tag)) {
          return new L1stItemHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l1st_item_horizontal is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/l1st_item_vertical_0".equals(tag)) {
          return new L1stItemVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l1st_item_vertical is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/l2st_adapter_0".equals(tag)) {
          return new L2stAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l2st_adapter is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/l2st_footer_item_view_0".equals(tag)) {
          return new L2stFooterItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l2st_footer_item_view is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/l2st_fragment_0".equals(tag)) {
          return new L2stFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l2st_fragment is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/l2st_item_view_0".equals(tag)) {
          return new L2stItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l2st_item_view is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/l3st_adapter_0".equals(tag)) {
          return new L3stAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l3st_adapter is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/l3st_fragment_0".equals(tag)) {
          return new L3stFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l3st_fragment is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/l3st_loading_adapter_0".equals(tag)) {
          return new L3stLoadingAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l3st_loading_adapter is invalid. Received: " + tag);
      }
      // 250 is the last id with a case. A layout added after it needs its own case here, or it
      // falls to the default and yields null.
      case 250: {
        if ("layout/last_shuttle_trip_purpose_item_0".equals(tag)) {
          return new LastShuttleTripPurposeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for last_shuttle_trip_purpose_item is invalid. Received: " + tag);
      }
      // An id outside 201 to 250 ends here with no exception, and the tag is never examined. Even
      // a null or malformed tag yields null rather than an error for such ids.
      default:
        return null;
    }
  }

}
