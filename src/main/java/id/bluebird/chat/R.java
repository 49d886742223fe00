package id.bluebird.chat;

public final class R {

    private R() {}

    public static final class array {
        private array() {}

        public static final int bt_letter_tile_colors_dark = 2130903040;
        public static final int bt_letter_tile_colors_light = 2130903041;
        public static final int customer_predefined_message = 2130903048;
        public static final int driver_predefined_message = 2130903049;
    }

    public static final class attr {
        private attr() {}

        public static final int btChatBackground = 2130968755;
    }

    public static final class color {
        private color() {}

        public static final int bt_black_60 = 2131099711;
        public static final int bt_black_87 = 2131099712;
        public static final int bt_bluish = 2131099713;
        public static final int bt_charcoal = 2131099714;
        public static final int bt_circularProgressBg = 2131099715;
        public static final int bt_circularProgressFg = 2131099716;
        public static final int bt_colorBorderGray = 2131099717;
        public static final int bt_colorChipBackground = 2131099718;
        public static final int bt_colorChipBorder = 2131099719;
        public static final int bt_colorDanger = 2131099720;
        public static final int bt_colorDarkGray = 2131099721;
        public static final int bt_colorGray = 2131099722;
        public static final int bt_colorImageMetaPanel = 2131099723;
        public static final int bt_colorImagePlaceholder = 2131099724;
        public static final int bt_colorImagePreviewBg = 2131099725;
        public static final int bt_colorListDivider = 2131099726;
        public static final int bt_colorMessageBubbleMine = 2131099727;
        public static final int bt_colorMessageBubbleMineFlashing = 2131099728;
        public static final int bt_colorMessageBubbleMineFlashingLight = 2131099729;
        public static final int bt_colorMessageBubbleOtherFlashing = 2131099730;
        public static final int bt_colorMessageBubbleOtherFlashingLight = 2131099731;
        public static final int bt_colorMessageSelected = 2131099732;
        public static final int bt_colorNegativeAction = 2131099733;
        public static final int bt_colorNeutralAction = 2131099734;
        public static final int bt_colorNotificationBackground = 2131099735;
        public static final int bt_colorOffline = 2131099736;
        public static final int bt_colorPositiveAction = 2131099737;
        public static final int bt_colorReplyBubble = 2131099738;
        public static final int bt_colorSwipeChervon = 2131099739;
        public static final int bt_colorUserOnline = 2131099740;
        public static final int bt_colorUserOnlineH1 = 2131099741;
        public static final int bt_colorUserOnlineH2 = 2131099742;
        public static final int bt_colorUserOnlineH3 = 2131099743;
        public static final int bt_dark_blue = 2131099744;
        public static final int bt_gray_98 = 2131099745;
        public static final int bt_gray_line = 2131099746;
        public static final int bt_grey = 2131099747;
        public static final int bt_grey_shed = 2131099748;
        public static final int bt_grey_suva = 2131099749;
        public static final int bt_launcherBackground = 2131099750;
        public static final int bt_letter_tile_bg_color_dark = 2131099751;
        public static final int bt_letter_tile_bg_color_light = 2131099752;
        public static final int bt_letter_tile_text_color_light = 2131099753;
        public static final int bt_midnight_blue = 2131099754;
        public static final int bt_ocean_blue = 2131099755;
        public static final int bt_peacock_blue = 2131099756;
        public static final int bt_red_noname = 2131099757;
        public static final int bt_silver_light = 2131099758;
        public static final int bt_strong_cyan = 2131099759;
        public static final int bt_waveform = 2131099760;
        public static final int bt_waveformPast = 2131099761;
        public static final int bt_white = 2131099762;
        public static final int bt_white_smoke = 2131099763;
        public static final int button_background = 2131099765;
        public static final int enable_disable_selector = 2131099880;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_default_margin = 2131165265;
        public static final int avatar_size_huge = 2131165269;
        public static final int cardview_corner_radius = 2131165275;
        public static final int cardview_elevation = 2131165278;
        public static final int fab_elevation = 2131165395;
        public static final int fab_large = 2131165396;
        public static final int fab_large_icon = 2131165397;
        public static final int fab_margin = 2131165398;
        public static final int fab_mini_icon = 2131165399;
        public static final int fab_mini_margin = 2131165400;
        public static final int label_h_padding = 2131165427;
    }

    public static final class drawable {
        private drawable() {}

