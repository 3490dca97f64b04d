/*
 * Shows the public groups from the local group cache that the current user either created or is an
 * active member of, under two pinned section headers. onCreate reads the cache into mPncList,
 * registers a ChangeNotifier on the group content URI and starts a group sync. Each later change
 * notice posts updateData 200 ms later, which reads the cache again and builds a new adapter.
 * UCSectionListAdapter turns the flat group list into Item rows with a header row before each
 * block, and Holder keeps each row's views. Tapping a public group opens its owning forum.
 */
package com.taltevo.android.group.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.forum.activity.ForumActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.tools.CircleImageView;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.GroupPrivacy;

import java.util.ArrayList;
import java.util.Iterator;

public class PublicGroupListActivity extends BaseFragmentActivity implements ChangeNotifier.ContentListener, AdapterView.OnItemClickListener {

    private static final String TAG = PublicGroupListActivity.class.getSimpleName();

    private ListView mListView;
    private UCSectionListAdapter mAdapter;
    /**
     * Refilled in place by updateData. The adapter wraps each group into its own Item rows when it
     * is built, so later edits to this list don't reach an adapter that already exists.
     */
    private ArrayList<GroupDTO> mPncList = new ArrayList<GroupDTO>();


    /**
     * Created while the activity is constructed on the main thread, so the delayed reload also
     * runs there and may touch the list view.
     */
    private Handler mMainHandler = new Handler();
    /**
     * onContentDirty posts this, and each post runs one full reload.
     */
    private Runnable mReloadRunnable = new Runnable() {
        @Override
        public void run() {
            updateData();
        }
    };

    /**
     * Set in onCreate; onDestroy unregisters it and clears the field.
     */
    private ChangeNotifier mObserver;

    /**
     * Starts the screen with no extras, because everything it shows comes from the group cache.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, PublicGroupListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_uc_list);
        // initViews must come first, because updateData sets the new adapter on mListView.
        initViews();
        updateData();
        // Registered after the first cache read, so group URI changes from here on, including any
        // that follow the sync started next, reach onContentDirty.
        mObserver = new ChangeNotifier(this, new Uri[] {com.taltevo.android.cache.provider.CacheProvider.CacheUri.CONTENT_NGROUP}, this).register();
        DataSync.startService(this, DataSync.SYNC_GROUPS);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {

        if (mObserver != null) {
            mObserver.unregister();
            mObserver = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_new_with_icon, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {

        int id = item.getItemId();

        // The up button acts like back. The method returns true for every item, whether it was
        // handled or not.
        if (id == android.R.id.home) {
            this.onBackPressed();
        }else if (id == R.id.menu_new) {
            AddGroupFragment.actionActivity(PublicGroupListActivity.this);
        }

        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Section rows carry no group, and the footer was added with null data, so these checks
        // let only group rows through.
        Item item = (Item)mListView.getItemAtPosition(position);
        if(item != null && item.groupDTO != null && item.groupDTO.getPrivateFlag() != null) {
            GroupDTO groupDTO = item.groupDTO;
            // A public group opens its forum only when it has an owning forum id, and does nothing
            // otherwise. Any other privacy flag just shows a short toast.
            if(groupDTO.getPrivateFlag() == GroupPrivacy.PUBLIC.getCode()) {
                if(groupDTO.getOwningForumId() != null) {
                    ForumActivity.actionActivity(PublicGroupListActivity.this, groupDTO.getOwningForumId(), ForumActivity.DefinedForumCase.PUBLIC_GROUP);
                }
            }else {
                ToastManager.showToastShort(this, "what's this?");
            }
        }
    }

    private void initViews() {
        mListView = (ListView) findViewById(R.id.list);
        mListView.setOnItemClickListener(this);
        initializeAdapter();
    }

    private void initializeAdapter() {
        // The footer shows below the rows whatever the list holds. It is not selectable, so
        // tapping it fires no item click.
        TextView tvFooter = new TextView(this);
        tvFooter.setText(R.string.blank_public_uc);
        tvFooter.setTextColor(ContextCompat.getColor(this, R.color.text_grey));
        tvFooter.setTextSize(14);
        tvFooter.setPadding(20,20,20,20);
        tvFooter.setGravity(Gravity.CENTER);
        // Added before the first setAdapter, because older Android versions reject a footer added
        // after an adapter is set.
        mListView.addFooterView(tvFooter, null, false);
        mAdapter = new UCSectionListAdapter(this, mPncList);
        mListView.setAdapter(mAdapter);
    }

    private void updateData() {
        // Clears and refills the shared list, then sets a brand new adapter instead of notifying
        // the old one, so both sections are recomputed from scratch.
        mPncList.clear();
        mPncList.addAll(GroupCacheSupport.getActiveGroup(this, GroupPrivacy.PUBLIC));
        mAdapter = new UCSectionListAdapter(PublicGroupListActivity.this, mPncList);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Only the group content URI, compared by reference with the constant, schedules a reload.
        // Each notice posts its own delayed run, so several notices within 200 ms lead to several
        // reloads.
        if(uri == com.taltevo.android.cache.provider.CacheProvider.CacheUri.CONTENT_NGROUP) {
            mMainHandler.postDelayed(mReloadRunnable, 200);
        }
    }


    /**
     * Flattens groups into header and group rows for a PinnedSectionListView, which keeps header
     * rows pinned while the list scrolls.
     */
    static class UCSectionListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

