package com.valteno.game.slashpumkin;

public final class R {
    public static final class array {
        public static final int zj_effects=0x7f070000;
    }
    public static final class attr {
        public static final int adSize=0x7f010001;
        public static final int adSizes=0x7f010002;
        public static final int adUnitId=0x7f010003;
        public static final int menuDrawerStyle=0x7f010000;
        public static final int imageAspectRatioAdjust=0x7f010004;
        public static final int imageAspectRatio=0x7f010005;
        public static final int circleCrop=0x7f010006;
        public static final int mdPosition=0x7f010016;
        public static final int mdContentBackground=0x7f010007;
        public static final int mdMenuBackground=0x7f010008;
        public static final int mdMenuSize=0x7f010009;
        public static final int mdActiveIndicator=0x7f01000a;
        public static final int mdDropShadowEnabled=0x7f01000b;
        public static final int mdDropShadowSize=0x7f01000c;
        public static final int mdDropShadowColor=0x7f01000d;
        public static final int mdDropShadow=0x7f01000e;
        public static final int mdTouchBezelSize=0x7f01000f;
        public static final int mdAllowIndicatorAnimation=0x7f010010;
        public static final int mdMaxAnimationDuration=0x7f010011;
        public static final int mdSlideDrawable=0x7f010012;
        public static final int mdDrawerOpenUpContentDescription=0x7f010013;
        public static final int mdDrawerClosedUpContentDescription=0x7f010014;
        public static final int mdDrawOverlay=0x7f010015;
        public static final int colorScheme=0x7f010018;
        public static final int buttonSize=0x7f010017;
        public static final int scopeUris=0x7f010019;
        public static final int pstsIndicatorColor=0x7f01001a;
        public static final int pstsUnderlineColor=0x7f01001b;
        public static final int pstsDividerColor=0x7f01001c;
        public static final int pstsIndicatorHeight=0x7f01001d;
        public static final int pstsUnderlineHeight=0x7f01001e;
        public static final int pstsDividerPadding=0x7f01001f;
        public static final int pstsTabPaddingLeftRight=0x7f010020;
        public static final int pstsScrollOffset=0x7f010021;
        public static final int pstsTabBackground=0x7f010022;
        public static final int pstsShouldExpand=0x7f010023;
        public static final int pstsTextAllCaps=0x7f010024;
        public static final int jazzy_style=0x7f010025;
        public static final int fadeEnabled=0x7f010026;
        public static final int outlineEnabled=0x7f010027;
        public static final int outlineColor=0x7f010028;
    }
    public static final class bool {
        public static final int isTablet=0x7f060000;
        public static final int large_layout=0x7f060001;
    }
    public static final class color {
        public static final int aqua=0x7f080000;
        public static final int background_tab_pressed=0x7f080001;
        public static final int background_window=0x7f080002;
        public static final int black=0x7f080003;
        public static final int blue=0x7f080004;
        public static final int blue_facebook=0x7f080005;
        public static final int blue_ocean=0x7f080006;
        public static final int blue_sky=0x7f080007;
        public static final int brown=0x7f080008;
        public static final int common_google_signin_btn_text_dark=0x7f080033;
        public static final int common_google_signin_btn_text_dark_default=0x7f080009;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f08000a;
        public static final int common_google_signin_btn_text_dark_focused=0x7f08000b;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f08000c;
        public static final int common_google_signin_btn_text_light=0x7f080034;
        public static final int common_google_signin_btn_text_light_default=0x7f08000d;
        public static final int common_google_signin_btn_text_light_disabled=0x7f08000e;
        public static final int common_google_signin_btn_text_light_focused=0x7f08000f;
        public static final int common_google_signin_btn_text_light_pressed=0x7f080010;
        public static final int common_plus_signin_btn_text_dark=0x7f080035;
        public static final int common_plus_signin_btn_text_dark_default=0x7f080011;
        public static final int common_plus_signin_btn_text_dark_disabled=0x7f080012;
        public static final int common_plus_signin_btn_text_dark_focused=0x7f080013;
        public static final int common_plus_signin_btn_text_dark_pressed=0x7f080014;
        public static final int common_plus_signin_btn_text_light=0x7f080036;
        public static final int common_plus_signin_btn_text_light_default=0x7f080015;
        public static final int common_plus_signin_btn_text_light_disabled=0x7f080016;
        public static final int common_plus_signin_btn_text_light_focused=0x7f080017;
        public static final int common_plus_signin_btn_text_light_pressed=0x7f080018;
        public static final int fuchsia=0x7f080019;
        public static final int gray=0x7f08001a;
        public static final int green=0x7f08001b;
        public static final int green_babana=0x7f08001c;
        public static final int green_leaf=0x7f08001d;
        public static final int holo_blue=0x7f08001e;
        public static final int lime=0x7f08001f;
        public static final int maroon=0x7f080020;
        public static final int md__defaultBackground=0x7f080021;
        public static final int navy=0x7f080022;
        public static final int oliu=0x7f080023;
        public static final int olive=0x7f080024;
        public static final int orange=0x7f080025;
        public static final int orange_fire=0x7f080026;
        public static final int purple=0x7f080027;
        public static final int purple_red=0x7f080028;
        public static final int red=0x7f080029;
        public static final int red_brown=0x7f08002a;
        public static final int silver=0x7f08002b;
        public static final int skype=0x7f08002c;
        public static final int sunday=0x7f08002d;
        public static final int teal=0x7f08002e;
        public static final int white=0x7f08002f;
        public static final int yellow=0x7f080030;
        public static final int yellow_green=0x7f080031;
        public static final int yellow_orange=0x7f080032;
    }
    public static final class drawable {
        public static final int background_tab=0x7f020000;
        public static final int background_tabs=0x7f020001;
        public static final int background_tabs_diagonal=0x7f020002;
        public static final int black_gradient_bg=0x7f020003;
        public static final int common_full_open_on_phone=0x7f020004;
        public static final int common_google_signin_btn_icon_dark=0x7f020005;
        public static final int common_google_signin_btn_icon_dark_disabled=0x7f020006;
        public static final int common_google_signin_btn_icon_dark_focused=0x7f020007;
        public static final int common_google_signin_btn_icon_dark_normal=0x7f020008;
        public static final int common_google_signin_btn_icon_dark_pressed=0x7f020009;
        public static final int common_google_signin_btn_icon_light=0x7f02000a;
        public static final int common_google_signin_btn_icon_light_disabled=0x7f02000b;
        public static final int common_google_signin_btn_icon_light_focused=0x7f02000c;
        public static final int common_google_signin_btn_icon_light_normal=0x7f02000d;
        public static final int common_google_signin_btn_icon_light_pressed=0x7f02000e;
        public static final int common_google_signin_btn_text_dark=0x7f02000f;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f020010;
        public static final int common_google_signin_btn_text_dark_focused=0x7f020011;
        public static final int common_google_signin_btn_text_dark_normal=0x7f020012;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f020013;
        public static final int common_google_signin_btn_text_light=0x7f020014;
        public static final int common_google_signin_btn_text_light_disabled=0x7f020015;
        public static final int common_google_signin_btn_text_light_focused=0x7f020016;
        public static final int common_google_signin_btn_text_light_normal=0x7f020017;
        public static final int common_google_signin_btn_text_light_pressed=0x7f020018;
        public static final int common_ic_googleplayservices=0x7f020019;
        public static final int common_plus_signin_btn_icon_dark=0x7f02001a;
        public static final int common_plus_signin_btn_icon_dark_disabled=0x7f02001b;
        public static final int common_plus_signin_btn_icon_dark_focused=0x7f02001c;
        public static final int common_plus_signin_btn_icon_dark_normal=0x7f02001d;
        public static final int common_plus_signin_btn_icon_dark_pressed=0x7f02001e;
        public static final int common_plus_signin_btn_icon_light=0x7f02001f;
        public static final int common_plus_signin_btn_icon_light_disabled=0x7f020020;
        public static final int common_plus_signin_btn_icon_light_focused=0x7f020021;
        public static final int common_plus_signin_btn_icon_light_normal=0x7f020022;
        public static final int common_plus_signin_btn_icon_light_pressed=0x7f020023;
        public static final int common_plus_signin_btn_text_dark=0x7f020024;
        public static final int common_plus_signin_btn_text_dark_disabled=0x7f020025;
        public static final int common_plus_signin_btn_text_dark_focused=0x7f020026;
        public static final int common_plus_signin_btn_text_dark_normal=0x7f020027;
        public static final int common_plus_signin_btn_text_dark_pressed=0x7f020028;
        public static final int common_plus_signin_btn_text_light=0x7f020029;
        public static final int common_plus_signin_btn_text_light_disabled=0x7f02002a;
        public static final int common_plus_signin_btn_text_light_focused=0x7f02002b;
        public static final int common_plus_signin_btn_text_light_normal=0x7f02002c;
        public static final int common_plus_signin_btn_text_light_pressed=0x7f02002d;
        public static final int cuteplay_banner=0x7f02002e;
        public static final int dialog_bottom=0x7f02002f;
        public static final int dialog_but_nor=0x7f020030;
        public static final int dialog_but_press=0x7f020031;
        public static final int dialog_button=0x7f020032;
        public static final int dialog_center=0x7f020033;
        public static final int dialog_close=0x7f020034;
        public static final int dialog_divider_bottom=0x7f020035;
        public static final int dialog_divider_top=0x7f020036;
        public static final int dialog_frame_border=0x7f020037;
        public static final int dialog_top=0x7f020038;
        public static final int fb_icon=0x7f020039;
        public static final int fore_cast_bg=0x7f02003a;
        public static final int ic_plusone_medium_off_client=0x7f02003b;
        public static final int ic_plusone_small_off_client=0x7f02003c;
        public static final int ic_plusone_standard_off_client=0x7f02003d;
        public static final int ic_plusone_tall_off_client=0x7f02003e;
        public static final int icon_cuteplay=0x7f02003f;
        public static final int icon_lichvannien=0x7f020040;
        public static final int icon_oanquan=0x7f020041;
        public static final int icon_slashpumpkin=0x7f020042;
        public static final int icon_thaydo=0x7f020043;
        public static final int icon_xongdat=0x7f020044;
        public static final int legalpad_blue=0x7f020057;
        public static final int legalpad_red=0x7f020058;
        public static final int legalpad_yellow=0x7f020059;
        public static final int lichvannien_banner=0x7f020045;
        public static final int list_divider=0x7f020046;
        public static final int oanquan_banner=0x7f020047;
        public static final int shape_blue_border=0x7f020048;
        public static final int shape_border_black_trans=0x7f020049;
        public static final int shape_border_black_trans_no_padding=0x7f02004a;
        public static final int shape_opacity_white=0x7f02004b;
        public static final int shape_red_border=0x7f02004c;
        public static final int shape_skype_border_only=0x7f02004d;
        public static final int shape_white_trans=0x7f02004e;
        public static final int stub=0x7f02004f;
        public static final int tabs_pattern=0x7f020050;
        public static final int tabs_pattern_diagonal=0x7f020051;
        public static final int thaydo_banner=0x7f020052;
        public static final int w_na=0x7f020053;
        public static final int wheel_bg=0x7f020054;
        public static final int wheel_val=0x7f020055;
        public static final int world_logo=0x7f020056;
    }
    public static final class id {
        public static final int abc=0x7f090025;
        public static final int accordion=0x7f090017;
        public static final int ad_item_title=0x7f090023;
        public static final int ad_list_v=0x7f09002a;
        public static final int ad_recommend_item_content=0x7f09002d;
        public static final int ad_recommend_item_img=0x7f09002c;
        public static final int ad_recommend_item_title=0x7f09002b;
        public static final int ad_title=0x7f090026;
        public static final int adjust_height=0x7f090008;
        public static final int adjust_width=0x7f090009;
        public static final int auto=0x7f090014;
        public static final int bottom=0x7f09000b;
        public static final int charge_mode_gridview=0x7f090045;
        public static final int close_ad=0x7f090027;
        public static final int cubein=0x7f090018;
        public static final int cubeout=0x7f090019;
        public static final int dark=0x7f090015;
        public static final int desc=0x7f090024;
        public static final int dialog_exit_confirm_cancel=0x7f090030;
        public static final int dialog_exit_confirm_ok=0x7f09002f;
        public static final int dialog_exit_confirm_text=0x7f09002e;
        public static final int dialog_rate_ad_banner_base=0x7f09003b;
        public static final int dialog_rate_ad_banner_base_app_description=0x7f090033;
        public static final int dialog_rate_ad_banner_base_app_title=0x7f090032;
        public static final int dialog_rate_ad_banner_base_image=0x7f090034;
        public static final int dialog_rate_ad_icon_base=0x7f09003c;
        public static final int dialog_rate_ad_icon_base_app_description=0x7f090038;
        public static final int dialog_rate_ad_icon_base_app_title=0x7f090037;
        public static final int dialog_rate_ad_icon_base_image=0x7f090036;
        public static final int dialog_rate_ad_icon_base_image_layout=0x7f090035;
        public static final int dialog_rate_ad_icon_grid=0x7f09003d;
        public static final int dialog_rate_ad_icon_grid_grid_view=0x7f090039;
        public static final int dialog_rate_ad_layout=0x7f09003a;
        public static final int dialog_rate_btContinue=0x7f090040;
        public static final int dialog_rate_btExit=0x7f09003f;
        public static final int dialog_rate_btRate=0x7f090042;
        public static final int dialog_rate_layoutRate=0x7f090031;
        public static final int dialog_rate_llHorLine=0x7f090041;
        public static final int dialog_rate_tvAsk=0x7f09003e;
        public static final int end=0x7f09000c;
        public static final int feedback_bt=0x7f090029;
        public static final int fliphorizontal=0x7f09001a;
        public static final int flipvertical=0x7f09001b;
        public static final int grid_item_default_im=0x7f090043;
        public static final int grid_item_default_tv=0x7f090044;
        public static final int icon_only=0x7f090011;
        public static final int img=0x7f090022;
        public static final int left=0x7f09000d;
        public static final int light=0x7f090016;
        public static final int mdActiveViewPosition=0x7f090000;
        public static final int mdContent=0x7f090001;
        public static final int mdMenu=0x7f090002;
        public static final int md__content=0x7f090003;
        public static final int md__drawer=0x7f090004;
        public static final int md__menu=0x7f090005;
        public static final int md__translationX=0x7f090006;
        public static final int md__translationY=0x7f090007;
        public static final int none=0x7f09000a;
        public static final int rate_bt=0x7f090028;
        public static final int right=0x7f09000e;
        public static final int rotatedown=0x7f09001c;
        public static final int rotateup=0x7f09001d;
        public static final int stack=0x7f09001e;
        public static final int standard=0x7f090012;
        public static final int start=0x7f09000f;
        public static final int tablet=0x7f09001f;
        public static final int text=0x7f090046;
        public static final int top=0x7f090010;
        public static final int wide=0x7f090013;
        public static final int z_fb_default_bt=0x7f090047;
        public static final int zoomin=0x7f090020;
        public static final int zoomout=0x7f090021;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f0a0000;
    }
    public static final class layout {
        public static final int ad_item=0x7f040000;
        public static final int ad_layout=0x7f040001;
        public static final int ad_main=0x7f040002;
        public static final int ad_recommendation_item=0x7f040003;
        public static final int dialog_confirm_a=0x7f040004;
        public static final int dialog_rate=0x7f040005;
        public static final int dialog_rate_ad_banner_base=0x7f040006;
        public static final int dialog_rate_ad_banner_image_layout=0x7f040007;
        public static final int dialog_rate_ad_icon_base=0x7f040008;
        public static final int dialog_rate_ad_icon_grid=0x7f040009;
        public static final int dialog_rate_ad_layout=0x7f04000a;
        public static final int dialog_rate_quest_layout=0x7f04000b;
        public static final int grid_item_default=0x7f04000c;
        public static final int grid_view_default=0x7f04000d;
        public static final int wheel_text_item=0x7f04000e;
        public static final int z_fb_icon_bt=0x7f04000f;
    }
    public static final class mipmap {
        public static final int icon=0x7f030000;
    }
    public static final class string {
        public static final int accept=0x7f050000;
        public static final int app_misconfigured=0x7f050025;
        public static final int app_name=0x7f050031;
        public static final int common_google_play_services_api_unavailable_text=0x7f050001;
        public static final int common_google_play_services_enable_button=0x7f050002;
        public static final int common_google_play_services_enable_text=0x7f050003;
        public static final int common_google_play_services_enable_title=0x7f050004;
        public static final int common_google_play_services_install_button=0x7f050005;
        public static final int common_google_play_services_install_text_phone=0x7f050006;
        public static final int common_google_play_services_install_text_tablet=0x7f050007;
        public static final int common_google_play_services_install_title=0x7f050008;
        public static final int common_google_play_services_invalid_account_text=0x7f050009;
        public static final int common_google_play_services_invalid_account_title=0x7f05000a;
        public static final int common_google_play_services_network_error_text=0x7f05000b;
        public static final int common_google_play_services_network_error_title=0x7f05000c;
        public static final int common_google_play_services_notification_ticker=0x7f05000d;
        public static final int common_google_play_services_resolution_required_text=0x7f05000e;
        public static final int common_google_play_services_resolution_required_title=0x7f05000f;
        public static final int common_google_play_services_restricted_profile_text=0x7f050010;
        public static final int common_google_play_services_restricted_profile_title=0x7f050011;
        public static final int common_google_play_services_sign_in_failed_text=0x7f050012;
        public static final int common_google_play_services_sign_in_failed_title=0x7f050013;
        public static final int common_google_play_services_unknown_issue=0x7f050014;
        public static final int common_google_play_services_unsupported_text=0x7f050015;
        public static final int common_google_play_services_unsupported_title=0x7f050016;
        public static final int common_google_play_services_update_button=0x7f050017;
        public static final int common_google_play_services_update_text=0x7f050018;
        public static final int common_google_play_services_update_title=0x7f050019;
        public static final int common_google_play_services_updating_text=0x7f05001a;
        public static final int common_google_play_services_updating_title=0x7f05001b;
        public static final int common_google_play_services_wear_update_text=0x7f05001c;
        public static final int common_open_on_phone=0x7f05001d;
        public static final int common_signin_button_text=0x7f05001e;
        public static final int common_signin_button_text_long=0x7f05001f;
        public static final int create_calendar_message=0x7f050020;
        public static final int create_calendar_title=0x7f050021;
        public static final int decline=0x7f050022;
        public static final int dialog_rate_continue=0x7f050026;
        public static final int dialog_rate_exit=0x7f050027;
        public static final int dialog_rate_question=0x7f050028;
        public static final int dialog_rate_rate=0x7f050029;
        public static final int f_app_id=0x7f050032;
        public static final int fail_increment_achievement=0x7f050033;
        public static final int fail_show_achievements=0x7f050034;
        public static final int fail_show_leaderboard=0x7f050035;
        public static final int fail_show_leaderboards=0x7f050036;
        public static final int fail_submit_score_leaderboard=0x7f050037;
        public static final int fail_unlock_achievement=0x7f050038;
        public static final int gamehelper_alert=0x7f050039;
        public static final int gamehelper_app_misconfigured=0x7f05003a;
        public static final int gamehelper_license_failed=0x7f05003b;
        public static final int gamehelper_sign_in_failed=0x7f05003c;
        public static final int gamehelper_unknown_error=0x7f05003d;
        public static final int gameservice_app_id=0x7f05003e;
        public static final int google_play_game_app_id=0x7f05003f;
        public static final int leaderboard_easyhighscore=0x7f050040;
        public static final int leaderboard_hardhighscore=0x7f050041;
        public static final int license_failed=0x7f05002a;
        public static final int md__drawerClosedIndicatorDesc=0x7f05002b;
        public static final int md__drawerOpenIndicatorDesc=0x7f05002c;
        public static final int product_cuteplay_description=0x7f05002d;
        public static final int sign_in_failed=0x7f05002e;
        public static final int store_picture_message=0x7f050023;
        public static final int store_picture_title=0x7f050024;
        public static final int temp_sign=0x7f05002f;
        public static final int text_view_empty=0x7f050042;
        public static final int text_view_empty_long____=0x7f050043;
        public static final int unknown_error=0x7f050030;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0b0000;
        public static final int AppTheme=0x7f0b0001;
        public static final int Theme_IAPTheme=0x7f0b0002;
        public static final int Theme_NoBackground=0x7f0b0003;
        public static final int Widget=0x7f0b0004;
        public static final int Widget_MenuDrawer=0x7f0b0005;
        public static final int regular_black=0x7f0b0006;
        public static final int shaddow_bold_white=0x7f0b0007;
    }
    public static final class styleable {
        public static final int[] AdsAttrs={
            0x7f010001, 0x7f010002, 0x7f010003
        };
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        public static final int[] LoadingImageView={
            0x7f010004, 0x7f010005, 0x7f010006
        };
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#imageAspectRatioAdjust}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         */
        public static final int LoadingImageView_imageAspectRatioAdjust=0;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#imageAspectRatio}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         */
        public static final int LoadingImageView_imageAspectRatio=1;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#circleCrop}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         */
        public static final int LoadingImageView_circleCrop=2;
        public static final int[] MenuDr={
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
            0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016
        };
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#mdActiveIndicator}
         * attribute's value can be found in the {@link #MenuDr} array.
         */
        public static final int MenuDr_mdActiveIndicator=3;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#mdAllowIndicatorAnimation}
         * attribute's value can be found in the {@link #MenuDr} array.
         */
        public static final int MenuDr_mdAllowIndicatorAnimation=9;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#mdContentBackground}
         * attribute's value can be found in the {@link #MenuDr} array.
         */
        public static final int MenuDr_mdContentBackground=0;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#mdDrawOverlay}
         * attribute's value can be found in the {@link #MenuDr} array.
         */
        public static final int MenuDr_mdDrawOverlay=14;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#mdDrawerClosedUpContentDescription}
         * attribute's value can be found in the {@link #MenuDr} array.
         */
        public static final int MenuDr_mdDrawerClosedUpContentDescription=13;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#mdDrawerOpenUpContentDescription}
         * attribute's value can be found in the {@link #MenuDr} array.
         */
        public static final int MenuDr_mdDrawerOpenUpContentDescription=12;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#mdDropShadow}
         * attribute's value can be found in the {@link #MenuDr} array.
         */
        public static final int MenuDr_mdDropShadow=7;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#mdDropShadowColor}
         * attribute's value can be found in the {@link #MenuDr} array.
         */
        public static final int MenuDr_mdDropShadowColor=6;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#mdDropShadowEnabled}
         * attribute's value can be found in the {@link #MenuDr} array.
         */
        public static final int MenuDr_mdDropShadowEnabled=4;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#mdDropShadowSize}
         * attribute's value can be found in the {@link #MenuDr} array.
         */
        public static final int MenuDr_mdDropShadowSize=5;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#mdMaxAnimationDuration}
         * attribute's value can be found in the {@link #MenuDr} array.
         */
        public static final int MenuDr_mdMaxAnimationDuration=10;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#mdMenuBackground}
         * attribute's value can be found in the {@link #MenuDr} array.
         */
        public static final int MenuDr_mdMenuBackground=1;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#mdMenuSize}
         * attribute's value can be found in the {@link #MenuDr} array.
         */
        public static final int MenuDr_mdMenuSize=2;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#mdPosition}
         * attribute's value can be found in the {@link #MenuDr} array.
         */
        public static final int MenuDr_mdPosition=15;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#mdSlideDrawable}
         * attribute's value can be found in the {@link #MenuDr} array.
         */
        public static final int MenuDr_mdSlideDrawable=11;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#mdTouchBezelSize}
         * attribute's value can be found in the {@link #MenuDr} array.
         */
        public static final int MenuDr_mdTouchBezelSize=8;
        public static final int[] SignInButton={
            0x7f010017, 0x7f010018, 0x7f010019
        };
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#buttonSize}
         * attribute's value can be found in the {@link #SignInButton} array.
         */
        public static final int SignInButton_buttonSize=0;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#colorScheme}
         * attribute's value can be found in the {@link #SignInButton} array.
         */
        public static final int SignInButton_colorScheme=1;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#scopeUris}
         * attribute's value can be found in the {@link #SignInButton} array.
         */
        public static final int SignInButton_scopeUris=2;
        public static final int[] TabStrip={
            0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d,
            0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021,
            0x7f010022, 0x7f010023, 0x7f010024
        };
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#pstsDividerColor}
         * attribute's value can be found in the {@link #TabStrip} array.
         */
        public static final int TabStrip_pstsDividerColor=2;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#pstsDividerPadding}
         * attribute's value can be found in the {@link #TabStrip} array.
         */
        public static final int TabStrip_pstsDividerPadding=5;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#pstsIndicatorColor}
         * attribute's value can be found in the {@link #TabStrip} array.
         */
        public static final int TabStrip_pstsIndicatorColor=0;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#pstsIndicatorHeight}
         * attribute's value can be found in the {@link #TabStrip} array.
         */
        public static final int TabStrip_pstsIndicatorHeight=3;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#pstsScrollOffset}
         * attribute's value can be found in the {@link #TabStrip} array.
         */
        public static final int TabStrip_pstsScrollOffset=7;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#pstsShouldExpand}
         * attribute's value can be found in the {@link #TabStrip} array.
         */
        public static final int TabStrip_pstsShouldExpand=9;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#pstsTabBackground}
         * attribute's value can be found in the {@link #TabStrip} array.
         */
        public static final int TabStrip_pstsTabBackground=8;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#pstsTabPaddingLeftRight}
         * attribute's value can be found in the {@link #TabStrip} array.
         */
        public static final int TabStrip_pstsTabPaddingLeftRight=6;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#pstsTextAllCaps}
         * attribute's value can be found in the {@link #TabStrip} array.
         */
        public static final int TabStrip_pstsTextAllCaps=10;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#pstsUnderlineColor}
         * attribute's value can be found in the {@link #TabStrip} array.
         */
        public static final int TabStrip_pstsUnderlineColor=1;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#pstsUnderlineHeight}
         * attribute's value can be found in the {@link #TabStrip} array.
         */
        public static final int TabStrip_pstsUnderlineHeight=4;
        public static final int[] ZJViewPager={
            0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028
        };
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#fadeEnabled}
         * attribute's value can be found in the {@link #ZJViewPager} array.
         */
        public static final int ZJViewPager_fadeEnabled=1;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#jazzy_style}
         * attribute's value can be found in the {@link #ZJViewPager} array.
         */
        public static final int ZJViewPager_jazzy_style=0;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#outlineColor}
         * attribute's value can be found in the {@link #ZJViewPager} array.
         */
        public static final int ZJViewPager_outlineColor=3;
        /**
         * <p>This symbol is the offset where the {@link com.valteno.game.slashpumkin.R.attr#outlineEnabled}
         * attribute's value can be found in the {@link #ZJViewPager} array.
         */
        public static final int ZJViewPager_outlineEnabled=2;
    }
}
