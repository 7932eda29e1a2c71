/*
 * A fragment that lets the user put a text sticker on a background picture and save the combined
 * image. The background is either an image passed in the "img" argument or one of up to 200
 * template ids read from an asset JSON, shuffled, and loaded over HTTPS with Glide. Text from
 * etWord, a colour from the swatch grid and a font chosen through the view model are drawn into a
 * bitmap by updateText, which replaces the bitmap of the single current sticker. The isLoad,
 * iscreateText and isOnWord flags order these steps: saving waits for a finished background load,
 * the default sticker is created at most once, and text edits re-render only after it exists.
 * Saving writes the captured view to the Download folder, stores a small Base64 JPEG thumbnail as
 * a local database record, and asks the media scanner to index the file.
 */
package com.example.module_hp_img_add_word;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.module_hp_img_add_word.adapter.HpImgAddWordImg1Adapter;
import com.example.module_hp_img_add_word.adapter.HpImgAddWordTextColorAdapter;
import com.example.module_hp_img_add_word.databinding.ActivityHpImgAddWordMainBinding;
import com.example.module_hp_img_add_word.utils.ConstantUtil;
import com.example.module_hp_img_add_word.utils.HandlerUtils;
import com.example.module_hp_img_add_word.utils.RoomUtil_shuimian;
import com.example.module_hp_img_add_word.utils.TimeUtil;
import com.example.module_hp_img_add_word.view.StickerItem;
import com.example.module_hp_img_add_word.viewModel.AddWordViewModel;
import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.utils.GlideEngine;
import com.torvato.lib_base.utils.JtXXPermissions;
import com.torvato.module_home.dialog.BaseCommonDialog;
import com.torvato.module_hp_img_to_gif.utils.BaseUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base class supplies binding and viewModel; initLayout and initBR tell it which layout to
 * inflate and which binding variable to use.
 */
public class HpImgAddWordMainActivity extends BaseMvvmFragment<ActivityHpImgAddWordMainBinding, AddWordViewModel> {
    private static final int REQUEST_STORAGE = 1;
    private static String[] PERMISSION_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    //imgType  图片来源  1首页默认样式  2自己选择的照片
    private int imgType = 1;
    private boolean isSelectImg = true;
    private String imgPath;
    /**
     * Stays false until createText has added the sticker, so the first setText inside createText
     * does not try to re-render a sticker that does not exist yet.
     */
    private boolean isOnWord = false;
    /**
     * Only a completed Glide load in initView or setImgPath sets this to true. A gallery pick
     * through initImagePath loads straight into the view and leaves it unchanged.
     */
    private boolean isLoad = false;
    private int mTextColor = Color.BLACK;
    /**
     * Holds the indices 0..n-1 of ConstantUtil.colorArr rather than the colours, so an adapter
     * position maps straight back to colorArr.
     */
    private List<Integer> mDataList;
    //颜色列表 适配器
    private HpImgAddWordTextColorAdapter hpImgAddWordTextColorAdapter;
    /**
     * Holds the oss_id values from the asset JSON after shuffling. Adapter positions index into
     * this list, and setImgPath adds HTTPS_URL_PREFIX to each id.
     */
    private List<String> mImgDataList;
    private HpImgAddWordImg1Adapter hpImgAddWordImg1Adapter;
    //字体列表  0默认
    private int mTextType = 0;

    @Override
    public int initLayout() {
        return R.layout.activity_hp_img_add_word_main;
    }

