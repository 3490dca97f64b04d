/*
 * Rebuilds a vertical list of text rows from the settings on each update, skipping hidden ones,
 * and adds extra top padding where the group changes. Rows of the application, address and
 * settings types get a click listener, and all other rows are plain text. Apart from its view, it
 * keeps no state between updates.
 */
package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.user.account.config.AccountConfigType;
import com.taltevo.android.vendor.main.fragment.SettingsFragment;
import com.taltevo.android.vendor.modual.workflow.MyTaskApplyActivity;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

import java.util.List;

/**
 * The grouped entry list of the "Me" page; a gap separates entries of different groups. "My
 * applications" (signed in) opens the user's flow cases, "My addresses" the address list and
 * "Settings" the settings page.
 */
public class AccountGroupListView {

    private final Activity mActivity;
    private final LinearLayout mView;

    public AccountGroupListView(Activity activity, RelativeLayout layoutContent, boolean isIndexTab, int indexTabPosition, int drawerLayoutId) {
        mActivity = activity;
        mView = new LinearLayout(activity);
        mView.setOrientation(LinearLayout.VERTICAL);
    }

    public View getView() {
        return mView;
    }

    public void update(List<PersonalCenterSettingDTO> listDtos) {
        mView.removeAllViews();
        Byte lastGroup = null;
        for (final PersonalCenterSettingDTO dto : listDtos) {
            // Only an explicit showable of 0 hides a row; null shows it.
            if (dto.getShowable() != null && dto.getShowable() == 0) {
                continue;
            }
            TextView row = new TextView(mActivity);
            // The gap compares the row with the last row shown: groups 1, 1, 2 give the third row
            // a top padding of 72 (24 + 48). The first row, and any row after one whose group is
            // null, gets no gap.
            int gap = lastGroup != null && !lastGroup.equals(dto.getGroupType()) ? 48 : 0;
            row.setPadding(32, 24 + gap, 32, 24);
            row.setText(dto.getName());
            // fromCode gives null for an unknown code, and such a row gets no listener.
            final AccountConfigType type = AccountConfigType.fromCode(dto.getType());
            if (type == AccountConfigType.MY_APPLY || type == AccountConfigType.MY_ADDRESS || type == AccountConfigType.SETTING) {
                row.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View view) {
                        // Settings and addresses open directly under the entry's name; "My
                        // applications" opens only after AccessController.verify passes for
                        // Access.AUTH, and otherwise the tap opens nothing here.
                        if (type == AccountConfigType.SETTING) {
                            SettingsFragment.actionActivity(mActivity, dto.getName());
                        } else if (type == AccountConfigType.MY_ADDRESS) {
                            AddressOpenHelper.actionActivity(mActivity, dto.getName());
                        } else if (AccessController.verify(mActivity, Access.AUTH)) {
                            MyTaskApplyActivity.actionActivity(mActivity, null, dto.getName());
                        }
                    }
                });
            }
            mView.addView(row);
            // Set only for rows actually added, because hidden rows skip to the next loop step
            // before this line.
            lastGroup = dto.getGroupType();
        }
    }
}
