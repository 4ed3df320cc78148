package com.umeng.message.push;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int upush_notification_content_color=2131100177;
        public static final int upush_notification_title_color=2131100178;
        private color() {
        }
    }

    public static final class drawable {
        public static final int umeng_p_btn_blue=2131231348;
        public static final int umeng_p_fb_close=2131231349;
        public static final int umeng_p_fb_mark=2131231350;
        public static final int umeng_p_fi_close=2131231351;
        public static final int umeng_p_fi_mark=2131231352;
        public static final int umeng_p_interstitial_mark=2131231353;
        public static final int umeng_p_sound_off=2131231354;
        public static final int umeng_p_sound_on=2131231355;
        private drawable() {
        }
    }

    public static final class id {
        public static final int um_interstitial_bottom=2131298508;
        public static final int um_interstitial_btn_detail=2131298509;
        public static final int um_interstitial_content=2131298510;
        public static final int um_interstitial_frame=2131298511;
        public static final int um_interstitial_iv_close=2131298512;
        public static final int um_interstitial_iv_logo=2131298513;
        public static final int um_interstitial_mark=2131298514;
        public static final int um_interstitial_tv_content=2131298515;
        public static final int um_interstitial_tv_title=2131298516;
        public static final int umeng_fi_close=2131298517;
        public static final int umeng_fi_img=2131298518;
        public static final int umeng_fi_mark=2131298519;
        public static final int upush_notification_app_name=2131298527;
        public static final int upush_notification_banner=2131298528;
        public static final int upush_notification_content=2131298529;
        public static final int upush_notification_content_layout=2131298530;
        public static final int upush_notification_date=2131298531;
        public static final int upush_notification_large_iv=2131298532;
        public static final int upush_notification_shade_iv=2131298533;
        public static final int upush_notification_small_icon=2131298534;
        public static final int upush_notification_title=2131298535;
        public static final int upush_notification_top_layout=2131298536;
        private id() {
        }
    }

    public static final class layout {
        public static final int umeng_p_fi_layout=2131493408;
        public static final int umeng_p_interstitial_btm_layout=2131493409;
        public static final int umeng_p_interstitial_layout=2131493410;
        public static final int upush_notification_banner_layout=2131493412;
        public static final int upush_notification_shade_layout=2131493413;
        private layout() {
        }
    }

    public static final class string {
        public static final int app_name=2131886111;
        public static final int umeng_p_btn_detail=2131886724;
        private string() {
        }
    }
}
