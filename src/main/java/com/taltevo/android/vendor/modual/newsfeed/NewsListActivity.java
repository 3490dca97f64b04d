/*
 * Shows a category's news from the local NewsCache while one request refreshes that cache from the
 * server. onCreate builds the list and its adapter, then builds a news request for the current
 * scene, tagged with this screen's tag. It starts a cursor loader over the cached rows matching
 * that request's api key and tag, and only then sends the request. When the request completes, the
 * loader is restarted so the list rereads the rows the request wrote, and tapping a row opens the
 * news detail screen with that row's token.
 */
package com.taltevo.android.vendor.modual.newsfeed;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.NewsCache;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.vendor.modual.newsfeed.rest.ListNewsBySceneRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;
import com.taltevo.rest.widget.TimeWidgetStyle;

/**
 * The news of a category ("categoryId"; route "park-service/news-feed", action NEWS), pinned first;
 * a row opens the news item. The list is cached under the request's api key, as the news widget's.
 */
public class NewsListActivity extends BaseFragmentActivity implements LoaderManager.LoaderCallbacks<Cursor>, RestCallback {

    /**
     * Used both as the request's cache tag and in the loader's selection, so this screen reads
     * only the rows its own request wrote.
     */
    private static final String TAG = "news_list";

    private NewsAdapter mAdapter;
    private ListNewsBySceneRequest mRequest;

    /** The rows of this list. */
    protected NewsAdapter createAdapter(ListView listView) {
        NewsAdapter adapter = new NewsAdapter(this, listView);
        // The style code comes from the timeWidgetStyle extra and decides whether rows show the
        // time along with the date.
        adapter.setmTimeWidgetStyle(TimeWidgetStyle.fromCode(getIntent().getStringExtra("timeWidgetStyle")));
        return adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        setTitle(mActionBarTitle);
        final ListView listView = (ListView) findViewById(R.id.list_news);
        mAdapter = createAdapter(listView);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast to News relies on NewsAdapter.getItem parsing the row.
                NewsInDetailActivity.actionActivity(NewsListActivity.this, ((News) listView.getItemAtPosition(position)).newsToken);
            }
        });

        ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        // The category is set only when the extra exists, so a missing extra leaves the command
        // without a category instead of sending 0.
        if (getIntent().hasExtra("categoryId")) {
            cmd.setCategoryId(getIntent().getLongExtra("categoryId", 0L));
        }
        // The request must exist before initLoader, because onCreateLoader reads its api key.
        mRequest = new ListNewsBySceneRequest(this, cmd);
        mRequest.setTag(TAG);
        mRequest.setRestCallback(this);
        getSupportLoaderManager().initLoader(0, null, this);
        executeRequest(mRequest.call());
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Pinned rows, those with the higher top flag, come first, followed by the rest in main id
        // order.
        return new CursorLoader(this, CacheProvider.CacheUri.CONTENT_NEWS_CACHE, NewsCache.PROJECTION,
                NewsCache.KEY_API_KEY + " = ? AND " + NewsCache.KEY_TAG + " = ?", new String[] {mRequest.getApiKey(), TAG},
                NewsCache.KEY_TOP_FLAG + " DESC, " + NewsCache.KEY_MAIN_ID);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        mAdapter.changeCursor(cursor);
        // A null or empty cursor shows the empty view.
        findViewById(R.id.tv_empty).setVisibility(cursor == null || cursor.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        mAdapter.changeCursor(null);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // the request has replaced the cached rows
        getSupportLoaderManager().restartLoader(0, null, this);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
