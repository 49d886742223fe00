package com.zalnelin.bluebird;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalnelin.bluebird.databinding.ShuttleNeedHelpWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttlePaymentListAdapterBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttlePaymentListFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttlePaymentTripSummaryWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttlePreviewImageFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleReceiptFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleRefundPolicyFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleRefundPolicyShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleRescheduleTncFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleRescheduleWebviewShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleRoundTripScheduleDetailWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleScheduleFilterWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleToastBoxWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleTrackWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.SingleFleetInfoWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.SplashFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.StepProgressToolbarWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.StreetHailingInfoFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.SubPlacePickerWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.SubPlaceWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.SubscriptionActiveItemBindingImpl;
import com.zalnelin.bluebird.databinding.SubscriptionActiveItemShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.SubscriptionActiveViewBindingImpl;
import com.zalnelin.bluebird.databinding.SubscriptionActiveWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.SubscriptionAvailableBenefitItemBindingImpl;
import com.zalnelin.bluebird.databinding.SubscriptionAvailableItemBindingImpl;
import com.zalnelin.bluebird.databinding.SubscriptionAvailableItemShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.SubscriptionAvailableViewBindingImpl;
import com.zalnelin.bluebird.databinding.SubscriptionAvailableWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.SubscriptionDetailBenefitItemBindingImpl;
import com.zalnelin.bluebird.databinding.SubscriptionDetailFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.SubscriptionFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.SubscriptionOrderBuyFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.SubscriptionOrderConfirmationBannerWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.SubscriptionTopInfoWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.SustainabilityActionBarWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.SustainabilityContributionBarWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.SustainabilityFundFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.SustainabilityListItemBindingImpl;
import com.zalnelin.bluebird.databinding.TimeScheduleOrderWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.TimeSchoolBusWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.TipWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ToastBoxWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ToastWidgetFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ToolbarWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.TripDetailWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.UnverifiedEmailFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ViewButtonSeeMapShuttleBindingImpl;
import com.zalnelin.bluebird.databinding.ViewChooseBankItemBindingImpl;
import com.zalnelin.bluebird.databinding.ViewItemAccountActionBindingImpl;

