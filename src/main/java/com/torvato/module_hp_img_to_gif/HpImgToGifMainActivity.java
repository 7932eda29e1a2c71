/*
 * Keeps the frames in the adapter's list, which always ends with a single add cell (type 1) that
 * every edit leaves last. Option numbers arrive through the view model's currentType and edit that
 * list in place, and the delay dialog sets delayMs. Generating copies the image paths on the main
 * thread, then decodes, scales, encodes and saves on a new thread, and reports the result through
 * toasts.
 */
package com.torvato.module_hp_img_to_gif;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.GlideEngine;
import com.torvato.lib_base.utils.JtXXPermissions;
import com.torvato.module_hp_img_to_gif.adapter.HpImgToGifAdapter;
import com.torvato.module_hp_img_to_gif.bean.GifImageFrame;
import com.torvato.module_hp_img_to_gif.databinding.ActivityHpImgToGifMainBinding;
import com.torvato.module_hp_img_to_gif.model.BaseMvvmActivity;
import com.torvato.module_hp_img_to_gif.model.BaseViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Makes a GIF of picked images. The options: 1 add images, 2 delete mode (a frame's delete mark
 * removes it), 3 the frame delay dialog, 4 clear all frames, 5 reverse the order.
 */
public class HpImgToGifMainActivity extends BaseMvvmActivity<ActivityHpImgToGifMainBinding, BaseViewModel> {
    /** The GIF's longer side at most, in pixels. */
    private static final int MAX_SIDE = 480;
    private final HpImgToGifAdapter adapter = new HpImgToGifAdapter();
    /**
     * A multiple of 100 as written by the delay dialog; the worker thread reads it when encoding
     * starts.
     */
    private int delayMs = 500;

