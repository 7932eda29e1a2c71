/*
 * Shows one image named by the launching intent and lets the user save it. initView reads the
 * "model" and "imgUrl" extras into fields, loads the image with Glide and wires the save button.
 * Saving goes through AdUtils.checkFunction, then the gallery permission request, then
 * DownFileThread, which downloads into "Download/" and toasts the outcome. The banner ad loaded in
 * initView is released in onDestroy.
 */
package com.example.module_hzd_host.activity;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.module_hzd_host.R;
import com.example.module_hzd_host.databinding.ActivityHpBiaoQingBaoDetailBinding;
import com.example.module_hzd_host.utils.HpBiaoQingBaoUtil;
import com.example.module_hzd_host.utils.HttpDownloader;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.JtXXPermissions;

public class HpBiaoQingBaoDetailActivity extends BaseMvvmActivity<ActivityHpBiaoQingBaoDetailBinding, BaseViewModel> {

    private String imgUrl = "";
    private int model = 1;

    @Override
    public int initLayout() {
        return R.layout.activity_hp_biao_qing_bao_detail;
    }

    @Override
    public int initBR() {
        return 0;
    }

    @Override
    protected void initView() {
        try {
            Bundle extras = getIntent().getExtras();
            // If the intent has no extras, getInt throws on the null Bundle. The empty catch then
            // leaves model at 1 and imgUrl empty, and the page still loads.
            model = extras.getInt("model");
            imgUrl = HpBiaoQingBaoUtil.HTTPS_URL_PREFIX + extras.getString("imgUrl");
            // model 2 passes a complete URL
            if (model == 2) {
                imgUrl = extras.getString("imgUrl");
                binding.customsTbTitle.setText("头像详情");
            }
        } catch (Exception e) {
        }

        AdUtils.INSTANCE.loadBannerAd(this, binding.bannerContainer);
        binding.returnTb.setNavigationOnClickListener(v -> finish());

        Glide.with(this).load(imgUrl).into(binding.detailImg);
        binding.detailSaveBt.setOnClickListener(view -> {
            AdUtils.INSTANCE.checkFunction(this, () -> {
                getPermission();
                return null;
            });
        });
    }

    private void getPermission() {
        JtXXPermissions.INSTANCE.requestGallery(this, () -> {
            try {
                new DownFileThread().start();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return null;
        });

    }

    class DownFileThread extends Thread {
        @Override
        public void run() {
            HttpDownloader httpDownloader = new HttpDownloader();
            String url = imgUrl;
            String folder = "Download/";
            // Takes the extension, dot included, from the last "." in the URL, so ".../a.gif"
            // gives ".gif". A URL with no dot makes lastIndexOf return -1, and substring then
            // throws, which ends this thread.
            String fileName = imgUrl.substring(url.lastIndexOf("."));
            // A millisecond timestamp prefix keeps names distinct, so 1234 and ".gif" give
            // "1234.gif". The result is read as 0 for saved, 1 for already present and anything
            // else for failure.
            int result = httpDownloader.downFile(url, folder, String.valueOf(System.currentTimeMillis()) + fileName);
            String words = "";
            if (result == 0) {
                words = "下载成功，可从相册或者文件管理进入Download文件夹查看";
            } else if (result == 1) {
                words = "文件已存在";
            } else {
                words = "文件下载失败";
            }
            ToastUtils.showLong(words);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdUtils.INSTANCE.destroyBannerAd();
    }
}
