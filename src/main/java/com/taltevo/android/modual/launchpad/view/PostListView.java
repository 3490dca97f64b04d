/*
 * Shows a launchpad block of forum posts: a row of category filters above a paged list. Binding
 * first fetches the launchpad items for the layout group. The first item becomes an "all" filter
 * and the active query, and the other items become filter choices. Post pages are requested over
 * REST for either a community or an organization. The list is filled from a CursorLoader over the
 * post cache, which selects rows by the api key of the matching request and restarts when the
 * cache reports post changes. Later pages load when the footer scrolls on screen or the user drags
 * up at the bottom, gated by loadingStatus, hasNext and pageAnchor.
 */
package com.taltevo.android.modual.launchpad.view;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.rest.launchpad.LaunchPadLayoutGroupDTO;
import com.taltevo.android.R;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.launchpad.LaunchPadLayoutUtils;
import com.taltevo.android.modual.launchpad.view.FilterView.FilterItem;
import com.taltevo.android.rest.forum.QueryTopicsByCategoryRequest;
import com.taltevo.android.rest.launchpad.GetLaunchPadItemsRequest;
import com.taltevo.android.rest.org.QueryOrgTopicByCategoryRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.indicator.IndicatorView;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.PostByCategoryActionData;
import com.taltevo.rest.forum.QueryOrganizationTopicCommand;
import com.taltevo.rest.forum.QueryTopicByCategoryCommand;
import com.taltevo.rest.launchpad.GetLaunchPadItemsCommandResponse;
import com.taltevo.rest.launchpad.GetLaunchPadItemsRestResponse;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;
import com.taltevo.rest.ui.launchpad.GetLaunchPadItemsBySceneCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostListView extends LaunchPadBaseView implements LoaderManager.LoaderCallbacks<Cursor>, ChangeNotifier.ContentListener, FilterView.OnFilterChanged,
        RestCallback {

    /**
     * Used for initLoader and restartLoader, and checked in onCreateLoader, onLoadFinished and
     * onLoaderReset to pick out the post loader.
     */
    private final static int LOADER_ID_POSTS = 102;
    private static final String TAG = PostListView.class.getName();

    /**
     * Each outgoing request is tagged with one of these ids so onRestComplete, onRestError and
     * onRestStateChanged can tell which query reported; the values only need to differ from each
     * other.
     */
    private static final int REST_LOAD_ITEMS = 1;
    private static final int REST_LOAD_ORG_POSTS = 3;
    private static final int REST_LOAD_POSTS_BY_CATEGORY = 2;

    //不需要展示的帖子分类
    private static List<Long> mExcludeCategories = new ArrayList();

    static {
        // The list is static and shared by every instance, and it is sent as excludeCategories by
        // both the community and the organization post queries.
        mExcludeCategories.add(1010l);
    }

    /**
     * Kept typed as FragmentActivity because the support loader manager and isFinishing are read
     * from it.
     */
    private FragmentActivity context;
    private LinearLayout view;

    private ListView listView;
    private PostAdapter adapter;
    private PostHandler mPostHandler;

    private IndicatorView loadingIndicatorView;
    private TextView tvLoadingMore;
    /**
     * Gate for paging: loadPosts only sends a request while this is Idle. RUNNING switches it to
     * Loading, and TheEnd or Error block further pages until loadFirstPageAndScrollToTop or a
     * state change sets Idle again.
     */
    private LoadingFooter.State loadingStatus = LoadingFooter.State.Idle;

    private LinearLayout filterLayout;
    private FilterView filterView;

    /**
     * A null anchor asks for the first page; after each page it holds the server's next anchor,
     * and hasNext false marks the last page.
     */
    private Long pageAnchor = null;
    private boolean hasNext = true;
    private ChangeNotifier observer;

    /**
     * JSON action-data strings, one per filter entry; they are cleared and rebuilt on each
     * launchpad items response.
     */
    private List<String> items = new ArrayList<String>();

    /**
     * The selected filter. It stays null until the first items response, and while it is null
     * loadPosts does nothing and onCreateLoader returns no loader.
     */
    private PostByCategoryActionData actionData = null;
    private GetLaunchPadItemsRequest mGetLaunchPadItemsRequest;
    private QueryTopicsByCategoryRequest mQueryTopicsByCategoryRequest;
    private QueryOrgTopicByCategoryRequest mQueryOrgTopicByCategoryRequest;

    private WindowManager windowManager;

    /**
     * Y of the touch event that starts a drag; 0 means no start point is recorded.
     */
    private float listViewTouchY = 0;
    /**
     * Holds toString of the newest launchpad items command; an items response whose command string
     * differs is dropped as stale.
     */
    private String restTag = "";

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter's rows are Post objects, so the tapped row is cast and its DTO opens the
            // detail screen.
            Post post = (Post) listView.getItemAtPosition(position);
            ForumHelper.gotoDetail(context, post.getPostDTO());
        }
    };


    public PostListView(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Read once here; the scroll listener compares the footer's on-screen Y against this
        // height to decide whether the footer is visible.
        screenHeight = windowManager.getDefaultDisplay().getHeight();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        // Restarts paging from the first page of the current filter, on the main thread.
        loadFirstPageAndScrollToTop();
    }

    @Override
    public View newView() {
        view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.launchpad_layout_post, null);
        filterLayout = (LinearLayout) view.findViewById(R.id.layout_filter);
        listView = (ListView) view.findViewById(R.id.list_shots);
        loadingIndicatorView = (IndicatorView) view.findViewById(R.id.loading_indicator_view);

        tvLoadingMore = (TextView) view.findViewById(R.id.tv_indicator_msg);
        tvLoadingMore.setText(mContext.getResources().getString(R.string.dialog_more));
        tvLoadingMore.setVisibility(View.VISIBLE);
        // Scrolling anywhere in this view tree fires onScrollChangedListener, which uses the
        // footer's on-screen position to drive scroll-based paging.
        tvLoadingMore.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);

        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean ret = false;
                // Example: a touch at Y 800 is recorded; a later event at 760 gives -40, an upward
                // drag. If the footer has stopped at the bottom and hasNext holds, the next page
                // loads and the event is consumed. The stored Y then goes back to 0 so the
                // following event starts a new drag. Downward moves keep the first Y.
                if (listViewTouchY == 0) {
                    listViewTouchY = event.getY();
                } else {
                    if ((event.getY() - listViewTouchY) < 0) {//向上滑
                        if (scrollToBottom) {
                            if (hasNext) {
                                loadPosts();//列表在底部的时候执行按下动作,执行加载
                            }
                            ret = true;
                        }
                        listViewTouchY = 0;
                    }
                }
                return ret;
            }
        });

        return view;
    }

    @Override
    public void bindView() {
        // Filters and the post handler come first because the adapter needs mPostHandler. The
        // observer is registered before the items request, so cache changes after the loader
        // exists restart it.
        initFilters();
        initPostHandler();
        adapter = new PostAdapter(context, mPostHandler, listView);
        adapter.noTargetDisplay(true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(mOnItemClickListener);

        // Both URIs are watched, but onContentDirty only reacts to the post URI.
        Uri[] uris = new Uri[]{CacheProvider.CacheUri.CONTENT_LAUNCHPAD_ITEMS, CacheProvider.CacheUri.CONTENT_POST};
        observer = new ChangeNotifier(context, uris, this);
        observer.register();

        // Status 1 is reported before the items request; later results report 2, 3 or 4 through
        // setFilterData, onRestComplete, onRestError and onRestStateChanged.
        updateStatus(1);
        loadItems(mLayoutGroup, mItemLocation);
    }

    @Override
    public void updateData() {
        super.updateData();
        // Fetching the items again rebuilds the filters and reloads the first page of posts when
        // the response arrives.
        loadItems(mLayoutGroup, mItemLocation);
    }

    @Override
    public void cancelUpdateData() {
        // Each in-flight request is cancelled and its reference cleared, so the next load builds a
        // new request.
        if (mGetLaunchPadItemsRequest != null) {
            mGetLaunchPadItemsRequest.cancel();
            mGetLaunchPadItemsRequest = null;
        }
        if (mQueryTopicsByCategoryRequest != null) {
            mQueryTopicsByCategoryRequest.cancel();
            mQueryTopicsByCategoryRequest = null;
        }
        if (mQueryOrgTopicByCategoryRequest != null) {
            mQueryOrgTopicByCategoryRequest.cancel();
            mQueryOrgTopicByCategoryRequest = null;
        }
        super.cancelUpdateData();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int loader_id, Bundle args) {
        Loader<Cursor> loader = null;
        switch (loader_id) {
            case LOADER_ID_POSTS: {
                // The loader selects cached post rows whose api_key equals the key of the request
                // that generateApiKey builds from actionData, so it shows what the matching query
                // stored. With no filter yet, null is returned.
                if (actionData != null) {
                    String[] projection = PostCache.PROJECTION;
                    String apiKey = String.valueOf(generateApiKey());
                    String where = "api_key = ?";
                    ELog.d(TAG, "onCreateLoader, loader_id_post, where = " + where);
                    loader = new CursorLoader(context, CacheProvider.CacheUri.CONTENT_POST,
                            projection, where, new String[]{apiKey}, null);
                }
                break;
            }
            default:
                break;
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case LOADER_ID_POSTS:
                // The loader can report before bindView has created the adapter; in that case the
                // cursor is ignored.
                if (adapter == null) {
                    return;
                }
                adapter.changeCursor(cursor);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        switch (loader.getId()) {
            case LOADER_ID_POSTS:
                if (adapter == null) {
                    return;
                }
                // Drops the cursor from the adapter when the loader is reset.
                adapter.changeCursor(null);
                break;
            default:
                break;
        }

    }

    @Override
    public void onContentDirty(Uri uri) {
        // The post loader is restarted only when the activity is not finishing, the post URI
        // changed, and the loader already exists and is not abandoned. Before the first items
        // response no loader exists, so nothing runs.
        if (context.isFinishing()) {
            return;
        }
        LoaderManager loaderManager = context.getSupportLoaderManager();
        if (loaderManager != null) {
            // 通知点赞数的变化
            if (uri == CacheProvider.CacheUri.CONTENT_POST) {
                Loader<Cursor> loader = context.getSupportLoaderManager().getLoader(LOADER_ID_POSTS);
                if (loader != null && !loader.isAbandoned()) {
                    loaderManager.restartLoader(LOADER_ID_POSTS, null, this);
                }

            }
        }
    }

    private void initPostHandler() {
        // Forwards call to mRequestHandler. The other hooks do nothing, and onError returns false.
        mPostHandler = new PostHandler(mContext) {

            @Override
            public void cancel(Request request) {
                //Not support
            }

            @Override
            public void call(Request request) {
                mRequestHandler.call(request);
            }

            @Override
            public void progressShow() {
                //Not support
            }

            @Override
            public void progressHide() {
                //Not support
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                //Not support
            }

            @Override
            public boolean onError(RestRequestBase restRequestBase, int errorCode, String errorMessage) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int i) {
                //Not support
            }
        };
    }

    private void loadItems(LaunchPadLayoutGroupDTO layoutGroup, String location) {
        // The command carries the item group from parseTargetGroup, the location and the scene
        // token; its toString becomes restTag.
        GetLaunchPadItemsBySceneCommand cmd = new GetLaunchPadItemsBySceneCommand();
        cmd.setItemGroup(parseTargetGroup(layoutGroup));
        cmd.setItemLocation(location);
        cmd.setSceneToken(SceneHelper.getToken());

        synchronized (restTag) {
            // restTag is set before the new request is sent, and any earlier request is cancelled,
            // so a late reply to an older command fails the string match in onRestComplete.
            restTag = cmd.toString();
            if (this.mGetLaunchPadItemsRequest != null) {
                mGetLaunchPadItemsRequest.cancel();
            }
            mGetLaunchPadItemsRequest = new GetLaunchPadItemsRequest(context, cmd, LaunchPadLayoutUtils.getInstanceConfigString(mLayoutGroup));

            mGetLaunchPadItemsRequest.setId(REST_LOAD_ITEMS);
            mGetLaunchPadItemsRequest.setRestCallback(this);
            mRequestHandler.call(mGetLaunchPadItemsRequest.call());
        }
    }

    private void loadFirstPageAndScrollToTop() {
        // Resets paging to first-page state. Idle must be restored because TheEnd or Error would
        // otherwise block loadPosts.
        loadingStatus = LoadingFooter.State.Idle;
        pageAnchor = null;
        hasNext = true;
        loadPosts();
    }

    private void loadPosts() {
        if (loadingStatus == LoadingFooter.State.Idle && actionData != null) {
            // An organization id of null or 0 selects the community query; any other id, for
            // example 5, selects the organization query.
            if (actionData.getOrganizationId() == null || 0 == actionData.getOrganizationId()) {
                loadByCategory();
            } else {
                loadOrgByCategory();

            }
        }
    }

    private void loadByCategory() {
        // Any earlier category request is cancelled before a new one is built from the current
        // actionData and pageAnchor.
        if (mQueryTopicsByCategoryRequest != null) {
            mQueryTopicsByCategoryRequest.cancel();
        }
        mQueryTopicsByCategoryRequest = requestByCategory();
        mQueryTopicsByCategoryRequest.setId(REST_LOAD_POSTS_BY_CATEGORY);
        mQueryTopicsByCategoryRequest.setRestCallback(this);
        mRequestHandler.call(mQueryTopicsByCategoryRequest.call());
    }

    private void loadOrgByCategory() {
        if (mQueryOrgTopicByCategoryRequest != null) {
            mQueryOrgTopicByCategoryRequest.cancel();
        }
        mQueryOrgTopicByCategoryRequest = requestOrg();
        mQueryOrgTopicByCategoryRequest.setId(REST_LOAD_ORG_POSTS);
        mQueryOrgTopicByCategoryRequest.setRestCallback(this);
        mRequestHandler.call(mQueryOrgTopicByCategoryRequest.call());
    }

    private QueryTopicsByCategoryRequest requestByCategory() {
        QueryTopicByCategoryCommand cmd = new QueryTopicByCategoryCommand();
        // A content category of 0 is sent as 0, and an action category of 0 is left unset;
        // community id, page anchor, entity tag and forum id are always set.
        if (0 != actionData.getContentCategory()) {
            cmd.setContentCategory(actionData.getContentCategory());
        } else {
            cmd.setContentCategory(0l);//0 = 所有帖子
        }
        if (0 != actionData.getActionCategory()) {
            cmd.setActionCategory(actionData.getActionCategory());
        }
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setPageAnchor(pageAnchor);
        cmd.setEntityTag(actionData.getEntityTag());
        cmd.setForumId(actionData.getForumId());

        cmd.setExcludeCategories(mExcludeCategories);//不需要显示的帖子
        return new QueryTopicsByCategoryRequest(context, cmd);
    }

    private QueryOrgTopicByCategoryRequest requestOrg() {
        // The organization variant sets the organization id but no community id, entity tag or
        // forum id; categories are handled as in requestByCategory.
        QueryOrganizationTopicCommand cmd = new QueryOrganizationTopicCommand();
        cmd.setOrganizationId(actionData.getOrganizationId());
        if (0 != actionData.getContentCategory()) {
            cmd.setContentCategory(actionData.getContentCategory());
        } else {
            cmd.setContentCategory(0l);//0 = 所有帖子
        }
        if (0 != actionData.getActionCategory()) {
            cmd.setActionCategory(actionData.getActionCategory());
        }
        cmd.setPageAnchor(pageAnchor);
        cmd.setExcludeCategories(mExcludeCategories);//不需要显示的帖子
        return new QueryOrgTopicByCategoryRequest(context, cmd);
    }

    /**
     * Builds a request of the same kind loadPosts would send, only to read its api key for the
     * loader's where clause. It needs actionData to be non-null.
     */
    private String generateApiKey() {
        String result = null;
        if (actionData.getOrganizationId() == null || 0 == actionData.getOrganizationId()) {
            QueryTopicsByCategoryRequest request = requestByCategory();
            result = request.getApiKey();
        } else {
            QueryOrgTopicByCategoryRequest request = requestOrg();
            result = request.getApiKey();
        }
        return result;
    }

    private synchronized void initFilters() {
        filterLayout.removeAllViews();
        // Width 0 with weight 1 lets the filter view take the whole row.
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

        filterView = new FilterView(context, this);
        filterView.setAvatarVisible(false);

        filterLayout.addView(filterView.getView(), itemParams);
        // With no items yet, the filter row is hidden and status 4 is reported until the items
        // response arrives.
        setFilterData(null);
    }

    private synchronized void setFilterData(List<String> items) {
        // A null or empty list hides the filter row and reports status 4; otherwise the row is
        // shown and status 2 is reported.
        if (items == null || items.size() == 0) {
            filterLayout.setVisibility(View.GONE);
            updateStatus(4);
        } else {
            Random rnd = new Random();

            List<FilterItem> dataItems = new ArrayList<>();
            for (String item : items) {
                // Each item is the JSON of a PostByCategoryActionData. Its display name is shown,
                // and the raw JSON is kept as the filter data so onFilterChanged can parse it
                // back. Ids come from Random.nextLong, so they change on every reset.
                PostByCategoryActionData data = GsonHelper.fromJson(item, PostByCategoryActionData.class);
                FilterItem filterItem = new FilterItem(data.getDisplayName(), rnd.nextLong(), "", item);
                dataItems.add(filterItem);
            }
            this.filterView.reset(dataItems);

            filterLayout.setVisibility(View.VISIBLE);
            updateStatus(2);
        }
    }

    //选择Action(类型)与Content(话题)的回调方法
    @Override
    public void onFilterChanged(FilterItem filterItem) {
        // Replaces the active filter with the chosen entry's action data and restarts paging from
        // its first page.
        actionData = GsonHelper.fromJson(String.valueOf(filterItem.data), PostByCategoryActionData.class);
        loadFirstPageAndScrollToTop();
    }


    @Override
    public void onDestroy() {
        // The observer and the scroll listener are both detached. The listener is nulled, so the
        // check above skips it if onDestroy runs again.
        if (this.observer != null) {
            this.observer.unregister();
        }
        if (tvLoadingMore != null && onScrollChangedListener != null) {
            tvLoadingMore.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
            onScrollChangedListener = null;
        }
        view = null;
        super.onDestroy();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A missing request or response reports the call as not complete.
        if (request == null || response == null) {
            return false;
        }
        boolean complete = false;
        switch (request.getId()) {
            case REST_LOAD_ITEMS:
                // The reply is dropped, and reported as handled, only when both the command and
                // restTag are non-null and their strings differ; if either is null the reply is
                // processed.
                if(!(request.getCommand() == null || restTag == null || request.getCommand().toString().equals(restTag))) {
                    return true;
                }

                GetLaunchPadItemsRestResponse getLaunchPadItemsRestResponse = (GetLaunchPadItemsRestResponse) response;
                GetLaunchPadItemsCommandResponse launchPadItemsResponse = getLaunchPadItemsRestResponse.getResponse();
                // A missing body reports status 4 and leaves the current items, filters and
                // actionData as they were.
                if (launchPadItemsResponse == null) {
                    updateStatus(4);
                    return true;
                }

                List<LaunchPadItemDTO> launchPadItems = launchPadItemsResponse.getLaunchPadItems();
                // Items are cleared first, so an empty item list gives an empty filter list and
                // setFilterData hides the row.
                items.clear();
                if (launchPadItems != null && launchPadItems.size() > 0) {
                    // The server's first item is the "all" entry: its categories are cleared and
                    // its name localized, and the other items follow it.
                    LaunchPadItemDTO allData = launchPadItems.get(0);
                    actionData = GsonHelper.fromJson(allData.getActionData(), PostByCategoryActionData.class);
                    actionData.setActionCategory(0l);
                    actionData.setContentCategory(0l);
                    //替换后台返回的 '全部'
                    actionData.setDisplayName(mContext.getString(R.string.all));
                    String alldata = GsonHelper.toJson(actionData);
                    items.add(alldata);
                    // Example: three server items give three filter entries: the rewritten "all"
                    // entry followed by items 1 and 2 as sent.
                    for (LaunchPadItemDTO dto : launchPadItems.subList(1, launchPadItems.size())) {
                        items.add(dto.getActionData());
                    }
                }
                // This runs after actionData is set, because onCreateLoader returns no loader
                // without it. An existing loader is restarted so its where clause uses the new api
                // key; otherwise one is created.
                LoaderManager loaderManager = context.getSupportLoaderManager();
                Loader<Cursor> loader = loaderManager.getLoader(LOADER_ID_POSTS);
                if (loader != null && !loader.isAbandoned()) {
                    loaderManager.restartLoader(LOADER_ID_POSTS, null, this);
                } else {
                    loaderManager.initLoader(LOADER_ID_POSTS, null, this);
                }

                loadFirstPageAndScrollToTop();
                setFilterData(items);
                complete = true;

                break;
            case REST_LOAD_POSTS_BY_CATEGORY:
                // Paging state comes from the response. Example: hasNext true with next anchor 42
                // makes the next loadPosts send anchor 42, and the footer text stays visible.
                hasNext = ((QueryTopicsByCategoryRequest) request).isHasNext();
                pageAnchor = ((QueryTopicsByCategoryRequest) request).getNextAnchor();
                if (hasNext) {
                    loadingStatus = LoadingFooter.State.Idle;
                    tvLoadingMore.setVisibility(View.VISIBLE);
                    tvLoadingMore.setText(R.string.dialog_more);
                } else {
                    loadingStatus = LoadingFooter.State.TheEnd;
                    tvLoadingMore.setVisibility(View.GONE);
                }
                // An empty first page clears the list directly, since the cache may have no rows to
                // trigger a loader refresh.
                if (((QueryTopicByCategoryCommand) request.getCommand()).getPageAnchor() == null && ((QueryTopicsByCategoryRequest) request).isEmpty()) {
                    adapter.changeCursor(null);
                }
                // Only replies to a first-page command (anchor null) send message 1 to mHandler;
                // later pages do not.
                QueryTopicByCategoryCommand cmd = (QueryTopicByCategoryCommand) request.getCommand();
                if (cmd.getPageAnchor() == null && mHandler != null) {
                    //首次加载完成后，判断状态
                    mHandler.sendEmptyMessage(1);
                }
                complete = true;
                break;
            case REST_LOAD_ORG_POSTS:
                // Same handling as the category branch, using the organization request and command
                // types.
                hasNext = ((QueryOrgTopicByCategoryRequest) request).isHasNext();
                pageAnchor = ((QueryOrgTopicByCategoryRequest) request).getNextAnchor();
                if (hasNext) {
                    loadingStatus = LoadingFooter.State.Idle;
                    tvLoadingMore.setVisibility(View.VISIBLE);
                    tvLoadingMore.setText(R.string.dialog_more);
                } else {
                    loadingStatus = LoadingFooter.State.TheEnd;
                    tvLoadingMore.setVisibility(View.GONE);
                }
                if (((QueryOrganizationTopicCommand) request.getCommand()).getPageAnchor() == null && ((QueryOrgTopicByCategoryRequest) request).isEmpty()) {
                    adapter.changeCursor(null);
                }
                QueryOrganizationTopicCommand orgCmd = (QueryOrganizationTopicCommand) request.getCommand();
                if (orgCmd.getPageAnchor() == null && mHandler != null) {
                    //首次加载完成后，判断状态
                    mHandler.sendEmptyMessage(1);
                }
                complete = true;
                break;

            default:
                complete = true;
                break;

        }

        return complete;
    }


    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        switch (request.getId()) {
            case REST_LOAD_ITEMS:
                // A failed items request reports status 3 only when the list shows nothing.
                if (adapter == null || adapter.getCount() == 0) {
                    updateStatus(3);
                }
                break;
            case REST_LOAD_ORG_POSTS:
            case REST_LOAD_POSTS_BY_CATEGORY:
                // A failed page request sets Error, which blocks loadPosts, and shows the footer
                // text in place of the spinner.
                loadingStatus = LoadingFooter.State.Error;
                setFooterViewStatus(false);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // For page requests, RUNNING shows the spinner and sets Loading, and QUIT or DONE set Idle
        // again. For the items request, only QUIT matters: status 3 is reported when the list is
        // empty.
        if (request.getId() == REST_LOAD_POSTS_BY_CATEGORY || request.getId() == REST_LOAD_ORG_POSTS) {
            switch (state) {
                case RUNNING:
                    loadingStatus = LoadingFooter.State.Loading;
                    setFooterViewStatus(true);
                    break;
                case QUIT:
                    loadingStatus = LoadingFooter.State.Idle;
                    setFooterViewStatus(false);
                    break;
                case DONE:
                    loadingStatus = LoadingFooter.State.Idle;
                    setFooterViewStatus(false);
                    break;
            }
        } else if (request.getId() == REST_LOAD_ITEMS) {
            switch (state) {
                case QUIT:
                    if (adapter == null || adapter.getCount() == 0) {
                        updateStatus(3);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void setFooterViewStatus(boolean visible) {
        // true shows the spinner and hides the footer text; false does the reverse.
        if (visible) {
            tvLoadingMore.setVisibility(View.GONE);
            loadingIndicatorView.setVisibility(View.VISIBLE);
        } else {
            tvLoadingMore.setVisibility(View.VISIBLE);
            loadingIndicatorView.setVisibility(View.GONE);
        }

    }

    /**
     * footerLocation is reused for every getLocationOnScreen call. footerPreviousYPosition is the
     * footer Y seen last, and scrollToBottom is set once the footer stops moving between scroll
     * events.
     */
    int[] footerLocation = new int[2];
    int footerPreviousYPosition = 0;
    boolean scrollToBottom = false;
    private int screenHeight;
    private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Only acts while the footer text is visible and no request is loading or finished.
            if (tvLoadingMore != null && tvLoadingMore.getVisibility() == View.VISIBLE) {
                if (loadingStatus != LoadingFooter.State.Loading && loadingStatus != LoadingFooter.State.TheEnd) {
                    tvLoadingMore.getLocationOnScreen(footerLocation);
                    // An empty list means there is nothing to page. Paging is marked ended and the
                    // footer hidden, so later scroll events stop at the visibility check.
                    if (adapter == null || adapter.getCount() == 0) {
                        hasNext = false;
                        setFooterViewStatus(false);
                        loadingStatus = LoadingFooter.State.TheEnd;
                        tvLoadingMore.setVisibility(View.GONE);
                    }

                    // Example with screenHeight 1920: the footer first seen at 1500 differs from
                    // 0, lies on screen and loads the next page, then 1500 is stored. A second
                    // event still at 1500 matches, so scrollToBottom is set and the stored Y goes
                    // back to 0.
                    if (footerLocation[1] == footerPreviousYPosition) {
                        footerPreviousYPosition = 0;
                        scrollToBottom = true;
                    } else {
                        scrollToBottom = false;
                        if (footerLocation[1] > 0 && footerLocation[1] < screenHeight) {
                            if (hasNext) {
                                loadPosts();//列表在底部的时候滚动条动作,执行加载
                            }
                        }
                        footerPreviousYPosition = footerLocation[1];
                    }
                }
            }
        }
    };

}
