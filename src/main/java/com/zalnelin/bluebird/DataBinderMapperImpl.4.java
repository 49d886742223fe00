package com.zalnelin.bluebird;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalnelin.bluebird.databinding.FilterFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.FilterOptionFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.FindingFleetWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.FindingFleetWidgetShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.FleetInfoWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.FleetListAdapterBindingImpl;
import com.zalnelin.bluebird.databinding.FleetListAdapterShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.FleetListWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.FloatingOrderLocationWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.FloatingOrderTrackWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.FloatingScrollWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ForgotPasswordEmailFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ForgotPasswordSuccessFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.GenericEmptyViewBindingImpl;
import com.zalnelin.bluebird.databinding.GenericRetryViewBindingImpl;
import com.zalnelin.bluebird.databinding.GetDriverWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.HandlingFeeWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.HistoryCardWidgetShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.HistoryDetailFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.HistoryDetailRatingWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.HistoryDetailShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.HistoryOrderCardWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.HistoryOrderShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.HomeActionBarWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.HomeActiveOrderViewBindingImpl;
import com.zalnelin.bluebird.databinding.HomeBannerViewBindingImpl;
import com.zalnelin.bluebird.databinding.HomeCorporatePaymentViewBindingImpl;
import com.zalnelin.bluebird.databinding.HomeCorporatePaymentViewShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.HomeEasyrideViewBindingImpl;
import com.zalnelin.bluebird.databinding.HomeEmptyViewBindingImpl;
import com.zalnelin.bluebird.databinding.HomeEzpointViewBindingImpl;
import com.zalnelin.bluebird.databinding.HomeEzpointWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.HomeFavoriteLocationViewBindingImpl;
import com.zalnelin.bluebird.databinding.HomeFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.HomeLastOrderViewBindingImpl;
import com.zalnelin.bluebird.databinding.HomeNewsItemViewBindingImpl;
import com.zalnelin.bluebird.databinding.HomeNewsViewBindingImpl;
import com.zalnelin.bluebird.databinding.HomePaymentViewBindingImpl;
import com.zalnelin.bluebird.databinding.HomeQuickOrderViewBindingImpl;
import com.zalnelin.bluebird.databinding.HomeQuickOrderViewOldBindingImpl;
import com.zalnelin.bluebird.databinding.HomeRateOrderItemViewBindingImpl;
import com.zalnelin.bluebird.databinding.HomeRateOrderViewBindingImpl;
import com.zalnelin.bluebird.databinding.HomeRatingOrderCardWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.HomeServiceViewBindingImpl;
import com.zalnelin.bluebird.databinding.HomeShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.ImageModalCarNumberWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.InputButtonWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.InputTextViewWithArrowBindingImpl;
import com.zalnelin.bluebird.databinding.ItemBannerFleetListBindingImpl;
import com.zalnelin.bluebird.databinding.ItemCalendarDateBindingImpl;

// Mapper that turns a layout id and its tag into the matching generated binding object.
public class DataBinderMapperImpl extends DataBinderMapper {

