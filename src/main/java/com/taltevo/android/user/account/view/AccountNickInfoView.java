/*
 * Inflates the top view showing the user's name and points, and a tap opens the profile editor
 * only after AccessController.verify passes for Access.AUTH. update reads the user from
 * UserCacheSupport when LocalPreferences reports a sign-in, then shows the nickname, or else the
 * account name, or the sign-in label for a visitor; the settings list passed in does not change
 * it. Points come from GetUserTreasureEvent while the view is attached, with the same EventBus
 * registration as AccountBlockListView.
 */
package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.user.account.GetUserTreasureEvent;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;
import com.taltevo.rest.user.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The top of the "Me" page: the signed-in user's name and points, "Sign in" for a visitor; a tap
 * opens the user's profile (a visitor signs in first).
 */
public class AccountNickInfoView implements View.OnAttachStateChangeListener {

    private final Activity mActivity;
    private final View mView;
    private final TextView mTvNickName;
    private final TextView mTvPoint;

    public AccountNickInfoView(Activity activity, RelativeLayout layoutContent, boolean isIndexTab, int indexTabPosition, int drawerLayoutId) {
        mActivity = activity;
        // Inflated with a null parent, so the layout params of the root in the layout file are not
        // applied here; the code that adds this view supplies them.
        mView = LayoutInflater.from(activity).inflate(R.layout.layout_account_nick_info, null);
        mTvNickName = (TextView) mView.findViewById(R.id.tv_nick_name);
        mTvPoint = (TextView) mView.findViewById(R.id.tv_point);
        mView.addOnAttachStateChangeListener(this);
        mView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // The profile editor opens only when verify returns true.
                if (AccessController.verify(mActivity, Access.AUTH)) {
                    MyProfileEditorActivity.actionActivity(mActivity);
                }
            }
        });
    }

    public View getView() {
        return mView;
    }

    public void update(List<PersonalCenterSettingDTO> basicDtos) {
        // The cache is consulted only when signed in, so a signed-out state shows the sign-in
        // label even if a user is cached.
        UserInfo user = LocalPreferences.isLoggedIn(mActivity) ? UserCacheSupport.get(mActivity) : null;
        // The order is: no user gives the sign-in label, a non-null nickname is shown next, and
        // otherwise the account name; an empty nickname is non-null and is shown as empty.
        mTvNickName.setText(user == null ? mActivity.getString(R.string.logon_button) : user.getNickName() != null ? user.getNickName() : user.getAccountName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserTreasureEvent(GetUserTreasureEvent event) {
        Long point = event.getResponse().getPoint();
        // A missing point value is formatted as 0.
        mTvPoint.setText(mActivity.getString(R.string.account_point_format, point == null ? 0L : point));
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Registering twice would throw, and attachment can repeat.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Unregisters on detachment, so events stop reaching a view that is off screen until it is
        // attached again.
        EventBus.getDefault().unregister(this);
    }
}
