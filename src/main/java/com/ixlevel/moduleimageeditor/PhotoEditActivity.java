/*
 * Loads the photo named by the uri extra into photoEditView and shows the five tools as one row of
 * icons. openTool builds the chosen tool's panel and stores in pending how to make the edited
 * bitmap. Confirm reads pending, closes the tool and passes the bitmap to photoEditView.apply.
 * closeTool is the shared reset: it hides and empties every overlay layer and previews getPhoto()
 * again. Every list comes from the adapter helper, and selected is one highlight index shared by
 * whichever tool's list is open.
 */
package com.ixlevel.moduleimageeditor;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.module_hp_ascii_image.utils.DownBitmap;
import com.ixlevel.moduleimageeditor.adapter.BaseSingleRVAdapter;
import com.ixlevel.moduleimageeditor.databinding.ActionCutSettingLayoutBinding;
import com.ixlevel.moduleimageeditor.databinding.ActionFilterSettingLayoutBinding;
import com.ixlevel.moduleimageeditor.databinding.ActionPaintSettingLayoutBinding;
import com.ixlevel.moduleimageeditor.databinding.ActionStickerSettingLayoutBinding;
import com.ixlevel.moduleimageeditor.databinding.ActionTextSettingLayoutBinding;
import com.ixlevel.moduleimageeditor.databinding.ActivityPhotoEditBinding;
import com.ixlevel.moduleimageeditor.databinding.BaseActionViewLayoutBinding;
import com.ixlevel.moduleimageeditor.databinding.ImageEditorItemCutLayoutBinding;
import com.ixlevel.moduleimageeditor.databinding.ImageEditorItemFilterLayoutBinding;
import com.ixlevel.moduleimageeditor.databinding.ImageEditorItemStickerLayoutBinding;
import com.ixlevel.moduleimageeditor.databinding.ImageEditorItemStickerViewpagerLayoutBinding;
import com.ixlevel.moduleimageeditor.databinding.ImageModuleItemColorLayoutBinding;
import com.ixlevel.moduleimageeditor.databinding.ItemActionTypeLayoutBinding;
import com.ixlevel.moduleimageeditor.databinding.ItemStickerTabLayoutBinding;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.IntConsumer;
import java.util.function.Supplier;

/**
 * The image editor (extra "uri", the photo; "type": 贴纸 opens the sticker tool, 滤镜 the filter
 * tool, none the plain editor). Each tool opens its panel; confirm adds its edit as a step of the
 * photo's history, close drops it; export writes the photo into the gallery.
 */
@Route(path = "/imageeditor/route/ACTIVITY_IMAGE_EDITOR")
public class PhotoEditActivity extends AppCompatActivity {
    /**
     * The index of each name is what openTool switches on and the panel title, and ACTIONS.length
     * is the icon row's span count. ACTION_ICONS must list icons in this same order.
     */
    static final String[] ACTIONS = {"裁剪", "滤镜", "涂鸦", "贴纸", "文字"};
    private static final List<Integer> ACTION_ICONS = Arrays.asList(R.mipmap.image_editor_action_cut,
            R.mipmap.image_editor_action_filter, R.mipmap.image_editor_action_paint,
            R.mipmap.image_editor_action_sticker, R.mipmap.image_editor_action_text);
    private static final List<String> CUT_NAMES = Arrays.asList("自由", "1:1", "3:4", "4:3", "9:16", "16:9");
    /**
     * Runs parallel to CUT_NAMES: each ratio is the name's first number over its second, so 9:16
     * gives 0.5625. 0 is the entry for 自由. openCut passes these values to setRatio.
     */
    private static final float[] CUT_RATIOS = {0, 1, 3 / 4f, 4 / 3f, 9 / 16f, 16 / 9f};
    private static final List<String> FILTER_NAMES = Arrays.asList("原图", "黑白", "怀旧", "冷色", "暖色", "反色", "高对比");
    /**
     * Colours for paint and text; the first is the one a tool starts with, because colors()
     * applies COLORS.get(0) on open.
     */
    private static final List<Integer> COLORS = Arrays.asList(Color.RED, 0xFFFF9800, Color.YELLOW, 0xFF4CAF50,
            Color.BLUE, 0xFF9C27B0, Color.BLACK, Color.WHITE);
    private static final List<String> STICKER_TABS = Arrays.asList("表情", "装饰");
    /**
     * One sticker list per STICKER_TABS entry, in the same order; each list becomes one page of
     * the sticker pager.
     */
    private static final List<List<Integer>> STICKERS = Arrays.asList(
            Arrays.asList(R.mipmap.image_editor_sticker_1, R.mipmap.image_editor_sticker_2, R.mipmap.image_editor_sticker_3),
            Arrays.asList(R.mipmap.image_editor_sticker_4, R.mipmap.image_editor_sticker_5, R.mipmap.image_editor_sticker_6));

