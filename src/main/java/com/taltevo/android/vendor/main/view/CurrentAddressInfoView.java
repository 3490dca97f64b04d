/*
 * Builds a clickable toolbar view that shows the current address title with a trailing arrow icon.
 * Any click on the root view is forwarded to the caller's OnClick callback. update() re-reads the
 * title from AddressSwitchDialog and relays out the view. setStyle() switches the text colour and
 * arrow between a white and a grey variant.
 */
package com.taltevo.android.vendor.main.view;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CurrentAddressInfoView {
    /**
     * Set as the inflated root's tag, so a caller can find this toolbar in a view hierarchy by the
     * class name.
     */
    public static final String VIEW_TAG = CurrentAddressInfoView.class.getName();

    private Context mContext;
    private View mView;
    private TextView tvAddr;
    private OnClick mListener;

    /**
     * Holds the last value passed to setStyle; until then it is 0, which equals Style.WHITE and
     * matches the white arrow set in the constructor.
     */
    @Style
    private int mStyle;

    public CurrentAddressInfoView(Context context, OnClick onClickListener) {
        mContext = context;
        mListener = onClickListener;

        // Inflated with a null parent, so the root's layout attributes are not applied here; the
        // caller attaches getView() to its own container.
        mView = LayoutInflater.from(mContext).inflate(R.layout.toolbar_main, null);
        mView.setTag(VIEW_TAG);

        tvAddr = (TextView) mView.findViewById(R.id.tv_addr);
        mView.setOnClickListener(mMildClickListener);

        // The constructor sets only the white arrow and does not call setStyle, so the text colour
        // stays as the layout defines it until setStyle is called.
        tvAddr.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.address_homepage_detail_white_icon, 0);

        update();
    }

    /**
     * @return the inflated toolbar view
     */
    public View getView() {
        return this.mView;
    }

    /**
     * Reads the title again on every call, so calling this after an address change refreshes the
     * label; requestLayout lets the toolbar resize to a longer or shorter title.
     */
    public void update() {
        String title = AddressSwitchDialog.getAddressTitle(mContext);
        tvAddr.setText(title);
        mView.requestLayout();
    }

    public void show() {
        if (mView != null) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (mListener != null) {
                mListener.onClick();
            }
        }
    };

    @IntDef({Style.WHITE, Style.GREY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Style {
        int WHITE = 0;
        int GREY = 1;
    }

    /**
     * Any value other than GREY, including an int outside the annotation's range, takes the white
     * branch.
     */
    public void setStyle(@Style int style) {
        mStyle = style;

        @ColorRes
        int colorRes;
        @DrawableRes
        int arrowRes;

        switch (style) {
            case Style.GREY:
                colorRes = R.color.text_black;
                arrowRes = R.drawable.address_homepage_detail_dark_icon;
                break;
            case Style.WHITE:
            default:
                colorRes = R.color.text_white;
                arrowRes = R.drawable.address_homepage_detail_white_icon;
                break;
        }
        tvAddr.setTextColor(ContextCompat.getColor(mContext, colorRes));
        tvAddr.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowRes, 0);
    }

    public @Style int getStyle() {
        return mStyle;
    }

    public interface OnClick {
        void onClick();
    }
}
