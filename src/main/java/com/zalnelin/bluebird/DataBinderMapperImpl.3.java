package com.zalnelin.bluebird;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalnelin.bluebird.databinding.CorporateServiceAvailableWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.CorporateServiceCarWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.CountryCodeItemBindingImpl;
import com.zalnelin.bluebird.databinding.CovidListItemBindingImpl;
import com.zalnelin.bluebird.databinding.CovidTongueWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.CreateOrderFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.CropImageActivityBindingImpl;
import com.zalnelin.bluebird.databinding.CrossSellItemBindingImpl;
import com.zalnelin.bluebird.databinding.CrossSellWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.DateScheduleWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.DeleteAccountFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.DeleteAccountItemBindingImpl;
import com.zalnelin.bluebird.databinding.DeleteAccountPasswordConfirmationFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.DeleteAccountStepInformationWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.DeleteAccountStepReasonWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.DeliveryConfirmationFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.DeliveryFormFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.DeliveryHandlingFeeWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.DeliveryHomeContentFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.DeliveryHomeFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.DeliveryOrderTrackWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.DeliveryPlatformFeeWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.DeliveryPreviewWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.DeveloperModeFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.DialogBottomSheetBindingImpl;
import com.zalnelin.bluebird.databinding.DialogTripUpgradedBindingImpl;
import com.zalnelin.bluebird.databinding.DialogWidgetFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.DistanceInformationFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.DriverBadgeWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.DriverInformationOrderWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.DummyMapLayoutBindingImpl;
import com.zalnelin.bluebird.databinding.EasyRideBannerWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.EasyRideEditTextWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.EasyRideFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.EditLocationDetailFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.EditProfileConfirmationFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.EditProfileFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.EwalletToCashFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ExtendTimeRentWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.FacilityServiceItemBindingImpl;
import com.zalnelin.bluebird.databinding.FavoriteListViewBindingImpl;
import com.zalnelin.bluebird.databinding.FavoriteLocationListFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.FavoriteLocationListItemBindingImpl;
import com.zalnelin.bluebird.databinding.FavoriteLocationSortPageFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.FavoriteOrderLocationShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.FeatureOnboardContentFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.FeatureOnboardFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.FeedbackFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.FieldGroupWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.FieldWidgetBindingImpl;

