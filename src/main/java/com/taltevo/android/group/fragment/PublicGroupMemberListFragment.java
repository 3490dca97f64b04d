/*
 * Shows the active members of one group in a paged list and loads the next page when the user
 * scrolls to the bottom. The group id comes from the launching intent, and the total shown in the
 * header comes from the group cache. Each request carries nextPageAnchor; the reply sets the next
 * anchor and appends members, and a request without an anchor replaces the list. The footer state
 * gates loading: only Idle lets loadMembers send a request, and both the REST callbacks and
 * onRestStateChanged move it. Tapping a row opens the profile editor for the current user or the
 * user info screen for anyone else.
 */
package com.taltevo.android.group.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.ListMembersInStatusRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.CircleImageView;
import com.taltevo.android.tools.DateUtils;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.ListMemberCommandResponse;
import com.taltevo.rest.group.ListMemberInStatusCommand;
import com.taltevo.rest.group.ListMembersInStatusRestResponse;

import java.util.ArrayList;
import java.util.List;

public class PublicGroupMemberListFragment extends BaseFragment implements RestCallback {

    /**
     * Intent extra holding the group id; actionActivity writes it and parseArguments reads it back
     * from the host activity's intent.
     */
    private static final String KEY_UC_ID = "uc_id";

    private ListView mListView;
    private LoadingFooter mLoadingFooter;
    private UCMemberAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so onRestComplete changes it in place and then
     * calls notifyDataSetChanged.
     */
    private ArrayList<GroupMemberDTO> mUCMembers = new ArrayList<GroupMemberDTO>();
    private TextView mTvTotalCount;
    private long mUcId;
    private GroupDTO mGroupDTO;
    /**
     * Anchor for the next page request; null asks for the first page. After a reply it holds the
     * reply's next anchor, and null there means there are no more pages.
     */
    private Long nextPageAnchor = null;

