/*
 * Shows a request command and its result as text in a single TextView. The first values come from
 * the "command" and "response" fragment arguments. The RestCallback methods replace them with the
 * JSON of the request's command and either the response JSON or an error string, then redraw.
 * punchClock builds a punch command from the enterprise context id, device id, coordinates and
 * current Wi-Fi MAC, and sends it with request id 1000 and this fragment as callback.
 */
package com.taltevo.android.vendor.modual.punch.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.punch.PunchClockRequest;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.PunchClockCommand;

public class PunchLogFragment extends BaseFragment implements RestCallback {

    private static final String TAG = PunchLogFragment.class.getSimpleName();

    private String mCommand;
    private String mResponse;

    private TextView mTvPunchLog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_punch_log, null);
        initialize(view);
        return view;
    }

    /**
     * initData reads mCommand and mResponse and writes to mTvPunchLog, so parseArguments and
     * initViews must run before it.
     */
    private void initialize(View view) {
        parseArguments();
        initViews(view);
        initListener();
        initData();
    }

    private void initData() {
        // The text is a label, the command, three line breaks, a second label and the response; a
        // null field is printed as "null" by string concatenation.
        mTvPunchLog.setText("请求参数:\n" + mCommand + "\n\n\n请求结果:\n" + mResponse);
    }

    private void initListener() {

    }

    private void punchClock(Double latitude, Double longitude) {
        PunchClockCommand cmd = new PunchClockCommand();
        cmd.setEnterpriseId(EntityHelper.getEntityContextId());
        cmd.setIdentification(LocalPreferences.getDeviceID(getContext()));
        cmd.setLatitude(latitude);
        cmd.setLongitude(longitude);
        cmd.setWifiMac(NetHelper.getCurrentWifiMacAddress(getContext()));

        PunchClockRequest request = new PunchClockRequest(getContext(), cmd);
        request.setId(1000);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void initViews(View view) {
        mTvPunchLog = (TextView) view.findViewById(R.id.tv_punch_log);
    }

    private void parseArguments() {
        // The fragment must be created with arguments, since the bundle is dereferenced without a
        // null check.
        Bundle bundle = getArguments();
        mCommand = bundle.getString("command");
        mResponse = bundle.getString("response");
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mCommand = GsonHelper.toJson(request.getCommand());
        mResponse = GsonHelper.toJson(response);
        initData();
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        mCommand = GsonHelper.toJson(request.getCommand());
        // On error, the response text is replaced by the code and description, for example
        // "errCode = 5 - errDesc = timeout".
        mResponse = "errCode = "+ errCode+ " - errDesc = "+ errDesc;
        initData();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // On QUIT only the command is refreshed, so mResponse keeps whatever was shown
                // before.
                mCommand = GsonHelper.toJson(request.getCommand());
                initData();
                break;
            default:
                break;
        }
    }
}
