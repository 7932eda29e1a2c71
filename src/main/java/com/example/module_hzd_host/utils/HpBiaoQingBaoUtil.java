package com.example.module_hzd_host.utils;

public class HpBiaoQingBaoUtil {
    /**
     * The meme images' base: a file name from bqb.json follows it (the home grid loads the same).
     */
    public static final String HTTPS_URL_PREFIX = "http://cdn.example/AI绘画/images/";
}
