/*
 * Stand-in for the koutu library's cutout screen (com.dongchuangli.lib_koutu), which no registry
 * serves. The photo (extra "path") loses its background: the region joined to the borders whose
 * colour is near the border's becomes transparent. Save writes it as PNG into the gallery.
 */
package com.dongchuangli.lib_koutu.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.module_hp_ascii_image.utils.DownBitmap;

import java.io.IOException;
import java.util.ArrayDeque;

public class PhotoHandleActivity extends AppCompatActivity {
    private static final int TOLERANCE = 60;
    private Bitmap cutout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap photo = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        if (photo == null) {
            finish();
            return;
        }
        cutout = cutout(photo);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.LTGRAY);
        ImageView shown = new ImageView(this);
        shown.setImageBitmap(cutout);
        page.addView(shown, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> save());
        page.addView(save);
        setContentView(page);
    }

    static Bitmap cutout(Bitmap photo) {
        int w = photo.getWidth(), h = photo.getHeight();
        int[] pixels = new int[w * h];
        photo.getPixels(pixels, 0, w, 0, 0, w, h);
        int background = pixels[0];
        boolean[] seen = new boolean[pixels.length];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int x = 0; x < w; x++) {
            queue.add(x);
            queue.add((h - 1) * w + x);
        }
        for (int y = 0; y < h; y++) {
            queue.add(y * w);
            queue.add(y * w + w - 1);
        }
        while (!queue.isEmpty()) {
            int i = queue.poll();
            if (seen[i] || !near(pixels[i], background)) continue;
            seen[i] = true;
            pixels[i] = Color.TRANSPARENT;
            int x = i % w, y = i / w;
            if (x > 0) queue.add(i - 1);
            if (x < w - 1) queue.add(i + 1);
            if (y > 0) queue.add(i - w);
            if (y < h - 1) queue.add(i + w);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    private static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b)) <= TOLERANCE;
    }

    private void save() {
        try {
            DownBitmap.saveBitmap2File(this, cutout, "cutout_" + System.currentTimeMillis(), ".png");
            Toast.makeText(this, "已保存到相册", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