    @Override
    public int initBR() {
        return BR.data;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        try {
            // When there are no arguments, this line throws and the empty catch keeps imgType at
            // 1, which means template mode.
            imgPath = getArguments().getString("img");
            if (imgPath != null) {
                imgType = 2;
                isSelectImg = false;
            }
        } catch (Exception e) {
        }
        // Template mode shows a bundled picture at once. It is replaced when setImgPath(0) from
        // initDataJson finishes loading.
        if (imgType == 1) {
            binding.imBack.setImageResource(R.mipmap.module_hp_img_add_word_img1);
        }
        //设置颜色列表适配器
        hpImgAddWordTextColorAdapter = new HpImgAddWordTextColorAdapter();
        // The span count equals the number of colours, so every swatch sits in one row.
        binding.textColorRv.setLayoutManager(new GridLayoutManager(requireContext(), ConstantUtil.colorArr.length));
        binding.textColorRv.setAdapter(hpImgAddWordTextColorAdapter);
        hpImgAddWordTextColorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mTextColor = ConstantUtil.colorArr[position];
                updateStickerView();
            }
        });
        // Must run after the colour adapter is created, because initData feeds it.
        initData();

        //设置字体
        initTextType();
        //网络图片传参
        if (imgType == 2) {
            Glide.with(this).asBitmap().load(imgPath).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            binding.imBack.setImageBitmap(resource);
                            binding.imBack.buildDrawingCache();
                            isLoad = true;
                            // The default text sticker is added 500 ms after the chosen image is
                            // displayed; it counts as the one default sticker.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    // This shares iscreateText with the tab observer, so whichever
                                    // runs first creates the one default sticker.
                                    if (!iscreateText) {
                                        createText();
                                        iscreateText = true;
                                    }
                                }
                            }, 500);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
        //点击保存图片
        binding.toGifGenerate.setOnClickListener(view -> {
            // Ignores taps that come too close together, so one press cannot start two saves.
            if (BaseUtils.isFastDoubleClick()) {
                return;
            }
            if (!isLoad) {
                ToastUtils.showShort("图片资源加载失败，请检查网络");
                return;
            }
            saveImg();
        });
        //改变字体
        viewModel.getCurrentType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A value of 0 means no font has been picked. Other values shift down by one: a
                // value of 3 gives mTextType 2, so updateText loads fonts/zt2.ttf.
                if (integer == 0) {
                    return;
                }
                mTextType = integer - 1;
                updateStickerView();
            }
        });
        //根据类型判断显示
        viewModel.getBtType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 0) {
                    return;
                }
                // Tab 1 shows the template grid. Any other value shows tab 2 and makes sure the
                // text sticker exists, so the user has something to edit.
                if (integer == 1) {
                    binding.tab2.setVisibility(View.GONE);
                    binding.tab1.setVisibility(View.VISIBLE);
                } else {
                    binding.tab1.setVisibility(View.GONE);
                    binding.tab2.setVisibility(View.VISIBLE);
                    if (!iscreateText) {
                        createText();
                        iscreateText = true;
                    }

                }
            }
        });
        // Starting on tab 1 means the template path creates no sticker until the user switches
        // tabs. Only the passed-in image path adds one by itself.
        viewModel.setBtType(1);
        //文字变化时刷新贴纸
        binding.etWord.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blocks re-rendering before the sticker exists, because updateStickerView would
                // otherwise find an empty bank and just return.
                if (isOnWord) {
                    Log.e("改变后的文字", s.toString());
                    updateStickerView();
                }
            }
        });
        hpImgAddWordImg1Adapter = new HpImgAddWordImg1Adapter();
        binding.tab1Rv.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        binding.tab1Rv.setAdapter(hpImgAddWordImg1Adapter);
        hpImgAddWordImg1Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Replaces only the background. The sticker and its text stay as they are.
                setImgPath(position);
            }
        });

        // Must follow the adapter setup above, because initDataJson calls setNewData on
        // hpImgAddWordImg1Adapter.
        initDataJson();
        binding.ivAddPic.setOnClickListener(view -> {
            selectImg();
        });
    }

    /**
     * Opens a single-image gallery picker with no camera option once READ_MEDIA_IMAGES is granted,
     * and passes the result to initImagePath. The callback returns null to satisfy the Kotlin Unit
     * signature.
     */
    private void selectImg() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("android.permission.READ_MEDIA_IMAGES");
        JtXXPermissions.INSTANCE.requestPermission(requireContext(), "", strings, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                PictureSelector.create(HpImgAddWordMainActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .isDisplayCamera(false)
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.Companion.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                initImagePath(result);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                return null;
            }
        });

    }

    /**
     * Reads at most 200 entries and stops at the first JSONException. For example, a 120-entry
     * array throws at index 120 and yields 120 ids. If the whole file fails to parse, the list
     * stays empty.
     */
    private void initDataJson() {
        mImgDataList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(BaseUtils.getJson("emoticonTmp.json", requireContext()));
            for (int i = 0; i < 200; i++) {//只显示 前两百张
                try {
                    JSONObject templateJson = jsonArray.getJSONObject(i);
                    mImgDataList.add(templateJson.getString("oss_id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shuffling changes the grid order and the default background each time the screen opens.
        Collections.shuffle(mImgDataList);
        hpImgAddWordImg1Adapter.setNewData(mImgDataList);
        // The first shuffled entry becomes the initial background, unless the user's photo is.
        if (imgType == 1) setImgPath(0);
    }

    private void setImgPath(int position) {

        Glide.with(this).asBitmap().load(ConstantUtil.HTTPS_URL_PREFIX + mImgDataList.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        binding.imBack.setImageBitmap(resource);
                        binding.imBack.buildDrawingCache();
                        isLoad = true;
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Fills the colour adapter with one index per entry of colorArr.
     */
    private void initData() {
        mDataList = new ArrayList<>();
        for (int i = 0; i < ConstantUtil.colorArr.length; i++) {
            mDataList.add(i);
        }
        hpImgAddWordTextColorAdapter.setNewData(mDataList);
    }

    /**
     * Shows each font option in its own face: textType2 through textType5 get zt1 through zt4.
     * This matches the zt<mTextType> file that updateText loads.
     */
    private void initTextType() {
        Typeface typeface1 = Typeface.createFromAsset(requireContext().getAssets(), "fonts/zt1.ttf");
        Typeface typeface2 = Typeface.createFromAsset(requireContext().getAssets(), "fonts/zt2.ttf");
        Typeface typeface3 = Typeface.createFromAsset(requireContext().getAssets(), "fonts/zt3.ttf");
        Typeface typeface4 = Typeface.createFromAsset(requireContext().getAssets(), "fonts/zt4.ttf");
        binding.textType2.setTypeface(typeface1);
        binding.textType3.setTypeface(typeface2);
        binding.textType4.setTypeface(typeface3);
        binding.textType5.setTypeface(typeface4);
    }

    protected void initImagePath(List<LocalMedia> images) {
        // Only the first picked item is used, and the setMaxSelectNum(1) call in selectImg makes
        // it the only one.
        Glide.with(this).load(images.get(0).getPath()).into(binding.imBack);
    }

    private boolean iscreateText = false;

    /**
     * The sticker is added using text padded with five spaces, so the first bitmap is 12
     * characters wide (7 visible plus 5 spaces): 12 × 35 × density pixels, or 1260 px at density
     * 3. Once isOnWord is on, setting the unpadded text fires the watcher, which redraws the
     * sticker at 7 characters, or 735 px at that density. Colour and font are reset to black and
     * the default face first.
     */
    private void createText() {
        //创建默认文字贴纸
        binding.etWord.setText("输入自定义文字     ");
        mTextColor = Color.BLACK;
        mTextType = 0;
        binding.mStickerView.addBitImage(updateText());
        isOnWord = true;
        binding.etWord.setText("输入自定义文字");
        // Iterates the bank's keys and keeps the last value visited as the current sticker.
        if (currentItem == null) {
            Set<Integer> bankKeys = binding.mStickerView.getBank().keySet();
            for (Integer layer : bankKeys) {
                currentItem = (StickerItem) binding.mStickerView.getBank().get(layer);
            }
        }
        //对自动创建贴纸的位置设置
        currentItem.updateRotateAndScale(0, 0, 150, 2);
    }

    /**
     * Draws the text into a new bitmap 35 dp wide per character and 70 dp tall, with the baseline
     * 35 dp from the top. For example, 4 characters at density 2 give a 280×140 px bitmap with a
     * text size of 70 px. Empty text gives a 1×1 bitmap, because Bitmap.createBitmap rejects a
     * width of zero.
     */
    private Bitmap updateText() {
        //根据输入文字生成图片
        String message = binding.etWord.getText().toString();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Bitmap textBitmap;
        if (message.length() > 0) {
            textBitmap = Bitmap.createBitmap((int) (message.length() * dm.density * 35), (int) (dm.density * 70), Bitmap.Config.ARGB_8888);
        } else {
            textBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(textBitmap);
        //创建画笔
        Paint paint = new Paint();
        paint.setColor(mTextColor);
        paint.setTextSize(dm.density * 35);
        if (mTextType != 0) {
            // The font file is read from assets again on every redraw, so each keystroke reloads
            // it while a custom font is active.
            Typeface tf = Typeface.createFromAsset(requireContext().getAssets(), "fonts/zt" + mTextType + ".ttf");
            paint.setTypeface(tf);
        }
        canvas.drawText(message, 0, dm.density * 35, paint);// 设置绘制的字符串，字符串的开始X坐标，开始Y坐标，画笔
        return textBitmap;
    }

    private StickerItem currentItem;

    //文字属性更改后刷新贴纸
    private void updateStickerView() {
        if (binding.mStickerView.getBank().size() == 0) {
            return;
        }
        if (currentItem == null) {
            Set<Integer> bankKeys = binding.mStickerView.getBank().keySet();
            for (Integer layer : bankKeys) {
                currentItem = (StickerItem) binding.mStickerView.getBank().get(layer);
            }
        }
        currentItem.bitmap = updateText();
        binding.mStickerView.invalidate();
    }

    //保存图片
    private void saveImg() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("android.permission.READ_MEDIA_IMAGES");
        JtXXPermissions.INSTANCE.requestPermission(requireContext(), "", strings, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // prepareSave runs before capture so the sticker view's state at save time ends up
                // in the snapshot.
                binding.mStickerView.prepareSave();
                binding.mDrawImage.setDrawingCacheEnabled(true);
                binding.mDrawImage.buildDrawingCache();
                Bitmap bitmap = binding.mDrawImage.getDrawingCache();
                // The snapshot is made before destroyDrawingCache clears the view's cache.
                Bitmap savedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                binding.mDrawImage.destroyDrawingCache();
                try {
                    saveBitmap2File(savedBitmap, ".jpg");
                    succeedDialog();
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("保存失败");
                }
                return null;
            }
        });

    }

    //保存图片到Download文件夹
    public Uri saveBitmap2File(Bitmap bmp, String type) throws IOException {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        if (type.contains("png")) {
            format = Bitmap.CompressFormat.PNG;
            type = ".png";
        } else {
            type = ".jpg";
        }
        String fileName = System.currentTimeMillis() + type;
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/Download");
        // mkdir creates only this last folder level; its result is not checked.
        if (!file.exists()) {
            //文件夹不存在 就创建文件夹
            file.mkdir();
        }
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/Download/" + fileName;
        // The file copy is written at full quality. The record below uses a separate, heavily
        // compressed copy. The stream is closed even when writing fails.
        try (OutputStream os = new FileOutputStream(filePath)) {
            bmp.compress(format, 100, os);
            os.flush();
        }
//记录处理时间 并把图片储存到 本地房间
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

//压缩图片到指定的大小。第一个参数是压缩格式，第二个参数是压缩质量，
// 0代表最大压缩（对于无损格式的来说，如PNG，他会忽略质量设置），第三个参数时将要压缩的数据储存到指定的OutputStream中
        bmp.compress(Bitmap.CompressFormat.JPEG, 10, baos);
//baos转化为字节数组
// 转化成string
        thumbnailBase64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        // The record's date string comes from TimeUtil and is separate from the millisecond file
        // name.
        String date = new TimeUtil().getYMDtwo();
//储存到房间
        RoomUtil_shuimian.Item item = new RoomUtil_shuimian.Item(0, thumbnailBase64,
                date, "表情包:", null, null, null, null, null, null);
        // The insert reports back through a callback. On success, the toast is posted through
        // HandlerUtils so it is shown from a Handler instead of directly inside the callback.
        // Errors are ignored.
        RoomUtil_shuimian.insertItem(requireContext(), item, new RoomUtil_shuimian.DatabaseCallback<Void>() {
            @Override
            public void onSuccess(Void data) {

                HandlerUtils.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "记录保存成功", Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onError(String errorMessage) {

            }
        });
        // The scan broadcast lets galleries find the new file without waiting for a full rescan.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(filePath));
        intent.setData(uri);
        requireContext().sendBroadcast(intent);
        return Uri.fromFile(new File(filePath));
    }

    /**
     * Holds the most recent thumbnail string, overwritten on each save.
     */
    private String thumbnailBase64 = null;

    //保存成功弹框
    private void succeedDialog() {
        BaseCommonDialog successDialog = new BaseCommonDialog(requireContext());
        successDialog.setTitle("制作成功");
        successDialog.setMessage("图片已保存到Download文件夹，可从相册或文件管理进行查看")
                .setNegative("取消")
                .setPositive("再做一个")
                .setOnClickBottomListener(new BaseCommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        successDialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        successDialog.dismiss();
                    }
                }).show();
        successDialog.getWindow().setLayout(BaseUtils.getScreenWidth(requireContext()) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Decodes the file, compresses it to JPEG at the given quality and Base64-encodes the bytes.
     * Any exception, including the one that follows when decodeFile returns null for an unreadable
     * file, ends in a null return.
     */
    private String compressImageToBase64(File imageFile, int quality) {
        try {
            // 1. 解码图片
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());

            // 2. 压缩图片
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);

            // 3. 转换为Base64
            byte[] byteArray = stream.toByteArray();
            return Base64.encodeToString(byteArray, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
