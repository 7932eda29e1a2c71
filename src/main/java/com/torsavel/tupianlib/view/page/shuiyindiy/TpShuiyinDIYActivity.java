/*
 * Edits a Shuiyin as a screen: a preview image, two checkbox icons for the bg and array flags, and
 * a list of its items. Taps and dialog edits go to the presenter, which changes the shared
 * Shuiyin, re-renders it and calls back showData, showItems or a settings-dialog method here. The
 * activity keeps no Shuiyin state of its own; it forwards its lifecycle calls so the presenter
 * knows when the view is gone.
 */
package com.torsavel.tupianlib.view.page.shuiyindiy;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torsavel.tupianlib.R;
import com.torsavel.tupianlib.data.entity.Shuiyin;
import com.torsavel.tupianlib.view.adapter.ShuiyinItemAdapter;
import com.torsavel.tupianlib.view.custom.ArraySettingsDialog;
import com.torsavel.tupianlib.view.custom.BgSettingsDialog;
import com.torsavel.tupianlib.view.custom.TextSettingsDialog;
import com.torsavel.tupianlib.view.page.TpBaseActivity;

import java.util.List;

public class TpShuiyinDIYActivity extends TpBaseActivity implements TpShuiyinDIYActivityContract.View {
    private ImageView ivChkBg, ivChkArray, ivMain;
    private RecyclerView rv;
    private ShuiyinItemAdapter adapter;

    private TpShuiyinDIYActivityContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_activity_shuiyindiy);
        // The presenter gets this activity as its Context, which it uses to load and re-render the
        // bitmap; the lambdas below read the presenter field only when clicked, after onCreate has
        // finished.
        presenter = new TpShuiyinDIYActivityPresenter(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_save).setOnClickListener(v -> presenter.save());
        // Tapping a checkbox icon toggles its flag at once, while tapping the surrounding row
        // opens the matching settings dialog.
        findViewById(R.id.iv_chk_bg).setOnClickListener(v -> presenter.changeBgEnable());
        findViewById(R.id.layout_bg).setOnClickListener(v -> presenter.showBgSettings());
        findViewById(R.id.iv_chk_array).setOnClickListener(v -> presenter.changeArrayEnable());
        findViewById(R.id.layout_array).setOnClickListener(v -> presenter.showArraySettings());
        rv = findViewById(R.id.rv);
        ivMain = findViewById(R.id.iv_main);
        ivChkBg = findViewById(R.id.iv_chk_bg);
        ivChkArray = findViewById(R.id.iv_chk_array);
        // The adapter reports a tapped item with its list position, which must match the index the
        // presenter uses to replace the item.
        adapter = new ShuiyinItemAdapter(this, new ShuiyinItemAdapter.Callback() {
            @Override
            public void onSelect(int position, Shuiyin.Item item) {
                // Only Text items open a dialog; a tap on any other item kind is ignored.
                if(item instanceof Shuiyin.Text){
                    Shuiyin.Text textItem = (Shuiyin.Text) item;
                    // The dialog is pre-filled with the item's current text and colours. Each
                    // callback writes into the same textItem object and then hands it back to the
                    // presenter with its position, so every single change re-renders the preview
                    // at once.
                    new TextSettingsDialog(TpShuiyinDIYActivity.this, new TextSettingsDialog.Callback() {
                        @Override
                        public void setText(String text) {
                            textItem.text = text;
                            presenter.setItemSettings(position, textItem);
                        }

                        @Override
                        public void setTextColor(String color) {
                            textItem.textColor = color;
                            presenter.setItemSettings(position, textItem);
                        }

                        @Override
                        public void setBgColor(String color) {
                            textItem.bgColor = color;
                            presenter.setItemSettings(position, textItem);
                        }
                    }).show(textItem.text, textItem.textColor, textItem.bgColor);
                }
            }
        });
        // A vertical LinearLayoutManager lays the items out as a simple list.
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // takeView comes last because it may start the load that later calls showData and
        // showItems, which need ivMain, the checkbox views and the adapter set above.
        presenter.takeView(this, getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        // Dropping the view before super.onDestroy means a load or save that ends after this point
        // sees a null view and skips the UI calls.
        presenter.dropView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resumeView();
    }

    @Override
    protected void onPause() {
        presenter.pauseView();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on after the base class has handled them, so the presenter sees every
        // result this activity receives.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showData(Shuiyin shuiyin) {
        // Glide shows the Shuiyin's rendered bitmap, and each change in the presenter re-renders
        // that bitmap before calling here.
        Glide.with(this).load(shuiyin.bitmap).into(ivMain);
        // A flag of 1 shows the checked icon, and any other value shows the normal one.
        ivChkBg.setImageResource(shuiyin.mainParam.isBg == 1 ? R.mipmap.tp_diy_chk_checked : R.mipmap.tp_diy_chk_normal);
        ivChkArray.setImageResource(shuiyin.mainParam.isArray == 1 ? R.mipmap.tp_diy_chk_checked : R.mipmap.tp_diy_chk_normal);
    }

    @Override
    public void showItems(List<Shuiyin.Item> list) {
        // Called after the load and after every item edit, so the list always reflects the
        // presenter's current items.
        adapter.setData(list);
    }

    @Override
    public void showBgSettings(String bgColor, int bgRadius) {
        // Each change in the dialog is forwarded to the presenter on its own, so the preview
        // updates while the dialog is still open.
        new BgSettingsDialog(this, new BgSettingsDialog.Callback() {
            @Override
            public void setBgColor(String color) {
                presenter.setBgColor(color);
            }

            @Override
            public void setBgRadius(int radius) {
                presenter.setBgRadius(radius);
            }
        }).show(bgColor, bgRadius);
    }

    @Override
    public void showArraySettings(int rows, int cols, int margin) {
        // The dialog starts from the current rows, cols and margin, and reports each value
        // separately so each change re-renders the preview.
        new ArraySettingsDialog(this, new ArraySettingsDialog.Callback() {
            @Override
            public void setRows(int rows) {
                presenter.setRows(rows);
            }

            @Override
            public void setCols(int cols) {
                presenter.setCols(cols);
            }

            @Override
            public void setMargin(int margin) {
                presenter.setMargin(margin);
            }
        }).show(rows, cols, margin);
    }

    @Override
    public void close() {
        // The presenter calls this only after a save has succeeded.
        finish();
    }
}
