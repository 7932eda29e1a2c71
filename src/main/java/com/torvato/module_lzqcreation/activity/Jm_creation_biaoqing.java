/*
 * Lets the user pick one photo, type a caption and choose caption text and background colours,
 * then saves a snapshot of the photo view with the caption band drawn over it. initView attaches
 * every listener once. The photo picker fills imagePath and the caption watcher fills text, and
 * the save handler checks both fields before rendering. Saving draws each of the two views into
 * its own bitmap, stacks them at the top-left corner and passes the result to DownBitmap with a
 * ".jpg" suffix.
 */
package com.torvato.module_lzqcreation.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.fenghuajueli.lib_pictureselect.PhotoSelectorBuilder;
import com.fenghuajueli.lib_pictureselect.config.PhotoConfig;
import com.fenghuajueli.lib_pictureselect.entity.SelectMediaEntity;
import com.fenghuajueli.lib_pictureselect.interfaces.OnSelectResultListener;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.module_lzqcreation.R;
import com.torvato.module_lzqcreation.databinding.JmCreationbiaoqingActivityLayoutBinding;
import com.jtkj.common.utils.DownBitmap;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Keeps no view-model logic of its own; all editing state sits in the views and in the two fields
 * imagePath and text.
 */
public class Jm_creation_biaoqing extends BaseMvvmActivity<JmCreationbiaoqingActivityLayoutBinding, BaseViewModel> {
    @Override
    public int initBR() {
        return 0;
    }

    @Override
    public int initLayout() {
        // The generated binding class in the type arguments comes from this layout, so every
        // binding field used below must exist in it.
        return R.layout.jm_creationbiaoqing_activity_layout;
    }

    @Override
    protected void initView() {
        // Each of these calls only attaches listeners and nothing runs until the user taps or
        // types, so their order has no effect.
        onClick();
        onChangecolor();
        onChangebgcolor();
    }

