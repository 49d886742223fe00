package com.belnolin.my.carpool_web;

public final class R {
    private R() {}

    /**
     * Holds one int ID per drawable resource, for calls that take a drawable resource ID. The values
     * are fixed when the build generates this class, and a later build may renumber them. Because
     * every field is a static final int with a constant initializer, javac copies the value into each
     * class that reads it. A class compiled against one set of values keeps those values even if this
     * class is regenerated, so callers must be rebuilt together with it. For the same reason, an ID
     * stored outside the process, such as in saved state, preferences or a database, may name a
     * different drawable or none after an update. Store the field name instead.
     */
    public static final class drawable {
      /**
       * Each ID follows the standard packed layout: package byte, type byte, then a 16-bit entry
       * index. Here 0x7f080035 splits into package 0x7f, type 0x08 and entry 0x0035, which is 53.
       * Every field in this class shares the 0x7f08 prefix, so only the low 16 bits differ between
       * drawables. No value is zero, which leaves zero free to mean "no resource".
       */
      public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080035;

      public static final int abc_action_bar_item_background_material = 0x7f080036;

      public static final int abc_btn_borderless_material = 0x7f080037;

      public static final int abc_btn_check_material = 0x7f080038;

      public static final int abc_btn_check_material_anim = 0x7f080039;

      public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08003a;

      public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08003b;

      public static final int abc_btn_colored_material = 0x7f08003c;

      public static final int abc_btn_default_mtrl_shape = 0x7f08003d;

      public static final int abc_btn_radio_material = 0x7f08003e;

      public static final int abc_btn_radio_material_anim = 0x7f08003f;

      public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080040;

      public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080041;

      public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080042;

      public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080043;

      public static final int abc_cab_background_internal_bg = 0x7f080044;

      public static final int abc_cab_background_top_material = 0x7f080045;

      public static final int abc_cab_background_top_mtrl_alpha = 0x7f080046;

      public static final int abc_control_background_material = 0x7f080047;

      public static final int abc_dialog_material_background = 0x7f080048;

      public static final int abc_edit_text_material = 0x7f080049;

      public static final int abc_ic_ab_back_material = 0x7f08004a;

      public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08004b;

      public static final int abc_ic_clear_material = 0x7f08004c;

      public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08004d;

      public static final int abc_ic_go_search_api_material = 0x7f08004e;

      public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004f;

      public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080050;

      public static final int abc_ic_menu_overflow_material = 0x7f080051;

      public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080052;

      public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080053;

      public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080054;

      public static final int abc_ic_search_api_material = 0x7f080055;

      public static final int abc_ic_voice_search_api_material = 0x7f080056;

      public static final int abc_item_background_holo_dark = 0x7f080057;

      public static final int abc_item_background_holo_light = 0x7f080058;

      public static final int abc_list_divider_material = 0x7f080059;

      public static final int abc_list_divider_mtrl_alpha = 0x7f08005a;

      public static final int abc_list_focused_holo = 0x7f08005b;

      public static final int abc_list_longpressed_holo = 0x7f08005c;

      public static final int abc_list_pressed_holo_dark = 0x7f08005d;

      public static final int abc_list_pressed_holo_light = 0x7f08005e;

      public static final int abc_list_selector_background_transition_holo_dark = 0x7f08005f;

      public static final int abc_list_selector_background_transition_holo_light = 0x7f080060;

      public static final int abc_list_selector_disabled_holo_dark = 0x7f080061;

      public static final int abc_list_selector_disabled_holo_light = 0x7f080062;

      public static final int abc_list_selector_holo_dark = 0x7f080063;

      public static final int abc_list_selector_holo_light = 0x7f080064;

      public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080065;

      public static final int abc_popup_background_mtrl_mult = 0x7f080066;

      public static final int abc_ratingbar_indicator_material = 0x7f080067;

      public static final int abc_ratingbar_material = 0x7f080068;

      public static final int abc_ratingbar_small_material = 0x7f080069;

      public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08006a;

      public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08006b;

      public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08006c;

      public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08006d;

