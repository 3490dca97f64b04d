/*
 * Shows the names of the active private groups held in the local group cache and opens a
 * conversation for the one tapped. onViewCreated shows the cache at once, registers a
 * ChangeNotifier on the group cache URI and starts a group sync through DataSync. When that URI is
 * marked dirty, by the sync or anything else, onContentDirty reads the cache again. The notifier
 * is unregistered in onDestroyView.
 */
package com.taltevo.android.group.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.services.DataSync;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupPrivacy;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's private groups, opened with the list's mode in "type" (1: from the contacts of a new
 * chat): the cached groups, refreshed from the server; a tap opens the group's conversation.
 */
public class PrivateGroupListFragment extends BaseFragment implements ChangeNotifier.ContentListener {

    /**
     * Kept in step with the adapter's names, so a tapped row's position picks its group.
     */
    private final List<GroupDTO> mGroups = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private ChangeNotifier mNotifier;

    public static void actionActivity(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        FragmentLaunch.launch(context, PrivateGroupListFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.fragment_list_container, container, false);
        mAdapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the group id at the same position, together with the fixed value 2, to
                // open its conversation.
                ConversationActivity.actionConversation(getActivity(), 2, mGroups.get(position).getId());
            }
        });
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.contacts_private_groups);
        // Reading the cache before the sync starts puts the known groups on screen without waiting
        // for the network.
        showGroups();
        mNotifier = new ChangeNotifier(getActivity(), CacheProvider.CacheUri.CONTENT_NGROUP, this).register();
        DataSync.startService(getActivity(), DataSync.SYNC_GROUPS);
    }

    private void showGroups() {
        // Both lists are rebuilt from scratch each time, so repeated notices don't duplicate rows.
        mGroups.clear();
        mAdapter.clear();
        mGroups.addAll(GroupCacheSupport.getActiveGroup(getActivity(), GroupPrivacy.PRIVATE));
        for (GroupDTO group : mGroups) {
            mAdapter.add(group.getName());
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // A notice can arrive after the fragment has left its activity, when getActivity would be
        // null; it is ignored then.
        if (isAdded()) {
            showGroups();
        }
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before onViewCreated registered the notifier.
        if (mNotifier != null) {
            mNotifier.unregister();
        }
        super.onDestroyView();
    }
}
