/*
 * Binds a list of image file paths to a RecyclerView. Each row is an inflated ItemImageBinding,
 * and Glide loads the file at that position into the row's imageView. The adapter keeps the
 * caller's list reference, so rows follow that list as it is when RecyclerView asks.
 */
package com.arcsoft.app.wccalib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.arcsoft.app.wccalib.databinding.ItemImageBinding;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * Shows picked image files, one item_image row per path.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private final Context context;
    private final List<String> imagePaths;

    public ImageAdapter(Context context, List<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(ItemImageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The path is wrapped in a File so Glide reads it from local storage. Glide's into() also
        // replaces any earlier request on a recycled row's ImageView.
        Glide.with(context).load(new File(imagePaths.get(position))).into(holder.binding.imageView);
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the inflated views so binding a row needs no view lookups.
         */
        final ItemImageBinding binding;

        ViewHolder(ItemImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
