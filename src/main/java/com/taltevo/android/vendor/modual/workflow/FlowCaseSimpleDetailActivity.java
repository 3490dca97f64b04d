package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowUserType;

/**
 * The detail of a flow case (route "workflow/detail"): receives the flow case, the user's role in
 * it and its module, and shows the case as {@link FlowCaseDetailActivity} does.
 */
public class FlowCaseSimpleDetailActivity extends FlowCaseDetailActivity {

    private static final String KEY_FLOW_CASE_STATUS = "flowCaseStatus";
    private static final String KEY_NEED_EVALUATE = "needEvaluate";

    /**
     * Takes a primitive moduleId and boxes it before passing it on, so the shared builder never
     * sees null.
     */
    public static Bundle getFlowCaseDetailBundle(long flowCaseId, String flowUserType, long moduleId, byte moduleType, byte ownerType) {
        return FlowCaseDetailActivity.getFlowCaseDetailBundle(flowCaseId, flowUserType, Long.valueOf(moduleId), moduleType, ownerType);
    }

    /**
     * This static method hides the parent's; calling it through this class opens this subclass.
     */
    public static void actionActivityForResult(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, FlowCaseSimpleDetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** The search type (applier or processor) gives the user's role in the case. */
    public static void actionActivityForResult(Activity activity, Long flowCaseId, byte flowCaseSearchType, long moduleId, byte flowCaseStatus, byte needEvaluate) {
        // The APPLIER search type gives the APPLIER user type; any other code gives PROCESSOR. A
        // null flowCaseId becomes 0, and moduleType and ownerType are stored as 0.
        Bundle bundle = getFlowCaseDetailBundle(flowCaseId == null ? 0L : flowCaseId,
                (flowCaseSearchType == FlowCaseSearchType.APPLIER.getCode() ? FlowUserType.APPLIER : FlowUserType.PROCESSOR).getCode(),
                moduleId, (byte) 0, (byte) 0);
        // Status and needEvaluate are added to the shared extras under keys of this class only.
        bundle.putByte(KEY_FLOW_CASE_STATUS, flowCaseStatus);
        bundle.putByte(KEY_NEED_EVALUATE, needEvaluate);
        actionActivityForResult(activity, bundle);
    }
}
