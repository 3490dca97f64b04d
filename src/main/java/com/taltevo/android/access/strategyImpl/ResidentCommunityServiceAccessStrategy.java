/*
 * Decides whether the user may use services in ordinary residential communities, based on the
 * group member status from EntityHelper. A non-null status in neither the INACTIVE nor a waiting
 * state returns true. The waiting states open the address list directly. A null or INACTIVE status
 * shows a dialog whose confirm button opens the same address list.
 */
package com.taltevo.android.access.strategyImpl;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.access.AccessStrategyBase;
import com.taltevo.android.access.IAccessStrategy;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.modual.address.fragment.AllAddressFragment;
import com.taltevo.rest.group.GroupMemberStatus;

/**
 * 普通小区-服务准入策略
 */

public class ResidentCommunityServiceAccessStrategy extends AccessStrategyBase implements IAccessStrategy {

    public ResidentCommunityServiceAccessStrategy(Activity context, String redundancy) {
        super(context, redundancy);
    }

    @Override
    public boolean accessStrategy() {
        GroupMemberStatus status = EntityHelper.getGroupMemberStatus();

        // Non-null, non-INACTIVE statuses are handled in the switch. Null and INACTIVE get the
        // prompt in the else branch.
        if (status != null && status.getCode() != GroupMemberStatus.INACTIVE.getCode()) {
            switch (status) {
                case INACTIVE:
                case WAITING_FOR_APPROVAL:
                case WAITING_FOR_ACCEPTANCE:
                    // A member waiting for approval or acceptance is sent straight to the address
                    // list with no dialog, and access is still refused.
                    AllAddressFragment.actionActivity(context);
                    break;
                default:
                    // Every status not listed above, such as ACTIVE, is allowed.
                    return true;
            }
        } else {
            // The confirm button opens the address list. Cancel only dismisses the dialog, and the
            // method returns false either way.
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.prompt_dialog_title))
                    .setMessage(context.getString(R.string.access_need_address))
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
                    }).create();
            dialog.show();
        }

        return false;
    }
}
