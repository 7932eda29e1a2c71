/*
 * Pairs the watermark editor with its presenter. The presenter toggles and tunes a background
 * (colour as a string, corner radius) and an array layout (rows, columns, margin), replaces one
 * item by position and saves. The view shows the watermark, its items and each settings panel, and
 * closes when told to.
 */
package com.torsavel.tupianlib.view.page.shuiyindiy;

import android.content.Context;

import com.torsavel.tupianlib.data.entity.Shuiyin;
import com.torsavel.tupianlib.view.page.TpBasePresenter;
import com.torsavel.tupianlib.view.page.TpBaseView;

import java.util.List;

public interface TpShuiyinDIYActivityContract {
    interface View extends TpBaseView {
        void showData(Shuiyin shuiyin);

        void showItems(List<Shuiyin.Item> list);

        void showBgSettings(String bgColor, int bgRadius);

        void showArraySettings(int rows, int cols, int margin);

        void close();
    }

    abstract class Presenter extends TpBasePresenter<View> {
        Presenter(Context context) {
            super(context);
        }

        abstract void save();

        abstract void changeBgEnable();

        abstract void showBgSettings();

        abstract void setBgColor(String color);

        abstract void setBgRadius(int radius);

        abstract void changeArrayEnable();

        abstract void showArraySettings();

        abstract void setRows(int rows);

        abstract void setCols(int cols);

        abstract void setMargin(int margin);

        abstract void setItemSettings(int position, Shuiyin.Item item);
    }
}
