/*
 * Loads the edit session from the launch extras and renders every on-screen overlay onto
 * full-resolution copies of the source images, writing each one as a JPEG. init chooses the save
 * folder and shows the first path. save runs the rendering on an IO thread and reports back on the
 * main thread; in single mode it moves on to the next image, and after batch mode it closes the
 * screen. imagePaths shrinks as images are saved, while retList collects the output paths and is
 * cleared only by init.
 */
package com.torsavel.tupianlib.view.page.bianji;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.torsavel.tupianlib.util.Matrix3;
import com.torsavel.tupianlib.view.custom.HuahuaView;
import com.torsavel.tupianlib.view.custom.StickerItem;
import com.torsavel.tupianlib.view.custom.StickerView;
import com.torsavel.tupianlib.view.custom.TextStickerItem;
import com.torsavel.tupianlib.view.custom.TextStickerView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class TpBianjiActivityPresenter extends TpBianjiActivityContract.Presenter {
    private static final String TAG = "TpBianjiActivityPresenter";

    private TpBianjiActivityContract.View view;
    private ArrayList<String> imagePaths;
    private String saveDirPath;
    /**
     * Defaults to false, so until the single tab is checked, save processes every remaining image.
     */
    private boolean isSingle;

    /**
     * Paths of every file written since init; the whole list is passed to setResult after each
     * save.
     */
    private ArrayList<String> retList = new ArrayList<>();

    public TpBianjiActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void takeView(TpBianjiActivityContract.View view, Bundle bundle) {
        this.view = view;
        // Without extras, imagePaths stays null and init returns before showing anything.
        if (bundle != null) {
            imagePaths = bundle.getStringArrayList("image_paths");
            saveDirPath = bundle.getString("save_dir_path");
        }
        init();
    }

    @Override
    public void dropView() {
        view = null;
    }

    @Override
    public void resumeView() {

    }

    @Override
    public void pauseView() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private void init() {
        retList.clear();
        if (imagePaths == null || imagePaths.size() == 0) {
            return;
        }
        // A null or empty folder falls back to the public Pictures directory; the folder and any
        // missing parents are created when absent.
        if (TextUtils.isEmpty(saveDirPath)) {
            saveDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        }
        File dir = new File(saveDirPath);
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }
        if (view != null) {
            view.showMainImage(imagePaths.get(0));
        }
    }

    @Override
    void setIsSingle(boolean isSingle) {
        this.isSingle = isSingle;
    }

    @Override
    void save(ImageViewTouch ivtMain, StickerView stickerView, TextStickerView textStickerView, HuahuaView huahuaView) {
        // just(1) emits one item, so the doOnNext block runs exactly once per save, on an IO
        // thread.
        Observable
                .just(1)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Single mode saves only the head of the list and removes it, so the next
                        // save works on the following image; batch mode applies the same overlays
                        // to every image and then empties the list.
                        if (isSingle) {
                            String imagePath = imagePaths.get(0);
                            doSave(imagePath, ivtMain, stickerView, textStickerView, huahuaView);
                            imagePaths.remove(0);
                        } else {
                            for (int i = 0; i < imagePaths.size(); i++) {
                                String imagePath = imagePaths.get(i);
                                doSave(imagePath, ivtMain, stickerView, textStickerView, huahuaView);
                            }
                            imagePaths.clear();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (view != null) {
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (view != null) {
                            view.cancelLoading();
                        }
                        // Leftover paths mean single mode still has images to edit, so the next
                        // one is shown and the screen stays open; otherwise the screen finishes.
                        if (imagePaths.size() > 0) {
                            if (view != null) {
                                view.showMessage("保存成功");
                                view.setResult(retList);
                                view.showMainImage(imagePaths.get(0));
                            }
                        } else {
                            if (view != null) {
                                view.showMessage("保存成功");
                                view.setResult(retList);
                                view.close();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown IOException or other error hides the dialog and toasts its
                        // message; in batch mode, files written before the failure stay in
                        // retList.
                        if (view != null) {
                            view.cancelLoading();
                            view.showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void doSave(String imagePath, ImageViewTouch ivtMain, StickerView stickerView, TextStickerView textStickerView, HuahuaView huahuaView) throws IOException {
        // Decodes the source at full size and copies it to a mutable ARGB_8888 bitmap, because a
        // Canvas can only draw into a mutable bitmap.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        float[] values = new float[9];
        ivtMain.getImageViewMatrix().getValues(values);
        Matrix3 matrix3 = new Matrix3(values);
        // The image view matrix maps bitmap pixels to the screen, and its inverse maps the screen
        // back to pixels. For example, scale 0.5 with offset (100, 40) inverts to scale 2 with
        // offset (-200, -80), so a screen point at (150, 60) maps to pixel (100, 40).
        matrix3 = matrix3.inverseMatrix();
        Matrix matrix = new Matrix();
        matrix.setValues(matrix3.getValues());

        for (StickerItem item : stickerView.getItems()) {
            Matrix stickerMatrix = new Matrix(item.getMatrix());
            // The sticker's matrix places it on the screen; postConcat then applies the inverse so
            // the sticker lands in bitmap pixels.
            stickerMatrix.postConcat(matrix);
            canvas.drawBitmap(item.getBitmap(), stickerMatrix, null);
        }

        values = new float[9];
        matrix.getValues(values);
        // The text and drawing layers take only the translation terms, truncated to int, and the
        // scale terms of the inverse. Translating by (-200, -80) and then scaling by 2 sends a
        // text point at (150, 60) to (100, 40).
        int x = (int) values[2];
        int y = (int) values[5];
        float scaleX = values[0];
        float scaleY = values[4];
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scaleX, scaleY);
        for (TextStickerItem item : textStickerView.getItems()) {
            item.onDrawText(canvas);
        }
        canvas.restore();

        values = new float[9];
        matrix.getValues(values);
        x = (int) values[2];
        y = (int) values[5];
        scaleX = values[0];
        scaleY = values[4];
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scaleX, scaleY);
        // The drawing layer's bitmap is drawn at its own origin under the same translate and
        // scale.
        canvas.drawBitmap(huahuaView.getBitmap(), 0, 0, null);
        canvas.restore();

        // Each file is named with the current time in milliseconds, inside the save folder.
        File savedFile = new File(saveDirPath + "/" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(savedFile);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();
        // The media-scan broadcast lets gallery apps index the new file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(savedFile)));
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        retList.add(savedFile.getAbsolutePath());
    }
}
