package com.taltevo.android.forum;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.EntityCache;
import com.taltevo.android.entity.Entity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.rest.forum.PostDTO;

/**
 * Forum shortcuts.
 */
public class ForumHelper {

    /** Opens a post's detail screen (route "post/detail"). */
    public static void gotoDetail(Context context, PostDTO post) {
        // A null post or a post without an id opens nothing, since the route needs topicId.
        if (post == null || post.getId() == null) {
            return;
        }
        Route.Builder route = new Route.Builder(context).path("zl://post/detail").withParam("topicId", post.getId());
        // forumId is left out, not sent as null, when the post has no forum id.
        if (post.getForumId() != null) {
            route.withParam("forumId", post.getForumId());
        }
        Router.open(route.build());
    }

    /** The forum of the current community (of the current entity context); 0 when it is not cached. */
    public static long getDefaultForumId() {
        Entity entity = EntityCache.getById(TaltevoApp.getContext(), EntityHelper.getEntityContextId());
        // 0 stands for "no forum"; the post editor uses this value when the route gives no
        // forumId.
        return entity == null ? 0 : entity.getDefaultForumId();
    }

    /** The feedback forum of the current entity context; 0 when it is not cached. */
    public static long getFeedbackForumId() {
        Entity entity = EntityCache.getById(TaltevoApp.getContext(), EntityHelper.getEntityContextId());
        return entity == null ? 0 : entity.getFeedbackForumId();
    }
}
