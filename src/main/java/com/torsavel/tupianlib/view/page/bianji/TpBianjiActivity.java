/*
 * Image editing screen: it shows the first image passed in and lets the user layer watermark or
 * sticker bitmaps, text and freehand drawing over it, then hands rendering and saving to a
 * presenter. Radio buttons choose single or batch mode and choose which overlay view accepts
 * touches, swapping the matching tool fragment into the tool area. Lifecycle calls are forwarded
 * to the presenter, which calls back showMainImage, setResult and close. The result returned to
 * the caller holds the paths of the saved files.
 */
package com.torsavel.tupianlib.view.page.bianji;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.torsavel.tupianlib.R;
import com.torsavel.tupianlib.view.custom.HuahuaView;
import com.torsavel.tupianlib.view.custom.StickerView;
import com.torsavel.tupianlib.view.custom.TextStickerView;
import com.torsavel.tupianlib.view.page.TpBaseActivity;
import com.torsavel.tupianlib.view.page.bianji.huabi.TpHuabiFragment;
import com.torsavel.tupianlib.view.page.bianji.shuiyinmine.TpShuiyinMineFragment;
import com.torsavel.tupianlib.view.page.bianji.tiezhi.TpTiezhiFragment;
import com.torsavel.tupianlib.view.page.bianji.wenzi.TpWenziFragment;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.ArrayList;

public class TpBianjiActivity extends TpBaseActivity implements TpBianjiActivityContract.View {
    private TpBianjiActivityContract.Presenter presenter;

    private ImageViewTouch ivtMain;//主图
    private StickerView stickerView;
    private TextStickerView textStickerView;
    private HuahuaView huahuaView;

    /**
     * Each tool fragment is created once with the activity and reused, so switching tabs
     * re-attaches the same instance rather than building a new one.
     */
    private TpShuiyinMineFragment tpShuiyinMineFragment = new TpShuiyinMineFragment();//功能：水印-我的
    private TpTiezhiFragment tpTiezhiFragment = new TpTiezhiFragment();//功能：贴纸
    private TpWenziFragment tpWenziFragment = new TpWenziFragment();//功能：文字
    private TpHuabiFragment tpHuabiFragment = new TpHuabiFragment();//功能：画笔

    /**
     * 打开图片编辑页
     *
     * @param context      启动用的上下文
     * @param imagePaths   需要水印的图片路径
     * @param saveDirPath  完成水印后图片保存的根路径 为空则保存于 "Pictures" 文件夹
     */
    public static void start(Context context, ArrayList<String> imagePaths, String saveDirPath) {
        Intent intent = new Intent(context, TpBianjiActivity.class);
        intent.putStringArrayListExtra("image_paths", imagePaths);
        intent.putExtra("save_dir_path", saveDirPath);
        context.startActivity(intent);
    }

