package com.taltevo.android.forum;

import android.content.Context;

import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.rest.forum.PostDTO;

/**
 * Forum shortcuts.
 */
public class ForumHelper {

    /** Opens a post's detail screen (route "post/detail"). */
    public static void gotoDetail(Context context, PostDTO post) {
        if (post == null || post.getId() == null) {
            return;
        }
        Router.open(new Route.Builder(context).path("zl://post/detail").withParam("topicId", post.getId()).build());
    }
}