    /**
     * Null until the first edit. If the user later clears the field it holds an empty string, not
     * null, so saving still proceeds with a blank caption.
     */
    private String text;
    private void onClick() {
        binding.rlCreationBiaoqingBaocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole save lives in the callback passed here, so it runs only if and when
                // checkFunction invokes it.
                AdUtils.INSTANCE.checkFunction(Jm_creation_biaoqing.this, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Both a picked photo and at least one caption edit are required;
                        // otherwise a short toast is shown and nothing is rendered.
                        if (imagePath==null||text==null){
                            ToastUtils.showShort("素材没有添加");
                        }else {
                            // Each snapshot captures the view as currently displayed, including
                            // the chosen text colour and band background, at that view's own size.
                            Bitmap photoBitmap = getBitmapFromView(binding.ivJmcreationBiaoqingAdd);
                            Bitmap captionBitmap = getBitmapFromView(binding.rlCreationtextbg);
                            Bitmap combinedBitmap = mergeBitmaps(photoBitmap, captionBitmap);
                            try {
                                // Only IOException is caught and turned into a failure toast; this
                                // code shows no message on success.
                                DownBitmap.saveBitmap2File(Jm_creation_biaoqing.this,combinedBitmap,null,".jpg");
                            } catch (IOException e) {
                                ToastUtils.showShort("保存失败");
                            }
                        }
                        // Returning null is how this Java callback satisfies Function0<Unit>.
                        return null;
                    }
                });
            }
        });
        binding.rlCreationBiaoqingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.etCreation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the editor's full text instead of the s argument. Copying it into
                // tvCreation makes the preview, and so the saved caption band, follow every
                // keystroke.
                text = binding.etCreation.getText().toString();
                binding.tvCreation.setText(text);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.ivJmcreationBiaoqingAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only while no photo is chosen. After one pick, later taps do
                // nothing, so the photo cannot be swapped within this activity instance.
                if (imagePath==null){
                    addPhoto();
                }
            }
        });
    }

    /**
     * Ten swatches each set one fixed colour resource as the caption band background. No selection
     * is stored, so the last tap wins and the saved image shows whatever background is on screen.
     */
    private void onChangebgcolor() {
        binding.viewtextbg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlCreationtextbg.setBackgroundColor(getResources().getColor(R.color.module_color_ffffff));
            }
        });
        binding.viewtextbg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlCreationtextbg.setBackgroundColor(getResources().getColor(R.color.module_color_A1A1A1));
            }
        });
        binding.viewtextbg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlCreationtextbg.setBackgroundColor(getResources().getColor(R.color.module_color_010101));
            }
        });
        binding.viewtextbg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlCreationtextbg.setBackgroundColor(getResources().getColor(R.color.module_color_FDECC0));
            }
        });
        binding.viewtextbg5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlCreationtextbg.setBackgroundColor(getResources().getColor(R.color.module_color_EED388));
            }
        });
        binding.viewtextbg6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlCreationtextbg.setBackgroundColor(getResources().getColor(R.color.module_color_FFC6A4));
            }
        });
        binding.viewtextbg7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlCreationtextbg.setBackgroundColor(getResources().getColor(R.color.module_color_F28571));
            }
        });
        binding.viewtextbg8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlCreationtextbg.setBackgroundColor(getResources().getColor(R.color.module_color_FFEBE6));
            }
        });
        binding.viewtextbg9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlCreationtextbg.setBackgroundColor(getResources().getColor(R.color.module_color_FECECC));
            }
        });
        binding.viewtextbg10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlCreationtextbg.setBackgroundColor(getResources().getColor(R.color.module_color_8AA3E1));
            }
        });
    }

    /**
     * The same ten colour resources as the background swatches, applied to the caption text colour
     * instead; again the last tap decides what is saved.
     */
    private void onChangecolor() {
        binding.viewtext1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvCreation.setTextColor(getResources().getColor(R.color.module_color_ffffff));
            }
        });
        binding.viewtext2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvCreation.setTextColor(getResources().getColor(R.color.module_color_A1A1A1));
            }
        });
        binding.viewtext3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvCreation.setTextColor(getResources().getColor(R.color.module_color_010101));
            }
        });
        binding.viewtext4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvCreation.setTextColor(getResources().getColor(R.color.module_color_FDECC0));
            }
        });
        binding.viewtext5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvCreation.setTextColor(getResources().getColor(R.color.module_color_EED388));
            }
        });
        binding.viewtext6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvCreation.setTextColor(getResources().getColor(R.color.module_color_FFC6A4));
            }
        });
        binding.viewtext7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvCreation.setTextColor(getResources().getColor(R.color.module_color_F28571));
            }
        });
        binding.viewtext8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvCreation.setTextColor(getResources().getColor(R.color.module_color_FFEBE6));
            }
        });
        binding.viewtext9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvCreation.setTextColor(getResources().getColor(R.color.module_color_FECECC));
            }
        });
        binding.viewtext10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvCreation.setTextColor(getResources().getColor(R.color.module_color_8AA3E1));
            }
        });
    }
    /**
     * Set only by the picker callback below; while it is null, tapping the photo view opens the
     * picker and saving is refused.
     */
    private String imagePath;
    private void addPhoto() {
        PhotoSelectorBuilder
                .builder(this)
                .mode(PhotoConfig.Mode.PHOTO)  // 设置你想要的模式
                .maxCount(1)  // 最大选择数量
                .minCount(1)
                .listener(new OnSelectResultListener<List<SelectMediaEntity>>() {
                    @Override
                    public void onResult(List<SelectMediaEntity> entity) {
                        // Only the first entry is read, matching the single-selection limits set
                        // on the builder.
                        imagePath = entity.get(0).getPath();
                        // Glide loads asynchronously, so the view shows the photo once loading
                        // finishes; a snapshot taken before then captures whatever the view draws
                        // at that moment.
                        Glide.with(binding.ivJmcreationBiaoqingAdd.getContext()).load(imagePath).into(binding.ivJmcreationBiaoqingAdd);
                    }
                });

    }
    //两个合并为一张图片
    private Bitmap getBitmapFromView(View view) {
        // The view must already be laid out, because createBitmap rejects a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw renders the view, its background and its children relative to the view's own
        // origin, so its position on screen is not kept.
        view.draw(canvas);
        return bitmap;
    }

    private Bitmap mergeBitmaps(Bitmap bottomBitmap, Bitmap topBitmap) {
        // The canvas takes the larger size in each dimension. For example, a 600x400 photo and a
        // 600x120 caption band give a 600x400 result with the band over the photo's top 120 rows,
        // not where it sits on screen.
        int width = Math.max(bottomBitmap.getWidth(), topBitmap.getWidth());
        int height = Math.max(bottomBitmap.getHeight(), topBitmap.getHeight());

        // Pixels that neither bitmap covers keep the new bitmap's initial fully transparent value.
        Bitmap combinedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combinedBitmap);

        // The order matters here. topBitmap is drawn second, so the caption band covers the photo
        // wherever they overlap.
        canvas.drawBitmap(bottomBitmap, 0, 0, null);
        canvas.drawBitmap(topBitmap, 0, 0, null);

        return combinedBitmap;
    }
}
