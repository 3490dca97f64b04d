/*
 * Handles deep links for joining a video conference. It checks the inherited host against one
 * fixed value, then reads the conference id from the inherited path params. It then routes to the
 * join-conference page, passing that id and the stored account name as the nickname. Once the
 * route opens, the launching activity is finished.
 */
package com.taltevo.android.app.scheme.impl;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.taltevo.android.app.scheme.ISchemeStrategy;
import com.taltevo.android.app.scheme.SchemeStrategyBase;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.router.RouterCallback;

public class VideoConfScheme extends SchemeStrategyBase implements ISchemeStrategy {

    /**
     * Kept as an Activity, rather than the base class's context, so that afterOpen can call finish
     * on it.
     */
    private Activity mContext;

    private String confId; // 云视讯会议Id

    public VideoConfScheme(Activity context, String data) {
        super(context, data);

        mContext = context;
    }

    @Override
    public boolean schemeStrategy() {
        if (host == null || !host.equals("videoconf.example")) {
            return false;
        }

        // At least two params are needed because both index 0 and index 1 are read. For example,
        // params ["j", "123"] give confId "123", and ["x", "123"] leave it unset.
        if (params != null && params.size() > 1) {
            // 过滤出会议Id
            if (params.get(0).equals("j")) {
                confId = params.get(1);
            }
        }

        // Returns false with a toast when no id was found.
        if (confId == null) {
            ToastManager.show(context, "未能获取到会议ID");
            return false;
        }

        Route route = new Route.Builder(context)
                .path("zl://zlconf/joinconf")
                .withParam("confId", confId)
                .withParam("nickName", LocalPreferences.getAccount(context))
                .build();
        Router.open(route, new RouterCallback() {

            @Override
            public void beforeOpen(Context context, Uri uri) {

            }

            @Override
            public void afterOpen(Context context, Uri uri) {
                // Closes the activity that received the link, so back navigation does not return
                // to it.
                mContext.finish();
            }

            @Override
            public void notFound(Context context, Uri uri) {
                // If no page matches the route, a toast is shown and the activity stays open.
                ToastManager.show(context, "未能找到会议页面");
            }

            @Override
            public void error(Context context, Uri uri, Throwable e) {}
        });
        // Returns true once routing has been started, whatever the callbacks later report.
        return true;
    }
}
