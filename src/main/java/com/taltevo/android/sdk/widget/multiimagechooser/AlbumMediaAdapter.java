/*
 * Binds a caller-owned list of image paths to square grid cells. Each cell takes the width set by
 * setItemWidth, shows a downsampled decode of its file, and marks its check view selected with the
 * item's selection number when checked. Taps on the picture or the check mark go to the listener
 * with the holder's current adapter position. setItemWidth should come before binding, because
 * both the cell size and the decode sampling read it.
 */
package com.taltevo.android.sdk.widget.multiimagechooser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Square thumbnails with a check mark that shows the selection order of checked items. */
public class AlbumMediaAdapter extends RecyclerView.Adapter<AlbumMediaAdapter.MediaViewHolder> {

    /** Taps on a cell: on the picture, or on its check mark. */
    public interface OnMediaGridClickListener {
        void onThumbnailClicked(int position, String path);

        void onCheckViewClicked(int position);
    }

    private final Context mContext;
    /**
     * The caller's list, read at every bind and never modified here.
     */
    private final List<GridItem> mItems;
    private final OnMediaGridClickListener mListener;
    /**
     * Side length in pixels of every square cell. It is 0 until setItemWidth is called, and 0 also
     * turns downsampling off.
     */
    private int mItemWidth;

    public AlbumMediaAdapter(Context context, List<GridItem> items, OnMediaGridClickListener listener) {
        mContext = context;
        mItems = items;
        mListener = listener;
    }

    public void setItemWidth(int itemWidth) {
        mItemWidth = itemWidth;
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_media_grid, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MediaViewHolder holder, int position) {
        final GridItem item = mItems.get(position);
        // Width and height both take mItemWidth, so every cell is a square of the same size.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = mItemWidth;
        params.height = mItemWidth;
        holder.itemView.setLayoutParams(params);
        holder.thumbnail.setImageBitmap(decode(item.path));
        holder.check.setSelected(item.isChecked);
        // Unchecked cells get empty text, so a recycled view does not keep another item's number.
        holder.check.setText(item.isChecked ? String.valueOf(item.index) : "");
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time rather than using the bound position,
                // because the row may have moved since it was bound.
                mListener.onThumbnailClicked(holder.getAdapterPosition(), item.path);
            }
        });
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCheckViewClicked(holder.getAdapterPosition());
            }
        });
    }

    /** A thumbnail of about the cell size. */
    private Bitmap decode(String path) {
        // The first pass decodes only the image bounds into options and allocates no pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        int sample = 1;
        // The sample doubles while halving once more still leaves the width at or above the cell.
        // For a 4000 px wide image and 500 px cells, the sample goes 2, 4, 8 and stops because
        // 4000/16 = 250 < 500, so the image decodes 500 px wide.
        while (mItemWidth > 0 && options.outWidth / (sample * 2) >= mItemWidth) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return decode(path, options);
    }

    /**
     * Opens the file for one decode pass. A file that cannot be opened or read gives null, which
     * leaves the thumbnail empty.
     */
    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class MediaViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView check;

        MediaViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.media_thumbnail);
            check = (TextView) itemView.findViewById(R.id.check_view);
        }
    }
}
