package com.zalnelin.bluebird;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalnelin.bluebird.databinding.MultipleFleetInfoWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.MyReferralUsedFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.MyReferralWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.MySubscriptionActiveFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.MySubscriptionActiveShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.MySubscriptionHistoryFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.NativeMapsFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.NeedHelpWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.NeedHelpWidgetShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.NegativeClaimPointFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.NotificationFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ODRDMapsFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.OnBoardingFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.OnboardingEasyRideFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.OnboardingScanFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.OnboardingSchoolBusFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.OptionWebviewLoyaltyItemBindingImpl;
import com.zalnelin.bluebird.databinding.OrderActiveScheduleFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.OrderCancellationWebviewShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.OrderConfirmationFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.OrderCreatedFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.OrderDetailEzpointWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.OrderDetailFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.OrderDetailPageWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.OrderDetailRatingWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.OrderDetailRatingWidgetShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.OrderDetailWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.OrderFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.OrderHistoryFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.OrderInfoOutletWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.OrderTrackWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.OtpFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.OtpViaEmailFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.OutstandingOrderDetailFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.OutstandingPaymentFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.OutstandingPaymentListItemBindingImpl;
import com.zalnelin.bluebird.databinding.P4geFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.PacketTypeItemBindingImpl;
import com.zalnelin.bluebird.databinding.PasscodeEasyRideFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.PasscodeWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.PaymentOrderWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.PaymentRefreshWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.PhoneNumberFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.PickSeatFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.PickupDestinationWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.PlaceDetailAddressWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.PlaceDetailWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.PlainToolbarWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.PopupRatingFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.PositiveClaimPointFragmentBindingImpl;

