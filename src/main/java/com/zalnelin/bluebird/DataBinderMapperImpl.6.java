package com.zalnelin.bluebird;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalnelin.bluebird.databinding.LastTripPurposeItemBindingImpl;
import com.zalnelin.bluebird.databinding.LastUseFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.LastUseItemBindingImpl;
import com.zalnelin.bluebird.databinding.LayoutItemTncShuttleCancelOrderBindingImpl;
import com.zalnelin.bluebird.databinding.LiveTrackingWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.LoadingItemBindingImpl;
import com.zalnelin.bluebird.databinding.LoginFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.LoginNewPasswordFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.MainActivityBindingImpl;
import com.zalnelin.bluebird.databinding.MainFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.MaintenanceFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.MapsFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.MarkerPickupLayoutBindingImpl;
import com.zalnelin.bluebird.databinding.MarkerWithInfoOutletBindingImpl;
import com.zalnelin.bluebird.databinding.MessageDetailFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.MessagesFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalAddSavedLocationFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalBusNumberFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalCalendarPickerFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalCallCenterFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalCallSelectionFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalCancelOrderConfirmationFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalCancelationFeeFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalCancellationDetailsFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalCarNumberFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalChangeProfilePhotoFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalChooseBankFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalChooseOtpFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalChooseRepaymentFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalCityShuttleOperationAreaFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalCityShuttleRefundPolicyBindingImpl;
import com.zalnelin.bluebird.databinding.ModalCityShuttleReundPolicyBindingImpl;
import com.zalnelin.bluebird.databinding.ModalCoachMarkCorporateFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalCoachMarkEzpointFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalCoachMarkMySubscriptionFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalCoachMarkStreetHailingFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalCoachMarkSubscriptionFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalConfirmationInfoFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalContactOptionsFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalCorporateInsufficientFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalCountryCodeFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalCovidFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalCrossSellFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalDateSelectionFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalEwalletNoDestinationFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalExtraFeeInfoFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalGBUpsellFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalHandlingFeeInfoFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalHourlyPickerFragmentBindingImpl;

