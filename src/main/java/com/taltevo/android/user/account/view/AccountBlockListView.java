/*
 * Builds a horizontal strip of equal-width text blocks, one per shown setting, each with the
 * user's amount above the setting's name. update filters the settings and rebinds. Amounts arrive
 * as a GetUserTreasureEvent, which is stored and triggers another rebind, so the config and the
 * amounts can come in either order and both end up shown. The object subscribes to the default
 * EventBus while its view is attached to a window.
 */
package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.user.account.GetUserTreasureEvent;
import com.taltevo.android.user.account.config.AccountConfigType;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;
import com.taltevo.rest.user.GetUserTreasureNewResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of amount blocks on the "Me" page (orders, coupons, points): each block shows its
 * label and the user's amount.
 */
public class AccountBlockListView implements View.OnAttachStateChangeListener {

    private final Activity mActivity;
    private final LinearLayout mView;
    /**
     * Holds the shown settings from the last update, so that an amounts event arriving later can
     * rebuild the blocks.
     */
    private final List<PersonalCenterSettingDTO> mDtos = new ArrayList<>();
    /**
     * Null until the first event arrives, and until then every block shows "-".
     */
    private GetUserTreasureNewResponse mTreasure;

    public AccountBlockListView(Activity activity, RelativeLayout layoutContent, boolean isIndexTab, int indexTabPosition, int drawerLayoutId) {
        mActivity = activity;
        mView = new LinearLayout(activity);
        mView.setOrientation(LinearLayout.HORIZONTAL);
        // Window attachment drives the EventBus registration in the two callbacks below.
        mView.addOnAttachStateChangeListener(this);
    }

    public View getView() {
        return mView;
    }

    public void update(List<PersonalCenterSettingDTO> blockDtos) {
        mDtos.clear();
        for (PersonalCenterSettingDTO dto : blockDtos) {
            // Only an explicit showable of 0 hides a setting; null or any other value keeps it.
            if (dto.getShowable() == null || dto.getShowable() != 0) {
                mDtos.add(dto);
            }
        }
        bind();
    }

    private void bind() {
        // Every bind rebuilds the strip from scratch, so repeated updates and events never stack
        // up duplicate blocks.
        mView.removeAllViews();
        for (PersonalCenterSettingDTO dto : mDtos) {
            TextView block = new TextView(mActivity);
            block.setGravity(Gravity.CENTER);
            block.setPadding(0, 24, 0, 24);
            block.setText(amount(AccountConfigType.fromCode(dto.getType())) + "\n" + dto.getName());
            // Width 0 with weight 1 splits the row equally, so three blocks each take a third.
            mView.addView(block, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private String amount(AccountConfigType type) {
        Long value = null;
        // fromCode gives null for unknown codes; only ORDER, COUPON and POINT have amounts, and
        // every other type or missing value shows "-".
        if (mTreasure != null && type != null) {
            switch (type) {
                case ORDER:
                    value = mTreasure.getOrderCount();
                    break;
                case COUPON:
                    value = mTreasure.getCouponCount();
                    break;
                case POINT:
                    value = mTreasure.getPoint();
                    break;
                default:
                    break;
            }
        }
        return value == null ? "-" : String.valueOf(value);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserTreasureEvent(GetUserTreasureEvent event) {
        mTreasure = event.getResponse();
        bind();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Attachment can happen more than once, and EventBus throws when an object already
        // registered is registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // A detached view stops receiving events here and registers again on its next attachment.
        EventBus.getDefault().unregister(this);
    }
}
