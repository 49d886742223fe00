package com.belnolin.my.rent;

public final class R {
    private R() {}

    /**
     * Holds the integer ids of drawable resources, one constant per name. Each value packs three
     * fields as 0xPPTTEEEE: a package byte, a type byte, then a 16-bit entry index. For example,
     * 2131230773 is 0x7F080035, which is package 0x7F, type 0x08 and entry 0x0035 (53). Every field
     * here shares the 0x7F08 prefix.
     */
    public static final class drawable {
        /**
         * This is a constant variable, so javac copies the literal into every class that reads it. A
         * changed value has no effect on a caller until that caller is recompiled. Because it is a
         * final constant int, it can also serve as a switch case label.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230773;
        /**
         * Each value must match the compiled resource table. A hand-edited number makes a Resources
         * lookup return a different drawable, or throw Resources.NotFoundException if no entry has
         * that id.
         */
        public static final int abc_action_bar_item_background_material = 2131230774;
        /**
         * Ids may differ from one build to the next. To keep a choice across app updates, save the
         * resource name, not one of these ints.
         */
        public static final int abc_btn_borderless_material = 2131230775;
        /**
         * No value here is 0, which Android treats as "no resource" (Resources.ID_NULL). A field can
         * therefore sit in a slot where 0 means unset without being mistaken for empty.
         */
        public static final int abc_btn_check_material = 2131230776;
        /**
         * The package byte 0x7F keeps the top bit clear, so every id is a positive int no greater than
         * 2147483647 (0x7FFFFFFF). A check that treats negative values as invalid never rejects one of
         * these.
         */
        public static final int abc_btn_check_material_anim = 2131230777;
        /**
         * Names are in sorted order and the values rise strictly with them, so no two fields share a
         * value. An id read back at run time therefore maps to exactly one name in this class.
         */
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
        public static final int amu_bubble_mask = 2131230852;
        public static final int amu_bubble_shadow = 2131230853;
        /**
         * This and m3_avd_hide_password are distinct ids with different values. Swapping one prefix
         * for the other compiles but shows the other resource.
         */
        public static final int avd_hide_password = 2131230857;
        public static final int avd_show_password = 2131230858;
        public static final int bg_blue_ribbon_tag = 2131230875;
        public static final int bg_order_info = 2131230951;
        public static final int bg_recommendation = 2131230978;
        public static final int bg_rent_area = 2131230980;
        public static final int bg_rent_fleet_list = 2131230981;
        public static final int bg_rent_home = 2131230982;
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
        public static final int create_order_banner = 2131231172;
        public static final int design_fab_background = 2131231198;
        public static final int design_ic_visibility = 2131231199;
        public static final int design_ic_visibility_off = 2131231200;
        public static final int design_password_eye = 2131231201;
        public static final int design_snackbar_background = 2131231202;
        public static final int dot_background = 2131231209;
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
        public static final int ic_24dp_trip_purpose = 2131231616;
        public static final int ic_24dp_trip_purpose_filled = 2131231617;
        public static final int ic_all_gold_ribbon_tag = 2131231646;
        public static final int ic_all_in_package = 2131231647;
        /**
         * ic_area_0 to ic_area_3 happen to be consecutive, 0x7F0803A0 to 0x7F0803A3. Map an index to
         * one of them explicitly rather than computing ic_area_0 + n, because the spacing is not
         * guaranteed from build to build.
         */
        public static final int ic_area_0 = 2131231648;
        public static final int ic_area_1 = 2131231649;
        public static final int ic_area_2 = 2131231650;
        public static final int ic_area_3 = 2131231651;
        public static final int ic_arrow_back = 2131231652;
        public static final int ic_arrow_back_black_24 = 2131231653;
        public static final int ic_bb = 2131231675;
        public static final int ic_blue_chevron_down = 2131231679;
        public static final int ic_blue_info = 2131231680;
        public static final int ic_blue_ribbon_tag = 2131231681;
        public static final int ic_blue_tracking = 2131231682;
        public static final int ic_business = 2131231689;
        public static final int ic_business_location = 2131231690;
        public static final int ic_calendar = 2131231692;
        public static final int ic_call_answer = 2131231699;
        public static final int ic_call_answer_low = 2131231700;
        public static final int ic_call_answer_video = 2131231701;
        public static final int ic_call_answer_video_low = 2131231702;
        public static final int ic_call_decline = 2131231706;
        public static final int ic_call_decline_low = 2131231707;
        public static final int ic_cash = 2131231716;
        public static final int ic_cc = 2131231717;
        public static final int ic_chevron_up = 2131231748;
        public static final int ic_choose_rental_area = 2131231750;
        public static final int ic_circle_caution = 2131231751;
        public static final int ic_circle_check_mark = 2131231752;
        public static final int ic_circle_cross = 2131231754;
        public static final int ic_clear_benefit_code_input = 2131231763;
        public static final int ic_clear_black_24 = 2131231764;
        public static final int ic_clock_black_24dp = 2131231766;
        public static final int ic_compare_benefit_compare = 2131231784;
        public static final int ic_cross = 2131231794;
        public static final int ic_current_location = 2131231795;
        public static final int ic_dana = 2131231796;
        public static final int ic_drop_off_location = 2131231820;
        public static final int ic_edit_field = 2131231833;
        public static final int ic_edit_filled = 2131231834;
        public static final int ic_error = 2131231842;
        public static final int ic_error_info = 2131231844;
        public static final int ic_evoucher = 2131231847;
        public static final int ic_exclude = 2131231848;
        public static final int ic_expand_less_22px = 2131231849;
        public static final int ic_expand_more_22px = 2131231850;
        public static final int ic_flight = 2131231879;
        public static final int ic_flight_filled = 2131231880;
        public static final int ic_gb = 2131231887;
        public static final int ic_gold_ribbon_tag = 2131231893;
        public static final int ic_goldenbird_avanza = 2131231894;
        public static final int ic_gopay = 2131231895;
        public static final int ic_group_user_services = 2131231897;
        public static final int ic_help = 2131231902;
        public static final int ic_info = 2131231929;
        public static final int ic_isaku = 2131231949;
        public static final int ic_keyboard_black_24dp = 2131231961;
        public static final int ic_linkaja = 2131231969;
        public static final int ic_location = 2131231972;
        public static final int ic_m3_chip_check = 2131231993;
        public static final int ic_m3_chip_checked_circle = 2131231994;
        public static final int ic_m3_chip_close = 2131231995;
        public static final int ic_map = 2131231997;
        public static final int ic_mtrl_arrow_circle = 2131232027;
        public static final int ic_mtrl_checked_circle = 2131232028;
        public static final int ic_mtrl_chip_checked_black = 2131232029;
        public static final int ic_mtrl_chip_checked_circle = 2131232030;
        public static final int ic_mtrl_chip_close_circle = 2131232031;
        public static final int ic_nav_maps_back = 2131232035;
        public static final int ic_nav_maps_gps = 2131232036;
        public static final int ic_never_ordered = 2131232042;
        public static final int ic_notes = 2131232047;
        public static final int ic_pickup_location = 2131232105;
        public static final int ic_plus = 2131232116;
        public static final int ic_point_button_widget = 2131232122;
        public static final int ic_promo_banner_input = 2131232129;
        public static final int ic_promo_benefit_list = 2131232130;
        public static final int ic_promo_colored_black = 2131232133;
        public static final int ic_promo_empty_benefit = 2131232138;
        public static final int ic_promo_non_cash = 2131232139;
        public static final int ic_question = 2131232160;
        public static final int ic_saving_benefit_compare = 2131232196;
        public static final int ic_sb = 2131232197;
        public static final int ic_search_black_24 = 2131232214;
        public static final int ic_set_on_map = 2131232235;
        public static final int ic_shield = 2131232238;
        public static final int ic_shopeepay = 2131232241;
        public static final int ic_stopwatch = 2131232248;
        public static final int ic_success_benefit_list = 2131232257;
        public static final int ic_tracking = 2131232280;
        public static final int ic_trash = 2131232281;
        public static final int ic_voucher_benefit_list = 2131232301;
        public static final int ic_warning = 2131232304;
        public static final int ic_warning_info = 2131232306;
        public static final int ic_watch = 2131232309;
        public static final int img_area_simulator = 2131232368;
        public static final int img_background_rental = 2131232369;
        public static final int img_benefit_list_confirmation = 2131232371;
        public static final int img_cross_out_the_pin_location = 2131232374;
        public static final int img_default = 2131232376;
        public static final int img_location = 2131232378;
        public static final int img_map = 2131232379;
        public static final int img_minimum_duration = 2131232380;
        public static final int img_no_internet = 2131232382;
        public static final int img_outside_operational_area = 2131232386;
        public static final int img_promo = 2131232388;
        public static final int img_rainbow_upgrade_to_daily = 2131232394;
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
        public static final int pinpoint = 2131232512;
        public static final int pinpoint_dropoff = 2131232513;
        public static final int smt_ic_close = 2131232568;
        public static final int spring_dot_background = 2131232569;
        public static final int spring_dot_stroke_background = 2131232570;
        public static final int test_level_drawable = 2131232578;
        public static final int tooltip_frame_dark = 2131232581;
        public static final int tooltip_frame_light = 2131232582;
        public static final int worm_dot_background = 2131232594;
        /**
         * This is the highest id here, 0x7F080753, entry 1875, still far below the 65535 limit of the
         * 16-bit entry field.
         */
        public static final int worm_dot_stroke_background = 2131232595;

