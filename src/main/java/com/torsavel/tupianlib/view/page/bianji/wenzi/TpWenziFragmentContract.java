/*
 * Pairs the text panel with its presenter; the view's only screen-specific job is to show a list
 * of colour values.
 */
package com.torsavel.tupianlib.view.page.bianji.wenzi;

import android.content.Context;

import com.torsavel.tupianlib.view.page.TpBasePresenter;
import com.torsavel.tupianlib.view.page.TpBaseView;

import java.util.List;

public interface TpWenziFragmentContract {
    interface View extends TpBaseView {
        void showColor(List<Integer> colorList);
    }

    abstract class Presenter extends TpBasePresenter<View> {
        Presenter(Context context) {
            super(context);
        }
    }
}