    private ActivityPhotoEditBinding binding;
    /** What confirm does for the open tool; null when no tool is open. */
    private Supplier<Bitmap> pending;
    /**
     * Index of the highlighted item in the open tool's list. openTool resets it to 0, and each
     * list's click handler writes it.
     */
    private int selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing uri extra, a stream that won't open, or data that doesn't decode all end in an
        // exception. In the decode case, decodeStream returns null and copy on null throws. The
        // catch turns any of these into a toast and finish.
        try (InputStream in = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("uri")))) {
            // copy yields an immutable ARGB_8888 bitmap whatever config the decoder picked.
            binding.photoEditView.setPhoto(BitmapFactory.decodeStream(in).copy(Bitmap.Config.ARGB_8888, false));
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
            finish();
            // finish doesn't end onCreate, so without this return the rest of setup would run with
            // no photo.
            return;
        }
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivUndo.setOnClickListener(v -> binding.photoEditView.undo());
        binding.ivRedo.setOnClickListener(v -> binding.photoEditView.redo());
        binding.ivExport.setOnClickListener(v -> export());
        BaseSingleRVAdapter<Integer, ItemActionTypeLayoutBinding> actions = adapter(ACTION_ICONS,
                ItemActionTypeLayoutBinding::inflate, (item, icon) -> item.ivIcon.setImageResource(icon));
        // An icon's position is also its ACTIONS index, so it goes straight to openTool.
        actions.setOnListClickListener((position, icon) -> openTool(position));
        binding.rvActionListView.setLayoutManager(new GridLayoutManager(this, ACTIONS.length));
        binding.rvActionListView.setAdapter(actions);
        String type = getIntent().getStringExtra("type");
        // Posting to the root view runs openTool after onCreate returns instead of during it.
        if ("贴纸".equals(type)) binding.getRoot().post(() -> openTool(3));
        if ("滤镜".equals(type)) binding.getRoot().post(() -> openTool(1));
    }

    /**
     * Has the shape of the bindings' static inflate(LayoutInflater, ViewGroup, boolean), so
     * references such as ItemActionTypeLayoutBinding::inflate fit it.
     */
    interface Inflate<V> {
        V inflate(LayoutInflater inflater, ViewGroup parent, boolean attach);
    }

    /** A list adapter of one item binding. */
    private <T, V extends ViewBinding> BaseSingleRVAdapter<T, V> adapter(List<T> items, Inflate<V> inflate, BiConsumer<V, T> bind) {
        return new BaseSingleRVAdapter<T, V>(this, items) {
            @Override
            protected V getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
                // attach is false because the RecyclerView adds item views itself.
                return inflate.inflate(inflater, parent, false);
            }

            @Override
            protected void bindView(V item, T t, int position) {
                bind.accept(item, t);
                // onListClickListener is read when the click happens, so it may be set after
                // adapter() returns; if none is set, a click does nothing.
                item.getRoot().setOnClickListener(v -> {
                    if (onListClickListener != null) onListClickListener.onItemClick(position, t);
                });
            }
        };
    }

    private RecyclerView horizontal(RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        return list;
    }

    /** Opens a tool's panel: its setting layout inside the action view, with close and confirm. */
    void openTool(int tool) {
        // Only one tool is open at a time: the previous panel, its overlay and its pending edit
        // are dropped first.
        closeTool();
        BaseActionViewLayoutBinding panel = BaseActionViewLayoutBinding.inflate(getLayoutInflater(), binding.rlActionContainer, true);
        panel.tvTitle.setText(ACTIONS[tool]);
        panel.ivClose.setOnClickListener(v -> closeTool());
        panel.ivConfirm.setOnClickListener(v -> {
            // pending must be read before closeTool, which sets it to null and clears the sticker,
            // paint and text layers the suppliers draw from. In the reverse order, pending.get()
            // would throw NullPointerException.
            Bitmap edited = pending.get();
            closeTool();
            binding.photoEditView.apply(edited);
        });
        // Set before the tool's open method runs, because its list highlights from this value.
        selected = 0;
        switch (tool) {
            case 0:
                openCut(ActionCutSettingLayoutBinding.inflate(getLayoutInflater(), panel.bottomContainer, true));
                break;
            case 1:
                openFilter(ActionFilterSettingLayoutBinding.inflate(getLayoutInflater(), panel.bottomContainer, true));
                break;
            case 2:
                openPaint(ActionPaintSettingLayoutBinding.inflate(getLayoutInflater(), panel.bottomContainer, true));
                break;
            case 3:
                openSticker(ActionStickerSettingLayoutBinding.inflate(getLayoutInflater(), panel.bottomContainer, true));
                break;
            // Any index other than 0 to 3 opens the text tool; the icon row sends 4 for it.
            default:
                openText(ActionTextSettingLayoutBinding.inflate(getLayoutInflater(), panel.bottomContainer, true));
        }
    }

    /**
     * Called on close, by openTool and on confirm. Previewing getPhoto() at the end drops any
     * unconfirmed filter preview.
     */
    private void closeTool() {
        pending = null;
        binding.rlActionContainer.removeAllViews();
        for (View layer : new View[]{binding.cutView, binding.stickerView, binding.textStickerView, binding.tuYaBoardView}) {
            layer.setVisibility(View.GONE);
        }
        binding.stickerView.clear();
        binding.tuYaBoardView.clear();
        binding.textStickerView.setText("");
        binding.photoEditView.preview(binding.photoEditView.getPhoto());
    }

    private void openCut(ActionCutSettingLayoutBinding cut) {
        binding.cutView.setVisibility(View.VISIBLE);
        // The crop starts at CUT_RATIOS[0], matching the highlighted first name.
        binding.cutView.setRatio(CUT_RATIOS[0], binding.photoEditView.photoRect());
        BaseSingleRVAdapter<String, ImageEditorItemCutLayoutBinding> ratios = adapter(CUT_NAMES,
                ImageEditorItemCutLayoutBinding::inflate, (item, name) -> {
                    item.tvName.setText(name);
                    // indexOf gives the item's position because every name in CUT_NAMES is
                    // distinct.
                    item.vSelectStatus.setVisibility(CUT_NAMES.indexOf(name) == selected ? View.VISIBLE : View.INVISIBLE);
                });
        ratios.setOnListClickListener((position, name) -> {
            selected = position;
            binding.cutView.setRatio(CUT_RATIOS[position], binding.photoEditView.photoRect());
            ratios.notifyDataSetChanged();
        });
        horizontal(cut.rvCutDataView).setAdapter(ratios);
        pending = () -> {
            Bitmap photo = binding.photoEditView.getPhoto();
            // frameIn receives the photo's size, and its Rect is used as pixel coordinates on the
            // photo, so it must lie inside it. For example, left 100, top 0, width 600, height 800
            // on a 1200×900 photo cuts a 600×800 piece.
            Rect frame = binding.cutView.frameIn(photo.getWidth(), photo.getHeight());
            return Bitmap.createBitmap(photo, frame.left, frame.top, frame.width(), frame.height());
        };
    }

    /** The filters as colour matrices, in FILTER_NAMES' order. */
    static ColorMatrix filterMatrix(int index) {
        // A new ColorMatrix is the identity, so index 0 and any index past 6 leave colours
        // unchanged.
        ColorMatrix matrix = new ColorMatrix();
        switch (index) {
            case 1:
                matrix.setSaturation(0);
                break;
            case 2:
                // The values are the 4×5 matrix in row order, so each output channel is a·R + b·G
                // + c·B + d·A + e. For white, red becomes (0.393 + 0.769 + 0.189) × 255 ≈ 344,
                // which is clamped to 255.
                matrix.set(new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0});
                break;
            case 3:
                // Scales each channel on its own: red × 0.85, green × 0.95 and blue × 1.2, so blue
                // 200 becomes 240. Index 4 swaps the red and blue factors.
                matrix.setScale(0.85f, 0.95f, 1.2f, 1);
                break;
            case 4:
                matrix.setScale(1.2f, 1.05f, 0.85f, 1);
                break;
            case 5:
                // Each colour channel becomes 255 minus itself, so red 200 becomes 55; alpha is
                // passed through.
                matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            case 6:
                // Each channel becomes 1.5 × value − 64, so 100 becomes 86 and 200 becomes 236.
                // Values move away from the fixed point 128.
                matrix.set(new float[]{1.5f, 0, 0, 0, -64, 0, 1.5f, 0, 0, -64, 0, 0, 1.5f, 0, -64, 0, 0, 0, 1, 0});
                break;
        }
        return matrix;
    }

    static Bitmap filtered(Bitmap photo, int index) {
        // Draws into a new bitmap of the same size, so the input is never changed and each call
        // allocates a full-size bitmap.
        Bitmap result = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(filterMatrix(index)));
        new Canvas(result).drawBitmap(photo, 0, 0, paint);
        return result;
    }

    private void openFilter(ActionFilterSettingLayoutBinding filter) {
        TextView tab = new TextView(this);
        tab.setText("滤镜");
        tab.setPadding(24, 8, 24, 8);
        filter.filterTabView.addView(tab);
        Bitmap photo = binding.photoEditView.getPhoto();
        // The thumbnail for the covers is 96 pixels wide and keeps the aspect ratio, so 1200×900
        // gives 96×72. Math.max keeps a 4000×20 photo, where 96×20/4000 is 0, at 1 pixel high.
        Bitmap thumb = Bitmap.createScaledBitmap(photo, 96, Math.max(1, 96 * photo.getHeight() / photo.getWidth()), true);
        // A one-element array so the lambdas can change the choice. It starts as photo itself, so
        // confirming without a pick applies the photo unchanged.
        Bitmap[] preview = {photo};
        BaseSingleRVAdapter<String, ImageEditorItemFilterLayoutBinding> filters = adapter(FILTER_NAMES,
                ImageEditorItemFilterLayoutBinding::inflate, (item, name) -> {
                    int index = FILTER_NAMES.indexOf(name);
                    item.tvFilterName.setText(name);
                    // Every bind filters the thumbnail again, so notifyDataSetChanged redraws all
                    // seven covers.
                    item.ivCover.setImageBitmap(filtered(thumb, index));
                    item.vSelectStatus.setVisibility(index == selected ? View.VISIBLE : View.INVISIBLE);
                });
        filters.setOnListClickListener((position, name) -> {
            selected = position;
            // Position 0 reuses photo without drawing; other positions filter the full-size photo
            // taken when the panel opened.
            preview[0] = position == 0 ? photo : filtered(photo, position);
            binding.photoEditView.preview(preview[0]);
            filters.notifyDataSetChanged();
        });
        // Shows the unfiltered photo without changing preview[0] or selected, so confirm still
        // applies the highlighted filter.
        filter.tvOriginImg.setOnClickListener(v -> binding.photoEditView.preview(photo));
        horizontal(filter.rvCutDataView).setAdapter(filters);
        pending = () -> preview[0];
    }

    private RecyclerView colors(RecyclerView list, IntConsumer choose) {
        BaseSingleRVAdapter<Integer, ImageModuleItemColorLayoutBinding> colors = adapter(COLORS,
                ImageModuleItemColorLayoutBinding::inflate, (item, color) -> {
                    item.ivColorPan.setBackgroundColor(color);
                    item.selectStatus.setVisibility(COLORS.indexOf(color) == selected ? View.VISIBLE : View.INVISIBLE);
                });
        colors.setOnListClickListener((position, color) -> {
            selected = position;
            choose.accept(color);
            colors.notifyDataSetChanged();
        });
        horizontal(list).setAdapter(colors);
        // Applies the first colour at once, so the tool's starting colour matches the first item
        // being highlighted.
        choose.accept(COLORS.get(0));
        return list;
    }

    private void openPaint(ActionPaintSettingLayoutBinding paint) {
        binding.tuYaBoardView.setVisibility(View.VISIBLE);
        // Each opening starts in pen mode, and picking a colour also leaves eraser mode.
        binding.tuYaBoardView.setEraser(false);
        colors(paint.rvColorListView, color -> {
            binding.tuYaBoardView.setPenColor(color);
            binding.tuYaBoardView.setEraser(false);
        });
        paint.sbPenSize.setProgress(12);
        paint.sbPenSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Math.max keeps the pen at least 1 wide, so progress 0 gives width 1.
                binding.tuYaBoardView.setPenWidth(Math.max(1, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        paint.ivEraser.setOnClickListener(v -> binding.tuYaBoardView.setEraser(!binding.tuYaBoardView.isEraser()));
        // Draws the board onto the current photo, with viewToPhoto() from the edit view passed
        // along; the sticker and text tools commit the same way.
        pending = () -> binding.tuYaBoardView.drawOnto(binding.photoEditView.getPhoto(), binding.photoEditView.viewToPhoto());
    }

    private void openSticker(ActionStickerSettingLayoutBinding sticker) {
        binding.stickerView.setVisibility(View.VISIBLE);
        List<ItemStickerTabLayoutBinding> tabs = new ArrayList<>();
        for (int i = 0; i < STICKER_TABS.size(); i++) {
            ItemStickerTabLayoutBinding tab = ItemStickerTabLayoutBinding.inflate(getLayoutInflater(), sticker.magicIndicator, true);
            tab.tvTabName.setText(STICKER_TABS.get(i));
            tabs.add(tab);
            // A fixed copy of i for the click lambda to capture.
            int page = i;
            tab.getRoot().setOnClickListener(v -> sticker.viewPager.setCurrentItem(page));
        }
        ViewPager2.OnPageChangeCallback underline = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabs.size(); i++) {
                    tabs.get(i).ivSelectStatus.setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
                }
            }
        };
        // Called directly so tab 0 is underlined before the pager reports any page.
        underline.onPageSelected(0);
        sticker.viewPager.registerOnPageChangeCallback(underline);
        // Each page is bound with one STICKERS list and gets its own five-column grid; a click
        // decodes that sticker's resource and adds it to stickerView.
        sticker.viewPager.setAdapter(adapter(STICKERS, ImageEditorItemStickerViewpagerLayoutBinding::inflate, (page, stickers) -> {
            BaseSingleRVAdapter<Integer, ImageEditorItemStickerLayoutBinding> items = adapter(stickers,
                    ImageEditorItemStickerLayoutBinding::inflate, (item, res) -> item.ivCover.setImageResource(res));
            items.setOnListClickListener((position, res) ->
                    binding.stickerView.addSticker(BitmapFactory.decodeResource(getResources(), res)));
            page.rvStickerView.setLayoutManager(new GridLayoutManager(this, 5));
            page.rvStickerView.setAdapter(items);
        }));
        pending = () -> binding.stickerView.drawOnto(binding.photoEditView.getPhoto(), binding.photoEditView.viewToPhoto());
    }

    private void openText(ActionTextSettingLayoutBinding text) {
        binding.textStickerView.setVisibility(View.VISIBLE);
        colors(text.rvColorListView, binding.textStickerView::setTextColor);
        text.sbAlpha.setProgress(255);
        text.sbAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.textStickerView.setTextAlpha(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        EditText input = new EditText(this);
        input.setHint("输入文字");
        // The dialog is the only place text is entered; 取消 leaves the text empty, as closeTool set
        // it.
        new AlertDialog.Builder(this).setTitle("添加文字").setView(input)
                .setPositiveButton("确定", (dialog, which) -> binding.textStickerView.setText(input.getText().toString()))
                .setNegativeButton("取消", null)
                .show();
        pending = () -> binding.textStickerView.drawOnto(binding.photoEditView.getPhoto(), binding.photoEditView.viewToPhoto());
    }

    /** Writes the edited photo into the gallery (Download/). */
    private void export() {
        try {
            // Only IOException becomes the 保存失败 toast; any other exception from saveBitmap2File
            // propagates.
            DownBitmap.saveBitmap2File(this, binding.photoEditView.getPhoto(), null, ".jpg");
            Toast.makeText(this, "已保存到相册", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