    /**
     * Starts the generic FragmentLaunch host, which is told to show this fragment through its
     * class name.
     */
    public static void actionActivity(Context context, long ucId) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", PublicGroupMemberListFragment.class.getName());
        intent.putExtra(KEY_UC_ID, ucId);
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_uc_member_list, null);
        mTvTotalCount = (TextView) view.findViewById(R.id.tv_total_count);
        mListView = (ListView) view.findViewById(R.id.list_shots);
        setTitle(R.string.uc_member_list_title);
        // Must run before initViews, because initViews reads mGroupDTO and its first loadMembers
        // call sends mUcId.
        parseArguments();
        initViews();
        return view;
    }

    private void parseArguments() {
        // Read from the activity intent, not fragment arguments; a missing extra gives 0.
        mUcId = getActivity().getIntent().getLongExtra(KEY_UC_ID, 0);
        mGroupDTO = GroupCacheSupport.getByGroupId(getActivity(),mUcId);
    }

    private void initViews() {
        // Total comes from the cached group and shows 0 when the group is not cached; pages loaded
        // later do not change it.
        mTvTotalCount.setText(getString(R.string.uc_member_total_count,mGroupDTO == null ? 0 :mGroupDTO.getMemberCount()));
        mLoadingFooter = new LoadingFooter(getActivity());
        // Footer is added as not selectable and before setAdapter, so it shows under the rows but
        // does not count as a member.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        mAdapter = new UCMemberAdapter(getActivity(), mUCMembers);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                GroupMemberDTO m = (GroupMemberDTO) mListView.getItemAtPosition(position);
                if (m != null && m.getMemberId() != null) {
                    // A row matching the locally stored uid is the current user, who gets the
                    // editable profile instead of the read-only info screen.
                    if(m.getMemberId().longValue() == LocalPreferences.getUid(getActivity())){
                        startActivity(new Intent(getActivity(), MyProfileEditorActivity.class));
                    }else{
                        UserInfoActivity.actionActivity(getActivity(), m.getMemberId());
                    }
                }
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // True from a touch scroll until the list is idle again; fling does not reset it, so a
            // fling started by touch can still trigger loading.
            private boolean isUserOperation;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        isUserOperation = true;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        isUserOperation = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

                // Loads only on a user-driven scroll that reaches the last row while the footer is
                // neither Loading nor TheEnd and real member rows exist. Example: 20 members plus
                // footer gives 21 rows; first visible 12 plus 9 visible equals 21, so the next
                // page is requested.
                if (isUserOperation && mLoadingFooter.getState() != LoadingFooter.State.Loading
                        && mLoadingFooter.getState() != LoadingFooter.State.TheEnd
                        && firstVisibleItem + visibleItemCount >= totalItemCount
                        && totalItemCount != 0
                        && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                        && mAdapter.getCount() > 0) {
                    loadMembers();
                }
            }
        });
        // First request, sent with a null anchor.
        loadMembers();
    }

    private void loadMembers() {
        // Only Idle sends a request; Loading, TheEnd and Error all skip it, so no duplicate
        // request is sent while one is running.
        if(mLoadingFooter.getState() == LoadingFooter.State.Idle){
            ListMemberInStatusCommand cmd = new ListMemberInStatusCommand();
            cmd.setGroupId(mUcId);
            cmd.setStatus(GroupMemberStatus.ACTIVE.getCode());
            cmd.setPageAnchor(nextPageAnchor);
            ListMembersInStatusRequest request = new ListMembersInStatusRequest(getActivity(), cmd);
            // Routes the state changes, completion and error of this request back to this
            // fragment.
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        List<GroupMemberDTO> groupMemberDTOList = new ArrayList<GroupMemberDTO>();
        if (response != null && response instanceof ListMembersInStatusRestResponse) {
            ListMemberCommandResponse res = ((ListMembersInStatusRestResponse) response).getResponse();
            // The anchor comes from the request that produced this reply, not from nextPageAnchor,
            // so a first-page reply is still recognised after the field has moved on.
            Long requestPageAnchor = null;
            if (request != null && request instanceof ListMembersInStatusRequest) {
                requestPageAnchor = ((ListMembersInStatusRequest) request).getRequestPageAnchor();
            }
            if (res != null) {
                // Set even when the reply has no members, so an empty last page still ends paging.
                nextPageAnchor = res.getNextPageAnchor();
                if (res.getMembers() != null) {
                    groupMemberDTOList.addAll(res.getMembers());
                }
            }
            // A first-page reply replaces the list instead of appending, so reloading does not
            // duplicate rows.
            if (requestPageAnchor == null) {
                mUCMembers.clear();
                mAdapter.notifyDataSetChanged();
            }
            mUCMembers.addAll(groupMemberDTOList);
            mAdapter.notifyDataSetChanged();
            // With no next anchor the footer becomes TheEnd, which stops scroll loading; otherwise
            // Idle allows the next page.
            if (nextPageAnchor == null) {
                mLoadingFooter.setState(LoadingFooter.State.TheEnd);
            } else {
                mLoadingFooter.setState(LoadingFooter.State.Idle);
            }
        }
        // Returns true for every reply; replies of any other type leave the list and footer
        // unchanged.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // Error persists, because DONE and QUIT only reset Loading and loadMembers runs only from
        // Idle.
        mLoadingFooter.setState(LoadingFooter.State.Error);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState requestState) {
        switch (requestState) {
            case RUNNING:
                mLoadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case DONE:
            case QUIT:
                // DONE and QUIT reset a loading footer to Idle; TheEnd or Error set by the
                // callbacks stays, so scrolling at the end does not request again.
                if (mLoadingFooter.getState() == LoadingFooter.State.Loading) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Binds the fragment's member list to rows, caching view lookups in a Holder kept in each
     * row's tag.
     */
    class UCMemberAdapter extends BaseAdapter {

        private ArrayList<GroupMemberDTO> ucMembers = new ArrayList<GroupMemberDTO>();
        private LayoutInflater mInflater;
        private Context mContext;

        public UCMemberAdapter(Context context, ArrayList<GroupMemberDTO> ucMembers) {
            mInflater = LayoutInflater.from(context);
            mContext = context;
            // Stores the given list itself, the fragment's mUCMembers, so changes made there show
            // after a notify.
            this.ucMembers = ucMembers;
        }

        @Override
        public int getCount() {
            return ucMembers.size();
        }

        @Override
        public GroupMemberDTO getItem(int i) {
            return ucMembers.get(i);
        }

        @Override
        public long getItemId(int i) {
            GroupMemberDTO dto = getItem(i);
            // Row id is the member record id, or 0 when the item or id is missing.
            return dto != null && dto.getId() != null ? dto.getId() : 0l;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                // Inflates a new row only when there is no recycled view; the parent is given for
                // layout params without attaching.
                view = mInflater.inflate(R.layout.list_item_uc_member, viewGroup, false);
            }
            Holder holder = getHolder(view);
            GroupMemberDTO m = getItem(i);
            if (m != null) {
                RequestManager.applyPortrait(holder.imgAvatar, R.drawable.default_avatar_person, m.getMemberAvatarUrl());
                holder.tvDisplaName.setText(m.getMemberNickName());
                // Clears the time text when no approve time exists, so a recycled row does not
                // keep an earlier member's time.
                if (m.getApproveTime() == null) {
                    holder.tvTime.setText("");
                } else {
                    holder.tvTime.setText(DateUtils.formatTime(m.getApproveTime().getTime(), mContext));
                }
            }
            return view;
        }

        public class Holder {

            private CircleImageView imgAvatar;
            private TextView tvDisplaName;
            private TextView tvTime;

            public Holder(View view) {
                imgAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
                tvDisplaName = (TextView) view.findViewById(R.id.tv_display_name);
                tvTime = (TextView) view.findViewById(R.id.tv_time);
            }
        }

        public Holder getHolder(View view) {
            // The Holder is created once per inflated row and reused from the tag afterwards, so
            // findViewById runs once per row.
            Holder holder = (Holder) view.getTag();
            if (holder == null) {
                holder = new Holder(view);
                view.setTag(holder);
            }
            return holder;
        }
    }


}
