/*
 * Compound view that shows a widget's optional icon and HTML-formatted title. setData hides the
 * whole view when both the title and the icon URL are null-like.
 */
package com.taltevo.android.modual.launchpad.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * 展示模块图标、标题的统一控件
 */
public class LaunchPadWidgetTitleView extends LinearLayout {

    private NetworkImageView mImageIcon;
    private LayoutInflater mLayoutInflater;
    private TextView mTvTitle;
    private LinearLayout.LayoutParams mImageViewParams;

    private String mIconUrl;
    private String mTitle;
    private int mTitleGravity;

    public LaunchPadWidgetTitleView(Context context) {
        super(context);
        init();
    }

    public LaunchPadWidgetTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LaunchPadWidgetTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // -2 is LayoutParams.WRAP_CONTENT in both directions.
        mImageViewParams = new LayoutParams(-2, -2);
        mTitleGravity = Gravity.LEFT;

        mLayoutInflater = LayoutInflater.from(getContext());
        // Inflating with attachToRoot true makes the layout's children children of this view, so
        // the findViewById calls below can find them.
        mLayoutInflater.inflate(R.layout.layout_launchpad_title_view, this, true);
        mImageIcon = (NetworkImageView) findViewById(R.id.iv_icon);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
    }

    public void setData(String title, String iconUrl, int titleGravity) {
        this.mTitle = title;
        this.mIconUrl = iconUrl;
        this.mTitleGravity = titleGravity;

        // With neither a title nor an icon there is nothing to show, so the view takes no space.
        if(Utils.isNullString(title) && Utils.isNullString(iconUrl)){
            setVisibility(View.GONE);
        }else{
            setVisibility(View.VISIBLE);

            // The title is interpreted as HTML, and a null title becomes empty text.
            mTvTitle.setText(this.mTitle == null ? "" : Html.fromHtml(this.mTitle));
            mTvTitle.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mTvTitle.setGravity(mTitleGravity);
            RequestManager.applyPortrait(mImageIcon, mIconUrl);
        }
    }
}
