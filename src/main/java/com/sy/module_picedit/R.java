package com.sy.module_picedit;

public final class R {
  private R() {}

  public static final class attr {
    public static int action_bar_background = 0x7f040027;

    public static int barlefticon = 0x7f04006f;

    public static int batTitle = 0x7f040073;

    public static int righticon = 0x7f0404d4;

    public static int rightmenuname = 0x7f0404d5;

    public static int rightmenuname_color = 0x7f0404d6;

    public static int show_left_icon = 0x7f040539;

    public static int title_color = 0x7f040646;

    private attr() {}
  }

  public static final class drawable {
    public static int common_tips_dialog_bg = 0x7f080104;

    public static int custom_progress_dialog_content_bg = 0x7f080118;

    public static int ic_launcher_background = 0x7f0801d1;

    public static int icon_no_data_img = 0x7f0801e9;

    public static int icon_red_circle_progress = 0x7f0801ec;

    public static int module_picedit_dot_black = 0x7f080224;

    public static int module_picedit_dot_black10 = 0x7f080225;

    public static int module_picedit_dot_tran = 0x7f080226;

    public static int module_picedit_progress = 0x7f080227;

    public static int module_picedit_shape_round6 = 0x7f080228;

    public static int red_circle_pbar = 0x7f0802d6;

    private drawable() {}
  }

  public static final class id {
    public static int action_bar_container = 0x7f09003b;

    public static int back_close = 0x7f090067;

    public static int btnAdd = 0x7f09009f;

    public static int btnCancel = 0x7f0900a0;

    public static int btnCrop = 0x7f0900a2;

    public static int btnOk = 0x7f0900a3;

    public static int container = 0x7f0900fc;

    public static int flEditContainer = 0x7f090190;

    public static int groupDefaultBar = 0x7f0901ac;

    public static int groupEditBar = 0x7f0901ad;

    public static int ivBorder = 0x7f0901f2;

    public static int ivCover = 0x7f0901fd;

    public static int ivMirrorHorizontal = 0x7f090206;

    public static int ivMirrorVertical = 0x7f090207;

    public static int ivPhotoFrame = 0x7f09020c;

    public static int ivPicture = 0x7f09020e;

    public static int ivThumb = 0x7f09021c;

    public static int myActionBar = 0x7f0902c5;

    public static int normalBar = 0x7f0902dc;

    public static int rclTool = 0x7f09035e;

    public static int rclToolBarTitle = 0x7f09035f;

    public static int right_img_btn = 0x7f090372;

    public static int right_text_btn = 0x7f090374;

    public static int seekBar = 0x7f0903cb;

    public static int tvCancel = 0x7f0904a6;

    public static int tvConfirm = 0x7f0904a8;

    public static int tvContent = 0x7f0904a9;

    public static int tvName = 0x7f0904b3;

    public static int tvProgress = 0x7f0904bb;

    public static int tvTips = 0x7f0904c4;

    public static int tvTitle = 0x7f0904c7;

    public static int tv_action_title = 0x7f0904d1;

    public static int viewContainer = 0x7f090548;

    private id() {}
  }

  public static final class layout {
    public static int base_action_bar_layout = 0x7f0c0035;

    public static int custom_progress_dialog_layout = 0x7f0c0054;

    public static int dialog_common_tips_layout = 0x7f0c0065;

    public static int module_picedit_activity_home = 0x7f0c00dd;

    public static int module_picedit_fragment = 0x7f0c00de;

    public static int module_picedit_item_tool_bg = 0x7f0c00df;

    public static int module_picedit_item_tool_fillter = 0x7f0c00e0;

    public static int module_picedit_item_tool_photoframe = 0x7f0c00e1;

    public static int module_picedit_item_tool_photohandle = 0x7f0c00e2;

    public static int module_picedit_item_tool_shape = 0x7f0c00e3;

    public static int module_picedit_item_toolbar_title = 0x7f0c00e4;

    private layout() {}
  }

  public static final class mipmap {
    public static int base_fanhui = 0x7f0f009f;

    public static int filter_1998 = 0x7f0f00a6;

    public static int filter_a1 = 0x7f0f00a7;

    public static int filter_a2 = 0x7f0f00a8;

    public static int filter_a3 = 0x7f0f00a9;

    public static int filter_a4 = 0x7f0f00aa;

    public static int filter_a5 = 0x7f0f00ab;

    public static int filter_b1 = 0x7f0f00ac;

    public static int filter_b2 = 0x7f0f00ad;

    public static int filter_b3 = 0x7f0f00ae;

    public static int filter_b4 = 0x7f0f00af;

    public static int filter_b5 = 0x7f0f00b0;

    public static int filter_c1 = 0x7f0f00b1;

    public static int filter_c2 = 0x7f0f00b2;

    public static int filter_c3 = 0x7f0f00b3;

    public static int filter_c4 = 0x7f0f00b4;

    public static int filter_c5 = 0x7f0f00b5;

    public static int filter_d1 = 0x7f0f00b6;

    public static int filter_d2 = 0x7f0f00b7;

    public static int filter_d3 = 0x7f0f00b8;

