package com.example.module_hzd_host;

public final class R {
    private R() {}

    public static final class color {
        public static int select = 2131100628;
        public static int unselect = 2131100756;

        private color() {}
    }

    public static final class drawable {
        public static int hp_biao_qing_bao_yuanjiao_1 = 2131231149;

        private drawable() {}
    }

    public static final class id {
        public static int ai_hui_detail_rv = 2131296334;
        public static int bannerContainer = 2131296364;
        public static int btn_mosaic_x1 = 2131296437;
        public static int btn_mosaic_x2 = 2131296438;
        public static int btn_mosaic_x3 = 2131296439;
        public static int customs_tb_title = 2131296534;
        public static int detail_img = 2131296556;
        public static int detail_save_bt = 2131296557;
        public static int doodle_container = 2131296586;
        public static int flContainer = 2131296655;
        public static int flowTag1 = 2131296661;
        public static int flowTag2 = 2131296662;
        public static int item_chunk_img = 2131296740;
        public static int item_chunk_line = 2131296741;
        public static int item_chunk_title = 2131296742;
        public static int ivBack = 2131296748;
        public static int ivBg1 = 2131296750;
        public static int ivBg2 = 2131296751;
        public static int ivBg3 = 2131296752;
        public static int ivBg4 = 2131296753;
        public static int ivMore = 2131296776;
        public static int ivMore2 = 2131296777;
        public static int ivPic = 2131296781;
        public static int ivTab1 = 2131296789;
        public static int ivTab2 = 2131296790;
        public static int ivTab3 = 2131296791;
        public static int ivTab4 = 2131296792;
        public static int ivTab5 = 2131296793;
        public static int ivTab6 = 2131296794;
        public static int ivTab7 = 2131296795;
        public static int ivTitle = 2131296797;
        public static int ivTitle2 = 2131296798;
        public static int ivTitle3 = 2131296799;
        public static int ivTitle4 = 2131296800;
        public static int iv_back = 2131296806;
        public static int list_rv1 = 2131296865;
        public static int list_rv2 = 2131296866;
        public static int qu_tu_et1 = 2131297088;
        public static int qu_tu_iv1 = 2131297089;
        public static int return_tb = 2131297133;
        public static int rl_top = 2131297162;
        public static int rvList = 2131297184;
        public static int rvList2 = 2131297185;
        public static int rvList3 = 2131297186;
        public static int seekBar = 2131297227;
        public static int to_gif_generate = 2131297388;
        public static int tvTab = 2131297474;
        public static int tvTitle = 2131297479;
        public static int tvTxt1 = 2131297481;
        public static int tvTxt2 = 2131297482;
        public static int tvTxt3 = 2131297483;
        public static int tvTxt4 = 2131297484;
        public static int tv_save = 2131297526;

        private id() {}
    }

    public static final class layout {
        public static int activity_bqb_type = 2131492897;
        public static int activity_hp_biao_qing_bao_detail = 2131492900;
        public static int activity_hp_biao_qing_bao_list_main = 2131492901;
        public static int activity_hp_qu_tu_type2 = 2131492904;
        public static int activity_more_bqb = 2131492909;
        public static int activity_mosaic = 2131492910;
        public static int fragment_bqb_homepage = 2131493004;
        public static int fragment_bqb_thirdpage = 2131493005;
        public static int item_bqb_style1 = 2131493040;
        public static int item_bqb_style2 = 2131493041;
        public static int item_bqb_style3 = 2131493042;
        public static int item_hp_biao_qing_bao_list1 = 2131493044;
        public static int item_hp_biao_qing_bao_list1_img1 = 2131493045;

        private layout() {}
    }

    public static final class mipmap {
        public static int a_bj_10 = 2131689474;
        public static int a_bj_11 = 2131689475;
        public static int a_bj_12 = 2131689476;
        public static int a_bj_13 = 2131689477;
        public static int a_bj_14 = 2131689478;
        public static int a_bj_15 = 2131689479;
        public static int a_bj_16 = 2131689480;
        public static int a_bj_5 = 2131689482;
        public static int a_bj_6 = 2131689483;
        public static int a_bj_7 = 2131689484;
        public static int a_bj_8 = 2131689485;
        public static int a_bj_9 = 2131689486;
        public static int a_sy_1 = 2131689588;
        public static int a_sy_10 = 2131689589;
        public static int a_sy_11 = 2131689590;
        public static int a_sy_12 = 2131689591;
        public static int a_sy_13 = 2131689592;
        public static int a_sy_15 = 2131689593;
        public static int a_sy_16 = 2131689594;
        public static int a_sy_17 = 2131689595;
        public static int a_sy_18 = 2131689596;
        public static int a_sy_19 = 2131689597;
        public static int a_sy_2 = 2131689598;
        public static int a_sy_20 = 2131689599;
        public static int a_sy_3 = 2131689600;
        public static int a_sy_4 = 2131689601;
        public static int a_sy_6 = 2131689602;
        public static int a_sy_7 = 2131689603;
        public static int a_sy_8 = 2131689604;
        public static int a_sy_9 = 2131689605;
        public static int module_hp_biao_qing_bao_img6 = 2131689862;
        public static int module_hp_biao_qing_bao_img7 = 2131689863;
        public static int module_hp_biao_qing_bao_img8 = 2131689864;

        private mipmap() {}
    }

    public static final class style {
        public static int roundedCornerStyle = 2131952857;

        private style() {}
    }
}
