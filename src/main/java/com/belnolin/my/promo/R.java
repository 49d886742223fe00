package com.belnolin.my.promo;

public final class R {
    private R() {}

    /**
     * Holds the integer IDs under which each drawable resource is packaged. Android resource APIs take
     * these IDs rather than file names, and each field name matches the name of its resource. Renaming
     * a field alone does not rename the resource. Every field is a compile-time constant, so javac
     * copies the literal value into each class that reads it. A changed value here reaches those
     * classes only when they are recompiled. Until then, an ID that no longer matches the packaged
     * resource table fails with Resources.NotFoundException or resolves to a different drawable.
     */
    public static final class drawable {
        /**
         * Worked example of the packed ID layout. 2131230773 is 0x7F080035, which splits into three
         * parts: the top byte 0x7F is the package, the next byte 0x08 is the resource type, and the
         * low 16 bits 0x0035 (53) are the entry index. Every value in this class shares the 0x7F08
         * prefix. The last one, 2131232582, is 0x7F080746, so entry indexes here stay within 0x0035 to
         * 0x0746.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230773;
        public static final int abc_action_bar_item_background_material = 2131230774;
        public static final int abc_btn_borderless_material = 2131230775;
        public static final int abc_btn_check_material = 2131230776;
        public static final int abc_btn_check_material_anim = 2131230777;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230778;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230779;
        public static final int abc_btn_colored_material = 2131230780;
        public static final int abc_btn_default_mtrl_shape = 2131230781;
        public static final int abc_btn_radio_material = 2131230782;
        public static final int abc_btn_radio_material_anim = 2131230783;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230784;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230785;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230786;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230787;
        public static final int abc_cab_background_internal_bg = 2131230788;
        public static final int abc_cab_background_top_material = 2131230789;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230790;
        public static final int abc_control_background_material = 2131230791;
        public static final int abc_dialog_material_background = 2131230792;
        public static final int abc_edit_text_material = 2131230793;
        public static final int abc_ic_ab_back_material = 2131230794;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230795;
        public static final int abc_ic_clear_material = 2131230796;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230797;
        public static final int abc_ic_go_search_api_material = 2131230798;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230799;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230800;
        public static final int abc_ic_menu_overflow_material = 2131230801;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230802;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230803;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230804;
        public static final int abc_ic_search_api_material = 2131230805;
        public static final int abc_ic_voice_search_api_material = 2131230806;
        public static final int abc_item_background_holo_dark = 2131230807;
        public static final int abc_item_background_holo_light = 2131230808;
        public static final int abc_list_divider_material = 2131230809;
        public static final int abc_list_divider_mtrl_alpha = 2131230810;
        public static final int abc_list_focused_holo = 2131230811;
        public static final int abc_list_longpressed_holo = 2131230812;
        public static final int abc_list_pressed_holo_dark = 2131230813;
        public static final int abc_list_pressed_holo_light = 2131230814;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230815;
        public static final int abc_list_selector_background_transition_holo_light = 2131230816;
        public static final int abc_list_selector_disabled_holo_dark = 2131230817;
        public static final int abc_list_selector_disabled_holo_light = 2131230818;
        public static final int abc_list_selector_holo_dark = 2131230819;
        public static final int abc_list_selector_holo_light = 2131230820;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230821;
        public static final int abc_popup_background_mtrl_mult = 2131230822;
        public static final int abc_ratingbar_indicator_material = 2131230823;
        public static final int abc_ratingbar_material = 2131230824;
        public static final int abc_ratingbar_small_material = 2131230825;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230826;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230827;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230828;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230829;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230830;
        public static final int abc_seekbar_thumb_material = 2131230831;
        public static final int abc_seekbar_tick_mark_material = 2131230832;
        public static final int abc_seekbar_track_material = 2131230833;
        public static final int abc_spinner_mtrl_am_alpha = 2131230834;
        public static final int abc_spinner_textfield_background_material = 2131230835;
        public static final int abc_star_black_48dp = 2131230836;
        public static final int abc_star_half_black_48dp = 2131230837;
        public static final int abc_switch_thumb_material = 2131230838;
        public static final int abc_switch_track_mtrl_alpha = 2131230839;
        public static final int abc_tab_indicator_material = 2131230840;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230841;
        public static final int abc_text_cursor_material = 2131230842;
        public static final int abc_text_select_handle_left_mtrl = 2131230843;
        public static final int abc_text_select_handle_middle_mtrl = 2131230844;
        public static final int abc_text_select_handle_right_mtrl = 2131230845;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230846;
        public static final int abc_textfield_default_mtrl_alpha = 2131230847;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230848;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230849;
        public static final int abc_textfield_search_material = 2131230850;
        public static final int abc_vector_test = 2131230851;
        /**
         * IDs rise in the same alphabetical order as the field names. A name inserted between two
         * existing ones gets a value between theirs, and the values after it move up.
         */
        public static final int amu_bubble_mask = 2131230852;
        public static final int amu_bubble_shadow = 2131230853;
        /**
         * The numbering jumps here from 2131230853 to 2131230857. Values are not contiguous, so no
         * code should compute one ID from another by adding an offset, or treat a numeric range as a
         * set of drawables.
         */
        public static final int avd_hide_password = 2131230857;
        public static final int avd_show_password = 2131230858;
        /**
         * A larger jump, from 2131230858 to 2131231105, for the same reason. Only the IDs listed in
         * this class are known to be valid here.
         */
        public static final int btn_checkbox_checked_mtrl = 2131231105;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231106;
        public static final int btn_checkbox_unchecked_mtrl = 2131231107;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231108;
        public static final int btn_radio_off_mtrl = 2131231109;
        public static final int btn_radio_off_to_on_mtrl_animation = 2131231110;
        public static final int btn_radio_on_mtrl = 2131231111;
        public static final int btn_radio_on_to_off_mtrl_animation = 2131231112;
        public static final int common_full_open_on_phone = 2131231149;
        public static final int common_google_signin_btn_icon_dark = 2131231150;
        public static final int common_google_signin_btn_icon_dark_focused = 2131231151;
        public static final int common_google_signin_btn_icon_dark_normal = 2131231152;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131231153;
        public static final int common_google_signin_btn_icon_disabled = 2131231154;
        public static final int common_google_signin_btn_icon_light = 2131231155;
        public static final int common_google_signin_btn_icon_light_focused = 2131231156;
        public static final int common_google_signin_btn_icon_light_normal = 2131231157;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131231158;
        public static final int common_google_signin_btn_text_dark = 2131231159;
        public static final int common_google_signin_btn_text_dark_focused = 2131231160;
        public static final int common_google_signin_btn_text_dark_normal = 2131231161;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131231162;
        public static final int common_google_signin_btn_text_disabled = 2131231163;
        public static final int common_google_signin_btn_text_light = 2131231164;
        public static final int common_google_signin_btn_text_light_focused = 2131231165;
        public static final int common_google_signin_btn_text_light_normal = 2131231166;
        public static final int common_google_signin_btn_text_light_normal_background = 2131231167;
        public static final int design_fab_background = 2131231198;
        public static final int design_ic_visibility = 2131231199;
        public static final int design_ic_visibility_off = 2131231200;
        public static final int design_password_eye = 2131231201;
        public static final int design_snackbar_background = 2131231202;
        /**
         * Another jump, from 2131231202 to 2131231553. Neighbouring fields do not imply neighbouring
         * numbers.
         */
        public static final int googleg_disabled_color_18 = 2131231553;
        public static final int googleg_standard_color_18 = 2131231554;
        public static final int evdezo_check = 2131231555;
        public static final int evdezo_check_tick = 2131231556;
        public static final int evdezo_check_untick = 2131231557;
        public static final int evdezo_custom_seekbar = 2131231558;
        public static final int evdezo_heart_border = 2131231559;
        public static final int evdezo_heart_fill = 2131231560;
        public static final int evdezo_hotspot_circle1 = 2131231561;
        public static final int evdezo_hotspot_circle2 = 2131231562;
        public static final int evdezo_hotspot_question = 2131231563;
        public static final int evdezo_hotspot_star = 2131231564;
        public static final int evdezo_radio = 2131231565;
        public static final int evdezo_radio_tick = 2131231566;
        public static final int evdezo_radio_untick = 2131231567;
        public static final int evdezo_shine_background = 2131231568;
        public static final int evdezo_star_border = 2131231569;
        public static final int evdezo_star_fill = 2131231570;
        public static final int evdezo_thumbsup_border = 2131231571;
        public static final int evdezo_thumbsup_fill = 2131231572;
        public static final int ic_arrow_back_black_24 = 2131231653;
        public static final int ic_call_answer = 2131231699;
        public static final int ic_call_answer_low = 2131231700;
        public static final int ic_call_answer_video = 2131231701;
        public static final int ic_call_answer_video_low = 2131231702;
        public static final int ic_call_decline = 2131231706;
        public static final int ic_call_decline_low = 2131231707;
        public static final int ic_cash = 2131231716;
        public static final int ic_cc = 2131231717;
        public static final int ic_clear_benefit_code_input = 2131231763;
        public static final int ic_clear_black_24 = 2131231764;
        public static final int ic_clock_black_24dp = 2131231766;
        public static final int ic_compare_benefit_compare = 2131231784;
        public static final int ic_dana = 2131231796;
        public static final int ic_evoucher = 2131231847;
        public static final int ic_expand_less_22px = 2131231849;
        public static final int ic_expand_more_22px = 2131231850;
        public static final int ic_gopay = 2131231895;
        public static final int ic_isaku = 2131231949;
        public static final int ic_keyboard_black_24dp = 2131231961;
        public static final int ic_linkaja = 2131231969;
        public static final int ic_m3_chip_check = 2131231993;
        public static final int ic_m3_chip_checked_circle = 2131231994;
        public static final int ic_m3_chip_close = 2131231995;
        public static final int ic_mtrl_arrow_circle = 2131232027;
        public static final int ic_mtrl_checked_circle = 2131232028;
        public static final int ic_mtrl_chip_checked_black = 2131232029;
        public static final int ic_mtrl_chip_checked_circle = 2131232030;
        public static final int ic_mtrl_chip_close_circle = 2131232031;
        public static final int ic_promo_banner_input = 2131232129;
        public static final int ic_promo_benefit_list = 2131232130;
        public static final int ic_promo_empty_benefit = 2131232138;
        public static final int ic_question = 2131232160;
        public static final int ic_saving_benefit_compare = 2131232196;
        public static final int ic_search_black_24 = 2131232214;
        public static final int ic_shopeepay = 2131232241;
        public static final int ic_success_benefit_list = 2131232257;
        public static final int ic_voucher_benefit_list = 2131232301;
        public static final int ic_warning = 2131232304;
        public static final int img_benefit_list_confirmation = 2131232371;
        public static final int img_cross_out_the_pin_location = 2131232374;
        public static final int img_subscription_ellipse = 2131232396;
        public static final int img_top_bar_benefit_list = 2131232397;
        public static final int m3_avd_hide_password = 2131232412;
        public static final int m3_avd_show_password = 2131232413;
        public static final int m3_bottom_sheet_drag_handle = 2131232414;
        public static final int m3_password_eye = 2131232415;
        public static final int m3_popupmenu_background_overlay = 2131232416;
        public static final int m3_radiobutton_ripple = 2131232417;
        public static final int m3_selection_control_ripple = 2131232418;
        public static final int m3_split_button_chevron_avd = 2131232419;
        public static final int m3_tabs_background = 2131232420;
        public static final int m3_tabs_line_indicator = 2131232421;
        public static final int m3_tabs_rounded_line_indicator = 2131232422;
        public static final int m3_tabs_transparent_background = 2131232423;
        public static final int material_cursor_drawable = 2131232427;
        public static final int material_ic_calendar_black_24dp = 2131232428;
        public static final int material_ic_clear_black_24dp = 2131232429;
        public static final int material_ic_edit_black_24dp = 2131232430;
        public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232431;
        public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232432;
        public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232433;
        public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232434;
        public static final int material_ic_menu_arrow_down_black_24dp = 2131232435;
        public static final int material_ic_menu_arrow_up_black_24dp = 2131232436;
        public static final int mtrl_bottomsheet_drag_handle = 2131232439;
        public static final int mtrl_checkbox_button = 2131232440;
        public static final int mtrl_checkbox_button_checked_unchecked = 2131232441;
        public static final int mtrl_checkbox_button_icon = 2131232442;
        public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232443;
        public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232444;
        public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232445;
        public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232446;
        public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232447;
        public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232448;
        public static final int mtrl_checkbox_button_unchecked_checked = 2131232449;
        public static final int mtrl_dialog_background = 2131232450;
        public static final int mtrl_dropdown_arrow = 2131232451;
        public static final int mtrl_ic_arrow_drop_down = 2131232452;
        public static final int mtrl_ic_arrow_drop_up = 2131232453;
        public static final int mtrl_ic_cancel = 2131232454;
        public static final int mtrl_ic_check_mark = 2131232455;
        public static final int mtrl_ic_checkbox_checked = 2131232456;
        public static final int mtrl_ic_checkbox_unchecked = 2131232457;
        public static final int mtrl_ic_error = 2131232458;
        public static final int mtrl_ic_indeterminate = 2131232459;
        public static final int mtrl_navigation_bar_item_background = 2131232460;
        public static final int mtrl_popupmenu_background = 2131232461;
        public static final int mtrl_popupmenu_background_overlay = 2131232462;
        public static final int mtrl_switch_thumb = 2131232463;
        public static final int mtrl_switch_thumb_checked = 2131232464;
        public static final int mtrl_switch_thumb_checked_pressed = 2131232465;
        public static final int mtrl_switch_thumb_checked_unchecked = 2131232466;
        public static final int mtrl_switch_thumb_pressed = 2131232467;
        public static final int mtrl_switch_thumb_pressed_checked = 2131232468;
        public static final int mtrl_switch_thumb_pressed_unchecked = 2131232469;
        public static final int mtrl_switch_thumb_unchecked = 2131232470;
        public static final int mtrl_switch_thumb_unchecked_checked = 2131232471;
        public static final int mtrl_switch_thumb_unchecked_pressed = 2131232472;
        public static final int mtrl_switch_track = 2131232473;
        public static final int mtrl_switch_track_decoration = 2131232474;
        public static final int mtrl_tabs_default_indicator = 2131232475;
        public static final int mybblogo = 2131232476;
        public static final int navigation_empty_icon = 2131232477;
        public static final int notification_action_background = 2131232479;
        public static final int notification_bg = 2131232480;
        public static final int notification_bg_low = 2131232481;
        public static final int notification_bg_low_normal = 2131232482;
        public static final int notification_bg_low_pressed = 2131232483;
        public static final int notification_bg_normal = 2131232484;
        public static final int notification_bg_normal_pressed = 2131232485;
        public static final int notification_icon_background = 2131232486;
        public static final int notification_oversize_large_icon_bg = 2131232487;
        public static final int notification_template_icon_bg = 2131232489;
        public static final int notification_template_icon_low_bg = 2131232490;
        public static final int notification_tile_bg = 2131232491;
        public static final int notify_panel_notification_icon_bg = 2131232492;
        public static final int smt_ic_close = 2131232568;
        public static final int test_level_drawable = 2131232578;
        public static final int tooltip_frame_dark = 2131232581;
        public static final int tooltip_frame_light = 2131232582;

        /**
         * Private so that other classes cannot create instances. The class serves only as a holder of
         * static constants and has no state.
         */
        private drawable() {
        }
    }
}
