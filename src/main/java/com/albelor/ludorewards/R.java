package com.albelor.ludorewards;

public final class R {

    public static final class anim {
        public static final int animation_jaadoo = 2130771980;
        public static final int item_animation = 2130771998;
        public static final int layout_animation = 2130771999;
        public static final int rotate_scale = 2130772021;
        public static final int slide_down = 2130772022;
        public static final int slide_in_left = 2130772023;
        public static final int slide_in_right = 2130772024;
        public static final int slide_out_left = 2130772025;
        public static final int slide_out_right = 2130772026;
        public static final int slide_up = 2130772027;

        private anim() {
        }
    }

    public static final class color {
        public static final int amaranth = 2131034139;
        public static final int aqua_forest = 2131034142;
        public static final int aquagreen = 2131034143;
        public static final int aquagreen_10 = 2131034144;
        public static final int aquagreen_50 = 2131034145;
        public static final int black = 2131034152;
        public static final int blue = 2131034154;
        public static final int blue_10 = 2131034155;
        public static final int blue_light = 2131034156;
        public static final int body = 2131034157;
        public static final int border = 2131034158;
        public static final int cyan = 2131034196;
        public static final int display = 2131034239;
        public static final int error = 2131034240;
        public static final int gray = 2131034287;
        public static final int gray100 = 2131034288;
        public static final int gray200 = 2131034289;
        public static final int gray300 = 2131034290;
        public static final int gray400 = 2131034291;
        public static final int green = 2131034292;
        public static final int green_light = 2131034293;
        public static final int ic_launcher_background = 2131034312;
        public static final int jaffa = 2131034313;
        public static final int muted_sub_text = 2131034939;
        public static final int orange = 2131034943;
        public static final int orange_10p = 2131034944;
        public static final int orange_50p = 2131034945;
        public static final int placeholder_color = 2131034946;
        public static final int primary_10p = 2131034948;
        public static final int purple = 2131034957;
        public static final int purple_10 = 2131034958;
        public static final int purple_100 = 2131034959;
        public static final int purple_200 = 2131034960;
        public static final int purple_300 = 2131034961;
        public static final int purple_400 = 2131034962;
        public static final int purple_500 = 2131034963;
        public static final int red = 2131034964;
        public static final int red_light = 2131034965;
        public static final int royal_blue = 2131034968;
        public static final int sky = 2131034975;
        public static final int sub_text = 2131034976;
        public static final int surface_grey_400 = 2131034977;
        public static final int tabColor = 2131034984;
        public static final int text_dark = 2131034985;
        public static final int transparent = 2131034988;
        public static final int white = 2131034992;
        public static final int yellow = 2131034993;
        public static final int yellow_500 = 2131034994;

        private color() {
        }
    }

