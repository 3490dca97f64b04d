/*
 * Wraps an inflated empty-state layout for a post list, with setters for its hint text and image
 * and a switch for its visibility.
 */
package com.taltevo.android.vendor.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;

public class PostEmptyView {
    private Context context;
    private View view;
    private TextView tvHint;
    private ImageView imgEmpty;

    public PostEmptyView(Context context) {
        this.context = context;
        // No parent is given, so the root's XML layout params are not applied here.
        view = LayoutInflater.from(context).inflate(R.layout.list_header_empty_view, null, false);
        tvHint = (TextView) view.findViewById(R.id.tv_hint);
        imgEmpty = (ImageView) view.findViewById(R.id.img_empty_post);
    }

    public void setHint(int resId) {
        tvHint.setText(resId);
    }

    public void setImgEmpty(int resId) {
        imgEmpty.setImageResource(resId);
    }

    public View getView() {
        return view;
    }

    /**
     * GONE takes the view out of layout, so no blank space is left while it is hidden.
     */
    public void visible(boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

}
