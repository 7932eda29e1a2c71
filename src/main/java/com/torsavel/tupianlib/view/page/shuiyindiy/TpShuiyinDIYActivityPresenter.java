/*
 * Loads one Shuiyin by the id in the launch extras and keeps it as the single editable state
 * behind the screen. Loading and saving run on the io thread, and their results go to the view on
 * the main thread. Each toggle or setter changes mainParam or items, re-renders the bitmap at once
 * on the calling thread, and pushes it to the view. Saving writes the edited Shuiyin back through
 * the dao as a new DIY record. takeView must come first; the view may become null at any time
 * after dropView, so each callback checks it.
 */
package com.torsavel.tupianlib.view.page.shuiyindiy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torsavel.tupianlib.data.entity.Shuiyin;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public class TpShuiyinDIYActivityPresenter extends TpShuiyinDIYActivityContract.Presenter{
    private static final String TAG = "TpShuiyinDIYActivityPresenter";
    /**
     * Set in takeView and cleared in dropView, so every callback checks it for null.
     */
    private TpShuiyinDIYActivityContract.View view;
    /**
     * Stays null until the load completes, and for good when no id was passed.
     */
    private Shuiyin shuiyin;
    private int id;

    public TpShuiyinDIYActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void takeView(TpShuiyinDIYActivityContract.View view, Bundle bundle) {
        this.view = view;
        if(bundle != null){
            // Bundle.getInt returns 0 for a missing key, so an intent without an id leaves id at
            // 0.
            id = bundle.getInt("id");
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

    private void init(){
        // An id of 0 means there is nothing to load; shuiyin stays null, and the toggles and show*
        // methods return early.
        if(id == 0){
            return;
        }
        // just(1) is a single-item carrier: the doOnNext work runs on the io thread, and onNext
        // then renders on the main thread.
        Observable.just(1)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // The query and init run on the io thread; the result is rendered on the
                        // main thread in onNext. shuiyin is set only once init has finished, so
                        // the controls never build from a half-initialised object.
                        Shuiyin loaded = shuiyinDao.queryById(id);
                        loaded.init(context);
                        shuiyin = loaded;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        if(view != null){
                            view.showData(shuiyin);
                            view.showItems(shuiyin.items);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(view != null){
                            view.showMessage("加载失败");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    void save() {
        // saveToJson runs first, then id is set to 0 and isDIY to 1, so the dao gets a record
        // flagged as DIY that no longer carries the id it was loaded from.
        Observable.just(1)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        shuiyin.saveToJson();
                        shuiyin.id = 0;
                        shuiyin.isDIY = 1;
                        shuiyinDao.insert(shuiyin);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(view != null){
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if(view != null){
                            // The indicator is cancelled before close finishes the activity, and
                            // the success message is sent after it.
                            view.cancelLoading();
                            view.close();
                            view.showMessage("保存成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(view != null){
                            view.cancelLoading();
                            view.showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    void changeBgEnable() {
        if(shuiyin == null) return;
        // A value of 1 becomes 0, and any other value becomes 1; for example, 0 becomes 1 and 2
        // becomes 1.
        shuiyin.mainParam.isBg = shuiyin.mainParam.isBg == 1 ? 0 : 1;
        try {
            // The re-render runs on the calling thread; an IOException is only printed, and
            // showData still shows whatever bitmap shuiyin holds.
            shuiyin.createBitmap(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(view != null){
            view.showData(shuiyin);
        }
    }

    void showBgSettings() {
        // With nothing loaded, no dialog opens, so the bg setters below are reached only once
        // shuiyin exists.
        if(shuiyin == null) return;
        if(view != null){
            view.showBgSettings(shuiyin.mainParam.bgColor, shuiyin.mainParam.bgRadius);
        }
    }

    void setBgColor(String color) {
        // Reached only from the dialog opened by showBgSettings, which needs a loaded shuiyin.
        shuiyin.mainParam.bgColor = color;
        try {
            shuiyin.createBitmap(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(view != null){
            view.showData(shuiyin);
        }
    }

    void setBgRadius(int radius) {
        shuiyin.mainParam.bgRadius = radius;
        try {
            shuiyin.createBitmap(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(view != null){
            view.showData(shuiyin);
        }
    }

    void changeArrayEnable() {
        if(shuiyin == null) return;
        // Uses the same toggle rule as changeBgEnable: 1 becomes 0, and any other value becomes 1.
        shuiyin.mainParam.isArray = shuiyin.mainParam.isArray == 1 ? 0 : 1;
        try {
            shuiyin.createBitmap(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(view != null){
            view.showData(shuiyin);
        }
    }

    void showArraySettings() {
        // With nothing loaded, no dialog opens, so setRows, setCols and setMargin see a loaded
        // shuiyin.
        if(shuiyin == null) return;
        if(view != null){
            view.showArraySettings(shuiyin.mainParam.rows, shuiyin.mainParam.cols, shuiyin.mainParam.margin);
        }
    }

    void setRows(int rows) {
        // Each array value is stored as given and rendered straight away, one field per dialog
        // callback.
        shuiyin.mainParam.rows = rows;
        try {
            shuiyin.createBitmap(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(view != null){
            view.showData(shuiyin);
        }
    }

    void setCols(int cols) {
        shuiyin.mainParam.cols = cols;
        try {
            shuiyin.createBitmap(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(view != null){
            view.showData(shuiyin);
        }
    }

    void setMargin(int margin) {
        shuiyin.mainParam.margin = margin;
        try {
            shuiyin.createBitmap(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(view != null){
            view.showData(shuiyin);
        }
    }

    void setItemSettings(int position, Shuiyin.Item item) {
        // Removing and then adding at the same index replaces the entry and keeps the list order;
        // the position must lie in 0..size-1, or remove throws IndexOutOfBoundsException.
        shuiyin.items.remove(position);
        shuiyin.items.add(position, item);
        try {
            shuiyin.createBitmap(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(view != null){
            // Both calls are needed: the preview shows the re-rendered bitmap, and the list shows
            // the changed item.
            view.showData(shuiyin);
            view.showItems(shuiyin.items);
        }
    }
}