    public static final class dimen {
        public static final int horizontal_margin = 2131099821;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int background_8dp = 2131165328;
        public static final int background_8dp_orange = 2131165329;
        public static final int background_8dp_white = 2131165330;
        public static final int background_back_14dp = 2131165331;
        public static final int background_border_blue = 2131165332;
        public static final int background_border_green = 2131165333;
        public static final int background_border_orange = 2131165334;
        public static final int background_border_red = 2131165335;
        public static final int background_border_white = 2131165336;
        public static final int background_border_white_round = 2131165337;
        public static final int background_border_yellow = 2131165338;
        public static final int background_card_16dp_sky = 2131165340;
        public static final int background_card_16dp_yellow = 2131165341;
        public static final int background_card_8dp = 2131165342;
        public static final int background_card_8dp_blue = 2131165343;
        public static final int background_card_8dp_cyan = 2131165344;
        public static final int background_card_8dp_purple = 2131165345;
        public static final int background_card_8dp_red = 2131165346;
        public static final int background_card_8dp_sky = 2131165347;
        public static final int background_card_8dp_white = 2131165348;
        public static final int background_card_8dp_yellow = 2131165349;
        public static final int background_card_8dp_yellow_reversed = 2131165350;
        public static final int background_card_tournament = 2131165352;
        public static final int background_coins = 2131165354;
        public static final int background_pool_prize = 2131165355;
        public static final int background_round = 2131165356;
        public static final int background_ticket = 2131165357;
        public static final int background_top_rounded = 2131165358;
        public static final int delete_account = 2131165417;
        public static final int ic_adgate = 2131165509;
        public static final int ic_alert = 2131165510;
        public static final int ic_arrow_right2 = 2131165513;
        public static final int ic_arrowleft_24 = 2131165514;
        public static final int ic_ayet = 2131165515;
        public static final int ic_bitlabs = 2131165517;
        public static final int ic_bookmark = 2131165518;
        public static final int ic_cashout = 2131165525;
        public static final int ic_challenges = 2131165526;
        public static final int ic_circle_banding = 2131165527;
        public static final int ic_close = 2131165533;
        public static final int ic_coins = 2131165534;
        public static final int ic_coins_24 = 2131165535;
        public static final int ic_coins_empty = 2131165536;
        public static final int ic_coins_empty2 = 2131165537;
        public static final int ic_coins_selector = 2131165538;
        public static final int ic_copy = 2131165539;
        public static final int ic_cpx = 2131165540;
        public static final int ic_daily_streak = 2131165541;
        public static final int ic_days_100 = 2131165542;
        public static final int ic_days_15 = 2131165543;
        public static final int ic_days_30 = 2131165544;
        public static final int ic_days_500 = 2131165545;
        public static final int ic_days_60 = 2131165546;
        public static final int ic_days_7 = 2131165547;
        public static final int ic_days_streak_complete = 2131165548;
        public static final int ic_days_streak_incomplete = 2131165549;
        public static final int ic_done = 2131165550;
        public static final int ic_earned_coins = 2131165551;
        public static final int ic_error = 2131165552;
        public static final int ic_facebook = 2131165553;
        public static final int ic_failed = 2131165554;
        public static final int ic_fb_messenger = 2131165555;
        public static final int ic_five_star = 2131165556;
        public static final int ic_fyber = 2131165557;
        public static final int ic_game = 2131165558;
        public static final int ic_game_selected = 2131165559;
        public static final int ic_games_selector = 2131165560;
        public static final int ic_gift = 2131165561;
        public static final int ic_headright = 2131165562;
        public static final int ic_heart = 2131165563;
        public static final int ic_home = 2131165564;
        public static final int ic_home_selected = 2131165565;
        public static final int ic_inbrain = 2131165566;
        public static final int ic_info = 2131165567;
        public static final int ic_info_white = 2131165568;
        public static final int ic_invitemic = 2131165569;
        public static final int ic_launcher_background = 2131165571;
        public static final int ic_launcher_foreground = 2131165572;
        public static final int ic_leaderboard_123 = 2131165573;
        public static final int ic_letter = 2131165574;
        public static final int ic_locked2 = 2131165575;
        public static final int ic_logout = 2131165576;
        public static final int ic_luckydraw = 2131165577;
        public static final int ic_maintenance = 2131165581;
        public static final int ic_mludo = 2131165582;
        public static final int ic_mm = 2131165583;
        public static final int ic_paisa = 2131165589;
        public static final int ic_play_ludo = 2131165590;
        public static final int ic_playtime = 2131165591;
        public static final int ic_playtime2 = 2131165592;
        public static final int ic_pollfish = 2131165593;
        public static final int ic_profile = 2131165594;
        public static final int ic_profile2 = 2131165595;
        public static final int ic_profile_selected = 2131165596;
        public static final int ic_profile_selector = 2131165597;
        public static final int ic_question = 2131165598;
        public static final int ic_rate_us_star = 2131165599;
        public static final int ic_recommended = 2131165600;
        public static final int ic_reward = 2131165601;
        public static final int ic_reward_selected = 2131165602;
        public static final int ic_ruppee_app_icon = 2131165603;
        public static final int ic_scratch_bg = 2131165604;
        public static final int ic_scratch_empty = 2131165605;
        public static final int ic_scratched_bg = 2131165607;
        public static final int ic_share = 2131165609;
        public static final int ic_stickynotes = 2131165613;
        public static final int ic_success = 2131165614;
        public static final int ic_surveyoffers = 2131165615;
        public static final int ic_tap = 2131165616;
        public static final int ic_taskoffers = 2131165617;
        public static final int ic_telegram = 2131165618;
        public static final int ic_throrem = 2131165619;
        public static final int ic_tournament = 2131165620;
        public static final int ic_twinkle_stars = 2131165622;
        public static final int ic_video = 2131165623;
        public static final int ic_wallet_selector = 2131165624;
        public static final int ic_whatsapp = 2131165625;
        public static final int ic_win_money = 2131165626;
        public static final int ic_worm_bg = 2131165627;
        public static final int ic_ym = 2131165628;
        public static final int li_profile_list1_bottom = 2131165631;
        public static final int li_profile_list1_mid = 2131165632;
        public static final int li_profile_list1_top = 2131165633;
        public static final int ludobg = 2131165635;
        public static final int play_win = 2131165712;
        public static final int wcq = 2131165745;

        private drawable() {
        }
    }

