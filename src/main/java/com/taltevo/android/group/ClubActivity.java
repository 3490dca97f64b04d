/*
 * Loads two lists when the screen opens: the user's clubs go into the horizontal strip and the
 * first page of posts goes into the list. Both are REST requests that report back to
 * onRestComplete, which tells them apart by request id. The club list lives in mList, which the
 * strip adapter and the click listener share, so it is refilled in place; a RefreshClubEvent
 * delivered on the main thread reloads it. A post result either replaces or extends the post
 * adapter, depending on whether its request carried an anchor, and the empty view follows the
 * adapter's count. Each nested listener class holds the activity and routes its work back into it,
 * and the post handler is the bridge for progress display and for results of activities it starts.
 */
package com.taltevo.android.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.group.adapter.ClubImageAdapter;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.ListPublicGroupsRequest;
import com.taltevo.android.rest.group.ListUserGroupPostRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.OnRecyclerItemClickListener;
import com.taltevo.android.volley.framwork.Request;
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
import org.jacoco.agent.rt.internal_14f7ee5.Offline;

import java.util.ArrayList;
import java.util.List;

/**
 * The club home as a screen: a strip of my clubs and the posts of my clubs, with buttons to my
 * clubs, all clubs and creating one. Its listeners are the named classes ClubClickListener (a club of
 * the strip), $2 (the post actions), $3 (the buttons) and $4 (the post list's changes); $5 maps
 * request states. It holds no anonymous class or enum switch of its own, whose compiler-made names
 * would clash with those.
 */
public class ClubActivity extends BaseFragmentActivity implements RestCallback {
    /**
     * Request ids are set on each call and compared in onRestComplete and onRestStateChanged,
     * because the club list and the post list both report to this one callback.
     */
    private static final int REST_MY_CLUBS = 100;
    private static final int REST_POSTS = 101;

    /** My clubs, shown in the strip (ClubClickListener reads it). */
    final List<GroupDTO> mList = new ArrayList<>();
    /** Set by ClubPostHandler when a post action starts an activity for a result. */
    RequestHandler.OnRequestForResultListener mOnRequestForResultListener;

