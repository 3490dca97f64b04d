/*
 * Builds a launchpad toolbar that shows the cached user's avatar and the current address title.
 * The avatar and the title label share one click listener, which dispatches by view id to the
 * caller's onAvatarClick or onCommunityClick. update() reloads the avatar and title. setStyle()
 * recolours the label and its tinted switch arrow, and shows or clears the label background.
 */
package com.taltevo.android.vendor.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.IntDef;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.CircleImageView;
import com.taltevo.android.tools.TintUtils;
import com.taltevo.rest.user.UserInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RuiAnLaunchpadToolbarView {
    public static final String VIEW_TAG = RuiAnLaunchpadToolbarView.class.getName();
    private Context mContext;
    private View mView;
    private CircleImageView mIvAvatar;
    private TextView tvCommunity;
    private OnClickListener mListener;

    public RuiAnLaunchpadToolbarView(Context context, OnClickListener listener) {
        mContext = context;
        mListener = listener;

        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_launchpad_toolbar_for_ruian, null);
        mView.setTag(VIEW_TAG);

        mIvAvatar = (CircleImageView)mView.findViewById(R.id.iv_avatar);
        // Insets the circular avatar by the divider_small dimension, converted to whole pixels.
        mIvAvatar.setInset(mContext.getResources().getDimensionPixelOffset(R.dimen.divider_small));
        // The avatar and the community label use the same listener; onMildClick below tells them
        // apart by view id.
        mIvAvatar.setOnClickListener(mMildClickListener);
        tvCommunity = (TextView)mView.findViewById(R.id.tv_community_name);
        tvCommunity.setOnClickListener(mMildClickListener);

        // setStyle runs before update, so the label colour, arrow and background are set before
        // the first title appears; the toolbar always starts in the white style.
        setStyle(Style.WHITE);
        update();
    }

    public View getView() {
        return mView;
    }


    public void update() {
        // The cached user can be null when nothing is stored; an empty URL is then passed with the
        // placeholder resources.
        UserInfo user = UserCacheSupport.get(mContext);
        RequestManager.applyPortrait(mIvAvatar,
                R.color.sdk_color_white_opacity,
                R.drawable.user_avatar_icon,
                user==null ? "" : user.getAvatarUrl());
        String title = AddressSwitchDialog.getAddressTitle(mContext);
        tvCommunity.setText(title);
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
            // With a null listener clicks are dropped, and any view id other than the two handled
            // here is ignored.
            if (mListener != null) {
                switch (v.getId()) {
                    case R.id.iv_avatar:
                        mListener.onAvatarClick();
                        break;
                    case R.id.tv_community_name:
                        mListener.onCommunityClick();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    public interface OnClickListener {
        void onAvatarClick();
        void onCommunityClick();
    }

    @IntDef({Style.WHITE, Style.GREY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Style {
        int WHITE = 0;
        int GREY = 1;
    }

    /**
     * Unlike CurrentAddressInfoView, the chosen style is not stored, so there is no getter for it.
     */
    public void setStyle(@Style int style) {
        @ColorRes
        int colorRes;
        switch (style) {
            case Style.GREY:
                colorRes = R.color.text_black;
                // GREY makes the label background fully transparent (alpha 0); the WHITE branch
                // sets it back to fully opaque (255).
                tvCommunity.getBackground().setAlpha(0);
                break;
            case Style.WHITE:
            default:
                colorRes = R.color.text_white;
                tvCommunity.getBackground().setAlpha(255);
                break;
        }

        tvCommunity.setTextColor(ContextCompat.getColor(mContext, colorRes));

        // The arrow is loaded fresh on each call and tinted with the same colour as the text, so
        // it is black for GREY and white for WHITE.
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.uikit_navigator_company_switch_black_icon);
        drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(mContext, colorRes));
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvCommunity.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }
}