        public static final int bg_chat = 2131230902;
        public static final int bg_round = 2131230997;
        public static final int bg_round_message = 2131231000;
        public static final int bt_ic_avatar_driver = 2131231093;
        public static final int bt_ic_avatar_user = 2131231094;
        public static final int bt_ic_back = 2131231095;
        public static final int bt_ic_call = 2131231096;
        public static final int bt_ic_end = 2131231097;
        public static final int bt_ic_mic_off = 2131231098;
        public static final int bt_ic_mic_off_circular = 2131231099;
        public static final int bt_ic_mic_on_circular = 2131231100;
        public static final int bt_ic_my_bw = 2131231101;
        public static final int bt_ic_send = 2131231102;
        public static final int bt_ic_speaker_off = 2131231103;
        public static final int bt_ic_speaker_on = 2131231104;
        public static final int bubble = 2131231113;
        public static final int bubble_l = 2131231114;
        public static final int bubble_l_z = 2131231115;
        public static final int bubble_r = 2131231116;
        public static final int bubble_r_z = 2131231117;
        public static final int design_ic_visibility = 2131231199;
        public static final int design_password_eye = 2131231201;
        public static final int disk = 2131231203;
        public static final int frame_mic_off = 2131231551;
        public static final int ic_arrow_cancelled = 2131231654;
        public static final int ic_arrow_down = 2131231655;
        public static final int ic_arrow_missed = 2131231658;
        public static final int ic_arrow_ne = 2131231659;
        public static final int ic_arrow_sw = 2131231661;
        public static final int ic_attach_ol = 2131231663;
        public static final int ic_broken_image = 2131231687;
        public static final int ic_broken_image_round = 2131231688;
        public static final int ic_call = 2131231698;
        public static final int ic_call_cancelled = 2131231704;
        public static final int ic_call_end = 2131231708;
        public static final int ic_call_made = 2131231709;
        public static final int ic_call_missed = 2131231710;
        public static final int ic_call_received = 2131231711;
        public static final int ic_call_white = 2131231712;
        public static final int ic_check = 2131231725;
        public static final int ic_chevron_down = 2131231737;
        public static final int ic_chevron_up = 2131231748;
        public static final int ic_chevron_up_black = 2131231749;
        public static final int ic_close = 2131231770;
        public static final int ic_copy = 2131231788;
        public static final int ic_delete_outline = 2131231802;
        public static final int ic_done = 2131231812;
        public static final int ic_done_all = 2131231813;
        public static final int ic_done_all2 = 2131231814;
        public static final int ic_download = 2131231818;
        public static final int ic_download_link = 2131231819;
        public static final int ic_error_gray = 2131231843;
        public static final int ic_file = 2131231865;
        public static final int ic_file_alert = 2131231866;
        public static final int ic_file_image = 2131231867;
        public static final int ic_file_text = 2131231868;
        public static final int ic_form_ol = 2131231884;
        public static final int ic_group_white = 2131231898;
        public static final int ic_icon_push = 2131231911;
        public static final int ic_image = 2131231926;
        public static final int ic_image_ol = 2131231927;
        public static final int ic_info = 2131231929;
        public static final int ic_lock_open_outline = 2131231977;
        public static final int ic_logo_bluebird = 2131231981;
        public static final int ic_mic = 2131232011;
        public static final int ic_mic_ol = 2131232012;
        public static final int ic_offline = 2131232050;
        public static final int ic_pause = 2131232080;
        public static final int ic_pause_circle = 2131232081;
        public static final int ic_person_add = 2131232100;
        public static final int ic_person_circle = 2131232101;
        public static final int ic_person_white = 2131232102;
        public static final int ic_play = 2131232112;
        public static final int ic_play_circle = 2131232113;
        public static final int ic_play_pause = 2131232114;
        public static final int ic_play_white = 2131232115;
        public static final int ic_predefined_message = 2131232125;
        public static final int ic_qr_code = 2131232159;
        public static final int ic_reply = 2131232187;
        public static final int ic_retry = 2131232189;
        public static final int ic_schedule = 2131232200;
        public static final int ic_schedule_gray = 2131232201;
        public static final int ic_settings = 2131232236;
        public static final int ic_shevron_left = 2131232237;
        public static final int ic_speech_bubble = 2131232245;
        public static final int ic_stop_circle = 2131232247;
        public static final int ic_unkn_type = 2131232287;
        public static final int ic_unkn_type_ol = 2131232288;
        public static final int ic_video = 2131232294;
        public static final int ic_videocam_ol = 2131232295;
        public static final int ic_volume_off = 2131232298;
        public static final int ic_volume_up = 2131232299;
        public static final int ic_warning = 2131232304;
        public static final int ic_warning_gray = 2131232305;
        public static final int icon_camera = 2131232320;
        public static final int icon_dial = 2131232326;
        public static final int icon_picture = 2131232332;
        public static final int list_divider = 2131232406;
        public static final int list_divider_predefined = 2131232407;
        public static final int logo_src = 2131232410;
        public static final int message_view_bkg = 2131232437;
        public static final int placeholder_image_bkg = 2131232514;
        public static final int player_control = 2131232516;
        public static final int shadow_disk = 2131232563;
        public static final int stripes = 2131232571;
        public static final int swipe_to_delete = 2131232575;
        public static final int swipe_to_lock = 2131232576;
        public static final int tag_background = 2131232577;
        public static final int typing_indicator = 2131232583;
        public static final int typing_indicator_0 = 2131232584;
        public static final int typing_indicator_1 = 2131232585;
        public static final int typing_indicator_2 = 2131232586;
        public static final int typing_indicator_3 = 2131232587;
        public static final int video_overlay = 2131232589;
    }

