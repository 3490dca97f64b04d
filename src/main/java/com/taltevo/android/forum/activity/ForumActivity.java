/*
 * Shows one forum's posts in a list, pages them in from the server and shows post-creation
 * controls that depend on the forum's case and the member's privileges. The starting intent
 * carries the forum id, community id and case code. onCreate parses them, builds the views, then
 * wires the adapter, a CursorLoader and a change notifier before requesting the first page. The
 * REST callbacks only update paging state and the footer. The rows come from the cache provider,
 * filtered by the list's api key, and are reloaded whenever the post cache URI is reported dirty.
 */
package com.taltevo.android.forum.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.group.fragment.PublicGroupInfoForCreatorFragment;
import com.taltevo.android.group.fragment.PublicGroupInfoFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.forum.ListTopicsRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.floatingactionbutton.FloatingActionButton;
import com.taltevo.android.sdk.widget.floatingactionbutton.FloatingActionMenu;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.tools.ListViewUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.ListTopicCommand;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.visibility.VisibilityScope;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own loader, REST, scroll, refresh and cache-change listener, so all these
 * paths share the fields below.
 */
public class ForumActivity extends BaseFragmentActivity implements
        ChangeNotifier.ContentListener,
        LoaderManager.LoaderCallbacks<Cursor>,
        RestCallback,
        AbsListView.OnScrollListener,
        SwipeRefreshLayout.OnRefreshListener {
    private View emptyView;
    private TextView tvHint;
    private ImageView imgEmptyPost;
    private ListView listView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Read from the starting intent; it is 0 when the extra is absent.
     */
    private long forumId;
    /**
     * Only the first actionActivity overload sends this, so in the other three it is 0 and is sent
     * as 0 in every list command.
     */
    private long communityId;
    /**
     * parseArguments may overwrite the passed case. It drives the floating controls, the options
     * menu, delete rights and item-click behaviour.
     */
    private DefinedForumCase forumCase;
    private PostAdapter adapter;
    private PlayVoice playVoice;
    private ChangeNotifier observer;
    private PostHandler handler;
    private LoadingFooter loadingFooter;
    /**
     * Looked up from the group cache by forumId. When it is null, the title falls back, no delete
     * access is granted and PUBLIC_GROUP gets no create controls.
     */
    private GroupDTO groupDTO;
    /**
     * Set when a touch scroll starts and cleared when scrolling goes idle. It stays true through a
     * fling that follows a drag, and stays false during the programmatic scroll to top.
     */
    private boolean isUserOperation;
    private static final String KEY_FORUM_ID = "KEY_FORUM_ID";
    private static final String KEY_COMMUNITY_ID = "KEY_COMMUNITY_ID";
    private static final String KEY_CASE_ID = "KEY_CASE_ID";
    private FloatingActionButton mFloatingActionsButton;
    private FloatingActionMenu mFloatingActionsMenu;
    /**
     * The first visible position from the previous onScroll call; comparing against it gives the
     * scroll direction.
     */
    private int mPreviousVisibleItem;
    /**
     * These flags become true only where a control was made visible, so onScroll never hides or
     * shows a control that was never enabled.
     */
    private boolean mFloatingActionsMenuEnable = false;
    private boolean mFloatingActionsButtonEnable = false;

    /**
     * REST_LOAD_POSTS is stamped on every list request and matched in each REST callback to
     * recognise its responses.
     */
    private static final int REST_LOAD_POSTS = 1;
    private static final int REST_LOAD_MANAGERS = 2;

    /**
     * The anchor for the next page; null requests the first page. onRestComplete replaces it with
     * the response's next anchor.
     */
    private Long pageAnchor = null;
    /**
     * Set from each response. Further paging is stopped by the footer's TheEnd state, not by
     * reading this field.
     */
    private boolean hasNext = true;

    /**
     * Kept between a handler's requestForResult and the matching onActivityResult.
     */
    private RequestHandler.OnRequestForResultListener requestForResultListener;

    /**
     * 论坛主页类型
     */
    public enum DefinedForumCase {
        SYSTEM(0),                          // 系统界面
        PUBLIC_GROUP(1),                    // 公开群组界面
        PUBLIC_GROUP_VIEW_ONLY(2),          // 公开群组，只能看帖
        FEEDBACK(3),                        // 反馈界面
        /**
         * The two overloads that take no case use this one. It falls to the default branches, so
         * it gets no create controls and the base-class options menu.
         */
        IDONTKONWWHATTOSAY(4);

        int code;

        DefinedForumCase(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Searches values() linearly and returns null when no case has the given code.
         */
        public static DefinedForumCase fromCode(int code) {
            for (DefinedForumCase dfc : DefinedForumCase.values()) {
                if (dfc.getCode() == code) {
                    return dfc;
                }
            }
            return null;
        }
    }

    /**
     * The keys written here are the ones parseArguments reads back.
     */
    public static void actionActivity(Context context, long forumId, long communityId, DefinedForumCase forumCase) {
        Intent intent = new Intent(context, ForumActivity.class);
        intent.putExtra(KEY_FORUM_ID, forumId);
        intent.putExtra(KEY_COMMUNITY_ID, communityId);
        intent.putExtra(KEY_CASE_ID, forumCase.getCode());
        context.startActivity(intent);
    }

    /**
     * No community id is sent, so parseArguments reads 0.
     */
    public static void actionActivity(Context context, long forumId, DefinedForumCase forumCase) {
        Intent intent = new Intent(context, ForumActivity.class);
        intent.putExtra(KEY_FORUM_ID, forumId);
        intent.putExtra(KEY_CASE_ID, forumCase.getCode());
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, long forumId) {
        Intent intent = new Intent(context, ForumActivity.class);
        intent.putExtra(KEY_FORUM_ID, forumId);
        intent.putExtra(KEY_CASE_ID, DefinedForumCase.IDONTKONWWHATTOSAY.getCode());
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, plus a displayName string extra.
     */
    public static void actionActivity(Context context, long forumId, String actionBarTitle) {
        Intent intent = new Intent(context, ForumActivity.class);
        intent.putExtra(KEY_FORUM_ID, forumId);
        intent.putExtra(KEY_CASE_ID, DefinedForumCase.IDONTKONWWHATTOSAY.getCode());
        intent.putExtra("displayName", actionBarTitle);
        context.startActivity(intent);
    }

    /**
     * Called on the main thread for each NewPostEvent; it restarts paging from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        loadFirstPageAndScrollToTop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum);

        // Order matters here. initFloatingAction switches on forumCase and newAccess reads
        // groupDTO, so the arguments must be parsed first. initData needs the views that initViews
        // finds.
        parseArguments();
        initViews();
        initData();
    }

    private void parseArguments() {
        forumId = getIntent().getLongExtra(KEY_FORUM_ID, 0);
        communityId = getIntent().getLongExtra(KEY_COMMUNITY_ID, 0);
        // A missing case extra falls back to SYSTEM's code, and an unknown code gives null.
        forumCase = DefinedForumCase.fromCode(getIntent().getIntExtra(KEY_CASE_ID, DefinedForumCase.SYSTEM.getCode()));
        groupDTO = GroupCacheSupport.getByForumId(this, forumId);

        // The forum id overrides the caller's case: the default forum is always SYSTEM and the
        // feedback forum always FEEDBACK.
        if (forumId == ForumHelper.getDefaultForumId()) {
            forumCase = DefinedForumCase.SYSTEM;
        } else if (forumId == ForumHelper.getFeedbackForumId()) {
            forumCase = DefinedForumCase.FEEDBACK;
        }
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.list_shots);
        emptyView = findViewById(R.id.layout_empty);
        tvHint = (TextView) findViewById(R.id.tv_hint);
        tvHint.setText(R.string.post_empty_hint);
        imgEmptyPost = (ImageView) findViewById(R.id.img_empty_post);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        mFloatingActionsButton = (FloatingActionButton) findViewById(R.id.floating_actions_button);
        mFloatingActionsMenu = (FloatingActionMenu) findViewById(R.id.floating_actions_menu);
        // A touch outside the open menu closes it.
        mFloatingActionsMenu.setClosedOnTouchOutside(true);
        initFloatingAction();
        initListeners();
    }

    private void initFloatingAction() {
        // SYSTEM and PUBLIC_GROUP get the three-item menu and FEEDBACK the single button, each
        // only when newAccess allows it. Other cases leave both controls untouched and their flags
        // false.
        switch (forumCase) {
            case SYSTEM:
            case PUBLIC_GROUP:
                if (newAccess()) {
                    mFloatingActionsMenu.setVisibility(View.VISIBLE);
                    mFloatingActionsMenuEnable = true;
                }
                break;
            case FEEDBACK:
                if (newAccess()) {
                    mFloatingActionsButton.setVisibility(View.VISIBLE);
                    mFloatingActionsButtonEnable = true;
                }
                break;
        }
    }

    private void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(mOnMildItemClickListener);
        listView.setOnScrollListener(this);
        setOnClickListener(R.id.floating_actions_button);
        setOnClickListener(R.id.fab_vote);
        setOnClickListener(R.id.fab_activity);
        setOnClickListener(R.id.fab_topic);
    }

    /**
     * Every clickable id goes through the one shared MildClickListener, which switches on the view
     * id.
     */
    private void setOnClickListener(int ResId) {
        findViewById(ResId).setOnClickListener(mMildClickListener);
    }

    private void initData() {
        setTitle();
        // prepare must run before the adapter is built, because the adapter receives handler.
        prepare();
        adapter = new PostAdapter(this, handler, listView);
        loadingFooter = new LoadingFooter(this);
        // The footer is added before setAdapter, which older platform versions require for footer
        // views.
        listView.addFooterView(loadingFooter.getView());
        // With this observer, every adapter data change runs emptyCheck.
        adapter.registerDataSetObserver(dataSetObserver);
        listView.setAdapter(adapter);
        // Runs after the adapter exists, because it only sets adapter flags.
        deleteAccess();
        // The loader selects the list's cache key, which leaves out pageAnchor, so it shows every
        // page loaded so far.
        getSupportLoaderManager().initLoader(0, null, this);
        // Watches the post cache URI, and onContentDirty restarts the loader when it changes. The
        // registration is undone in onDestroy.
        observer = new ChangeNotifier(this, new Uri[]{CacheProvider.CacheUri.CONTENT_POST}, this).register();
        loadFirstPageAndScrollToTop();
    }

    /**
     * Title precedence: the community name for the default forum, the feedback string for the
     * feedback forum, a fallback string when no group is cached, otherwise the group name. A
     * non-empty mActionBarTitle then overrides any of these.
     */
    private void setTitle() {

        if (forumId == ForumHelper.getDefaultForumId()) {
            setTitle(EntityHelper.getCurrentCommunityName());
        } else if (forumId == ForumHelper.getFeedbackForumId()) {
            setTitle(R.string.menu_feedback);
        } else if (groupDTO == null) {
            setTitle(R.string.public_uc);
        } else {
            setTitle(groupDTO.getName());
        }

        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }

    }

    private void prepare() {
        playVoice = TaltevoApp.getPlayVoice();
        // Requests and progress display go to this activity. onComplete does nothing and onError
        // returns false.
        handler = new PostHandler(this) {
            @Override
            public void call(Request request) {
                ForumActivity.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
            }

            @Override
            public void progressShow() {
                ForumActivity.this.showProgress();
            }

            @Override
            public void progressHide() {
                ForumActivity.this.hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
            }

            @Override
            public boolean onError(RestRequestBase request, int errCode, String errDesc) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                // A second call before a result arrives replaces the stored listener.
                requestForResultListener = listener;
                ForumActivity.this.startActivityForResult(intent, requestCode);
            }
        };
    }

    /**
     * Target display is turned off for every case. A view-only group gets noDelete and stops
     * there. Otherwise delete access is turned on only when the cached group's privilege list
     * holds 101: [100, 101] enables it, while [100] leaves the adapter's default.
     */
    private void deleteAccess() {
        adapter.noTargetDisplay(true);
        if (forumCase.equals(DefinedForumCase.PUBLIC_GROUP_VIEW_ONLY)) {
            adapter.noDelete(true);
            return;
        }
        if (groupDTO == null) {
            return;
        }
        List<Long> acl = groupDTO.getMemberForumPrivileges();
        if (acl != null && acl.size() > 0) {
            for (Long privilege : acl) {
                if (101 == privilege) {
                    adapter.setDeleteAccess(true);
                    break;
                }
            }
        }
    }

    /**
     * result starts true, so FEEDBACK, which breaks without changing it, allows creation. SYSTEM
     * follows whether the current member is active. PUBLIC_GROUP needs a cached group whose
     * privilege list holds 100, so [101] gives false and [100, 101] gives true. Every other case
     * is refused.
     */
    private boolean newAccess() {
        boolean result = true;

        switch (forumCase) {
            case SYSTEM:
                result = EntityHelper.isCurrentMemberActive();
                break;
            case PUBLIC_GROUP:
                if (groupDTO == null) {
                    result = false;
                    break;
                }

                List<Long> acl = groupDTO.getMemberForumPrivileges();
                if (acl != null && acl.size() > 0) {
                    boolean yes = false;
                    for (Long privilege : acl) {
                        if (100 == privilege) {
                            yes = true;
                            break;
                        }
                    }
                    result = yes;
                } else {
                    result = false;
                }
                break;
            case FEEDBACK:
                // 任何人都可以反馈问题
                break;
            case PUBLIC_GROUP_VIEW_ONLY:
                result = false;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Clears the anchor and resets the footer to Idle so that loadData's gate passes even after
     * TheEnd or Error. The list scrolls to the top before the new cursor arrives.
     */
    public void loadFirstPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(listView);
        loadingFooter.setState(LoadingFooter.State.Idle);
        pageAnchor = null;
        hasNext = true;
        loadData();
    }

    /**
     * A request is sent only while the footer is Idle. A running request (Loading), a finished
     * list (TheEnd) or an earlier failure (Error) all block another one. After an error, only
     * loadFirstPageAndScrollToTop starts paging again.
     */
    private void loadData() {
        if (loadingFooter.getState() == LoadingFooter.State.Idle) {
            ListTopicCommand cmd = new ListTopicCommand();
            cmd.setPageAnchor(pageAnchor);
            cmd.setForumId(forumId);
            // Every list request uses the community visibility scope.
            cmd.setVisibilityScope(VisibilityScope.COMMUNITY.getCode());
            cmd.setCommunityId(communityId);
            ListTopicsRequest request = new ListTopicsRequest(this, cmd);
            request.setId(REST_LOAD_POSTS);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    /**
     * Builds the same command as loadData without sending it. Any field added to one command must
     * be added to the other, or the loader filters on a key the requests never write.
     */
    private String generateApiKey() {
        ListTopicCommand cmd = new ListTopicCommand();
        cmd.setPageAnchor(pageAnchor);
        cmd.setForumId(forumId);
        cmd.setVisibilityScope(VisibilityScope.COMMUNITY.getCode());
        cmd.setCommunityId(communityId);
        ListTopicsRequest request = new ListTopicsRequest(this, cmd);

        return request.getApiKey();
    }

    /* LoaderManager.LoaderCallbacks<Cursor> */

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Rows are filtered by the list's api key, the same for all its pages (it leaves out the
        // page anchor), so a restart after the anchor has moved still selects the loaded pages.
        String where = "api_key = '" + generateApiKey() + "'";
        // No sort order is passed, so rows come in the provider's default order.
        return new CursorLoader(this, CacheProvider.CacheUri.CONTENT_POST, PostCache.PROJECTION, where, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Swapping the cursor is how fetched rows reach the list; the REST callback never touches
        // the adapter's data except on an empty first page.
        if (adapter != null) {
            adapter.changeCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (adapter != null) {
            adapter.changeCursor(null);
        }
    }

    /* SwipeRefreshLayout.OnRefreshListener */

    @Override
    public void onRefresh() {
        loadFirstPageAndScrollToTop();
    }

    /* ChangeNotifier.ContentListener */

    @Override
    public void onContentDirty(Uri uri) {
        // Only the post URI restarts the loader, and a change arriving while the activity is
        // finishing starts no new load.
        if (uri == CacheProvider.CacheUri.CONTENT_POST) {
            if (!isFinishing()) {
                getSupportLoaderManager().restartLoader(0, null, this);
            }
        }
    }

    /* RestCallback */

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Any completed response ends the pull-to-refresh spinner.
        mSwipeRefreshLayout.setRefreshing(false);
        switch (request.getId()) {
            case REST_LOAD_POSTS:
                hasNext = ((ListTopicsRequest) request).isHasNext();
                // This must be read before the next line overwrites pageAnchor: a null anchor here
                // means this response is the first page.
                boolean firstPage = pageAnchor == null;
                pageAnchor = ((ListTopicsRequest) request).getNextAnchor();

                // TheEnd stops scroll paging; Idle lets the next scroll to the bottom call
                // loadData.
                if (!hasNext) {
                    loadingFooter.setState(LoadingFooter.State.TheEnd);
                } else {
                    loadingFooter.setState(LoadingFooter.State.Idle);
                }

                // An empty first page clears the list and shows the empty state at once, as the cursor
                // may not change on its own.
                if (firstPage && ((ListTopicsRequest) request).isEmpty()) {
                    adapter.changeCursor(null);
                    emptyCheck();
                }

                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // An Error footer blocks loadData and keeps the scroll trigger from sending, until a
        // refresh or new post resets the footer to Idle.
        loadingFooter.setState(LoadingFooter.State.Error);
        mSwipeRefreshLayout.setRefreshing(false);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case REST_LOAD_POSTS:
                switch (state) {
                    case RUNNING:
                        // While the footer shows Loading, both the scroll trigger and emptyCheck
                        // hold off.
                        loadingFooter.setState(LoadingFooter.State.Loading);
                        break;
                    case QUIT:
                    case DONE:
                        // QUIT and DONE set a loading footer back to Idle; TheEnd or Error set in
                        // the callbacks stays whichever order they arrive in.
                        if (loadingFooter.getState() == LoadingFooter.State.Loading) {
                            loadingFooter.setState(LoadingFooter.State.Idle);
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;
                }
                break;
        }
    }

    /* AbsListView.OnScrollListener */

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // When the first visible index grows (scrolling down), enabled controls hide; when it
        // shrinks, they show; when it is equal, nothing changes. For example, 3 then 5 hides them
        // and 5 then 4 shows them.
        if (firstVisibleItem > mPreviousVisibleItem) {
            if (mFloatingActionsButtonEnable) {
                mFloatingActionsButton.hide(true);
            }
            if (mFloatingActionsMenuEnable) {
                mFloatingActionsMenu.hideMenu(true);
            }
        } else if (firstVisibleItem < mPreviousVisibleItem) {
            if (mFloatingActionsButtonEnable) {
                mFloatingActionsButton.show(true);
            }
            if (mFloatingActionsMenuEnable) {
                mFloatingActionsMenu.showMenu(true);
            }
        }
        mPreviousVisibleItem = firstVisibleItem;

        // Only user-driven scrolls close the menu or page in more posts.
        if (isUserOperation) {
            if (mFloatingActionsMenuEnable) {
                mFloatingActionsMenu.close(true);
            }

            // Loads when the last visible row reaches the end. The total-count checks skip a list
            // with no rows at all and one holding only header and footer rows. For example, with
            // no headers and one footer, a total of 1 means no posts. first 10 + visible 6 >=
            // total 16 triggers a load.
            if (loadingFooter.getState() != LoadingFooter.State.Loading // 正在加载
                    && loadingFooter.getState() != LoadingFooter.State.TheEnd // 没有更多数据
                    && firstVisibleItem + visibleItemCount >= totalItemCount // 滚动到了底部
                    && totalItemCount != 0
                    && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount()
                    && adapter.getCount() > 0) {
                loadData();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fling is not handled, so the flag keeps its previous value during a fling.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result;
        // SYSTEM and FEEDBACK return true without inflating items, PUBLIC_GROUP inflates the forum
        // menu, and other cases defer to the base class.
        switch (forumCase) {
            case SYSTEM:
            case FEEDBACK:
                result = true;
                break;
            case PUBLIC_GROUP:
                getMenuInflater().inflate(R.menu.menu_forum, menu);
                result = true;
                break;
            default:
                result = super.onCreateOptionsMenu(menu);
                break;
        }
        return result;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.menu_forum_detail: {
                result = true;
                // Nothing opens without a cached group id.
                if (groupDTO == null || groupDTO.getId() == null)
                    break;
                // The group's creator opens the creator info screen and this activity finishes;
                // any other member opens the plain group info screen.
                if (groupDTO.getCreatorUid() != null && groupDTO.getCreatorUid() == LocalPreferences.getUid(this)) {
                    PublicGroupInfoForCreatorFragment.actionActivity(this, groupDTO.getId());
                    finish();
                    break;
                }
                PublicGroupInfoFragment.actionFromForum(this, groupDTO.getId());
                break;
            }
            default: {
                result = super.onOptionsItemMildSelected(item);
                break;
            }
        }
        return result;
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // The three menu items open the editor for this forum with different categories and
            // then close the menu. The single button always targets the feedback forum id,
            // whatever forumId is.
            switch (v.getId()) {
                case R.id.fab_topic:
                    PostEditorActivity.actionActivity(ForumActivity.this,
                            PostCategory.GENERAL,
                            forumId,
                            0);
                    mFloatingActionsMenu.close(true);
                    break;
                case R.id.fab_activity:
                    PostEditorActivity.actionActivity(ForumActivity.this,
                            PostCategory.ACTIVITY,
                            forumId,
                            0);
                    mFloatingActionsMenu.close(true);
                    break;
                case R.id.fab_vote:
                    PostEditorActivity.actionActivity(ForumActivity.this,
                            PostCategory.VOTE,
                            forumId,
                            0);
                    mFloatingActionsMenu.close(true);
                    break;
                case R.id.floating_actions_button:
                    PostEditorActivity.actionActivity(ForumActivity.this,
                            PostCategory.FEEDBACK,
                            ForumHelper.getFeedbackForumId(),
                            0);
                    break;
            }
        }
    };

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // In a view-only group, tapping a post shows a toast instead of opening it.
            if (forumCase == DefinedForumCase.PUBLIC_GROUP_VIEW_ONLY) {
                ToastManager.showToastShort(ForumActivity.this, R.string.toast_hint_subscribe);
            } else {
                Post post = (Post) listView.getItemAtPosition(position);
                // the loading footer has no post behind it
                if (post == null) {
                    return;
                }
                ForumHelper.gotoDetail(ForumActivity.this, post.getPostDTO());
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The listener is cleared before it is called, so each stored listener receives at most
        // one result; without one, the base class handles the result.
        if (requestForResultListener != null) {
            RequestHandler.OnRequestForResultListener listener = requestForResultListener;
            requestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        // Voice playback stops whenever the activity leaves the foreground.
        if (playVoice != null) {
            playVoice.stopPlay();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Quits the player and releases the notifier registration and adapter observer taken in
        // initData.
        if (playVoice != null) {
            playVoice.quit();
            playVoice = null;
        }
        if (observer != null) {
            observer.unregister();
            observer = null;
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
        super.onDestroy();
    }

    private void emptyCheck() {
        // Skipped while finishing or while the footer shows Loading, so a cursor change during a
        // request does not show the empty view early. With zero rows, the refresh layout is hidden
        // and the empty view shown, and FEEDBACK swaps in its own hint.
        if (!isFinishing()
                && loadingFooter.getState() != LoadingFooter.State.Loading) {
            if (adapter.getCount() == 0) {
                mSwipeRefreshLayout.setVisibility(View.GONE);
                if (forumCase == DefinedForumCase.FEEDBACK) {
                    tvHint.setText(R.string.feedback_empty_hint);
                }
                emptyView.setVisibility(View.VISIBLE);
            } else {
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Registered on the adapter in initData and unregistered in onDestroy.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            emptyCheck();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };
}
