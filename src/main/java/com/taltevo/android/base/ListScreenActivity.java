package com.taltevo.android.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;

import java.util.List;

/**
 * A screen that is one list of text rows (layout activity_list_with_empty) with a hint while it is
 * empty; its title is the displayName it was opened with, else the one given.
 */
public abstract class ListScreenActivity extends BaseFragmentActivity {

    private ArrayAdapter<String> mRows;

    protected void initList(int defaultTitle) {
        setContentView(R.layout.activity_list_with_empty);
        setTitle(mActionBarTitle == null ? getString(defaultTitle) : mActionBarTitle);
        mRows = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(mRows);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRowClick(position);
            }
        });
    }

    /** A tap on the row at the position. */
    protected void onRowClick(int position) {
    }

    /** Shows the rows, or the empty hint when there are none. */
    protected void showRows(List<String> rows) {
        mRows.clear();
        mRows.addAll(rows);
        findViewById(R.id.tv_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
