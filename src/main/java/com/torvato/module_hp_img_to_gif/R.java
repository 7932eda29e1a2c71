package com.torvato.module_hp_img_to_gif;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int hp_biao_qing_bao_yuanjiao_2;
        public static int hp_img_to_gif_sb_bar;
        public static int hp_img_to_gif_text_color;
        public static int hp_img_to_gif_yuanjiao_1;
        public static int hp_img_to_gif_yuanjiao_2;
        public static int hp_qu_tu_yuanjiao1_shape;
        public static int module_hp_img_to_gif_dw1;
        public static int ps_select_check;

        static {
            hp_biao_qing_bao_yuanjiao_2 = 2131231150;
            hp_img_to_gif_sb_bar = 2131231163;
            hp_img_to_gif_text_color = 2131231164;
            hp_img_to_gif_yuanjiao_1 = 2131231165;
            hp_img_to_gif_yuanjiao_2 = 2131231166;
            hp_qu_tu_yuanjiao1_shape = 2131231169;
            module_hp_img_to_gif_dw1 = 2131231267;
            ps_select_check = 2131231396;
        }
    }

    public static final class id {
        private id() {}

        public static int bannerContainer;
        public static int bomb_qd;
        public static int bomb_sum;
        public static int customs_tb_title;
        public static int gridLayout;
        public static int image_view;
        public static int iv_delete;
        public static int return_tb;
        public static int rl_item;
        public static int sb_normal;
        public static int to_gif_generate;
        public static int to_gif_rv;

        static {
            bannerContainer = 2131296364;
            bomb_qd = 2131296380;
            bomb_sum = 2131296381;
            customs_tb_title = 2131296534;
            gridLayout = 2131296682;
            image_view = 2131296711;
            iv_delete = 2131296812;
            return_tb = 2131297133;
            rl_item = 2131297152;
            sb_normal = 2131297205;
            to_gif_generate = 2131297388;
            to_gif_rv = 2131297389;
        }
    }

    public static final class layout {
        private layout() {}

        public static int activity_hp_img_to_gif_main;
        public static int dialog_hp_img_to_gif_frame;
        public static int item_hp_img_to_gif_list;

        static {
            activity_hp_img_to_gif_main = 2131492903;
            dialog_hp_img_to_gif_frame = 2131492970;
            item_hp_img_to_gif_list = 2131493049;
        }
    }

    public static final class mipmap {
        private mipmap() {}

        public static int module_hp_biao_qing_bao_img9;
        public static int module_hp_img_to_gif_img1;
        public static int module_hp_img_to_gif_img2;
        public static int module_hp_img_to_gif_img3;
        public static int module_hp_img_to_gif_img4;
        public static int module_hp_img_to_gif_img5;
        public static int module_hp_qu_tu_img13;
        public static int module_setting_back;
        public static int module_white_back;

        static {
            module_hp_biao_qing_bao_img9 = 2131689865;
            module_hp_img_to_gif_img1 = 2131689874;
            module_hp_img_to_gif_img2 = 2131689875;
            module_hp_img_to_gif_img3 = 2131689876;
            module_hp_img_to_gif_img4 = 2131689877;
            module_hp_img_to_gif_img5 = 2131689878;
            module_hp_qu_tu_img13 = 2131689879;
            module_setting_back = 2131689935;
            module_white_back = 2131689937;
        }
    }
}
