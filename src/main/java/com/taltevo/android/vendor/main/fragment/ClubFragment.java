/*
 * Shows a club screen: a list of posts from the user's clubs, topped by a header with a sideways
 * strip of the user's clubs and links to create, browse and manage clubs. onCreateView builds the
 * header and list, wires listeners, then loadData sends two REST requests whose replies return
 * through onRestComplete, id 100 for the user's clubs and id 101 for one page of posts. The post
 * list is fed only by a cursor loader over cached posts, which is restarted whenever the cache
 * reports a change to posts. Scrolling to the bottom asks for the next page with the anchor the
 * last reply gave. The loading footer's state gates both paging and the empty-layout check.
 * EventBus events reload the club header, and onDestroy releases the voice player, the change
 * notifier, the adapter observer and the bus registration.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.group.AllClubActivity;
import com.taltevo.android.group.ClubDetailActivity;
import com.taltevo.android.group.CreateClubActivity;
import com.taltevo.android.group.MyClubActivity;
import com.taltevo.android.group.adapter.ClubImageAdapter;
import com.taltevo.android.group.common.ClubConstant;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.event.RefreshMyClubEvent;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.ListPublicGroupsRequest;
import com.taltevo.android.rest.group.ListUserGroupPostRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.tools.DensityUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.OnRecyclerItemClickListener;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.ListPublicGroupCommand;
import com.taltevo.rest.group.ListPublicGroupsRestResponse;
import com.taltevo.rest.group.ListUserGroupPostCommand;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own REST callback, list scroll listener, cache change listener and loader callbacks,
 * so every reply, scroll, cache change and cursor arrives at this one instance and shares its
 * fields.
 */
