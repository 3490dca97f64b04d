/*
 * Lists one group's managers page by page and lets users message them or remove them. The group id
 * comes from the fragment arguments, and parseArguments loads the cached group to learn its
 * creator. Only the creator gets the invite action, and the creator's row can't be removed. Each
 * onResume resets the page anchor and reloads from the first page, and a touch scroll to the
 * bottom fetches the next page. Every server call reports to the three RestCallback methods, which
 * tell the jobs apart by request id and drive the loading footer that also gates new page loads.
 */
package com.taltevo.android.group.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.group.adapter.ManagerListAdapter;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.ListMembersInRoleRequest;
import com.taltevo.android.rest.group.ResignAdminRoleRequest;
import com.taltevo.android.rest.group.RevokeAdminRoleRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberDTO;
import com.taltevo.rest.group.ListMemberCommandResponse;
import com.taltevo.rest.group.ListMemberInRoleCommand;
import com.taltevo.rest.group.ListMembersInRoleRestResponse;
import com.taltevo.rest.group.ResignAdminRoleCommand;
import com.taltevo.rest.group.RevokeAdminRoleCommand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PublicGroupManagersFragment extends BaseFragment implements RestCallback {

    /**
     * Argument key for the group id: actionActivity writes it and parseArguments reads it.
     */
    private static final String KEY_PUC_ID = "puc_id";

    /**
     * Request ids that the callbacks switch on to tell page loads apart from removals.
     */
    private static final int NET_JOB_GET_MANAGERS = 1;
    private static final int NET_JOB_NET_DELETE_MANAGER = 2;

    private static final int MENU_DIALOG_ITEM_DEL = 1;

    private GroupDTO mGroupDTO;

    /**
     * Anchor for the next page, taken from the last response. Before a load, null means start from
     * the first page; after a load, null means no pages remain.
     */
    private Long nextPageAnchor;
    private ArrayList<GroupMemberDTO> mManagers = new ArrayList<GroupMemberDTO>();
    private ManagerListAdapter mAdapter;
    private ListView mListView;
    private LoadingFooter mLoadingFooter;
    private long mPucId = 0L;

    /**
     * The creator's uid from the cached group, or 0 when the group or its creator is not cached.
     * It is given to the adapter and keeps the creator's row out of the removal dialog.
     */
    private long mSuperUserId = 0L;

    /**
     * Opens through the FragmentLaunch host, naming this class in the fragmentName extra, with the
     * group id as a further extra.
     */
    public static void actionActivity(Context context, long pucId) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", PublicGroupManagersFragment.class.getName());
        intent.putExtra(KEY_PUC_ID, pucId);
        context.startActivity(intent);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_container, container, false);

        // Arguments are parsed before the views, so mSuperUserId is already known when initData
        // builds the adapter.
        parseArguments();
        initViews(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and loading footer are built here, before onResume starts the first load,
        // because loadManagers reads the footer's state.
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is never invoked.
        this.setHasOptionsMenu(true);
    }


    private void parseArguments() {
        Bundle bundle = this.getArguments();
        // getArguments must not return null. A missing id reads as 0.
        mPucId = bundle.getLong(KEY_PUC_ID);
        mGroupDTO = GroupCacheSupport.getByGroupId(getActivity(), mPucId);
        mSuperUserId = mGroupDTO != null && mGroupDTO.getCreatorUid() != null ? mGroupDTO.getCreatorUid().longValue() : 0L;
        // Rebuilds the menu now that the group, and so its creator, is known.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The invite action appears only when the current user created the group.
        if(mGroupDTO != null && mGroupDTO.getCreatorUid() != null
                && mGroupDTO.getCreatorUid() == LocalPreferences.getUid(getActivity())) {
            inflater.inflate(R.menu.menu_manager_invite, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_manager_invite) {
            GroupManagerInviteFragment.actionActivity(getActivity(), mPucId);
            return true;
        }else {
            return super.onOptionsItemMildSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset so each resume reloads from the first page; onRestComplete then clears the old
        // rows because the request carried no anchor.
        nextPageAnchor = null;
        loadManagers();
    }

    private void initViews(View view) {

        mListView = (ListView) view.findViewById(R.id.list);
        setTitle("管理员");
    }

    private void initData() {

        // mManagers is handed to the adapter. The callbacks change that list and then call
        // notifyDataSetChanged.
        mAdapter = new ManagerListAdapter(getActivity(), mManagers, mSuperUserId);
        mLoadingFooter = new LoadingFooter(getActivity());
        // Not selectable, so a tap on the footer maps to no manager.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);

        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {

            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                final GroupMemberDTO member = mAdapter.getItem(position);

                // open a conversation with any manager other than the current user
                if(member != null && member.getMemberId() != null && member.getMemberId() != LocalPreferences.getUid(getActivity())) {
                    ConversationActivity.actionConversation(getActivity(), 5, member.getMemberId(), false);
                }

            }
        });

        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final GroupMemberDTO member = mAdapter.getItem(position);

                // Any manager except the group creator can be removed, and the creator's row opens
                // no dialog. The long press is consumed either way, so no tap follows it.
                if(member != null && member.getMemberId() != null && member.getMemberId() != mSuperUserId) {
                    final android.support.v7.app.AlertDialog menuDialog = new android.support.v7.app.AlertDialog.Builder(PublicGroupManagersFragment.this.getActivity())
                            .setTitle(R.string.dialog_title_do)
                            .setItems(new String[]{PublicGroupManagersFragment.this.getActivity().getString(R.string.dialog_delete_manager)}, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog has a single entry at index 0, which lands on the
                                    // default label, so any choice runs the removal.
                                    switch (which) {
                                        case MENU_DIALOG_ITEM_DEL:
                                        default:
                                            // Removing yourself uses resign, which sends only the
                                            // group id. Removing someone else uses revoke, which
                                            // sends their user id.
                                            if(member.getMemberId() == LocalPreferences.getUid(getActivity())) {
                                                ResignAdminRole(member);
                                            }else {
                                                RevokeAdminRole(member);
                                            }
                                            break;
                                    }
                                }
                            })
                            .create();
                    menuDialog.show();
                }
                return true;
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // True only from a touch scroll until the next idle state, so layout passes and
            // programmatic scrolls never trigger a load. A fling leaves the flag set.
            private boolean isUserOperation;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        isUserOperation = false;
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        isUserOperation = true;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loads the next page when a user-driven scroll reaches the last row, no load is
                // running, more pages remain, and the list holds real rows besides the footer.
                // Example: 20 managers plus the footer make 21 rows, and showing rows 12 to 20
                // gives 12 + 9 = 21, which meets the total.
                if (isUserOperation
                        && mLoadingFooter.getState() != LoadingFooter.State.Loading
                        && mLoadingFooter.getState() != LoadingFooter.State.TheEnd
                        && firstVisibleItem + visibleItemCount >= totalItemCount
                        && totalItemCount != 0
                        && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                        && mAdapter.getCount() > 0) {

                    loadManagers();

                }

            }
        });
    }

    private void loadManagers() {
        // The footer state is the only guard here. It turns to Loading when onRestStateChanged
        // reports RUNNING, and from then on this skips new requests.
        if(mLoadingFooter.getState() != LoadingFooter.State.Loading) {
            ListMemberInRoleCommand cmd = new ListMemberInRoleCommand();
            cmd.setGroupId(mPucId);
            cmd.setRoleIds(Arrays.asList(new Long[] {5L, 4L}));
            // The first load sends no anchor, and onRestComplete reads the anchor back from the
            // request to decide whether to clear the list.
            if (nextPageAnchor != null) {
                cmd.setPageAnchor(nextPageAnchor);
            }
            ListMembersInRoleRequest request = new ListMembersInRoleRequest(getActivity(), cmd);
            request.setId(NET_JOB_GET_MANAGERS);
            request.setRestCallback(this);

            executeRequest(request.call());
        }

    }

    /**
     * The member picked for the pending removal. Only the latest pick is kept, and a successful
     * removal drops that member from the list.
     */
    private GroupMemberDTO mDeleteMemeber;

    /**
     * Resign sends only the group id, so it acts on the current user, which is why it is chosen
     * only when the picked member is the current user.
     */
    private void ResignAdminRole(GroupMemberDTO user) {
        ResignAdminRoleCommand cmd = new ResignAdminRoleCommand();
        cmd.setGroupId(mPucId);
        ResignAdminRoleRequest resignAdminRoleRequest = new ResignAdminRoleRequest(getActivity(), cmd);
        resignAdminRoleRequest.setId(NET_JOB_NET_DELETE_MANAGER);
        resignAdminRoleRequest.setRestCallback(this);
        executeRequest(resignAdminRoleRequest.call());
        mDeleteMemeber = user;
    }

    private void RevokeAdminRole(GroupMemberDTO user) {
        RevokeAdminRoleCommand cmd = new RevokeAdminRoleCommand();
        cmd.setGroupId(mPucId);
        cmd.setUserId(user.getMemberId());

        RevokeAdminRoleRequest revokeAdminRoleRequest = new RevokeAdminRoleRequest(getActivity(), cmd);
        revokeAdminRoleRequest.setId(NET_JOB_NET_DELETE_MANAGER);
        revokeAdminRoleRequest.setRestCallback(this);
        executeRequest(revokeAdminRoleRequest.call());
        mDeleteMemeber = user;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if(request != null && response != null) {
            switch (request.getId()) {
                case NET_JOB_GET_MANAGERS:

                    if(response != null && response instanceof ListMembersInRoleRestResponse) {
                        // A page counts as first when its request carried no anchor. The old rows
                        // are then cleared before the new ones are added, so a reload on resume
                        // replaces the list instead of appending to it.
                        Long requestPageAnchor = null;
                        List<GroupMemberDTO> list = new ArrayList<GroupMemberDTO>();
                        ListMembersInRoleRestResponse restResponse = (ListMembersInRoleRestResponse)response;
                        ListMemberCommandResponse commandResponse = restResponse.getResponse();
                        if(commandResponse != null) {
                            // Kept for the next scroll load, and a null anchor sets the footer to
                            // TheEnd below, which stops further loads. If the response body is
                            // missing, the anchor stays as it was and no rows are added.
                            nextPageAnchor = commandResponse.getNextPageAnchor();
                            list = commandResponse.getMembers();
                        }
                        if (request instanceof ListMembersInRoleRequest) {
                            requestPageAnchor = ((ListMembersInRoleRequest) request).getRequestPageAnchor();
                        }
                        if (requestPageAnchor == null) {
                            mManagers.clear();
                            mAdapter.notifyDataSetChanged();
                        }

                        if(list != null && list.size() > 0) {
                            mManagers.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        }
                        if (nextPageAnchor == null) {
                            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                        } else {
                            mLoadingFooter.setState(LoadingFooter.State.Idle);
                        }
                    }
                    break;
                case NET_JOB_NET_DELETE_MANAGER:

                    // Removes, by equals, the member picked in the dialog. If that member is no
                    // longer in the list, nothing changes.
                    mManagers.remove(mDeleteMemeber);
                    mAdapter.notifyDataSetChanged();

                    break;
            }
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // A failed page load sets the footer to Error. Neither the scroll check nor loadManagers
        // blocks that state, so the next scroll to the bottom retries.
        switch (request.getId()) {
            case NET_JOB_GET_MANAGERS:
                mLoadingFooter.setState(LoadingFooter.State.Error);
                break;
            case NET_JOB_NET_DELETE_MANAGER:

                // A failed removal leaves the list as it is and only shows a toast.
                ToastManager.showToastShort(getActivity(), "删除管理员失败");
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                if(request.getId() == NET_JOB_GET_MANAGERS) {
                    // This Loading state is what makes loadManagers and the scroll listener skip
                    // new page requests.
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                }
                break;
            case DONE:
            case QUIT:
                // Only a loading footer goes back to Idle, so TheEnd or Error set by the callbacks
                // stays whichever order they arrive in.
                if(request.getId() == NET_JOB_GET_MANAGERS && mLoadingFooter.getState() == LoadingFooter.State.Loading) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                }
                break;
        }
    }
}
