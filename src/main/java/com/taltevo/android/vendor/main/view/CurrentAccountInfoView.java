/*
 * Builds the main toolbar's address label, which shows the current scene title, and passes taps on
 * the whole view to an OnClick callback. The constructor stores the listener, inflates the layout,
 * attaches a white trailing icon and calls update once, so the label is filled straight away.
 * Later scene changes need another call to update. setStyle swaps the text colour and the trailing
 * icon together, and show and hide toggle visibility.
 */
package com.taltevo.android.vendor.main.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.Utils;

public class CurrentAccountInfoView {

    public static final String VIEW_TAG = CurrentAccountInfoView.class.getName();

    private Context mContext;

    private View mView;

    private TextView tvAddr;

    private OnClick mListener;

    public interface OnClick {
        void onClick();
    }

    /**
     * The callback is read on each tap; a null callback makes taps no-ops.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {

            if (mListener != null) {
                mListener.onClick();
            }
        }
    };

    public CurrentAccountInfoView(Context context, OnClick onClick) {
        mContext = context;
        mListener = onClick;
        mView = LayoutInflater.from(mContext).inflate(R.layout.toolbar_main, null);
        mView.setTag(VIEW_TAG);
        tvAddr = (TextView) mView.findViewById(R.id.tv_addr);
        mView.setOnClickListener(mMildClickListener);

        // Starts with the white icon to match Style.WHITE until setStyle is called.
        tvAddr.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.address_homepage_detail_white_icon, 0);
        update();
    }

    public View getView() {
        return mView;
    }

    /**
     * Title name wins over display alias, and display alias wins over display. When all three are
     * non-empty, the title name is shown.
     */
    public void update() {
        String display = SceneHelper.getDisplay();

        if (!Utils.isNullString(SceneHelper.getDisplayAlias())) {
            display = SceneHelper.getDisplayAlias();
        }

        String title = display;
        if (!Utils.isNullString(SceneHelper.getTitleName())) {
            title = SceneHelper.getTitleName();
        }

        tvAddr.setText(title);
        // Asks for a relayout so the label is measured again with its new text.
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

    /**
     * Text colour and trailing icon are chosen as a pair so they stay matched; a null style keeps
     * the white pair.
     */
    public void setStyle(Style style) {
        int drawableRes = R.color.text_white, resDrawableEnd = R.drawable.address_homepage_detail_white_icon;

        if (null != style) {
            switch (style) {
                case GREY:
                    drawableRes = R.color.text_black;
                    resDrawableEnd = R.drawable.address_homepage_detail_dark_icon;
                    break;
                case WHITE:
                default:
                    drawableRes = R.color.text_white;
                    resDrawableEnd = R.drawable.address_homepage_detail_white_icon;
                    break;
            }
        }
        tvAddr.setTextColor(ContextCompat.getColor(mContext, drawableRes));
        // The zeros mean no drawable at start, top or bottom; only the end slot gets an icon.
        tvAddr.setCompoundDrawablesWithIntrinsicBounds(0, 0, resDrawableEnd, 0);
    }

    public enum Style {
        WHITE, GREY
    }


}
