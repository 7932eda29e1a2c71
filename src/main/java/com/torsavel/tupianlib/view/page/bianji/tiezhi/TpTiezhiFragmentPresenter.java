/*
 * Supplies the sticker picker's data from the app's assets. When a view is attached, it builds a
 * fixed list of categories, each pairing a display name with an asset folder, shows them, and
 * loads the first category's images. setCategory turns a folder listing into full asset paths for
 * the view. takeView sets the view reference and dropView clears it, and every push to the view
 * checks it for null, so results produced while detached are discarded.
 */
package com.torsavel.tupianlib.view.page.bianji.tiezhi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.torsavel.tupianlib.data.entity.TiezhiCategory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TpTiezhiFragmentPresenter extends TpTiezhiFragmentContract.Presenter{
    private static final String TAG = "TpTiezhiFragmentPresenter";
    private TpTiezhiFragmentContract.View view;
    public TpTiezhiFragmentPresenter(Context context) {
        super(context);
    }

    @Override
    public void takeView(TpTiezhiFragmentContract.View view, Bundle params) {
        this.view = view;
        init();
    }

    @Override
    public void dropView() {
        view = null;
    }

    /**
     * Builds sixteen categories in display order. The first one is selected by default, so the
     * list must keep at least one entry or get(0) throws.
     */
    private void init(){
        List<TiezhiCategory> categoryList = new ArrayList<>();
        TiezhiCategory category = new TiezhiCategory();
        category.name = "吃货";
        category.assetsPath = "shangyitiezhi/cj_chihuo";
        categoryList.add(category);

        category = new TiezhiCategory();
        category.name = "动物";
        category.assetsPath = "shangyitiezhi/cj_dongwu";
        categoryList.add(category);

        category = new TiezhiCategory();
        category.name = "搞笑";
        category.assetsPath = "shangyitiezhi/cj_gaoxiao";
        categoryList.add(category);

        category = new TiezhiCategory();
        category.name = "趣味";
        category.assetsPath = "shangyitiezhi/cj_quwei";
        categoryList.add(category);

        category = new TiezhiCategory();
        category.name = "节日";
        category.assetsPath = "shangyitiezhi/pt_jieri";
        categoryList.add(category);

        category = new TiezhiCategory();
        category.name = "可爱";
        category.assetsPath = "shangyitiezhi/pt_keai";
        categoryList.add(category);

        category = new TiezhiCategory();
        category.name = "卖萌";
        category.assetsPath = "shangyitiezhi/pt_maimeng";
        categoryList.add(category);

        category = new TiezhiCategory();
        category.name = "头饰";
        category.assetsPath = "shangyitiezhi/pt_toushi";
        categoryList.add(category);

        category = new TiezhiCategory();
        category.name = "文字";
        category.assetsPath = "shangyitiezhi/pt_wenzi";
        categoryList.add(category);

        category = new TiezhiCategory();
        category.name = "字幕";
        category.assetsPath = "shangyitiezhi/pt_zimu";
        categoryList.add(category);

        category = new TiezhiCategory();
        category.name = "爆品";
        category.assetsPath = "shangyitiezhi/ws_baopin";
        categoryList.add(category);

        category = new TiezhiCategory();
        category.name = "清仓";
        category.assetsPath = "shangyitiezhi/ws_qingcang";
        categoryList.add(category);

        category = new TiezhiCategory();
        category.name = "热卖";
        category.assetsPath = "shangyitiezhi/ws_remai";
        categoryList.add(category);

        category = new TiezhiCategory();
        category.name = "人气";
        category.assetsPath = "shangyitiezhi/ws_renqi";
        categoryList.add(category);

        category = new TiezhiCategory();
        category.name = "特价";
        category.assetsPath = "shangyitiezhi/ws_tejia";
        categoryList.add(category);

        category = new TiezhiCategory();
        category.name = "推荐";
        category.assetsPath = "shangyitiezhi/ws_tuijian";
        categoryList.add(category);
        if (view!=null){
            view.showCategory(categoryList);
        }
        // This runs even when no view is attached; the assets are still listed but the result is
        // dropped.
        setCategory(categoryList.get(0));
    }

    @Override
    void setCategory(TiezhiCategory category) {
        try {
            // Only the folder's direct entries are listed, and each is prefixed with the folder
            // path. For example, an entry x.png in shangyitiezhi/cj_chihuo becomes
            // shangyitiezhi/cj_chihuo/x.png, the form the fragment passes to AssetManager.open. A
            // folder with no entries gives an empty list, which still replaces the old images in
            // the view.
            String[] paths = context.getAssets().list(category.assetsPath);
            List<String> pathList = new ArrayList<>();
            for (String path:paths){
                pathList.add(category.assetsPath+"/"+path);
            }
            if (view!=null){
                view.showTiezhi(pathList);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * No activity results are used, and the pause and resume hooks below are also empty.
     */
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
