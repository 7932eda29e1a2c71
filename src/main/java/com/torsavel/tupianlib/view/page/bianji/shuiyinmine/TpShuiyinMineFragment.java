/*
 * The adapter reads the shuiyins list at bind time. Each onResume reloads that list on a worker
 * thread and swaps it in on the main thread, so changes made in TpShuiyinDIYActivity show once the
 * user comes back. Rows are built in code, a preview above an edit label, and binding relies on
 * that child order.
 */
package com.torsavel.tupianlib.view.page.bianji.shuiyinmine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavel.tupianlib.data.entity.Shuiyin;
import com.torsavel.tupianlib.data.source.database.TpDatabase;
import com.torsavel.tupianlib.util.TpSizeUtil;
import com.torsavel.tupianlib.view.page.TpBaseFragment;
import com.torsavel.tupianlib.view.page.bianji.TpBianjiActivity;
import com.torsavel.tupianlib.view.page.shuiyindiy.TpShuiyinDIYActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * The watermarks, the presets and the user's own: a tap puts one on the sticker view; each has an
 * edit button that opens it in TpShuiyinDIYActivity.
 */
public class TpShuiyinMineFragment extends TpBaseFragment {
    /**
     * This list is only changed on the main thread. The worker builds a separate list, and the
     * swap happens in the posted runnable.
     */
    private final List<Shuiyin> shuiyins = new ArrayList<>();
    private RecyclerView list;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The adapter holds no copy of the data, so replacing the contents of shuiyins and
        // notifying is enough to refresh it.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout item = new LinearLayout(parent.getContext());
                item.setOrientation(LinearLayout.VERTICAL);
                // 72 dp in pixels, the side of the square preview.
                int size = TpSizeUtil.dp2pxEx(parent.getContext(), 72);
                ImageView preview = new ImageView(parent.getContext());
                // A grey backdrop shows white watermarks and transparent backgrounds.
                preview.setBackgroundColor(Color.GRAY);
                item.addView(preview, new LinearLayout.LayoutParams(size, size));
                TextView edit = new TextView(parent.getContext());
                edit.setText("编辑");
                // Child 0 is the preview and child 1 is the edit label; onBindViewHolder finds
                // them by these indexes.
                item.addView(edit);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Shuiyin shuiyin = shuiyins.get(position);
                // Listeners are set again on every bind, replacing those left by the entry this
                // recycled row showed before.
                LinearLayout item = (LinearLayout) holder.itemView;
                ((ImageView) item.getChildAt(0)).setImageBitmap(shuiyin.bitmap);
                // The host is looked up when the tap happens, and it must then be a
                // TpBianjiActivity.
                item.setOnClickListener(v ->
                        ((TpBianjiActivity) requireActivity()).getStickerView().addBitmap(shuiyin.bitmap));
                // The editor receives the watermark's id under the extra key "id".
                item.getChildAt(1).setOnClickListener(v -> startActivity(
                        new Intent(getContext(), TpShuiyinDIYActivity.class).putExtra("id", shuiyin.id)));
            }

            @Override
            public int getItemCount() {
                return shuiyins.size();
            }
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The database reads and the init calls run off the main thread; a new single-thread
        // executor is made for each resume.
        Executors.newSingleThreadExecutor().execute(() -> {
            // Presets come first, then the user's own watermarks, and this fixes their order in
            // the list.
            List<Shuiyin> loaded = new ArrayList<>(TpDatabase.getInstance(requireContext()).shuiyinDao().querySystemAll());
            loaded.addAll(TpDatabase.getInstance(requireContext()).shuiyinDao().queryDIYAll());
            // init is called on every entry here, before any entry reaches the adapter.
            for (Shuiyin shuiyin : loaded) shuiyin.init(requireContext());
            // Work returns to the main thread, because RecyclerView's data and its notifications
            // must change there.
            new Handler(Looper.getMainLooper()).post(() -> {
                // Clearing first replaces the old contents, so repeated resumes do not add
                // duplicates.
                shuiyins.clear();
                shuiyins.addAll(loaded);
                // Every row is rebound, since the new list may differ in size and order.
                if (list.getAdapter() != null) list.getAdapter().notifyDataSetChanged();
            });
        });
    }
}
