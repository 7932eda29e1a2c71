/*
 * Pairs the sticker panel with its presenter. The view lists the categories and the stickers of
 * one category, given as strings, and setCategory tells the presenter which category was picked.
 */
package com.torsavel.tupianlib.view.page.bianji.tiezhi;

import android.content.Context;

import com.torsavel.tupianlib.data.entity.TiezhiCategory;
import com.torsavel.tupianlib.view.page.TpBasePresenter;
import com.torsavel.tupianlib.view.page.TpBaseView;

import java.util.List;

public interface TpTiezhiFragmentContract {
    interface View extends TpBaseView {
        void showCategory(List<TiezhiCategory> categoryList);

        void showTiezhi(List<String> tiezhiList);
    }

    abstract class Presenter extends TpBasePresenter<View> {
        Presenter(Context context) {
            super(context);
        }

        abstract void setCategory(TiezhiCategory category);
    }
}