/*
 * Maps layout identifiers to their view data binding implementations.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /*
   * Handles layout IDs 251 through 300: validates the tag and creates the matching binding,
   * or returns null for any other ID.
   */
  public final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through to the next.
    // Only an ID with no case here reaches the null return at the end. Case order has no effect on
    // the result. The IDs do follow the alphabetical order of the layout names, from
    // last_trip_purpose_item at 251 to modal_hourly_picker_fragment at 300.
    switch (layoutId) {
          case 251: {
            // The literal is on the left so that a null tag compares false and reaches the
            // exception instead of raising NullPointerException. The message then reads "Received:
            // null". Each expected tag is "layout/" plus the layout name plus "_0". For ID 251
            // that gives "layout/last_trip_purpose_item_0".
            if ("layout/last_trip_purpose_item_0".equals(tag)) {
              // A new binding is built on the given view on every call, and nothing here is
              // cached. Two calls for the same view and ID therefore produce two separate binding
              // objects.
              return new LastTripPurposeItemBindingImpl(component, view);
            }
            // A matching ID with a wrong tag throws rather than returning null. This lets a caller
            // tell a view that does not fit its layout apart from an ID this method does not
            // handle. The message drops the "layout/" prefix and the "_0" suffix, so the expected
            // tag is rebuilt from the name shown in it.
            throw new IllegalArgumentException("The tag for last_trip_purpose_item is invalid. Received: " + tag);
          }
          case 252: {
            if ("layout/last_use_fragment_0".equals(tag)) {
              return new LastUseFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for last_use_fragment is invalid. Received: " + tag);
          }
          case 253: {
            if ("layout/last_use_item_0".equals(tag)) {
              return new LastUseItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for last_use_item is invalid. Received: " + tag);
          }
          case 254: {
            // This layout's own name begins with "layout_", so the tag holds the word twice. The
            // first "layout/" is the fixed prefix and "layout_item_tnc_shuttle_cancel_order" is
            // the name. Removing either occurrence makes the comparison fail and the case throw.
            if ("layout/layout_item_tnc_shuttle_cancel_order_0".equals(tag)) {
              return new LayoutItemTncShuttleCancelOrderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_tnc_shuttle_cancel_order is invalid. Received: " + tag);
          }
          case 255: {
            if ("layout/live_tracking_widget_0".equals(tag)) {
              return new LiveTrackingWidgetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for live_tracking_widget is invalid. Received: " + tag);
          }
          case 256: {
            if ("layout/loading_item_0".equals(tag)) {
              return new LoadingItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for loading_item is invalid. Received: " + tag);
          }
          case 257: {
            if ("layout/login_fragment_0".equals(tag)) {
              return new LoginFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
          }
          case 258: {
            if ("layout/login_new_password_fragment_0".equals(tag)) {
              return new LoginNewPasswordFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for login_new_password_fragment is invalid. Received: " + tag);
          }
          case 259: {
            // main_activity and main_fragment at 260 are separate layouts with separate binding
            // classes. Their tags differ after "main_", and neither is a prefix match for the
            // other.
            if ("layout/main_activity_0".equals(tag)) {
              return new MainActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
          }
          case 260: {
            if ("layout/main_fragment_0".equals(tag)) {
              return new MainFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
          }
          case 261: {
            if ("layout/maintenance_fragment_0".equals(tag)) {
              return new MaintenanceFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for maintenance_fragment is invalid. Received: " + tag);
          }
          case 262: {
            if ("layout/maps_fragment_0".equals(tag)) {
              return new MapsFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for maps_fragment is invalid. Received: " + tag);
          }
          case 263: {
            if ("layout/marker_pickup_layout_0".equals(tag)) {
              return new MarkerPickupLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for marker_pickup_layout is invalid. Received: " + tag);
          }
          case 264: {
            if ("layout/marker_with_info_outlet_0".equals(tag)) {
              return new MarkerWithInfoOutletBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for marker_with_info_outlet is invalid. Received: " + tag);
          }
          case 265: {
            // message_detail_fragment and messages_fragment at 266 are both exact matches. The
            // plural "messages" in 266 is part of that layout's name, and a tag that drops the "s"
            // throws under 266.
            if ("layout/message_detail_fragment_0".equals(tag)) {
              return new MessageDetailFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for message_detail_fragment is invalid. Received: " + tag);
          }
          case 266: {
            if ("layout/messages_fragment_0".equals(tag)) {
              return new MessagesFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for messages_fragment is invalid. Received: " + tag);
          }
          case 267: {
            if ("layout/modal_add_saved_location_fragment_0".equals(tag)) {
              return new ModalAddSavedLocationFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_add_saved_location_fragment is invalid. Received: " + tag);
          }
          case 268: {
            if ("layout/modal_bus_number_fragment_0".equals(tag)) {
              return new ModalBusNumberFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_bus_number_fragment is invalid. Received: " + tag);
          }
          case 269: {
            if ("layout/modal_calendar_picker_fragment_0".equals(tag)) {
              return new ModalCalendarPickerFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_calendar_picker_fragment is invalid. Received: " + tag);
          }
          case 270: {
            if ("layout/modal_call_center_fragment_0".equals(tag)) {
              return new ModalCallCenterFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_call_center_fragment is invalid. Received: " + tag);
          }
          case 271: {
            if ("layout/modal_call_selection_fragment_0".equals(tag)) {
              return new ModalCallSelectionFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_call_selection_fragment is invalid. Received: " + tag);
          }
          case 272: {
            if ("layout/modal_cancel_order_confirmation_fragment_0".equals(tag)) {
              return new ModalCancelOrderConfirmationFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_cancel_order_confirmation_fragment is invalid. Received: " + tag);
          }
          case 273: {
            // This name spells "cancelation" with one "l", while
            // modal_cancellation_details_fragment at 274 uses two. Each tag must keep its own
            // spelling, and a tag written with the other spelling throws under that ID.
            if ("layout/modal_cancelation_fee_fragment_0".equals(tag)) {
              return new ModalCancelationFeeFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_cancelation_fee_fragment is invalid. Received: " + tag);
          }
          case 274: {
            if ("layout/modal_cancellation_details_fragment_0".equals(tag)) {
              return new ModalCancellationDetailsFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_cancellation_details_fragment is invalid. Received: " + tag);
          }
          case 275: {
            if ("layout/modal_car_number_fragment_0".equals(tag)) {
              return new ModalCarNumberFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_car_number_fragment is invalid. Received: " + tag);
          }
          case 276: {
            if ("layout/modal_change_profile_photo_fragment_0".equals(tag)) {
              return new ModalChangeProfilePhotoFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_change_profile_photo_fragment is invalid. Received: " + tag);
          }
          case 277: {
            if ("layout/modal_choose_bank_fragment_0".equals(tag)) {
              return new ModalChooseBankFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_choose_bank_fragment is invalid. Received: " + tag);
          }
          case 278: {
            if ("layout/modal_choose_otp_fragment_0".equals(tag)) {
              return new ModalChooseOtpFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_choose_otp_fragment is invalid. Received: " + tag);
          }
          case 279: {
            if ("layout/modal_choose_repayment_fragment_0".equals(tag)) {
              return new ModalChooseRepaymentFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_choose_repayment_fragment is invalid. Received: " + tag);
          }
          case 280: {
            if ("layout/modal_city_shuttle_operation_area_fragment_0".equals(tag)) {
              return new ModalCityShuttleOperationAreaFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_city_shuttle_operation_area_fragment is invalid. Received: " + tag);
          }
          case 281: {
            // Cases 281 and 282 are two separate layouts whose names differ only in "refund"
            // versus "reund". Each tag is compared exactly against its own name, and each builds
            // its own class. A view tagged for one of them throws under the other's ID.
            if ("layout/modal_city_shuttle_refund_policy_0".equals(tag)) {
              return new ModalCityShuttleRefundPolicyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_city_shuttle_refund_policy is invalid. Received: " + tag);
          }
          case 282: {
            // This tag differs from case 281's only in "reund". The exact equals check keeps the
            // two from matching each other. Case 281 sits at the lower ID because "f" sorts before
            // "u".
            if ("layout/modal_city_shuttle_reund_policy_0".equals(tag)) {
              return new ModalCityShuttleReundPolicyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_city_shuttle_reund_policy is invalid. Received: " + tag);
          }
          case 283: {
            if ("layout/modal_coach_mark_corporate_fragment_0".equals(tag)) {
              return new ModalCoachMarkCorporateFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_coach_mark_corporate_fragment is invalid. Received: " + tag);
          }
          case 284: {
            if ("layout/modal_coach_mark_ezpoint_fragment_0".equals(tag)) {
              return new ModalCoachMarkEzpointFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_coach_mark_ezpoint_fragment is invalid. Received: " + tag);
          }
          case 285: {
            if ("layout/modal_coach_mark_my_subscription_fragment_0".equals(tag)) {
              return new ModalCoachMarkMySubscriptionFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_coach_mark_my_subscription_fragment is invalid. Received: " + tag);
          }
          case 286: {
            if ("layout/modal_coach_mark_street_hailing_fragment_0".equals(tag)) {
              return new ModalCoachMarkStreetHailingFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_coach_mark_street_hailing_fragment is invalid. Received: " + tag);
          }
          case 287: {
            if ("layout/modal_coach_mark_subscription_fragment_0".equals(tag)) {
              return new ModalCoachMarkSubscriptionFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_coach_mark_subscription_fragment is invalid. Received: " + tag);
          }
          case 288: {
            if ("layout/modal_confirmation_info_fragment_0".equals(tag)) {
              return new ModalConfirmationInfoFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_confirmation_info_fragment is invalid. Received: " + tag);
          }
          case 289: {
            if ("layout/modal_contact_options_fragment_0".equals(tag)) {
              return new ModalContactOptionsFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_contact_options_fragment is invalid. Received: " + tag);
          }
          case 290: {
            if ("layout/modal_corporate_insufficient_fragment_0".equals(tag)) {
              return new ModalCorporateInsufficientFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_corporate_insufficient_fragment is invalid. Received: " + tag);
          }
          case 291: {
            if ("layout/modal_country_code_fragment_0".equals(tag)) {
              return new ModalCountryCodeFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_country_code_fragment is invalid. Received: " + tag);
          }
          case 292: {
            if ("layout/modal_covid_fragment_0".equals(tag)) {
              return new ModalCovidFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_covid_fragment is invalid. Received: " + tag);
          }
          case 293: {
            if ("layout/modal_cross_sell_fragment_0".equals(tag)) {
              return new ModalCrossSellFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_cross_sell_fragment is invalid. Received: " + tag);
          }
          case 294: {
            if ("layout/modal_date_selection_fragment_0".equals(tag)) {
              return new ModalDateSelectionFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_date_selection_fragment is invalid. Received: " + tag);
          }
          case 295: {
            if ("layout/modal_ewallet_no_destination_fragment_0".equals(tag)) {
              return new ModalEwalletNoDestinationFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_ewallet_no_destination_fragment is invalid. Received: " + tag);
          }
          case 296: {
            if ("layout/modal_extra_fee_info_fragment_0".equals(tag)) {
              return new ModalExtraFeeInfoFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_extra_fee_info_fragment is invalid. Received: " + tag);
          }
          case 297: {
            // The comparison is exact, not a prefix match. Longer names that begin with "modal_"
            // and end with "_fragment", such as modal_cancelation_fee_fragment at 273, never match
            // here.
            if ("layout/modal_fragment_0".equals(tag)) {
              return new ModalFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_fragment is invalid. Received: " + tag);
          }
          case 298: {
            // The single letters G and B are separate underscore segments in the layout name,
            // while the class name joins them as ModalGBUpsellFragmentBindingImpl. The tag must
            // keep the underscored form. "layout/modal_g_b_upsell_fragment_0" matches, but
            // "layout/modal_gb_upsell_fragment_0" would throw.
            if ("layout/modal_g_b_upsell_fragment_0".equals(tag)) {
              return new ModalGBUpsellFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_g_b_upsell_fragment is invalid. Received: " + tag);
          }
          case 299: {
            if ("layout/modal_handling_fee_info_fragment_0".equals(tag)) {
              return new ModalHandlingFeeInfoFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_handling_fee_info_fragment is invalid. Received: " + tag);
          }
          case 300: {
            if ("layout/modal_hourly_picker_fragment_0".equals(tag)) {
              return new ModalHourlyPickerFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modal_hourly_picker_fragment is invalid. Received: " + tag);
          }
    }
    // This is reached only for an ID that has no case above, which means any value outside 251
    // through 300, including zero and negative values. Null tells the caller that this method has
    // no binding for the ID. It does not mean the tag was checked, because the tag is never looked
    // at on this path.
    return null;
  }

}
