package com.example.module_hp_ascii_image;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int base_custom_dialog_bg=0x7f0800be;
    public static int base_custom_shape_cancel=0x7f0800c0;
    public static int base_custom_shape_confirm=0x7f0800c1;
    public static int hp_ascii_image_yuanjiao1_shape=0x7f0801ac;

    private drawable() {
    }
  }

  public static final class id {
    public static int bannerContainer=0x7f09006c;
    public static int customs_tb_title=0x7f090116;
    public static int hd_image=0x7f0901b1;
    public static int image_convert_bt=0x7f0901c6;
    public static int mToolbar=0x7f090278;
    public static int message=0x7f09029e;
    public static int negtive=0x7f0902d1;
    public static int positive=0x7f09031f;
    public static int returnTb=0x7f09036c;
    public static int save_bt=0x7f0903a9;
    public static int select_file_bt=0x7f0903d3;
    public static int title=0x7f090463;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_hp_ascii_image_main=0x7f0c0023;
    public static int activity_hp_sketch_image_main=0x7f0c0029;
    public static int base_custom_dialog=0x7f0c003c;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int module_hp_ascii_image_img1=0x7f0f0183;
    public static int module_hp_ascii_image_img2=0x7f0f0184;
    public static int module_hp_ascii_image_img3=0x7f0f0185;
    public static int module_setting_back=0x7f0f01cf;

    private mipmap() {
    }
  }

  public static final class style {
    public static int BaseCustomDialog=0x7f130125;

    private style() {
    }
  }
}