    public static final class font {
        public static final int poppins = 2131230720;
        public static final int poppins_bold = 2131230721;
        public static final int poppins_medium = 2131230722;
        public static final int poppins_semibold = 2131230723;

        private font() {
        }
    }

    public static final class id {
        public static final int FAQFragment = 2131296260;
        public static final int accountHistoryFragment = 2131296320;
        public static final int action_navigation_coins_to_accountHistoryFragment = 2131296341;
        public static final int action_navigation_coins_to_referEarnFragment = 2131296342;
        public static final int action_navigation_coins_to_scratchFragment = 2131296343;
        public static final int action_navigation_coins_to_streaksFragment = 2131296344;
        public static final int action_navigation_coins_to_withdrawalHistoryFragment = 2131296345;
        public static final int action_navigation_games_to_accountHistoryFragment = 2131296346;
        public static final int action_navigation_games_to_tournamentsFragment = 2131296347;
        public static final int action_navigation_games_to_walletSubListFragment = 2131296348;
        public static final int action_navigation_profile_to_FAQFragment = 2131296349;
        public static final int action_navigation_profile_to_accountHistoryFragment = 2131296350;
        public static final int action_navigation_profile_to_withdrawalHistoryFragment = 2131296351;
        public static final int action_navigation_wallet_to_walletGenericFragment = 2131296352;
        public static final int action_navigation_wallet_to_walletSubListFragment = 2131296353;
        public static final int action_navigation_wallet_to_withdrawalHistoryFragment = 2131296354;
        public static final int action_referEarnFragment_to_FAQFragment = 2131296355;
        public static final int action_tournamentsFragment_to_leaderboardFragment = 2131296357;
        public static final int action_tournamentsFragment_to_tournamentHistoryFragment = 2131296358;
        public static final int action_walletSubListFragment_to_walletGenericFragment = 2131296359;
        public static final int app_amount = 2131296383;
        public static final int app_details = 2131296384;
        public static final int app_icon = 2131296385;
        public static final int app_name = 2131296387;
        public static final int app_pin = 2131296388;
        public static final int app_redeem_code = 2131296389;
        public static final int back = 2131296404;
        public static final int badgeText = 2131296407;
        public static final int bottomLayout = 2131296427;
        public static final int bottom_sheet_layout = 2131296430;
        public static final int button = 2131296446;
        public static final int button_play_games = 2131296448;
        public static final int card = 2131296453;
        public static final int close_icon = 2131296478;
        public static final int coins = 2131296480;
        public static final int coinsTV = 2131296481;
        public static final int coins_container = 2131296482;
        public static final int coins_layout = 2131296483;
        public static final int coins_textview = 2131296484;
        public static final int complete_button = 2131296486;
        public static final int constraintLayout = 2131296491;
        public static final int constraintLayout10 = 2131296492;
        public static final int constraintLayout11 = 2131296493;
        public static final int constraintLayout12 = 2131296494;
        public static final int constraintLayout13 = 2131296495;
        public static final int constraintLayout14 = 2131296496;
        public static final int constraintLayout15 = 2131296497;
        public static final int constraintLayout16 = 2131296498;
        public static final int constraintLayout18 = 2131296499;
        public static final int constraintLayout2 = 2131296500;
        public static final int constraintLayout20 = 2131296501;
        public static final int constraintLayout21 = 2131296502;
        public static final int constraintLayout3 = 2131296503;
        public static final int constraintLayout33 = 2131296504;
        public static final int constraintLayout34 = 2131296505;
        public static final int constraintLayout36 = 2131296506;
        public static final int constraintLayout37 = 2131296507;
        public static final int constraintLayout4 = 2131296508;
        public static final int constraintLayout41 = 2131296509;
        public static final int constraintLayout44 = 2131296510;
        public static final int constraintLayout45 = 2131296511;
        public static final int constraintLayout46 = 2131296512;
        public static final int constraintLayout47 = 2131296513;
        public static final int constraintLayout48 = 2131296514;
        public static final int constraintLayout5 = 2131296515;
        public static final int constraintLayout6 = 2131296516;
        public static final int constraintLayout7 = 2131296517;
        public static final int constraintLayout8 = 2131296518;
        public static final int constraintLayout9 = 2131296519;
        public static final int container = 2131296521;
        public static final int copyIcon = 2131296528;
        public static final int counter = 2131296530;
        public static final int coverup = 2131296532;
        public static final int cpx_container = 2131296533;
        public static final int date = 2131296542;
        public static final int day7StreakCoinsText = 2131296544;
        public static final int day_streaks_recyclerView = 2131296545;
        public static final int disclosure_agree_btn = 2131296566;
        public static final int disclosure_bottom_sheet_layout = 2131296567;
        public static final int disclosure_cancel_btn = 2131296568;
        public static final int disclosure_privacy_policy = 2131296569;
        public static final int divider = 2131296571;
        public static final int divider10 = 2131296572;
        public static final int divider11 = 2131296573;
        public static final int divider12 = 2131296574;
        public static final int divider13 = 2131296575;
        public static final int divider2 = 2131296576;
        public static final int divider3 = 2131296577;
        public static final int divider4 = 2131296578;
        public static final int divider5 = 2131296579;
        public static final int divider7 = 2131296580;
        public static final int dots_indicator = 2131296583;
        public static final int dp = 2131296584;
        public static final int earn_more_text = 2131296594;
        public static final int emptyText = 2131296604;
        public static final int empty_view = 2131296605;
        public static final int entry_fees = 2131296611;
        public static final int floating_action_button = 2131296638;
        public static final int fullNameTV = 2131296643;
        public static final int guideline3 = 2131296656;
        public static final int how_to = 2131296667;
        public static final int icon = 2131296699;
        public static final int id = 2131296703;
        public static final int image = 2131296707;
        public static final int imageView = 2131296708;
        public static final int imageView10 = 2131296709;
        public static final int imageView11 = 2131296710;
        public static final int imageView12 = 2131296711;
        public static final int imageView13 = 2131296712;
        public static final int imageView14 = 2131296713;
        public static final int imageView15 = 2131296714;
        public static final int imageView16 = 2131296715;
        public static final int imageView17 = 2131296716;
        public static final int imageView18 = 2131296717;
        public static final int imageView19 = 2131296718;
        public static final int imageView2 = 2131296719;
        public static final int imageView20 = 2131296720;
        public static final int imageView21 = 2131296721;
        public static final int imageView22 = 2131296722;
        public static final int imageView23 = 2131296723;
        public static final int imageView24 = 2131296724;
        public static final int imageView25 = 2131296725;
        public static final int imageView26 = 2131296726;
        public static final int imageView27 = 2131296727;
        public static final int imageView29 = 2131296728;
        public static final int imageView3 = 2131296729;
        public static final int imageView30 = 2131296730;
        public static final int imageView37 = 2131296731;
        public static final int imageView4 = 2131296732;
        public static final int imageView43 = 2131296733;
        public static final int imageView44 = 2131296734;
        public static final int imageView54 = 2131296735;
        public static final int imageView55 = 2131296736;
        public static final int imageView60 = 2131296737;
        public static final int imageView61 = 2131296738;
        public static final int imageView69 = 2131296739;
        public static final int imageView7 = 2131296740;
        public static final int imageView72 = 2131296741;
        public static final int imageView76 = 2131296742;
        public static final int imageView77 = 2131296743;
        public static final int info = 2131296747;
        public static final int infoText = 2131296748;
        public static final int initials = 2131296749;
        public static final int instruction = 2131296767;
        public static final int invitesText = 2131296770;
        public static final int join_button = 2131296809;
        public static final int know_more_button = 2131296813;
        public static final int konfettiView = 2131296814;
        public static final int layout = 2131296816;
        public static final int leaderboardFragment = 2131296817;
        public static final int leaderboard_button = 2131296818;
        public static final int li_history_horizontal = 2131296823;
        public static final int li_history_layout = 2131296824;
        public static final int li_paytm_layout = 2131296825;
        public static final int match = 2131296850;
        public static final int menu_how_it_works = 2131296875;
        public static final int mobile_navigation_xml = 2131296879;
        public static final int name = 2131296912;
        public static final int nav_host_fragment_activity_main = 2131296914;
        public static final int nav_view = 2131296916;
        public static final int navigation_coins = 2131296923;
        public static final int navigation_games = 2131296924;
        public static final int navigation_profile = 2131296926;
        public static final int navigation_wallet = 2131296927;
        public static final int negative_button = 2131296928;
        public static final int nestedScrollView = 2131296929;
        public static final int noOffersLayout = 2131296936;
        public static final int no_tournaments = 2131296939;
        public static final int note = 2131296943;
        public static final int noteText = 2131296944;
        public static final int num = 2131296948;
        public static final int onBoardingFragment = 2131296951;
        public static final int paisa = 2131296977;
        public static final int paisaTV = 2131296978;
        public static final int paisa_layout = 2131296979;
        public static final int pic = 2131296991;
        public static final int pin_layout = 2131296993;
        public static final int players = 2131297007;
        public static final int pool_prize = 2131297008;
        public static final int pos1_coins = 2131297010;
        public static final int pos1_icon = 2131297011;
        public static final int pos1_name = 2131297012;
        public static final int pos2_coins = 2131297013;
        public static final int pos2_icon = 2131297014;
        public static final int pos2_name = 2131297015;
        public static final int pos3_coins = 2131297016;
        public static final int pos3_icon = 2131297017;
        public static final int pos3_name = 2131297018;
        public static final int positive_button = 2131297020;
        public static final int prize = 2131297027;
        public static final int profile = 2131297028;
        public static final int progress_bar = 2131297031;
        public static final int progress_bar2 = 2131297032;
        public static final int progress_indicator = 2131297036;
        public static final int rank = 2131297042;
        public static final int recommend = 2131297045;
        public static final int recyclerView = 2131297047;
        public static final int recyclerViewInfo = 2131297048;
        public static final int recycler_view = 2131297049;
        public static final int recycler_view_bottom = 2131297050;
        public static final int redeem_history = 2131297052;
        public static final int redeem_layout = 2131297053;
        public static final int referEarnFragment = 2131297054;
        public static final int refer_copy_icon = 2131297055;
        public static final int refer_url_text = 2131297056;
        public static final int referral_faq = 2131297057;
        public static final int referral_url_layout = 2131297058;
        public static final int root = 2131297078;
        public static final int score = 2131297091;
        public static final int scratchFragment = 2131297092;
        public static final int scratch_view = 2131297093;
        public static final int shimmerLayout = 2131297121;
        public static final int splashScreenFragment = 2131297145;
        public static final int standard_bottom_sheet = 2131297157;
        public static final int start = 2131297158;
        public static final int status = 2131297164;
        public static final int streacks_tab_layout = 2131297168;
        public static final int streak_body = 2131297169;
        public static final int streak_counting = 2131297170;
        public static final int streak_subtitle = 2131297171;
        public static final int streak_title = 2131297172;
        public static final int streaksFragment = 2131297173;
        public static final int subtitle = 2131297177;
        public static final int tab_layout = 2131297182;
        public static final int textView = 2131297203;
        public static final int textView10 = 2131297204;
        public static final int textView100 = 2131297205;
        public static final int textView102 = 2131297206;
        public static final int textView107 = 2131297207;
        public static final int textView109 = 2131297208;
        public static final int textView11 = 2131297209;
        public static final int textView125 = 2131297210;
        public static final int textView127 = 2131297211;
        public static final int textView129 = 2131297212;
        public static final int textView13 = 2131297213;
        public static final int textView131 = 2131297214;
        public static final int textView16 = 2131297215;
        public static final int textView17 = 2131297216;
        public static final int textView18 = 2131297217;
        public static final int textView19 = 2131297218;
        public static final int textView2 = 2131297219;
        public static final int textView21 = 2131297220;
        public static final int textView23 = 2131297221;
        public static final int textView24 = 2131297222;
        public static final int textView25 = 2131297223;
        public static final int textView26 = 2131297224;
        public static final int textView27 = 2131297225;
        public static final int textView28 = 2131297226;
        public static final int textView29 = 2131297227;
        public static final int textView3 = 2131297228;
        public static final int textView30 = 2131297229;
        public static final int textView31 = 2131297230;
        public static final int textView32 = 2131297231;
        public static final int textView33 = 2131297232;
        public static final int textView34 = 2131297233;
        public static final int textView35 = 2131297234;
        public static final int textView37 = 2131297235;
        public static final int textView38 = 2131297236;
        public static final int textView39 = 2131297237;
        public static final int textView4 = 2131297238;
        public static final int textView40 = 2131297239;
        public static final int textView42 = 2131297240;
        public static final int textView44 = 2131297241;
        public static final int textView48 = 2131297242;
        public static final int textView49 = 2131297243;
        public static final int textView57 = 2131297244;
        public static final int textView58 = 2131297245;
        public static final int textView59 = 2131297246;
        public static final int textView60 = 2131297247;
        public static final int textView61 = 2131297248;
        public static final int timing = 2131297266;
        public static final int timing_label = 2131297267;
        public static final int title = 2131297268;
        public static final int topAppBar = 2131297276;
        public static final int topOffersBtn = 2131297277;
        public static final int topOffersRecyclerView = 2131297278;
        public static final int topSurveysBtn = 2131297280;
        public static final int tournamentHistoryFragment = 2131297285;
        public static final int tournament_history_layout = 2131297286;
        public static final int tournamentsFragment = 2131297287;
        public static final int tournaments_layout = 2131297288;
        public static final int transaction_id = 2131297289;
        public static final int userIdTV = 2131297363;
        public static final int userInput = 2131297364;
        public static final int value = 2131297365;
        public static final int view8 = 2131297368;
        public static final int viewpager2 = 2131297378;
        public static final int walletGenericFragment = 2131297382;
        public static final int walletSubListFragment = 2131297383;
        public static final int winPrize = 2131297392;
        public static final int win_prize_icon = 2131297393;
        public static final int withdrawalHistoryFragment = 2131297397;
        public static final int won_coins = 2131297399;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131492895;
        public static final int bottom_sheet_account_delete = 2131492913;
        public static final int bottom_sheet_confirm_reward = 2131492914;
        public static final int bottom_sheet_dialog = 2131492915;
        public static final int bottom_sheet_disclosure = 2131492916;
        public static final int bottom_sheet_earned = 2131492917;
        public static final int bottom_sheet_exit = 2131492918;
        public static final int bottom_sheet_how_it_works = 2131492919;
        public static final int bottom_sheet_how_streak = 2131492920;
        public static final int bottom_sheet_how_to_play = 2131492921;
        public static final int bottom_sheet_how_to_scratch_card = 2131492922;
        public static final int bottom_sheet_insufficient_coins = 2131492923;
        public static final int bottom_sheet_ludo_play = 2131492924;
        public static final int bottom_sheet_maintenance = 2131492925;
        public static final int bottom_sheet_offers = 2131492926;
        public static final int bottom_sheet_play_to_earn = 2131492927;
        public static final int bottom_sheet_prize_pool = 2131492928;
        public static final int bottom_sheet_rate_us = 2131492929;
        public static final int bottom_sheet_redeem_status = 2131492930;
        public static final int bottom_sheet_streak_collected = 2131492931;
        public static final int bottom_sheet_streak_pending = 2131492932;
        public static final int bottom_sheet_top_offer_detail = 2131492933;
        public static final int bottom_sheet_warning = 2131492934;
        public static final int bottom_sheet_watch_ads = 2131492935;
        public static final int fragment_account_history = 2131492997;
        public static final int fragment_coins = 2131492998;
        public static final int fragment_faq = 2131492999;
        public static final int fragment_games = 2131493000;
        public static final int fragment_intro = 2131493001;
        public static final int fragment_invite = 2131493002;
        public static final int fragment_leaderboard = 2131493003;
        public static final int fragment_my_referrals = 2131493004;
        public static final int fragment_on_boarding = 2131493005;
        public static final int fragment_profile = 2131493006;
        public static final int fragment_refer_earn = 2131493007;
        public static final int fragment_scratch = 2131493008;
        public static final int fragment_splash_screen = 2131493009;
        public static final int fragment_streaks = 2131493010;
        public static final int fragment_tournament_history = 2131493011;
        public static final int fragment_tournaments = 2131493012;
        public static final int fragment_transaction_history = 2131493013;
        public static final int fragment_wallet = 2131493014;
        public static final int fragment_wallet_generic = 2131493015;
        public static final int fragment_wallet_sub_list = 2131493016;
        public static final int fragment_withdrawal_history = 2131493017;
        public static final int list_item_account_history = 2131493040;
        public static final int list_item_coins_menu = 2131493041;
        public static final int list_item_coins_menu2 = 2131493042;
        public static final int list_item_days_streak = 2131493043;
        public static final int list_item_faq = 2131493044;
        public static final int list_item_game = 2131493045;
        public static final int list_item_invite_info = 2131493046;
        public static final int list_item_leaderboard = 2131493047;
        public static final int list_item_offers = 2131493048;
        public static final int list_item_prize_pool = 2131493049;
        public static final int list_item_profile_menu = 2131493050;
        public static final int list_item_redeem = 2131493051;
        public static final int list_item_redeem_history = 2131493052;
        public static final int list_item_redeem_sub_list = 2131493053;
        public static final int list_item_referrals = 2131493054;
        public static final int list_item_scratch = 2131493055;
        public static final int list_item_social_menu2 = 2131493056;
        public static final int list_item_streak = 2131493057;
        public static final int list_item_top_offers = 2131493058;
        public static final int list_item_tournament = 2131493059;
        public static final int list_item_tournament_history = 2131493060;
        public static final int scratch_dialog = 2131493144;
        public static final int shimmer_list_item_game = 2131493148;
        public static final int test = 2131493152;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_nav_menu = 2131623936;
        public static final int menu_leaderboard = 2131623937;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689489;
        public static final int ic_launcher_foreground = 2131689491;
        public static final int ic_launcher_round = 2131689492;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131755008;

