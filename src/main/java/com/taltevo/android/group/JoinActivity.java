/*
 * Lets a user send a request to join a group, with an optional message, from a small form screen.
 * A caller starts the screen through actionActivity with a group id, and onCreate reads that id
 * back from the launch intent. Choosing the submit menu item builds a RequestToJoinGroupCommand
 * from that id and the typed text, and sends it as a REST request whose callbacks come back to
 * this same activity. On success a dialog appears, and its button posts RefreshAllClubEvent on the
 * default EventBus and closes the screen. Errors and state changes produce no visible reaction.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.event.RefreshAllClubEvent;
import com.taltevo.android.rest.group.RequestToJoinRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.RequestToJoinGroupCommand;

import org.greenrobot.eventbus.EventBus;
import org.jacoco.agent.rt.internal_14f7ee5.Offline;

public class JoinActivity extends BaseFragmentActivity implements RestCallback {
    /**
     * JaCoCo coverage probes shared by every method of this class, each slot marking one code
     * point as reached; filled lazily by $jacocoInit.
     */
    private static transient boolean[] $jacocoData;
    private static final String EXTRA_NAME_GROUP_ID = "groupId";
    private Long groupId;
    private TextInputLayout mTextInputLayout;
    
    public JoinActivity() {
        $jacocoInit()[0] = true;
    }

    /**
     * Launch helper; the extra key "groupId" must match the key onCreate reads, and a null groupId
     * is stored as-is.
     */
    public static void actionActivity(Context context, Long groupId) {
        boolean[] $jacocoInit = $jacocoInit();
        Intent intent = new Intent(context, JoinActivity.class);
        $jacocoInit[1] = true;
        intent.putExtra("groupId", groupId);
        $jacocoInit[2] = true;
        context.startActivity(intent);
        $jacocoInit[3] = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        boolean[] $jacocoInit = $jacocoInit();
        super.onCreate(savedInstanceState);
        $jacocoInit[4] = true;
        setContentView(R.layout.activity_join);
        $jacocoInit[5] = true;
        this.mTextInputLayout = (TextInputLayout) findViewById(R.id.text_input_layout);
        $jacocoInit[6] = true;
        Intent intent = getIntent();
        $jacocoInit[7] = true;
        // putExtra(String, Long) stores the id as a Serializable, so it comes back through
        // getSerializableExtra and a cast; it is null when the extra was never set.
        this.groupId = (Long) intent.getSerializableExtra("groupId");
        $jacocoInit[8] = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean[] $jacocoInit = $jacocoInit();
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        $jacocoInit[9] = true;
        // Returning true makes the inflated submit menu visible.
        return true;
    }

    /**
     * Handles only the submit item itself and passes every other item to the superclass, returning
     * its result.
     */
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean[] $jacocoInit = $jacocoInit();
        switch (item.getItemId()) {
            case R.id.menu_action_submit:
                // Sends the text as typed, so an empty field becomes an empty request text.
                String requestText = this.mTextInputLayout.getEditText().getText().toString();
                $jacocoInit[10] = true;
                requestToJoin(this.groupId, requestText);
                $jacocoInit[11] = true;
                break;
            default:
                boolean onOptionsItemMildSelected = super.onOptionsItemMildSelected(item);
                $jacocoInit[12] = true;
                return onOptionsItemMildSelected;
        }
        return true;
    }

    /**
     * Wraps the id and text in a command, then runs the call through executeRequest.
     */
    private void requestToJoin(Long groupId, String requestText) {
        boolean[] $jacocoInit = $jacocoInit();
        RequestToJoinGroupCommand cmd = new RequestToJoinGroupCommand();
        $jacocoInit[13] = true;
        cmd.setGroupId(groupId);
        $jacocoInit[14] = true;
        cmd.setRequestText(requestText);
        $jacocoInit[15] = true;
        RequestToJoinRequest request = new RequestToJoinRequest(this, cmd);
        $jacocoInit[16] = true;
        // Registers this activity before the call, so onRestComplete, onRestError and
        // onRestStateChanged receive the outcome.
        request.setRestCallback(this);
        $jacocoInit[17] = true;
        executeRequest(request.call());
        $jacocoInit[18] = true;
    }

    /**
     * Shows a modal success notice; only its positive button triggers the club refresh and the
     * close, so both wait until the user confirms.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        boolean[] $jacocoInit = $jacocoInit();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        $jacocoInit[19] = true;
        AlertDialog.Builder title = builder.setTitle("提示");
        $jacocoInit[20] = true;
        AlertDialog.Builder message = title.setMessage("申请成功，已通知管理员尽快处理");
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            private static transient boolean[] $jacocoData;

            private static boolean[] $jacocoInit() {
                boolean[] $jacocoData2 = $jacocoData;
                if ($jacocoData2 != null) {
                    return $jacocoData2;
                }
                boolean[] $jacocoData3 = Offline.getProbes(-6190103452408260183L, "com/taltevo/android/group/JoinActivity$1", 6);
                $jacocoData = $jacocoData3;
                return $jacocoData3;
            }

            {
                $jacocoInit()[0] = true;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                boolean[] $jacocoInit = $jacocoInit();
                EventBus.getDefault().post(new RefreshAllClubEvent());
                $jacocoInit[1] = true;
                // Skips finish() when the activity is already finishing, for example if the user
                // left before tapping the button.
                if (JoinActivity.this.isFinishing()) {
                    $jacocoInit[2] = true;
                } else {
                    $jacocoInit[3] = true;
                    JoinActivity.this.finish();
                    $jacocoInit[4] = true;
                }
                $jacocoInit[5] = true;
            }
        };
        $jacocoInit[21] = true;
        AlertDialog.Builder positiveButton = message.setPositiveButton("确定", listener);
        $jacocoInit[22] = true;
        AlertDialog dialog = positiveButton.create();
        $jacocoInit[23] = true;
        dialog.show();
        $jacocoInit[24] = true;
        // Returns false after showing the dialog; what that value means is decided by the
        // RestCallback caller.
        return false;
    }

    /**
     * Failed requests show nothing to the user and leave the form open, so the user can submit
     * again.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        $jacocoInit()[25] = true;
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        $jacocoInit()[26] = true;
    }

    /**
     * Fetches the probe array from JaCoCo's Offline agent on first use, sized for 27 probes, and
     * reuses the cached array after that.
     */
    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            probes = Offline.getProbes(5490908804870858946L, "com/taltevo/android/group/JoinActivity", 27);
            $jacocoData = probes;
        }
        return probes;
    }
}
