package com.pelsarix.onemodeconsole;

public final class R {

    public static final class anim {
        public static final int anim_fade_in = 2130771980;
        public static final int anim_fade_out = 2130771981;

        private anim() {
        }
    }

    public static final class array {
        public static final int setting_entries_adBlock = 2130903040;
        public static final int setting_entries_theme = 2130903041;
        public static final int setting_values_adBlock = 2130903042;
        public static final int setting_values_theme = 2130903043;

        private array() {
        }
    }

    public static final class attr {
        public static final int piv_animationDuration = 2130969396;
        public static final int piv_animationType = 2130969397;
        public static final int piv_autoVisibility = 2130969398;
        public static final int piv_count = 2130969399;
        public static final int piv_dynamicCount = 2130969400;
        public static final int piv_interactiveAnimation = 2130969401;
        public static final int piv_orientation = 2130969402;
        public static final int piv_padding = 2130969403;
        public static final int piv_radius = 2130969404;
        public static final int piv_rtl_mode = 2130969405;
        public static final int piv_scaleFactor = 2130969406;
        public static final int piv_select = 2130969407;
        public static final int piv_selectedColor = 2130969408;
        public static final int piv_strokeWidth = 2130969409;
        public static final int piv_unselectedColor = 2130969410;
        public static final int piv_viewPager = 2130969411;
        public static final int sliderAnimationDuration = 2130969504;
        public static final int sliderAutoCycleDirection = 2130969505;
        public static final int sliderAutoCycleEnabled = 2130969506;
        public static final int sliderIndicatorAnimationDuration = 2130969507;
        public static final int sliderIndicatorEnabled = 2130969508;
        public static final int sliderIndicatorGravity = 2130969509;
        public static final int sliderIndicatorMargin = 2130969510;
        public static final int sliderIndicatorMarginBottom = 2130969511;
        public static final int sliderIndicatorMarginLeft = 2130969512;
        public static final int sliderIndicatorMarginRight = 2130969513;
        public static final int sliderIndicatorMarginTop = 2130969514;
        public static final int sliderIndicatorOrientation = 2130969515;
        public static final int sliderIndicatorPadding = 2130969516;
        public static final int sliderIndicatorRadius = 2130969517;
        public static final int sliderIndicatorRtlMode = 2130969518;
        public static final int sliderIndicatorSelectedColor = 2130969519;
        public static final int sliderIndicatorUnselectedColor = 2130969520;
        public static final int sliderScrollTimeInSec = 2130969521;
        public static final int sliderStartAutoCycle = 2130969522;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int colorAccent = 2131099699;
        public static final int colorPrimary = 2131099700;
        public static final int colorPrimaryDark = 2131099701;
        public static final int md_theme_dark_background = 2131100176;
        public static final int md_theme_dark_error = 2131100177;
        public static final int md_theme_dark_errorContainer = 2131100178;
        public static final int md_theme_dark_inverseOnSurface = 2131100179;
        public static final int md_theme_dark_inverseSurface = 2131100180;
        public static final int md_theme_dark_onBackground = 2131100181;
        public static final int md_theme_dark_onError = 2131100182;
        public static final int md_theme_dark_onErrorContainer = 2131100183;
        public static final int md_theme_dark_onPrimary = 2131100184;
        public static final int md_theme_dark_onPrimaryContainer = 2131100185;
        public static final int md_theme_dark_onSecondary = 2131100186;
        public static final int md_theme_dark_onSecondaryContainer = 2131100187;
        public static final int md_theme_dark_onSurface = 2131100188;
        public static final int md_theme_dark_onSurfaceVariant = 2131100189;
        public static final int md_theme_dark_onTertiary = 2131100190;
        public static final int md_theme_dark_onTertiaryContainer = 2131100191;
        public static final int md_theme_dark_outline = 2131100192;
        public static final int md_theme_dark_primary = 2131100193;
        public static final int md_theme_dark_primaryContainer = 2131100194;
        public static final int md_theme_dark_primaryInverse = 2131100195;
        public static final int md_theme_dark_secondary = 2131100196;
        public static final int md_theme_dark_secondaryContainer = 2131100197;
        public static final int md_theme_dark_surface = 2131100198;
        public static final int md_theme_dark_surfaceVariant = 2131100199;
        public static final int md_theme_dark_tertiary = 2131100200;
        public static final int md_theme_dark_tertiaryContainer = 2131100201;
        public static final int purple_200 = 2131100265;
        public static final int purple_500 = 2131100266;
        public static final int purple_700 = 2131100267;
        public static final int teal_200 = 2131100281;
        public static final int teal_700 = 2131100282;
        public static final int white = 2131100288;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;
        public static final int fab_bottom_margin = 2131165334;
        public static final int fab_margin = 2131165335;
        public static final int nav_header_height = 2131165735;
        public static final int nav_header_vertical_spacing = 2131165736;
        public static final int offline_message_1_text_size = 2131165752;
        public static final int offline_message_2_text_size = 2131165753;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int apk_icon = 2131230806;
        public static final int button_shape = 2131230817;
        public static final int custom_progress = 2131230837;
        public static final int cyber_punk = 2131230838;
        public static final int ic_account = 2131230846;
        public static final int ic_adsense = 2131230847;
        public static final int ic_androidstudio = 2131230848;
        public static final int ic_arrow_back = 2131230849;
        public static final int ic_arrow_right = 2131230851;
        public static final int ic_bell_color = 2131230852;
        public static final int ic_bookmark_black_24dp = 2131230853;
        public static final int ic_bookmark_border_black_24dp = 2131230854;
        public static final int ic_camera_image = 2131230855;
        public static final int ic_check = 2131230856;
        public static final int ic_circle_pen = 2131230857;
        public static final int ic_close = 2131230859;
        public static final int ic_comment_24px = 2131230860;
        public static final int ic_content_copy = 2131230861;
        public static final int ic_cross = 2131230862;
        public static final int ic_data_usage_24px = 2131230863;
        public static final int ic_day = 2131230864;
        public static final int ic_desktop = 2131230865;
        public static final int ic_discord = 2131230866;
        public static final int ic_drawer = 2131230867;
        public static final int ic_facebook = 2131230868;
        public static final int ic_file_edit = 2131230869;
        public static final int ic_github = 2131230870;
        public static final int ic_gmail = 2131230871;
        public static final int ic_googleads = 2131230872;
        public static final int ic_googleanalytics = 2131230873;
        public static final int ic_heart_multiple = 2131230874;
        public static final int ic_heart_multiple_outline = 2131230875;
        public static final int ic_home_page = 2131230876;
        public static final int ic_ide = 2131230877;
        public static final int ic_image = 2131230878;
        public static final int ic_image_edit_outline = 2131230879;
        public static final int ic_instagram = 2131230880;
        public static final int ic_launcher = 2131230882;
        public static final int ic_launcher_background = 2131230883;
        public static final int ic_launcher_foreground = 2131230884;
        public static final int ic_linkedin = 2131230885;
        public static final int ic_logo = 2131230886;
        public static final int ic_logout = 2131230887;
        public static final int ic_night = 2131230895;
        public static final int ic_plus = 2131230896;
        public static final int ic_project = 2131230897;
        public static final int ic_question = 2131230898;
        public static final int ic_refresh = 2131230899;
        public static final int ic_search = 2131230900;
        public static final int ic_search_24px = 2131230901;
        public static final int ic_share = 2131230902;
        public static final int ic_share_variant = 2131230903;
        public static final int ic_site_gmail = 2131230904;
        public static final int ic_skype = 2131230905;
        public static final int ic_telegram = 2131230906;
        public static final int ic_web = 2131230907;
        public static final int ic_youtube = 2131230908;
        public static final int ic_yt_icon = 2131230909;
        public static final int icnotification = 2131230910;
        public static final int list_view = 2131230911;
        public static final int main_background = 2131230920;
        public static final int options_menu = 2131230954;
        public static final int progress_style = 2131230956;
        public static final int rocket = 2131230957;
        public static final int round = 2131230958;
        public static final int rounded_black = 2131230959;
        public static final int save_apk_ins = 2131230960;
        public static final int splash = 2131230961;

