package com.zalnelin.bluebird;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalnelin.bluebird.databinding.PreviewPictureFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.PromoDetailV2FragmentBindingImpl;
import com.zalnelin.bluebird.databinding.PromoDetailV2UseFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.PromoDetailV2UseWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.PromoFilterWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.PromoForYouFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.PromoFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.PromoItemBindingImpl;
import com.zalnelin.bluebird.databinding.PromoListEmptyBindingImpl;
import com.zalnelin.bluebird.databinding.PromoListV2FragmentBindingImpl;
import com.zalnelin.bluebird.databinding.PromoLocationFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.PromoLocationListAdapterBindingImpl;
import com.zalnelin.bluebird.databinding.PromoLocationListAdapterShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.PromoLocationListFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.PromoLocationListItemShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.PromoLocationListWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.PromoLocationSubplaceItemBindingImpl;
import com.zalnelin.bluebird.databinding.PromoShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.PromoTabFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.PromoV2ForYouWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.PromoV2FragmentBindingImpl;
import com.zalnelin.bluebird.databinding.PromoV2ShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.PromoV2TabFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.PromoV2VoucherWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ReceiptFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ReceiptSubscriptionFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.RechargeOutstandingPaymentFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ReferralProgramFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ReferralProgramWebviewWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.RegisterFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ReloadItemWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.RentFleetListFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.RentFormFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.RentHomeFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.RentalAreaWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.RescheduleConfirmationFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.RescheduleOrderWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ReschedulePickerFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.RescheduleTncFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.RescheduleWebviewShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.ResetPasswordForgetFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ResetPasswordFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.RideConfirmationFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.RideFleetListItemBindingImpl;
import com.zalnelin.bluebird.databinding.RideFleetListWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.RideFlowFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.RideHomeFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.RoutePreviewFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.SaveLocationItemBindingImpl;
import com.zalnelin.bluebird.databinding.SaveLocationListItemBindingImpl;

