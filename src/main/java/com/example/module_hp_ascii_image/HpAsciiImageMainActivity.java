/*
 * Screen where the user picks one gallery image, converts it with
 * HpAsciiImageUtil.createAsciiByDrawText, previews the result and saves it with a .jpg extension.
 * Two fields carry state between the three buttons. The picker callback sets uri, which the
 * convert button reads. The conversion sets newBitmap, which the save button reads. So convert
 * does nothing before a pick, and save does nothing before a conversion. A banner ad is loaded in
 * initView and released in onDestroy.
 */
package com.example.module_hp_ascii_image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.example.module_hp_ascii_image.databinding.ActivityHpAsciiImageMainBinding;
import com.example.module_hp_ascii_image.utils.DownBitmap;
import com.example.module_hp_ascii_image.utils.HpAsciiImageUtil;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.GlideEngine;
import com.torvato.lib_base.utils.JtXXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Route(path = "/hpAsciiImage/route/HpAsciiImageMainActivity")
public class HpAsciiImageMainActivity extends BaseMvvmActivity<ActivityHpAsciiImageMainBinding, BaseViewModel> {

    /**
     * Set only in the picker's onResult; while it is null the convert button returns silently.
     */
    private Uri uri = null;
    /**
     * Last converted bitmap; stays null until a conversion runs, which keeps save a no-op before
     * then.
     */
    private Bitmap newBitmap=null;

    @Override
    public int initBR() {
        return 0;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_hp_ascii_image_main;
    }




    @Override
    protected void initView() {
        AdUtils.INSTANCE.loadBannerAd(this, binding.bannerContainer);
        binding.returnTb.setNavigationOnClickListener(v -> finish());

        // The preview can be zoomed up to five times and shows a bundled placeholder image until a
        // file is picked.
        binding.hdImage.setMaximumScale(5.0f);
        binding.hdImage.setImageResource(R.mipmap.module_hp_ascii_image_img2);
        //选择图片点击事件
        binding.selectFileBt.setOnClickListener(v -> {
            // The picker is opened only from inside the gallery-permission callback.
            JtXXPermissions.INSTANCE.requestGallery(this, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    //选择图片
                    PictureSelector.create(HpAsciiImageMainActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .isDisplayCamera(false)
                            .setMinSelectNum(1)
                            .setMaxSelectNum(1)
                            .setImageEngine(GlideEngine.Companion.createGlideEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // Minimum and maximum selection are both 1, so only the first
                                    // entry is read; its path is parsed as a Uri and later opened
                                    // through the ContentResolver.
                                    uri = Uri.parse(result.get(0).getPath());
                                    binding.hdImage.setImageURI(uri);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                    return null;
                }
            });

        });


        //转换
        binding.imageConvertBt.setOnClickListener(v -> {
            if (uri == null) return;

            // The conversion runs inside the callback handed to AdUtils.checkFunction, not
            // directly in the click handler.
            AdUtils.INSTANCE.checkFunction(HpAsciiImageMainActivity.this, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // try-with-resources closes the stream after decoding; only IOException is
                    // caught, and in that case newBitmap and the preview keep their earlier
                    // values.
                    try (InputStream in = getContentResolver().openInputStream(uri)) {
                        //根据Uri取Bitmap
                        Bitmap bitmap = BitmapFactory.decodeStream(in);

                        // The converted bitmap replaces the preview and becomes what saveImg
                        // writes; a second conversion overwrites the first.
                        newBitmap = HpAsciiImageUtil.createAsciiByDrawText(bitmap,HpAsciiImageMainActivity.this,false);

                        binding.hdImage.setImageBitmap(newBitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    return null;
                }
            });


        });

        //保存图片
        binding.saveBt.setOnClickListener(v -> {
            if (newBitmap==null) return;
            saveImg();
        });

    }

    //保存图片
    private void saveImg() {

        Bitmap bitmap = newBitmap;

        try {
            // Passes null as the third argument and ".jpg" as the fourth; an IOException is logged
            // and reported with a short toast.
            DownBitmap.saveBitmap2File(this, bitmap, null, ".jpg");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("保存失败");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner loaded at the start of initView.
        AdUtils.INSTANCE.destroyBannerAd();
    }

}
