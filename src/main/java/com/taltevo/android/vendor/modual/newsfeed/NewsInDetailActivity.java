/*
 * Shows one news item fetched from the server, using the token passed in the intent. onCreate
 * inflates the detail layout and sends a single detail request with this activity as its callback.
 * When the answer arrives, its title becomes both the screen title and the heading, the publish
 * time is shown as a date, and the text fills the content view.
 */
package com.taltevo.android.vendor.modual.newsfeed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.newsfeed.rest.GetNewsDetailInfoRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.news.GetNewsDetailInfoCommand;
import com.taltevo.rest.news.GetNewsDetailInfoRestResponse;
import com.taltevo.rest.news.NewsDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A news item ("newsToken"; routes "community-news/d", "news-feed/detail"): its title, date and text
 * from the server.
 */
public class NewsInDetailActivity extends BaseFragmentActivity implements RestCallback {

    public static void actionActivity(Context context, String newsToken) {
        Intent intent = new Intent(context, NewsInDetailActivity.class).putExtra("newsToken", newsToken);
        // A non-Activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        GetNewsDetailInfoCommand cmd = new GetNewsDetailInfoCommand();
        // A missing extra sends a null token.
        cmd.setNewsToken(getIntent().getStringExtra("newsToken"));
        GetNewsDetailInfoRequest request = new GetNewsDetailInfoRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        NewsDTO news = ((GetNewsDetailInfoRestResponse) response).getResponse();
        // An answer without a body leaves the views as inflated. Otherwise the publish time, when
        // present, is formatted as a date only, in the default locale and time zone.
        if (news != null) {
            setTitle(news.getTitle());
            ((TextView) findViewById(R.id.tv_title)).setText(news.getTitle());
            ((TextView) findViewById(R.id.tv_time)).setText(news.getPublishTime() == null ? ""
                    : new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(news.getPublishTime())));
            ((TextView) findViewById(R.id.tv_content)).setText(news.getContent());
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // Errors return false and change nothing on screen, so the views stay as inflated.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
