package com.taltevo.android.vendor.modual.workflow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.workflow.rest.SearchFlowCasesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseDTO;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.flow.SearchFlowCasesCommand;
import com.taltevo.rest.flow.SearchFlowCasesResponse;
import com.taltevo.rest.flow.SearchFlowCasesRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The flow cases the user applied for, titled with "displayName" (extras, if any, are passed on):
 * subject and state of each; a tap opens the case, and the list reloads when the case changed.
 */
public class MyTaskApplyActivity extends BaseFragmentActivity implements RestCallback {

    private final List<FlowCaseDTO> mFlowCases = new ArrayList<>();
    private ArrayAdapter<FlowCaseDTO> mAdapter;

    public static void actionActivity(Context context, Bundle extras, String displayName) {
        Intent intent = new Intent(context, MyTaskApplyActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent.putExtra("displayName", displayName));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task_apply);
        setTitle(mActionBarTitle);
        ListView list = (ListView) findViewById(R.id.list_flow_case);
        list.setEmptyView(findViewById(R.id.tv_empty));
        mAdapter = new ArrayAdapter<FlowCaseDTO>(this, android.R.layout.simple_list_item_2, android.R.id.text1, mFlowCases) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getTitle());
                ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).getStatusName());
                return row;
            }
        };
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FlowCaseDTO dto = mFlowCases.get(position);
                FlowCaseSimpleDetailActivity.actionActivityForResult(MyTaskApplyActivity.this,
                        FlowCaseDetailActivity.getFlowCaseDetailBundle(dto.getId(), FlowUserType.APPLIER.getCode(), dto.getModuleId(), (byte) 0, (byte) 0));
            }
        });
        loadFlowCases();
    }

    private void loadFlowCases() {
        SearchFlowCasesCommand cmd = new SearchFlowCasesCommand();
        cmd.setFlowCaseSearchType(FlowCaseSearchType.APPLIER.getCode());
        SearchFlowCasesRequest request = new SearchFlowCasesRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FlowCaseDetailActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            loadFlowCases();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        SearchFlowCasesResponse result = ((SearchFlowCasesRestResponse) response).getResponse();
        mFlowCases.clear();
        if (result != null && result.getFlowCases() != null) {
            mFlowCases.addAll(result.getFlowCases());
        }
        mAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
