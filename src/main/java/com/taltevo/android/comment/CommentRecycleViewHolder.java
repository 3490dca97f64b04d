/*
 * Builds a RecyclerView inside the given container and shows, in order, the header views, one row
 * per comment, an optional "empty" row and a "loading" footer. The adapter counts and types rows
 * from the header list, the data list and the mShowEmpty and mHasMore flags, so each setter that
 * changes these refreshes it. Binding the footer is what triggers paging: when it is bound while
 * more pages exist and no load is running, the load-more listener fires. Comment rows forward taps
 * and long presses with the comment's index in the data list.
 */
package com.taltevo.android.comment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.comment.CommentDTO;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.news.AttachmentDescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment list in its container: header views, the comments (name, text, the first picture, a
 * voice mark), an empty row and a "loading" row that asks for the next page when it comes into view.
 */
public class CommentRecycleViewHolder {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    /**
     * Each base type is below 10, so a header's type can also carry its index in the tens, as
     * getItemViewType does.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_EMPTY = 2;
    private static final int TYPE_ITEM = 3;
    private static final int TYPE_FOOTER = 4;

    private final Context mContext;
    private final RecyclerView mRecyclerView;
    private final List<View> mHeaders = new ArrayList<>();
    private final CommentAdapter mAdapter = new CommentAdapter();
    /**
     * The list set by setData is kept as given, not copied, so changes made by its owner show
     * after notifyDataSetChanged.
     */
    private List<CommentDTO> mData = new ArrayList<>();
    private OnLoadMoreListener mOnLoadMoreListener;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    /**
     * When false, taps on comments are ignored even if a click listener is set.
     */
    private boolean mCommentEnable;
    private boolean mShowEmpty;
    /**
     * Set by the owner while a page loads; it stops the footer from requesting again, and it
     * triggers no refresh.
     */
    private boolean mLoading;
    /**
     * Controls whether the footer row exists; setHasMore refreshes the list.
     */
    private boolean mHasMore;

    /** @param nestedScrolling whether the list scrolls together with an enclosing scroll view */
    public CommentRecycleViewHolder(Context context, ViewGroup container, boolean nestedScrolling) {
        mContext = context;
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // False lets an enclosing scroll view do the scrolling.
        mRecyclerView.setNestedScrollingEnabled(nestedScrolling);
        mRecyclerView.setAdapter(mAdapter);
        container.addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setData(List<CommentDTO> data) {
        // Stores the reference itself, so the caller's later in-place changes appear on the next
        // refresh.
        mData = data;
        mAdapter.notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        mHeaders.add(header);
        mAdapter.notifyDataSetChanged();
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRecyclerView.addOnScrollListener(listener);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /** Whether a tap on a comment answers it. */
    public void setCommentEnable(boolean enable) {
        mCommentEnable = enable;
    }

    public void showEmptyView(boolean show) {
        mShowEmpty = show;
        mAdapter.notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        // No refresh here; the flag only matters the next time the footer is bound.
        mLoading = loading;
    }

    public void setHasMore(boolean more) {
        mHasMore = more;
        mAdapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    private static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    private TextView row(int text) {
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        // 16 dp converted to pixels, for example 32 px at density 2.
        int padding = Math.round(16 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private class CommentAdapter extends RecyclerView.Adapter<Holder> {

        private int extraRows() {
            // For example, with the empty view on, no data and more pages, there are 2 extra rows:
            // the empty row and the footer.
            return (mShowEmpty && mData.isEmpty() ? 1 : 0) + (mHasMore ? 1 : 0);
        }

        @Override
        public int getItemCount() {
            return mHeaders.size() + mData.size() + extraRows();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mHeaders.size()) {
                // Each header gets its own type, so each view holder holds one header; header 2
                // becomes type 21.
                return TYPE_HEADER + 10 * position;
            }
            position -= mHeaders.size();
            if (position < mData.size()) {
                return TYPE_ITEM;
            }
            // After the headers and comments, the first extra row is the empty row only when the
            // empty view is on and there is no data; any other extra row is the footer. With 1
            // header, no data and both flags on, position 1 is empty and position 2 is the footer.
            return mShowEmpty && mData.isEmpty() && position == 0 ? TYPE_EMPTY : TYPE_FOOTER;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Taking the type modulo 10 recovers the base type, and dividing by 10 recovers the
            // header index, so 21 gives header index 2.
            switch (viewType % 10) {
                case TYPE_HEADER:
                    // The header view itself is used as the row, not a copy.
                    return new Holder(mHeaders.get(viewType / 10));
                case TYPE_EMPTY:
                    return new Holder(row(R.string.comment_empty));
                case TYPE_FOOTER:
                    return new Holder(row(R.string.comment_loading));
                default:
                    return new Holder(LayoutInflater.from(mContext).inflate(R.layout.list_item_comment, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // The type is computed again from the position; header and empty rows need no binding.
            int type = getItemViewType(position);
            if (type == TYPE_FOOTER) {
                // A load is requested only when there are more pages, none is running and a
                // listener is set.
                if (mHasMore && !mLoading && mOnLoadMoreListener != null) {
                    mOnLoadMoreListener.onLoadMore();
                }
            } else if (type == TYPE_ITEM) {
                // Subtracting the header count turns the adapter position into the data index.
                bind(holder.itemView, position - mHeaders.size());
            }
        }

        private void bind(View view, final int index) {
            CommentDTO comment = mData.get(index);
            ((TextView) view.findViewById(R.id.tv_comment_name)).setText(comment.getCreatorNickName());
            TextView content = (TextView) view.findViewById(R.id.tv_comment_content);
            content.setText(comment.getContent());
            // Empty or null content hides the text line.
            content.setVisibility(comment.getContent() == null || comment.getContent().isEmpty() ? View.GONE : View.VISIBLE);
            NetworkImageView picture = (NetworkImageView) view.findViewById(R.id.img_comment_picture);
            View voice = view.findViewById(R.id.tv_comment_voice);
            // Both attachment views start hidden on every bind, because recycled rows may still
            // show a previous comment's picture or voice mark.
            picture.setVisibility(View.GONE);
            voice.setVisibility(View.GONE);
            if (comment.getAttachments() != null) {
                for (AttachmentDescriptor attachment : comment.getAttachments()) {
                    if (ContentType.AUDIO.getCode().equals(attachment.getContentType())) {
                        voice.setVisibility(View.VISIBLE);
                    } else if (ContentType.IMAGE.getCode().equals(attachment.getContentType())
                            && picture.getVisibility() == View.GONE) {
                        picture.setVisibility(View.VISIBLE);
                        RequestManager.applyPortrait(picture, attachment.getContentUrl());
                    }
                }
            }
            // Listeners are set again on each bind, so they always carry this row's current data
            // index.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCommentEnable && mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(index);
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Without a listener the long press is reported as not consumed.
                    return mOnItemLongClickListener != null && mOnItemLongClickListener.onItemLongClick(index);
                }
            });
        }
    }
}