/**
 * Maps layout ids in the range 401 to 450 to their binding classes. Each id is paired with exactly
 * one layout tag and one binding class. Adding a layout means adding a case whose id, tag string
 * and binding class all match each other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds a new binding instance on every call; nothing is cached here. The result is null when
   * internalId is outside 401 to 450. The method throws IllegalArgumentException when the id is
   * known but the tag is not the one expected for it. The component and view are passed to the
   * binding constructor unchanged.
   */
  public final ViewDataBinding internalGetViewDataBinding8(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case either returns or throws, so no case falls through into the next one. Only an id
    // with no case reaches the null return below.
    switch(internalId) {
      // The rule here applies to every case in this switch. The tag must equal "layout/<name>_0"
      // exactly, where name is the layout named in that case. A tag with any other suffix, such as
      // "_1", is rejected the same way as an unrelated tag.
      case  401: {
        // The literal is the receiver of equals, so a null tag is treated as a mismatch rather
        // than throwing NullPointerException. Because equals is String equality, a tag that is not
        // a String never matches, even if its text looks the same.
        if ("layout/preview_picture_fragment_0".equals(tag)) {
          return new PreviewPictureFragmentBindingImpl(component, view);
        }
        // A null, wrong or missing tag for a known id ends up here, not at the null return. The
        // message includes the received tag, which prints as "null" when no tag was set. Callers
        // can therefore tell an unknown id, which returns null, apart from a known id with a bad
        // tag, which throws.
        throw new IllegalArgumentException("The tag for preview_picture_fragment is invalid. Received: " + tag);
      }
      case  402: {
        if ("layout/promo_detail_v2_fragment_0".equals(tag)) {
          return new PromoDetailV2FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_detail_v2_fragment is invalid. Received: " + tag);
      }
      case  403: {
        if ("layout/promo_detail_v2_use_fragment_0".equals(tag)) {
          return new PromoDetailV2UseFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_detail_v2_use_fragment is invalid. Received: " + tag);
      }
      case  404: {
        if ("layout/promo_detail_v2_use_widget_0".equals(tag)) {
          return new PromoDetailV2UseWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_detail_v2_use_widget is invalid. Received: " + tag);
      }
      case  405: {
        if ("layout/promo_filter_widget_0".equals(tag)) {
          return new PromoFilterWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_filter_widget is invalid. Received: " + tag);
      }
      case  406: {
        if ("layout/promo_for_you_fragment_0".equals(tag)) {
          return new PromoForYouFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_for_you_fragment is invalid. Received: " + tag);
      }
      case  407: {
        if ("layout/promo_fragment_0".equals(tag)) {
          return new PromoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_fragment is invalid. Received: " + tag);
      }
      case  408: {
        if ("layout/promo_item_0".equals(tag)) {
          return new PromoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_item is invalid. Received: " + tag);
      }
      case  409: {
        if ("layout/promo_list_empty_0".equals(tag)) {
          return new PromoListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_list_empty is invalid. Received: " + tag);
      }
      case  410: {
        if ("layout/promo_list_v2_fragment_0".equals(tag)) {
          return new PromoListV2FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_list_v2_fragment is invalid. Received: " + tag);
      }
      case  411: {
        if ("layout/promo_location_fragment_0".equals(tag)) {
          return new PromoLocationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_location_fragment is invalid. Received: " + tag);
      }
      case  412: {
        if ("layout/promo_location_list_adapter_0".equals(tag)) {
          return new PromoLocationListAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_location_list_adapter is invalid. Received: " + tag);
      }
      case  413: {
        if ("layout/promo_location_list_adapter_shimmer_0".equals(tag)) {
          return new PromoLocationListAdapterShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_location_list_adapter_shimmer is invalid. Received: " + tag);
      }
      case  414: {
        if ("layout/promo_location_list_fragment_0".equals(tag)) {
          return new PromoLocationListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_location_list_fragment is invalid. Received: " + tag);
      }
      case  415: {
        if ("layout/promo_location_list_item_shimmer_0".equals(tag)) {
          return new PromoLocationListItemShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_location_list_item_shimmer is invalid. Received: " + tag);
      }
      case  416: {
        if ("layout/promo_location_list_widget_0".equals(tag)) {
          return new PromoLocationListWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_location_list_widget is invalid. Received: " + tag);
      }
      case  417: {
        if ("layout/promo_location_subplace_item_0".equals(tag)) {
          return new PromoLocationSubplaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_location_subplace_item is invalid. Received: " + tag);
      }
      case  418: {
        if ("layout/promo_shimmer_0".equals(tag)) {
          return new PromoShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_shimmer is invalid. Received: " + tag);
      }
      case  419: {
        if ("layout/promo_tab_fragment_0".equals(tag)) {
          return new PromoTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_tab_fragment is invalid. Received: " + tag);
      }
      case  420: {
        if ("layout/promo_v2_for_you_widget_0".equals(tag)) {
          return new PromoV2ForYouWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_v2_for_you_widget is invalid. Received: " + tag);
      }
      case  421: {
        if ("layout/promo_v2_fragment_0".equals(tag)) {
          return new PromoV2FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_v2_fragment is invalid. Received: " + tag);
      }
      case  422: {
        if ("layout/promo_v2_shimmer_0".equals(tag)) {
          return new PromoV2ShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_v2_shimmer is invalid. Received: " + tag);
      }
      case  423: {
        if ("layout/promo_v2_tab_fragment_0".equals(tag)) {
          return new PromoV2TabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_v2_tab_fragment is invalid. Received: " + tag);
      }
      case  424: {
        if ("layout/promo_v2_voucher_widget_0".equals(tag)) {
          return new PromoV2VoucherWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_v2_voucher_widget is invalid. Received: " + tag);
      }
      case  425: {
        if ("layout/receipt_fragment_0".equals(tag)) {
          return new ReceiptFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for receipt_fragment is invalid. Received: " + tag);
      }
      case  426: {
        if ("layout/receipt_subscription_fragment_0".equals(tag)) {
          return new ReceiptSubscriptionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for receipt_subscription_fragment is invalid. Received: " + tag);
      }
      case  427: {
        if ("layout/recharge_outstanding_payment_fragment_0".equals(tag)) {
          return new RechargeOutstandingPaymentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_outstanding_payment_fragment is invalid. Received: " + tag);
      }
      case  428: {
        if ("layout/referral_program_fragment_0".equals(tag)) {
          return new ReferralProgramFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for referral_program_fragment is invalid. Received: " + tag);
      }
      case  429: {
        if ("layout/referral_program_webview_widget_0".equals(tag)) {
          return new ReferralProgramWebviewWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for referral_program_webview_widget is invalid. Received: " + tag);
      }
      case  430: {
        if ("layout/register_fragment_0".equals(tag)) {
          return new RegisterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
      }
      case  431: {
        if ("layout/reload_item_widget_0".equals(tag)) {
          return new ReloadItemWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reload_item_widget is invalid. Received: " + tag);
      }
      case  432: {
        if ("layout/rent_fleet_list_fragment_0".equals(tag)) {
          return new RentFleetListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rent_fleet_list_fragment is invalid. Received: " + tag);
      }
      case  433: {
        if ("layout/rent_form_fragment_0".equals(tag)) {
          return new RentFormFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rent_form_fragment is invalid. Received: " + tag);
      }
      case  434: {
        if ("layout/rent_home_fragment_0".equals(tag)) {
          return new RentHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rent_home_fragment is invalid. Received: " + tag);
      }
      case  435: {
        if ("layout/rental_area_widget_0".equals(tag)) {
          return new RentalAreaWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rental_area_widget is invalid. Received: " + tag);
      }
      case  436: {
        if ("layout/reschedule_confirmation_fragment_0".equals(tag)) {
          return new RescheduleConfirmationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reschedule_confirmation_fragment is invalid. Received: " + tag);
      }
      case  437: {
        if ("layout/reschedule_order_widget_0".equals(tag)) {
          return new RescheduleOrderWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reschedule_order_widget is invalid. Received: " + tag);
      }
      case  438: {
        if ("layout/reschedule_picker_fragment_0".equals(tag)) {
          return new ReschedulePickerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reschedule_picker_fragment is invalid. Received: " + tag);
      }
      case  439: {
        if ("layout/reschedule_tnc_fragment_0".equals(tag)) {
          return new RescheduleTncFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reschedule_tnc_fragment is invalid. Received: " + tag);
      }
      case  440: {
        if ("layout/reschedule_webview_shimmer_0".equals(tag)) {
          return new RescheduleWebviewShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reschedule_webview_shimmer is invalid. Received: " + tag);
      }
      case  441: {
        if ("layout/reset_password_forget_fragment_0".equals(tag)) {
          return new ResetPasswordForgetFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reset_password_forget_fragment is invalid. Received: " + tag);
      }
      case  442: {
        if ("layout/reset_password_fragment_0".equals(tag)) {
          return new ResetPasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reset_password_fragment is invalid. Received: " + tag);
      }
      case  443: {
        if ("layout/ride_confirmation_fragment_0".equals(tag)) {
          return new RideConfirmationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ride_confirmation_fragment is invalid. Received: " + tag);
      }
      case  444: {
        if ("layout/ride_fleet_list_item_0".equals(tag)) {
          return new RideFleetListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ride_fleet_list_item is invalid. Received: " + tag);
      }
      case  445: {
        if ("layout/ride_fleet_list_widget_0".equals(tag)) {
          return new RideFleetListWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ride_fleet_list_widget is invalid. Received: " + tag);
      }
      case  446: {
        if ("layout/ride_flow_fragment_0".equals(tag)) {
          return new RideFlowFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ride_flow_fragment is invalid. Received: " + tag);
      }
      case  447: {
        if ("layout/ride_home_fragment_0".equals(tag)) {
          return new RideHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ride_home_fragment is invalid. Received: " + tag);
      }
      case  448: {
        if ("layout/route_preview_fragment_0".equals(tag)) {
          return new RoutePreviewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for route_preview_fragment is invalid. Received: " + tag);
      }
      case  449: {
        if ("layout/save_location_item_0".equals(tag)) {
          return new SaveLocationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for save_location_item is invalid. Received: " + tag);
      }
      // 450 is the highest id handled in this method. Any id above it returns null unless a case
      // is added for it.
      case  450: {
        if ("layout/save_location_list_item_0".equals(tag)) {
          return new SaveLocationListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for save_location_list_item is invalid. Received: " + tag);
      }
    }
    // Reached only for ids that have no case. Callers must handle null here, because a missing
    // binding is not reported as an exception.
    return null;
  }

}
