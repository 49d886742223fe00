package com.zalnelin.bluebird;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalnelin.bluebird.databinding.SavedLocationEmptyListBindingImpl;
import com.zalnelin.bluebird.databinding.SavedLocationFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.SavedLocationListFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ScheduleEdittextWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ScheduleHourEdittextWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.SchedulePickerFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.SchoolBusChildCardWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.SchoolBusDetailFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.SchoolBusDetailWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.SchoolBusDriverWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.SchoolBusLiveTrackingFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.SchoolBusOrderListFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.SchoolBusOrdersFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.SchoolBusProgressListItemBindingImpl;
import com.zalnelin.bluebird.databinding.SchoolBusProgressListWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.SchoolBusTripStateWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.SearchAreaItemBindingImpl;
import com.zalnelin.bluebird.databinding.SearchAreaItemShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.SearchAreaWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.SearchLocationFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.SearchLocationGeneralFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.SearchPlaceItemBindingImpl;
import com.zalnelin.bluebird.databinding.SearchPlaceWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.SearchSubareaItemBindingImpl;
import com.zalnelin.bluebird.databinding.SearchSubplaceItemBindingImpl;
import com.zalnelin.bluebird.databinding.SeatItemBindingImpl;
import com.zalnelin.bluebird.databinding.SecurityAccountFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.SelectCityFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.SelectCitySearchResultItemBindingImpl;
import com.zalnelin.bluebird.databinding.SelectCountryCodeFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ServiceItemWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ServiceItemWidgetShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.SetOnMapFavoriteLocationListFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.SetOnMapFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.SetOnMapSavedLocationFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleConfirmationBookerDetailBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleConfirmationPassengerDetailAdapterBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleConfirmationPassengerDetailWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleConfirmationTripDetailAdapterBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleConfirmationTripDetailWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleContactCenterFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleDepartureReturnWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleDetailPaymentWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleFleetFacilityWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleFleetWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleFormRescheduleFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleHistoryDetailFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleHomeRescheduleFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleImmutablePassengerDetailItemBindingImpl;
import com.zalnelin.bluebird.databinding.ShuttleImmutablePassengerDetailWidgetBindingImpl;

