/*
 * Holds what bindAdapter reads to build a list: the row binder, the click handlers, the layout
 * manager, the offset function and the header and footer bindings. Fill it inside the bindAdapter
 * config lambda or beforehand; every setter replaces the earlier value, so each slot keeps one
 * handler.
 */
package com.sy.module_social_phobia.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * How a list binds: each item's view binding, its click and long click, the layout manager, the
 * item spacing, and an optional header and footer row.
 */
public class BindViewAdapterConfig<T, VB extends ViewBinding> {
    /**
     * Defaults to a no-op so bindAdapter can call it without a null check, while the click
     * handlers stay null until set and are called with ?. there.
     */
    private Function3<VB, T, Integer, Unit> bindView = (view, item, position) -> Unit.INSTANCE;
    private Function3<VB, T, Integer, Unit> mOnItemClick;
    private Function3<VB, T, Integer, Unit> mOnItemLongClick;
    /**
     * The name is kept as spelled; when null, bindAdapter falls back to a vertical
     * LinearLayoutManager.
     */
    private RecyclerView.LayoutManager layoutManger;
    /**
     * Receives getItemOffsets' arguments; bindAdapter wraps it in an ItemDecoration, so it should
     * only write outRect.
     */
    private Function4<Rect, View, RecyclerView, RecyclerView.State, Unit> itemDecoration;
    /**
     * Passed to the adapter's addHeader and addFooter after it is attached; null means no such
     * row.
     */
    private ViewBinding headerViewBinding;
    private ViewBinding footerViewBinding;

    public void onBindView(Function3<VB, T, Integer, Unit> bindView) {
        this.bindView = bindView;
    }

    public void onItemClick(Function3<VB, T, Integer, Unit> onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    public void onItemLongClick(Function3<VB, T, Integer, Unit> onItemLongClick) {
        this.mOnItemLongClick = onItemLongClick;
    }

    public void addItemDecoration(Function4<Rect, View, RecyclerView, RecyclerView.State, Unit> itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    public Function3<VB, T, Integer, Unit> getBindView() {
        return bindView;
    }

    /**
     * The getM prefix lets Kotlin read these as the properties mOnItemClick and mOnItemLongClick,
     * as bindAdapter does.
     */
    public Function3<VB, T, Integer, Unit> getMOnItemClick() {
        return mOnItemClick;
    }

    public Function3<VB, T, Integer, Unit> getMOnItemLongClick() {
        return mOnItemLongClick;
    }

    public RecyclerView.LayoutManager getLayoutManger() {
        return layoutManger;
    }

    public void setLayoutManger(RecyclerView.LayoutManager layoutManger) {
        this.layoutManger = layoutManger;
    }

    public Function4<Rect, View, RecyclerView, RecyclerView.State, Unit> getItemDecoration() {
        return itemDecoration;
    }

    public ViewBinding getHeaderViewBinding() {
        return headerViewBinding;
    }

    public void setHeaderViewBinding(ViewBinding headerViewBinding) {
        this.headerViewBinding = headerViewBinding;
    }

    public ViewBinding getFooterViewBinding() {
        return footerViewBinding;
    }

    public void setFooterViewBinding(ViewBinding footerViewBinding) {
        this.footerViewBinding = footerViewBinding;
    }
}
