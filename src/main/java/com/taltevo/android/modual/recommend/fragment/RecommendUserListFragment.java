/*
 * Hosts the list of recommended users as a fragment opened through FragmentLaunch. On view
 * creation it builds a RecommendHandler that sends its requests through executeRequest and asks it
 * to fetch recommendations. It lists the cached rows with a CursorLoader over the recommend
 * content URI. A ChangeNotifier on the same URI restarts the loader whenever that content is
 * reported dirty, so the list follows the cache without a manual refresh. The options menu offers
 * ignoring all users after a confirmation in a bottom dialog, and a completed request with id 3
 * closes the hosting activity.
 */
package com.taltevo.android.modual.recommend.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.RecommendCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.recommend.RecommendHandler;
import com.taltevo.android.modual.recommend.RecommendItem;
import com.taltevo.android.modual.recommend.adapter.RecommendUsersAdapter;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.recommend.RecommendUserInfo;

import java.util.ArrayList;

public class RecommendUserListFragment extends BaseFragment
        implements LoaderManager.LoaderCallbacks<Cursor>, ChangeNotifier.ContentListener {

    /**
     * Opens the screen by starting FragmentLaunch with this fragment's class name in the
     * fragmentName extra.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", RecommendUserListFragment.class.getName());
        context.startActivity(intent);
    }

    private ChangeNotifier observer;
    private ListView mListView;
    private RecommendHandler handler;
    private BottomDialog mBottomDialog;

    private RecommendUsersAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shots_without_divider, null);
        mListView = (ListView) view.findViewById(R.id.list_shots);
        setTitle(R.string.recommends_users_title);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // prepare must run first because it creates the handler that the fetch and the adapter
        // below use.
        prepare();
        // Fills the recommend cache from the server; the loader below lists it.
        handler.getRecommendUsers();
        mAdapter = new RecommendUsersAdapter(getActivity(), handler);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // getItemAtPosition goes through the adapter's getItem, which builds a
                // RecommendItem from the cursor row, hence the cast.
                RecommendItem item = (RecommendItem)mListView.getItemAtPosition(position);
                RecommendUserInfo userInfo = item.userInfo;
                UserInfoActivity.actionActivity(getActivity(), userInfo.getId());
            }
        });

        // Loader id 0 is the one restarted in onContentDirty, and the notifier registered next is
        // released in onDestroy.
        getLoaderManager().initLoader(0, null, this);
        observer = new ChangeNotifier(getActivity(), CacheProvider.CacheUri.CONTENT_RECOMMEND, this).register();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_recommand_user_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Only the ignore-all action is handled here; any other item falls through to the base
        // class, and its answer is returned.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.menu_action_ignore_recommand_users:
                ignoreAll();
                break;
            default:
                handled = super.onOptionsItemMildSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset make a repeated call do nothing.
        if (observer != null) {
            observer.unregister();
            observer = null;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only cache rows whose type column equals 1 are listed.
        String selection = "type = 1";
        return new CursorLoader(getActivity(), CacheProvider.CacheUri.CONTENT_RECOMMEND,
                RecommendCache.PROJECTION, selection, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (mAdapter != null) {
            // changeCursor swaps in the new cursor and closes the previous one.
            mAdapter.changeCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (mAdapter != null) {
            // Dropping the cursor here keeps the adapter from reading one the loader is releasing.
            mAdapter.changeCursor(null);
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // The URI check ignores other notifications, and isAdded keeps the loader manager from
        // being used once the fragment is no longer attached to its activity.
        if (uri.equals(CacheProvider.CacheUri.CONTENT_RECOMMEND) && isAdded()) {
            getLoaderManager().restartLoader(0, null, this);
        }

    }

    private void prepare() {
        // The anonymous handler routes every request through the fragment's executeRequest;
        // cancelling, progress display and result requests do nothing here.
        handler = new RecommendHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // request id 3: ignore all recommended users
                if (request != null && request.getId() == 3) {
                    // Finishing the host activity closes this whole screen, not just the fragment.
                    getActivity().finish();
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errType, String errDesc) {
                // Returning false reports the error as not handled here.
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }
        };
    }

    private void ignoreAll() {
        // The confirm dialog is built once and reused on later menu taps; only its listener is set
        // again on each call.
        if (mBottomDialog == null) {
            ArrayList<BottomDialogItem> items = new ArrayList<>();
            items.add(new BottomDialogItem(0,
                    R.string.button_confirm, BottomDialogItem.ItemStyle.STYLE_RED));
            mBottomDialog = new BottomDialog(getActivity(), items);
            mBottomDialog.setMessage(R.string.recommends_users_ignore_all_hint);
        }

        mBottomDialog.setOnBottomDialogClickListener(new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem item) {
                switch(item.id) {
                    case 0:
                        // Item id 0 is the single confirm entry added above, and the request's
                        // completion is handled in the handler's onComplete.
                        handler.ignoreAllUsers();
                        break;
                }
            }
        });
        mBottomDialog.show();
    }
}
