package com.welritix.demo;

public final class R {
    public static final class anim {
        public static final int fade_in = 0x7f080054;
        public static final int fade_out = 0x7f080055;
        public static final int slide_up = 0x7f080077;
    }
    public static final class drawable {
        public static final int ic_ad_container = 0x7f020057;
        public static final int ic_ad_view = 0x7f020059;
        public static final int ic_badge = 0x7f02005a;
        public static final int ic_banner = 0x7f02005b;
        public static final int ic_close = 0x7f02005c;
        public static final int ic_content = 0x7f02005d;
        public static final int ic_countdown = 0x7f02005f;
        public static final int ic_cta = 0x7f020060;
        public static final int ic_end_card = 0x7f020092;
        public static final int ic_footer = 0x7f020093;
        public static final int ic_header = 0x7f02009a;
        public static final int ic_icon = 0x7f0200a0;
        public static final int ic_icon_view = 0x7f0200a6;
        public static final int ic_image = 0x7f0200a7;
        public static final int ic_logo = 0x7f02010c;
        public static final int ic_menu = 0x7f020117;
        public static final int ic_mute = 0x7f02011a;
        public static final int ic_overlay = 0x7f020144;
        public static final int ic_play = 0x7f020145;
        public static final int ic_placement = 0x7f020147;
        public static final int ic_progress = 0x7f02014a;
        public static final int ic_rating = 0x7f02014b;
        public static final int ic_root = 0x7f02014c;
        public static final int ic_shake_listener = 0x7f02014d;
        public static final int ic_skip = 0x7f02014e;
        public static final int ic_thumbnail = 0x7f02014f;
        public static final int ic_timer = 0x7f020150;
        public static final int ic_title_bar = 0x7f020151;
        public static final int ic_toolbar = 0x7f020152;
        public static final int ic_video = 0x7f020153;
        public static final int ic_vungle_ad_configs = 0x7f020154;
        public static final int ic_vungle_event_handler = 0x7f020155;
        public static final int ic_vungle_manager = 0x7f020156;
        public static final int ic_web = 0x7f020157;
    }
    public static final class id {
        public static final int ShakeListener = 0x7f0700bd;
        public static final int VungleAdConfigs = 0x7f0700be;
        public static final int VungleEventHandler = 0x7f0700bf;
        public static final int VungleManager = 0x7f0700c0;
        public static final int adContainer = 0x7f0700c3;
        public static final int adView = 0x7f0700c4;
        public static final int badge = 0x7f0700c5;
        public static final int banner = 0x7f0700c6;
        public static final int closeButton = 0x7f0700c7;
        public static final int contentLayout = 0x7f0700c8;
        public static final int countdown = 0x7f0700c9;
        public static final int ctaButton = 0x7f0700ca;
        public static final int descriptionText = 0x7f0700ce;
        public static final int endCard = 0x7f0700cf;
        public static final int footer = 0x7f0700d0;
        public static final int header = 0x7f0700d1;
        public static final int icon = 0x7f0700d2;
        public static final int iconView = 0x7f0700d7;
        public static final int image = 0x7f0700d8;
        public static final int logo = 0x7f0700d9;
        public static final int menu = 0x7f0700da;
        public static final int muteButton = 0x7f0700db;
        public static final int overlay = 0x7f0700dc;
        public static final int placement = 0x7f0700df;
        public static final int playButton = 0x7f0700e0;
        public static final int progressBar = 0x7f0700e1;
        public static final int ratingBar = 0x7f0700e2;
        public static final int rootLayout = 0x7f0700e7;
        public static final int skipButton = 0x7f0700f7;
        public static final int subtitleText = 0x7f0700f8;
        public static final int thumbnail = 0x7f0700f9;
        public static final int timerText = 0x7f07016d;
        public static final int titleBar = 0x7f07016e;
        public static final int titleText = 0x7f07016f;
        public static final int toolbar = 0x7f070170;
        public static final int videoView = 0x7f070171;
        public static final int webView = 0x7f070172;
    }
    public static final class layout {
        public static final int activity_main = 0x7f0c01af;
    }
    public static final class string {
        public static final int app_name = 0x7f0e0000;
    }
    public static final class xml {
        public static final int ShakeListener = 0x7f0b0013;
        public static final int config_ad = 0x7f0b0014;
        public static final int config_ad_view = 0x7f0b0021;
        public static final int config_audio = 0x7f0b0022;
        public static final int config_banner = 0x7f0b0023;
        public static final int config_default = 0x7f0b0024;
        public static final int config_layout = 0x7f0b0025;
        public static final int config_menu = 0x7f0b0041;
        public static final int config_settings = 0x7f0b008a;
        public static final int config_video = 0x7f0b00fa;
        public static final int config_web = 0x7f0b0105;
        public static final int VungleEventHandler = 0x7f0b0106;
    }
}
