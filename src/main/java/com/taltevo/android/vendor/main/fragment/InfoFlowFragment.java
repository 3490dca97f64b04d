/*
 * Lists the posts of one forum entry, narrowed to a tag when one is given, and opens a post when
 * its row is tapped. The list never reads responses directly. load sends a ListTopicsRequest; the
 * cursor loader queries the post cache by that request's api key; the ChangeNotifier restarts the
 * loader whenever post content changes. onRestComplete records the next page anchor, and onScroll
 * uses it with the mLoading flag to fetch one page at a time as the end of the list comes into
 * view.
 */
package com.taltevo.android.vendor.main.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.rest.forum.ListTopicsRequest;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.ListTopicsByForumEntryIdCommand;

/**
 * The posts of a forum entry (action POST_LIST, route post/index, the information flow tab), of
 * the tag when one is given; a row opens the post. As in the forum screen, the rows come from
 * PostCache through a loader, and the list request refreshes that cache and pages on.
 */
public class InfoFlowFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        ChangeNotifier.ContentListener, RestCallback, AbsListView.OnScrollListener {

    /**
     * Read once from the arguments and reused by every request, including the null-anchor request
     * whose api key filters the loader query.
     */
    private long mForumEntryId;
    private String mTag;
    private ListView mListView;
    private PostAdapter mAdapter;
    private ChangeNotifier mObserver;
    /**
     * Anchor of the page after the last one received. It is null before the first response and
     * whenever the response gives none, and onScroll stops paging while it is null.
     */
    private Long mNextAnchor;
    /**
     * Set while a list request is outstanding and cleared on success or error, so repeated scroll
     * callbacks at the bottom do not send duplicate page requests.
     */
    private boolean mLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments become an empty bundle, so the reads below fall back to 0 and null
        // instead of failing on a null bundle.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // the action's key, else the route's
        mForumEntryId = args.getLong("key_forum_entry_id", args.getLong("forumEntryId"));
        mTag = args.getString("key_tag");
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }
        mListView = new ListView(getContext());
        mListView.setId(R.id.list_shots);
        mAdapter = new PostAdapter(getContext(), null, mListView);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                ForumHelper.gotoDetail(getActivity(), ((Post) mListView.getItemAtPosition(position)).getPostDTO());
            }
        });
        mListView.setOnScrollListener(this);
        getLoaderManager().initLoader(0, null, this);
        // Watches post content so that cache writes reload the cursor; onDestroyView unregisters
        // it.
        mObserver = new ChangeNotifier(getContext(), new Uri[]{CacheProvider.CacheUri.CONTENT_POST}, this).register();
        // The first page is requested with a null anchor.
        load(null);
        return mListView;
    }

    @Override
    public void onDestroyView() {
        mObserver.unregister();
        super.onDestroyView();
    }

    /**
     * Builds the same command for every page, with only the anchor differing. That is why
     * onCreateLoader can build one with a null anchor just to read its api key.
     */
    private ListTopicsRequest request(Long pageAnchor) {
        ListTopicsByForumEntryIdCommand cmd = new ListTopicsByForumEntryIdCommand();
        cmd.setForumEntryId(mForumEntryId);
        cmd.setTag(mTag);
        cmd.setPageAnchor(pageAnchor);
        return new ListTopicsRequest(getContext(), cmd);
    }

    private void load(Long pageAnchor) {
        mLoading = true;
        ListTopicsRequest request = request(pageAnchor);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // all pages of the list share the api key (it leaves out the page anchor)
        return new CursorLoader(getContext(), CacheProvider.CacheUri.CONTENT_POST, PostCache.PROJECTION,
                PostCache.KEY_API_KEY + " = ?", new String[]{request(null).getApiKey()}, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mAdapter.changeCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        mAdapter.changeCursor(null);
    }

    @Override
    public void onContentDirty(Uri uri) {
        if (!isFinishing()) {
            // Requerying the cache instead of using the response keeps the rows in step with any
            // writer of post content; isFinishing skips the restart while the screen closes.
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mLoading = false;
        // The cast holds because load is the only place that registers this callback, always on a
        // ListTopicsRequest.
        mNextAnchor = ((ListTopicsRequest) request).getNextAnchor();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        mLoading = false;
        // mNextAnchor is left unchanged, so the same page is requested again on the next scroll to
        // the end. After a failed first page it stays null and no paging happens.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // the next page when the end of the list shows
        if (mNextAnchor != null && !mLoading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            load(mNextAnchor);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