    public static final class id {
        private id() {}

        public static final int acceptAvatar = 2131361814;
        public static final int action_audio_call = 2131361982;
        public static final int action_copy = 2131361994;
        public static final int action_download = 2131361996;
        public static final int action_offline = 2131362004;
        public static final int action_reply = 2131362005;
        public static final int action_send_now = 2131362006;
        public static final int answerActivated = 2131362053;
        public static final int annotation = 2131362052;
        public static final int answerBtn = 2131362054;
        public static final int attachFile = 2131362072;
        public static final int attachImage = 2131362073;
        public static final int attachmentProgressBar = 2131362074;
        public static final int attachmentProgressCancel = 2131362075;
        public static final int audioRecorder = 2131362076;
        public static final int audioWave = 2131362077;
        public static final int audioWaveShort = 2131362078;
        public static final int btn_predefined_message = 2131362344;
        public static final int callMainLayout = 2131362381;
        public static final int cancelPreview = 2131362385;
        public static final int chatAudioButton = 2131362433;
        public static final int chatSendAudio = 2131362435;
        public static final int chatSendButton = 2131362436;
        public static final int click_coordinates = 2131362565;
        public static final int container = 2131362609;
        public static final int content = 2131362747;
        public static final int contentFragment = 2131362749;
        public static final int contentPreview = 2131362755;
        public static final int content_predefined_message = 2131362757;
        public static final int content_type = 2131362760;
        public static final int dateDivider = 2131362833;
        public static final int deleteAudioRecording = 2131362851;
        public static final int deleteRecording = 2131362853;
        public static final int duration = 2131362952;
        public static final int durationShort = 2131362953;
        public static final int editMessage = 2131362971;
        public static final int enablePeerButton = 2131362993;
        public static final int fileDetails = 2131363103;
        public static final int file_name = 2131363105;
        public static final int file_size = 2131363107;
        public static final int goToLatest = 2131363199;
        public static final int guideline = 2131363214;
        public static final int hangUpActivated = 2131363231;
        public static final int hangupBtn = 2131363232;
        public static final int highlight_background_span = 2131363259;
        public static final int ic_predefined_message = 2131363329;
        public static final int image = 2131363410;
        public static final int imageAvatar = 2131363412;
        public static final int image_size = 2131363470;
        public static final int incomingCallMainLayout = 2131363595;
        public static final int list_predefined_message = 2131363858;
        public static final int ll_mic_off_info = 2131363931;
        public static final int lockAudioRecording = 2131363955;
        public static final int masked = 2131364007;
        public static final int messageBubble = 2131364040;
        public static final int messageEdited = 2131364041;
        public static final int messageMeta = 2131364044;
        public static final int messageText = 2131364045;
        public static final int messageViewedIcon = 2131364048;
        public static final int messages_container = 2131364049;
        public static final int messages_toolbar = 2131364050;
        public static final int metaPanel = 2131364051;
        public static final int mikrofon_an = 2131364054;
        public static final int missingPermission = 2131364057;
        public static final int nestedScrollView = 2131364197;
        public static final int normal = 2131364216;
        public static final int notReadable = 2131364218;
        public static final int offline = 2131364239;
        public static final int offline_indicator = 2131364240;
        public static final int overlay = 2131364310;
        public static final int pauseRecording = 2131364355;
        public static final int peerName = 2131364378;
        public static final int peersMessagingDisabled = 2131364379;
        public static final int playRecording = 2131364413;
        public static final int predefined_message = 2131364421;
        public static final int progressContainer = 2131364443;
        public static final int progressPanel = 2131364444;
        public static final int progressResult = 2131364445;
        public static final int recordAudioPanel = 2131364506;
        public static final int recordAudioShortPanel = 2131364507;
        public static final int replyPreviewWrapper = 2131364542;
        public static final int selected = 2131364695;
        public static final int sendImagePanel = 2131364704;
        public static final int sendMessageDisabled = 2131364705;
        public static final int sendMessageFragment = 2131364706;
        public static final int sendMessagePanel = 2131364707;
        public static final int separator = 2131364711;
        public static final int stopRecording = 2131364843;
        public static final int swipe_refresher = 2131364892;
        public static final int terima = 2131364936;
        public static final int toggleMicBtn = 2131365120;
        public static final int toggleSpeakerphoneBtn = 2131365121;
        public static final int toolbar = 2131365124;
        public static final int tolak = 2131365123;
        public static final int tv_label = 2131365725;
        public static final int tv_message_predefined = 2131365727;
        public static final int tv_pengeras = 2131365733;
        public static final int tv_senyapkan = 2131365740;
        public static final int tv_time = 2131365750;
        public static final int tv_tutup = 2131365756;
        public static final int visible = 2131365856;
        public static final int webview = 2131365895;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_btalk_call = 2131558437;
        public static final int activity_call_permission = 2131558438;
        public static final int activity_message_partner = 2131558445;
        public static final int activity_messages = 2131558446;
        public static final int date_bubble = 2131558575;
        public static final int fragment_btalk_call = 2131558670;
        public static final int fragment_enable_peer = 2131558672;
        public static final int fragment_file_preview = 2131558673;
        public static final int fragment_incoming_call = 2131558674;
        public static final int fragment_invalid_topic = 2131558675;
        public static final int fragment_messages = 2131558682;
        public static final int fragment_messaging_disabled = 2131558683;
        public static final int fragment_record_audio = 2131558686;
        public static final int fragment_record_audio_short = 2131558687;
        public static final int fragment_send_message = 2131558688;
        public static final int fragment_view_image = 2131558689;
        public static final int message_left = 2131558872;
        public static final int message_left_single = 2131558873;
        public static final int message_predefined = 2131558874;
        public static final int message_right = 2131558875;
        public static final int message_right_single = 2131558876;
        public static final int progress_bar = 2131559085;
        public static final int toolbar = 2131559255;
    }