    @Override
    protected int initLayout() {
        return R.layout.activity_hp_img_to_gif_main;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        AdUtils.INSTANCE.loadBannerAd(this, binding.bannerContainer);
        binding.returnTb.setNavigationOnClickListener(v -> finish());
        binding.toGifRv.setLayoutManager(new GridLayoutManager(this, 3));
        binding.toGifRv.setAdapter(adapter);
        // The list starts with only the add cell and is copied into an ArrayList, because later
        // code inserts into it and removes from it in place.
        adapter.setNewData(new ArrayList<>(Collections.singletonList(new GifImageFrame(1, null))));
        adapter.setOnItemClickListener((a, view, position) -> {
            if (adapter.getItem(position).getType() == 1) pickImages();
        });
        adapter.addChildClickViewIds(R.id.iv_delete);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Both checks are needed: the delete mark reacts only in delete mode, and the add cell
            // is never removed.
            if (adapter.getMode() == HpImgToGifAdapter.MODE_DELETE && adapter.getItem(position).getType() == 0) {
                adapter.removeAt(position);
            }
        });
        // The view model starts at 0, which matches no case, so the first delivery does nothing.
        // setValue notifies even when the value repeats, so option 2 toggles on every tap.
        viewModel.getCurrentType().observe(this, type -> {
            switch (type) {
                case 1:
                    pickImages();
                    break;
                case 2:
                    adapter.setMode(adapter.getMode() == HpImgToGifAdapter.MODE_DELETE
                            ? HpImgToGifAdapter.MODE_COMMON : HpImgToGifAdapter.MODE_DELETE);
                    break;
                case 3:
                    showFrameDialog();
                    break;
                case 4:
                    // Removes every image frame but keeps the add cell.
                    adapter.getData().removeIf(frame -> frame.getType() == 0);
                    adapter.notifyDataSetChanged();
                    break;
                case 5:
                    List<GifImageFrame> frames = adapter.getData();
                    // The sublist stops before the last element so the add cell stays at the end;
                    // with only the add cell left, the sublist is empty and nothing moves.
                    Collections.reverse(frames.subList(0, frames.size() - 1));
                    adapter.notifyDataSetChanged();
                    break;
            }
        });
        binding.toGifGenerate.setOnClickListener(v -> generate());
    }

    private void pickImages() {
        // The picker is opened inside requestGallery's callback, which returns null because its
        // type expects a return value.
        JtXXPermissions.INSTANCE.requestGallery(this, () -> {
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .isDisplayCamera(false)
                    .setMaxSelectNum(9)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            List<GifImageFrame> frames = adapter.getData();
                            for (LocalMedia media : result) {
                                // Inserting at size() - 1 puts each image just before the add cell
                                // in selection order: [A, add] with picks B and C becomes [A, B,
                                // C, add]. writeGif later parses the path with Uri.parse, so it
                                // must be a URI string.
                                frames.add(frames.size() - 1, new GifImageFrame(0, media.getPath()));
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
            return null;
        });
    }

    /** The frame delay: 100 ms to 2 s, in steps of 100 ms. */
    private void showFrameDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_hp_img_to_gif_frame);
        SeekBar seekBar = dialog.findViewById(R.id.sb_normal);
        TextView sum = dialog.findViewById(R.id.bomb_sum);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Progress p shows (p + 1) * 100 ms, so progress 0 is 100 ms and progress 19 is
                // 2000 ms.
                sum.setText((progress + 1) * 100 + "ms");
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        seekBar.setProgress(delayMs / 100 - 1);
        // Setting 500 ms gives progress 4. The label is set directly because setProgress does not
        // call the listener when the value is unchanged.
        sum.setText(delayMs + "ms");
        dialog.findViewById(R.id.bomb_qd).setOnClickListener(v -> {
            // The delay changes only on confirm; closing the dialog any other way keeps the old
            // value.
            delayMs = (seekBar.getProgress() + 1) * 100;
            dialog.dismiss();
        });
        dialog.show();
    }

    private void generate() {
        // Paths are copied on the main thread so the worker never reads the adapter's list while
        // the user edits it.
        List<String> paths = new ArrayList<>();
        for (GifImageFrame frame : adapter.getData()) {
            if (frame.getType() == 0) paths.add(frame.getPath());
        }
        if (paths.isEmpty()) {
            showToastSync("请先添加图片");
            return;
        }
        AdUtils.INSTANCE.checkFunction(this, () -> {
            // Decoding and encoding run off the main thread, and results and errors return through
            // showToastSync.
            new Thread(() -> {
                try {
                    File gif = writeGif(paths, delayMs);
                    MediaScannerConnection.scanFile(this, new String[]{gif.getAbsolutePath()}, null, null);
                    showToastSync("GIF已保存到Download文件夹");
                } catch (IOException e) {
                    e.printStackTrace();
                    // An image that cannot be opened or decoded fails the whole GIF rather than
                    // being skipped.
                    showToastSync("GIF生成失败，请重试");
                }
            }).start();
            return null;
        });
    }

    /** Encodes the images, each centred on white in a canvas that fits the largest, into Download/. */
    private File writeGif(List<String> paths, int delay) throws IOException {
        List<Bitmap> bitmaps = new ArrayList<>();
        // Starting at 1 keeps both sides positive for the division below.
        int width = 1, height = 1;
        for (String path : paths) {
            try (InputStream in = getContentResolver().openInputStream(Uri.parse(path))) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) throw new IOException("not an image: " + path);
                bitmaps.add(bitmap);
                width = Math.max(width, bitmap.getWidth());
                height = Math.max(height, bitmap.getHeight());
            }
        }
        // The scale only shrinks, never enlarges. With images of 1920x1080 and 1080x1920 the
        // canvas is 1920x1920, the scale is 480 / 1920 = 0.25 and the GIF is 480x480. If both
        // sides are at most 480, the scale stays 1.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(width, height));
        width = Math.max(1, Math.round(width * scale));
        height = Math.max(1, Math.round(height * scale));
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".gif");
        try (OutputStream out = new FileOutputStream(file)) {
            // The canvas size is fixed here, so every frame must be exactly width x height, which
            // is why one pixel buffer serves all frames.
            GifEncoder encoder = new GifEncoder(out, width, height, 0);
            int[] pixels = new int[width * height];
            for (Bitmap bitmap : bitmaps) {
                Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(frame);
                canvas.drawColor(Color.WHITE);
                // One scale for all images keeps their relative sizes: the 1920x1080 image above
                // becomes 480x270 and is drawn at top 105, centred on a white 480x480 frame.
                int w = Math.round(bitmap.getWidth() * scale), h = Math.round(bitmap.getHeight() * scale);
                // Math.max(1, ...) covers a very thin image whose scaled side rounds to 0, which
                // createScaledBitmap rejects.
                canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, Math.max(1, w), Math.max(1, h), true),
                        (width - w) / 2f, (height - h) / 2f, null);
                // Reads the frame row by row as ARGB ints with a stride of width, the layout that
                // addImage is given.
                frame.getPixels(pixels, 0, width, 0, 0, width, height);
                encoder.addImage(pixels, width, new ImageOptions().setDelay(delay, TimeUnit.MILLISECONDS));
            }
            // Writes the end of the GIF; without it the file is incomplete.
            encoder.finishEncoding();
        }
        return file;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdUtils.INSTANCE.destroyBannerAd();
    }
}