/**
 * Maps internal layout ids 351 through 400 to their matching binding implementations,
 * checking each view's tag before creating the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Resolves one view to its binding for ids 351 to 400 only. Each id pairs with exactly one
   * expected tag and one binding class, and the same component and view are passed straight to
   * that constructor. A matching tag returns a new binding; a mismatch throws
   * IllegalArgumentException naming the layout; an id outside the range returns null.
   */
  public final ViewDataBinding internalGetViewDataBinding7(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch matches ids by value, so the order of the cases carries no meaning. The id, the
    // tag string and the binding class in a case must agree with one another, because nothing else
    // here checks that they belong together.
    switch (internalId) {
          // The ids run contiguously from 351 to 400 with each used once. A repeated case label
          // would not compile, so two layouts cannot silently share an id within this method.
          case  351: {
            // The literal string sits on the left of equals, so a null tag returns false and
            // reaches the descriptive exception below instead of causing a NullPointerException. A
            // tag that is not a String also fails the match, as does any other suffix than "_0".
            if ("layout/multiple_fleet_info_widget_0".equals(tag)) {
              // The binding is built only after the tag matches, so a view whose tag disagrees
              // with its id never has a binding constructed over it.
              return new MultipleFleetInfoWidgetBindingImpl(component, view);
            }
            // Throwing here, rather than returning null, keeps a wrong tag apart from an unknown
            // id, which is the only path to null in this method. When the view carries no tag at
            // all, the message reads "Received: null".
            throw new IllegalArgumentException("The tag for multiple_fleet_info_widget is invalid. Received: " + tag);
          }
          case  352: {
            if ("layout/my_referral_used_fragment_0".equals(tag)) {
              return new MyReferralUsedFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for my_referral_used_fragment is invalid. Received: " + tag);
          }
          case  353: {
            if ("layout/my_referral_widget_0".equals(tag)) {
              return new MyReferralWidgetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for my_referral_widget is invalid. Received: " + tag);
          }
          case  354: {
            if ("layout/my_subscription_active_fragment_0".equals(tag)) {
              return new MySubscriptionActiveFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for my_subscription_active_fragment is invalid. Received: " + tag);
          }
          case  355: {
            if ("layout/my_subscription_active_shimmer_0".equals(tag)) {
              return new MySubscriptionActiveShimmerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for my_subscription_active_shimmer is invalid. Received: " + tag);
          }
          case  356: {
            if ("layout/my_subscription_history_fragment_0".equals(tag)) {
              return new MySubscriptionHistoryFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for my_subscription_history_fragment is invalid. Received: " + tag);
          }
          case  357: {
            if ("layout/native_maps_fragment_0".equals(tag)) {
              return new NativeMapsFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for native_maps_fragment is invalid. Received: " + tag);
          }
          case  358: {
            if ("layout/need_help_widget_0".equals(tag)) {
              return new NeedHelpWidgetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for need_help_widget is invalid. Received: " + tag);
          }
          case  359: {
            if ("layout/need_help_widget_shimmer_0".equals(tag)) {
              return new NeedHelpWidgetShimmerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for need_help_widget_shimmer is invalid. Received: " + tag);
          }
          case  360: {
            if ("layout/negative_claim_point_fragment_0".equals(tag)) {
              return new NegativeClaimPointFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for negative_claim_point_fragment is invalid. Received: " + tag);
          }
          case  361: {
            if ("layout/notification_fragment_0".equals(tag)) {
              return new NotificationFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for notification_fragment is invalid. Received: " + tag);
          }
          case  362: {
            // The match is exact, so this case accepts only the spelling "o_d_r_d_maps_fragment",
            // with the letters split by underscores as the tag shows them.
            if ("layout/o_d_r_d_maps_fragment_0".equals(tag)) {
              return new ODRDMapsFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for o_d_r_d_maps_fragment is invalid. Received: " + tag);
          }
          case  363: {
            if ("layout/on_boarding_fragment_0".equals(tag)) {
              return new OnBoardingFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for on_boarding_fragment is invalid. Received: " + tag);
          }
          case  364: {
            if ("layout/onboarding_easy_ride_fragment_0".equals(tag)) {
              return new OnboardingEasyRideFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for onboarding_easy_ride_fragment is invalid. Received: " + tag);
          }
          case  365: {
            if ("layout/onboarding_scan_fragment_0".equals(tag)) {
              return new OnboardingScanFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for onboarding_scan_fragment is invalid. Received: " + tag);
          }
          case  366: {
            if ("layout/onboarding_school_bus_fragment_0".equals(tag)) {
              return new OnboardingSchoolBusFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for onboarding_school_bus_fragment is invalid. Received: " + tag);
          }
          case  367: {
            if ("layout/option_webview_loyalty_item_0".equals(tag)) {
              return new OptionWebviewLoyaltyItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for option_webview_loyalty_item is invalid. Received: " + tag);
          }
          case  368: {
            if ("layout/order_active_schedule_fragment_0".equals(tag)) {
              return new OrderActiveScheduleFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_active_schedule_fragment is invalid. Received: " + tag);
          }
          case  369: {
            if ("layout/order_cancellation_webview_shimmer_0".equals(tag)) {
              return new OrderCancellationWebviewShimmerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_cancellation_webview_shimmer is invalid. Received: " + tag);
          }
          case  370: {
            if ("layout/order_confirmation_fragment_0".equals(tag)) {
              return new OrderConfirmationFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_confirmation_fragment is invalid. Received: " + tag);
          }
          case  371: {
            if ("layout/order_created_fragment_0".equals(tag)) {
              return new OrderCreatedFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_created_fragment is invalid. Received: " + tag);
          }
          case  372: {
            if ("layout/order_detail_ezpoint_widget_0".equals(tag)) {
              return new OrderDetailEzpointWidgetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_detail_ezpoint_widget is invalid. Received: " + tag);
          }
          case  373: {
            if ("layout/order_detail_fragment_0".equals(tag)) {
              return new OrderDetailFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_detail_fragment is invalid. Received: " + tag);
          }
          case  374: {
            if ("layout/order_detail_page_widget_0".equals(tag)) {
              return new OrderDetailPageWidgetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_detail_page_widget is invalid. Received: " + tag);
          }
          case  375: {
            if ("layout/order_detail_rating_widget_0".equals(tag)) {
              return new OrderDetailRatingWidgetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_detail_rating_widget is invalid. Received: " + tag);
          }
          case  376: {
            if ("layout/order_detail_rating_widget_shimmer_0".equals(tag)) {
              return new OrderDetailRatingWidgetShimmerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_detail_rating_widget_shimmer is invalid. Received: " + tag);
          }
          case  377: {
            if ("layout/order_detail_widget_0".equals(tag)) {
              return new OrderDetailWidgetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_detail_widget is invalid. Received: " + tag);
          }
          case  378: {
            if ("layout/order_fragment_0".equals(tag)) {
              return new OrderFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_fragment is invalid. Received: " + tag);
          }
          case  379: {
            if ("layout/order_history_fragment_0".equals(tag)) {
              return new OrderHistoryFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_history_fragment is invalid. Received: " + tag);
          }
          case  380: {
            if ("layout/order_info_outlet_widget_0".equals(tag)) {
              return new OrderInfoOutletWidgetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_info_outlet_widget is invalid. Received: " + tag);
          }
          case  381: {
            if ("layout/order_track_widget_0".equals(tag)) {
              return new OrderTrackWidgetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_track_widget is invalid. Received: " + tag);
          }
          case  382: {
            if ("layout/otp_fragment_0".equals(tag)) {
              return new OtpFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for otp_fragment is invalid. Received: " + tag);
          }
          case  383: {
            if ("layout/otp_via_email_fragment_0".equals(tag)) {
              return new OtpViaEmailFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for otp_via_email_fragment is invalid. Received: " + tag);
          }
          case  384: {
            if ("layout/outstanding_order_detail_fragment_0".equals(tag)) {
              return new OutstandingOrderDetailFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for outstanding_order_detail_fragment is invalid. Received: " + tag);
          }
          case  385: {
            if ("layout/outstanding_payment_fragment_0".equals(tag)) {
              return new OutstandingPaymentFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for outstanding_payment_fragment is invalid. Received: " + tag);
          }
          case  386: {
            if ("layout/outstanding_payment_list_item_0".equals(tag)) {
              return new OutstandingPaymentListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for outstanding_payment_list_item is invalid. Received: " + tag);
          }
          case  387: {
            // The exact match applies here too, so the digit in "p4ge_fragment" is part of the
            // name the tag must carry.
            if ("layout/p4ge_fragment_0".equals(tag)) {
              return new P4geFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for p4ge_fragment is invalid. Received: " + tag);
          }
          case  388: {
            if ("layout/packet_type_item_0".equals(tag)) {
              return new PacketTypeItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for packet_type_item is invalid. Received: " + tag);
          }
          case  389: {
            if ("layout/passcode_easy_ride_fragment_0".equals(tag)) {
              return new PasscodeEasyRideFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for passcode_easy_ride_fragment is invalid. Received: " + tag);
          }
          case  390: {
            if ("layout/passcode_widget_0".equals(tag)) {
              return new PasscodeWidgetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for passcode_widget is invalid. Received: " + tag);
          }
          case  391: {
            if ("layout/payment_order_widget_0".equals(tag)) {
              return new PaymentOrderWidgetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for payment_order_widget is invalid. Received: " + tag);
          }
          case  392: {
            if ("layout/payment_refresh_widget_0".equals(tag)) {
              return new PaymentRefreshWidgetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for payment_refresh_widget is invalid. Received: " + tag);
          }
          case  393: {
            if ("layout/phone_number_fragment_0".equals(tag)) {
              return new PhoneNumberFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for phone_number_fragment is invalid. Received: " + tag);
          }
          case  394: {
            if ("layout/pick_seat_fragment_0".equals(tag)) {
              return new PickSeatFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for pick_seat_fragment is invalid. Received: " + tag);
          }
          case  395: {
            if ("layout/pickup_destination_widget_0".equals(tag)) {
              return new PickupDestinationWidgetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for pickup_destination_widget is invalid. Received: " + tag);
          }
          case  396: {
            if ("layout/place_detail_address_widget_0".equals(tag)) {
              return new PlaceDetailAddressWidgetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for place_detail_address_widget is invalid. Received: " + tag);
          }
          case  397: {
            if ("layout/place_detail_widget_0".equals(tag)) {
              return new PlaceDetailWidgetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for place_detail_widget is invalid. Received: " + tag);
          }
          case  398: {
            if ("layout/plain_toolbar_widget_0".equals(tag)) {
              return new PlainToolbarWidgetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for plain_toolbar_widget is invalid. Received: " + tag);
          }
          case  399: {
            if ("layout/popup_rating_fragment_0".equals(tag)) {
              return new PopupRatingFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popup_rating_fragment is invalid. Received: " + tag);
          }
          // Last id handled here. An id of 401 or above reaches the null return rather than any
          // case.
          case  400: {
            if ("layout/positive_claim_point_fragment_0".equals(tag)) {
              return new PositiveClaimPointFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for positive_claim_point_fragment is invalid. Received: " + tag);
          }
    }
    // Reached only when internalId is outside 351 to 400, because every case above either returns
    // a binding or throws. Zero, negative and larger ids all get null here rather than an
    // exception.
    return null;
  }
}
