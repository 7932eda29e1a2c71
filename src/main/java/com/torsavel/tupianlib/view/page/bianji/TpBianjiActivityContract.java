/*
 * Pairs the image editing screen with its presenter. The presenter is told whether one image or
 * several are edited, and it saves from the zoomable image view and the sticker, text sticker and
 * drawing overlays. The view shows the main image, hands back the list of saved paths and closes.
 */
package com.torsavel.tupianlib.view.page.bianji;

import android.content.Context;

import com.torsavel.tupianlib.view.custom.HuahuaView;
import com.torsavel.tupianlib.view.custom.StickerView;
import com.torsavel.tupianlib.view.custom.TextStickerView;
import com.torsavel.tupianlib.view.page.TpBasePresenter;
import com.torsavel.tupianlib.view.page.TpBaseView;

import java.util.ArrayList;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public interface TpBianjiActivityContract {
    interface View extends TpBaseView {
        void showMainImage(String imagePath);

        void setResult(ArrayList<String> imagePaths);

        void close();
    }

    abstract class Presenter extends TpBasePresenter<View> {
        Presenter(Context context) {
            super(context);
        }

        abstract void setIsSingle(boolean isSingle);

        abstract void save(ImageViewTouch ivtMain, StickerView stickerView, TextStickerView textStickerView, HuahuaView huahuaView);
    }
}
