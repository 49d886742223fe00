package com.zalnelin.bluebird;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.databinding.AccountActionBarWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.AccountFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.AccountItemBindingImpl;
import com.zalnelin.bluebird.databinding.AccountManagementFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.AccountSettingsFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ActiveOrderCardWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ActiveOrderCardWidgetShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.ActivityGlobalMaintenanceBindingImpl;
import com.zalnelin.bluebird.databinding.AddCCPaymentFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.AddEvoucherFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.AddPaymentDanaFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.AddPaymentFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.AddPaymentGopayFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.AddPaymentIsakuFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.AddPaymentItemBindingImpl;
import com.zalnelin.bluebird.databinding.AddPaymentLinkajaFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.AddPaymentOvoFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.AddPaymentShopeepayFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.AddPromoFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.AddTripVoucherPaymentFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.AdditionalCostWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.AddressEditTextWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.AdsOnWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.BannerInfoWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.BannerOutstandingWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.BannerTopInfoBindingImpl;
import com.zalnelin.bluebird.databinding.BigPasscodeWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.BookingCodeInfoWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.BottomInformationWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.BottomSheetDialogWidgetFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.BottomSheetPassengerDetailBindingImpl;
import com.zalnelin.bluebird.databinding.ButtonOrderWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ButtonStrokeWithIconBindingImpl;
import com.zalnelin.bluebird.databinding.CalendarFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.CalendarWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.CallCenterItemWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.CallSelectionWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.CancelOrderConfirmationShimmerBindingImpl;
import com.zalnelin.bluebird.databinding.CancelOrderFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.CarbonSavingsEmissionInfoWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.CardCcBindingImpl;
import com.zalnelin.bluebird.databinding.CarouselItemWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ChangeDetailAddressWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ChangeDetailWidgetBindingImpl;
import com.zalnelin.bluebird.databinding.ChangeLanguageFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ChangeLanguageItemBindingImpl;
import com.zalnelin.bluebird.databinding.ChangePasswordConfirmationFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ChangePasswordFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.ChargingCCFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.CharmEditTextWidgetBindingImpl;

