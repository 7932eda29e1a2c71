/*
 * Wraps ListAdapter so item count and view types take account of an optional header row at
 * position 0 and footer row at the last position. Subclasses such as the one bindAdapter builds
 * read the type constants and bindings through the getters to create and bind rows, and must
 * subtract one from the position when a header is present before calling getItem.
 */
package com.sy.module_social_phobia.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A list adapter of view-bound rows, with an optional header row before them and footer row
 * after them. Subclasses create and bind the rows.
 */
public abstract class ViewBindAdapter<T, VB extends ViewBinding> extends ListAdapter<T, RecyclerView.ViewHolder> {
    /**
     * Exposed through getters so a Kotlin subclass reads them as typeNormal, typeHeader and
     * typeFooter.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private ViewBinding headerViewBinding;
    private ViewBinding footerViewBinding;

    protected ViewBindAdapter(@NonNull DiffUtil.ItemCallback<T> callback) {
        super(callback);
    }

    public int getTypeNormal() {
        return TYPE_NORMAL;
    }

    public int getTypeHeader() {
        return TYPE_HEADER;
    }

    public int getTypeFooter() {
        return TYPE_FOOTER;
    }

    public ViewBinding getHeaderViewBinding() {
        return headerViewBinding;
    }

    public ViewBinding getFooterViewBinding() {
        return footerViewBinding;
    }

    /**
     * Only one header is kept: a second call replaces the first, and every row is redrawn.
     */
    public void addHeader(ViewBinding header) {
        headerViewBinding = header;
        notifyDataSetChanged();
    }

    public void addFooter(ViewBinding footer) {
        footerViewBinding = footer;
        notifyDataSetChanged();
    }

    /** The list item at a list index (not counting the header). */
    @Override
    public T getItem(int position) {
        // ListAdapter's getItem is protected; this override makes it public while still indexing
        // the submitted list directly.
        return super.getItem(position);
    }

    @Override
    public int getItemCount() {
        // Five items with a header and a footer give a count of 7.
        return super.getItemCount() + (headerViewBinding == null ? 0 : 1) + (footerViewBinding == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first, so with both and no items, position 0 is the header and
        // position 1 the footer.
        if (headerViewBinding != null && position == 0) return TYPE_HEADER;
        if (footerViewBinding != null && position == getItemCount() - 1) return TYPE_FOOTER;
        return TYPE_NORMAL;
    }
}
