/*
 * Supplies the fixed colour palette for the text-sticker page and pushes it to the view once, when
 * takeView attaches it; the activity-result and pause/resume hooks do nothing.
 */
package com.torsavel.tupianlib.view.page.bianji.wenzi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class TpWenziFragmentPresenter extends TpWenziFragmentContract.Presenter{
    private static final String TAG = "TpWenziFragmentPresenter";
    /**
     * Set by takeView before init runs and cleared by dropView.
     */
    private TpWenziFragmentContract.View view;
    public TpWenziFragmentPresenter(Context context) {
        super(context);
    }

    @Override
    public void takeView(TpWenziFragmentContract.View view, Bundle params) {
        this.view = view;
        init();
    }

    @Override
    public void dropView() {
        view = null;
    }

    /**
     * Fourteen entries parsed from #RRGGBB strings. Color.parseColor fills in full alpha, so
     * #000000 becomes 0xFF000000, an opaque int ready for setTextColor. The list order is the
     * order of the swatches on screen.
     */
    private void init(){
        List<Integer> colorList = new ArrayList<>();
        colorList.add(Color.parseColor("#FFFFFF"));
        colorList.add(Color.parseColor("#000000"));
        colorList.add(Color.parseColor("#FC3941"));
        colorList.add(Color.parseColor("#ED145B"));
        colorList.add(Color.parseColor("#64C52E"));
        colorList.add(Color.parseColor("#D532DD"));
        colorList.add(Color.parseColor("#FC4B39"));
        colorList.add(Color.parseColor("#5B5EDC"));
        colorList.add(Color.parseColor("#64CD92"));
        colorList.add(Color.parseColor("#FE9F07"));
        colorList.add(Color.parseColor("#FE9F07"));
        colorList.add(Color.parseColor("#AA8ABC"));
        colorList.add(Color.parseColor("#FFD43F"));
        colorList.add(Color.parseColor("#AA1314"));

        // If no view is attached, the palette is built and then discarded; it is not kept for a
        // later attach.
        if (view!=null){
            view.showColor(colorList);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    }

    @Override
    public void pauseView() {

    }

    @Override
    public void resumeView() {

    }


}