        private drawable() {
        }
    }

    public static final class id {
        public static final int aboutApp = 2131296270;
        public static final int aboutBack = 2131296271;
        public static final int aboutInsta = 2131296272;
        public static final int aboutUpdate = 2131296273;
        public static final int about_app = 2131296274;
        public static final int about_card1 = 2131296275;
        public static final int about_web = 2131296276;
        public static final int action_bookmark = 2131296322;
        public static final int action_goback = 2131296326;
        public static final int action_home_page = 2131296327;
        public static final int action_public_page = 2131296334;
        public static final int action_text = 2131296335;
        public static final int activityaddercriTextView1 = 2131296338;
        public static final int activityconsolesetupProgressBar1 = 2131296339;
        public static final int activityconsolesetupTextView1 = 2131296340;
        public static final int activityshareappCardView1 = 2131296341;
        public static final int activityshareappCardView2 = 2131296342;
        public static final int activityshareappLinearLayout1 = 2131296343;
        public static final int activityusrinfoImageView1 = 2131296344;
        public static final int activityusrinfoLinearLayout1 = 2131296345;
        public static final int activityusrinfoLinearLayout2 = 2131296346;
        public static final int activityusrinfoLinearLayout3 = 2131296347;
        public static final int activityusrinfoLinearLayout4 = 2131296348;
        public static final int activityusrinfoLinearLayout5 = 2131296349;
        public static final int addcomment = 2131296351;
        public static final int added_inscreen_tv = 2131296352;
        public static final int adder_info_1 = 2131296353;
        public static final int adder_tips_tv = 2131296354;
        public static final int addinprivate = 2131296355;
        public static final int addprivate_linear = 2131296356;
        public static final int adsbanners = 2131296359;
        public static final int alert_exit_btn = 2131296361;
        public static final int alert_msg = 2131296362;
        public static final int alert_title = 2131296363;
        public static final int alert_update_btn = 2131296364;
        public static final int analogclock = 2131296369;
        public static final int app_name = 2131296374;
        public static final int app_version = 2131296375;
        public static final int appbar = 2131296376;
        public static final int auto = 2131296380;
        public static final int back_and_forth = 2131296384;
        public static final int back_btn = 2131296385;
        public static final int back_img = 2131296386;
        public static final int btn_upload = 2131296403;
        public static final int bwtheme = 2131296405;
        public static final int cadr_v2 = 2131296407;
        public static final int cadr_v3 = 2131296408;
        public static final int cadr_v4 = 2131296409;
        public static final int cancel_btn = 2131296412;
        public static final int cancle_btn = 2131296414;
        public static final int cardview_msf1 = 2131296415;
        public static final int cardview_msf2 = 2131296416;
        public static final int checkupdatedlgImageView1 = 2131296426;
        public static final int checkupdatedlgRelativeLayout1 = 2131296427;
        public static final int checkupdatedlgTextView1 = 2131296428;
        public static final int checkupdatedlgTextView2 = 2131296429;
        public static final int clockcard1 = 2131296440;
        public static final int closecrash = 2131296442;
        public static final int cmain_relative = 2131296444;
        public static final int cmllnrar2 = 2131296445;
        public static final int color = 2131296447;
        public static final int comcard1 = 2131296448;
        public static final int comment = 2131296449;
        public static final int comment_author = 2131296450;
        public static final int comment_body = 2131296451;
        public static final int comment_edittext = 2131296452;
        public static final int comment_photo = 2131296453;
        public static final int content_frame = 2131296460;
        public static final int content_main = 2131296461;
        public static final int content_view = 2131296462;
        public static final int coordinator = 2131296465;
        public static final int copy_link = 2131296466;
        public static final int copylinkpage = 2131296467;
        public static final int crashcopybtn = 2131296470;
        public static final int crashlinear1 = 2131296471;
        public static final int crashmessage = 2131296472;
        public static final int crashtitle = 2131296473;
        public static final int custom_toastImageView = 2131296477;
        public static final int custom_toastRelativeLayout = 2131296478;
        public static final int custom_toastTextView = 2131296479;
        public static final int cv1 = 2131296481;
        public static final int cv2 = 2131296482;
        public static final int cv3 = 2131296483;
        public static final int cvv11 = 2131296484;
        public static final int dandt = 2131296485;
        public static final int definer = 2131296492;
        public static final int desktop = 2131296500;
        public static final int desktop_linear = 2131296501;
        public static final int desktopsite = 2131296502;
        public static final int dev_discord_link = 2131296503;
        public static final int dev_facebook_link = 2131296504;
        public static final int dev_github_link = 2131296505;
        public static final int dev_insta_link = 2131296506;
        public static final int dev_telegram_link = 2131296507;
        public static final int dev_yt_link = 2131296508;
        public static final int dialog_edit_1 = 2131296510;
        public static final int dialog_edit_2 = 2131296511;
        public static final int dnlgv1 = 2131296519;
        public static final int download_btn = 2131296520;
        public static final int drawer_layout = 2131296529;
        public static final int drop = 2131296530;
        public static final int dstpm = 2131296532;
        public static final int dwnld_webpage = 2131296533;
        public static final int edited = 2131296539;
        public static final int edited_by = 2131296540;
        public static final int edited_by_linear = 2131296541;
        public static final int emptyList = 2131296543;
        public static final int empty_list_layout = 2131296544;
        public static final int empty_list_text = 2131296545;
        public static final int end = 2131296546;
        public static final int error_layout = 2131296551;
        public static final int fab_add = 2131296555;
        public static final int fab_enable_desktopmode = 2131296556;
        public static final int fab_enable_instraction = 2131296557;
        public static final int fab_enable_longclick_switch = 2131296558;
        public static final int fab_enable_nightmode = 2131296559;
        public static final int fab_enable_switch = 2131296560;
        public static final int fill = 2131296562;
        public static final int fill_edittext = 2131296563;
        public static final int fmnt_progress = 2131296571;
        public static final int forwerds = 2131296573;
        public static final int fpage_ss = 2131296574;
        public static final int goforwerdweb = 2131296580;
        public static final int golohinsetup = 2131296581;
        public static final int heading_text = 2131296590;
        public static final int horizontal = 2131296595;
        public static final int ic_launcher_progress = 2131296597;
        public static final int id_link_thumb_up = 2131296602;
        public static final int imag_settings = 2131296606;
        public static final int imageView = 2131296608;
        public static final int imageview_add_thumb = 2131296609;
        public static final int img_account = 2131296610;
        public static final int img_link = 2131296611;
        public static final int img_logout = 2131296612;
        public static final int img_see = 2131296613;
        public static final int item_comment_linear = 2131296624;
        public static final int layout = 2131296629;
        public static final int left = 2131296630;
        public static final int linearLayout = 2131296637;
        public static final int linear_adder4 = 2131296638;
        public static final int linear_lds = 2131296639;
        public static final int link = 2131296640;
        public static final int link_texf = 2131296641;
        public static final int linktitle = 2131296642;
        public static final int linr4 = 2131296643;
        public static final int list = 2131296644;
        public static final int listView = 2131296646;
        public static final int list_layout = 2131296648;
        public static final int loadhomepage_button = 2131296649;
        public static final int loginsignupImageView1 = 2131296650;
        public static final int loginsignupTextView1 = 2131296651;
        public static final int logo_eight = 2131296652;
        public static final int logo_five = 2131296653;
        public static final int logo_four = 2131296654;
        public static final int logo_nine = 2131296655;
        public static final int logo_one = 2131296656;
        public static final int logo_seven = 2131296657;
        public static final int logo_six = 2131296658;
        public static final int logo_three = 2131296659;
        public static final int logo_two = 2131296660;
        public static final int long_click_fab_instraction = 2131296661;
        public static final int mainDesc = 2131296662;
        public static final int mainIcon = 2131296663;
        public static final int mainTitle = 2131296664;
        public static final int main_posts_list = 2131296665;
        public static final int message = 2131296689;
        public static final int mmlinear = 2131296692;
        public static final int myChnl = 2131296724;
        public static final int myPrivacy = 2131296725;
        public static final int my_setup_rel = 2131296726;
        public static final int mycheckbox = 2131296727;
        public static final int mylin = 2131296728;
        public static final int name = 2131296729;
        public static final int name_tv = 2131296730;
        public static final int nav_card = 2131296731;
        public static final int nav_home = 2131296732;
        public static final int nav_slideshow = 2131296733;
        public static final int nav_view = 2131296734;
        public static final int nested_scroll_view = 2131296742;
        public static final int nofcn = 2131296748;
        public static final int none = 2131296749;
        public static final int notification_badge = 2131296753;
        public static final int nrmlweb = 2131296756;
        public static final int num_of_added = 2131296757;
        public static final int num_of_like = 2131296758;
        public static final int num_of_thumbup = 2131296759;
        public static final int off = 2131296760;
        public static final int offline_layout = 2131296761;
        public static final int on = 2131296762;
        public static final int open_pagewith = 2131296764;
        public static final int openapp_linear = 2131296765;
        public static final int openinapp = 2131296766;
        public static final int openinbrowser = 2131296767;
        public static final int options = 2131296768;
        public static final int page_image = 2131296773;
        public static final int prblm_facing = 2131296787;
        public static final int progressBar = 2131296788;
        public static final int project_name_edit = 2131296791;
        public static final int publicpage = 2131296792;
        public static final int radio_button_forwerds1 = 2131296794;
        public static final int radio_button_forwerds2 = 2131296795;
        public static final int radiogroup_forwerds = 2131296796;
        public static final int rate_app = 2131296797;
        public static final int rating = 2131296798;
        public static final int ratingbar_submit = 2131296799;
        public static final int re_id_text = 2131296801;
        public static final int recycler_comments_fragment = 2131296803;
        public static final int refresh = 2131296805;
        public static final int refreshpage = 2131296806;
        public static final int relativeLayout2 = 2131296807;
        public static final int reloadbtn = 2131296808;
        public static final int remind_me_leter = 2131296809;
        public static final int report_id = 2131296810;
        public static final int right = 2131296812;
        public static final int rpt_text = 2131296818;
        public static final int saveas = 2131296821;
        public static final int saveaslinear = 2131296822;
        public static final int sbmt_btn = 2131296824;
        public static final int scale = 2131296825;
        public static final int scale_down = 2131296826;
        public static final int search = 2131296833;
        public static final int settingsbar = 2131296849;
        public static final int setupweb = 2131296850;
        public static final int share = 2131296851;
        public static final int share_app = 2131296852;
        public static final int share_app1_iv = 2131296853;
        public static final int share_app1_tv = 2131296854;
        public static final int share_app2_iv = 2131296855;
        public static final int share_app2_tv = 2131296856;
        public static final int sharelink = 2131296859;
        public static final int shortcut_splash_image = 2131296861;
        public static final int shortcut_splash_name = 2131296862;
        public static final int shubham_gmail = 2131296866;
        public static final int shubham_linkedin = 2131296867;
        public static final int shubham_skype = 2131296868;
        public static final int shubham_website = 2131296869;
        public static final int signInButton = 2131296870;
        public static final int simple_iv_cri = 2131296871;
        public static final int simple_pb_cri = 2131296872;
        public static final int simple_text = 2131296873;
        public static final int simple_tv_scroll_view = 2131296874;
        public static final int slide = 2131296878;
        public static final int splashMain = 2131296887;
        public static final int swap = 2131296910;
        public static final int swipeContainer = 2131296911;
        public static final int swipeToRefresh = 2131296912;
        public static final int tab_layout_main = 2131296915;
        public static final int tconditions = 2131296929;
        public static final int textView = 2131296941;
        public static final int text_request = 2131296945;
        public static final int thinWorm = 2131296952;
        public static final int thumb_link = 2131296953;
        public static final int time_text = 2131296955;
        public static final int tips_text = 2131296956;
        public static final int title = 2131296957;
        public static final int toolbar = 2131296961;
        public static final int try_again_button = 2131296973;
        public static final int tstView1 = 2131296974;
        public static final int tstView2 = 2131296975;
        public static final int tv = 2131296976;
        public static final int txtComent = 2131296977;
        public static final int txtinput = 2131296978;
        public static final int user_aaded_screen = 2131296984;
        public static final int user_name = 2131296985;
        public static final int user_report_nav = 2131296986;
        public static final int user_req = 2131296987;
        public static final int user_requests = 2131296988;
        public static final int userid = 2131296989;
        public static final int userimg = 2131296990;
        public static final int uses_app = 2131296991;
        public static final int usr_email = 2131296992;
        public static final int usr_id = 2131296993;
        public static final int usr_name = 2131296994;
        public static final int usr_rpt = 2131296995;
        public static final int usr_value = 2131296996;
        public static final int usrgmail = 2131296997;
        public static final int version_edit = 2131296998;
        public static final int vertical = 2131296999;
        public static final int view3 = 2131297001;
        public static final int view_pager_main = 2131297003;
        public static final int warntextview = 2131297010;
        public static final int warntextview2 = 2131297011;
        public static final int webView = 2131297012;
        public static final int worm = 2131297017;
        public static final int write_request = 2131297021;

