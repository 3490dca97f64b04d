package com.taltevo.android.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * A screen that lists what one server request returns (page after page where the answer names a
 * next one), a row of two lines each, with a hint while it is empty (layout
 * activity_list_with_empty), titled with "displayName", else its label. The list is loaded whenever
 * the screen shows (so it follows what a screen opened from a row changed) and after any other
 * request of the screen completes.
 */
public abstract class RestListActivity<T> extends BaseFragmentActivity implements RestCallback {

    /**
     * Ids 0 and below are the list's own requests; ids above 0 are other requests, answered by
     * reloading the list.
     */
    private static final int REQUEST_LIST = 0;
    /**
     * A following page: its items are appended instead of replacing the list.
     */
    private static final int REQUEST_PAGE = -1;

    private ArrayAdapter<T> mAdapter;

    protected abstract RestRequestBase listRequest();

    protected abstract List<T> items(RestResponseBase response);

    protected abstract CharSequence title(T item);

    protected CharSequence detail(T item) {
        return "";
    }

    /** The request for the page after the one answered, if the answer names one. */
    protected RestRequestBase nextPage(RestResponseBase response) {
        return null;
    }

    protected void onItemClick(T item) {
    }

    protected void onItemLongClick(T item) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a "displayName" the label stays the title.
        if (mActionBarTitle != null) {
            setTitle(mActionBarTitle);
        }
        // text1 is passed so the adapter binds the item's toString there; getView then overwrites
        // both lines with title and detail.
        mAdapter = new ArrayAdapter<T>(this, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(title(getItem(position)));
                ((TextView) row.findViewById(android.R.id.text2)).setText(detail(getItem(position)));
                return row;
            }
        };
        setContentView(R.layout.activity_list_with_empty);
        ListView list = (ListView) findViewById(R.id.list);
        list.setEmptyView(findViewById(R.id.tv_empty));
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RestListActivity.this.onItemClick(mAdapter.getItem(position));
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                RestListActivity.this.onItemLongClick(mAdapter.getItem(position));
                // Consumed, so a long press never also counts as a click.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on a screen opened from a row show on return.
        send(listRequest(), REQUEST_LIST);
    }

    /** Sends a request of the screen; ids above 0 reload the list once they complete. */
    protected void send(RestRequestBase request, int id) {
        request.setId(id);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Another request's answer is not a list: reload the list instead of reading items from
        // it.
        if (request.getId() > REQUEST_LIST) {
            send(listRequest(), REQUEST_LIST);
            return true;
        }
        List<T> items = items(response);
        if (request.getId() == REQUEST_LIST) {
            // Only the first page clears; later pages append in the order they arrive.
            mAdapter.clear();
        }
        // items may return null for an empty answer.
        if (items != null) {
            mAdapter.addAll(items);
        }
        RestRequestBase next = nextPage(response);
        // Each page asks for the next until nextPage returns null; the default returns null, so
        // there is one page only.
        if (next != null) {
            send(next, REQUEST_PAGE);
        }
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