    /**
     * 打开图片编辑页
     *
     * @param activity     发起请求的页面
     * @param imagePaths   需要水印的图片路径
     * @param saveDirPath  完成水印后图片保存的根路径 为空则保存于 "Pictures" 文件夹
     * @param requestCode  请求码，在onActivityResult中获取路径的请求码
     */
    public static void start(Activity activity, ArrayList<String> imagePaths, String saveDirPath, int requestCode) {
        Intent intent = new Intent(activity, TpBianjiActivity.class);
        intent.putStringArrayListExtra("image_paths", imagePaths);
        intent.putExtra("save_dir_path", saveDirPath);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开图片编辑页
     *
     * @param fragment     发起请求的fragment
     * @param imagePaths   需要水印的图片路径
     * @param saveDirPath  完成水印后图片保存的根路径 为空则保存于 "Pictures" 文件夹
     * @param requestCode  请求码，在onActivityResult中获取路径的请求码
     */
    public static void start(Fragment fragment, ArrayList<String> imagePaths, String saveDirPath, int requestCode) {
        // The fragment must be attached so that getContext is available; the result is delivered
        // to the fragment's own onActivityResult.
        Intent intent = new Intent(fragment.getContext(), TpBianjiActivity.class);
        intent.putStringArrayListExtra("image_paths", imagePaths);
        intent.putExtra("save_dir_path", saveDirPath);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_activity_bianji);
        // The presenter is created before any listener is wired, because the save button and the
        // radio listener call into it.
        presenter = new TpBianjiActivityPresenter(this);

        ivtMain = findViewById(R.id.ivt_main);
        stickerView = findViewById(R.id.sticker_view);
        textStickerView = findViewById(R.id.text_sticker_view);
        huahuaView = findViewById(R.id.huahua_view);
        ivtMain.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN); //设置适合屏幕

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_save).setOnClickListener(v -> presenter.save(ivtMain, stickerView, textStickerView, huahuaView));
        RadioButton rbPl = findViewById(R.id.rb_pl);
        RadioButton rbDan = findViewById(R.id.rb_dan);
        RadioButton rbSy = findViewById(R.id.rb_sy);
        RadioButton rbTz = findViewById(R.id.rb_tz);
        RadioButton rbWz = findViewById(R.id.rb_wz);
        RadioButton rbYs = findViewById(R.id.rb_ys);
        RadioButton rbBq = findViewById(R.id.rb_bq);
        RadioButton rbHb = findViewById(R.id.rb_hb);
        RadioButton rbLj = findViewById(R.id.rb_lj);
        RadioButton rbEwm = findViewById(R.id.rb_ewm);
        rbPl.setOnCheckedChangeListener(onCheckedChangeListener);
        rbDan.setOnCheckedChangeListener(onCheckedChangeListener);
        rbSy.setOnCheckedChangeListener(onCheckedChangeListener);
        rbTz.setOnCheckedChangeListener(onCheckedChangeListener);
        rbWz.setOnCheckedChangeListener(onCheckedChangeListener);
        rbYs.setOnCheckedChangeListener(onCheckedChangeListener);
        rbBq.setOnCheckedChangeListener(onCheckedChangeListener);
        rbHb.setOnCheckedChangeListener(onCheckedChangeListener);
        rbLj.setOnCheckedChangeListener(onCheckedChangeListener);
        rbEwm.setOnCheckedChangeListener(onCheckedChangeListener);

        // The starting state matches the watermark tab: only the sticker layer takes touches, and
        // the watermark fragment fills the tool area.
        clearFunction();
        stickerView.setEnabled(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_tool, tpShuiyinMineFragment).commit();

        // Runs last because it may call showMainImage, which needs ivtMain to be found already.
        presenter.takeView(this, getIntent().getExtras());
    }

    /**
     * This is a field initializer, so it exists from construction, before onCreate registers it,
     * even though it is declared below.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The listener also fires when a button is unchecked; only the newly checked button
            // acts.
            if(isChecked) {
                // rb_pl and rb_dan only switch the presenter between batch and single mode; they
                // leave the current tool and the overlays untouched.
                if(buttonView.getId() == R.id.rb_pl) {//批量
                    presenter.setIsSingle(false);
                } else if(buttonView.getId() == R.id.rb_dan) {//单张
                    presenter.setIsSingle(true);
                } else if(buttonView.getId() == R.id.rb_sy) {//水印
                    // Each tool tab first disables all three overlay views and then enables the
                    // one its fragment edits, so one layer at most responds to touches; the
                    // watermark and sticker tabs both use the sticker layer.
                    clearFunction();
                    stickerView.setEnabled(true);
                    getSupportFragmentManager().beginTransaction().replace(R.id.layout_tool, tpShuiyinMineFragment).commit();
                } else if(buttonView.getId() == R.id.rb_tz) {//贴纸
                    clearFunction();
                    stickerView.setEnabled(true);
                    getSupportFragmentManager().beginTransaction().replace(R.id.layout_tool, tpTiezhiFragment).commit();
                } else if(buttonView.getId() == R.id.rb_wz) {//文字
                    clearFunction();
                    textStickerView.setEnabled(true);
                    getSupportFragmentManager().beginTransaction().replace(R.id.layout_tool, tpWenziFragment).commit();
                } else if(buttonView.getId() == R.id.rb_ys) {
                    clearFunction();
                } else if(buttonView.getId() == R.id.rb_bq) {
                    clearFunction();
                } else if(buttonView.getId() == R.id.rb_hb) {//画笔
                    clearFunction();
                    huahuaView.setEnabled(true);
                    getSupportFragmentManager().beginTransaction().replace(R.id.layout_tool, tpHuabiFragment).commit();
                } else if(buttonView.getId() == R.id.rb_lj) {
                    clearFunction();
                } else if(buttonView.getId() == R.id.rb_ewm) {//二维码
                    clearFunction();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Dropped before super so that a save still in flight finds a null view and skips its UI
        // calls.
        presenter.dropView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resumeView();
    }

    @Override
    protected void onPause() {
        presenter.pauseView();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showMainImage(String imagePath) {
        // Replaces the displayed bitmap with a full decode of the file; the view fits it to the
        // screen as set in onCreate.
        ivtMain.setImageBitmap(BitmapFactory.decodeFile(imagePath));
    }

    @Override
    public void setResult(ArrayList<String> imagePaths) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("image_paths", imagePaths);
        // Marks the result OK with the presenter's list of saved paths; this is called after each
        // save, so a later call replaces the earlier extras.
        setResult(RESULT_OK, intent);
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * These getters hand out the same overlay instances that save renders from.
     */
    public StickerView getStickerView() {
        return stickerView;
    }

    public TextStickerView getTextStickerView() {
        return textStickerView;
    }

    public HuahuaView getHuahuaView() {
        return huahuaView;
    }

    /**
     * Turns off input on all three overlay layers; callers then re-enable at most one.
     */
    private void clearFunction() {
        stickerView.setEnabled(false);
        textStickerView.setEnabled(false);
        huahuaView.setEnabled(false);
    }
}