        private id() {
        }
    }

    public static final class layout {
        public static final int activitiy_dev_info = 2131492892;
        public static final int activity_about_app = 2131492893;
        public static final int activity_add_request = 2131492894;
        public static final int activity_adder_cri = 2131492895;
        public static final int activity_app_rating = 2131492896;
        public static final int activity_comment_view = 2131492897;
        public static final int activity_console_setup = 2131492898;
        public static final int activity_cri__forwerds = 2131492899;
        public static final int activity_cri_edittext = 2131492900;
        public static final int activity_info_req = 2131492901;
        public static final int activity_info_shortcut = 2131492902;
        public static final int activity_main = 2131492903;
        public static final int activity_nrmlweb = 2131492904;
        public static final int activity_settings_new = 2131492905;
        public static final int activity_share_app = 2131492906;
        public static final int activity_usr_info = 2131492907;
        public static final int bookmark_list_row = 2131492908;
        public static final int check_update_dlg = 2131492911;
        public static final int cri_appbar = 2131492912;
        public static final int custom_add_site_home = 2131492913;
        public static final int custom_contextmenu_item = 2131492914;
        public static final int custom_toast = 2131492916;
        public static final int dialog_edit_cmnt = 2131492932;
        public static final int dialog_edit_extension = 2131492933;
        public static final int dlg_crash_appcri = 2131492934;
        public static final int download_file_dialog = 2131492935;
        public static final int fragment = 2131492937;
        public static final int fragment_moreshort = 2131492938;
        public static final int item_checkbox_cri = 2131492940;
        public static final int item_dialog_shortcut = 2131492941;
        public static final int item_lists = 2131492942;
        public static final int item_report_list = 2131492943;
        public static final int item_requests = 2131492944;
        public static final int layout_comments_adapter = 2131492945;
        public static final int layout_dialog_editext = 2131492946;
        public static final int layout_login_activity_cri = 2131492947;
        public static final int layout_settings_cri = 2131492948;
        public static final int layout_shortcut_splash_cri = 2131492949;
        public static final int layout_shortcut_view_activity_cri = 2131492950;
        public static final int layout_splash_screen = 2131492951;
        public static final int layout_web_view_activity_cri = 2131492952;
        public static final int nav_header_main = 2131492999;
        public static final int notification_count_textview = 2131493002;
        public static final int offline_list_fragment = 2131493016;
        public static final int preference = 2131493017;
        public static final int rating_dialog = 2131493033;
        public static final int simple_image_view = 2131493037;
        public static final int simple_textview_cri = 2131493038;
        public static final int test = 2131493040;
        public static final int test_layout = 2131493045;
        public static final int uses_fragment = 2131493057;