      public static final int abc_scrubber_track_mtrl_alpha = 0x7f08006e;

      public static final int abc_seekbar_thumb_material = 0x7f08006f;

      public static final int abc_seekbar_tick_mark_material = 0x7f080070;

      public static final int abc_seekbar_track_material = 0x7f080071;

      public static final int abc_spinner_mtrl_am_alpha = 0x7f080072;

      public static final int abc_spinner_textfield_background_material = 0x7f080073;

      public static final int abc_star_black_48dp = 0x7f080074;

      public static final int abc_star_half_black_48dp = 0x7f080075;

      public static final int abc_switch_thumb_material = 0x7f080076;

      public static final int abc_switch_track_mtrl_alpha = 0x7f080077;

      public static final int abc_tab_indicator_material = 0x7f080078;

      public static final int abc_tab_indicator_mtrl_alpha = 0x7f080079;

      public static final int abc_text_cursor_material = 0x7f08007a;

      public static final int abc_text_select_handle_left_mtrl = 0x7f08007b;

      public static final int abc_text_select_handle_middle_mtrl = 0x7f08007c;

      public static final int abc_text_select_handle_right_mtrl = 0x7f08007d;

      public static final int abc_textfield_activated_mtrl_alpha = 0x7f08007e;

      public static final int abc_textfield_default_mtrl_alpha = 0x7f08007f;

      public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080080;

      public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080081;

      public static final int abc_textfield_search_material = 0x7f080082;

      public static final int abc_vector_test = 0x7f080083;

      public static final int amu_bubble_mask = 0x7f080084;

      public static final int amu_bubble_shadow = 0x7f080085;

      /**
       * The entry index jumps from 0x0085 to 0x0089 here. Indices in this class are not contiguous, so
       * code must never derive one drawable's ID by adding an offset to another's. Always read the
       * named field.
       */
      public static final int avd_hide_password = 0x7f080089;

      public static final int avd_show_password = 0x7f08008a;

      /**
       * The index jumps from 0x008a to 0x00b5, and several larger jumps follow further down. The shown
       * values rise in the same order as the field names sort, but nothing here guarantees that order
       * will hold. Do not compare IDs or range-check them to group drawables by prefix.
       */
      public static final int bg_carpooling_home = 0x7f0800b5;

      public static final int bg_rent_home = 0x7f080106;

      public static final int btn_checkbox_checked_mtrl = 0x7f080181;

      public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080182;

      public static final int btn_checkbox_unchecked_mtrl = 0x7f080183;

      public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080184;

      public static final int btn_radio_off_mtrl = 0x7f080185;

      public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080186;

      public static final int btn_radio_on_mtrl = 0x7f080187;

      public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080188;

      public static final int common_full_open_on_phone = 0x7f0801ad;

      public static final int common_google_signin_btn_icon_dark = 0x7f0801ae;

      public static final int common_google_signin_btn_icon_dark_focused = 0x7f0801af;

      public static final int common_google_signin_btn_icon_dark_normal = 0x7f0801b0;

      public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0801b1;

      public static final int common_google_signin_btn_icon_disabled = 0x7f0801b2;

      public static final int common_google_signin_btn_icon_light = 0x7f0801b3;

      public static final int common_google_signin_btn_icon_light_focused = 0x7f0801b4;

      public static final int common_google_signin_btn_icon_light_normal = 0x7f0801b5;

      public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0801b6;

      public static final int common_google_signin_btn_text_dark = 0x7f0801b7;

      public static final int common_google_signin_btn_text_dark_focused = 0x7f0801b8;

      public static final int common_google_signin_btn_text_dark_normal = 0x7f0801b9;

      public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0801ba;

      public static final int common_google_signin_btn_text_disabled = 0x7f0801bb;

      public static final int common_google_signin_btn_text_light = 0x7f0801bc;

      public static final int common_google_signin_btn_text_light_focused = 0x7f0801bd;

      public static final int common_google_signin_btn_text_light_normal = 0x7f0801be;

      public static final int common_google_signin_btn_text_light_normal_background = 0x7f0801bf;

      public static final int design_fab_background = 0x7f0801de;

