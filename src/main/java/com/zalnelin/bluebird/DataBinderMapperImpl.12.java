package com.zalnelin.bluebird;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalnelin.bluebird.databinding.ViewItemBottomSheetArrangeBindingImpl;
import com.zalnelin.bluebird.databinding.ViewItemDetailPassangerShuttleBindingImpl;
import com.zalnelin.bluebird.databinding.ViewItemModalPhotoDetailBindingImpl;
import com.zalnelin.bluebird.databinding.ViewItemMySubscriptionHistoryBindingImpl;
import com.zalnelin.bluebird.databinding.ViewItemOnboardingBindingImpl;
import com.zalnelin.bluebird.databinding.ViewItemOrderV2BindingImpl;
import com.zalnelin.bluebird.databinding.ViewItemYourPromoBindingImpl;
import com.zalnelin.bluebird.databinding.ViewItemYourPromoSeeAllBindingImpl;
import com.zalnelin.bluebird.databinding.ViewModalOperationAreaItemBindingImpl;
import com.zalnelin.bluebird.databinding.ViewOrderActiveScheduleItemBindingImpl;
import com.zalnelin.bluebird.databinding.ViewOrderHistoryItemBindingImpl;
import com.zalnelin.bluebird.databinding.WebMapsFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.WebViewFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.WebViewGamificationFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.WebViewInfoOutletFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.WebViewLoyaltyFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.WebViewMarketingCustomFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.WebViewMarketingFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.WebViewPassportYearFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.WebViewPaymentFragmentBindingImpl;
import com.zalnelin.bluebird.databinding.WebViewSnapPaymentFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to an internal id from 1 to 571; the initial capacity matches that
   * count. get() returns 0 for a layout that is not in the table, so 0 is never used as an
   * internal id.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(571);

  /**
   * Handles internal ids 551 to 571, which form block 11 ((551 - 1) / 50 = 11 and (571 - 1) / 50 =
   * 11). The view's tag must equal the exact "layout/<name>_0" string for that id, or an
   * IllegalArgumentException is thrown.
   */
  public final ViewDataBinding internalGetViewDataBinding11(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case 551: {
        // Calling equals on the literal means a tag that is not a String simply fails the match
        // and reaches the throw.
        if ("layout/view_item_bottom_sheet_arrange_0".equals(tag)) {
          return new ViewItemBottomSheetArrangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_bottom_sheet_arrange is invalid. Received: " + tag);
      }
      case 552: {
        if ("layout/view_item_detail_passanger_shuttle_0".equals(tag)) {
          return new ViewItemDetailPassangerShuttleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_detail_passanger_shuttle is invalid. Received: " + tag);
      }
      case 553: {
        if ("layout/view_item_modal_photo_detail_0".equals(tag)) {
          return new ViewItemModalPhotoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_modal_photo_detail is invalid. Received: " + tag);
      }
      case 554: {
        if ("layout/view_item_my_subscription_history_0".equals(tag)) {
          return new ViewItemMySubscriptionHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_my_subscription_history is invalid. Received: " + tag);
      }
      case 555: {
        if ("layout/view_item_onboarding_0".equals(tag)) {
          return new ViewItemOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_onboarding is invalid. Received: " + tag);
      }
      case 556: {
        if ("layout/view_item_order_v2_0".equals(tag)) {
          return new ViewItemOrderV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_order_v2 is invalid. Received: " + tag);
      }
      case 557: {
        if ("layout/view_item_your_promo_0".equals(tag)) {
          return new ViewItemYourPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_your_promo is invalid. Received: " + tag);
      }
      case 558: {
        if ("layout/view_item_your_promo_see_all_0".equals(tag)) {
          return new ViewItemYourPromoSeeAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_your_promo_see_all is invalid. Received: " + tag);
      }
      case 559: {
        if ("layout/view_modal_operation_area_item_0".equals(tag)) {
          return new ViewModalOperationAreaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_modal_operation_area_item is invalid. Received: " + tag);
      }
      case 560: {
        if ("layout/view_order_active_schedule_item_0".equals(tag)) {
          return new ViewOrderActiveScheduleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_active_schedule_item is invalid. Received: " + tag);
      }
      case 561: {
        if ("layout/view_order_history_item_0".equals(tag)) {
          return new ViewOrderHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_history_item is invalid. Received: " + tag);
      }
      case 562: {
        if ("layout/web_maps_fragment_0".equals(tag)) {
          return new WebMapsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_maps_fragment is invalid. Received: " + tag);
      }
      case 563: {
        if ("layout/web_view_fragment_0".equals(tag)) {
          return new WebViewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_fragment is invalid. Received: " + tag);
      }
      case 564: {
        if ("layout/web_view_gamification_fragment_0".equals(tag)) {
          return new WebViewGamificationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_gamification_fragment is invalid. Received: " + tag);
      }
      case 565: {
        if ("layout/web_view_info_outlet_fragment_0".equals(tag)) {
          return new WebViewInfoOutletFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_info_outlet_fragment is invalid. Received: " + tag);
      }
      case 566: {
        if ("layout/web_view_loyalty_fragment_0".equals(tag)) {
          return new WebViewLoyaltyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_loyalty_fragment is invalid. Received: " + tag);
      }
      case 567: {
        if ("layout/web_view_marketing_custom_fragment_0".equals(tag)) {
          return new WebViewMarketingCustomFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_marketing_custom_fragment is invalid. Received: " + tag);
      }
      case 568: {
        if ("layout/web_view_marketing_fragment_0".equals(tag)) {
          return new WebViewMarketingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_marketing_fragment is invalid. Received: " + tag);
      }
      case 569: {
        if ("layout/web_view_passport_year_fragment_0".equals(tag)) {
          return new WebViewPassportYearFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_passport_year_fragment is invalid. Received: " + tag);
      }
      case 570: {
        if ("layout/web_view_payment_fragment_0".equals(tag)) {
          return new WebViewPaymentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_payment_fragment is invalid. Received: " + tag);
      }
      case 571: {
        if ("layout/web_view_snap_payment_fragment_0".equals(tag)) {
          return new WebViewSnapPaymentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_snap_payment_fragment is invalid. Received: " + tag);
      }
    }
    // An id outside 551 to 571 gives null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout that is not in the table yields 0 and skips binding.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids start at 1, so 1 is subtracted before dividing by 50. This keeps id 50 in block 0 and
    // puts 51 in block 1; for example, (571 - 1) / 50 = 11.
    if (internalId > 0) {
      Object tag = view.getTag();
      // The tag is checked once here, before dispatch, so each block method can assume it is
      // non-null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each internal lookup handles a block of 50 ids.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, internalId, tag);
        }
        case 5: {
          return internalGetViewDataBinding5(component, view, internalId, tag);
        }
        case 6: {
          return internalGetViewDataBinding6(component, view, internalId, tag);
        }
        case 7: {
          return internalGetViewDataBinding7(component, view, internalId, tag);
        }
        case 8: {
          return internalGetViewDataBinding8(component, view, internalId, tag);
        }
        case 9: {
          return internalGetViewDataBinding9(component, view, internalId, tag);
        }
        case 10: {
          return internalGetViewDataBinding10(component, view, internalId, tag);
        }
        // With 571 ids in blocks of 50 there are 12 blocks, 0 to 11; any other block number falls
        // through to null.
        case 11: {
          return internalGetViewDataBinding11(component, view, internalId, tag);
        }
      }
    }
    // Unknown layouts, and ids that no block method matches, return null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. Even when it is set, this method returns null for
    // every layout.
    if (internalId > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because exactly one dependent mapper is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
