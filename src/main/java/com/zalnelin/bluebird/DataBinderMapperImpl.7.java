package com.zalnelin.bluebird;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalnelin.bluebird.databinding.ModalImmediateOrderTimeoutBindingImpl;
import com.zalnelin.bluebird.databinding.ModalInfoGbRentFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalInputTextFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalInputTripPurposeFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalInsufficientBalanceFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalOperationAreaFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalOptionWebviewLoyaltyFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalOutstandingPaymentListFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalPackageGuidelinesFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalPaymentAccountFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalPaymentFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalPermissionFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalPhotoDetailFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalPlatformFeeInfoFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalProfileAdditionalFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalProfileBirthdateFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalProfileConfirmationFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalProfileGenderFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalProfileHelpFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalProfileNotCompleteFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalPromoCompareFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalPromoFilterDebitFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalPromoFilterFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalPromoLocationChangeFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalPromoLocationSelectionFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalRearrangeLocationFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalRentFeeFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalScheduleOfferFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalSeatPickerFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalServicePickerFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalServiceTypeFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalSheltersFilterBindingImpl;
import com.zalnelin.bluebird.databinding.ModalShuttleCancelOrderBindingImpl;
import com.zalnelin.bluebird.databinding.ModalShuttleConfirmOrderBindingImpl;
import com.zalnelin.bluebird.databinding.ModalShuttleConfirmationCancelFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalShuttleConfirmationTripDetailBindingImpl;
import com.zalnelin.bluebird.databinding.ModalShuttleEditScheduleBindingImpl;
import com.zalnelin.bluebird.databinding.ModalShuttleInputTripPurposeFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalShuttleOrderFailedBindingImpl;
import com.zalnelin.bluebird.databinding.ModalShuttlePriceAdjustmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalShuttleScheduleFilterFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalShuttleTimeoutCancelFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalSkipBusFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalSubscriptionCheckoutConfirmationFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalSustainabilityFundBindingImpl;
import com.zalnelin.bluebird.databinding.ModalSwitchStudentFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalTierUpgradeLoyaltyFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalTipFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalTnCShuttleCancelOrderFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ModalTurnOnLocationServiceFragmentBindingImpl;

