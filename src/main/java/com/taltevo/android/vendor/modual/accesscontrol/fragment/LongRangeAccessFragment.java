/*
 * Lists the user's door keys and asks the server to open a door when its row is tapped. Both calls
 * go through RestRequestManager with this fragment as callback and are told apart by request id.
 * REQUEST_KEYS refills mKeys and the adapter in the same order, so a row position indexes its key.
 * REQUEST_OPEN reports the outcome in the result text view.
 */
package com.taltevo.android.vendor.modual.accesscontrol.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.plugin.accesscontrol.rest.AclinkRemoteOpenRequest;
import com.taltevo.android.plugin.accesscontrol.rest.ListAesUserKeyRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.AclinkRemoteOpenCommand;
import com.taltevo.rest.aclink.AesUserKeyDTO;
import com.taltevo.rest.aclink.ListAesUserKeyRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The remote tab of the door access screen: the user's doors; a tap opens that door through the
 * server.
 */
public class LongRangeAccessFragment extends BaseFragment implements RestCallback {
    private static final int REQUEST_KEYS = 1;
    private static final int REQUEST_OPEN = 2;

    /**
     * Kept parallel to the adapter's door names: index i in both is the same key, and the click
     * handler relies on that.
     */
    private final List<AesUserKeyDTO> mKeys = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private TextView mTvResult;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accesscontrol_longrange, container, false);
        mTvResult = (TextView) view.findViewById(R.id.tv_result);
        ListView listView = (ListView) view.findViewById(R.id.list_view);
        mAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                AesUserKeyDTO key = mKeys.get(position);
                // A null key type or auth id is passed as 0.
                remoteOpenDoor(key.getKeyType() == null ? 0 : key.getKeyType(), key.getAuthId() == null ? 0 : key.getAuthId());
            }
        });
        ListAesUserKeyRequest request = new ListAesUserKeyRequest(getContext());
        request.setId(REQUEST_KEYS);
        request.setRestCallback(this);
        // The key list is requested on every view creation, so recreating the view reloads it.
        RestRequestManager.addRequest(request.call(), this);
        return view;
    }

    /** Asks the server to open the door of the authorisation groupId. */
    public void remoteOpenDoor(int category, long groupId) {
        AclinkRemoteOpenCommand cmd = new AclinkRemoteOpenCommand();
        // The key's authorisation id is the only field set on the command.
        cmd.setAuthId(groupId);
        AclinkRemoteOpenRequest request = new AclinkRemoteOpenRequest(getContext(), cmd);
        request.setId(REQUEST_OPEN);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REQUEST_KEYS) {
            // Both lists are cleared before refilling, so a reload replaces rather than appends; a
            // response without keys leaves both empty.
            mKeys.clear();
            mAdapter.clear();
            ListAesUserKeyRestResponse resp = (ListAesUserKeyRestResponse) response;
            if (resp.getResponse() != null && resp.getResponse().getAesUserKeys() != null)
                mKeys.addAll(resp.getResponse().getAesUserKeys());
            for (AesUserKeyDTO key : mKeys)
                mAdapter.add(key.getDoorName());
        } else if (request.getId() == REQUEST_OPEN) {
            // The message reports that the open command was sent, which is all a successful
            // response confirms.
            mTvResult.setText("开门指令发送成功");
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // Only open failures are shown, with the server's description appended; a failed key list
        // leaves the current rows in place.
        if (request.getId() == REQUEST_OPEN)
            mTvResult.setText("开门失败：" + errDesc);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
