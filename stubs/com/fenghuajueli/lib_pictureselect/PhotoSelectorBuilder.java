/*
 * Stand-in for the fenghuajueli photo picker (com.fenghuajueli.lib_pictureselect), which no
 * registry serves: it lets the system picker choose (images for PHOTO, videos for VIDEO) and
 * copies the pick into a file of the app (files/ with isCopyToPrivate, else cache/).
 */
package com.fenghuajueli.lib_pictureselect;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.fenghuajueli.lib_pictureselect.config.PhotoConfig;
import com.fenghuajueli.lib_pictureselect.entity.SelectMediaEntity;
import com.fenghuajueli.lib_pictureselect.interfaces.OnSelectResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoSelectorBuilder {
    private final FragmentActivity activity;
    private PhotoConfig.Mode mode = PhotoConfig.Mode.PHOTO;
    private boolean copyToPrivate;
    private int maxCount = 1;

    private PhotoSelectorBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PhotoSelectorBuilder builder(Context context) {
        return new PhotoSelectorBuilder((FragmentActivity) context);
    }

    public PhotoSelectorBuilder mode(PhotoConfig.Mode mode) {
        this.mode = mode;
        return this;
    }

    public PhotoSelectorBuilder isCopyToPrivate(boolean copyToPrivate) {
        this.copyToPrivate = copyToPrivate;
        return this;
    }

    public PhotoSelectorBuilder maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PhotoSelectorBuilder minCount(int minCount) {
        return this;
    }

    /** Opens the system picker; the listener gets the picks once copied (none when cancelled). */
    public void listener(OnSelectResultListener<List<SelectMediaEntity>> listener) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(mode == PhotoConfig.Mode.VIDEO ? "video/*" : mode == PhotoConfig.Mode.ALL ? "*/*" : "image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("PhotoSelector#" + System.nanoTime(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    Intent data = result.getData();
                    if (data == null) return;
                    ArrayList<Uri> uris = new ArrayList<>();
                    if (data.getClipData() != null) {
                        for (int i = 0; i < data.getClipData().getItemCount() && uris.size() < maxCount; i++) {
                            uris.add(data.getClipData().getItemAt(i).getUri());
                        }
                    } else if (data.getData() != null) {
                        uris.add(data.getData());
                    }
                    ArrayList<SelectMediaEntity> picks = new ArrayList<>();
                    for (Uri uri : uris) {
                        picks.add(new SelectMediaEntity(uri, copy(uri).getAbsolutePath()));
                    }
                    listener.onResult(picks);
                });
        launcher[0].launch(pick);
    }

    private File copy(Uri uri) {
        File dir = new File(copyToPrivate ? activity.getFilesDir() : activity.getCacheDir(), "picks");
        dir.mkdirs();
        File file = new File(dir, System.nanoTime() + "_" + new File(uri.getPath()).getName());
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot copy the pick " + uri, e);
        }
        return file;
    }
}