      public static final int design_ic_visibility = 0x7f0801df;

      public static final int design_ic_visibility_off = 0x7f0801e0;

      public static final int design_password_eye = 0x7f0801e1;

      public static final int design_snackbar_background = 0x7f0801e2;

      public static final int googleg_disabled_color_18 = 0x7f080341;

      public static final int googleg_standard_color_18 = 0x7f080342;

      public static final int ic_arrow_back = 0x7f0803a4;

      public static final int ic_arrow_back_black_24 = 0x7f0803a5;

      public static final int ic_call_answer = 0x7f0803d3;

      public static final int ic_call_answer_low = 0x7f0803d4;

      public static final int ic_call_answer_video = 0x7f0803d5;

      public static final int ic_call_answer_video_low = 0x7f0803d6;

      public static final int ic_call_decline = 0x7f0803da;

      public static final int ic_call_decline_low = 0x7f0803db;

      public static final int ic_cash = 0x7f0803e4;

      public static final int ic_cc = 0x7f0803e5;

      public static final int ic_clear_black_24 = 0x7f080414;

      public static final int ic_clock_black_24dp = 0x7f080416;

      public static final int ic_dana = 0x7f080434;

      public static final int ic_evoucher = 0x7f080467;

      public static final int ic_expand_less_22px = 0x7f080469;

      public static final int ic_expand_more_22px = 0x7f08046a;

      public static final int ic_gopay = 0x7f080497;

      public static final int ic_isaku = 0x7f0804cd;

      public static final int ic_keyboard_black_24dp = 0x7f0804d9;

      public static final int ic_linkaja = 0x7f0804e1;

      public static final int ic_m3_chip_check = 0x7f0804f9;

      public static final int ic_m3_chip_checked_circle = 0x7f0804fa;

      public static final int ic_m3_chip_close = 0x7f0804fb;

      public static final int ic_mtrl_arrow_circle = 0x7f08051b;

      public static final int ic_mtrl_checked_circle = 0x7f08051c;

      public static final int ic_mtrl_chip_checked_black = 0x7f08051d;

      public static final int ic_mtrl_chip_checked_circle = 0x7f08051e;

      public static final int ic_mtrl_chip_close_circle = 0x7f08051f;

      public static final int ic_question = 0x7f0805a0;

      public static final int ic_search_black_24 = 0x7f0805d6;

      public static final int ic_shopeepay = 0x7f0805f1;

      public static final int ic_warning = 0x7f080630;

      public static final int illustration_no_internet = 0x7f08065d;

      public static final int img_cross_out_the_pin_location = 0x7f080676;

      /**
       * This constant and avd_show_password are distinct drawables with distinct IDs, even though
       * their names differ only by prefix. The same holds for each mtrl_ and m3_ pair below. Swapping
       * one for the other compiles without error and only changes what is drawn.
       */
      public static final int m3_avd_hide_password = 0x7f08069c;

      public static final int m3_avd_show_password = 0x7f08069d;

      public static final int m3_bottom_sheet_drag_handle = 0x7f08069e;

      public static final int m3_password_eye = 0x7f08069f;

      public static final int m3_popupmenu_background_overlay = 0x7f0806a0;

      public static final int m3_radiobutton_ripple = 0x7f0806a1;

      public static final int m3_selection_control_ripple = 0x7f0806a2;

      public static final int m3_split_button_chevron_avd = 0x7f0806a3;

      public static final int m3_tabs_background = 0x7f0806a4;

      public static final int m3_tabs_line_indicator = 0x7f0806a5;

      public static final int m3_tabs_rounded_line_indicator = 0x7f0806a6;

      public static final int m3_tabs_transparent_background = 0x7f0806a7;

      public static final int material_cursor_drawable = 0x7f0806ab;

      public static final int material_ic_calendar_black_24dp = 0x7f0806ac;

      public static final int material_ic_clear_black_24dp = 0x7f0806ad;

      public static final int material_ic_edit_black_24dp = 0x7f0806ae;

      public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0806af;

      public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0806b0;

      public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0806b1;

      public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0806b2;

