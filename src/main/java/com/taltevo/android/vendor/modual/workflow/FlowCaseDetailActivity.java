/*
 * Shows one flow case and lets the user act on it: fire one of the server-supplied buttons, post a
 * remark, or delete the case. onCreate reads the case id, wires the post and delete buttons, and
 * loads the detail. Every request goes through send, which tags it with an ID_ constant and routes
 * its callbacks to this activity. onRestComplete switches on that tag. A detail reply redraws the
 * screen; a post or fire sets RESULT_OK and reloads; a delete sets RESULT_OK and finishes. Errors
 * show the server message.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.workflow.rest.DeleteFlowCaseRequest;
import com.taltevo.android.vendor.modual.workflow.rest.FireButtonRequest;
import com.taltevo.android.vendor.modual.workflow.rest.GetFlowCaseDetailByIdRequest;
import com.taltevo.android.vendor.modual.workflow.rest.PostSubjectRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.DeleteFlowCaseCommand;
import com.taltevo.rest.flow.FlowButtonDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTO;
import com.taltevo.rest.flow.FlowFireButtonCommand;
import com.taltevo.rest.flow.FlowPostSubjectCommand;
import com.taltevo.rest.flow.GetFlowCaseDetailByIdCommand;
import com.taltevo.rest.flow.GetFlowCaseDetailByIdRestResponse;

/**
 * A flow case (route "workflow/toDealDetail"): its subject, state and remarks from the server, a
 * button for each step the user may fire, a remark input and delete. Firing, posting or deleting
 * sets the result OK; the first two reload the case.
 */
public class FlowCaseDetailActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Request code used for startActivityForResult, here and in FlowCaseSimpleDetailActivity.
     */
    public static final int REQUEST_CODE = 1001;
    /**
     * Extra keys are package-private so FlowCaseSimpleDetailActivity shares them; only the case id
     * and the user type are read in this class.
     */
    static final String KEY_FLOW_CASE_ID = "flowCaseId";
    static final String KEY_FLOW_USER_TYPE = "flowUserType";
    static final String KEY_MODULE_ID = "moduleId";
    static final String KEY_MODULE_TYPE = "moduleType";
    static final String KEY_OWNER_TYPE = "ownerType";
    /**
     * Request tags that onRestComplete reads back to tell which action finished.
     */
    private static final int ID_DETAIL = 1;
    private static final int ID_FIRE = 2;
    private static final int ID_POST = 3;
    private static final int ID_DELETE = 4;

    /**
     * Zero when the intent carries no case id.
     */
    private long mFlowCaseId;
    private TextView mTvSubject;
    private TextView mTvStatus;
    private TextView mTvRemarks;
    private LinearLayout mButtonsLayout;
    private EditText mEtRemark;

    public static Bundle getFlowCaseDetailBundle(long flowCaseId, String flowUserType, Long moduleId, byte moduleType, byte ownerType) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_FLOW_CASE_ID, flowCaseId);
        bundle.putString(KEY_FLOW_USER_TYPE, flowUserType);
        // A null module id is stored as 0, since a Bundle long cannot hold null.
        bundle.putLong(KEY_MODULE_ID, moduleId == null ? 0L : moduleId);
        bundle.putByte(KEY_MODULE_TYPE, moduleType);
        bundle.putByte(KEY_OWNER_TYPE, ownerType);
        return bundle;
    }

    public static void actionActivityForResult(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, FlowCaseDetailActivity.class);
        intent.putExtras(bundle);
        // RESULT_OK comes back under this code only after a fire, post or delete succeeds.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_case_detail);
        mFlowCaseId = getIntent().getLongExtra(KEY_FLOW_CASE_ID, 0L);
        mTvSubject = (TextView) findViewById(R.id.tv_flow_subject);
        mTvStatus = (TextView) findViewById(R.id.tv_flow_status);
        mTvRemarks = (TextView) findViewById(R.id.tv_flow_remarks);
        mButtonsLayout = (LinearLayout) findViewById(R.id.layout_flow_buttons);
        mEtRemark = (EditText) findViewById(R.id.et_flow_remark);
        findViewById(R.id.btn_flow_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEtRemark.getText().toString().trim();
                // An empty or whitespace-only remark sends nothing.
                if (content.isEmpty()) {
                    return;
                }
                FlowPostSubjectCommand cmd = new FlowPostSubjectCommand();
                cmd.setFlowCaseId(mFlowCaseId);
                cmd.setContent(content);
                send(new PostSubjectRequest(FlowCaseDetailActivity.this, cmd), ID_POST);
            }
        });
        findViewById(R.id.btn_flow_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteFlowCaseCommand cmd = new DeleteFlowCaseCommand();
                cmd.setFlowCaseId(mFlowCaseId);
                send(new DeleteFlowCaseRequest(FlowCaseDetailActivity.this, cmd), ID_DELETE);
            }
        });
        // The first load runs after all views are found, because show writes into them.
        loadDetail();
    }

    private void loadDetail() {
        GetFlowCaseDetailByIdCommand cmd = new GetFlowCaseDetailByIdCommand();
        cmd.setFlowCaseId(mFlowCaseId);
        // The user type is passed on unchanged; it is null when the extra is absent.
        cmd.setFlowUserType(getIntent().getStringExtra(KEY_FLOW_USER_TYPE));
        send(new GetFlowCaseDetailByIdRequest(this, cmd), ID_DETAIL);
    }

    private void send(RestRequestBase request, int id) {
        // The tag is set before the request runs, so onRestComplete can dispatch on getId().
        request.setId(id);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void show(FlowCaseDetailDTO dto) {
        mTvSubject.setText(dto.getTitle());
        mTvStatus.setText(dto.getStatusName());
        // Subjects are joined one per line; a null list clears the text.
        mTvRemarks.setText(dto.getSubjects() == null ? "" : android.text.TextUtils.join("\n", dto.getSubjects()));
        // Old buttons are removed first, so a reload after firing shows only the current buttons
        // instead of adding to them.
        mButtonsLayout.removeAllViews();
        // Without a buttons list the case offers no actions and the layout stays empty.
        if (dto.getButtons() == null) {
            return;
        }
        for (final FlowButtonDTO button : dto.getButtons()) {
            Button view = new Button(this);
            view.setText(button.getButtonName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FlowFireButtonCommand cmd = new FlowFireButtonCommand();
                    cmd.setFlowCaseId(mFlowCaseId);
                    // Each listener captures its own button DTO, so the command carries the id of
                    // the button pressed.
                    cmd.setButtonId(button.getId());
                    send(new FireButtonRequest(FlowCaseDetailActivity.this, cmd), ID_FIRE);
                }
            });
            mButtonsLayout.addView(view);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case ID_DETAIL:
                FlowCaseDetailDTO dto = ((GetFlowCaseDetailByIdRestResponse) response).getResponse();
                // A reply without a detail body leaves the screen as it was.
                if (dto != null) {
                    show(dto);
                }
                break;
            case ID_POST:
                // There is no break here: after the input is cleared, a post falls through to the
                // fire branch, which sets RESULT_OK and reloads.
                mEtRemark.setText("");
            case ID_FIRE:
                setResult(RESULT_OK);
                loadDetail();
                break;
            case ID_DELETE:
                // The result is set before finish, so the caller receives it.
                setResult(RESULT_OK);
                finish();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // Shows the server's error description as it stands.
        ToastManager.show(this, errDesc);
        return true;
    }

    /**
     * State changes are ignored, so this activity shows no progress of its own for any request.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