        private Context mContext;
        /**
         * initialSet holds one ITEM row per group in input order. dataSet holds the rows actually
         * shown, headers included, and distributeDataSet fills it.
         */
        private ArrayList<Item> initialSet = new ArrayList<Item>();
        private ArrayList<Item> dataSet = new ArrayList<Item>();
        private LayoutInflater mInflater;

        public UCSectionListAdapter(Context context, ArrayList<GroupDTO> pnc) {
            mInflater = LayoutInflater.from(context);
            mContext = context;
            if (pnc != null) {
                Iterator<GroupDTO> iterator = pnc.iterator();
                GroupDTO groupDTO;
                while (iterator.hasNext()) {
                    groupDTO = iterator.next();
                    Item item = new Item(Item.ITEM, null, groupDTO);
                    initialSet.add(item);
                }
            }
            // Runs once per adapter, so dataSet starts empty and gets its rows only once.
            distributeDataSet(false);
        }

        /**
         * A group the user created goes to the first block, even if they are also an active
         * member; a group that is neither is not shown. Each non-empty block gets a header and
         * then its groups, appended to dataSet, which is not cleared here. Example: 2 created and
         * 3 subscribed give 5 elements plus 2 sections, so 7 rows with headers at list positions 0
         * and 3.
         */
        public void distributeDataSet(boolean alphabeticallySorted) {
            int elementsCount = 0;
            int sectionsCount = 0;
            int listPosition = 0;

            ArrayList<Item> createdPublicList = new ArrayList<Item>();
            ArrayList<Item> subscribedPublicList = new ArrayList<Item>();
            Iterator<Item> iterator = initialSet.iterator();
            GroupDTO groupDTO;
            Item item;
            while (iterator.hasNext()) {
                item = iterator.next();
                groupDTO = item.groupDTO;
                // Every group needs a non-null creator uid here, because longValue is called on it
                // directly.
                if(groupDTO.getCreatorUid().longValue() == LocalPreferences.getUid(mContext)) {
                    createdPublicList.add(item);
                }else if(groupDTO.getMemberStatus() == GroupMemberStatus.ACTIVE.getCode()) {
                    subscribedPublicList.add(item);
                }
            }

            if (createdPublicList.size() > 0) {
                elementsCount = createdPublicList.size();
                sectionsCount += 1;
            }

            if (subscribedPublicList.size() > 0) {
                elementsCount += subscribedPublicList.size();
                sectionsCount += 1;
            }


            // The total row count goes to prepareSections, and each header goes to onSectionAdded;
            // both hooks are empty in this class.
            prepareSections(elementsCount + sectionsCount);

            int currentSectionNumber = 0;


            if (createdPublicList.size() > 0) {
                item = new Item(Item.SECTION, mContext.getString(R.string.created_public_uc_of_mine), null);
                item.sectionPosition = currentSectionNumber;
                item.listPosition = listPosition++;
                onSectionAdded(item, currentSectionNumber);
                dataSet.add(item);
                iterator = createdPublicList.iterator();
                while (iterator.hasNext()) {
                    item = iterator.next();
                    item.sectionPosition = currentSectionNumber;
                    item.listPosition = listPosition++;
                    dataSet.add(item);
                }
            }

            if (subscribedPublicList.size() > 0) {
                // The second header always gets section number 1, even when the created block is
                // empty. With one entry in COLORS, either number picks the same background.
                currentSectionNumber += 1;
                item = new Item(Item.SECTION, mContext.getString(R.string.subscribed_public_uc_of_mine), null);
                item.sectionPosition = currentSectionNumber;
                item.listPosition = listPosition++;
                onSectionAdded(item, currentSectionNumber);
                dataSet.add(item);
                iterator = subscribedPublicList.iterator();
                while (iterator.hasNext()) {
                    item = iterator.next();
                    item.sectionPosition = currentSectionNumber;
                    item.listPosition = listPosition++;
                    dataSet.add(item);
                }
            }
        }