      public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0806b3;

      public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0806b4;

      /**
       * Same pattern as m3_bottom_sheet_drag_handle: a separate entry with its own ID, not an alias of
       * it.
       */
      public static final int mtrl_bottomsheet_drag_handle = 0x7f0806b7;

      /**
       * The checkbox and switch entries in this run differ only in their state-name suffixes. Each one
       * is a separate ID, so picking a neighbour by mistake still compiles and resolves to another
       * valid drawable.
       */
      public static final int mtrl_checkbox_button = 0x7f0806b8;

      public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0806b9;

      public static final int mtrl_checkbox_button_icon = 0x7f0806ba;

      public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0806bb;

      public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0806bc;

      public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0806bd;

      public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0806be;

      public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0806bf;

      public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0806c0;

      public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0806c1;

      public static final int mtrl_dialog_background = 0x7f0806c2;

      public static final int mtrl_dropdown_arrow = 0x7f0806c3;

      public static final int mtrl_ic_arrow_drop_down = 0x7f0806c4;

      public static final int mtrl_ic_arrow_drop_up = 0x7f0806c5;

      public static final int mtrl_ic_cancel = 0x7f0806c6;

      public static final int mtrl_ic_check_mark = 0x7f0806c7;

      public static final int mtrl_ic_checkbox_checked = 0x7f0806c8;

      public static final int mtrl_ic_checkbox_unchecked = 0x7f0806c9;

      public static final int mtrl_ic_error = 0x7f0806ca;

      public static final int mtrl_ic_indeterminate = 0x7f0806cb;

      public static final int mtrl_navigation_bar_item_background = 0x7f0806cc;

      public static final int mtrl_popupmenu_background = 0x7f0806cd;

      public static final int mtrl_popupmenu_background_overlay = 0x7f0806ce;

      public static final int mtrl_switch_thumb = 0x7f0806cf;

      public static final int mtrl_switch_thumb_checked = 0x7f0806d0;

      public static final int mtrl_switch_thumb_checked_pressed = 0x7f0806d1;

      public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0806d2;

      public static final int mtrl_switch_thumb_pressed = 0x7f0806d3;

      public static final int mtrl_switch_thumb_pressed_checked = 0x7f0806d4;

      public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0806d5;

      public static final int mtrl_switch_thumb_unchecked = 0x7f0806d6;

      public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0806d7;

      public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0806d8;

      public static final int mtrl_switch_track = 0x7f0806d9;

      public static final int mtrl_switch_track_decoration = 0x7f0806da;

      public static final int mtrl_tabs_default_indicator = 0x7f0806db;

      public static final int mybblogo = 0x7f0806dc;

      public static final int navigation_empty_icon = 0x7f0806dd;

      public static final int notification_action_background = 0x7f0806df;

      public static final int notification_bg = 0x7f0806e0;

      public static final int notification_bg_low = 0x7f0806e1;

      public static final int notification_bg_low_normal = 0x7f0806e2;

      public static final int notification_bg_low_pressed = 0x7f0806e3;

      public static final int notification_bg_normal = 0x7f0806e4;

      public static final int notification_bg_normal_pressed = 0x7f0806e5;

      public static final int notification_icon_background = 0x7f0806e6;

      public static final int notification_oversize_large_icon_bg = 0x7f0806e7;

      public static final int notification_template_icon_bg = 0x7f0806e9;

      public static final int notification_template_icon_low_bg = 0x7f0806ea;

      public static final int notification_tile_bg = 0x7f0806eb;

      public static final int notify_panel_notification_icon_bg = 0x7f0806ec;

      /**
       * The name is used as it stands. Like every other field here, its value is an ID only, and the
       * drawable it refers to is resolved at run time from the resource table.
       */
      public static final int test_level_drawable = 0x7f080742;

      public static final int tooltip_frame_dark = 0x7f080745;

      public static final int tooltip_frame_light = 0x7f080746;

      /**
       * The private constructor and the final class mean no instance or subclass can exist, so the
       * fields are reached only statically as R$drawable.name.
       */
      private drawable() {}
    }
}