        private navigation() {
        }
    }

    public static final class string {
        public static final int KEY_ADGATE_VCCODE = 2131951669;
        public static final int KEY_PRIVONOR_SDK_HASH = 2131951670;
        public static final int KEY_AYET_ADS_LOT_NAME = 2131951671;
        public static final int KEY_AYET_APP_KEY = 2131951672;
        public static final int KEY_BITLABS = 2131951673;
        public static final int KEY_CPX_APP_ID = 2131951674;
        public static final int KEY_CPX_SECURE_HASH = 2131951675;
        public static final int KEY_FAIR_BID_APP_ID = 2131951676;
        public static final int KEY_FAIR_BID_LUDO_PLACEMENT_ID = 2131951677;
        public static final int KEY_FAIR_BID_STREAK_PLACEMENT_ID = 2131951678;
        public static final int KEY_FAIR_BID_WATCH_PLACEMENT_ID = 2131951679;
        public static final int KEY_FYBER_APP_ID = 2131951680;
        public static final int KEY_FYBER_SECURITY_TOKEN = 2131951681;
        public static final int KEY_INBRAIN_API_CLIENT_ID = 2131951682;
        public static final int KEY_INBRAIN_API_SECRET = 2131951683;
        public static final int KEY_OFFER_TORO_APP_ID = 2131951684;
        public static final int KEY_OFFER_TORO_SECRET_KEY = 2131951685;
        public static final int KEY_POLLFISH = 2131951686;
        public static final int KEY_TAP_RESEARCH_API_TOKEN = 2131951687;
        public static final int KEY_TAP_RESEARCH_PLACEMENT_ID = 2131951688;
        public static final int KEY_THEOREM_REACH_API_TOKEN = 2131951689;
        public static final int KEY_YOUMI_APP_ID = 2131951690;
        public static final int access_denied = 2131951720;
        public static final int app_name = 2131951735;
        public static final int aquired_streak_subtitle = 2131951737;
        public static final int back4app_app_id = 2131951739;
        public static final int back4app_client_key = 2131951740;
        public static final int back4app_server_url = 2131951741;
        public static final int buy_coins = 2131951748;
        public static final int cancel = 2131951756;
        public static final int close = 2131951761;
        public static final int coins_redeemed = 2131951764;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951765;
        public static final int confirm = 2131951786;
        public static final int congratulations = 2131951787;
        public static final int continue_text = 2131951788;
        public static final int default_web_client_id = 2131951794;
        public static final int delete = 2131951795;
        public static final int delete_account = 2131951796;
        public static final int delete_desc = 2131951797;
        public static final int earn = 2131951802;
        public static final int earn2 = 2131951803;
        public static final int earn_coins = 2131951804;
        public static final int earning_wallet = 2131951805;
        public static final int exit_app = 2131951811;
        public static final int exit_desc = 2131951812;
        public static final int game_view_content_description = 2131951951;
        public static final int gcm_defaultSenderId = 2131951952;
        public static final int getInviteString = 2131951953;
        public static final int google_api_key = 2131951955;
        public static final int google_app_id = 2131951956;
        public static final int google_crash_reporting_api_key = 2131951957;
        public static final int google_storage_bucket = 2131951958;
        public static final int got_it = 2131951959;
        public static final int hello_blank_fragment = 2131951960;
        public static final int help_faq = 2131951961;
        public static final int how_does_streak_work = 2131951963;
        public static final int how_it_works = 2131951964;
        public static final int how_to_earn_scratch_card = 2131951965;
        public static final int how_to_earn_scratch_cards = 2131951966;
        public static final int insufficient_balance = 2131951978;
        public static final int insufficient_coins = 2131951979;
        public static final int later = 2131951981;
        public static final int logout_button = 2131951997;
        public static final int logout_desc = 2131951998;
        public static final int logout_title = 2131951999;
        public static final int maintenance = 2131952016;
        public static final int maintenance_desc = 2131952017;
        public static final int next = 2131952110;
        public static final int no = 2131952111;
        public static final int no_coins = 2131952112;
        public static final int no_invite = 2131952113;
        public static final int no_offers_available = 2131952114;
        public static final int no_paisa = 2131952115;
        public static final int offer_details = 2131952124;
        public static final int onboarding_subtitle_1 = 2131952133;
        public static final int onboarding_subtitle_2 = 2131952134;
        public static final int onboarding_subtitle_3 = 2131952135;
        public static final int onboarding_title_1 = 2131952136;
        public static final int onboarding_title_2 = 2131952137;
        public static final int onboarding_title_3 = 2131952138;
        public static final int oops_you_have_not_redeem_any_rewards = 2131952139;
        public static final int other_ranks = 2131952140;
        public static final int pending_streak_subtitle = 2131952146;
        public static final int permission_required = 2131952150;
        public static final int permission_usage_access_desc = 2131952151;
        public static final int play_for = 2131952153;
        public static final int play_games = 2131952154;
        public static final int play_games_to_earn_scratch_cards = 2131952155;
        public static final int play_to_earn = 2131952156;
        public static final int pool_prize = 2131952157;
        public static final int pref_daily_video_count = 2131952158;
        public static final int pref_daily_video_date = 2131952159;
        public static final int pref_day_7_streaks_coins = 2131952160;
        public static final int pref_disclosure = 2131952161;
        public static final int pref_fair_bid_count = 2131952162;
        public static final int pref_first_run = 2131952163;
        public static final int pref_is_playtime = 2131952164;
        public static final int pref_is_playtime_show = 2131952165;
        public static final int pref_is_test_mode = 2131952166;
        public static final int pref_last_review_activity = 2131952167;
        public static final int pref_playtime_count = 2131952168;
        public static final int pref_playtime_type = 2131952169;
        public static final int pref_referrer = 2131952170;
        public static final int pref_user_coins = 2131952171;
        public static final int pref_user_id = 2131952172;
        public static final int pref_user_invite_count = 2131952173;
        public static final int pref_user_redeem_data_ = 2131952174;
        public static final int pref_user_refer_coins = 2131952175;
        public static final int pref_user_status = 2131952176;
        public static final int preferences = 2131952178;
        public static final int privacy_policy_url = 2131952179;
        public static final int prize_pool = 2131952180;
        public static final int project_id = 2131952181;
        public static final int rate_us = 2131952185;
        public static final int redeem_error = 2131952186;
        public static final int redeem_successful = 2131952187;
        public static final int request_submitted = 2131952195;
        public static final int scratch_the_card_to_reveal_the_prize = 2131952203;
        public static final int scratch_win = 2131952204;
        public static final int server_client_id = 2131952210;
        public static final int setCoins = 2131952212;
        public static final int setCounter = 2131952213;
        public static final int setDay = 2131952214;
        public static final int setDayStreak = 2131952215;
        public static final int setInsufficientCoins = 2131952216;
        public static final int setRedeemErrorSubtitle = 2131952217;
        public static final int setRedeemSuccessSubtitle = 2131952218;
        public static final int setRedeemSuccessSubtitle2 = 2131952219;
        public static final int setRedeemSuccessSubtitle3 = 2131952220;
        public static final int streaks = 2131952231;
        public static final int streaks_completed_for_days = 2131952232;
        public static final int title_coins = 2131952240;
        public static final int title_games = 2131952241;
        public static final int title_profile = 2131952242;
        public static final int title_wallet = 2131952243;
        public static final int top_offers = 2131952244;
        public static final int top_surveys = 2131952245;
        public static final int vpn_desc = 2131952250;
        public static final int vpn_new_desc = 2131952251;
        public static final int warning = 2131952252;
        public static final int watch = 2131952253;
        public static final int watch_video = 2131952254;
        public static final int watch_video_ads_to_complete_today_s_streak = 2131952255;
        public static final int you_have_just_completed_the_7_days_streak = 2131952259;
        public static final int you_successfully_redeemed_your_reward = 2131952260;
        public static final int your_badges = 2131952300;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Theme_LudoRewards = 2132017244;
        public static final int Button_8dp = 2132017445;
        public static final int Button_8dp_Border = 2132017446;
        public static final int Button_8dp_Red = 2132017447;
        public static final int Button_Border_8dp = 2132017448;
        public static final int ShapeAppearance_App_SmallComponent = 2132017562;
        public static final int TextAppearance_App_TitleLarge = 2132017636;
        public static final int TextAppearance_App_TitleMedium = 2132017637;
        public static final int TextAppearance_App_Title_SemiLarge = 2132017635;
        public static final int Text_Body = 2132017625;
        public static final int Text_Body_Medium_16 = 2132017626;
        public static final int Text_Body_Regular = 2132017627;
        public static final int Text_Body_SemiBold = 2132017628;
        public static final int Text_Body_SemiBold_16 = 2132017629;
        public static final int Text_Body_SemiBold_20 = 2132017630;
        public static final int Text_Title = 2132017631;
        public static final int Text_Title_20sp = 2132017632;
        public static final int Text_Title_24sp = 2132017633;
        public static final int Text_Title_Bold_16 = 2132017634;
        public static final int ThemeOverlay_App_TextInputLayout = 2132017869;
        public static final int Theme_LudoRewards = 2132017792;
        public static final int Widget_App_TextInputLayout = 2132017988;
        public static final int Widget_App_Toolbar = 2132017989;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;

        private xml() {
        }
    }

    private R() {
    }
}
