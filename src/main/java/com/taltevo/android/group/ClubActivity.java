package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.group.adapter.ClubImageAdapter;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.ListPublicGroupsRequest;
import com.taltevo.android.rest.group.ListUserGroupPostRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.ListPublicGroupCommand;
import com.taltevo.rest.group.ListPublicGroupsRestResponse;
import com.taltevo.rest.group.ListUserGroupPostCommand;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The club home as a screen: a strip of my clubs and the posts of my clubs, with buttons to my
 * clubs, all clubs and creating one. Its listeners are the named classes ClubActivity$1 (a club of
 * the strip), $2 (the post actions), $3 (the buttons) and $4 (the post list's changes); $5 maps
 * request states. It holds no anonymous class or enum switch of its own, whose compiler-made names
 * would clash with those.
 */
public class ClubActivity extends BaseFragmentActivity implements RestCallback {
    private static final int REST_MY_CLUBS = 100;
    private static final int REST_POSTS = 101;

    /** My clubs, shown in the strip (ClubActivity$1 reads it). */
    final List<GroupDTO> mList = new ArrayList<>();
    /** Set by ClubActivity$2 when a post action starts an activity for a result. */
    RequestHandler.OnRequestForResultListener mOnRequestForResultListener;

    private ClubImageAdapter mClubAdapter;
    private ArrayAdapter<String> mPostAdapter;
    private PostHandler mPostHandler;
    private TextView mTvMyClub;
    private View mEmptyClubContainer;
    private View mLayoutEmpty;
    private Long mPageAnchor;
    private Long mRequestedAnchor;

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, ClubActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club);
        setTitle(ClubHelper.getTitle(ClubType.NORMAL));
        mTvMyClub = (TextView) findViewById(R.id.tv_my_club);
        mEmptyClubContainer = findViewById(R.id.empty_club_container);
        mLayoutEmpty = findViewById(R.id.layout_empty);
        RecyclerView myClubs = (RecyclerView) findViewById(R.id.recycler_view_my_club);
        myClubs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mClubAdapter = new ClubImageAdapter(mList);
        myClubs.setAdapter(mClubAdapter);
        myClubs.addOnItemTouchListener(new ClubActivity$1(this, myClubs));
        mPostHandler = new ClubActivity$2(this, this);
        ClubActivity$3 buttons = new ClubActivity$3(this);
        mTvMyClub.setOnClickListener(buttons);
        mEmptyClubContainer.setOnClickListener(buttons);
        findViewById(R.id.tv_new_public_group).setOnClickListener(buttons);
        findViewById(R.id.tv_search_more).setOnClickListener(buttons);
        mPostAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mPostAdapter.registerDataSetObserver(new ClubActivity$4(this));
        ((ListView) findViewById(R.id.list_shots)).setAdapter(mPostAdapter);
        listPublicGroups();
        listUserGroupPost(null);
    }

    /** Called by ClubActivity$4 when the post list changes (the name javac gives such a bridge). */
    static void access$200(ClubActivity activity) {
        activity.emptyCheck();
    }

    private void emptyCheck() {
        mLayoutEmpty.setVisibility(mPostAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void listPublicGroups() {
        ListPublicGroupCommand command = new ListPublicGroupCommand();
        command.setUserId(LocalPreferences.getUid(this));
        ListPublicGroupsRequest request = new ListPublicGroupsRequest(this, command);
        request.setId(REST_MY_CLUBS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void listUserGroupPost(Long pageAnchor) {
        ListUserGroupPostCommand command = new ListUserGroupPostCommand();
        command.setPageAnchor(pageAnchor);
        mRequestedAnchor = pageAnchor;
        ListUserGroupPostRequest request = new ListUserGroupPostRequest(this, command);
        request.setId(REST_POSTS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshClubEvent event) {
        listPublicGroups();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mOnRequestForResultListener != null) {
            mOnRequestForResultListener.onActivityResult(requestCode, resultCode, data);
            mOnRequestForResultListener = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_MY_CLUBS) {
            List<GroupDTO> groups = ((ListPublicGroupsRestResponse) response).getResponse();
            mList.clear();
            if (groups != null) {
                mList.addAll(groups);
            }
            mClubAdapter.notifyDataSetChanged();
            mTvMyClub.setText("我的" + ClubHelper.getTitle(ClubType.NORMAL) + "（" + mList.size() + "）");
            mEmptyClubContainer.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (request.getId() == REST_POSTS) {
            ListUserGroupPostRequest posts = (ListUserGroupPostRequest) request;
            if (mRequestedAnchor == null) {
                mPostAdapter.clear();
            }
            if (!posts.isEmpty()) {
                for (PostDTO post : posts.getPosts()) {
                    mPostAdapter.add(post.getSubject());
                }
            }
            mPageAnchor = posts.getNextAnchor();
            emptyCheck();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (ClubActivity$5.$SwitchMap$com$taltevo$android$volley$vendor$RestRequestBase$RestState[state.ordinal()]) {
            case 1: // RUNNING
                if (request.getId() == REST_MY_CLUBS) {
                    mPostHandler.progressShow();
                }
                break;
            case 2: // QUIT
            case 3: // DONE
                if (request.getId() == REST_MY_CLUBS) {
                    mPostHandler.progressHide();
                }
                break;
            default:
                break;
        }
    }
}