        private layout() {
        }
    }

    public static final class menu {
        public static final int browser = 2131558400;
        public static final int btm_nav = 2131558401;
        public static final int drawer_menu = 2131558402;
        public static final int home_search_menu = 2131558405;
        public static final int search_menu = 2131558406;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int headlights = 2131755008;

        private raw() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131820571;
        public static final int app_name = 2131820573;
        public static final int check_connection = 2131820580;
        public static final int closed = 2131820583;
        public static final int credits = 2131820603;
        public static final int default_web_client_id = 2131820604;
        public static final int dl_downloading = 2131820605;
        public static final int dl_downloading2 = 2131820606;
        public static final int error = 2131820607;
        public static final int firebase_database_url = 2131820614;
        public static final int gcm_defaultSenderId = 2131820615;
        public static final int google_api_key = 2131820616;
        public static final int google_app_id = 2131820617;
        public static final int google_crash_reporting_api_key = 2131820618;
        public static final int google_storage_bucket = 2131820619;
        public static final int nav_header_desc = 2131820704;
        public static final int nav_header_subtitle = 2131820705;
        public static final int nav_header_title = 2131820706;
        public static final int navigation_drawer_close = 2131820707;
        public static final int navigation_drawer_open = 2131820708;
        public static final int no_app_message = 2131820709;
        public static final int no_connection_message = 2131820710;
        public static final int no_connection_title = 2131820711;
        public static final int offline_message_1 = 2131820713;
        public static final int offline_message_2 = 2131820714;
        public static final int ok = 2131820715;
        public static final int project_id = 2131820722;
        public static final int share = 2131820731;
        public static final int show_words = 2131820732;
        public static final int start_timer = 2131820733;
        public static final int timer = 2131820736;
        public static final int title_activity_show_web_view = 2131820737;
        public static final int title_main_activity = 2131820738;
        public static final int try_again = 2131820739;
        public static final int went_wrong = 2131820742;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_night = 2131886088;
        public static final int CriThemes = 2131886357;
        public static final int DynmicTheme_Cri = 2131886358;
        public static final int OLED_Theme_Cri = 2131886379;
        public static final int SimpleTheme = 2131886474;
        public static final int ThemeCriApplication = 2131886696;
        public static final int Theme_Application = 2131886615;
        public static final int TitleBarTextColor = 2131886794;

