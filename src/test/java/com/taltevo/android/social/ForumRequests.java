/*
 * Sets up forum test data by sending the app's own requests and blocking until each finishes. run
 * is the common path: each helper builds a command, wraps it in a request, passes it to run and
 * reads the result from the returned request. A failing request stops the calling test at once,
 * since run asserts a zero error code.
 */
package com.taltevo.android.social;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.taltevo.android.StandInRule;
import com.taltevo.android.rest.forum.NewTopicRequest;
import com.taltevo.android.rest.group.CreateRequest;
import com.taltevo.android.rest.user.GetUserInfoRequest;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.group.CreateGroupCommand;
import com.taltevo.rest.group.CreateRestResponse;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.ui.forum.NewTopicBySceneCommand;

import org.robolectric.RuntimeEnvironment;

/** The requests the forum and club tests set their data up with, sent as the app sends them. */
final class ForumRequests {

    /**
     * Queues the request under the ForumRequests.class tag, waits until its state is DONE, then
     * fails with the error description unless the error code is 0; the same request object is
     * returned so callers can read getRestResponse.
     */
    static <T extends RestRequestBase> T run(T request) {
        RestRequestManager.addRequest(request.call(), ForumRequests.class);
        StandInRule.await(() -> request.getRestState() == RestRequestBase.RestState.DONE);
        assertEquals(request.getErrDesc(), 0, request.getErrCode());
        return request;
    }

    /** Signs the seed user in and caches their user info, as the start-up sync does. */
    static Context signIn() {
        SignIn.demo();
        Context context = RuntimeEnvironment.getApplication();
        run(new GetUserInfoRequest(context));
        return context;
    }

    static GroupDTO createClub(Context context, String name) {
        CreateGroupCommand command = new CreateGroupCommand();
        command.setName(name);
        // The club type is passed as a byte to match the setter; the response is cast to
        // CreateRestResponse to reach the created GroupDTO and its owning forum id.
        command.setClubType((byte) 0);
        return ((CreateRestResponse) run(new CreateRequest(context, command)).getRestResponse()).getResponse();
    }

    static void post(Context context, long forumId, String subject) {
        NewTopicBySceneCommand command = new NewTopicBySceneCommand();
        command.setForumId(forumId);
        command.setSubject(subject);
        // Only the forum, subject and text content type are set; no content is given.
        command.setContentType("text");
        run(new NewTopicRequest(context, command));
    }
}
