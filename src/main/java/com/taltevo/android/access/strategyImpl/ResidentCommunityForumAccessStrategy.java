/*
 * Decides forum access in ordinary residential communities. The forum id comes in the redundancy
 * string. Only the default forum from ForumHelper requires a group member status that is non-null
 * and not INACTIVE. Every other forum id is allowed, and a null redundancy is refused without any
 * prompt.
 */
package com.taltevo.android.access.strategyImpl;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.access.AccessStrategyBase;
import com.taltevo.android.access.IAccessStrategy;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.modual.address.fragment.AllAddressFragment;
import com.taltevo.rest.group.GroupMemberStatus;

/**
 * 普通小区-论坛准入策略
 */

public class ResidentCommunityForumAccessStrategy extends AccessStrategyBase implements IAccessStrategy {

    public ResidentCommunityForumAccessStrategy(Activity context, String redundancy) {
        super(context, redundancy);
    }

    @Override
    public boolean accessStrategy() {
        // A null redundancy skips every check and falls through to return false, with no dialog.
        if (redundancy != null) {
            // The redundancy must be a decimal number here, because Long.valueOf throws
            // NumberFormatException for anything else.
            long forumId = Long.valueOf(redundancy);

            // Only the default forum checks membership. For example, redundancy "42" with a
            // default id of 42 goes through the status check, while any other id returns true
            // straight away.
            if (forumId == ForumHelper.getDefaultForumId()) {
                // 统一论坛需要审核
                GroupMemberStatus status = EntityHelper.getGroupMemberStatus();
                // Any non-null status other than INACTIVE passes, including the waiting states.
                if (status != null
                        && status.getCode() != GroupMemberStatus.INACTIVE.getCode()) {
                    return true;
                } else {
                    // On a denial, the confirm button opens the address list. Cancel only closes
                    // the dialog.
                    new AlertDialog.Builder(context)
                            .setTitle(R.string.prompt_dialog_title)
                            .setMessage(R.string.access_need_address)
                            .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AllAddressFragment.actionActivity(context);
                                }
                            })
                            .create().show();
                    return false;
                }

            }

            return true;
        }

        return false;

    }
}
