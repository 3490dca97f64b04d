package com.taltevo.android.group.adapter;

import android.content.Context;

import com.taltevo.android.group.GroupHandler;
import com.taltevo.rest.group.GroupDTO;

import java.util.List;

/**
 * The rows of found or nearby public groups, as GroupListAdapter shows them; a row opens its
 * group, so it sends no request of its own through the screen's handler.
 */
public class GroupAdapter extends GroupListAdapter {

    public GroupAdapter(Context context, GroupHandler groupHandler, List<GroupDTO> list) {
        // The rows come from GroupListAdapter over the list; the handler is not passed on.
        super(context, list);
    }
}
