/*
 * Builds a toolbar toggle view that shows the user's avatar and the current scene title, and
 * passes taps on it to a listener supplied by the caller. The constructor inflates the layout,
 * tags it with VIEW_TAG and sets a MildClickListener on the whole view. That click listener calls
 * whichever OnClickListener is held at tap time, so a listener set later takes effect without
 * re-wiring. The owner must call updateScene and updateAvatar to pull fresh data from SceneHelper
 * and the login state; setStyle only recolours the scene text.
 */
package com.taltevo.android.vendor.main.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.CircleImageView;
import com.taltevo.android.tools.Utils;

public class AccountNavigationToggleView {

    private Context mContext;

    private View mView;

    /**
     * Class-name tag set on the root view, so lookups by tag can tell this view apart from other
     * toolbar views.
     */
    public static final String VIEW_TAG = AccountNavigationToggleView.class.getName();

    private CircleImageView mIvAvatar;
    private TextView mTvScene;

    private OnClickListener mOnClickListener;

    /**
     * Reads mOnClickListener at tap time rather than at construction; a null listener makes taps
     * do nothing.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (mOnClickListener != null) {
                mOnClickListener.onClick();
            }
        }
    };

    public AccountNavigationToggleView(Context context, OnClickListener onClickListener) {
        this.mContext = context;
        // Inflated with a null parent, so the XML root's layout params are not applied until the
        // owner adds the view to a container.
        this.mView = LayoutInflater.from(mContext).inflate(R.layout.toolbar_account_navigation_toggle, null);
        this.mView.setTag(VIEW_TAG);
        this.mView.setOnClickListener(mMildClickListener);

        this.mIvAvatar = (CircleImageView) mView.findViewById(R.id.iv_avatar);
        this.mTvScene = (TextView) mView.findViewById(R.id.tv_scene);

        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }

    public View getView() {
        return mView;
    }

    /**
     * Picks the label in priority order: title name, else display alias, else display. For
     * example, an empty title name with alias "A" shows "A".
     */
    public void updateScene() {
        String display = SceneHelper.getDisplay();
        if (!Utils.isNullString(SceneHelper.getDisplayAlias())){
            display = SceneHelper.getDisplayAlias();
        }

        String title = display;
        if (!Utils.isNullString(SceneHelper.getTitleName())){
            title = SceneHelper.getTitleName();
        }
        this.mTvScene.setText(title);
        // Hides the label when Utils.isNullString reports the chosen text empty, so no blank gap
        // stays in the toolbar.
        mTvScene.setVisibility(Utils.isNullString(this.mTvScene.getText().toString()) ? View.GONE : View.VISIBLE);
    }

    public void updateAvatar(String avatarUrl) {
        // When logged out nothing is loaded, and the view keeps whatever image it already shows.
        if (LocalPreferences.isLoggedIn(mContext)) {
            RequestManager.applyPortrait(mIvAvatar, R.color.bg_transparent, R.drawable.ic_navigationview_avatar, avatarUrl);
        }
    }

    /**
     * A null style keeps the white default; GREY gives black text and any other value gives white.
     */
    public void setStyle(Style style) {
        int drawableRes = R.color.text_white;

        if (null != style) {
            switch (style) {
                case GREY:
                    drawableRes = R.color.text_black;
                    break;
                case WHITE:
                default:
                    drawableRes = R.color.text_white;
                    break;
            }
        }
        mTvScene.setTextColor(ContextCompat.getColor(mContext, drawableRes));
    }

    public enum Style {
        WHITE, GREY
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setmOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
