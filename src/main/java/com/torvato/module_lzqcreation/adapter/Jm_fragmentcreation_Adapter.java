/*
 * Grid adapter that shows one row per thumbnail file name: the image is loaded from a fixed base
 * URL plus the name with rounded corners, and a random maker count appears under it. The list
 * given to the constructor is stored as is, so its size sets getItemCount and a row's position
 * picks its name. Clicks are passed on as the bound position to the single listener set with
 * setOnItemClickListener.
 */
package com.torvato.module_lzqcreation.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvato.module_lzqcreation.R;
import com.torvato.module_lzqcreation.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.Random;

public class Jm_fragmentcreation_Adapter extends RecyclerView.Adapter<Jm_fragmentcreation_Adapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<String> mThumbnails;
    private String url = "https://static.frames.example/app-static/相框/";
    Random mRandom = new Random();

    public Jm_fragmentcreation_Adapter(Activity mContext, ArrayList<String> mThumbnails) {
        this.mContext = mContext;
        this.mThumbnails = mThumbnails;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragmentcreation_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // nextInt(3000) yields 0 to 2999, so the shown count runs from 2000 to 4999. It is drawn
        // again on every bind, so a row that scrolls away and back can show a different number.
        holder.tvNum.setText(mRandom.nextInt(3000) + 2000 + "人制作");
        Glide.with(holder.itemView.getContext())
                .load(url + mThumbnails.get(position))
                .transform(new GlideRoundTransform(holder.mImageView.getContext(), 10)) // 将图片变成圆角
                .into(holder.mImageView);
        // The listener field is read when the click happens, so a listener set after binding still
        // gets clicks. The position passed is the one captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mThumbnails.size();
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Looks up the image and count views once per inflated row, so later binds don't search the
     * view tree again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImageView;
        private final TextView tvNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_item_fragmentcreation_image);
            tvNum = itemView.findViewById(R.id.tvNum);
        }
    }
}