    public static final class menu {
        private menu() {}

        public static final int menu_download = 2131689474;
        public static final int menu_message_selected = 2131689475;
        public static final int menu_topic = 2131689476;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
    }

    public static final class raw {
        private raw() {}

        public static final int call_out = 2131951618;
    }

    public static final class string {
        private string() {}

        public static final int accept_avatar_button_hint = 2132017192;
        public static final int action_cancel = 2132017227;
        public static final int action_copy = 2132017231;
        public static final int action_enable = 2132017232;
        public static final int action_failed = 2132017233;
        public static final int action_offline = 2132017234;
        public static final int action_reply = 2132017237;
        public static final int action_send_now = 2132017240;
        public static final int answer_call = 2132017365;
        public static final int app_name = 2132017367;
        public static final int apakah_sesuai_map = 2132017366;
        public static final int asset_statements = 2132017376;
        public static final int attachment = 2132017377;
        public static final int attachment_too_large = 2132017378;
        public static final int audio = 2132017379;
        public static final int audio_recording_failed = 2132017380;
        public static final int avatar = 2132017382;
        public static final int birdtalk_audio_call = 2132017397;
        public static final int bluebird = 2132017398;
        public static final int broken_image = 2132017422;
        public static final int broken_video = 2132017423;
        public static final int bt_action_download = 2132017424;
        public static final int bt_akses_notifikasi_tidak_diizinkan = 2132017425;
        public static final int bt_batal = 2132017426;
        public static final int bt_berdering = 2132017427;
        public static final int bt_buka_pengaturan = 2132017428;
        public static final int bt_driver = 2132017429;
        public static final int bt_fitur_ini_memerlukan_izin_mikrofon = 2132017430;
        public static final int bt_fitur_ini_memerlukan_izin_mikrofon_n_notifikasi = 2132017431;
        public static final int bt_image_download_success = 2132017432;
        public static final int bt_image_too_small = 2132017433;
        public static final int bt_jawab = 2132017434;
        public static final int bt_memanggil = 2132017435;
        public static final int bt_menghubungkan = 2132017436;
        public static final int bt_mikrofon_anda_dimatikan = 2132017437;
        public static final int bt_name_pengemudi = 2132017438;
        public static final int bt_name_tamu = 2132017439;
        public static final int bt_panggilan_masuk = 2132017440;
        public static final int bt_pengeras = 2132017441;
        public static final int bt_perizinan_diperlukan = 2132017442;
        public static final int bt_senyapkan = 2132017443;
        public static final int bt_tamu = 2132017444;
        public static final int bt_telepon_suara_masuk = 2132017445;
        public static final int bt_terima = 2132017446;
        public static final int bt_tolak = 2132017447;
        public static final int bt_tutup = 2132017448;
        public static final int busy_call = 2132017449;
        public static final int button_hint_start_audio = 2132017450;
        public static final int button_hint_start_new_chat = 2132017451;
        public static final int calling_not_supported = 2132017480;
        public static final int camera_not_accessible = 2132017481;
        public static final int canceled = 2132017498;
        public static final int cancelled_call = 2132017499;
        public static final int channel = 2132017520;
        public static final int chat_isnt_ready_please_restart_the_app = 2132017525;
        public static final int connecting_call = 2132017743;
        public static final int content_type_label = 2132017779;
        public static final int current_user = 2132017820;
        public static final int declined_call = 2132017835;
        public static final int default_attachment_name = 2132017836;
        public static final int delete_recording_hint = 2132017852;
        public static final int deleted = 2132017853;
        public static final int disconnected_call = 2132017918;
        public static final int document_preview = 2132017927;
        public static final int download_attachment = 2132017929;
        public static final int download_title = 2132017930;
        public static final int edited = 2132018044;
        public static final int emulator_host_name = 2132018046;
        public static final int error_login_failed = 2132018051;
        public static final int failed = 2132018120;
        public static final int failed_to_download = 2132018121;
        public static final int failed_to_open_file = 2132018122;
        public static final int failed_to_save_download = 2132018123;
        public static final int file_name_label = 2132018139;
        public static final int form = 2132018248;
        public static final int image_caption_hint = 2132018377;
        public static final int image_preview = 2132018378;
        public static final int image_size_label = 2132018379;
        public static final int in_progress_call = 2132018381;
        public static final int incoming_call = 2132018382;
        public static final int invalid_content = 2132018397;
        public static final int invalid_file = 2132018398;
        public static final int just_now = 2132018415;
        public static final int lock_recording_for_long_messages = 2132018439;
        public static final int missed_call = 2132018569;
        public static final int never = 2132019005;
        public static final int new_message_channel_description = 2132019006;
        public static final int new_message_channel_name = 2132019007;
        public static final int new_message_hint = 2132019008;
        public static final int no_connection = 2132019010;
        public static final int online_now = 2132019045;
        public static final int outgoing_call = 2132019194;
        public static final int password_hint = 2132019217;
        public static final int pause_audio_button_hint = 2132019224;
        public static final int peers_messaging_disabled = 2132019275;
        public static final int permission_missing = 2132019276;
        public static final int pesan_cepat = 2132019306;
        public static final int picture = 2132019317;
        public static final int placeholder_contact_title = 2132019319;
        public static final int placeholder_topic_title = 2132019320;
        public static final int play_record_audio_button_hint = 2132019321;
        public static final int processing = 2132019336;
        public static final int record_audio_button_hint = 2132019576;
        public static final int saya_sedang_menuju = 2132019857;
        public static final int select_image_or_video = 2132019957;
        public static final int send_file_button_hint = 2132019959;
        public static final int send_image_button_hint = 2132019960;
        public static final int send_message_button_hint = 2132019961;
        public static final int sender_unknown = 2132019962;
        public static final int sending_disabled = 2132019963;
        public static final int stop_recording_button_hint = 2132020142;
        public static final int terima_kasih = 2132020245;
        public static final int tinode = 2132020248;
        public static final int tinode_image = 2132020249;
        public static final int tinode_url = 2132020250;
        public static final int unable_to_attach_file = 2132020274;
        public static final int unable_to_place_call = 2132020275;
        public static final int unable_to_play_audio = 2132020276;
        public static final int unavailable = 2132020277;
        public static final int unknown = 2132020278;
        public static final int video = 2132020287;
        public static final int video_call_channel_description = 2132020288;
        public static final int video_calls_unavailable = 2132020289;
        public static final int voice_call_channel_name = 2132020291;
    }

    public static final class style {
        private style() {}

        public static final int BirdtalkTheme = 2132082991;
        public static final int PreferenceThemeOverlay = 2132083142;
        public static final int ProgressBar = 2132083145;
        public static final int TransparentPermissionTheme = 2132083652;
        public static final int contactListTextPrimary = 2132084077;
        public static final int roundImageView = 2132084080;
        public static final int textPrimary = 2132084082;
    }

    public static final class xml {
        private xml() {}

        public static final int incoming_call_ms = 2132213767;
        public static final int network_security_config = 2132213775;
        public static final int provider_paths = 2132213777;
    }
}