/**
 * Maps layout codes 501 to 550 to their generated view data binding classes,
 * checking each layout tag and returning null for any other code.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * A code in 501..550 with its matching tag gives a new binding instance built from component and
   * view. A code in that range with any other tag throws IllegalArgumentException, and a code
   * outside it gives null. The code and the tag passed in must belong to the same layout. For
   * example, code 542 with "layout/tip_widget_0" returns a new TipWidgetBindingImpl, while code
   * 542 with "layout/toast_box_widget_0" throws, because that tag is only accepted under code 543.
   */
  public final ViewDataBinding internalGetViewDataBinding10(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Within each case, the code, the tag string and the binding class must all name the same
    // layout. If only one of them is changed, every view of that layout fails the check and
    // throws. The codes are consecutive and follow the alphabetical order of the layout names,
    // from shuttle_need_help_widget at 501 to view_item_account_action at 550, not any grouping by
    // screen or kind.
    switch(internalId) {
      case  501: {
        // The literal comes first in the comparison, so a null tag gives false instead of a
        // NullPointerException. A view with no tag therefore reaches the throw below, and its
        // message reads "Received: null". The match is exact, prefix and suffix included, so
        // "layout/shuttle_need_help_widget_1" or a tag without the "layout/" prefix is rejected
        // the same way.
        if ("layout/shuttle_need_help_widget_0".equals(tag)) {
          // The view and component are handed to the constructor as received. Nothing in this
          // method checks either one for null, so that case is left to the binding class.
          return new ShuttleNeedHelpWidgetBindingImpl(component, view);
        }
        // Every case ends in either a return or this throw, so no case can fall through into the
        // next one. A case added here must keep that shape, or a failed check would run the
        // following case's check and could build the wrong binding class.
        throw new IllegalArgumentException("The tag for shuttle_need_help_widget is invalid. Received: " + tag);
      }
      case  502: {
        if ("layout/shuttle_payment_list_adapter_0".equals(tag)) {
          return new ShuttlePaymentListAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shuttle_payment_list_adapter is invalid. Received: " + tag);
      }
      case  503: {
        if ("layout/shuttle_payment_list_fragment_0".equals(tag)) {
          return new ShuttlePaymentListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shuttle_payment_list_fragment is invalid. Received: " + tag);
      }
      case  504: {
        if ("layout/shuttle_payment_trip_summary_widget_0".equals(tag)) {
          return new ShuttlePaymentTripSummaryWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shuttle_payment_trip_summary_widget is invalid. Received: " + tag);
      }
      case  505: {
        if ("layout/shuttle_preview_image_fragment_0".equals(tag)) {
          return new ShuttlePreviewImageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shuttle_preview_image_fragment is invalid. Received: " + tag);
      }
      case  506: {
        if ("layout/shuttle_receipt_fragment_0".equals(tag)) {
          return new ShuttleReceiptFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shuttle_receipt_fragment is invalid. Received: " + tag);
      }
      case  507: {
        if ("layout/shuttle_refund_policy_fragment_0".equals(tag)) {
          return new ShuttleRefundPolicyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shuttle_refund_policy_fragment is invalid. Received: " + tag);
      }
      case  508: {
        if ("layout/shuttle_refund_policy_shimmer_0".equals(tag)) {
          return new ShuttleRefundPolicyShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shuttle_refund_policy_shimmer is invalid. Received: " + tag);
      }
      case  509: {
        if ("layout/shuttle_reschedule_tnc_fragment_0".equals(tag)) {
          return new ShuttleRescheduleTncFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shuttle_reschedule_tnc_fragment is invalid. Received: " + tag);
      }
      case  510: {
        if ("layout/shuttle_reschedule_webview_shimmer_0".equals(tag)) {
          return new ShuttleRescheduleWebviewShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shuttle_reschedule_webview_shimmer is invalid. Received: " + tag);
      }
      case  511: {
        if ("layout/shuttle_round_trip_schedule_detail_widget_0".equals(tag)) {
          return new ShuttleRoundTripScheduleDetailWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shuttle_round_trip_schedule_detail_widget is invalid. Received: " + tag);
      }
      case  512: {
        if ("layout/shuttle_schedule_filter_widget_0".equals(tag)) {
          return new ShuttleScheduleFilterWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shuttle_schedule_filter_widget is invalid. Received: " + tag);
      }
      case  513: {
        if ("layout/shuttle_toast_box_widget_0".equals(tag)) {
          return new ShuttleToastBoxWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shuttle_toast_box_widget is invalid. Received: " + tag);
      }
      case  514: {
        if ("layout/shuttle_track_widget_0".equals(tag)) {
          return new ShuttleTrackWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shuttle_track_widget is invalid. Received: " + tag);
      }
      case  515: {
        if ("layout/single_fleet_info_widget_0".equals(tag)) {
          return new SingleFleetInfoWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for single_fleet_info_widget is invalid. Received: " + tag);
      }
      case  516: {
        if ("layout/splash_fragment_0".equals(tag)) {
          return new SplashFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_fragment is invalid. Received: " + tag);
      }
      case  517: {
        if ("layout/step_progress_toolbar_widget_0".equals(tag)) {
          return new StepProgressToolbarWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for step_progress_toolbar_widget is invalid. Received: " + tag);
      }
      case  518: {
        if ("layout/street_hailing_info_fragment_0".equals(tag)) {
          return new StreetHailingInfoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for street_hailing_info_fragment is invalid. Received: " + tag);
      }
      case  519: {
        if ("layout/sub_place_picker_widget_0".equals(tag)) {
          return new SubPlacePickerWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_place_picker_widget is invalid. Received: " + tag);
      }
      case  520: {
        if ("layout/sub_place_widget_0".equals(tag)) {
          return new SubPlaceWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_place_widget is invalid. Received: " + tag);
      }
      case  521: {
        if ("layout/subscription_active_item_0".equals(tag)) {
          return new SubscriptionActiveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_active_item is invalid. Received: " + tag);
      }
      case  522: {
        if ("layout/subscription_active_item_shimmer_0".equals(tag)) {
          return new SubscriptionActiveItemShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_active_item_shimmer is invalid. Received: " + tag);
      }
      case  523: {
        if ("layout/subscription_active_view_0".equals(tag)) {
          return new SubscriptionActiveViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_active_view is invalid. Received: " + tag);
      }
      case  524: {
        if ("layout/subscription_active_widget_0".equals(tag)) {
          return new SubscriptionActiveWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_active_widget is invalid. Received: " + tag);
      }
      case  525: {
        if ("layout/subscription_available_benefit_item_0".equals(tag)) {
          return new SubscriptionAvailableBenefitItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_available_benefit_item is invalid. Received: " + tag);
      }
      case  526: {
        if ("layout/subscription_available_item_0".equals(tag)) {
          return new SubscriptionAvailableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_available_item is invalid. Received: " + tag);
      }
      case  527: {
        if ("layout/subscription_available_item_shimmer_0".equals(tag)) {
          return new SubscriptionAvailableItemShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_available_item_shimmer is invalid. Received: " + tag);
      }
      case  528: {
        if ("layout/subscription_available_view_0".equals(tag)) {
          return new SubscriptionAvailableViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_available_view is invalid. Received: " + tag);
      }
      case  529: {
        if ("layout/subscription_available_widget_0".equals(tag)) {
          return new SubscriptionAvailableWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_available_widget is invalid. Received: " + tag);
      }
      case  530: {
        if ("layout/subscription_detail_benefit_item_0".equals(tag)) {
          return new SubscriptionDetailBenefitItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_detail_benefit_item is invalid. Received: " + tag);
      }
      case  531: {
        if ("layout/subscription_detail_fragment_0".equals(tag)) {
          return new SubscriptionDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_detail_fragment is invalid. Received: " + tag);
      }
      case  532: {
        if ("layout/subscription_fragment_0".equals(tag)) {
          return new SubscriptionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_fragment is invalid. Received: " + tag);
      }
      case  533: {
        if ("layout/subscription_order_buy_fragment_0".equals(tag)) {
          return new SubscriptionOrderBuyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_order_buy_fragment is invalid. Received: " + tag);
      }
      case  534: {
        if ("layout/subscription_order_confirmation_banner_widget_0".equals(tag)) {
          return new SubscriptionOrderConfirmationBannerWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_order_confirmation_banner_widget is invalid. Received: " + tag);
      }
      case  535: {
        if ("layout/subscription_top_info_widget_0".equals(tag)) {
          return new SubscriptionTopInfoWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_top_info_widget is invalid. Received: " + tag);
      }
      case  536: {
        if ("layout/sustainability_action_bar_widget_0".equals(tag)) {
          return new SustainabilityActionBarWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sustainability_action_bar_widget is invalid. Received: " + tag);
      }
      case  537: {
        if ("layout/sustainability_contribution_bar_widget_0".equals(tag)) {
          return new SustainabilityContributionBarWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sustainability_contribution_bar_widget is invalid. Received: " + tag);
      }
      case  538: {
        if ("layout/sustainability_fund_fragment_0".equals(tag)) {
          return new SustainabilityFundFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sustainability_fund_fragment is invalid. Received: " + tag);
      }
      case  539: {
        if ("layout/sustainability_list_item_0".equals(tag)) {
          return new SustainabilityListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sustainability_list_item is invalid. Received: " + tag);
      }
      case  540: {
        if ("layout/time_schedule_order_widget_0".equals(tag)) {
          return new TimeScheduleOrderWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for time_schedule_order_widget is invalid. Received: " + tag);
      }
      case  541: {
        if ("layout/time_school_bus_widget_0".equals(tag)) {
          return new TimeSchoolBusWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for time_school_bus_widget is invalid. Received: " + tag);
      }
      case  542: {
        if ("layout/tip_widget_0".equals(tag)) {
          return new TipWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tip_widget is invalid. Received: " + tag);
      }
      // This code is distinct from 513. "toast_box_widget" and "shuttle_toast_box_widget" are
      // separate layouts with separate tags and binding classes, so a shuttle toast box view
      // passed with code 543 fails the check and throws.
      case  543: {
        if ("layout/toast_box_widget_0".equals(tag)) {
          return new ToastBoxWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toast_box_widget is invalid. Received: " + tag);
      }
      case  544: {
        if ("layout/toast_widget_fragment_0".equals(tag)) {
          return new ToastWidgetFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toast_widget_fragment is invalid. Received: " + tag);
      }
      case  545: {
        if ("layout/toolbar_widget_0".equals(tag)) {
          return new ToolbarWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_widget is invalid. Received: " + tag);
      }
      case  546: {
        if ("layout/trip_detail_widget_0".equals(tag)) {
          return new TripDetailWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trip_detail_widget is invalid. Received: " + tag);
      }
      case  547: {
        if ("layout/unverified_email_fragment_0".equals(tag)) {
          return new UnverifiedEmailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unverified_email_fragment is invalid. Received: " + tag);
      }
      case  548: {
        if ("layout/view_button_see_map_shuttle_0".equals(tag)) {
          return new ViewButtonSeeMapShuttleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_button_see_map_shuttle is invalid. Received: " + tag);
      }
      case  549: {
        if ("layout/view_choose_bank_item_0".equals(tag)) {
          return new ViewChooseBankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_choose_bank_item is invalid. Received: " + tag);
      }
      // This is the highest code this method recognises. Code 551 and above drop through to the
      // null return at the end.
      case  550: {
        if ("layout/view_item_account_action_0".equals(tag)) {
          return new ViewItemAccountActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_account_action is invalid. Received: " + tag);
      }
    }
    // Only codes 501 through 550 are handled here. Any other code, including zero or a negative
    // value, leaves the switch without a match and yields null rather than an exception. A known
    // code with a wrong tag is the only path that throws, so a null result always means the code
    // was out of range, never that the tag failed.
    return null;
  }

}