    private ClubImageAdapter mClubAdapter;
    private ArrayAdapter<String> mPostAdapter;
    private PostHandler mPostHandler;
    private TextView mTvMyClub;
    private View mEmptyClubContainer;
    private View mLayoutEmpty;
    /**
     * Next-page anchor taken from the latest post response, as getNextAnchor gave it.
     */
    private Long mPageAnchor;
    /**
     * Anchor of the post request most recently sent; null means the first page, which makes the
     * result replace the list instead of extending it.
     */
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
        // Horizontal, non-reversed layout, so the clubs scroll sideways in one row.
        myClubs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is built on mList itself, so the code refills mList in place and then
        // notifies the adapter to update the strip.
        mClubAdapter = new ClubImageAdapter(mList);
        myClubs.setAdapter(mClubAdapter);
        // Taps are resolved against mList by adapter position, so mList and the adapter must stay
        // in step.
        myClubs.addOnItemTouchListener(new ClubClickListener(this, myClubs));
        // The activity is passed both as the object the handler calls back into and as its host
        // Activity.
        mPostHandler = new ClubPostHandler(this, this);
        ButtonClickListener buttons = new ButtonClickListener(this);
        mTvMyClub.setOnClickListener(buttons);
        mEmptyClubContainer.setOnClickListener(buttons);
        findViewById(R.id.tv_new_public_group).setOnClickListener(buttons);
        findViewById(R.id.tv_search_more).setOnClickListener(buttons);
        // An ArrayAdapter calls notifyDataSetChanged on each add and clear by default, so the
        // observer registered next reruns emptyCheck on every change.
        mPostAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mPostAdapter.registerDataSetObserver(new PostListObserver(this));
        ((ListView) findViewById(R.id.list_shots)).setAdapter(mPostAdapter);
        // Both loads start together; the null anchor on the post request asks for the first page.
        listPublicGroups();
        listUserGroupPost(null);
    }

    /** Called by PostListObserver when the post list changes (the name javac gives such a bridge). */
    static void access$200(ClubActivity activity) {
        activity.emptyCheck();
    }

    /**
     * Shows the empty layout only while the post adapter holds zero items.
     */
    private void emptyCheck() {
        mLayoutEmpty.setVisibility(mPostAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void listPublicGroups() {
        ListPublicGroupCommand command = new ListPublicGroupCommand();
        // The clubs are requested for the user id stored in local preferences.
        command.setUserId(LocalPreferences.getUid(this));
        ListPublicGroupsRequest request = new ListPublicGroupsRequest(this, command);
        // This id routes the response to the club branch of onRestComplete and turns progress on
        // and off in onRestStateChanged.
        request.setId(REST_MY_CLUBS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void listUserGroupPost(Long pageAnchor) {
        ListUserGroupPostCommand command = new ListUserGroupPostCommand();
        command.setPageAnchor(pageAnchor);
        // Stored before sending, so that onRestComplete can tell a first page (null) from a
        // follow-on page.
        mRequestedAnchor = pageAnchor;
        ListUserGroupPostRequest request = new ListUserGroupPostRequest(this, command);
        request.setId(REST_POSTS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Runs on the main thread, so it may touch views; it reloads only the club strip and leaves
     * the posts as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshClubEvent event) {
        listPublicGroups();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A listener set by ClubPostHandler.requestForResult takes this result once and is then
        // cleared, so the next result falls through to the base class; while a listener is set,
        // the base class never sees the result.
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
            // The cast assumes the club request's response type; a null list is treated as no
            // clubs.
            List<GroupDTO> groups = ((ListPublicGroupsRestResponse) response).getResponse();
            // Cleared and refilled in place, so the strip adapter and the click listener keep
            // seeing the same list.
            mList.clear();
            if (groups != null) {
                mList.addAll(groups);
            }
            mClubAdapter.notifyDataSetChanged();
            // The label shows the count in full-width parentheses; for example, three clubs give a
            // text ending in "（3）".
            mTvMyClub.setText("我的" + ClubHelper.getTitle(ClubType.NORMAL) + "（" + mList.size() + "）");
            // With zero clubs, the empty container is shown; tapping it opens all clubs.
            mEmptyClubContainer.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (request.getId() == REST_POSTS) {
            ListUserGroupPostRequest posts = (ListUserGroupPostRequest) request;
            // A null anchor means a first page, so the old posts are dropped; with an anchor, the
            // new posts are appended after the current ones.
            if (mRequestedAnchor == null) {
                mPostAdapter.clear();
            }
            // Only the subjects are shown, one row per post, in response order.
            if (!posts.isEmpty()) {
                for (PostDTO post : posts.getPosts()) {
                    mPostAdapter.add(post.getSubject());
                }
            }
            // The anchor is saved for a later page request, and emptiness is checked once more
            // after the whole batch, on top of the per-change checks.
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
        // CASE_OF turns the state's ordinal into 1 for RUNNING, 2 for QUIT, 3 for DONE and 0 for
        // any other state; for example, a RUNNING club request lands in case 1 and shows progress.
        switch (RestStateCases.CASE_OF[state.ordinal()]) {
            case 1: // RUNNING
                // Progress tracks the club request only; loading posts shows none.
                if (request.getId() == REST_MY_CLUBS) {
                    mPostHandler.progressShow();
                }
                break;
            // QUIT and DONE both hide progress, so either ending of the club request clears it.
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

    /**
     * Opens the detail screen of the tapped club; it holds the activity in order to reach mList.
     */
    static class ClubClickListener extends OnRecyclerItemClickListener {
        private static transient boolean[] $jacocoData;
        final ClubActivity activity;

        ClubClickListener(ClubActivity activity, RecyclerView recyclerView) {
            super(recyclerView);
            boolean[] probes = $jacocoInit();
            this.activity = activity;
            probes[0] = true;
        }

        @Override
        public void onItemClick(RecyclerView.ViewHolder vh) {
            boolean[] probes = $jacocoInit();
            // The view holder's adapter position indexes mList, which also backs the strip
            // adapter, so both give the same club.
            GroupDTO groupDTO = this.activity.mList.get(vh.getAdapterPosition());
            probes[1] = true;
            ClubDetailActivity.actionActivity(this.activity, groupDTO.getId());
            probes[2] = true;
        }

        @Override
        public void onItemLongClick(RecyclerView.ViewHolder vh) {
            // A long press only sets its flag and does nothing else.
            $jacocoInit()[3] = true;
        }

        /**
         * Fetches this class's flag array from Offline.getProbes once and caches it in
         * $jacocoData; the other methods each set one or more flags in it as they run.
         */
        private static boolean[] $jacocoInit() {
            boolean[] probes = $jacocoData;
            if (probes == null) {
                probes = Offline.getProbes(168490300125167898L, "com/taltevo/android/group/ClubActivity$1", 4);
                $jacocoData = probes;
            }
            return probes;
        }
    }

    /**
     * Hooks for the post actions, routed into the activity: requests run through its
     * executeRequest, progress uses its progress view, and activities for a result are started
     * from it.
     */
    static class ClubPostHandler extends PostHandler {
        private static transient boolean[] $jacocoData;
        final ClubActivity activity;

        ClubPostHandler(ClubActivity activity, Activity hostActivity) {
            super(hostActivity);
            boolean[] probes = $jacocoInit();
            this.activity = activity;
            probes[0] = true;
        }

        @Override
        public void call(Request request) {
            boolean[] probes = $jacocoInit();
            this.activity.executeRequest(request);
            probes[1] = true;
        }

        /**
         * Cancelling does nothing beyond setting its flag; onComplete and onError below do
         * likewise, and onError returns false.
         */
        @Override
        public void cancel(Request request) {
            $jacocoInit()[2] = true;
        }

        @Override
        public void progressShow() {
            boolean[] probes = $jacocoInit();
            this.activity.showProgress();
            probes[3] = true;
        }

        @Override
        public void progressHide() {
            boolean[] probes = $jacocoInit();
            this.activity.hideProgress();
            probes[4] = true;
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            $jacocoInit()[5] = true;
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            $jacocoInit()[6] = true;
            return false;
        }

        /**
         * The listener must be stored before the activity starts, since onActivityResult hands the
         * result to it and then clears it; a second call before any result replaces the first
         * listener.
         */
        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
            boolean[] probes = $jacocoInit();
            this.activity.mOnRequestForResultListener = listener;
            probes[7] = true;
            this.activity.startActivityForResult(intent, requestCode);
            probes[8] = true;
        }

        private static boolean[] $jacocoInit() {
            boolean[] probes = $jacocoData;
            if (probes == null) {
                probes = Offline.getProbes(9161871734824222421L, "com/taltevo/android/group/ClubActivity$2", 9);
                $jacocoData = probes;
            }
            return probes;
        }
    }

    /**
     * Routes taps on the screen's four buttons.
     */
    static class ButtonClickListener extends MildClickListener {
        private static transient boolean[] $jacocoData;
        final ClubActivity activity;

        ButtonClickListener(ClubActivity activity) {
            super();
            boolean[] probes = $jacocoInit();
            this.activity = activity;
            probes[0] = true;
        }

        @Override
        public void onMildClick(View v) {
            boolean[] probes = $jacocoInit();
            // The empty-club container and search-more both open all clubs, my-club opens my
            // clubs, and any other id does nothing.
            switch (v.getId()) {
                case R.id.empty_club_container:
                    AllClubActivity.actionActivity(this.activity);
                    probes[7] = true;
                    break;
                case R.id.tv_my_club:
                    MyClubActivity.actionActivity(this.activity);
                    probes[5] = true;
                    break;
                case R.id.tv_new_public_group:
                    // Creating a club needs both AUTH and SERVICE access; if verify returns false,
                    // nothing opens.
                    if (!AccessController.verify(this.activity, new Access[]{Access.AUTH, Access.SERVICE})) {
                        probes[2] = true;
                        break;
                    } else {
                        probes[3] = true;
                        CreateClubActivity.actionActivity(this.activity);
                        probes[4] = true;
                        break;
                    }
                case R.id.tv_search_more:
                    AllClubActivity.actionActivity(this.activity);
                    probes[6] = true;
                    break;
                default:
                    probes[1] = true;
                    break;
            }
            probes[8] = true;
        }

        private static boolean[] $jacocoInit() {
            boolean[] probes = $jacocoData;
            if (probes == null) {
                probes = Offline.getProbes(-6527817435243228350L, "com/taltevo/android/group/ClubActivity$3", 9);
                $jacocoData = probes;
            }
            return probes;
        }
    }

    /**
     * Keeps the empty view in step with the post adapter.
     */
    static class PostListObserver extends DataSetObserver {
        private static transient boolean[] $jacocoData;
        final ClubActivity activity;

        PostListObserver(ClubActivity activity) {
            super();
            boolean[] probes = $jacocoInit();
            this.activity = activity;
            probes[0] = true;
        }

        @Override
        public void onChanged() {
            boolean[] probes = $jacocoInit();
            this.activity.emptyCheck();
            probes[1] = true;
        }

        @Override
        public void onInvalidated() {
            // Invalidation runs only the default behaviour and leaves the empty view alone.
            boolean[] probes = $jacocoInit();
            super.onInvalidated();
            probes[2] = true;
        }

        private static boolean[] $jacocoInit() {
            boolean[] probes = $jacocoData;
            if (probes == null) {
                probes = Offline.getProbes(1129297376146923787L, "com/taltevo/android/group/ClubActivity$4", 3);
                $jacocoData = probes;
            }
            return probes;
        }
    }

    /**
     * Table from RestState ordinals to the case numbers that onRestStateChanged switches on.
     */
    static class RestStateCases {

        static final int[] CASE_OF;
        private static transient boolean[] $jacocoData;

        private static boolean[] $jacocoInit() {
            boolean[] $jacocoData2 = $jacocoData;
            if ($jacocoData2 != null) {
                return $jacocoData2;
            }
            boolean[] $jacocoData3 = Offline.getProbes(-3717783421153239635L, "com/taltevo/android/group/ClubActivity$5", 8);
            $jacocoData = $jacocoData3;
            return $jacocoData3;
        }

        static {
            boolean[] $jacocoInit = $jacocoInit();
            // Sized by the number of states; every slot stays 0 until set below, so unmapped
            // states fall to the default case.
            CASE_OF = new int[RestRequestBase.RestState.values().length];
            // Each mapping sits in its own try, so a constant missing from RestState
            // (NoSuchFieldError) leaves only its own slot at 0 while the other mappings still run.
            try {
                $jacocoInit[0] = true;
                CASE_OF[RestRequestBase.RestState.RUNNING.ordinal()] = 1;
                $jacocoInit[1] = true;
            } catch (NoSuchFieldError e) {
                $jacocoInit[2] = true;
            }
            try {
                CASE_OF[RestRequestBase.RestState.QUIT.ordinal()] = 2;
                $jacocoInit[3] = true;
            } catch (NoSuchFieldError e2) {
                $jacocoInit[4] = true;
            }
            try {
                CASE_OF[RestRequestBase.RestState.DONE.ordinal()] = 3;
                $jacocoInit[5] = true;
            } catch (NoSuchFieldError e3) {
                $jacocoInit[6] = true;
            }
            $jacocoInit[7] = true;
        }
    }
}