  // Handles the layout ids from 151 to 200; other ids yield null.
  public final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case is its own braced block that ends in a return or a throw, so control never falls
    // through into the next id. A case added here must end the same way.
    switch(internalId) {
      // The ids here run from 151 to 200 without gaps, one per layout, in the alphabetical order
      // of the layout names.
      case 151: {
        // The literal sits on the left of equals, so a null tag gives false and reaches the throw
        // below instead of a NullPointerException. The match is exact: a tag for another layout,
        // or with any suffix other than "_0", is rejected.
        if ("layout/filter_fragment_0".equals(tag)) {
          // A new binding object is built on every successful call. Nothing here keeps or reuses
          // earlier ones.
          return new FilterFragmentBindingImpl(component, view);
        }
        // The id and the tag must agree. A view whose tag names a different layout than its id
        // ends here instead of getting a binding of the wrong class. String concatenation prints a
        // null tag as "null".
        throw new IllegalArgumentException("The tag for filter_fragment is invalid. Received: " + tag);
      }
      case 152: {
        // This tag starts with "layout/filter_" like the one for id 151, but equals compares the
        // whole string, so neither tag is accepted under the other's id.
        if ("layout/filter_option_fragment_0".equals(tag)) {
          return new FilterOptionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_option_fragment is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/finding_fleet_widget_0".equals(tag)) {
          return new FindingFleetWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for finding_fleet_widget is invalid. Received: " + tag);
      }
      case 154: {
        // Shimmer layouts get their own id and binding class. This tag differs from id 153's only
        // by the inserted "_shimmer", and the exact comparison keeps the two apart.
        if ("layout/finding_fleet_widget_shimmer_0".equals(tag)) {
          return new FindingFleetWidgetShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for finding_fleet_widget_shimmer is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/fleet_info_widget_0".equals(tag)) {
          return new FleetInfoWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fleet_info_widget is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/fleet_list_adapter_0".equals(tag)) {
          return new FleetListAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fleet_list_adapter is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/fleet_list_adapter_shimmer_0".equals(tag)) {
          return new FleetListAdapterShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fleet_list_adapter_shimmer is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/fleet_list_widget_0".equals(tag)) {
          return new FleetListWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fleet_list_widget is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/floating_order_location_widget_0".equals(tag)) {
          return new FloatingOrderLocationWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for floating_order_location_widget is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/floating_order_track_widget_0".equals(tag)) {
          return new FloatingOrderTrackWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for floating_order_track_widget is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/floating_scroll_widget_0".equals(tag)) {
          return new FloatingScrollWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for floating_scroll_widget is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/forgot_password_email_fragment_0".equals(tag)) {
          return new ForgotPasswordEmailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgot_password_email_fragment is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/forgot_password_success_fragment_0".equals(tag)) {
          return new ForgotPasswordSuccessFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgot_password_success_fragment is invalid. Received: " + tag);
      }
      case 164: {
        // generic_empty_view and home_empty_view at id 180 are distinct layouts with distinct
        // binding classes. Each id accepts only its own tag.
        if ("layout/generic_empty_view_0".equals(tag)) {
          return new GenericEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_empty_view is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/generic_retry_view_0".equals(tag)) {
          return new GenericRetryViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_retry_view is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/get_driver_widget_0".equals(tag)) {
          return new GetDriverWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for get_driver_widget is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/handling_fee_widget_0".equals(tag)) {
          return new HandlingFeeWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for handling_fee_widget is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/history_card_widget_shimmer_0".equals(tag)) {
          return new HistoryCardWidgetShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_card_widget_shimmer is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/history_detail_fragment_0".equals(tag)) {
          return new HistoryDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_detail_fragment is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/history_detail_rating_widget_0".equals(tag)) {
          return new HistoryDetailRatingWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_detail_rating_widget is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/history_detail_shimmer_0".equals(tag)) {
          return new HistoryDetailShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_detail_shimmer is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/history_order_card_widget_0".equals(tag)) {
          return new HistoryOrderCardWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_order_card_widget is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/history_order_shimmer_0".equals(tag)) {
          return new HistoryOrderShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_order_shimmer is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/home_action_bar_widget_0".equals(tag)) {
          return new HomeActionBarWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_action_bar_widget is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/home_active_order_view_0".equals(tag)) {
          return new HomeActiveOrderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_active_order_view is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/home_banner_view_0".equals(tag)) {
          return new HomeBannerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_banner_view is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/home_corporate_payment_view_0".equals(tag)) {
          return new HomeCorporatePaymentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_corporate_payment_view is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/home_corporate_payment_view_shimmer_0".equals(tag)) {
          return new HomeCorporatePaymentViewShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_corporate_payment_view_shimmer is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/home_easyride_view_0".equals(tag)) {
          return new HomeEasyrideViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_easyride_view is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/home_empty_view_0".equals(tag)) {
          return new HomeEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_empty_view is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/home_ezpoint_view_0".equals(tag)) {
          return new HomeEzpointViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ezpoint_view is invalid. Received: " + tag);
      }
      case 182: {
        // home_ezpoint_widget and home_ezpoint_view at id 181 are separate layouts. Swapping their
        // tags would make both ids throw.
        if ("layout/home_ezpoint_widget_0".equals(tag)) {
          return new HomeEzpointWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ezpoint_widget is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/home_favorite_location_view_0".equals(tag)) {
          return new HomeFavoriteLocationViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_favorite_location_view is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/home_last_order_view_0".equals(tag)) {
          return new HomeLastOrderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_last_order_view is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/home_news_item_view_0".equals(tag)) {
          return new HomeNewsItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_news_item_view is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/home_news_view_0".equals(tag)) {
          return new HomeNewsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_news_view is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/home_payment_view_0".equals(tag)) {
          return new HomePaymentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_payment_view is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/home_quick_order_view_0".equals(tag)) {
          return new HomeQuickOrderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_quick_order_view is invalid. Received: " + tag);
      }
      case 190: {
        // The "_old" layout has its own id and class alongside id 189. A view from it must carry
        // this tag, not the one for home_quick_order_view.
        if ("layout/home_quick_order_view_old_0".equals(tag)) {
          return new HomeQuickOrderViewOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_quick_order_view_old is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/home_rate_order_item_view_0".equals(tag)) {
          return new HomeRateOrderItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_rate_order_item_view is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/home_rate_order_view_0".equals(tag)) {
          return new HomeRateOrderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_rate_order_view is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/home_rating_order_card_widget_0".equals(tag)) {
          return new HomeRatingOrderCardWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_rating_order_card_widget is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/home_service_view_0".equals(tag)) {
          return new HomeServiceViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_service_view is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/home_shimmer_0".equals(tag)) {
          return new HomeShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_shimmer is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/image_modal_car_number_widget_0".equals(tag)) {
          return new ImageModalCarNumberWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_modal_car_number_widget is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/input_button_widget_0".equals(tag)) {
          return new InputButtonWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for input_button_widget is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/input_text_view_with_arrow_0".equals(tag)) {
          return new InputTextViewWithArrowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for input_text_view_with_arrow is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/item_banner_fleet_list_0".equals(tag)) {
          return new ItemBannerFleetListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_fleet_list is invalid. Received: " + tag);
      }
      // This is the last id handled here. Id 201 and above fall through to the null return below.
      case 200: {
        if ("layout/item_calendar_date_0".equals(tag)) {
          return new ItemCalendarDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_date is invalid. Received: " + tag);
      }
    }
    // This is reached only when internalId is outside 151 to 200, for example 150 or 201. An
    // unknown id gives null, while a known id with a wrong tag throws, so the two outcomes stay
    // distinct.
    return null;
  }

}
