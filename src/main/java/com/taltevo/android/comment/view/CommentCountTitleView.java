/*
 * Shows a comment-count title with an optional separator line above it, built by inflating a
 * layout into this FrameLayout. Every constructor calls init, so both child views are bound before
 * any setter or getter runs.
 */
package com.taltevo.android.comment.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;

public class CommentCountTitleView extends FrameLayout {

    private View topLine;
    private TextView tvTitle;

    public CommentCountTitleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CommentCountTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentCountTitleView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With this as the root and attachToRoot true, the content is added as a child and inflate
        // returns this view, so the lookups search the inflated subtree.
        View inflate = LayoutInflater.from(context).inflate(R.layout.comment_count_title_layout, this, true);
        tvTitle = inflate.findViewById(R.id.tv_comment_title);
        topLine = inflate.findViewById(R.id.top_line);
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void showTopLine(boolean show) {
        // GONE rather than INVISIBLE, so a hidden line takes no space in the layout.
        topLine.setVisibility(show ? VISIBLE : GONE);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }


}
