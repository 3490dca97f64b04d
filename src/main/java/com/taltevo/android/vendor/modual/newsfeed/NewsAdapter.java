/*
 * Binds NewsCache cursor rows to list_item_news views, filling in the title and publish time. The
 * adapter starts with no cursor, so rows appear only after a cursor is swapped in. getItem hands
 * out a parsed News instead of the raw cursor.
 */
package com.taltevo.android.vendor.modual.newsfeed;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.widget.TimeWidgetStyle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The rows of a news widget: title and time, from the NewsCache cursor.
 */
public class NewsAdapter extends CursorAdapter {

    private TimeWidgetStyle mTimeWidgetStyle;

    public NewsAdapter(Context context, ListView listView) {
        super(context, null, false);
    }

    public void setmTimeWidgetStyle(TimeWidgetStyle timeWidgetStyle) {
        mTimeWidgetStyle = timeWidgetStyle;
    }

    @Override
    public Object getItem(int position) {
        Cursor cursor = (Cursor) super.getItem(position);
        // Because of this, callers such as a list click listener can cast getItemAtPosition to
        // News.
        return cursor == null ? null : News.build(cursor);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.list_item_news, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        News news = News.build(cursor);
        ((TextView) view.findViewById(R.id.tv_title)).setText(news.title);
        // The DATETIME style adds hours and minutes, and any other style, or none set, shows only
        // the date. A null publish time leaves the time text empty.
        String pattern = mTimeWidgetStyle == TimeWidgetStyle.DATETIME ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        ((TextView) view.findViewById(R.id.tv_time)).setText(news.publishTime == null ? ""
                : new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(news.publishTime)));
    }
}
