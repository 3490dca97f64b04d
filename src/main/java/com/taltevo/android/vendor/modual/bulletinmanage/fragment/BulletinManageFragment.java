/*
 * Loads the scene's notices into one list by chaining page requests: onViewCreated calls load with
 * no anchor, and each reply appends its posts to the adapter and, while a next-page anchor comes
 * back, calls load again with it. Each row shows the subject on top and the create time below,
 * wrapped in a draft label when the notice is unpublished.
 */
package com.taltevo.android.vendor.modual.bulletinmanage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.rest.forum.ListNoticeBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.forum.TopicPublishStatus;
import com.taltevo.rest.ui.forum.ForumListNoticeBySceneRestResponse;
import com.taltevo.rest.ui.forum.ListNoticeBySceneCommand;

/**
 * The page of route "bulletin/own-by-org" (action NOTICE_MANAGERMENT): every notice of the scene,
 * drafts too (the Home widget shows the published ones), newest first, with its date; a notice that
 * is not published is marked as a draft. Page after page is loaded until the last.
 */
public class BulletinManageFragment extends BaseFragment implements RestCallback {

    /**
     * Holds the notices of all loaded pages; created in onCreateView, so replies rely on the view
     * having been created first.
     */
    private ArrayAdapter<PostDTO> mAdapter;

    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, BulletinManageFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cast to ListView, so the layout's root must be a ListView.
        ListView list = (ListView) inflater.inflate(R.layout.fragment_list_container, container, false);
        mAdapter = new ArrayAdapter<PostDTO>(inflater.getContext(), android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView binds text1 from the item's toString; the lines below overwrite
                // both text views.
                View row = super.getView(position, convertView, parent);
                PostDTO notice = getItem(position);
                // A null status counts as published; only a non-null status other than PUBLISHED
                // gets the draft string built around the create time.
                Byte status = notice.getPublishStatus();
                ((TextView) row.findViewById(android.R.id.text1)).setText(notice.getSubject());
                ((TextView) row.findViewById(android.R.id.text2)).setText(status == null || status == TopicPublishStatus.PUBLISHED.getCode()
                        ? notice.getCreateTime() : getString(R.string.bulletin_manage_draft, notice.getCreateTime()));
                return row;
            }
        };
        list.setAdapter(mAdapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page is requested with a null anchor.
        load(null);
    }

    private void load(Long pageAnchor) {
        ListNoticeBySceneCommand cmd = new ListNoticeBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        // A null anchor asks for the first page; later calls pass the previous reply's next
        // anchor.
        cmd.setPageAnchor(pageAnchor);
        ListNoticeBySceneRequest request = new ListNoticeBySceneRequest(getActivity(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListPostCommandResponse page = ((ForumListNoticeBySceneRestResponse) response).getResponse();
        // isAdded drops replies that arrive after detach; a null page ends the chain.
        if (page != null && isAdded()) {
            if (page.getPosts() != null) {
                // addAll appends, so pages stack in the order their replies arrive, each in the
                // server's order.
                mAdapter.addAll(page.getPosts());
            }
            if (page.getNextPageAnchor() != null) {
                // Each page triggers the next request at once, so the whole list is fetched with
                // no user action; the chain ends when the anchor is null, or at the first error,
                // since onRestError starts no request.
                load(page.getNextPageAnchor());
            }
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
