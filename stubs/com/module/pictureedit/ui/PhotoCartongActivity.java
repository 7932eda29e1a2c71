/*
 * Stand-in for the pictureedit library's cartoon screen (com.module.pictureedit), which no
 * registry serves. The photo (extra "path") becomes a cartoon computed here: colours flattened to
 * a few levels and dark lines where the brightness changes sharply. Save writes it into the
 * gallery.
 */
package com.module.pictureedit.ui;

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

public class PhotoCartongActivity extends AppCompatActivity {
    private Bitmap cartoon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap photo = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        if (photo == null) {
            finish();
            return;
        }
        cartoon = cartoon(photo);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        ImageView shown = new ImageView(this);
        shown.setImageBitmap(cartoon);
        page.addView(shown, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> save());
        page.addView(save);
        setContentView(page);
    }

    static Bitmap cartoon(Bitmap photo) {
        int w = photo.getWidth(), h = photo.getHeight();
        int[] pixels = new int[w * h];
        photo.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] light = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            light[i] = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
        }
        int[] out = new int[pixels.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                int gx = x > 0 && x < w - 1 ? light[i + 1] - light[i - 1] : 0;
                int gy = y > 0 && y < h - 1 ? light[i + w] - light[i - w] : 0;
                if (Math.abs(gx) + Math.abs(gy) > 60) {
                    out[i] = Color.BLACK;
                } else {
                    int p = pixels[i];
                    out[i] = Color.rgb(flat(Color.red(p)), flat(Color.green(p)), flat(Color.blue(p)));
                }
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    /** One of four levels. */
    private static int flat(int channel) {
        return channel / 64 * 64 + 32;
    }

    private void save() {
        try {
            DownBitmap.saveBitmap2File(this, cartoon, "cartoon_" + System.currentTimeMillis(), ".png");
            Toast.makeText(this, "已保存到相册", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
