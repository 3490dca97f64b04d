/*
 * Shows one tab as a title and an optional arrow icon, both inflated into this row. Selection is
 * kept in its own flag and copied only to the title's selected state, so a selector on the title
 * can restyle it. The tab callbacks onSelected and onUnselected both go through setSelected.
 */
package com.taltevo.android.sdk.widget.zltablayout.tabview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;

public class TextToolbarTabView extends LinearLayout implements BaseTabView {

    private TextView mTvTitle;
    private ImageView mIcArrow;

    private boolean mSelected;

    public TextToolbarTabView(Context context) {
        super(context);
        init();
    }

    public TextToolbarTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextToolbarTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with this as root attaches the layout's children to this view, so the lookups
     * below find them. Every constructor calls this before any setter can touch the two fields.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_item_toolbar_label, this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIcArrow = (ImageView) findViewById(R.id.ic_arrow);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void showArrow(boolean isShow) {
        // GONE rather than INVISIBLE, so a hidden arrow takes no room in the row.
        mIcArrow.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        mTvTitle.setSelected(selected);
    }

    @Override
    public void onSelected() {
        setSelected(true);
    }

    @Override
    public void onUnselected() {
        setSelected(false);
    }
}