/**
 * Builds the binding for a view from an internal layout id. The view's tag is checked first, and
 * the matching binding class is chosen for that id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Filled during class initialization by the two populate calls below. 571 is only the starting
   * capacity: SparseIntArray grows if more entries are put, so it sets no upper limit. The field
   * is public and the array is mutable, so anything put into it after initialization changes what
   * later readers see.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(571);

  static {
    // Both populate calls run inside the static initializer. The lookup is therefore filled before
    // any code can read it through this class, and it is filled once per class loader. If either
    // call throws, class initialization fails, and every later use of this class fails with it.
    internalPopulateLayoutIdLookup0();
    // Runs after the first call. If both calls ever put the same key, the value written here is
    // the one kept, because SparseIntArray.put replaces an existing mapping.
    internalPopulateLayoutIdLookup1();
  }

  /**
   * Creates the binding for the given internal layout id after checking that the
   * view's tag matches the expected layout tag.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Handles internal ids 1 through 50 only, and each id maps to exactly one binding class.
    // Within a case, the id, the expected tag string and the binding class must stay in agreement.
    // Changing one without the others would either hand a view to the wrong binding class or
    // reject a view that should be accepted.
    switch(internalId) {
      case 1:
        // The literal is the receiver of equals, so a null tag does not cause a
        // NullPointerException. It fails the match and ends in the IllegalArgumentException below,
        // with "null" in the message. The comparison is exact and case-sensitive, so a tag with
        // any other suffix, casing or extra whitespace is rejected too.
        if (!"layout/account_action_bar_widget_0".equals(tag)) {
          // The message names the expected layout and echoes the received tag. A mismatch
          // therefore shows both what was expected and what was actually found on the view.
          throw new IllegalArgumentException("The tag for account_action_bar_widget is invalid. Received: " + tag);
        }
        // The binding is constructed only after the tag check has passed, so a view whose tag
        // names a different layout never reaches this constructor. Every case follows this same
        // check-then-construct order, and a new case has to keep it.
        return new AccountActionBarWidgetBindingImpl(component, view);
      case 2:
        if (!"layout/account_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for account_fragment is invalid. Received: " + tag);
        }
        return new AccountFragmentBindingImpl(component, view);
      case 3:
        if (!"layout/account_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for account_item is invalid. Received: " + tag);
        }
        return new AccountItemBindingImpl(component, view);
      case 4:
        if (!"layout/account_management_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for account_management_fragment is invalid. Received: " + tag);
        }
        return new AccountManagementFragmentBindingImpl(component, view);
      case 5:
        if (!"layout/account_settings_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for account_settings_fragment is invalid. Received: " + tag);
        }
        return new AccountSettingsFragmentBindingImpl(component, view);
      case 6:
        if (!"layout/active_order_card_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for active_order_card_widget is invalid. Received: " + tag);
        }
        return new ActiveOrderCardWidgetBindingImpl(component, view);
      case 7:
        if (!"layout/active_order_card_widget_shimmer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for active_order_card_widget_shimmer is invalid. Received: " + tag);
        }
        return new ActiveOrderCardWidgetShimmerBindingImpl(component, view);
      case 8:
        if (!"layout/activity_global_maintenance_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_global_maintenance is invalid. Received: " + tag);
        }
        return new ActivityGlobalMaintenanceBindingImpl(component, view);
      case 9:
        // The tag spells this layout as add_c_c_payment_fragment, even though the class is
        // AddCCPaymentFragmentBindingImpl. The string has to equal the view's tag exactly, so it
        // cannot be rewritten to follow the class name.
        if (!"layout/add_c_c_payment_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for add_c_c_payment_fragment is invalid. Received: " + tag);
        }
        return new AddCCPaymentFragmentBindingImpl(component, view);
      case 10:
        if (!"layout/add_evoucher_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for add_evoucher_fragment is invalid. Received: " + tag);
        }
        return new AddEvoucherFragmentBindingImpl(component, view);
      case 11:
        if (!"layout/add_payment_dana_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for add_payment_dana_fragment is invalid. Received: " + tag);
        }
        return new AddPaymentDanaFragmentBindingImpl(component, view);
      case 12:
        if (!"layout/add_payment_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for add_payment_fragment is invalid. Received: " + tag);
        }
        return new AddPaymentFragmentBindingImpl(component, view);
      case 13:
        if (!"layout/add_payment_gopay_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for add_payment_gopay_fragment is invalid. Received: " + tag);
        }
        return new AddPaymentGopayFragmentBindingImpl(component, view);
      case 14:
        if (!"layout/add_payment_isaku_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for add_payment_isaku_fragment is invalid. Received: " + tag);
        }
        return new AddPaymentIsakuFragmentBindingImpl(component, view);
      case 15:
        if (!"layout/add_payment_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for add_payment_item is invalid. Received: " + tag);
        }
        return new AddPaymentItemBindingImpl(component, view);
      case 16:
        if (!"layout/add_payment_linkaja_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for add_payment_linkaja_fragment is invalid. Received: " + tag);
        }
        return new AddPaymentLinkajaFragmentBindingImpl(component, view);
      case 17:
        if (!"layout/add_payment_ovo_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for add_payment_ovo_fragment is invalid. Received: " + tag);
        }
        return new AddPaymentOvoFragmentBindingImpl(component, view);
      case 18:
        if (!"layout/add_payment_shopeepay_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for add_payment_shopeepay_fragment is invalid. Received: " + tag);
        }
        return new AddPaymentShopeepayFragmentBindingImpl(component, view);
      case 19:
        if (!"layout/add_promo_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for add_promo_fragment is invalid. Received: " + tag);
        }
        return new AddPromoFragmentBindingImpl(component, view);
      case 20:
        if (!"layout/add_trip_voucher_payment_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for add_trip_voucher_payment_fragment is invalid. Received: " + tag);
        }
        return new AddTripVoucherPaymentFragmentBindingImpl(component, view);
      case 21:
        if (!"layout/additional_cost_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for additional_cost_widget is invalid. Received: " + tag);
        }
        return new AdditionalCostWidgetBindingImpl(component, view);
      case 22:
        if (!"layout/address_edit_text_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for address_edit_text_widget is invalid. Received: " + tag);
        }
        return new AddressEditTextWidgetBindingImpl(component, view);
      case 23:
        if (!"layout/ads_on_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for ads_on_widget is invalid. Received: " + tag);
        }
        return new AdsOnWidgetBindingImpl(component, view);
      case 24:
        if (!"layout/banner_info_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for banner_info_widget is invalid. Received: " + tag);
        }
        return new BannerInfoWidgetBindingImpl(component, view);
      case 25:
        if (!"layout/banner_outstanding_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for banner_outstanding_widget is invalid. Received: " + tag);
        }
        return new BannerOutstandingWidgetBindingImpl(component, view);
      case 26:
        if (!"layout/banner_top_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for banner_top_info is invalid. Received: " + tag);
        }
        return new BannerTopInfoBindingImpl(component, view);
      case 27:
        if (!"layout/big_passcode_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for big_passcode_widget is invalid. Received: " + tag);
        }
        return new BigPasscodeWidgetBindingImpl(component, view);
      case 28:
        if (!"layout/booking_code_info_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for booking_code_info_widget is invalid. Received: " + tag);
        }
        return new BookingCodeInfoWidgetBindingImpl(component, view);
      case 29:
        if (!"layout/bottom_information_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bottom_information_widget is invalid. Received: " + tag);
        }
        return new BottomInformationWidgetBindingImpl(component, view);
      case 30:
        if (!"layout/bottom_sheet_dialog_widget_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_widget_fragment is invalid. Received: " + tag);
        }
        return new BottomSheetDialogWidgetFragmentBindingImpl(component, view);
      case 31:
        if (!"layout/bottom_sheet_passenger_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bottom_sheet_passenger_detail is invalid. Received: " + tag);
        }
        return new BottomSheetPassengerDetailBindingImpl(component, view);
      case 32:
        if (!"layout/button_order_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for button_order_widget is invalid. Received: " + tag);
        }
        return new ButtonOrderWidgetBindingImpl(component, view);
      case 33:
        if (!"layout/button_stroke_with_icon_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for button_stroke_with_icon is invalid. Received: " + tag);
        }
        return new ButtonStrokeWithIconBindingImpl(component, view);
      case 34:
        if (!"layout/calendar_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for calendar_fragment is invalid. Received: " + tag);
        }
        return new CalendarFragmentBindingImpl(component, view);
      case 35:
        if (!"layout/calendar_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for calendar_widget is invalid. Received: " + tag);
        }
        return new CalendarWidgetBindingImpl(component, view);
      case 36:
        if (!"layout/call_center_item_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for call_center_item_widget is invalid. Received: " + tag);
        }
        return new CallCenterItemWidgetBindingImpl(component, view);
      case 37:
        if (!"layout/call_selection_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for call_selection_widget is invalid. Received: " + tag);
        }
        return new CallSelectionWidgetBindingImpl(component, view);
      case 38:
        if (!"layout/cancel_order_confirmation_shimmer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for cancel_order_confirmation_shimmer is invalid. Received: " + tag);
        }
        return new CancelOrderConfirmationShimmerBindingImpl(component, view);
      case 39:
        if (!"layout/cancel_order_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for cancel_order_fragment is invalid. Received: " + tag);
        }
        return new CancelOrderFragmentBindingImpl(component, view);
      case 40:
        if (!"layout/carbon_savings_emission_info_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for carbon_savings_emission_info_widget is invalid. Received: " + tag);
        }
        return new CarbonSavingsEmissionInfoWidgetBindingImpl(component, view);
      case 41:
        if (!"layout/card_cc_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for card_cc is invalid. Received: " + tag);
        }
        return new CardCcBindingImpl(component, view);
      case 42:
        if (!"layout/carousel_item_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for carousel_item_widget is invalid. Received: " + tag);
        }
        return new CarouselItemWidgetBindingImpl(component, view);
      case 43:
        if (!"layout/change_detail_address_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for change_detail_address_widget is invalid. Received: " + tag);
        }
        return new ChangeDetailAddressWidgetBindingImpl(component, view);
      case 44:
        if (!"layout/change_detail_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for change_detail_widget is invalid. Received: " + tag);
        }
        return new ChangeDetailWidgetBindingImpl(component, view);
      case 45:
        if (!"layout/change_language_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for change_language_fragment is invalid. Received: " + tag);
        }
        return new ChangeLanguageFragmentBindingImpl(component, view);
      case 46:
        if (!"layout/change_language_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for change_language_item is invalid. Received: " + tag);
        }
        return new ChangeLanguageItemBindingImpl(component, view);
      case 47:
        if (!"layout/change_password_confirmation_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for change_password_confirmation_fragment is invalid. Received: " + tag);
        }
        return new ChangePasswordConfirmationFragmentBindingImpl(component, view);
      case 48:
        if (!"layout/change_password_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for change_password_fragment is invalid. Received: " + tag);
        }
        return new ChangePasswordFragmentBindingImpl(component, view);
      case 49:
        // As with add_c_c_payment_fragment, the tag splits the letters as c_c. The class name
        // ChargingCCFragmentBindingImpl does not change what the tag must be.
        if (!"layout/charging_c_c_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for charging_c_c_fragment is invalid. Received: " + tag);
        }
        return new ChargingCCFragmentBindingImpl(component, view);
      case 50:
        if (!"layout/charm_edit_text_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for charm_edit_text_widget is invalid. Received: " + tag);
        }
        return new CharmEditTextWidgetBindingImpl(component, view);
    }
    // Reached for any internal id outside 1 through 50, including 0 and negative ids. No exception
    // is thrown here, so the caller gets null instead of a binding and has to handle that case
    // itself.
    return null;
  }

}
