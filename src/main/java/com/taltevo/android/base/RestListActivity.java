package com.taltevo.android.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * A screen that lists what one server request returns, a row of two lines each, titled with
 * "displayName". The list is loaded whenever the screen shows (so it follows what a screen opened
 * from a row changed) and after any other request of the screen completes.
 */
public abstract class RestListActivity<T> extends BaseFragmentActivity implements RestCallback {

    private static final int REQUEST_LIST = 0;

    private ArrayAdapter<T> mAdapter;

    protected abstract RestRequestBase listRequest();

    protected abstract List<T> items(RestResponseBase response);

    protected abstract CharSequence title(T item);

    protected abstract CharSequence detail(T item);

    protected void onItemClick(T item) {
    }

    protected void onItemLongClick(T item) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mActionBarTitle != null) {
            setTitle(mActionBarTitle);
        }
        mAdapter = new ArrayAdapter<T>(this, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(title(getItem(position)));
                ((TextView) row.findViewById(android.R.id.text2)).setText(detail(getItem(position)));
                return row;
            }
        };
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        TextView empty = new TextView(this);
        empty.setText(R.string.empty_hint_text);
        FrameLayout content = new FrameLayout(this);
        content.addView(list);
        content.addView(empty);
        list.setEmptyView(empty);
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
                return true;
            }
        });
        setContentView(content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        send(listRequest(), REQUEST_LIST);
    }

    /** Sends a request of the screen; ids other than 0 reload the list once they complete. */
    protected void send(RestRequestBase request, int id) {
        request.setId(id);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() != REQUEST_LIST) {
            send(listRequest(), REQUEST_LIST);
            return true;
        }
        List<T> items = items(response);
        mAdapter.clear();
        if (items != null) {
            mAdapter.addAll(items);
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
