/*
 * Lists up to five news items on the launch pad, with an optional time widget style from the
 * instance config. bindView reads the config, starts a cursor loader over the local news cache,
 * registers for cache changes and then sends a network request; rows reach the adapter only
 * through the loader. The request and the loader meet through the cache: the loader selects by the
 * request's api key and this widget's tag, and a change on the news cache URI restarts it. The
 * REST callbacks keep the server's 'more' link and set the empty or failure status. newView must
 * run before bindView.
 */
package com.taltevo.android.modual.launchpad.view;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.NewsCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.launchpad.LaunchPadLayoutUtils;
import com.taltevo.android.modual.launchpad.event.StatisticsEvent;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.vendor.modual.newsfeed.News;
import com.taltevo.android.vendor.modual.newsfeed.NewsAdapter;
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.newsfeed.rest.ListNewsBySceneRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.news.BriefNewsDTO;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;
import com.taltevo.rest.ui.news.ListNewsBySceneResponse;
import com.taltevo.rest.ui.news.NewsListNewsBySceneRestResponse;
import com.taltevo.rest.widget.NewsInstanceConfig;
import com.taltevo.rest.widget.TimeWidgetStyle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class Newsfeed extends LaunchPadBaseView implements
		LoaderManager.LoaderCallbacks<Cursor>, ChangeNotifier.ContentListener,RestCallback {
 
	private static final String TAG = Newsfeed.class.getSimpleName();

	/**
	 * Used as the request page size, the loader's row limit and the count at which More appears.
	 */
	private static final int LIMIT_COUNT = 5;
	private LinearLayout mView;
	private ListView mListView;
	private ListNewsBySceneRequest mRequest; 
	private NewsAdapter mAdapter; 
	private ChangeNotifier mObserver;
	 
	/**
	 * Loader id from this instance's hash code, keeping widgets that share the activity's
	 * LoaderManager on separate loaders while their hash codes differ.
	 */
	private final int LOADER = hashCode();

	private Long mCategoryId;
	/**
	 * Tag set on each request and matched in the cache selection.
	 */
	private String mCacheTag = Widget.NEWS.getCode();
	/**
	 * Style read from the instance config, handed to the adapter and passed to the full news
	 * route; null when no config is found.
	 */
	private TimeWidgetStyle mTimeWidgetStyle;
	private TextView mTvMore;
	/**
	 * Link and flag from the last successful response; the More click follows the link only when
	 * the flag is set and the text is a web URL.
	 */
	private String mMoreUrl;
	private boolean mIsMoreUrlEnable;
 
	private FragmentActivity mContext;

	public Newsfeed(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
		super(context,handler,requestHandler);
		mContext = context;
	}

	@Override
	public View newView() { 
		mView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.launchpad_layout_newsfeed, null);
		mListView = (ListView)mView. findViewById(R.id.list_shots);
		mTvMore = (TextView)mView. findViewById(R.id.tv_more);
		
		mTvMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mIsMoreUrlEnable && !TextUtils.isEmpty(mMoreUrl) && Patterns.WEB_URL.matcher(mMoreUrl).matches()) {
					UrlHandler.redirect(mContext, mMoreUrl);
				}else{
					// Without a usable server link, opens the in-app news feed route with the
					// category and the style code, or an empty string when no style is set.
					Router.open(new Route.Builder(mContext).path("zl://park-service/news-feed").withParam("categoryId",mCategoryId).withParam("timeWidgetStyle",mTimeWidgetStyle == null ? "" : mTimeWidgetStyle.getCode()).build());
				}
			}
		});
		// Kept hidden until onLoadFinished sees a full page of cached rows.
		mTvMore.setVisibility(View.GONE);
		return mView;
	}

	@Override
	public void bindView() { 
		mAdapter = new NewsAdapter(mContext, mListView);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
				News news = (News) mListView.getItemAtPosition(position);
				NewsInDetailActivity
						.actionActivity(mContext, news.newsToken);
				// Reports the click, with the news token and this widget's location, as a
				// statistics event on the default EventBus.
				Map<String, String> map = new HashMap<>();
				map.put("newsToken", news.newsToken);
				map.put("location", mItemLocation);
				StatisticsEvent event = new StatisticsEvent();
				event.param = map;
				event.eventName = "launchpad_on_news_item_click";
				EventBus.getDefault().post(event);
			}
		});
		
		// The category is read first, so the loader selects the rows that the request caches.
		NewsInstanceConfig instanceConfig = LaunchPadLayoutUtils.getInstanceConfig(mLayoutGroup, NewsInstanceConfig.class);
		if(instanceConfig != null) {
			mCategoryId = instanceConfig.getCategoryId();
			mTimeWidgetStyle = TimeWidgetStyle.fromCode(instanceConfig.getTimeWidgetStyle());
			// The adapter gets the style here, before the loader below is started.
			mAdapter.setmTimeWidgetStyle(mTimeWidgetStyle);
		}
		
		// A loader already held under this id is restarted so it uses the current category;
		// otherwise a new one is created.
		Loader<Cursor> l = mContext.getSupportLoaderManager().getLoader(LOADER);
		if(l == null) {
			mContext.getSupportLoaderManager().initLoader(LOADER, null, this);
		} else {
			mContext.getSupportLoaderManager().restartLoader(LOADER, null, this);
		}
		
		// Listens on both the launch pad items and the news cache URIs; only the news cache URI
		// restarts the loader.
		mObserver = new ChangeNotifier(mContext,
				new Uri[] { CacheProvider.CacheUri.CONTENT_LAUNCHPAD_ITEMS,CacheProvider.CacheUri.CONTENT_NEWS_CACHE },
				 this).register();
		
		// The request is sent last, after the loader and observer are in place, so a change it
		// causes in the news cache reaches a running loader.
		updateData(); 
	}
	
	@Override
	public void updateData() {
		super.updateData();
		ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
		cmd.setPageAnchor(null);
		// Must equal the page size set in apiKey, as both commands are meant to yield one key.
		cmd.setPageSize(LIMIT_COUNT); 
		cmd.setCategoryId(mCategoryId);
		cmd.setSceneToken(SceneHelper.getToken());
		cmd.setGroupId(mLayoutGroup.getId());
		cmd.setWidget(mLayoutGroup.getWidget());
		
		// Any request still in flight is cancelled before the new one takes its place in mRequest.
		cancelUpdateData();
		ListNewsBySceneRequest newsRequest = new ListNewsBySceneRequest(mContext, cmd);
		newsRequest.setTag(mCacheTag); 
		newsRequest.setRestCallback(this);
		mRequest = newsRequest;
		mRequestHandler.call(newsRequest.call());
	}

	@Override
	public void cancelUpdateData() {
		if(mRequest != null){
			// Detaching the callback before cancelling keeps a response that still arrives from
			// reaching this view.
			mRequest.setRestCallback(null);
			mRequest.cancel();
			mRequest = null;
		}
		super.cancelUpdateData();
	} 

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Selects rows cached under the same api key and tag; LIMIT is appended to the sort order,
		// so at most five rows come back, highest top_flag first.
		String selection = "api_key = '" + apiKey() + "' AND tag = '" +   mCacheTag  + "'";
		String orderBy = "top_flag DESC LIMIT "+LIMIT_COUNT;
		return new CursorLoader(mContext, CacheProvider.CacheUri.CONTENT_NEWS_CACHE,
				NewsCache.PROJECTION, selection, null, orderBy);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		if (mAdapter != null) {
			if (cursor != null && cursor.getCount() > 0) {
				updateStatus(2);
				// More appears only when the cache fills the whole limit: 5 rows show it, 3 rows
				// hide it. The loader never returns more than 5, so a full page is the only sign
				// that more may exist.
				if(cursor.getCount() == LIMIT_COUNT){
					mTvMore.setVisibility(View.VISIBLE);
				}else{
					mTvMore.setVisibility(View.GONE);
				}
			} else {
				updateStatus(4);
			}
			// The adapter takes the cursor even when empty, so a cleared cache also clears the
			// list.
			mAdapter.changeCursor(cursor);
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		if(mAdapter != null) {
			// Lets go of the cursor the loader is about to close.
			mAdapter.changeCursor(null);
		}
	}

	@Override
	public void onContentDirty(Uri uri) {
		if (mContext.isFinishing())
			return;
		// Only news cache changes restart the loader; launch pad item changes are ignored here.
		if (uri == CacheProvider.CacheUri.CONTENT_NEWS_CACHE) {
			if(mContext.isFinishing()) {
				return;
			}
			mContext.getSupportLoaderManager().restartLoader(LOADER, null, this);
		}
		
	}
	

	@Override
	public void onDestroy() {
		// Unregisters the content observer so no change callbacks reach the destroyed view.
		if (mObserver != null) {
			mObserver.unregister();
	    } 
		mView = null;
		super.onDestroy();
	}
	
	/**
	 * Builds a command with the same scene token, category, page size, group and widget as
	 * updateData, and asks a request built from it for its api key, so the cache selection names
	 * the live request's key.
	 */
	private String apiKey() {
		ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
		cmd.setSceneToken(SceneHelper.getToken());
		cmd.setCategoryId(mCategoryId);
		cmd.setPageSize(LIMIT_COUNT);
		
		cmd.setGroupId(mLayoutGroup.getId());
		cmd.setWidget(mLayoutGroup.getWidget());
		
		ListNewsBySceneRequest newsRequest = new ListNewsBySceneRequest(mContext, cmd);
		return newsRequest.getApiKey();
	}

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListNewsBySceneResponse cmdResponse = ((NewsListNewsBySceneRestResponse)response).getResponse();
    	mMoreUrl = cmdResponse.getRenderUrl();
    	// needUseUrl must be exactly 1; null or any other value turns the server link off.
    	mIsMoreUrlEnable = cmdResponse.getNeedUseUrl() != null && cmdResponse.getNeedUseUrl() == 1;
    	
        List<BriefNewsDTO> newses = cmdResponse.getNewsList();
        ListNewsBySceneRequest newsRequest = (ListNewsBySceneRequest)request;
        // Empty status is set only when the cache held nothing before the request and the response
        // has no items; otherwise the loader decides what is shown.
        if (newsRequest.getPreviousCacheCount() == 0 && (newses == null || newses.size() == 0)) {
            updateStatus(4);
        }
        return true;
	}

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Failure status is set only when nothing is displayed, so cached rows stay visible after
        // an error.
        if (mAdapter == null || mAdapter.isEmpty()) {
            updateStatus(3);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // A request that quits is handled like an error when the list is empty; every
                // other state is ignored.
                if (mAdapter == null || mAdapter.isEmpty()) {
                    updateStatus(3);
                }
                break;
            default:
                break;
        }
    }
 
}
