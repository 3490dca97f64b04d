/*
 * Lets the user choose a priority for a property-repair task, submits it in an UpdateTaskCommand
 * and returns RESULT_OK to the caller on success. The launcher passes the task id, owner id and
 * owner type as extras, and parseArguments copies them into fields that requestChoose reads later.
 * Tapping a list row makes it the only chosen entry and records its id in mChoosePriority, which
 * must be non-zero before the confirm button sends anything. A failed request only hides the
 * progress dialog, leaving the screen open for another attempt.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.propertyrepairflow.adapter.GroupAdapter;
import com.taltevo.android.vendor.modual.propertyrepairflow.model.ChooseType;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.UpdateTaskRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pmtask.UpdateTaskCommand;

import java.util.ArrayList;

public class AcceptanceActivity extends BaseFragmentActivity {
    private static final String EXTRA_TASK_ID = "task_id";
    private static final String EXTRA_OWNER_ID = "owner_id";
    public static final String EXTRA_OWNER_TYPE = "owner_type";

    private ListView mTypeLv;
    private GroupAdapter mAdapter;
    private ArrayList<ChooseType> mDataList;
    private long mTaskId;
    private long mOwnerId;
    private String mOwnerType;
    /**
     * 0 means nothing is chosen yet. The list ids are 1 and 2, so any tap makes this non-zero.
     */
    private byte mChoosePriority;

    /**
     * Needs an Activity so the result comes back to its onActivityResult under requestCode. The
     * override right after the start sets the opening animation.
     */
    public static void actionActivityForResult(Activity activity, long taskId, long ownerId, String ownerType, int requestCode) {
        Intent intent = new Intent(activity, AcceptanceActivity.class);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        intent.putExtra(EXTRA_OWNER_ID, ownerId);
        intent.putExtra(EXTRA_OWNER_TYPE, ownerType);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_acceptance);
        parseArguments();
        initView();
    }

    private void parseArguments() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras default to 0 for the ids and to null for the owner type.
            mTaskId = intent.getLongExtra(EXTRA_TASK_ID,0);
            mOwnerId = intent.getLongExtra(EXTRA_OWNER_ID,0);
            mOwnerType = intent.getStringExtra(EXTRA_OWNER_TYPE);
        }
    }

    private void initView() {
        mTypeLv = (ListView) findViewById(R.id.list_type);
        mDataList = new ArrayList<>();
        // The two options are defined locally, with id 1 for the first label and id 2 for the
        // second. Those ids become the priority byte sent to the server.
        ChooseType chooseType = new ChooseType();
        chooseType.setType("普通任务");
        chooseType.setId(1L);
        mDataList.add(chooseType);
        chooseType = new ChooseType();
        chooseType.setType("紧急任务");
        chooseType.setId(2L);
        mDataList.add(chooseType);
        mAdapter = new GroupAdapter(this, mDataList);
        mAdapter.setType(1);

        mTypeLv.setAdapter(mAdapter);
        findViewById(R.id.btn_confirm).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Blocks submission with a toast until a row has been tapped.
                if (mChoosePriority == 0) {
                    ToastManager.show(AcceptanceActivity.this, "请选择任务类型");
                } else {
                    requestChoose(mChoosePriority);
                }
            }
        });
        mTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int size = mDataList.size();
                // Clears every other row's flag so exactly one row shows as chosen. For example,
                // tapping position 1 unsets row 0 and sets row 1, and the priority then becomes 2.
                for (int i=0;i<size;i++) {
                    if (i == position) {
                        mDataList.get(i).setChoosen(true);
                    } else {
                        mDataList.get(i).setChoosen(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                mChoosePriority = (byte) mDataList.get(position).getId();
            }
        });
    }


    private void requestChoose(byte priority) {
        showProgress("操作中...");
        UpdateTaskCommand updateTaskCommand = new UpdateTaskCommand();
        updateTaskCommand.setOwnerType(mOwnerType);
        updateTaskCommand.setOwnerId(mOwnerId);
        updateTaskCommand.setTaskId(mTaskId);
        updateTaskCommand.setPriority(priority);
        UpdateTaskRequest request = new UpdateTaskRequest(this, updateTaskCommand);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // On success the caller receives RESULT_OK and this screen closes, with no
                // response data returned.
                hideProgress();
                setResult(RESULT_OK);
                finish();
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }

            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                // Errors leave the selection in place, so the user can confirm again.
                hideProgress();
                return false;
            }


        });
        executeRequest(request.call());
    }

}
