package com.zalnelin.bluebird;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Maps each layout resource id to a small int code, so a layout can be looked up by the id the
 * resource system gives it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The initial capacity of 571 equals the highest code put in the method below. It is only a
   * sizing hint: SparseIntArray grows past it if more keys are added.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(571);

  /**
   * Adds codes 501 to 571, one per layout, with no gaps or repeats. Each code must stay unique, or
   * two layouts become indistinguishable to anything that reads a code back. Calling this twice
   * leaves the map unchanged, since put on an existing key replaces its value with the same code.
   * It writes to a shared static map without synchronization, so it should finish before any
   * reader runs.
   */
  public static void internalPopulateLayoutIdLookup1() {
    // Keys are the layout ids and values are the codes. SparseIntArray.get on an id never put here
    // returns 0, and because every code here is at least 501, that 0 cannot be mistaken for one of
    // these layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.shuttle_need_help_widget, 501);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.shuttle_payment_list_adapter, 502);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.shuttle_payment_list_fragment, 503);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.shuttle_payment_trip_summary_widget, 504);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.shuttle_preview_image_fragment, 505);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.shuttle_receipt_fragment, 506);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.shuttle_refund_policy_fragment, 507);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.shuttle_refund_policy_shimmer, 508);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.shuttle_reschedule_tnc_fragment, 509);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.shuttle_reschedule_webview_shimmer, 510);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.shuttle_round_trip_schedule_detail_widget, 511);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.shuttle_schedule_filter_widget, 512);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.shuttle_toast_box_widget, 513);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.shuttle_track_widget, 514);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.single_fleet_info_widget, 515);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.splash_fragment, 516);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.step_progress_toolbar_widget, 517);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.street_hailing_info_fragment, 518);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.sub_place_picker_widget, 519);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.sub_place_widget, 520);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.subscription_active_item, 521);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.subscription_active_item_shimmer, 522);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.subscription_active_view, 523);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.subscription_active_widget, 524);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.subscription_available_benefit_item, 525);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.subscription_available_item, 526);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.subscription_available_item_shimmer, 527);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.subscription_available_view, 528);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.subscription_available_widget, 529);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.subscription_detail_benefit_item, 530);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.subscription_detail_fragment, 531);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.subscription_fragment, 532);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.subscription_order_buy_fragment, 533);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.subscription_order_confirmation_banner_widget, 534);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.subscription_top_info_widget, 535);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.sustainability_action_bar_widget, 536);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.sustainability_contribution_bar_widget, 537);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.sustainability_fund_fragment, 538);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.sustainability_list_item, 539);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.time_schedule_order_widget, 540);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.time_school_bus_widget, 541);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.tip_widget, 542);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.toast_box_widget, 543);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.toast_widget_fragment, 544);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.toolbar_widget, 545);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.trip_detail_widget, 546);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.unverified_email_fragment, 547);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.view_button_see_map_shuttle, 548);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.view_choose_bank_item, 549);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.view_item_account_action, 550);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.view_item_bottom_sheet_arrange, 551);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.view_item_detail_passanger_shuttle, 552);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.view_item_modal_photo_detail, 553);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.view_item_my_subscription_history, 554);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.view_item_onboarding, 555);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.view_item_order_v2, 556);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.view_item_your_promo, 557);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.view_item_your_promo_see_all, 558);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.view_modal_operation_area_item, 559);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.view_order_active_schedule_item, 560);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.view_order_history_item, 561);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.web_maps_fragment, 562);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.web_view_fragment, 563);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.web_view_gamification_fragment, 564);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.web_view_info_outlet_fragment, 565);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.web_view_loyalty_fragment, 566);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.web_view_marketing_custom_fragment, 567);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.web_view_marketing_fragment, 568);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.web_view_passport_year_fragment, 569);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.web_view_payment_fragment, 570);
    // This last entry's 571 is the value the capacity above was sized to. Adding a layout means
    // giving it the next free code and keeping the capacity in step with it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnelin.bluebird.R.layout.web_view_snap_payment_fragment, 571);
  }
}
