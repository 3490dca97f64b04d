/*
 * Builds pages of single-line TextViews from a list and lets the ViewFlipper cycle through them
 * every three seconds. setConfig sets how many lines go on a page, and startWithList rebuilds
 * every page from scratch, so setConfig must be called first to take effect. A tap on a line hands
 * that line's ItemModule to whatever listener is set at the moment of the tap. Long text is cut
 * with an ellipsis at the end.
 */
package com.taltevo.android.sdk.widget.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Flips through one-line items, a page of noticeCount lines at a time, when there is more than
 * one page.
 */
public class MarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(ItemModule itemModule);
    }

    /** One line: the item's index in the caller's list, and its text. */
    public static class ItemModule {
        public final int index;
        public final String text;

        public ItemModule(int index, String text) {
            this.index = index;
            this.text = text;
        }
    }

    private OnItemClickListener mListener;
    /**
     * Lines per page. It stays at least 1, so the modulo in startWithList never divides by zero.
     */
    private int mNoticeCount = 1;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /** rowCount: lines the widget is tall; noticeCount: lines shown per page. */
    public void setConfig(int rowCount, int noticeCount) {
        // A noticeCount of 0 or less becomes 1; rowCount is not stored.
        mNoticeCount = Math.max(1, noticeCount);
    }

    public void startWithList(List<ItemModule> items) {
        removeAllViews();
        LinearLayout page = null;
        for (int i = 0; i < items.size(); i++) {
            // A new vertical page opens at each multiple of mNoticeCount. With 5 items and 2 lines
            // per page, pages open at i = 0, 2 and 4 and hold 2, 2 and 1 lines. Since i = 0 always
            // opens a page, page is never null when a line is added.
            if (i % mNoticeCount == 0) {
                page = new LinearLayout(getContext());
                page.setOrientation(LinearLayout.VERTICAL);
                addView(page);
            }
            final ItemModule item = items.get(i);
            TextView line = new TextView(getContext());
            line.setSingleLine();
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setText(item.text);
            // The listener is read at click time, so setOnItemClickListener may be called before
            // or after startWithList.
            line.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(item);
                    }
                }
            });
            page.addView(line);
        }
        // startFlipping is called only when there are two or more pages. An empty list adds no
        // children and starts nothing.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
