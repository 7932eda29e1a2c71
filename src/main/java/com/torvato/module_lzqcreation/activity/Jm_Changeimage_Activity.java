/*
 * Lets the user pick one gallery photo, place a chosen frame image over it, and save the two as a
 * single picture. Intent extras choose the starting category, title and item strip, and a JSON
 * request fills four category lists that the tab handlers later load into the same adapter.
 * Tapping a strip item records its index in mInt and loads that frame into the frame view. The add
 * button's tag holds the screen's state: with "no" it opens the picker, which switches the tag to
 * "ok", after which the button snapshots both views, merges them and saves the result.
 */
package com.torvato.module_lzqcreation.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenghuajueli.lib_pictureselect.PhotoSelectorBuilder;
import com.fenghuajueli.lib_pictureselect.config.PhotoConfig;
import com.fenghuajueli.lib_pictureselect.entity.SelectMediaEntity;
import com.fenghuajueli.lib_pictureselect.interfaces.OnSelectResultListener;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.JtXXPermissions;
import com.torvato.module_lzqcreation.R;
import com.torvato.module_lzqcreation.adapter.Jm_Changeimage_Adapter;
import com.torvato.module_lzqcreation.bean.JmCreation_Bean;
import com.torvato.module_lzqcreation.databinding.JmChangeimageActivityLayoutBinding;
import com.torvato.module_lzqcreation.utils.OkHttpUtils;
import com.google.gson.Gson;
import com.jtkj.common.utils.DownBitmap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class Jm_Changeimage_Activity extends BaseMvvmActivity<JmChangeimageActivityLayoutBinding, BaseViewModel> {
    /**
     * Base location for frame images: each item name from the adapter lists is appended to it
     * directly, so the trailing separator must stay.
     */
    private String url = "https://static.app.example/app-static/相框/";
    /**
     * JSON document parsed into JmCreation_Bean, which supplies the four category lists.
     */
    private String urlall = "https://static.app.example/app-static/相框/creationdata/jmcreation.json";
    private JmCreation_Bean mJmCreationBean;
    private Jm_Changeimage_Adapter mJmChangeimageAdapter;
    private int mPosition;
    /**
     * Item names passed in the "data" extra; they back the strip until a category tab is tapped.
     */
    private ArrayList<String> mData;
    private String mRealPath;
    private Handler mHandler;
    private ArrayList<String> strings = new ArrayList<>();
    /**
     * Each category keeps its own list, so the item listener reads from the same list that was
     * handed to the adapter.
     */
    private ArrayList<String> stringsfg = new ArrayList<>();
    private ArrayList<String> stringsyq = new ArrayList<>();
    private ArrayList<String> stringszz = new ArrayList<>();
    private ArrayList<String> stringszzf = new ArrayList<>();
    /**
     * Index of the last tapped frame item, or -1 when none has been tapped; saving requires it to
     * be at least 0. It is not reset when the tab changes, so one tap in any category keeps the
     * save check passing.
     */
    private int mInt=-1;
    private List<JmCreation_Bean.FuguDTO> mFugu;
    private List<JmCreation_Bean.YuanqiDTO> mYuanqi;
    private List<JmCreation_Bean.ZhezhiDTO> mZhezhi;
    private List<JmCreation_Bean.ZhongguofengDTO> mZhongguofeng;
    /**
     * Path of the picked photo; it stays null until the picker returns, and saving requires it.
     */
    private String imagePath;

    @Override
    public int initLayout() {
        return R.layout.jm_changeimage_activity_layout;
    }

    @Override
    public int initBR() {
        // Returns 0, so no data-binding variable id is supplied to the base class.
        return 0;
    }

    @Override
    protected void initView() {
        // The click handler calls equals on this tag, so it must be set before any tap can reach
        // the handler.
        binding.rlChangeimageAdd.setTag("no");
        mHandler = new Handler();
        // initData creates the adapter for types 1 to 4, and the tab handlers registered next use
        // that adapter.
        initData();
        onClick();
        // The category lists are filled only when this request succeeds; until then, and after a
        // failure, mFugu, mYuanqi, mZhezhi and mZhongguofeng stay null and their tabs do nothing.
        OkHttpUtils.doGetRequest(urlall, new OkHttpUtils.OkHttpCallback() {
            @Override
            public void onSuccess(String response) {
                // 在这里处理成功响应的逻辑
                Gson gson = new Gson();
                // The whole response body is parsed in one step, and the four getters below read
                // from the result.
                mJmCreationBean = gson.fromJson(response, JmCreation_Bean.class);
                mFugu = mJmCreationBean.getFugu();
                mYuanqi = mJmCreationBean.getYuanqi();
                mZhezhi = mJmCreationBean.getZhezhi();
                mZhongguofeng = mJmCreationBean.getZhongguofeng();


            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showShort("图片资源加载失败，请检查网络");
            }
        });
    }

    private void onClick() {
        //返回
        binding.rlChangeimageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //选择图片 / 保存
        binding.rlChangeimageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is "no" until a photo is picked and "ok" afterwards; any other value
                // makes the tap do nothing.
                String tag= (String) binding.rlChangeimageAdd.getTag();
                if (tag.equals("no")){
                    getPermission();
                }else {
                    if (tag.equals("ok")){
                        // Both a frame choice and a picked photo are needed; if either is missing,
                        // the user gets the toast below instead.
                        if (mInt>=0&&imagePath!=null){
                            AdUtils.INSTANCE.checkFunction(Jm_Changeimage_Activity.this, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    // Both views are captured at their current on-screen size. The
                                    // photo is passed as the bottom layer and the frame as the top
                                    // layer, so the frame's opaque pixels cover the photo.
                                    Bitmap imageBitmap = getBitmapFromView(binding.ivPhotoframeImage);
                                    Bitmap bgBitmap = getBitmapFromView(binding.ivJmchangeimageBg);
                                    Bitmap uploadBitmap = mergeBitmaps(imageBitmap,bgBitmap);
                                    try {
                                        // A write failure surfaces as IOException and is reported
                                        // with a toast; the merged bitmap is built before this
                                        // call either way.
                                        DownBitmap.saveBitmap2File(Jm_Changeimage_Activity.this, uploadBitmap , null, ".jpg");
                                    } catch (IOException e) {
                                        ToastUtils.showShort("保存失败");
                                    }
                                    // Function0<Unit> is called from Java here, so null is
                                    // returned in place of Unit.
                                    return null;
                                }
                            });

                        }else {
                            ToastUtils.showShort("请先选择素材");
                        }

                    }
                }

            }
        });

        // Touches that land on the frame view are forwarded to the photo view, so the photo view's
        // own touch handling runs. Returning false on a down event stops Android from delivering
        // the rest of that gesture to this listener.
        binding.ivJmchangeimageBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 将触摸事件分发给目标 View
                boolean dispatched = binding.ivPhotoframeImage.dispatchTouchEvent(motionEvent);

                // 如果触摸事件被目标 View 处理，则返回 true，表示事件已经被处理
                // 如果触摸事件未被目标 View 处理，则返回 false，表示事件未被处理
                return dispatched;
            }
        });
        // Each category tap rebuilds its list and replaces the item listener, so a tapped index
        // always refers to the list now shown. Before the category lists load, a tap does nothing.
        binding.rlJmchangeimageFg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category lists are null until the JSON request succeeds.
                if (mFugu == null) return;
                // The list is cleared before refilling, so repeated taps on this tab do not append
                // duplicate items.
                stringsfg.clear();
                for (int i = 0; i <mFugu.size(); i++) {
                    stringsfg.add(mFugu.get(i).getFullimage());
                }
                mJmChangeimageAdapter.setNewData(stringsfg);
                mJmChangeimageAdapter.notifyDataSetChanged();
                // The listener is replaced on every tab tap so that index i is looked up in this
                // tab's list.
                mJmChangeimageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                        mInt=i;
                        Glide.with(binding.ivJmchangeimageBg.getContext()).load(url + stringsfg.get(i)).into(binding.ivJmchangeimageBg);
                    }
                });
                // The tab labels map to tvChange1 for this tab, tvChange2 for the tab below,
                // tvChange3 for the one after it and tvChange4 for the last tab; the first
                // argument is the one highlighted.
                changecolor(binding.tvChange1,binding.tvChange2, binding.tvChange3, binding.tvChange4);
            }
        });
        binding.rlJmchangeimageYq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other tabs, this one also ignores an empty list. An empty list on
                // another tab replaces the strip with no items.
                if (mYuanqi != null && mYuanqi.size()>0){
                    stringsyq.clear();
                    for (int i = 0; i <mYuanqi.size(); i++) {
                        stringsyq.add(mYuanqi.get(i).getFullimage());
                        Log.d("lzq", "onClick: "+strings.size());
                    }
                    mJmChangeimageAdapter.setNewData(stringsyq);
                    mJmChangeimageAdapter.notifyDataSetChanged();
                    mJmChangeimageAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                            mInt=i;
                            Glide.with(binding.ivJmchangeimageBg.getContext()).load(url + stringsyq.get(i)).into(binding.ivJmchangeimageBg);
                        }
                    });
                    changecolor(binding.tvChange3,binding.tvChange2, binding.tvChange1, binding.tvChange4);
                }

            }
        });
        binding.rlJmchangeimageZz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mZhezhi == null) return;
                stringszz.clear();
                for (int i = 0; i <mZhezhi.size(); i++) {
                    stringszz.add(mZhezhi.get(i).getFullimage());
                }
                mJmChangeimageAdapter.setNewData(stringszz);
                mJmChangeimageAdapter.notifyDataSetChanged();
                mJmChangeimageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                        mInt=i;
                        Glide.with(binding.ivJmchangeimageBg.getContext()).load(url + stringszz.get(i)).into(binding.ivJmchangeimageBg);
                    }
                });
                changecolor(binding.tvChange2,binding.tvChange1, binding.tvChange3, binding.tvChange4);
            }
        });
        binding.rlJmchangeimageZzg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mZhongguofeng == null) return;
                stringszzf.clear();
                for (int i = 0; i <mZhongguofeng.size(); i++) {
                    stringszzf.add(mZhongguofeng.get(i).getFullimage());
                }
                mJmChangeimageAdapter.setNewData(stringszzf);
                mJmChangeimageAdapter.notifyDataSetChanged();
                mJmChangeimageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                        mInt=i;
                        Glide.with(binding.ivJmchangeimageBg.getContext()).load(url + stringszzf.get(i)).into(binding.ivJmchangeimageBg);
                    }
                });
                changecolor(binding.tvChange4,binding.tvChange2, binding.tvChange3, binding.tvChange1);
            }
        });
    }

    private void initData() {

        // When "type" is missing it defaults to 0, which matches no branch: no adapter is created,
        // and the title and default frame stay unset.
        int type = getIntent().getIntExtra("type", 0);
        mPosition = getIntent().getIntExtra("position", 0);
        // This list is handed to the adapter as is and is read again by the initial item listener.
        mData = getIntent().getStringArrayListExtra("data");
        // The horizontal layout manager is set whatever the type, so the strip scrolls sideways
        // once an adapter is attached.
        binding.rlcvChangeimage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Types 1 to 4 pick the category in the same order as tvChange1 to tvChange4, so the
        // highlighted label matches the tab handler for that category.
        if (type == 1) {
            initAdapter();
            binding.tvChangeimageName.setText("复古相框");
            Glide.with(binding.ivJmchangeimageBg.getContext()).load(R.mipmap.jm_creation_fuge03).into(binding.ivJmchangeimageBg);
            changecolor(binding.tvChange1,binding.tvChange2, binding.tvChange3, binding.tvChange4);

        } else if (type == 2) {
            initAdapter();
            Glide.with(binding.ivJmchangeimageBg.getContext()).load(R.mipmap.m_creation_zhezhi03).into(binding.ivJmchangeimageBg);
            binding.tvChangeimageName.setText("折纸相框");
            changecolor(binding.tvChange2,binding.tvChange1, binding.tvChange3, binding.tvChange4);

        } else if (type == 3) {
            initAdapter();
            Glide.with(binding.ivJmchangeimageBg.getContext()).load(R.mipmap.jm_creation_yuanqi08).into(binding.ivJmchangeimageBg);
            binding.tvChangeimageName.setText("元气相框");
            changecolor(binding.tvChange3,binding.tvChange2, binding.tvChange1, binding.tvChange4);

        } else if (type == 4) {
            initAdapter();
            Glide.with(binding.ivJmchangeimageBg.getContext()).load(R.mipmap.jm_creation_zgf03).into(binding.ivJmchangeimageBg);
            binding.tvChangeimageName.setText("中国风相框");
            changecolor(binding.tvChange4,binding.tvChange2, binding.tvChange3, binding.tvChange1);

        }

    }

    private void initAdapter() {
        // The first item listener reads from mData; it is replaced as soon as a category tab is
        // tapped.
        mJmChangeimageAdapter = new Jm_Changeimage_Adapter(mData);
        binding.rlcvChangeimage.setAdapter(mJmChangeimageAdapter);
        mJmChangeimageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                mInt=i;
                // An item name such as "a.png" is appended to url, and the combined string is
                // loaded into the frame view, replacing the default frame drawable.
                Glide.with(binding.ivJmchangeimageBg.getContext()).load(url + mData.get(i)).into(binding.ivJmchangeimageBg);
            }
        });

    }

    /**
     * Highlights the first label and resets the other three to grey. Callers pass the active tab's
     * label first and the rest in any order.
     */
    private void changecolor(TextView tvChange1, TextView one, TextView two, TextView three) {
        tvChange1.setTextColor(getResources().getColor(R.color.module_color_E64E78));
        one.setTextColor(getResources().getColor(R.color.module_color_696969));
        two.setTextColor(getResources().getColor(R.color.module_color_696969));
        three.setTextColor(getResources().getColor(R.color.module_color_696969));
    }


    private void addPhoto() {
        // Gallery permission is requested first, and the picker is built inside the callback
        // passed to requestGallery.
        JtXXPermissions.INSTANCE.requestGallery(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Maximum and minimum counts of 1 make the result hold one entity, which onResult
                // reads at index 0.
                PhotoSelectorBuilder
                        .builder(Jm_Changeimage_Activity.this)
                        .mode(PhotoConfig.Mode.PHOTO)
                        .maxCount(1)
                        .minCount(1)
                        .listener(new OnSelectResultListener<List<SelectMediaEntity>>() {
                            @Override
                            public void onResult(List<SelectMediaEntity> entities) {
                                imagePath = entities.get(0).getPath();
                                Glide.with(binding.ivPhotoframeImage.getContext()).load(imagePath).into(binding.ivPhotoframeImage);
                                // Once the tag is "ok", later taps on the button save instead of
                                // reopening the picker, and the label switches to match.
                                binding.rlChangeimageAdd.setTag("ok");
                                binding.tvChangeimageAdd.setText("保存");
                            }
                        });
                // null stands in for Unit when a Kotlin function type is implemented from Java.
                return null;

            }
        });

    }
    private Bitmap getBitmapFromView(View view) {
        // createBitmap rejects a width or height of 0, so the view must already be laid out.
        // Drawing onto the canvas captures whatever image the view currently shows.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The result takes the larger width and the larger height of the two inputs, and both are
     * drawn at the top-left corner with the second drawn over the first. For example, a 1080x1200
     * bottom and a 1080x1440 top give a 1080x1440 bitmap; its last 240 rows hold only the top
     * layer over the initially transparent pixels.
     */
    private Bitmap mergeBitmaps(Bitmap bottomBitmap, Bitmap topBitmap) {
        // 创建一个新的 Bitmap 对象，大小为被合并的两个 Bitmap 中较大的那个
        Bitmap mergedBitmap = Bitmap.createBitmap(Math.max(bottomBitmap.getWidth(), topBitmap.getWidth()),
                Math.max(bottomBitmap.getHeight(), topBitmap.getHeight()),
                Bitmap.Config.ARGB_8888);

        // 创建一个新的 Canvas 对象，用于绘制合并后的图像
        Canvas canvas = new Canvas(mergedBitmap);

        // 将底层的 Bitmap 对象绘制到新的 Canvas 上
        canvas.drawBitmap(bottomBitmap, 0, 0, null);

        // 将顶层的 Bitmap 对象绘制到新的 Canvas 上
        canvas.drawBitmap(topBitmap, 0, 0, null);

        // 返回合并后的 Bitmap 对象
        return mergedBitmap;
    }

    /**
     * Delegates straight to addPhoto, which performs the gallery permission request itself.
     */
    private void getPermission() {
        addPhoto();
    }


}