public class ClubFragment extends BaseFragment implements RestCallback,
        AbsListView.OnScrollListener, ChangeNotifier.ContentListener, LoaderManager.LoaderCallbacks<Cursor> {

    private static final String KEY_INDEX = "key_index";
    private TextView mTvMyClub;
    private TextView mTvSearchMore;
    private LinearLayout mEmptyClubContainer;
    private LinearLayout mMyClubContainer;
    private RecyclerView mMyClubRecyclerView;
    private View mHeaderView;
    private ClubImageAdapter mMyClubAdapter;
    /**
     * Read only in onCreateView, so it must be set before the view is created to get the top
     * padding; changing it later has no effect on an existing view.
     */
    public boolean mIndex = false;
    /**
     * The same list instance is handed to ClubImageAdapter, so onRestComplete changes the strip by
     * editing this list in place and notifying the adapter, and a strip tap looks up its club here
     * by adapter position.
     */
    List<GroupDTO> mGroupDTOs = new ArrayList<>();

    /**
     * Null asks for the first page. Each posts reply replaces it with that reply's next anchor,
     * and onScroll passes it back to fetch the page after.
     */
    private Long mPageAnchor = null;

    private boolean mHasNext = true;

    private LoadingFooter mLoadingFooter;
    /**
     * True only while a finger drags the list; onScroll loads a page only in that state and clears
     * it, so one drag asks for at most one page.
     */
    private boolean mIsUserOperation;
    private View mLayoutEmpty;
    /**
     * Holds the list's own layout height while emptyCheck has shrunk the list to the header; null
     * means the list is not shrunk.
     */
    private Integer mListHeight = null;
    ListView mListView;
    private PostAdapter mAdapter;
    private PostHandler mHandler;
    private PlayVoice mPlayVoice;

    private ChangeNotifier mObserver;
    /**
     * Set by the post handler when it starts an activity for a result, and consumed once by
     * onActivityResult.
     */
    RequestHandler.OnRequestForResultListener mRequestForResultListener;


    public static Fragment newInstance() {
        Fragment fragment = new ClubFragment();
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_club, container, false);
        // When mIndex is set, the view is padded down so it sits below the action bar. On KitKat
        // and later the status bar height is also added. Without an action bar only the status bar
        // height is used.
        if(mIndex){
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()) + (getSupportActionBar() != null ? getSupportActionBar().getHeight() : 0),0,0); //提示自己改为资源文件
            }else{
                if(getSupportActionBar()!=null)
                    view.setPadding(0, getSupportActionBar().getHeight(),0,0); //提示自己改为资源文件
            }
        }
        // EventBus refuses a second registration of the same subscriber, so the guard keeps a
        // re-created view from failing here.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Order matters: initListener and loadData use the views found in initView, and loadData
        // adds the footer after the header that initView added.
        initView(view);
        initListener();
        loadData();
        return view;
    }

    private void initView(View view) {
        mListView = (ListView) view.findViewById(R.id.list_shots);
        mLayoutEmpty = view.findViewById(R.id.layout_empty);

        // The header is inflated with no parent because ListView adds it itself; it is added as
        // non-selectable with no data, so header taps never reach the list's item listener.
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.layout_club_header, null);
        mTvMyClub = (TextView) mHeaderView.findViewById(R.id.tv_my_club);
        mMyClubContainer = (LinearLayout) mHeaderView.findViewById(R.id.my_club_container);
        mEmptyClubContainer = (LinearLayout) mHeaderView.findViewById(R.id.empty_club_container);
        mTvSearchMore = (TextView) mHeaderView.findViewById(R.id.tv_search_more);
        mMyClubRecyclerView = (RecyclerView) mHeaderView.findViewById(R.id.recycler_view_my_club);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mMyClubRecyclerView.setLayoutManager(layoutManager);
        mMyClubRecyclerView.setHasFixedSize(true);
        mMyClubAdapter = new ClubImageAdapter(mGroupDTOs);
        mMyClubRecyclerView.setAdapter(mMyClubAdapter);
        mListView.addHeaderView(mHeaderView, null, false);
    }

    private void initListener() {
        mTvMyClub.setOnClickListener(mMildClickListener);
        mTvSearchMore.setOnClickListener(mMildClickListener);
        mHeaderView.findViewById(R.id.tv_new_public_group).setOnClickListener(mMildClickListener);
        mEmptyClubContainer.setOnClickListener(mMildClickListener);
        // The strip's positions match mGroupDTOs directly because its adapter was built on that
        // list, so the tapped position opens that club's detail screen.
        mMyClubRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mMyClubRecyclerView) {
            @Override
            public void onItemClick (RecyclerView.ViewHolder vh){
                GroupDTO groupDTO = mGroupDTOs.get(vh.getAdapterPosition());
                ClubDetailActivity.actionActivity(getContext(),groupDTO.getId());
            }

            @Override
            public void onItemLongClick (RecyclerView.ViewHolder vh){

            }
        });
        mListView.setOnItemClickListener(mOnMildItemClickListener);
        // The fragment handles its own scrolling so it can load the next page and tell a touch
        // drag from a fling.
        mListView.setOnScrollListener(this);
    }

    /**
     * Sets the title, falling back to a fixed string when none was given, and fills the header
     * labels from the club name resource. It then builds the post adapter, starts the cursor
     * loader and cache notifier, and sends the first requests.
     */
    private void loadData() {
        if (getSupportActionBar() != null) {
            if (Utils.isNullString(mActionBarTitle))
                getSupportActionBar().setTitle(R.string.title_enterprise_public_group);
            else
                getSupportActionBar().setTitle(mActionBarTitle);
        }

        LocalPreferences.saveString(getContext(),"pref_key_club_action_title",getString(R.string.combo_club));
        mTvSearchMore.setText("搜索更多" + getString(R.string.combo_club));
        ((TextView)mHeaderView.findViewById(R.id.tv_empty_club)).setText("您尚未加入" + getString(R.string.combo_club) + "，去看看");
        // The post handler must exist before the adapter, which receives it in its constructor.
        prepare();
        mAdapter = new PostAdapter(getActivity(), mHandler, mListView);
        mLoadingFooter = new LoadingFooter(getContext());
        // The footer is added before setAdapter, which older ListView versions require for header
        // and footer views.
        mListView.addFooterView(mLoadingFooter.getView());
        // Every change to the adapter's data runs emptyCheck, so the empty layout follows each new
        // cursor.
        mAdapter.registerDataSetObserver(mDataSetObserver);
        mAdapter.noTargetDisplay(false);
        mAdapter.noDelete(false);
        mListView.setAdapter(mAdapter);
        // Loader id 0 is the same id that onContentDirty restarts.
        getLoaderManager().initLoader(0, null, this);
        // register returns the notifier, which is kept so onDestroy can unregister it.
        mObserver = new ChangeNotifier(getContext(), new Uri[]{CacheProvider.CacheUri.CONTENT_POST}, this).register();
        UserInfo userInfo = UserCacheSupport.get(getContext());
        // Without a cached user the header is not filled here; a later RefreshMyClubEvent fills it
        // once a user is cached.
        if (userInfo != null)
            listPublicGroups(userInfo.getId());
        // mPageAnchor is still null here, so this fetches the first page.
        listUserGroupPost(mPageAnchor);
    }

    /**
     * Gets the shared voice player and makes a post handler that runs the adapter's requests and
     * progress display through this fragment. Its cancel, completion and error hooks do nothing.
     */
    private void prepare() {
        mPlayVoice = TaltevoApp.getPlayVoice();
        mHandler = new PostHandler(getActivity()) {

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
            }

            @Override
            public void progressShow() {
                showProgress();
            }

            @Override
            public void progressHide() {
                hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String error) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                // The listener is kept so onActivityResult can hand it the result of the activity
                // started here.
                mRequestForResultListener = listener;
                startActivityForResult(intent, requestCode);
            }
        };
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_new_public_group:
                    // Creating a club first passes AccessController.verify for both AUTH and
                    // SERVICE; if that fails, nothing opens here.
                    if(AccessController.verify(getActivity(), new Access[]{Access.AUTH, Access.SERVICE}))
                        CreateClubActivity.actionActivity(getContext());
                    break;
                case R.id.tv_my_club:
                    MyClubActivity.actionActivity(getContext());
                    break;
                case R.id.tv_search_more:
                    AllClubActivity.actionActivity(getContext());
                    break;
                case R.id.empty_club_container:
                    AllClubActivity.actionActivity(getContext());
                    break;
            }
        }
    };

    /**
     * Id 100 routes the reply to the club header branch of onRestComplete.
     */
    private void listPublicGroups(Long userId) {
        ListPublicGroupCommand command = new ListPublicGroupCommand();
        command.setUserId(userId);
        ListPublicGroupsRequest request = new ListPublicGroupsRequest(getContext(), command);
        request.setId(100);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Id 101 routes the reply and its state changes to the post paging branches.
     */
    private void listUserGroupPost(Long pageAnchor) {
        ListUserGroupPostCommand command = new ListUserGroupPostCommand();
        command.setPageAnchor(pageAnchor);
        ListUserGroupPostRequest request = new ListUserGroupPostRequest(getContext(), command);
        request.setId(101);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Builds a request that is never sent, only to read the API key of the post list, which
     * onCreateLoader uses to select cached rows.
     */
    private String generateApiKey() {
        ListUserGroupPostCommand command = new ListUserGroupPostCommand();
        command.setPageAnchor(mPageAnchor);
        ListUserGroupPostRequest request = new ListUserGroupPostRequest(getContext(), command);
        return request.getApiKey();
    }

    /**
     * Dispatches on the id set when the request was built and returns true for each reply.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 100:
                // Cleared first so a refresh from an event replaces the strip and does not add the
                // clubs twice.
                mGroupDTOs.clear();
                List<GroupDTO> groupDTOs = ((ListPublicGroupsRestResponse)response).getResponse();
                if (CollectionUtils.isNotEmpty(groupDTOs)) {
                    // The full count is stored in a shared static and shown in the label, even
                    // when the strip holds fewer clubs.
                    ClubConstant.MY_CLUB_COUNT = groupDTOs.size();
                    mTvMyClub.setText("我的" + ClubHelper.getClubTitle(getContext()) + "（" + groupDTOs.size() + "）");
                    if (!CollectionUtils.isEmpty(groupDTOs)) {
                        if (groupDTOs.size() > 6) {
                            mGroupDTOs.addAll(groupDTOs.subList(0, 5));
                        } else {
                            mGroupDTOs.addAll(groupDTOs);
                        }
                        mMyClubAdapter.notifyDataSetChanged();
                    }
                    mMyClubContainer.setVisibility(View.VISIBLE);
                    mEmptyClubContainer.setVisibility(View.GONE);
                } else {
                    // A null or empty reply shows a count of zero and swaps the strip for the
                    // prompt that opens the club list.
                    mTvMyClub.setText("我的" + ClubHelper.getClubTitle(getContext()) + "（0）");
                    mMyClubContainer.setVisibility(View.GONE);
                    mEmptyClubContainer.setVisibility(View.VISIBLE);
                }
                // The header's height changed, so an empty page shrinks the list to it again.
                if (mLayoutEmpty.getVisibility() == View.VISIBLE)
                    emptyCheck();
                break;
            case 101:
                // A reply with no next page sets the footer to TheEnd, which onScroll and its
                // state checks treat as the end of paging.
                mHasNext = ((ListUserGroupPostRequest) request).isHasNext();
                mPageAnchor = ((ListUserGroupPostRequest)request).getNextAnchor();
                if(!mHasNext)
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                else
                    mLoadingFooter.setState(LoadingFooter.State.Idle);

                // An empty first page drops the cursor so old cached posts are not shown, then
                // switches to the empty layout.
                if (((ListUserGroupPostCommand) request.getCommand()).getPageAnchor() == null && ((ListUserGroupPostRequest) request).isEmpty()) {
                    // remove posts
                    mAdapter.changeCursor(null);
                    // switch empty layout
                    emptyCheck();
                }
                break;
        }
        return true;
    }

    /**
     * Only a failed post page changes the footer, to Error, which onScroll does not block, so a
     * later drag tries again. Returning false leaves the error to default handling.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        switch (request.getId()) {
            case 101:
                mLoadingFooter.setState(LoadingFooter.State.Error);
                break;
        }
        return false;
    }

    /**
     * For post pages, RUNNING sets the footer to Loading, which blocks both onScroll and
     * emptyCheck until DONE or QUIT puts it back to Idle.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case 101:
                switch (state) {
                    case RUNNING:
                        mLoadingFooter.setState(LoadingFooter.State.Loading);
                        break;
                    case DONE:
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                        break;
                    case QUIT:
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                        break;
                }
                break;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The cache rows are matched by the API key of the post list, which leaves out the page
        // anchor, so all pages loaded so far match. Changing how generateApiKey builds its command
        // would make the loader stop matching the rows the requests write.
        String where = "api_key = '" + generateApiKey() + "'";
        // Rows come back newest first by create time.
        return new CursorLoader(getContext(), CacheProvider.CacheUri.CONTENT_POST,
                PostCache.PROJECTION, where, null, "create_time DESC ");
    }

    /**
     * The guard skips cursors that arrive while no adapter exists; otherwise the adapter shows the
     * new cursor, and its observer runs emptyCheck.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (mAdapter == null)
            return;
        mAdapter.changeCursor(cursor);

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (mAdapter == null)
            return;
        mAdapter.changeCursor(null);
    }

    /**
     * Runs emptyCheck on every data change; invalidation keeps the default behaviour.
     */
    private DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            emptyCheck();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };


    /**
     * Switches between the posts list and the empty layout by the adapter's count, growing or
     * shrinking the list to match.
     */
    final void emptyCheck() {
        // Skips the check when the host is finishing, since the views may be going away.
        if (isFinishing())
            return;
        // Skip the empty check while a page is still loading.
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading)
            return;

        // With no posts, the adapter is detached and the list is shrunk to the header's height, so
        // only the club header stays above the empty layout. The header is measured here at the
        // screen's width, so its height is right even before the first layout.
        if (mAdapter.getCount() == 0) {
            mListView.setAdapter(null);
            mLayoutEmpty.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mListView.getLayoutParams();
            // Only the first shrink saves the height, so a later call while shrunk does not
            // overwrite the saved height with the header's own height.
            if (mListHeight == null)
                mListHeight = layoutParams.height;
            mHeaderView.measure(View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            layoutParams.height = mHeaderView.getMeasuredHeight();
            mListView.setLayoutParams(layoutParams);
        } else {
            // Restores only when a shrink happened: it puts back the saved height, clears the
            // marker and reattaches the adapter that the shrink had detached.
            if (mListHeight != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mListView.getLayoutParams();
                layoutParams.height = mListHeight;
                mListHeight = null;
                mListView.setLayoutParams(layoutParams);
                mListView.setAdapter(mAdapter);
            }
            mListView.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * The stored listener is cleared before it is called, so it gets exactly one result and may
     * store a new listener during that call. With none stored, the result goes to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mRequestForResultListener != null) {
            RequestHandler.OnRequestForResultListener l = mRequestForResultListener;
            mRequestForResultListener = null;
            l.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPause() {
        // Playback stops whenever the screen is paused; the player is released only in onDestroy.
        if (mPlayVoice != null)
            mPlayVoice.stopPlay();
        super.onPause();
    }

    @Override
    public void onDestroy() {

        // Each resource is released and nulled, so this teardown runs once per resource.
        if (mPlayVoice != null) {
            mPlayVoice.quit();
            mPlayVoice = null;
        }

        if (mObserver != null) {
            mObserver.unregister();
            mObserver = null;
        }

        if (mAdapter != null)
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onContentDirty(Uri uri) {
        // This compares object identity, not Uri equality. It only fires when the notifier passes
        // back the same CONTENT_POST instance that was registered in loadData. A restart re-runs
        // onCreateLoader, which selects every loaded page of the list.
        if (uri == CacheProvider.CacheUri.CONTENT_POST) {
            // No restart while the host is finishing.
            if (isFinishing())
                return;
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    /**
     * List positions count the header, so the item is read from the list rather than the adapter.
     * The header and footer were added with no data, so a null item means a tap outside the posts.
     */
    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {

        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = (mListView == null ? null : mListView.getItemAtPosition(position));
            if (object == null)
                return;

            // Non-null items come from the post adapter and are taken to be Post objects.
            Post post = (Post) object;
            ForumHelper.gotoDetail(getActivity(), post.getPostDTO());
        }
    };

    /**
     * Only a finger drag sets the flag; a fling leaves it as it was, and coming to rest clears it.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                mIsUserOperation = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                mIsUserOperation = true;
                break;
            case SCROLL_STATE_FLING:
                break;
        }

    }

    /**
     * Loads the next page only after a user drag reaches the end while no load is running and more
     * pages exist. For example, with one header, one footer and ten posts the total is 12; if the
     * first visible item is 5 and seven are visible, 5 + 7 is not below 12, so a page is
     * requested.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!mIsUserOperation)
            return;

        if (mLoadingFooter.getState() == LoadingFooter.State.Loading)
            return;
        LoadingFooter.State state = mLoadingFooter.getState();
        if (state == LoadingFooter.State.TheEnd)
            return;
        if (firstVisibleItem + visibleItemCount < totalItemCount)
            return;
        if (totalItemCount == 0)
            return;
        // A list holding only the header and footer has no posts to continue from.
        if (totalItemCount == mListView.getHeaderViewsCount() + mListView.getFooterViewsCount())
            return;
        if (mAdapter.getCount() <= 0)
            return;

        // Cleared before the request so further scroll callbacks in the same drag do not send
        // another page.
        mIsUserOperation = false;
        listUserGroupPost(mPageAnchor);
    }

    /** A club was created (CreateClubActivity): the header's count and strip reload as for my clubs. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshClubEvent event) {
        // A created club reloads the header the same way as a change to the user's clubs; that
        // handler does not read the event's flag.
        onEvent(new RefreshMyClubEvent(true));
    }

    /**
     * Runs on the main thread, so the header views can be updated from the reply. Without a cached
     * user it does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshMyClubEvent event) {
        UserInfo userInfo = UserCacheSupport.get(getContext());
        if (userInfo == null)
            return;
        listPublicGroups(userInfo.getId());
    }
}