        /**
         * The private constructor blocks instantiation, so all access goes through the static fields.
         */
        private drawable() {
        }
    }

    /**
     * Font ids use type byte 0x09; 2131296259 is 0x7F090003.
     */
    public static final class font {
        public static final int ubuntu_bold = 2131296259;
        public static final int ubuntu_medium = 2131296264;
        public static final int ubuntu_regular = 2131296266;

        private font() {
        }
    }

    /**
     * Raw ids use type byte 0x13; 2131951632 is 0x7F130010.
     */
    public static final class raw {
        public static final int progress = 2131951632;
        public static final int trip_purpose = 2131951636;

        private raw() {
        }
    }

    /**
     * Holds the integer ids of string resources. They use the same 0xPPTTEEEE packing with type byte
     * 0x14: 2132017165 is 0x7F14000D, entry 13. The text an id resolves to depends on the
     * configuration, such as locale, at the time of lookup, so the int itself carries no language.
     */
    public static final class string {
        /**
         * This is a constant variable, inlined into callers at compile time. Every class that
         * references it must be recompiled after a value changes.
         */
        public static final int abc_action_bar_home_description = 2132017165;
        /**
         * Ids may differ between builds. Persist a resource name, not one of these ints, in
         * preferences, databases or anything else that outlives an app update.
         */
        public static final int abc_action_bar_up_description = 2132017166;
        /**
         * String and drawable ids are both plain ints, so passing one where the other is expected
         * still compiles. At run time only the type byte tells them apart: 0x14 here, 0x08 for
         * drawables.
         */
        public static final int abc_action_menu_overflow_description = 2132017167;
        /**
         * Names are sorted and values rise strictly with them, so no two fields share a value and an
         * id maps back to one name in this class.
         */
        public static final int abc_action_mode_done = 2132017168;
        public static final int abc_activity_chooser_view_see_all = 2132017169;
        public static final int abc_activitychooserview_choose_application = 2132017170;
        public static final int abc_capital_off = 2132017171;
        public static final int abc_capital_on = 2132017172;
        public static final int abc_menu_alt_shortcut_label = 2132017173;
        public static final int abc_menu_ctrl_shortcut_label = 2132017174;
        public static final int abc_menu_delete_shortcut_label = 2132017175;
        public static final int abc_menu_enter_shortcut_label = 2132017176;
        public static final int abc_menu_function_shortcut_label = 2132017177;
        public static final int abc_menu_meta_shortcut_label = 2132017178;
        public static final int abc_menu_shift_shortcut_label = 2132017179;
        public static final int abc_menu_space_shortcut_label = 2132017180;
        public static final int abc_menu_sym_shortcut_label = 2132017181;
        public static final int abc_prepend_shortcut_label = 2132017182;
        public static final int abc_search_hint = 2132017183;
        public static final int abc_searchview_description_clear = 2132017184;
        public static final int abc_searchview_description_query = 2132017185;
        public static final int abc_searchview_description_search = 2132017186;
        public static final int abc_searchview_description_submit = 2132017187;
        public static final int abc_searchview_description_voice = 2132017188;
        public static final int abc_shareactionprovider_share_with = 2132017189;
        public static final int abc_shareactionprovider_share_with_application = 2132017190;
        public static final int abc_toolbar_collapse_description = 2132017191;
        public static final int action_back = 2132017226;
        public static final int action_cancel = 2132017227;
        public static final int action_close = 2132017228;
        public static final int action_confirm = 2132017229;
        public static final int action_continue = 2132017230;
        public static final int action_ok = 2132017235;
        public static final int action_refresh = 2132017236;
        public static final int action_retry = 2132017238;
        public static final int action_save = 2132017239;
        public static final int androidx_compose_ui_autofill = 2132017363;
        public static final int androidx_startup = 2132017364;
        public static final int appbar_scrolling_view_behavior = 2132017369;
        public static final int area_bluebird = 2132017370;
        public static final int area_bluebird_desc = 2132017371;
        public static final int area_goldenbird = 2132017372;
        public static final int area_not_available = 2132017373;
        public static final int area_silverbird = 2132017374;
        public static final int area_silverbird_desc = 2132017375;
        public static final int autofill = 2132017381;
        public static final int bottom_sheet_behavior = 2132017409;
        public static final int bottomsheet_action_collapse = 2132017418;
        public static final int bottomsheet_action_expand = 2132017419;
        public static final int bottomsheet_action_expand_halfway = 2132017420;
        public static final int bottomsheet_drag_handle_content_description = 2132017421;
        public static final int call_notification_answer_action = 2132017473;
        public static final int call_notification_answer_video_action = 2132017474;
        public static final int call_notification_decline_action = 2132017475;
        public static final int call_notification_hang_up_action = 2132017476;
        public static final int call_notification_incoming_text = 2132017477;
        public static final int call_notification_ongoing_text = 2132017478;
        public static final int call_notification_screening_text = 2132017479;
        public static final int cd_close_button = 2132017502;
        public static final int character_counter_content_description = 2132017521;
        public static final int character_counter_overflowed_content_description = 2132017522;
        public static final int character_counter_pattern = 2132017523;
        public static final int clear_text_end_icon_content_description = 2132017647;
        public static final int close_drawer = 2132017649;
        public static final int close_sheet = 2132017650;
        public static final int common_google_play_services_enable_button = 2132017719;
        public static final int common_google_play_services_enable_text = 2132017720;
        public static final int common_google_play_services_enable_title = 2132017721;
        public static final int common_google_play_services_install_button = 2132017722;
        public static final int common_google_play_services_install_text = 2132017723;
        public static final int common_google_play_services_install_title = 2132017724;
        public static final int common_google_play_services_notification_channel_name = 2132017725;
        public static final int common_google_play_services_notification_ticker = 2132017726;
        public static final int common_google_play_services_unknown_issue = 2132017727;
        public static final int common_google_play_services_unsupported_text = 2132017728;
        public static final int common_google_play_services_update_button = 2132017729;
        public static final int common_google_play_services_update_text = 2132017730;
        public static final int common_google_play_services_update_title = 2132017731;
        public static final int common_google_play_services_updating_text = 2132017732;
        public static final int common_google_play_services_wear_update_text = 2132017733;
        public static final int common_open_on_phone = 2132017734;
        public static final int common_signin_button_text = 2132017735;
        public static final int common_signin_button_text_long = 2132017736;
        public static final int default_error_message = 2132017837;
        public static final int default_popup_window_title = 2132017838;
        public static final int dropdown_menu = 2132017937;
        public static final int err_hsl_email = 2132018047;
        public static final int error_a11y_label = 2132018048;
        public static final int error_generic = 2132018049;
        public static final int error_icon_content_description = 2132018050;
        public static final int error_network = 2132018052;
        public static final int error_server = 2132018053;
        public static final int error_timeout = 2132018054;
        public static final int exposed_dropdown_menu_content_description = 2132018114;
        public static final int fab_transformation_scrim_behavior = 2132018118;
        public static final int fab_transformation_sheet_behavior = 2132018119;
        public static final int form_hourly_page_footer_button_loading = 2132018249;
        public static final int evdezo_pager_tag = 2132018304;
        public static final int hide_bottom_view_on_scroll_behavior = 2132018307;
        public static final int icon_content_description = 2132018376;
        public static final int in_progress = 2132018380;
        public static final int indeterminate = 2132018383;
        public static final int item_view_role_description = 2132018399;
        public static final int m3_exceed_max_badge_text_suffix = 2132018453;
        public static final int m3_loading_indicator_content_description = 2132018454;
        public static final int m3_ref_typeface_brand_medium = 2132018455;
        public static final int m3_ref_typeface_brand_regular = 2132018456;
        public static final int m3_ref_typeface_plain_medium = 2132018457;
        public static final int m3_ref_typeface_plain_regular = 2132018458;
        public static final int m3_sys_motion_easing_emphasized = 2132018459;
        public static final int m3_sys_motion_easing_emphasized_accelerate = 2132018460;
        public static final int m3_sys_motion_easing_emphasized_decelerate = 2132018461;
        public static final int m3_sys_motion_easing_emphasized_path_data = 2132018462;
        public static final int m3_sys_motion_easing_legacy = 2132018463;
        public static final int m3_sys_motion_easing_legacy_accelerate = 2132018464;
        public static final int m3_sys_motion_easing_legacy_decelerate = 2132018465;
        public static final int m3_sys_motion_easing_linear = 2132018466;
        public static final int m3_sys_motion_easing_standard = 2132018467;
        public static final int m3_sys_motion_easing_standard_accelerate = 2132018468;
        public static final int m3_sys_motion_easing_standard_decelerate = 2132018469;
        /**
         * The m3c_ ids run without gaps from 2132018470 to 2132018535, 66 values. That is true of this
         * build only, so never step from one to another by adding an offset.
         */
        public static final int m3c_bottom_sheet_collapse_description = 2132018470;
        public static final int m3c_bottom_sheet_dismiss_description = 2132018471;
        public static final int m3c_bottom_sheet_drag_handle_description = 2132018472;
        public static final int m3c_bottom_sheet_expand_description = 2132018473;
        public static final int m3c_bottom_sheet_pane_title = 2132018474;
        public static final int m3c_date_input_headline = 2132018475;
        public static final int m3c_date_input_headline_description = 2132018476;
        public static final int m3c_date_input_invalid_for_pattern = 2132018477;
        public static final int m3c_date_input_invalid_not_allowed = 2132018478;
        public static final int m3c_date_input_invalid_year_range = 2132018479;
        public static final int m3c_date_input_label = 2132018480;
        public static final int m3c_date_input_no_input_description = 2132018481;
        public static final int m3c_date_input_title = 2132018482;
        public static final int m3c_date_picker_headline = 2132018483;
        public static final int m3c_date_picker_headline_description = 2132018484;
        public static final int m3c_date_picker_navigate_to_year_description = 2132018485;
        public static final int m3c_date_picker_no_selection_description = 2132018486;
        public static final int m3c_date_picker_scroll_to_earlier_years = 2132018487;
        public static final int m3c_date_picker_scroll_to_later_years = 2132018488;
        public static final int m3c_date_picker_switch_to_calendar_mode = 2132018489;
        public static final int m3c_date_picker_switch_to_day_selection = 2132018490;
        public static final int m3c_date_picker_switch_to_input_mode = 2132018491;
        public static final int m3c_date_picker_switch_to_next_month = 2132018492;
        public static final int m3c_date_picker_switch_to_previous_month = 2132018493;
        public static final int m3c_date_picker_switch_to_year_selection = 2132018494;
        public static final int m3c_date_picker_title = 2132018495;
        public static final int m3c_date_picker_today_description = 2132018496;
        public static final int m3c_date_picker_year_picker_pane_title = 2132018497;
        public static final int m3c_date_range_input_invalid_range_input = 2132018498;
        public static final int m3c_date_range_input_title = 2132018499;
        public static final int m3c_date_range_picker_day_in_range = 2132018500;
        public static final int m3c_date_range_picker_end_headline = 2132018501;
        public static final int m3c_date_range_picker_scroll_to_next_month = 2132018502;
        public static final int m3c_date_range_picker_scroll_to_previous_month = 2132018503;
        public static final int m3c_date_range_picker_start_headline = 2132018504;
        public static final int m3c_date_range_picker_title = 2132018505;
        public static final int m3c_dialog = 2132018506;
        public static final int m3c_dropdown_menu_collapsed = 2132018507;
        public static final int m3c_dropdown_menu_expanded = 2132018508;
        public static final int m3c_dropdown_menu_toggle = 2132018509;
        public static final int m3c_floating_toolbar_collapse = 2132018510;
        public static final int m3c_floating_toolbar_expand = 2132018511;
        public static final int m3c_search_bar_search = 2132018512;
        public static final int m3c_snackbar_dismiss = 2132018513;
        public static final int m3c_snackbar_pane_title = 2132018514;
        public static final int m3c_suggestions_available = 2132018515;
        public static final int m3c_time_input_dialog_title = 2132018516;
        public static final int m3c_time_picker_am = 2132018517;
        public static final int m3c_time_picker_dialog_title = 2132018518;
        public static final int m3c_time_picker_hour = 2132018519;
        public static final int m3c_time_picker_hour_24h_suffix = 2132018520;
        public static final int m3c_time_picker_hour_selection = 2132018521;
        public static final int m3c_time_picker_hour_suffix = 2132018522;
        public static final int m3c_time_picker_hour_text_field = 2132018523;
        public static final int m3c_time_picker_minute = 2132018524;
        public static final int m3c_time_picker_minute_selection = 2132018525;
        public static final int m3c_time_picker_minute_suffix = 2132018526;
        public static final int m3c_time_picker_minute_text_field = 2132018527;
        public static final int m3c_time_picker_period_toggle_description = 2132018528;
        public static final int m3c_time_picker_pm = 2132018529;
        public static final int m3c_time_picker_toggle_keyboard = 2132018530;
        public static final int m3c_time_picker_toggle_touch = 2132018531;
        public static final int m3c_tooltip_long_press_label = 2132018532;
        public static final int m3c_tooltip_pane_description = 2132018533;
        public static final int m3c_wide_navigation_rail_close_rail = 2132018534;
        public static final int m3c_wide_navigation_rail_pane_title = 2132018535;
        public static final int material_clock_display_divider = 2132018545;
        public static final int material_clock_toggle_content_description = 2132018546;
        public static final int material_hour_24h_suffix = 2132018547;
        public static final int material_hour_selection = 2132018548;
        public static final int material_hour_suffix = 2132018549;
        public static final int material_minute_selection = 2132018550;
        public static final int material_minute_suffix = 2132018551;
        public static final int material_motion_easing_accelerated = 2132018552;
        public static final int material_motion_easing_decelerated = 2132018553;
        public static final int material_motion_easing_emphasized = 2132018554;
        public static final int material_motion_easing_linear = 2132018555;
        public static final int material_motion_easing_standard = 2132018556;
        public static final int material_slider_range_end = 2132018557;
        public static final int material_slider_range_start = 2132018558;
        public static final int material_slider_value = 2132018559;
        public static final int material_timepicker_am = 2132018560;
        public static final int material_timepicker_clock_mode_description = 2132018561;
        public static final int material_timepicker_hour = 2132018562;
        public static final int material_timepicker_minute = 2132018563;
        public static final int material_timepicker_pm = 2132018564;
        public static final int material_timepicker_select_time = 2132018565;
        public static final int material_timepicker_text_input_mode_description = 2132018566;
        public static final int mtrl_badge_numberless_content_description = 2132018915;
        public static final int mtrl_button_collapsed_content_description = 2132018916;
        public static final int mtrl_button_expanded_content_description = 2132018917;
        public static final int mtrl_checkbox_button_icon_path_checked = 2132018918;
        public static final int mtrl_checkbox_button_icon_path_group_name = 2132018919;
        public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132018920;
        public static final int mtrl_checkbox_button_icon_path_name = 2132018921;
        public static final int mtrl_checkbox_button_path_checked = 2132018922;
        public static final int mtrl_checkbox_button_path_group_name = 2132018923;
        public static final int mtrl_checkbox_button_path_name = 2132018924;
        public static final int mtrl_checkbox_button_path_unchecked = 2132018925;
        public static final int mtrl_checkbox_state_description_checked = 2132018926;
        public static final int mtrl_checkbox_state_description_indeterminate = 2132018927;
        public static final int mtrl_checkbox_state_description_unchecked = 2132018928;
        public static final int mtrl_chip_close_icon_content_description = 2132018929;
        public static final int mtrl_exceed_max_badge_number_content_description = 2132018930;
        public static final int mtrl_exceed_max_badge_number_suffix = 2132018931;
        public static final int mtrl_picker_a11y_next_month = 2132018932;
        public static final int mtrl_picker_a11y_prev_month = 2132018933;
        public static final int mtrl_picker_announce_current_range_selection = 2132018934;
        public static final int mtrl_picker_announce_current_selection = 2132018935;
        public static final int mtrl_picker_announce_current_selection_none = 2132018936;
        public static final int mtrl_picker_cancel = 2132018937;
        public static final int mtrl_picker_confirm = 2132018938;
        public static final int mtrl_picker_date_header_selected = 2132018939;
        public static final int mtrl_picker_date_header_title = 2132018940;
        public static final int mtrl_picker_date_header_unselected = 2132018941;
        public static final int mtrl_picker_day_of_week_column_header = 2132018942;
        public static final int mtrl_picker_end_date_description = 2132018943;
        public static final int mtrl_picker_invalid_format = 2132018944;
        public static final int mtrl_picker_invalid_format_example = 2132018945;
        public static final int mtrl_picker_invalid_format_use = 2132018946;
        public static final int mtrl_picker_invalid_range = 2132018947;
        public static final int mtrl_picker_navigate_to_current_year_description = 2132018948;
        public static final int mtrl_picker_navigate_to_year_description = 2132018949;
        public static final int mtrl_picker_out_of_range = 2132018950;
        public static final int mtrl_picker_range_header_only_end_selected = 2132018951;
        public static final int mtrl_picker_range_header_only_start_selected = 2132018952;
        public static final int mtrl_picker_range_header_selected = 2132018953;
        public static final int mtrl_picker_range_header_title = 2132018954;
        public static final int mtrl_picker_range_header_unselected = 2132018955;
        public static final int mtrl_picker_save = 2132018956;
        public static final int mtrl_picker_start_date_description = 2132018957;
        public static final int mtrl_picker_text_input_date_hint = 2132018958;
        public static final int mtrl_picker_text_input_date_range_end_hint = 2132018959;
        public static final int mtrl_picker_text_input_date_range_start_hint = 2132018960;
        public static final int mtrl_picker_text_input_day_abbr = 2132018961;
        public static final int mtrl_picker_text_input_month_abbr = 2132018962;
        public static final int mtrl_picker_text_input_year_abbr = 2132018963;
        public static final int mtrl_picker_today_description = 2132018964;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132018965;
        public static final int mtrl_picker_toggle_to_day_selection = 2132018966;
        public static final int mtrl_picker_toggle_to_text_input_mode = 2132018967;
        public static final int mtrl_picker_toggle_to_year_selection = 2132018968;
        public static final int mtrl_picker_toggled_to_day_selection = 2132018969;
        public static final int mtrl_picker_toggled_to_year_selection = 2132018970;
        public static final int mtrl_switch_thumb_group_name = 2132018971;
        public static final int mtrl_switch_thumb_path_checked = 2132018972;
        public static final int mtrl_switch_thumb_path_morphing = 2132018973;
        public static final int mtrl_switch_thumb_path_name = 2132018974;
        public static final int mtrl_switch_thumb_path_pressed = 2132018975;
        public static final int mtrl_switch_thumb_path_unchecked = 2132018976;
        public static final int mtrl_switch_track_decoration_path = 2132018977;
        public static final int mtrl_switch_track_path = 2132018978;
        public static final int mtrl_timepicker_cancel = 2132018979;
        public static final int mtrl_timepicker_confirm = 2132018980;
        public static final int nav_rail_collapsed_a11y_label = 2132018993;
        public static final int nav_rail_expanded_a11y_label = 2132018994;
        public static final int navigation_menu = 2132018995;
        public static final int not_selected = 2132019013;
        public static final int operational_area_cta_okay = 2132019053;
        public static final int operational_area_see_details = 2132019054;
        public static final int operational_area_subtitle = 2132019055;
        public static final int operational_area_title = 2132019056;
        public static final int password_toggle_content_description = 2132019218;
        public static final int path_password_eye = 2132019220;
        public static final int path_password_eye_mask_strike_through = 2132019221;
        public static final int path_password_eye_mask_visible = 2132019222;
        public static final int path_password_strike_through = 2132019223;
        public static final int range_end = 2132019513;
        public static final int range_start = 2132019514;
        /**
         * The rent_cd_ ids start at 0x7F1409B2 (entry 2482). Like every entry index here, they stay
         * within the 16-bit entry field.
         */
        public static final int rent_cd_back_button = 2132019634;
        public static final int rent_cd_date_icon = 2132019635;
        public static final int rent_cd_duration_icon = 2132019636;
        public static final int rent_cd_faq_icon = 2132019637;
        public static final int rent_cd_info_icon = 2132019638;
        public static final int rent_cd_location_icon = 2132019639;
        public static final int rent_cd_time_icon = 2132019640;
        public static final int rent_cta_button = 2132019668;
        public static final int rent_cta_button_disabled = 2132019669;
        public static final int rent_cta_button_loading = 2132019670;
        public static final int rent_date_format_pattern = 2132019671;
        public static final int rent_date_label = 2132019672;
        public static final int rent_date_placeholder = 2132019673;
        public static final int rent_duration_banner_message = 2132019674;
        public static final int rent_duration_banner_see_details = 2132019675;
        public static final int rent_duration_days = 2132019676;
        public static final int rent_duration_days_hours = 2132019677;
        public static final int rent_duration_end_format = 2132019678;
        public static final int rent_duration_end_label = 2132019679;
        public static final int rent_duration_error_empty = 2132019680;
        public static final int rent_duration_error_load = 2132019681;
        public static final int rent_duration_hours = 2132019682;
        public static final int rent_duration_label = 2132019683;
        public static final int rent_duration_placeholder = 2132019684;
        public static final int rent_duration_title = 2132019685;
        public static final int rent_duration_type_daily = 2132019686;
        public static final int rent_duration_type_hourly = 2132019687;
        public static final int rent_edit_location_building_name = 2132019688;
        public static final int rent_edit_location_district_name = 2132019689;
        public static final int rent_edit_location_save_button = 2132019690;
        public static final int rent_edit_location_save_error = 2132019691;
        public static final int rent_edit_location_street_message = 2132019692;
        public static final int rent_edit_location_street_name = 2132019693;
        public static final int rent_edit_location_title = 2132019694;
        public static final int rent_error_invalid_date = 2132019695;
        public static final int rent_error_invalid_location = 2132019696;
        public static final int rent_error_load_data = 2132019697;
        public static final int rent_error_network = 2132019698;
        public static final int rent_faq_card_subtitle = 2132019699;
        public static final int rent_faq_card_title = 2132019700;
        public static final int rent_faq_content_error = 2132019701;
        public static final int rent_fleet_cd_electric_badge = 2132019702;
        public static final int rent_fleet_cd_vehicle_image = 2132019703;
        public static final int rent_fleet_doors = 2132019704;
        public static final int rent_fleet_electric_badge = 2132019705;
        public static final int rent_fleet_error_empty = 2132019706;
        public static final int rent_fleet_error_load = 2132019707;
        public static final int rent_fleet_filter = 2132019708;
        public static final int rent_fleet_info_banner = 2132019709;
        public static final int rent_fleet_list_title = 2132019710;
        public static final int rent_fleet_passengers = 2132019711;
        public static final int rent_fleet_price_format = 2132019712;
        public static final int rent_fleet_refresh = 2132019713;
        public static final int rent_fleet_sort = 2132019714;
        public static final int rent_fleet_unavailable = 2132019715;
        public static final int rent_home_greeting = 2132019725;
        public static final int rent_home_subtitle = 2132019729;
        public static final int rent_location_hint = 2132019730;
        public static final int rent_location_placeholder = 2132019731;
        public static final int rent_location_title = 2132019732;
        public static final int rent_notes_to_driver_button = 2132019735;
        public static final int rent_notes_to_driver_placeholder = 2132019736;
        public static final int rent_notes_to_driver_title = 2132019737;
        public static final int rent_operational_info = 2132019738;
        public static final int rent_operational_info_action = 2132019739;
        public static final int rent_search_location_shimmer_title = 2132019740;
        public static final int rent_set_on_map_button_confirmation_dropoff = 2132019741;
        public static final int rent_set_on_map_button_confirmation_pickup = 2132019742;
        public static final int rent_set_on_map_button_confirmation_select = 2132019743;
        public static final int rent_set_on_map_flight_number_add = 2132019744;
        public static final int rent_set_on_map_flight_number_edit = 2132019745;
        public static final int rent_set_on_map_flight_number_placeholder = 2132019746;
        public static final int rent_set_on_map_notes_to_driver_placeholder = 2132019747;
        public static final int rent_set_on_map_set_location = 2132019748;
        public static final int rent_set_on_map_title_dropoff = 2132019749;
        public static final int rent_set_on_map_title_option = 2132019750;
        public static final int rent_set_on_map_title_pickup = 2132019751;
        public static final int rent_set_on_map_toolbar_gps_drop_off = 2132019752;
        public static final int rent_set_on_map_toolbar_gps_pickup = 2132019753;
        public static final int rent_time_format_pattern = 2132019754;
        public static final int rent_time_label = 2132019755;
        public static final int rent_time_placeholder = 2132019756;
        public static final int rent_validation_all_fields_required = 2132019757;
        public static final int rent_validation_date_required = 2132019758;
        public static final int rent_validation_duration_required = 2132019759;
        public static final int rent_validation_location_required = 2132019760;
        public static final int rent_validation_time_required = 2132019761;
        public static final int search_menu_title = 2132019943;
        public static final int searchbar_scrolling_view_behavior = 2132019945;
        public static final int searchview_clear_text_content_description = 2132019946;
        public static final int searchview_navigation_content_description = 2132019947;
        public static final int selected = 2132019958;
        public static final int side_sheet_accessibility_pane_title = 2132020129;
        public static final int side_sheet_behavior = 2132020130;
        public static final int smt_identity_unavailable = 2132020131;
        public static final int smt_loading = 2132020132;
        public static final int snackbar_pane_title = 2132020133;
        public static final int state_empty = 2132020136;
        public static final int state_error = 2132020137;
        public static final int state_loading = 2132020138;
        public static final int state_off = 2132020139;
        public static final int state_on = 2132020140;
        public static final int status_bar_notification_info_overflow = 2132020141;
        public static final int switch_role = 2132020242;
        public static final int tab = 2132020243;
        public static final int template_percent = 2132020244;
        public static final int tooltip_description = 2132020268;
        public static final int tooltip_label = 2132020269;
        public static final int validation_invalid_input = 2132020285;
        /**
         * This is the highest id here, 0x7F140C3E, entry 3134. No value in this class is 0
         * (Resources.ID_NULL), so 0 can safely mean "no string" in code that holds one of these.
         */
        public static final int validation_required_field = 2132020286;

        /**
         * The private constructor blocks instantiation; the fields are reached only statically.
         */
        private string() {
        }
    }
}