/**
 * Binds inflated modal views for layout ids 301 through 350. Each id is tied to exactly one layout
 * tag and one binding class, and the three must stay in step: moving a case number, a tag string
 * or a constructor on its own breaks that one layout's binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout ids in the 301-350 range to their modal binding implementations,
     * validating each layout tag before creating the binding.
     */
    public final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component, View view, int layoutId, Object tag) {
        // There is no default branch. Any id outside 301 to 350 skips every case and reaches the
        // final return null, so an unknown id is reported as null rather than as an exception.
        switch (layoutId) {
            // No case ends in break, yet none falls through, because every path inside a case
            // either returns or throws. A new case must keep this rule, or control would drop into
            // the next case and test the wrong tag.
            case 301:
                // The literal is the receiver of equals, so a null tag never throws
                // NullPointerException here. It just fails the match and reaches the throw below,
                // whose message then ends in "Received: null". The match is exact and case
                // sensitive, including the layout/ prefix and the _0 suffix.
                if ("layout/modal_immediate_order_timeout_0".equals(tag)) {
                    return new ModalImmediateOrderTimeoutBindingImpl(component, view);
                }
                // A known id with a wrong or missing tag is treated as an error, not as "not
                // handled". Callers see null only for ids this method does not cover, and an
                // IllegalArgumentException when the id is covered but the view's root tag belongs
                // to some other layout. This keeps a view from being wrapped in a binding class
                // that expects a different view tree.
                throw new IllegalArgumentException("The tag for modal_immediate_order_timeout is invalid. Received: " + tag);
            // Example of the id and tag pairing: id 302 with tag
            // "layout/modal_info_gb_rent_fragment_0" returns a ModalInfoGbRentFragmentBindingImpl.
            // Id 302 with any other tag throws, even one that a neighbouring case would accept.
            case 302:
                if ("layout/modal_info_gb_rent_fragment_0".equals(tag)) {
                    return new ModalInfoGbRentFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_info_gb_rent_fragment is invalid. Received: " + tag);
            case 303:
                if ("layout/modal_input_text_fragment_0".equals(tag)) {
                    return new ModalInputTextFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_input_text_fragment is invalid. Received: " + tag);
            case 304:
                if ("layout/modal_input_trip_purpose_fragment_0".equals(tag)) {
                    return new ModalInputTripPurposeFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_input_trip_purpose_fragment is invalid. Received: " + tag);
            case 305:
                if ("layout/modal_insufficient_balance_fragment_0".equals(tag)) {
                    return new ModalInsufficientBalanceFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_insufficient_balance_fragment is invalid. Received: " + tag);
            case 306:
                if ("layout/modal_operation_area_fragment_0".equals(tag)) {
                    return new ModalOperationAreaFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_operation_area_fragment is invalid. Received: " + tag);
            case 307:
                if ("layout/modal_option_webview_loyalty_fragment_0".equals(tag)) {
                    return new ModalOptionWebviewLoyaltyFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_option_webview_loyalty_fragment is invalid. Received: " + tag);
            case 308:
                if ("layout/modal_outstanding_payment_list_fragment_0".equals(tag)) {
                    return new ModalOutstandingPaymentListFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_outstanding_payment_list_fragment is invalid. Received: " + tag);
            case 309:
                if ("layout/modal_package_guidelines_fragment_0".equals(tag)) {
                    return new ModalPackageGuidelinesFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_package_guidelines_fragment is invalid. Received: " + tag);
            // Example with two nearby layouts: id 310 with tag
            // "layout/modal_payment_account_fragment_0" returns a
            // ModalPaymentAccountFragmentBindingImpl. Id 311 with that same tag throws, because
            // 311 accepts only "layout/modal_payment_fragment_0". If the two case numbers were
            // swapped without their tags, both layouts would fail loudly instead of binding to the
            // wrong class.
            case 310:
                if ("layout/modal_payment_account_fragment_0".equals(tag)) {
                    return new ModalPaymentAccountFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_payment_account_fragment is invalid. Received: " + tag);
            // The tag for 311 is a shorter name that is also a prefix-like neighbour of the 310
            // tag. Because equals compares whole strings, the two never match each other.
            case 311:
                if ("layout/modal_payment_fragment_0".equals(tag)) {
                    return new ModalPaymentFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_payment_fragment is invalid. Received: " + tag);
            case 312:
                if ("layout/modal_permission_fragment_0".equals(tag)) {
                    return new ModalPermissionFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_permission_fragment is invalid. Received: " + tag);
            case 313:
                if ("layout/modal_photo_detail_fragment_0".equals(tag)) {
                    return new ModalPhotoDetailFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_photo_detail_fragment is invalid. Received: " + tag);
            case 314:
                if ("layout/modal_platform_fee_info_fragment_0".equals(tag)) {
                    return new ModalPlatformFeeInfoFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_platform_fee_info_fragment is invalid. Received: " + tag);
            case 315:
                if ("layout/modal_profile_additional_fragment_0".equals(tag)) {
                    return new ModalProfileAdditionalFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_profile_additional_fragment is invalid. Received: " + tag);
            case 316:
                if ("layout/modal_profile_birthdate_fragment_0".equals(tag)) {
                    return new ModalProfileBirthdateFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_profile_birthdate_fragment is invalid. Received: " + tag);
            case 317:
                if ("layout/modal_profile_confirmation_fragment_0".equals(tag)) {
                    return new ModalProfileConfirmationFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_profile_confirmation_fragment is invalid. Received: " + tag);
            case 318:
                if ("layout/modal_profile_gender_fragment_0".equals(tag)) {
                    return new ModalProfileGenderFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_profile_gender_fragment is invalid. Received: " + tag);
            case 319:
                if ("layout/modal_profile_help_fragment_0".equals(tag)) {
                    return new ModalProfileHelpFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_profile_help_fragment is invalid. Received: " + tag);
            case 320:
                if ("layout/modal_profile_not_complete_fragment_0".equals(tag)) {
                    return new ModalProfileNotCompleteFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_profile_not_complete_fragment is invalid. Received: " + tag);
            case 321:
                if ("layout/modal_promo_compare_fragment_0".equals(tag)) {
                    return new ModalPromoCompareFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_promo_compare_fragment is invalid. Received: " + tag);
            case 322:
                if ("layout/modal_promo_filter_debit_fragment_0".equals(tag)) {
                    return new ModalPromoFilterDebitFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_promo_filter_debit_fragment is invalid. Received: " + tag);
            case 323:
                if ("layout/modal_promo_filter_fragment_0".equals(tag)) {
                    return new ModalPromoFilterFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_promo_filter_fragment is invalid. Received: " + tag);
            case 324:
                if ("layout/modal_promo_location_change_fragment_0".equals(tag)) {
                    return new ModalPromoLocationChangeFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_promo_location_change_fragment is invalid. Received: " + tag);
            case 325:
                if ("layout/modal_promo_location_selection_fragment_0".equals(tag)) {
                    return new ModalPromoLocationSelectionFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_promo_location_selection_fragment is invalid. Received: " + tag);
            case 326:
                if ("layout/modal_rearrange_location_fragment_0".equals(tag)) {
                    return new ModalRearrangeLocationFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_rearrange_location_fragment is invalid. Received: " + tag);
            case 327:
                if ("layout/modal_rent_fee_fragment_0".equals(tag)) {
                    return new ModalRentFeeFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_rent_fee_fragment is invalid. Received: " + tag);
            case 328:
                if ("layout/modal_schedule_offer_fragment_0".equals(tag)) {
                    return new ModalScheduleOfferFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_schedule_offer_fragment is invalid. Received: " + tag);
            case 329:
                if ("layout/modal_seat_picker_fragment_0".equals(tag)) {
                    return new ModalSeatPickerFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_seat_picker_fragment is invalid. Received: " + tag);
            case 330:
                if ("layout/modal_service_picker_fragment_0".equals(tag)) {
                    return new ModalServicePickerFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_service_picker_fragment is invalid. Received: " + tag);
            case 331:
                if ("layout/modal_service_type_fragment_0".equals(tag)) {
                    return new ModalServiceTypeFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_service_type_fragment is invalid. Received: " + tag);
            // Several tags in this range have no "_fragment" part, for example
            // modal_shelters_filter and the shuttle order layouts. Each tag therefore has to be
            // written out in full; it cannot be built from a shared pattern.
            case 332:
                if ("layout/modal_shelters_filter_0".equals(tag)) {
                    return new ModalSheltersFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_shelters_filter is invalid. Received: " + tag);
            // Cases 333 through 342 all start with modal_shuttle_ and differ only further on. Each
            // still needs its own literal, since a partial or prefix match is never used.
            case 333:
                if ("layout/modal_shuttle_cancel_order_0".equals(tag)) {
                    return new ModalShuttleCancelOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_shuttle_cancel_order is invalid. Received: " + tag);
            case 334:
                if ("layout/modal_shuttle_confirm_order_0".equals(tag)) {
                    return new ModalShuttleConfirmOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_shuttle_confirm_order is invalid. Received: " + tag);
            case 335:
                if ("layout/modal_shuttle_confirmation_cancel_fragment_0".equals(tag)) {
                    return new ModalShuttleConfirmationCancelFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_shuttle_confirmation_cancel_fragment is invalid. Received: " + tag);
            case 336:
                if ("layout/modal_shuttle_confirmation_trip_detail_0".equals(tag)) {
                    return new ModalShuttleConfirmationTripDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_shuttle_confirmation_trip_detail is invalid. Received: " + tag);
            case 337:
                if ("layout/modal_shuttle_edit_schedule_0".equals(tag)) {
                    return new ModalShuttleEditScheduleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_shuttle_edit_schedule is invalid. Received: " + tag);
            case 338:
                if ("layout/modal_shuttle_input_trip_purpose_fragment_0".equals(tag)) {
                    return new ModalShuttleInputTripPurposeFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_shuttle_input_trip_purpose_fragment is invalid. Received: " + tag);
            case 339:
                if ("layout/modal_shuttle_order_failed_0".equals(tag)) {
                    return new ModalShuttleOrderFailedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_shuttle_order_failed is invalid. Received: " + tag);
            case 340:
                if ("layout/modal_shuttle_price_adjustment_0".equals(tag)) {
                    return new ModalShuttlePriceAdjustmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_shuttle_price_adjustment is invalid. Received: " + tag);
            case 341:
                if ("layout/modal_shuttle_schedule_filter_fragment_0".equals(tag)) {
                    return new ModalShuttleScheduleFilterFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_shuttle_schedule_filter_fragment is invalid. Received: " + tag);
            case 342:
                if ("layout/modal_shuttle_timeout_cancel_fragment_0".equals(tag)) {
                    return new ModalShuttleTimeoutCancelFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_shuttle_timeout_cancel_fragment is invalid. Received: " + tag);
            case 343:
                if ("layout/modal_skip_bus_fragment_0".equals(tag)) {
                    return new ModalSkipBusFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_skip_bus_fragment is invalid. Received: " + tag);
            case 344:
                if ("layout/modal_subscription_checkout_confirmation_fragment_0".equals(tag)) {
                    return new ModalSubscriptionCheckoutConfirmationFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_subscription_checkout_confirmation_fragment is invalid. Received: " + tag);
            case 345:
                if ("layout/modal_sustainability_fund_0".equals(tag)) {
                    return new ModalSustainabilityFundBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_sustainability_fund is invalid. Received: " + tag);
            case 346:
                if ("layout/modal_switch_student_fragment_0".equals(tag)) {
                    return new ModalSwitchStudentFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_switch_student_fragment is invalid. Received: " + tag);
            case 347:
                if ("layout/modal_tier_upgrade_loyalty_fragment_0".equals(tag)) {
                    return new ModalTierUpgradeLoyaltyFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_tier_upgrade_loyalty_fragment is invalid. Received: " + tag);
            case 348:
                if ("layout/modal_tip_fragment_0".equals(tag)) {
                    return new ModalTipFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_tip_fragment is invalid. Received: " + tag);
            // The layout name here is written as modal_tn_c_shuttle_cancel_order_fragment while
            // the class is ModalTnCShuttleCancelOrderFragmentBindingImpl. Keep the tag text
            // exactly as shown. Changing it to follow the class name would make every view of this
            // layout throw.
            case 349:
                if ("layout/modal_tn_c_shuttle_cancel_order_fragment_0".equals(tag)) {
                    return new ModalTnCShuttleCancelOrderFragmentBindingImpl(component, view);
                }
                // The exception text repeats the layout name by hand. If the tag above is renamed,
                // this message needs the same change to stay accurate, though a mismatch would not
                // change behaviour.
                throw new IllegalArgumentException("The tag for modal_tn_c_shuttle_cancel_order_fragment is invalid. Received: " + tag);
            // 350 is the last id in this method's range. An id above it, such as 351, never
            // matches any case here and gets null from the final return.
            case 350:
                if ("layout/modal_turn_on_location_service_fragment_0".equals(tag)) {
                    return new ModalTurnOnLocationServiceFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_turn_on_location_service_fragment is invalid. Received: " + tag);
        }
        // Reached only when layoutId matched no case. A case that matches always returns a binding
        // or throws, so null here always means the id is outside 301 to 350, never that a tag
        // check failed.
        return null;
    }

}