        protected void prepareSections(int sectionsNumber) {}

        protected void onSectionAdded(Item section, int sectionPosition) {}

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on every call and ignores convertView, so getHolder finds no
            // tag and builds a new Holder each time.
            Item item = getItem(position);
            Holder holder;
            switch (item.type) {
                case Item.ITEM:
                    convertView = mInflater.inflate(R.layout.list_item_public_nc, parent, false);
                    break;
                case Item.SECTION:
                    convertView = mInflater.inflate(R.layout.list_section_text, parent, false);
                    break;
            }

            holder = getHolder(convertView);

            if (item.type == Item.SECTION) {
                // COLORS has a single entry, so every header gets the same background.
                holder.tvDisplayName.setBackgroundColor(ContextCompat.getColor(parent.getContext(), COLORS[item.sectionPosition % COLORS.length]));
                holder.tvDisplayName.setText(item.desc);
            } else {
                holder.tvDisplayName.setText(item.groupDTO.getName());
                // The avatar background is chosen by group id modulo the palette size, so a given
                // group always gets the same color. With 6 entries, group 14 would use index 2.
                RequestManager.applyPortrait(holder.imgAvatar, Constant.BACKGROUNDS[item.groupDTO.getId().intValue() % Constant.BACKGROUNDS.length], R.drawable.default_avatar_forum_community_around, item.groupDTO.getAvatarUrl());
            }
            return convertView;
        }

        @Override
        public int getViewTypeCount() {
            // Must cover both row types: ITEM is 0 and SECTION is 1, and ListView requires every
            // type to be below this count.
            return 2;
        }

        @Override
        public Item getItem(int position) {
            return dataSet.get(position);
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).type;
        }

        @Override
        public int getCount() {
            return dataSet.size();
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they change whenever the rows are rebuilt.
            return position;
        }

        private static final int[] COLORS = new int[] {
                R.color.activity_bg
        };

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            // Header rows are the ones the list keeps pinned.
            return viewType == Item.SECTION;
        }

        /**
         * Uses the Holder stored in the view's tag if there is one; otherwise it builds one and
         * stores it there.
         */
        public Holder getHolder(View view) {
            Holder holder = (Holder) view.getTag();
            if (holder == null) {
                holder = new Holder(view);
                view.setTag(holder);
            }
            return holder;
        }
    }

    /**
     * Looks up the avatar and name views once per row view. Header rows use only the name view.
     */
    static class Holder {

        CircleImageView imgAvatar;
        TextView tvDisplayName;

        public Holder(View v) {
            imgAvatar = (CircleImageView)v.findViewById(R.id.img_avatar);
            tvDisplayName = (TextView)v.findViewById(R.id.tv_pnc_display_name);
        }
    }

    /**
     * One adapter row: either a group row (ITEM, groupDTO set, desc null) or a header row
     * (SECTION, desc set, groupDTO null).
     */
    static class Item {

        public static final int ITEM = 0;
        public static final int SECTION = 1;

        public final int type;
        public final String desc;
        public final GroupDTO groupDTO;

        /**
         * distributeDataSet fills these with the section number and the row index; listPosition
         * counts header rows too.
         */
        public int sectionPosition;
        public int listPosition;

        public Item(int type, String desc, GroupDTO groupDTO) {
            this.type = type;
            this.desc = desc;
            this.groupDTO = groupDTO;
        }
    }
}
