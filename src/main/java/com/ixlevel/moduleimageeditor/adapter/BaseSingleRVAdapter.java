/*
 * Drives a RecyclerView that has a single item type, where each row is a ViewBinding.
 * onCreateViewHolder asks the subclass for a binding and wraps it in a BaseViewHolder.
 * onBindViewHolder then hands that binding, the item at the position and the position itself to
 * the subclass's bindView. The list is held by reference, and its size is the item count.
 */
package com.ixlevel.moduleimageeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenghuajueli.libbasecoreui.listener.OnListClickListener;

import java.util.List;

/**
 * 基础的单类型的列表适配器
 */
public abstract class BaseSingleRVAdapter<T,V extends ViewBinding> extends RecyclerView.Adapter<BaseSingleRVAdapter.BaseViewHolder<V>>{

    protected OnListClickListener<T> onListClickListener;
    protected List<T> data;
    protected Context context;
    public BaseSingleRVAdapter(Context context,List<T> data) {
        this.data =data;
        this.context=context;
    }

    @NonNull
    @Override
    public BaseViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(getViewBinding(viewType,LayoutInflater.from(context),parent));
    }

    protected abstract V getViewBinding(int viewType,LayoutInflater inflater, ViewGroup parent);

    protected abstract void bindView(V binding, T t,int position);



    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<V> holder, int position) {
        // The position indexes the current list directly, so it must stay below data.size() as
        // reported by getItemCount.
        bindView(holder.binding,data.get(position),position);
    }

    public void setOnListClickListener(OnListClickListener<T> onListClickListener) {
        this.onListClickListener = onListClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public void refreshData(List<T> data){
        // Swaps the list reference rather than copying it; notifyDataSetChanged then makes every
        // visible row rebind from the new list.
        this.data=data;
        notifyDataSetChanged();
    }

    public static class BaseViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder{
        public V binding;
        public BaseViewHolder(V binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }



}
