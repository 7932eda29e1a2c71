/*
 * Turns typed text into an image made by a remote service and lets the user save it, with a side
 * path that uploads a picked picture. The view model's currentType LiveData drives every action: 1
 * picks an image, 2 generates and 3 saves. startTask posts a fixed template with the text
 * inserted, decodes the base64 image in the response and keeps it in saveBitmap, which the save
 * action later writes out. OkHttp runs its callbacks off the main thread, so the ImageView update
 * is posted through runOnUiThread.
 */
package com.example.module_hzd_host.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.module_hzd_host.BR;
import com.example.module_hzd_host.R;
import com.example.module_hzd_host.databinding.ActivityHpQuTuType2Binding;
import com.example.module_hzd_host.utils.HpBiaoQingBaoUtil;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.JtXXPermissions;
import com.torvato.module_hp_img_to_gif.model.BaseMvvmActivity;
import com.torvato.module_hp_img_to_gif.model.BaseViewModel;
import com.torvato.module_hp_img_to_gif.utils.BaseUtils;
import com.torvato.lib_base.utils.GlideEngine;
import com.hjq.toast.Toaster;
import com.jtkj.common.dialog.BaseLoadProgressDialog;
import com.jtkj.common.utils.DownBitmap;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HpQuTuType2Activity extends BaseMvvmActivity<ActivityHpQuTuType2Binding, BaseViewModel> {

    private String imgPath;
    private Bitmap saveBitmap;
    private Bitmap bitmapImg1;
    private BaseLoadProgressDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_hp_qu_tu_type2;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        AdUtils.INSTANCE.loadBannerAd(this, binding.bannerContainer);
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
        // Each new value of currentType is handled as one action by the switch. Values outside 1
        // to 3 do nothing.
        viewModel.getCurrentType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer current) {
                // Returning early on 0 means the neutral value triggers nothing, even when
                // LiveData delivers it to a newly active observer.
                if (current == 0) {
                    return;
                }
                switch (current) {
                    case 1:
                        selectImg();
                        break;
                    case 2:
                        // Taps that follow too closely are dropped, so one burst of taps cannot
                        // queue two generation requests.
                        if (!BaseUtils.isFastDoubleClick()) {
                            // The lambda must return a value, so it returns null after starting
                            // the task.
                            AdUtils.INSTANCE.checkFunction(HpQuTuType2Activity.this, () -> {
                                startTask();
                                return null;
                            });
                        }
                        break;
                    case 3:
                        // saveBitmap is set only by a successful generation response, so a save
                        // before then only shows a prompt.
                        if (saveBitmap != null) {
                            getPermission();
                        } else {
                            showToastSync("请先生成转换后的图片");
                        }
                        break;
                }
            }
        });
    }

    private void getPermission() {
        JtXXPermissions.INSTANCE.requestGallery(this, () -> {
            try {
                // Writes the current saveBitmap with a ".jpg" suffix once gallery permission is
                // granted. An IOException is wrapped unchecked so it can leave the callback.
                DownBitmap.saveBitmap2File(mContext, saveBitmap, null, ".jpg");
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return null;
        });

    }

    private OkHttpClient mOkHttpClient;

    private void uploadImg(String base64) {
        // Every upload builds a fresh client and replaces the field.
        mOkHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("base64", base64)
                .build();
        Request request = new Request.Builder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .url("http://api.service.example/api/Upload/base64_img_save")
                .post(formBody)
                .build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads and consumes the whole body, so it can be called only once per
                // response.
                String json = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("code") == 200) {
                        // Drops the first character of the returned path, so "/x/y.jpg" becomes
                        // "x/y.jpg", and keeps it in imgPath. A non-200 code or unparseable JSON
                        // leaves imgPath unchanged.
                        imgPath = jsonObject.getString("data").substring(1);
                        showToastSync("图片上传成功");
                    } else {
                        showToastSync("图片上传失败，请重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToastSync("图片上传失败，请重试");
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                showToastSync("图片上传失败，请重试");
            }
        });
    }

    private void startTask() {
        String text = String.valueOf(binding.quTuEt1.getText());
        // Empty text is rejected before the progress dialog is created, so this path leaves no
        // dialog open.
        if (text.isEmpty()) {
            showToastSync("文字不能为空");
            return;
        }
        loadDialog = new BaseLoadProgressDialog(mContext, "请等待...");
        loadDialog.show();

        // JSONObject.quote escapes the text as a JSON string, so quotes or backslashes typed by
        // the user cannot break the template: He said "hi" goes in as "He said \"hi\"". Only the
        // first entry's "val" comes from the user. The rest of the template is sent unchanged.
        String con = "[{\"type\":\"2\",\"status\":\"1\",\"name\":\"第一行：\",\"place\":\"例：文字：\",\"time\":\"0\",\"val\":"+JSONObject.quote(text)+",\"color\":\"\",\"font_url\":\"\",\"order\":\"1\",\"time_add\":\"\",\"arr\":[{\"sort\":\"1\",\"angle\":\"1\",\"angle_tb\":\"1\",\"angle_lr\":\"1\",\"color\":\"1\",\"size\":\"1\",\"nose\":\"1\",\"locate\":\"1\",\"top\":\"1\",\"left\":\"1\",\"weight\":\"1\",\"font_url\":\"static/font/pingfang.ttf\",\"money_type\":\"1\",\"english\":\"1\",\"text\":\"\",\"text_size\":\"\",\"text_color\":\"\",\"text_font_url\":\"\",\"text_px\":\"\",\"text_tb_px\":\"\",\"text_angle\":\"\",\"text2\":\"\",\"text2_size\":\"\",\"text2_color\":\"\",\"text2_font_url\":\"\",\"text2_px\":\"\",\"text2_tb_px\":\"\",\"text2_angle\":\"\"}],\"text_id\":\"\",\"input_limit\":\"\"},{\"type\":\"3\",\"img_type\":\"2\",\"status\":\"3\",\"sort\":\"2\",\"name\":\"第二行：\",\"cate_1_id\":\"4\",\"cate_2_id\":\"188\",\"val\":[{\"id\":3653,\"title\":\"不填\",\"cate_id\":188,\"val\":\"不填\",\"show_img\":\"\",\"create_time\":null,\"update_time\":null,\"sort\":null}],\"order\":\"2\"},{\"type\":\"3\",\"img_type\":\"2\",\"status\":\"3\",\"sort\":\"3\",\"name\":\"第三行：\",\"cate_1_id\":\"4\",\"cate_2_id\":\"188\",\"val\":[{\"id\":3653,\"title\":\"不填\",\"cate_id\":188,\"val\":\"不填\",\"show_img\":\"\",\"create_time\":null,\"update_time\":null,\"sort\":null}],\"order\":\"3\"},{\"type\":\"3\",\"img_type\":\"2\",\"status\":\"3\",\"sort\":\"4\",\"name\":\"第四行：\",\"cate_1_id\":\"4\",\"cate_2_id\":\"188\",\"val\":[{\"id\":3653,\"title\":\"不填\",\"cate_id\":188,\"val\":\"不填\",\"show_img\":\"\",\"create_time\":null,\"update_time\":null,\"sort\":null}],\"order\":\"4\"}]";


        mOkHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("core_id", "687")
                .add("con", con)
                .build();
        Request request = new Request.Builder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .url("http://api.service.example/api/Core/write_poetry35")
                .post(formBody)
                .build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("code") == 200) {
                        // strip escapes and the data URI prefix before decoding
                        String bitmapString = jsonObject.getString("data").replaceAll("\\\\", "");
                        // indexOf must be above 0, so the marker has to follow some prefix. Only
                        // png and jpeg prefixes are stripped, and any other string is decoded as
                        // it is.
                        if (bitmapString.indexOf("/png;") > 0) {
                            bitmapString = bitmapString.replace("data:image/png;base64,", "");
                        }
                        if (bitmapString.indexOf("/jpeg;") > 0) {
                            bitmapString = bitmapString.replace("data:image/jpeg;base64,", "");
                        }

                        Bitmap bitmap = HpBiaoQingBaoUtil.base64ToBitmap(bitmapString);
                        // saveBitmap is assigned here on the callback thread, before the display
                        // is posted to the UI thread.
                        saveBitmap = bitmap;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Glide.with(mContext).load(bitmap).into(binding.quTuIv1);
                                loadDialog.dismiss();
                            }
                        });
                        ToastUtils.showLong("生成图片成功，可保存到本地");
                    } else {
                        // A non-200 code, bad JSON or a network failure all dismiss the dialog and
                        // show the same retry message. Any saveBitmap from an earlier success
                        // stays in place.
                        loadDialog.dismiss();
                        ToastUtils.showLong("生成图片失败，请重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadDialog.dismiss();
                    ToastUtils.showLong("生成图片失败，请重试");
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                loadDialog.dismiss();
                ToastUtils.showLong("生成图片失败，请重试");
            }
        });
    }

    private void selectImg() {
        JtXXPermissions.INSTANCE.requestGallery(this, () -> {
            // 进入相册
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            Toaster.show("选择了" + result.size() + "张图片");
                            // Only the first selected item is used. Its path string is parsed as a
                            // Uri and opened through the content resolver, and try-with-resources
                            // closes the stream.
                            Uri uri = Uri.parse(result.get(0).getPath());
                            try (InputStream in = getContentResolver().openInputStream(uri)) {
                                // The picked image is decoded, encoded to base64 and uploaded. An
                                // IOException while opening or reading is only logged, so nothing
                                // is uploaded.
                                String imgBase64 = HpBiaoQingBaoUtil.bitmapToBase64(BitmapFactory.decodeStream(in));
                                uploadImg(imgBase64);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
            return null;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner loaded in initView.
        AdUtils.INSTANCE.destroyBannerAd();
    }
}
