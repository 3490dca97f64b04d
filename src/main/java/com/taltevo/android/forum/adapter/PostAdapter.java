package com.taltevo.android.forum.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.rest.forum.PostDTO;

/**
 * The rows of a post list from PostCache rows: subject and time. Items are Post objects.
 */
public class PostAdapter extends CursorAdapter {

    private final PostHandler mPostHandler;
    private boolean mNoTargetDisplay;
    private boolean mNoDelete;
    private boolean mDeleteAccess;

    public PostAdapter(Context context, PostHandler postHandler, ListView listView) {
        // Starts without a cursor, so rows appear once one is swapped in; auto-requery is off.
        super(context, null, false);
        mPostHandler = postHandler;
    }

    /** True hides where each post was published (the list shows one target only). */
    public void noTargetDisplay(boolean noTargetDisplay) {
        mNoTargetDisplay = noTargetDisplay;
    }

    /** True hides deleting for every post (a view-only list). */
    public void noDelete(boolean noDelete) {
        mNoDelete = noDelete;
    }

    /** True lets the user delete any post of the list, not only their own (forum privilege 101). */
    public void setDeleteAccess(boolean deleteAccess) {
        mDeleteAccess = deleteAccess;
    }

    @Override
    public Object getItem(int position) {
        // Each call builds a new Post from the row, so two calls never return the same object.
        Cursor cursor = (Cursor) super.getItem(position);
        return cursor == null ? null : new Post(PostCache.build(cursor));
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.list_item_news, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // A row that PostCache cannot build shows blank text rather than failing.
        PostDTO post = PostCache.build(cursor);
        ((TextView) view.findViewById(R.id.tv_title)).setText(post == null ? "" : post.getSubject());
        ((TextView) view.findViewById(R.id.tv_time)).setText(post == null || post.getCreateTime() == null ? "" : post.getCreateTime());
    }
}
