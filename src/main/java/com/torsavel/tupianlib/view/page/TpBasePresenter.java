/*
 * Base for the library's presenters. Each one is built with a context, and the screen that owns it
 * drives it through takeView, resumeView, pauseView and dropView, then forwards its activity
 * results to it.
 */
package com.torsavel.tupianlib.view.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torsavel.tupianlib.data.source.database.ShuiyinDao;
import com.torsavel.tupianlib.data.source.database.TpDatabase;

/**
 * A presenter: it holds the context and the watermark store, and follows its view's life.
 */
public abstract class TpBasePresenter<V extends TpBaseView> {
    protected final Context context;
    protected final ShuiyinDao shuiyinDao;

    protected TpBasePresenter(Context context) {
        this.context = context;
        // The DAO is taken once here from the shared database instance. Every subclass can
        // therefore query watermarks from its first call without opening the database itself.
        this.shuiyinDao = TpDatabase.getInstance(context).shuiyinDao();
    }

    public abstract void takeView(V view, Bundle bundle);

    public abstract void dropView();

    public abstract void resumeView();

    public abstract void pauseView();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