/**
 * Maps a layout id, together with the tag supplied for the view, to the binding class for that
 * layout. The id picks the case and the tag confirms it; a binding is created only when both
 * agree. Each case number must stay paired with its tag literal and its binding class. Moving one
 * without the others makes that id throw for every view of that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout ids 451 to 500 to their binding implementations, checking each layout tag first.
    public final ViewDataBinding internalGetViewDataBinding9(DataBindingComponent component, View view,
            int internalId, Object tag) {
        // No case needs a break: each one either returns a new binding or throws, so control never
        // falls into the next case. A new case that can finish without returning or throwing would
        // run on into the next layout's tag check, and the last case would drop through to the
        // null return.
        switch(internalId) {
                case 451: {
                    // The string literal is the receiver of equals, so a null tag is simply
                    // unequal. It reaches the throw with "Received: null" instead of raising a
                    // NullPointerException. Only the exact "_0" form is accepted; the same layout
                    // name with any other suffix is rejected.
                    if ("layout/saved_location_empty_list_0".equals(tag)) {
                        return new SavedLocationEmptyListBindingImpl(component, view);
                    }
                    // The message names the expected layout and echoes the tag it received. A view
                    // tagged for a different layout is reported here rather than handed to a
                    // binding class built for another layout.
                    throw new IllegalArgumentException("The tag for saved_location_empty_list is invalid. Received: " + tag);
                }
                case 452: {
                    if ("layout/saved_location_fragment_0".equals(tag)) {
                        return new SavedLocationFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for saved_location_fragment is invalid. Received: " + tag);
                }
                case 453: {
                    if ("layout/saved_location_list_fragment_0".equals(tag)) {
                        return new SavedLocationListFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for saved_location_list_fragment is invalid. Received: " + tag);
                }
                case 454: {
                    if ("layout/schedule_edittext_widget_0".equals(tag)) {
                        return new ScheduleEdittextWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for schedule_edittext_widget is invalid. Received: " + tag);
                }
                case 455: {
                    if ("layout/schedule_hour_edittext_widget_0".equals(tag)) {
                        return new ScheduleHourEdittextWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for schedule_hour_edittext_widget is invalid. Received: " + tag);
                }
                case 456: {
                    if ("layout/schedule_picker_fragment_0".equals(tag)) {
                        return new SchedulePickerFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for schedule_picker_fragment is invalid. Received: " + tag);
                }
                case 457: {
                    if ("layout/school_bus_child_card_widget_0".equals(tag)) {
                        return new SchoolBusChildCardWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for school_bus_child_card_widget is invalid. Received: " + tag);
                }
                case 458: {
                    if ("layout/school_bus_detail_fragment_0".equals(tag)) {
                        return new SchoolBusDetailFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for school_bus_detail_fragment is invalid. Received: " + tag);
                }
                case 459: {
                    if ("layout/school_bus_detail_widget_0".equals(tag)) {
                        return new SchoolBusDetailWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for school_bus_detail_widget is invalid. Received: " + tag);
                }
                case 460: {
                    if ("layout/school_bus_driver_widget_0".equals(tag)) {
                        return new SchoolBusDriverWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for school_bus_driver_widget is invalid. Received: " + tag);
                }
                case 461: {
                    if ("layout/school_bus_live_tracking_fragment_0".equals(tag)) {
                        return new SchoolBusLiveTrackingFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for school_bus_live_tracking_fragment is invalid. Received: " + tag);
                }
                // school_bus_order_list_fragment (462) and school_bus_orders_fragment (463) differ
                // by only a few characters. Each case accepts only its own full tag, so swapping
                // the two ids makes both lookups throw.
                case 462: {
                    if ("layout/school_bus_order_list_fragment_0".equals(tag)) {
                        return new SchoolBusOrderListFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for school_bus_order_list_fragment is invalid. Received: " + tag);
                }
                case 463: {
                    if ("layout/school_bus_orders_fragment_0".equals(tag)) {
                        return new SchoolBusOrdersFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for school_bus_orders_fragment is invalid. Received: " + tag);
                }
                case 464: {
                    if ("layout/school_bus_progress_list_item_0".equals(tag)) {
                        return new SchoolBusProgressListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for school_bus_progress_list_item is invalid. Received: " + tag);
                }
                case 465: {
                    if ("layout/school_bus_progress_list_widget_0".equals(tag)) {
                        return new SchoolBusProgressListWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for school_bus_progress_list_widget is invalid. Received: " + tag);
                }
                case 466: {
                    if ("layout/school_bus_trip_state_widget_0".equals(tag)) {
                        return new SchoolBusTripStateWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for school_bus_trip_state_widget is invalid. Received: " + tag);
                }
                case 467: {
                    if ("layout/search_area_item_0".equals(tag)) {
                        return new SearchAreaItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_area_item is invalid. Received: " + tag);
                }
                // search_area_item (467) and its shimmer variant (468) have separate ids and
                // separate tags. Because equals compares the whole string, a shimmer view passed
                // with id 467 throws instead of being bound as a plain item.
                case 468: {
                    if ("layout/search_area_item_shimmer_0".equals(tag)) {
                        return new SearchAreaItemShimmerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_area_item_shimmer is invalid. Received: " + tag);
                }
                case 469: {
                    if ("layout/search_area_widget_0".equals(tag)) {
                        return new SearchAreaWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_area_widget is invalid. Received: " + tag);
                }
                case 470: {
                    if ("layout/search_location_fragment_0".equals(tag)) {
                        return new SearchLocationFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_location_fragment is invalid. Received: " + tag);
                }
                case 471: {
                    if ("layout/search_location_general_fragment_0".equals(tag)) {
                        return new SearchLocationGeneralFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_location_general_fragment is invalid. Received: " + tag);
                }
                case 472: {
                    if ("layout/search_place_item_0".equals(tag)) {
                        return new SearchPlaceItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_place_item is invalid. Received: " + tag);
                }
                case 473: {
                    if ("layout/search_place_widget_0".equals(tag)) {
                        return new SearchPlaceWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_place_widget is invalid. Received: " + tag);
                }
                case 474: {
                    if ("layout/search_subarea_item_0".equals(tag)) {
                        return new SearchSubareaItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_subarea_item is invalid. Received: " + tag);
                }
                case 475: {
                    if ("layout/search_subplace_item_0".equals(tag)) {
                        return new SearchSubplaceItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_subplace_item is invalid. Received: " + tag);
                }
                // Worked example: id 476 with tag "layout/seat_item_0" returns a
                // SeatItemBindingImpl. Id 476 with "layout/seat_item_1" throws
                // IllegalArgumentException. Id 501 with any tag returns null.
                case 476: {
                    if ("layout/seat_item_0".equals(tag)) {
                        return new SeatItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for seat_item is invalid. Received: " + tag);
                }
                case 477: {
                    if ("layout/security_account_fragment_0".equals(tag)) {
                        return new SecurityAccountFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for security_account_fragment is invalid. Received: " + tag);
                }
                case 478: {
                    if ("layout/select_city_fragment_0".equals(tag)) {
                        return new SelectCityFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for select_city_fragment is invalid. Received: " + tag);
                }
                case 479: {
                    if ("layout/select_city_search_result_item_0".equals(tag)) {
                        return new SelectCitySearchResultItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for select_city_search_result_item is invalid. Received: " + tag);
                }
                case 480: {
                    if ("layout/select_country_code_fragment_0".equals(tag)) {
                        return new SelectCountryCodeFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for select_country_code_fragment is invalid. Received: " + tag);
                }
                case 481: {
                    if ("layout/service_item_widget_0".equals(tag)) {
                        return new ServiceItemWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for service_item_widget is invalid. Received: " + tag);
                }
                case 482: {
                    // Same rule as 467 and 468: service_item_widget (481) and
                    // service_item_widget_shimmer (482) accept only their own full tag, never each
                    // other's.
                    if ("layout/service_item_widget_shimmer_0".equals(tag)) {
                        return new ServiceItemWidgetShimmerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for service_item_widget_shimmer is invalid. Received: " + tag);
                }
                case 483: {
                    if ("layout/set_on_map_favorite_location_list_fragment_0".equals(tag)) {
                        return new SetOnMapFavoriteLocationListFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for set_on_map_favorite_location_list_fragment is invalid. Received: " + tag);
                }
                case 484: {
                    if ("layout/set_on_map_fragment_0".equals(tag)) {
                        return new SetOnMapFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for set_on_map_fragment is invalid. Received: " + tag);
                }
                case 485: {
                    if ("layout/set_on_map_saved_location_fragment_0".equals(tag)) {
                        return new SetOnMapSavedLocationFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for set_on_map_saved_location_fragment is invalid. Received: " + tag);
                }
                case 486: {
                    if ("layout/shuttle_confirmation_booker_detail_0".equals(tag)) {
                        return new ShuttleConfirmationBookerDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shuttle_confirmation_booker_detail is invalid. Received: " + tag);
                }
                case 487: {
                    // The adapter layout (487) and the widget layout (488) share the
                    // shuttle_confirmation_passenger_detail prefix. Only the complete tag matches,
                    // so a shared prefix is never enough.
                    if ("layout/shuttle_confirmation_passenger_detail_adapter_0".equals(tag)) {
                        return new ShuttleConfirmationPassengerDetailAdapterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shuttle_confirmation_passenger_detail_adapter is invalid. Received: " + tag);
                }
                case 488: {
                    if ("layout/shuttle_confirmation_passenger_detail_widget_0".equals(tag)) {
                        return new ShuttleConfirmationPassengerDetailWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shuttle_confirmation_passenger_detail_widget is invalid. Received: " + tag);
                }
                case 489: {
                    // The same applies to the trip detail pair at 489 and 490: each id accepts
                    // only its own full tag.
                    if ("layout/shuttle_confirmation_trip_detail_adapter_0".equals(tag)) {
                        return new ShuttleConfirmationTripDetailAdapterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shuttle_confirmation_trip_detail_adapter is invalid. Received: " + tag);
                }
                case 490: {
                    if ("layout/shuttle_confirmation_trip_detail_widget_0".equals(tag)) {
                        return new ShuttleConfirmationTripDetailWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shuttle_confirmation_trip_detail_widget is invalid. Received: " + tag);
                }
                case 491: {
                    if ("layout/shuttle_contact_center_fragment_0".equals(tag)) {
                        return new ShuttleContactCenterFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shuttle_contact_center_fragment is invalid. Received: " + tag);
                }
                case 492: {
                    if ("layout/shuttle_departure_return_widget_0".equals(tag)) {
                        return new ShuttleDepartureReturnWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shuttle_departure_return_widget is invalid. Received: " + tag);
                }
                case 493: {
                    if ("layout/shuttle_detail_payment_widget_0".equals(tag)) {
                        return new ShuttleDetailPaymentWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shuttle_detail_payment_widget is invalid. Received: " + tag);
                }
                case 494: {
                    if ("layout/shuttle_fleet_facility_widget_0".equals(tag)) {
                        return new ShuttleFleetFacilityWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shuttle_fleet_facility_widget is invalid. Received: " + tag);
                }
                case 495: {
                    if ("layout/shuttle_fleet_widget_0".equals(tag)) {
                        return new ShuttleFleetWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shuttle_fleet_widget is invalid. Received: " + tag);
                }
                case 496: {
                    if ("layout/shuttle_form_reschedule_fragment_0".equals(tag)) {
                        return new ShuttleFormRescheduleFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shuttle_form_reschedule_fragment is invalid. Received: " + tag);
                }
                case 497: {
                    if ("layout/shuttle_history_detail_fragment_0".equals(tag)) {
                        return new ShuttleHistoryDetailFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shuttle_history_detail_fragment is invalid. Received: " + tag);
                }
                case 498: {
                    if ("layout/shuttle_home_reschedule_fragment_0".equals(tag)) {
                        return new ShuttleHomeRescheduleFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shuttle_home_reschedule_fragment is invalid. Received: " + tag);
                }
                case 499: {
                    // The item layout (499) and the widget layout (500) also share a prefix and
                    // must each keep their own id and tag.
                    if ("layout/shuttle_immutable_passenger_detail_item_0".equals(tag)) {
                        return new ShuttleImmutablePassengerDetailItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shuttle_immutable_passenger_detail_item is invalid. Received: " + tag);
                }
                case 500: {
                    if ("layout/shuttle_immutable_passenger_detail_widget_0".equals(tag)) {
                        return new ShuttleImmutablePassengerDetailWidgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shuttle_immutable_passenger_detail_widget is invalid. Received: " + tag);
                }
        }
        // Reached only when internalId is outside 451 to 500. An id that matches a case but
        // carries the wrong tag never gets here, because it throws above. So null means the id is
        // not one of these cases, not that the tag failed.
        return null;
    }
}
