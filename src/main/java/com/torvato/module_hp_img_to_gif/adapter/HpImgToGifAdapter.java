/*
 * Fills each list row with one GifImageFrame. Type-0 frames are read from storage: the path
 * becomes a content URI on Android 10 and later, or a file URI on older versions. The image is
 * decoded once to find its size, which raises the adapter-wide maximum width and height, and then
 * Glide loads it into the row. Type-1 frames show a fixed mipmap image instead. setMode stores a
 * mode value and redraws every row.
 */
package com.torvato.module_hp_img_to_gif.adapter;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvato.module_hp_img_to_gif.R;
import com.torvato.module_hp_img_to_gif.bean.GifImageFrame;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class HpImgToGifAdapter extends BaseQuickAdapter<GifImageFrame, BaseViewHolder> {

    // 普通模式
    public static final int MODE_COMMON = 0;
    public static final int MODE_DELETE = 1;

    //最大图片尺寸
    public int imgMaxWidth = 0;
    /**
     * Running maxima over every type-0 frame bound so far. They only grow, nothing here resets
     * them, and rows that were never bound do not count. For example, binding frames of 800x600
     * and 640x1080 leaves 800 and 1080.
     */
    public int imgMaxHeight = 0;

    private int mode;

    public HpImgToGifAdapter() {
        super(R.layout.item_hp_img_to_gif_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, GifImageFrame item) {
        ImageView imageView = helper.getView(R.id.image_view);
        // Types other than 0 and 1 set nothing on the ImageView.
        if (item.getType() == 0) {
            Uri uri;
            // From Q on, the stored path is parsed as a URI string; before Q it is treated as a
            // plain file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri = Uri.parse(item.getPath());
            } else {
                uri = Uri.fromFile(new File(item.getPath()));
            }
            ContentResolver resolver = getContext().getContentResolver();
            InputStream is = null;
            try {
                is = resolver.openInputStream(uri);
                // The whole bitmap is decoded only to read its dimensions. decodeStream returns
                // null for data it cannot decode, and the null checks below handle that.
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                // 得到图片的宽，高; a file the decoder can't read counts as 0x0 and leaves the maximum
                int hight = bitmap == null ? 0 : bitmap.getHeight();
                int width = bitmap == null ? 0 : bitmap.getWidth();
                Log.e("获取路径宽度", String.valueOf(width));
                Log.e("获取路径搞度", String.valueOf(hight));

                // With a running maximum of 800 and a new width of 640, the maximum stays at 800;
                // a width of 900 raises it to 900.
                if (width > imgMaxWidth)
                    imgMaxWidth = width;

                if (hight > imgMaxHeight)
                    imgMaxHeight = hight;

            } catch (FileNotFoundException e) {
                // When the stream cannot be opened, the maxima stay unchanged, yet Glide below
                // still attempts to load the same URI.
                e.printStackTrace();
            } finally {
                // The stream is closed in finally so that it is released whether or not decoding
                // succeeded.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            Glide.with(getContext()).load(uri).into(imageView);
        } else if (item.getType() == 1) {
            imageView.setImageResource(R.mipmap.module_hp_img_to_gif_img1);
        }

    }

    /**
     * notifyDataSetChanged rebinds every visible row, and each rebind runs convert again.
     */
    public void setMode(int type) {
        this.mode = type;
        notifyDataSetChanged();
    }

    public int getMode() {
        return mode;
    }
}