    public static int filter_d4 = 0x7f0f00b9;

    public static int filter_d5 = 0x7f0f00ba;

    public static int filter_yuantu = 0x7f0f00bb;

    public static int lookup_amatorka = 0x7f0f0180;

    public static int module_picedit_bg_dxk_1 = 0x7f0f0198;

    public static int module_picedit_bg_dxk_2 = 0x7f0f0199;

    public static int module_picedit_bg_dxk_3 = 0x7f0f019a;

    public static int module_picedit_bg_dxk_4 = 0x7f0f019b;

    public static int module_picedit_bg_dxk_5 = 0x7f0f019c;

    public static int module_picedit_bg_dxk_6 = 0x7f0f019d;

    public static int module_picedit_bg_dxk_7 = 0x7f0f019e;

    public static int module_picedit_btn_bj_bq = 0x7f0f019f;

    public static int module_picedit_btn_bj_bs = 0x7f0f01a0;

    public static int module_picedit_btn_bj_bz = 0x7f0f01a1;

    public static int module_picedit_btn_bj_cs = 0x7f0f01a2;

    public static int module_picedit_btn_bj_js = 0x7f0f01a3;

    public static int module_picedit_btn_bj_ls = 0x7f0f01a4;

    public static int module_picedit_btn_bj_z = 0x7f0f01a5;

    public static int module_picedit_btn_default = 0x7f0f01a6;

    public static int module_picedit_btn_nbk_bjx = 0x7f0f01a7;

    public static int module_picedit_btn_nbk_cfx1 = 0x7f0f01a8;

    public static int module_picedit_btn_nbk_cfx2 = 0x7f0f01a9;

    public static int module_picedit_btn_nbk_fx = 0x7f0f01aa;

    public static int module_picedit_btn_nbk_lbx = 0x7f0f01ab;

    public static int module_picedit_btn_nbk_sjx1 = 0x7f0f01ac;

    public static int module_picedit_btn_nbk_sjx2 = 0x7f0f01ad;

    public static int module_picedit_btn_nbk_yq = 0x7f0f01ae;

    public static int module_picedit_btn_nbk_zs = 0x7f0f01af;

    public static int module_picedit_btn_xc_nor_1 = 0x7f0f01b0;

    public static int module_picedit_btn_xc_nor_10 = 0x7f0f01b1;

    public static int module_picedit_btn_xc_nor_2 = 0x7f0f01b2;

    public static int module_picedit_btn_xc_nor_3 = 0x7f0f01b3;

    public static int module_picedit_btn_xc_nor_4 = 0x7f0f01b4;

    public static int module_picedit_btn_xc_nor_5 = 0x7f0f01b5;

    public static int module_picedit_btn_xc_nor_6 = 0x7f0f01b6;

    public static int module_picedit_btn_xc_nor_7 = 0x7f0f01b7;

    public static int module_picedit_btn_xc_nor_8 = 0x7f0f01b8;

    public static int module_picedit_btn_xc_nor_9 = 0x7f0f01b9;

    public static int module_picedit_btn_xk_sel = 0x7f0f01ba;

    public static int module_picedit_icon_fh = 0x7f0f01bb;

    public static int module_picedit_icon_sxdc = 0x7f0f01bc;

    public static int module_picedit_icon_syb = 0x7f0f01bd;

    public static int module_picedit_icon_xyb = 0x7f0f01be;

    public static int module_picedit_icon_zydc = 0x7f0f01bf;

    public static int module_picedit_xk_1 = 0x7f0f01c0;

    public static int module_picedit_xk_10 = 0x7f0f01c1;

    public static int module_picedit_xk_2 = 0x7f0f01c2;

    public static int module_picedit_xk_3 = 0x7f0f01c3;

    public static int module_picedit_xk_4 = 0x7f0f01c4;

    public static int module_picedit_xk_5 = 0x7f0f01c5;

    public static int module_picedit_xk_6 = 0x7f0f01c6;

    public static int module_picedit_xk_7 = 0x7f0f01c7;

    public static int module_picedit_xk_8 = 0x7f0f01c8;

    public static int module_picedit_xk_9 = 0x7f0f01c9;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 0x7f12001c;

    private string() {}
  }

  public static final class style {
    public static int StyleBaseDialog = 0x7f1301ec;

    public static int module_picedit_round10 = 0x7f1304d6;

    private style() {}
  }

  public static final class styleable {
    public static int MyActionBar_action_bar_background = 0;

    public static int MyActionBar_barlefticon = 1;

    public static int MyActionBar_batTitle = 2;

    public static int MyActionBar_righticon = 3;

    public static int MyActionBar_rightmenuname = 4;

    public static int MyActionBar_rightmenuname_color = 5;

    public static int MyActionBar_show_left_icon = 6;

    public static int MyActionBar_title_color = 7;

    public static int[] MyActionBar = {
      0x7f040027, 0x7f04006f, 0x7f040073, 0x7f0404d4,
      0x7f0404d5, 0x7f0404d6, 0x7f040539, 0x7f040646
    };

    private styleable() {}
  }

  public static final class xml {
    public static int basefilepaths = 0x7f150005;

    private xml() {}
  }
}
