/*
 * Shows a switch-scene dialog with two lists: the user's own scenes, read from SceneCache, sorted
 * and grouped under community headers; and a short list of other community scenes, read from
 * CommunitySceneCache, leaving out communities the user already has. The constructor builds the
 * views and fills both lists from the caches. It then sends a request whose response rewrites the
 * community-scene cache, watches both cache URIs, and starts DataSync. Cache changes come back
 * through onContentDirty, which rebuilds the matching list. Tapping a row switches scene through
 * SceneHelper and dismisses; dismiss also stops the watching.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.CommunitySceneCache;
import com.taltevo.android.cache.SceneCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.entity.Entity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.rest.scene.ListAllCommunityScenesRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.scene.SceneChooseActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityType;
import com.taltevo.rest.organization.OrganizationMemberStatus;
import com.taltevo.rest.ui.user.SceneDTO;
import com.taltevo.rest.ui.user.SceneType;
import com.taltevo.rest.ui.user.UserListUserRelatedScenesRestResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SceneSwitchDialog extends Dialog implements ChangeNotifier.ContentListener {
    private Context mContext;
    private View mRoot;
    private ListView mMyListView;
    private SceneSwitchAdapter mMyAdapter;
    /**
     * Same list instance the my-scenes adapter holds, so it is cleared and refilled in place, then
     * the adapter is notified, rather than being replaced.
     */
    private List<SceneCategory> mMyList = new ArrayList<>();
    /**
     * Every other-community scene that passes the filters in initOtherScenes; mOtherList holds
     * only the leading part of it that is shown.
     */
    private List<SceneDTO> mAllOtherSceneList = new ArrayList<>();
    private List<SceneDTO> mOtherList = new ArrayList<>();
    /**
     * Non-null community ids of the user's own scenes, filled by initMyScenes and used by
     * initOtherScenes to drop scenes from those communities.
     */
    private List<Long> mMySceneCommunityIds = new ArrayList<>();
    /**
     * Token of the current scene, captured in initMyScenes; both adapters compare against it to
     * place the check mark.
     */
    private String mSceneToken;
    /**
     * Starts true and is only ever set to false, when one of the user's own scenes matches the
     * current token; while true, a matching other scene is moved to the front of the other list.
     */
    private boolean mIsCurrentSceneOther = true;
    private LinearLayout mLayoutOther;
    private ListView mOtherListView;
    private SceneSwitchSimpleAdapter mOtherAdapter;
    private View mLayoutMoreAction;
    private ChangeNotifier mObserver;

    public SceneSwitchDialog(Context context) {
        super(context);
        mContext = context;
        initView();
        initData();
        //watch scene caches, then start DataSync
        mObserver = new ChangeNotifier(mContext, new Uri[]{ CacheProvider.CacheUri.SCENE,
                CacheProvider.CacheUri.COMMUNITY_SCENE }, this).register();
        DataSync.startService(mContext, DataSync.SYNC_SCENES);
    }

    private void initView() {
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Android requires requestFeature before any content is added, so this must stay ahead of
        // setContentView below.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // 设置背景为透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        this.onWindowAttributesChanged(params);
        this.setCanceledOnTouchOutside(true);
        // Dialog width is four fifths of the display width, e.g. 1080 px gives 864.
        lp.width = StaticUtils.getDisplayWidth() * 4 / 5;
        mRoot = LayoutInflater.from(mContext).inflate(R.layout.dialog_scene_switch, null);
        setContentView(mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mMyListView = (ListView) findViewById(R.id.list_my);
        mMyAdapter = new SceneSwitchAdapter(mContext,mMyList);
        mMyListView.setAdapter(mMyAdapter);
        // other
        mLayoutOther = (LinearLayout) findViewById(R.id.layout_other);
        mOtherListView = (ListView) findViewById(R.id.list_other);
        mOtherAdapter = new SceneSwitchSimpleAdapter(mContext, mOtherList);
        mOtherListView.setAdapter(mOtherAdapter);
        mLayoutMoreAction = findViewById(R.id.layout_more_action);
        // The more action leaves this dialog for the full scene chooser and closes the dialog.
        findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SceneChooseActivity.actionActivity(mContext);
                dismiss();
            }
        });
    }

    /**
     * The more action shows only when some eligible other scenes are not listed, e.g. 7 eligible
     * and 2 shown makes it visible; 0 and 0 hides it.
     */
    private void updateUI(){
        mLayoutMoreAction.setVisibility(mOtherList.size()  < mAllOtherSceneList.size() ? View.VISIBLE : View.GONE);
    }

    /**
     * initMyScenes must run first: initOtherScenes reads the size of mMyList, mMySceneCommunityIds
     * and mIsCurrentSceneOther, which it sets.
     */
    private void initData() {
        initMyScenes();
        initOtherScenes();
        loadOtherScenes();
    }

    /**
     * One row of the my-scenes list: the scene plus the community header text and type shown above
     * it; showTitle marks the first row of each community run.
     */
    class SceneCategory {
        String titleName;
        int titleType;
        boolean showTitle;
        SceneDTO sceneDto;
    }

    /**
     * address列表按照级别和层级排序
     */
    private Comparator<SceneDTO> MySceneComparator = new Comparator<SceneDTO>() {
        @Override
        public int compare(SceneDTO lhs, SceneDTO rhs) {
            if(lhs.getCommunityType().byteValue() == rhs.getCommunityType().byteValue()){//同级别
                // A scene with a null community id sorts as community 0.
                long lhsCommunityId = lhs.getCommunityId() != null ? lhs.getCommunityId() : 0L;
                long rhsCommunityId = rhs.getCommunityId() != null ? rhs.getCommunityId() : 0L;
                if(lhsCommunityId != rhsCommunityId){//不同层级
                    return lhsCommunityId < rhsCommunityId ? -1 : 1;
                }else{//同层级
                    // Same community: the order falls back to the ids of the entities built from
                    // each DTO, returning 0 only when those ids match.
                    Entity lEntity = EntityHelper.toEntity(lhs);
                    Entity rEntity = EntityHelper.toEntity(rhs);
                    if (lEntity.getId() > rEntity.getId()) {
                        return 1;
                    } else if (lEntity.getId() < rEntity.getId()) {
                        return -1;
                    }
                }
            }else{//不同级别
                if (lhs.getCommunityType() == CommunityType.RESIDENTIAL.getCode()) {
                    return 1;
                } else if (lhs.getCommunityType() == CommunityType.COMMERCIAL.getCode()) {
                    return -1;
                }
            }
            return 0;
        }
    };

    /**
     * Rebuilds the my-scenes rows from SceneCache each time the scene cache changes, keeping the
     * shared lists in step with the adapter.
     */
    private void initMyScenes() {
        mSceneToken = SceneHelper.getToken();
        SceneDTO currentScene = null;
        mMyList.clear();
        mMySceneCommunityIds.clear();
        List<SceneDTO> list = SceneCache.getAll(mContext);
        // Sorting puts scenes of one community next to each other, which the header logic below
        // depends on.
        Collections.sort(list, MySceneComparator);
        // Starting at 0 gives the first scene with a non-zero community id a header. For community
        // ids 3, 3, 7 the rows get showTitle true, false, true.
        long tempCommunityId = 0L;
        for (int i = 0; i < list.size(); i++) {
            SceneDTO dto = list.get(i);
            SceneCategory sceneCategory = new SceneCategory();
            sceneCategory.sceneDto = dto;
            sceneCategory.titleName = dto.getCommunityName();
            sceneCategory.titleType = dto.getCommunityType().byteValue();
            // A scene with a null community id keeps the default showTitle of false and adds
            // nothing to mMySceneCommunityIds.
            if (dto.getCommunityId() != null) {
                mMySceneCommunityIds.add(dto.getCommunityId());
                if (dto.getCommunityId().longValue() != tempCommunityId) {
                    sceneCategory.showTitle = true;
                }else{
                    sceneCategory.showTitle = false;
                }
            }
            // A scene with a null community id keeps the previous community id.
            tempCommunityId = dto.getCommunityId() != null ? dto.getCommunityId() : tempCommunityId;
            mMyList.add(sceneCategory);
            // When no scene matches, currentScene stays null and mIsCurrentSceneOther keeps its
            // value.
            if (dto.getSceneToken().equals(SceneHelper.getToken())) {
                mIsCurrentSceneOther = false;
                currentScene = dto;
            }
        }
        mMyAdapter.notifyDataSetChanged();
        SceneDTO lastRelatedSceneChoose = SceneHelper.lastRelatedSceneChoose();
        // The current scene is recorded as the last chosen one only when nothing has been saved
        // yet.
        if(lastRelatedSceneChoose == null){
            SceneHelper.saveLastRelatedSceneChoose(currentScene);
        }

        updateUI();
    }

    /**
     * Rebuilds the other-scenes section from the community-scene cache entry for this request's
     * API key, and hides the section when nothing is left to show.
     */
    private void initOtherScenes() {
        mAllOtherSceneList.clear();
        mOtherList.clear();
        List<SceneDTO> list = CommunitySceneCache.getAll(mContext, getApiKey());
        // Both lists were just cleared, so updateUI compares 0 with 0 and hides the more action
        // too.
        if (list == null || list.size() == 0) {
            mLayoutOther.setVisibility(View.GONE);
            updateUI();
            return;
        }

        int mySceneCount = 0;
        int otherSceneMaxCount = 0;
        if(mMyList == null){
            mySceneCount = 0;
        }else{
            mySceneCount = mMyList.size();
        }
        // The two lists share a budget of five rows: 2 own scenes leave room for 3 others; 5 or
        // more own scenes still allow 1.
        if(mySceneCount < 5){
            otherSceneMaxCount = 5 - mySceneCount;
        }else{
            otherSceneMaxCount = 1;
        }
        for (SceneDTO sceneDTO : list) {
            if (sceneDTO == null) {
                continue;
            }
            // Scenes whose community already appears among the user's own scenes are skipped.
            if (sceneDTO.getCommunityId() != null
                && mMySceneCommunityIds.contains(sceneDTO.getCommunityId())) {
                continue;
            }
            // When the current scene is not one of the user's own, the matching other scene goes
            // to index 0 so it falls inside the shown part.
            if (!mIsCurrentSceneOther || !sceneDTO.getSceneToken().equals(SceneHelper.getToken())) {
                mAllOtherSceneList.add(sceneDTO);
            } else {
                mAllOtherSceneList.add(0, sceneDTO);
            }
        }
        // The limit is capped at the number of eligible scenes so subList stays within bounds,
        // e.g. a limit of 3 with 2 eligible becomes 2.
        if (otherSceneMaxCount > mAllOtherSceneList.size()) {
            otherSceneMaxCount = mAllOtherSceneList.size();
        }
        mOtherList.addAll(mAllOtherSceneList.subList(0, otherSceneMaxCount));
        if (mOtherList.size() > 0) {
            mLayoutOther.setVisibility(View.VISIBLE);
            mOtherAdapter.notifyDataSetChanged();
            updateUI();
        } else {
            mLayoutOther.setVisibility(View.GONE);
            updateUI();
        }
    }

    /**
     * Draws the rows of mOtherList, which it holds by reference, so refilling that list and
     * notifying shows the new rows.
     */
    class SceneSwitchSimpleAdapter extends BaseAdapter{
        private LayoutInflater mInflater;
        private List<SceneDTO> mData;

        public SceneSwitchSimpleAdapter(Context context, List<SceneDTO> data){
            mInflater = LayoutInflater.from(context);
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public SceneDTO getItem(int position) {
            return mData.get(position);
        }

        /**
         * Row ids come from the scene's hashCode, and are 0 for a null entry.
         */
        @Override
        public long getItemId(int position) {
            SceneDTO dto = getItem(position);
            return dto == null ? 0 : dto.hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_scene_switch_simple, parent, false);
            }
            SceneDTO item = getItem(position);
            Holder holder = getHolder(convertView);
            holder.bindView(position, item);
            return convertView;
        }

        /**
         * The holder is kept in the view's tag, so a recycled row reuses its looked-up child
         * views.
         */
        public Holder getHolder(View view) {
            Holder holder = (Holder) view.getTag();
            if (holder == null) {
                holder = new Holder(view);
                view.setTag(holder);
            }
            return holder;
        }

        class Holder {
            public View viewContainer;
            public ImageView imgType;
            public ImageView imgCheck;
            public TextView tvAddr;

            public Holder(View view) {
                this.viewContainer = view;
                imgType = (ImageView) view.findViewById(R.id.img_type);
                imgCheck = (ImageView) view.findViewById(R.id.img_check);
                tvAddr = (TextView) view.findViewById(R.id.tv_addr);
            }

            public void bindView(final int pos, SceneDTO entity) {
                if (entity != null) {
                    // Community type 0 gets one icon; any other value gets the other.
                    if (entity.getCommunityType().byteValue() == (byte) 0) {
                        imgType.setImageResource(R.drawable.logon_address_select_community_icon);
                    } else {
                        imgType.setImageResource(R.drawable.logon_address_select_building_icon);
                    }

                    // The alias is shown when it is set; otherwise the scene name is.
                    if (!Utils.isNullString(entity.getAliasName())) {
                        tvAddr.setText(entity.getAliasName());
                    } else {
                        tvAddr.setText(entity.getName());
                    }

                    if (entity.getSceneToken().equals(mSceneToken)) {
                        imgCheck.setVisibility(View.VISIBLE);
                    } else {
                        imgCheck.setVisibility(View.INVISIBLE);
                    }

                    // The click reads the scene at pos when tapped, switches to it and closes the
                    // dialog.
                    viewContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SceneHelper.update(getItem(pos));
                            dismiss();
                        }
                    });
                } else {
                    // A recycled view bound to a null entry loses its old click handler, so it
                    // does not act on a stale row.
                    viewContainer.setOnClickListener(null);
                }

            }
        }
    }

    /**
     * Draws the rows of mMyList, which it holds by reference, including the community header for
     * the first row of each run.
     */
    private class SceneSwitchAdapter extends BaseAdapter{
        private LayoutInflater mInflater;
        private List<SceneCategory> mData;

        public SceneSwitchAdapter(Context context, List<SceneCategory> data){
            mInflater = LayoutInflater.from(context);
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public SceneCategory getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            SceneCategory dto = getItem(position);
            return dto == null ? 0 : dto.hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_scene_switch, parent, false);
            }

            SceneCategory item = getItem(position);
            Holder holder = getHolder(convertView);
            holder.bindView(position, item);
            return convertView;
        }

        public Holder getHolder(View view) {
            Holder holder = (Holder) view.getTag();
            if (holder == null) {
                holder = new Holder(view);
                view.setTag(holder);
            }
            return holder;
        }

        class Holder{
            public View layoutType;
            public ImageView imgType;
            public ImageView imgTypeCheck;
            public ImageView imgCheck;
            public TextView tvAddr;
            public TextView tvType;
            private View layoutClick;

            public Holder(View view) {
                layoutType = view.findViewById(R.id.layout_type);
                imgType = (ImageView) view.findViewById(R.id.img_type);
                imgTypeCheck = (ImageView) view.findViewById(R.id.img_type_check);
                imgCheck = (ImageView) view.findViewById(R.id.img_check);
                tvAddr = (TextView) view.findViewById(R.id.tv_addr);
                tvType = (TextView) view.findViewById(R.id.tv_type);
                layoutClick = view.findViewById(R.id.layout_click);
            }

            public void bindView(final int pos, SceneCategory sceneCategory) {
                if(sceneCategory != null && sceneCategory.sceneDto != null){
                    SceneDTO entity = sceneCategory.sceneDto;

                    String displayName = null;
                    if(Utils.isNullString(entity.getAliasName())){
                        displayName = entity.getName();
                    }else{
                        displayName = entity.getAliasName();
                    }

                    // A recognized membership status appends an icon after the name; any other
                    // status shows the name alone.
                    if(entity.getStatus() != null){
                        ImageSpan icon = null;

                        if (entity.getStatus() != null) {
                            if(entity.getStatus().byteValue() == OrganizationMemberStatus.WAITING_FOR_ACCEPTANCE.getCode()
                                || entity.getStatus().byteValue() == OrganizationMemberStatus.WAITING_FOR_APPROVAL.getCode()){
                                icon = new ImageSpan(mContext, R.drawable.address_switch_tag_pending_icon, ImageSpan.ALIGN_BOTTOM);
                            } else if (entity.getStatus().byteValue() == OrganizationMemberStatus.ACTIVE.getCode()) {
                                icon = new ImageSpan(mContext, R.drawable.address_switch_tag_joined_icon, ImageSpan.ALIGN_BOTTOM);
                            } else if (entity.getStatus().byteValue() == 5) {
                                icon = new ImageSpan(mContext, R.drawable.address_switch_tag_example_icon, ImageSpan.ALIGN_BOTTOM);
                            }
                        }

                        if(icon != null){
                            // Two spaces are added and the icon span covers only the last one,
                            // leaving the first as a gap. For "Home" the text is 6 chars and the
                            // span is [5, 6).
                            SpannableString spanStr = new SpannableString(displayName+"  ");//后面+"  "是为了img右边有空隙
                            spanStr.setSpan(icon, spanStr.length()-1, spanStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            tvAddr.setText(spanStr);
                        }else{
                            tvAddr.setText(displayName);
                        }
                    }else{
                        tvAddr.setText(displayName);
                    }

                    // The header shows the community name only on the first row of its run.
                    if (sceneCategory.showTitle) {
                        layoutType.setVisibility(View.VISIBLE);
                        tvType.setText(sceneCategory.titleName);
                    }else{
                        layoutType.setVisibility(View.GONE);
                    }

                    if (sceneCategory.titleType == 0) {
                        imgType.setImageResource(R.drawable.logon_address_select_community_icon);
                    } else {
                        imgType.setImageResource(R.drawable.logon_address_select_building_icon);
                    }

                    // Reads the row from mMyList when tapped, switches to that scene, records it
                    // as the last choice and closes the dialog.
                    MildClickListener mildClickListener = new MildClickListener() {
                        @Override
                        public void onMildClick(View view) {
                            SceneCategory item = mMyList.get(pos);
                            SceneHelper.update(item.sceneDto);
                            SceneHelper.saveLastRelatedSceneChoose(item.sceneDto);
                            dismiss();
                        }
                    };

                    // DEFAULT and PARK_TOURIST scenes are shown as the header row itself. The
                    // header is always visible and enabled, shows the scene's own name in place of
                    // the community name set above, and carries the check mark; other types use
                    // the row below the header.
                    SceneType type = SceneType.fromCode(entity.getSceneType());
                    layoutType.setOnClickListener(mildClickListener);
                    layoutClick.setOnClickListener(mildClickListener);
                    if(type != null && (type == SceneType.DEFAULT || type == SceneType.PARK_TOURIST)){
                        layoutType.setEnabled(true);
                        layoutType.setVisibility(View.VISIBLE);
                        layoutClick.setVisibility(View.GONE);
                        if (entity.getSceneToken().equals(mSceneToken)) {
                            imgTypeCheck.setVisibility(View.VISIBLE);
                        } else {
                            imgTypeCheck.setVisibility(View.INVISIBLE);
                        }
                        imgCheck.setVisibility(View.INVISIBLE);
                        tvType.setText(displayName);
                    }else{
                        // For other types the header is disabled and serves only as a title, and
                        // the tap goes through layoutClick.
                        layoutType.setEnabled(false);
                        layoutClick.setVisibility(View.VISIBLE);
                        imgTypeCheck.setVisibility(View.INVISIBLE);
                        if (entity.getSceneToken().equals(mSceneToken)) {
                            imgCheck.setVisibility(View.VISIBLE);
                        } else {
                            imgCheck.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * A request is built only to read its API key, which is the key for the community-scene cache;
     * reading in initOtherScenes and writing in the callback both use it, so they hit the same
     * entry.
     */
    private String getApiKey() {
        ListAllCommunityScenesRequest request = new ListAllCommunityScenesRequest(mContext);
        return request.getApiKey();
    }

    /**
     * The response is not applied to the lists here; it replaces the cache entry that the
     * COMMUNITY_SCENE observer watches.
     */
    private void loadOtherScenes(){
        ListAllCommunityScenesRequest request = new ListAllCommunityScenesRequest(mContext);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                List<SceneDTO> listResponse = ((UserListUserRelatedScenesRestResponse) response).getResponse();
                // Old rows for this API key are deleted before the new list is inserted, so scenes
                // gone from the server drop out of the cache.
                CommunitySceneCache.deleteOldThenInsertNew(getContext(), getApiKey(),listResponse);
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                // On error the cache is left as it was, so the dialog keeps showing the scenes it
                // already loaded.
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

            }
        });
        RestRequestManager.addRequest(request.call(),this);
    }

    @Override
    public void dismiss() {
        if (mObserver != null) {
            mObserver.unregister();
            mObserver = null;
        }
        super.dismiss();
    }

    @Override
    public void onContentDirty(Uri uri) {
        if (uri.equals(CacheProvider.CacheUri.SCENE)) {
            initMyScenes();
        } else if (uri.equals(CacheProvider.CacheUri.COMMUNITY_SCENE)) {
            initOtherScenes();
        }
    }

}