        private style() {
        }
    }

    public static final class styleable {
        public static final int PageIndicatorView_piv_animationDuration = 0;
        public static final int PageIndicatorView_piv_animationType = 1;
        public static final int PageIndicatorView_piv_autoVisibility = 2;
        public static final int PageIndicatorView_piv_count = 3;
        public static final int PageIndicatorView_piv_dynamicCount = 4;
        public static final int PageIndicatorView_piv_interactiveAnimation = 5;
        public static final int PageIndicatorView_piv_orientation = 6;
        public static final int PageIndicatorView_piv_padding = 7;
        public static final int PageIndicatorView_piv_radius = 8;
        public static final int PageIndicatorView_piv_rtl_mode = 9;
        public static final int PageIndicatorView_piv_scaleFactor = 10;
        public static final int PageIndicatorView_piv_select = 11;
        public static final int PageIndicatorView_piv_selectedColor = 12;
        public static final int PageIndicatorView_piv_strokeWidth = 13;
        public static final int PageIndicatorView_piv_unselectedColor = 14;
        public static final int PageIndicatorView_piv_viewPager = 15;
        public static final int SliderView_sliderAnimationDuration = 0;
        public static final int SliderView_sliderAutoCycleDirection = 1;
        public static final int SliderView_sliderAutoCycleEnabled = 2;
        public static final int SliderView_sliderIndicatorAnimationDuration = 3;
        public static final int SliderView_sliderIndicatorEnabled = 4;
        public static final int SliderView_sliderIndicatorGravity = 5;
        public static final int SliderView_sliderIndicatorMargin = 6;
        public static final int SliderView_sliderIndicatorMarginBottom = 7;
        public static final int SliderView_sliderIndicatorMarginLeft = 8;
        public static final int SliderView_sliderIndicatorMarginRight = 9;
        public static final int SliderView_sliderIndicatorMarginTop = 10;
        public static final int SliderView_sliderIndicatorOrientation = 11;
        public static final int SliderView_sliderIndicatorPadding = 12;
        public static final int SliderView_sliderIndicatorRadius = 13;
        public static final int SliderView_sliderIndicatorRtlMode = 14;
        public static final int SliderView_sliderIndicatorSelectedColor = 15;
        public static final int SliderView_sliderIndicatorUnselectedColor = 16;
        public static final int SliderView_sliderScrollTimeInSec = 17;
        public static final int SliderView_sliderStartAutoCycle = 18;
        public static final int[] PageIndicatorView = {R.attr.piv_animationDuration, R.attr.piv_animationType, R.attr.piv_autoVisibility, R.attr.piv_count, R.attr.piv_dynamicCount, R.attr.piv_interactiveAnimation, R.attr.piv_orientation, R.attr.piv_padding, R.attr.piv_radius, R.attr.piv_rtl_mode, R.attr.piv_scaleFactor, R.attr.piv_select, R.attr.piv_selectedColor, R.attr.piv_strokeWidth, R.attr.piv_unselectedColor, R.attr.piv_viewPager};
        public static final int[] SliderView = {R.attr.sliderAnimationDuration, R.attr.sliderAutoCycleDirection, R.attr.sliderAutoCycleEnabled, R.attr.sliderIndicatorAnimationDuration, R.attr.sliderIndicatorEnabled, R.attr.sliderIndicatorGravity, R.attr.sliderIndicatorMargin, R.attr.sliderIndicatorMarginBottom, R.attr.sliderIndicatorMarginLeft, R.attr.sliderIndicatorMarginRight, R.attr.sliderIndicatorMarginTop, R.attr.sliderIndicatorOrientation, R.attr.sliderIndicatorPadding, R.attr.sliderIndicatorRadius, R.attr.sliderIndicatorRtlMode, R.attr.sliderIndicatorSelectedColor, R.attr.sliderIndicatorUnselectedColor, R.attr.sliderScrollTimeInSec, R.attr.sliderStartAutoCycle};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int pref_manage_home = 2132017152;
        public static final int preference_homescreenshortcut = 2132017153;
        public static final int preference_privacy = 2132017154;
        public static final int preference_setting = 2132017155;
        public static final int preference_ui = 2132017156;

        private xml() {
        }
    }

    private R() {
    }
}