/**
 * internalGetViewDataBinding2 is final, so a subclass cannot change which binding a given id and
 * tag pair produces. In this class it answers only for ids 101 to 150.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout ids 101 to 150 to their generated binding implementations,
   * checking each tag before creating the binding.
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The id and the tag must agree pair by pair. For example, id 106 with tag
    // "layout/create_order_fragment_0" yields a CreateOrderFragmentBindingImpl. Id 106 with
    // "layout/crop_image_activity_0" throws, even though that tag is accepted under id 107. If a
    // tag string is moved to another case without moving its binding class, both cases reject the
    // views they used to accept.
    switch(internalId) {
      // The cases run in alphabetical order of layout name, from
      // corporate_service_available_widget at 101 to field_widget at 150. The switch matches by
      // value, not by position, so the order is only for reading and does not affect which case
      // runs.
      case  101:  {
        // The literal sits on the left of equals, so a view whose tag is null fails the match and
        // reaches the throw below instead of raising a NullPointerException here. The match is
        // exact and case-sensitive. For id 101, only "layout/corporate_service_available_widget_0"
        // passes; the same name ending in "_1", or written in upper case, is rejected.
        if ("layout/corporate_service_available_widget_0".equals(tag)) {
          // The binding is constructed only after the tag check passes, so no binding class in
          // this range ever receives a view whose tag names a different layout. Each call builds a
          // new instance; nothing here caches or reuses a binding for the same view.
          return new CorporateServiceAvailableWidgetBindingImpl(component, view);
        }
        // Every case either returns or throws inside its own braces, so control never falls
        // through into the next case. The message joins the received tag with string
        // concatenation, so a null tag appears as "Received: null" and this line does not fail a
        // second time.
        throw new IllegalArgumentException("The tag for corporate_service_available_widget is invalid. Received: " + tag);
      }
      case  102:  {
        if ("layout/corporate_service_car_widget_0".equals(tag)) {
          return new CorporateServiceCarWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for corporate_service_car_widget is invalid. Received: " + tag);
      }
      case  103:  {
        if ("layout/country_code_item_0".equals(tag)) {
          return new CountryCodeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for country_code_item is invalid. Received: " + tag);
      }
      case  104:  {
        if ("layout/covid_list_item_0".equals(tag)) {
          return new CovidListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for covid_list_item is invalid. Received: " + tag);
      }
      case  105:  {
        if ("layout/covid_tongue_widget_0".equals(tag)) {
          return new CovidTongueWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for covid_tongue_widget is invalid. Received: " + tag);
      }
      case  106:  {
        if ("layout/create_order_fragment_0".equals(tag)) {
          return new CreateOrderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_order_fragment is invalid. Received: " + tag);
      }
      case  107:  {
        if ("layout/crop_image_activity_0".equals(tag)) {
          return new CropImageActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for crop_image_activity is invalid. Received: " + tag);
      }
      // Several layouts share a prefix, such as delete_account_fragment, delete_account_item and
      // the three delete_account_ names after them in ids 113 to 115. They are told apart only
      // because equals compares the whole string. A prefix or contains test in their place would
      // send one layout's view to another's binding.
      case  108:  {
        if ("layout/cross_sell_item_0".equals(tag)) {
          return new CrossSellItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cross_sell_item is invalid. Received: " + tag);
      }
      case  109:  {
        if ("layout/cross_sell_widget_0".equals(tag)) {
          return new CrossSellWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cross_sell_widget is invalid. Received: " + tag);
      }
      case  110:  {
        if ("layout/date_schedule_widget_0".equals(tag)) {
          return new DateScheduleWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for date_schedule_widget is invalid. Received: " + tag);
      }
      case  111:  {
        if ("layout/delete_account_fragment_0".equals(tag)) {
          return new DeleteAccountFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_account_fragment is invalid. Received: " + tag);
      }
      case  112:  {
        if ("layout/delete_account_item_0".equals(tag)) {
          return new DeleteAccountItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_account_item is invalid. Received: " + tag);
      }
      case  113:  {
        if ("layout/delete_account_password_confirmation_fragment_0".equals(tag)) {
          return new DeleteAccountPasswordConfirmationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_account_password_confirmation_fragment is invalid. Received: " + tag);
      }
      case  114:  {
        if ("layout/delete_account_step_information_widget_0".equals(tag)) {
          return new DeleteAccountStepInformationWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_account_step_information_widget is invalid. Received: " + tag);
      }
      case  115:  {
        if ("layout/delete_account_step_reason_widget_0".equals(tag)) {
          return new DeleteAccountStepReasonWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_account_step_reason_widget is invalid. Received: " + tag);
      }
      case  116:  {
        if ("layout/delivery_confirmation_fragment_0".equals(tag)) {
          return new DeliveryConfirmationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_confirmation_fragment is invalid. Received: " + tag);
      }
      case  117:  {
        if ("layout/delivery_form_fragment_0".equals(tag)) {
          return new DeliveryFormFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_form_fragment is invalid. Received: " + tag);
      }
      case  118:  {
        if ("layout/delivery_handling_fee_widget_0".equals(tag)) {
          return new DeliveryHandlingFeeWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_handling_fee_widget is invalid. Received: " + tag);
      }
      case  119:  {
        if ("layout/delivery_home_content_fragment_0".equals(tag)) {
          return new DeliveryHomeContentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_home_content_fragment is invalid. Received: " + tag);
      }
      case  120:  {
        if ("layout/delivery_home_fragment_0".equals(tag)) {
          return new DeliveryHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_home_fragment is invalid. Received: " + tag);
      }
      case  121:  {
        if ("layout/delivery_order_track_widget_0".equals(tag)) {
          return new DeliveryOrderTrackWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_order_track_widget is invalid. Received: " + tag);
      }
      case  122:  {
        if ("layout/delivery_platform_fee_widget_0".equals(tag)) {
          return new DeliveryPlatformFeeWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_platform_fee_widget is invalid. Received: " + tag);
      }
      case  123:  {
        if ("layout/delivery_preview_widget_0".equals(tag)) {
          return new DeliveryPreviewWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_preview_widget is invalid. Received: " + tag);
      }
      case  124:  {
        if ("layout/developer_mode_fragment_0".equals(tag)) {
          return new DeveloperModeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for developer_mode_fragment is invalid. Received: " + tag);
      }
      case  125:  {
        if ("layout/dialog_bottom_sheet_0".equals(tag)) {
          return new DialogBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet is invalid. Received: " + tag);
      }
      case  126:  {
        if ("layout/dialog_trip_upgraded_0".equals(tag)) {
          return new DialogTripUpgradedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_trip_upgraded is invalid. Received: " + tag);
      }
      case  127:  {
        if ("layout/dialog_widget_fragment_0".equals(tag)) {
          return new DialogWidgetFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_widget_fragment is invalid. Received: " + tag);
      }
      case  128:  {
        if ("layout/distance_information_fragment_0".equals(tag)) {
          return new DistanceInformationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for distance_information_fragment is invalid. Received: " + tag);
      }
      case  129:  {
        if ("layout/driver_badge_widget_0".equals(tag)) {
          return new DriverBadgeWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for driver_badge_widget is invalid. Received: " + tag);
      }
      case  130:  {
        if ("layout/driver_information_order_widget_0".equals(tag)) {
          return new DriverInformationOrderWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for driver_information_order_widget is invalid. Received: " + tag);
      }
      case  131:  {
        if ("layout/dummy_map_layout_0".equals(tag)) {
          return new DummyMapLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dummy_map_layout is invalid. Received: " + tag);
      }
      case  132:  {
        if ("layout/easy_ride_banner_widget_0".equals(tag)) {
          return new EasyRideBannerWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for easy_ride_banner_widget is invalid. Received: " + tag);
      }
      case  133:  {
        if ("layout/easy_ride_edit_text_widget_0".equals(tag)) {
          return new EasyRideEditTextWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for easy_ride_edit_text_widget is invalid. Received: " + tag);
      }
      case  134:  {
        if ("layout/easy_ride_fragment_0".equals(tag)) {
          return new EasyRideFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for easy_ride_fragment is invalid. Received: " + tag);
      }
      case  135:  {
        if ("layout/edit_location_detail_fragment_0".equals(tag)) {
          return new EditLocationDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_location_detail_fragment is invalid. Received: " + tag);
      }
      case  136:  {
        if ("layout/edit_profile_confirmation_fragment_0".equals(tag)) {
          return new EditProfileConfirmationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_profile_confirmation_fragment is invalid. Received: " + tag);
      }
      case  137:  {
        if ("layout/edit_profile_fragment_0".equals(tag)) {
          return new EditProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_profile_fragment is invalid. Received: " + tag);
      }
      case  138:  {
        if ("layout/ewallet_to_cash_fragment_0".equals(tag)) {
          return new EwalletToCashFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ewallet_to_cash_fragment is invalid. Received: " + tag);
      }
      case  139:  {
        if ("layout/extend_time_rent_widget_0".equals(tag)) {
          return new ExtendTimeRentWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extend_time_rent_widget is invalid. Received: " + tag);
      }
      case  140:  {
        if ("layout/facility_service_item_0".equals(tag)) {
          return new FacilityServiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for facility_service_item is invalid. Received: " + tag);
      }
      case  141:  {
        if ("layout/favorite_list_view_0".equals(tag)) {
          return new FavoriteListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_list_view is invalid. Received: " + tag);
      }
      case  142:  {
        if ("layout/favorite_location_list_fragment_0".equals(tag)) {
          return new FavoriteLocationListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_location_list_fragment is invalid. Received: " + tag);
      }
      case  143:  {
        if ("layout/favorite_location_list_item_0".equals(tag)) {
          return new FavoriteLocationListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_location_list_item is invalid. Received: " + tag);
      }
      case  144:  {
        if ("layout/favorite_location_sort_page_fragment_0".equals(tag)) {
          return new FavoriteLocationSortPageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_location_sort_page_fragment is invalid. Received: " + tag);
      }
      case  145:  {
        if ("layout/favorite_order_location_shimmer_0".equals(tag)) {
          return new FavoriteOrderLocationShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_order_location_shimmer is invalid. Received: " + tag);
      }
      case  146:  {
        if ("layout/feature_onboard_content_fragment_0".equals(tag)) {
          return new FeatureOnboardContentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feature_onboard_content_fragment is invalid. Received: " + tag);
      }
      case  147:  {
        if ("layout/feature_onboard_fragment_0".equals(tag)) {
          return new FeatureOnboardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feature_onboard_fragment is invalid. Received: " + tag);
      }
      case  148:  {
        if ("layout/feedback_fragment_0".equals(tag)) {
          return new FeedbackFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_fragment is invalid. Received: " + tag);
      }
      case  149:  {
        if ("layout/field_group_widget_0".equals(tag)) {
          return new FieldGroupWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for field_group_widget is invalid. Received: " + tag);
      }
      // This is the highest id handled here. Id 151 gets no case in this switch, the same as any
      // id below 101, and ends at the null return.
      case  150:  {
        if ("layout/field_widget_0".equals(tag)) {
          return new FieldWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for field_widget is invalid. Received: " + tag);
      }
    }
    // An id with no matching case falls out of the switch and reaches this line, so the method
    // returns null instead of throwing. Any id below 101 or above 150 therefore yields null, and
    // the caller must check for null before using the result. Only a known id paired with a wrong
    // tag throws; an unknown id never does.
    return null;
  }

}
