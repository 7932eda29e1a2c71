/*
 * Subclasses create a row view, bind an item with its selected flag, and receive selections. A tap
 * records the row's position as selected, rebinds every row so the mark moves, then calls onSelect
 * with that item.
 */
package com.torsavel.tupianlib.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose items are chosen by a tap; the chosen one is marked.
 */
public abstract class TpSelectAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    private List<T> data = new ArrayList<>();
    /**
     * -1 means no row is selected.
     */
    protected int selected = -1;

    protected TpSelectAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        // The list is held by reference, not copied, so later changes to it show only after a
        // notify.
        this.data = data;
        notifyDataSetChanged();
    }

    protected abstract View createItem(ViewGroup parent);

    protected abstract void bind(View item, T data, boolean isSelected);

    protected abstract void onSelect(int position, T data);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(createItem(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, data.get(position), position == selected);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, so it matches the row's current place in
            // the adapter.
            selected = holder.getBindingAdapterPosition();
            // A full rebind both clears the old row's mark and draws the new one.
            notifyDataSetChanged();
            onSelect(selected, data.get(selected));
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
