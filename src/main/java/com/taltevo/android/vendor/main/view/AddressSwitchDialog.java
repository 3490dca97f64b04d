/*
 * Shows a centred dialog for switching the current address or community: a grouped list of the
 * user's addresses (or, if there are none, just the current community) and, in the newer style, up
 * to three other cached communities with a link to a full picker. Both lists are rebuilt from the
 * address and community caches at construction, whenever either cache URI is reported dirty, and
 * after a location fix has been turned into a nearest-community id by a REST request. The address
 * pass must run before the community pass, because it fills the id list the community pass uses to
 * skip communities the user already has. Picking a row updates the workbench, address and
 * community helpers, and dismissing the dialog unregisters the cache observer and stops location.
 */
package com.taltevo.android.vendor.main.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.TypefaceSpan;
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
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.community.FindNearbyMixCommunityRequest;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.community.activity.CommunitySwitchActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.community.CommunityType;
import com.taltevo.rest.community.FindNearbyMixCommunityCommand;
import com.taltevo.rest.community.FindNearbyMixCommunityRestResponse;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.SystemInfoResponse;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 地址切换弹窗
 */
public class AddressSwitchDialog extends Dialog implements ChangeNotifier.ContentListener, LocateResultListener {
    /**
     * Only one of this and mFragment is set, depending on the constructor used; both the "more"
     * link and community clicks check mFragment first and fall back to this.
     */
    private Activity mActivity;
    private View mRoot;//根视图
    private Context mContext;
    private ListView mMyListView;//地址列表视图
    private View mLayoutMoreAction;//查看更多
    private AddressSwitchAdapter mMyAdapter;//地址列表适配器
    /**
     * Rows here are (address, community) pairs, so an address linked to two communities gives two
     * rows.
     */
    private List<AddressCategory> mMyList = new ArrayList<>();//全部地址列表
    private CommunitySwitchSimpleAdapter mCurCommunityAdapter;// 当前没有地址时,会展示当前小区
    /**
     * Holds at most one row, the current community, and is bound to mMyListView only when the
     * address cache is empty.
     */
    private List<CommunityCategory> mCurCommunityList = new ArrayList<>();
    private ListView mOtherListView;//其他的小区列表视图
    private LinearLayout mLayoutOther;
    private CommunitySwitchSimpleAdapter mOtherAdapter;//其他的小区列表适配器
    /**
     * Every cached community not already in mMyCommunityIds, sorted; mOtherList is its first three
     * entries, and the gap between the two sizes decides whether the "more" link shows.
     */
    private List<CommunityCategory> mAllOtherList = new ArrayList<>();//全部
    private List<CommunityCategory> mOtherList = new ArrayList<>();//显示的
    /**
     * Filled by initMyAddress and read by initOtherCommunity, so the two must run in that order.
     */
    private List<Long> mMyCommunityIds = new ArrayList<>();//我的所有小区id列表

    private ChangeNotifier mObserver;
    private MapHelper mMapHelper;
    /**
     * Null until the nearby-community request answers; while null no row is marked nearest.
     */
    private Long mMostNearCommunityId;
    private Fragment mFragment;
    /**
     * 切换地址及小区的弹窗样式
     * 0：旧版（只有地址列表样式）；
     * 1：新版（地址列表及附近小区）
     */
    private int dialogStyle = 1;

    /**
     * Both constructors do the same work in the same order: the views must exist before initData,
     * because initMyAddress swaps adapters on mMyListView and initOtherCommunity toggles
     * mLayoutOther.
     */
    public AddressSwitchDialog(Fragment fragment) {
        super(fragment.getContext());
        mContext = fragment.getContext();
        mFragment = fragment;
        initView();
        initData();
        // always observer
        mObserver = new ChangeNotifier(mContext, new Uri[]{CacheProvider.CacheUri.ADDRESS, CacheProvider.CacheUri.COMMUNITY}, this).register();
        // 定位，返回附近的小区
        mMapHelper = new MapHelper(mContext);
        // Location runs asynchronously; the result comes back through locateResult, which starts
        // the nearby-community request.
        mMapHelper.locate(this);
    }

    /**
     * Activity variant: mFragment stays null, so clicks launch and update through this activity
     * instead.
     */
    public AddressSwitchDialog(Activity context) {
        super(context);
        mContext = context;
        mActivity = context;
        initView();
        initData();
        // always observer
        mObserver = new ChangeNotifier(mContext, new Uri[]{CacheProvider.CacheUri.ADDRESS, CacheProvider.CacheUri.COMMUNITY}, this).register();
        // 定位，返回附近的小区
        mMapHelper = new MapHelper(mContext);
        mMapHelper.locate(this);
    }

    /**
     * Sets up the window and both list views; the adapters are given the same list objects that
     * the init methods later clear and refill in place.
     */
    private void initView() {
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;

        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // requestFeature has to be called before setContentView below, or Android throws once
        // content has been added.
        win.requestFeature(Window.FEATURE_NO_TITLE);
        win.setBackgroundDrawableResource(android.R.color.transparent);
        onWindowAttributesChanged(layoutParams);
        setCanceledOnTouchOutside(true);
        // The dialog is four fifths of the display width, e.g. 864 px on a 1080 px wide screen.
        lp.width = (StaticUtils.getDisplayWidth()) * 4 / 5;

        mRoot = LayoutInflater.from(mContext).inflate(R.layout.dialog_address_switch, null);
        setContentView(mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 地址列表
        mMyListView = (ListView) findViewById(R.id.list_my);
        mMyAdapter = new AddressSwitchAdapter(mContext, mMyList);
        mMyListView.setAdapter(mMyAdapter);

        // 附近小区列表布局
        mLayoutOther = (LinearLayout) findViewById(R.id.layout_other);
        // 附近三个小区
        mOtherListView = (ListView) findViewById(R.id.list_other);
        mOtherAdapter = new CommunitySwitchSimpleAdapter(mContext, mOtherList);
        mOtherListView.setAdapter(mOtherAdapter);

        mLayoutMoreAction = findViewById(R.id.layout_more_action);
        findViewById(R.id.tv_more).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Launches the full community picker with request code 0 from whichever host was
                // passed in, then closes this dialog.
                if (mFragment != null) {
                    CommunitySwitchActivity.actionActivityForResult(mFragment, 0);
                } else if (mActivity != null) {
                    CommunitySwitchActivity.actionActivityForResult(mActivity, 0);
                }
                dismiss();
            }
        });
    }

    /**
     * The "more" row appears only in style 1 and only when some eligible communities were cut off,
     * e.g. 5 candidates with 3 shown gives VISIBLE, while 2 candidates with 2 shown gives GONE.
     */
    private void updateUI() {
        mLayoutMoreAction.setVisibility(((mOtherList.size() < mAllOtherList.size()) && dialogStyle == 1) ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the dialog style from the stored system info, keeping the default of 1 when it or its
     * style field is null, then builds both lists.
     */
    private void initData() {
        SystemInfoResponse systemInfoResponse = LocalPreferences.getUserSystemInfo(mContext);
        if (systemInfoResponse != null && systemInfoResponse.getAddressDialogStyle() != null) {
            dialogStyle = systemInfoResponse.getAddressDialogStyle();
        }
        initMyAddress();
        initOtherCommunity();
    }

    /**
     * Rebuilds mMyList and mMyCommunityIds from the address cache, or, when the cache holds no
     * addresses, falls back to a single row for the current community.
     */
    private void initMyAddress() {
        mMyList.clear();
        mMyCommunityIds.clear();
        mCurCommunityList.clear();
        List<AddressModel> models = AddressCache.getAll(mContext);
        Long currentCommunityId = CommunityHelper.getCommunityId();
        Long currentAddressId = AddressHelper.getAddressId();
        if (CollectionUtils.isNotEmpty(models)) {
            // The adapter is compared by identity so that it is only reset when an earlier pass
            // swapped in the current-community adapter.
            if (mMyListView.getAdapter() != mMyAdapter) {
                mMyListView.setAdapter(mMyAdapter);
            }

            for (AddressModel addressModel : models) {
                // Each address stores its communities as JSON; a null parse result skips the
                // address, so it adds no rows and no ids.
                List<CommunityInfoDTO> infos = GsonHelper.fromJson(addressModel.getCommunityInfoListJson(),
                        new TypeToken<List<CommunityInfoDTO>>() {
                        }.getType());
                if (infos == null) {
                    continue;
                }

                for (CommunityInfoDTO communityDTO : infos) {
                    AddressCategory item = new AddressCategory();
                    item.addressModel = addressModel;
                    item.communityId = communityDTO.getId();
                    // The community alias is used as the group title when present, otherwise its
                    // name.
                    item.titleName = TextUtils.isEmpty(communityDTO.getAliasName()) ? communityDTO.getName() : communityDTO.getAliasName();
                    item.communityType = communityDTO.getCommunityType();
                    mMyList.add(item);
                    mMyCommunityIds.add(communityDTO.getId());
                }
            }

            // After sorting, rows of the same community sit next to each other, which the title
            // pass below depends on.
            Collections.sort(mMyList, myAddressComparator);

            // Starting at 0 makes the first row always show a title unless its community id is 0;
            // e.g. ids 7, 7, 9 give titles true, false, true.
            long lastCommunityId = 0;
            for (AddressCategory item : mMyList) {
                if (item.communityId != lastCommunityId) {
                    item.showTitle = true;
                } else {
                    item.showTitle = false;
                }

                // The Long is unboxed for the compare; the nearest flag is stored on every row but
                // only drawn on title rows.
                if (mMostNearCommunityId != null && mMostNearCommunityId == item.communityId) {
                    item.isMostNear = true;
                } else {
                    item.isMostNear = false;
                }
                // A row is checked only when both the current community and the current address
                // match it, so the same address under another community stays unchecked.
                if (currentCommunityId != null && currentCommunityId.equals(item.communityId) && currentAddressId != null && currentAddressId.equals(item.addressModel.getId())) {
                    item.isSelectedAddress = true;
                } else {
                    item.isSelectedAddress = false;
                }
                lastCommunityId = item.communityId;
            }

            mMyAdapter.notifyDataSetChanged();
        } else {
            // The fallback adapter is created once and reused on later refreshes, because
            // mCurCommunityList is cleared and refilled in place.
            if (mCurCommunityAdapter == null) {
                mCurCommunityAdapter = new CommunitySwitchSimpleAdapter(mContext, mCurCommunityList);
            }
            // The single row is always marked selected; if the current community is null the row
            // binds with no text and no click listener.
            CommunityCategory item = new CommunityCategory();
            item.communityModel = CommunityHelper.getCurrent();
            item.isSelectedCommunity = true;
            if (mMostNearCommunityId != null && item.communityModel != null && mMostNearCommunityId.equals(item.communityModel.getId())) {
                item.isMostNear = true;
            } else {
                item.isMostNear = false;
            }
            mCurCommunityList.add(item);
            // The current community id is still recorded so the other-community list skips it;
            // this may add null when no community is current.
            mMyCommunityIds.add(currentCommunityId);
            if (mMyListView.getAdapter() != mCurCommunityAdapter) {
                mMyListView.setAdapter(mCurCommunityAdapter);
            }
            mCurCommunityAdapter.notifyDataSetChanged();
        }
        // Refreshes the "more" link, whose visibility also depends on the other-community lists,
        // which may still hold their previous contents here.
        updateUI();
    }

    /**
     * Builds the candidate list from the cache, already in pinyin order, leaving out null entries
     * and any community whose non-null id is in mMyCommunityIds.
     */
    private void initOtherCommunity() {
        mAllOtherList.clear();
        mOtherList.clear();
        List<CommunityModel> otherCommunityModels = CommunityCache.getAllOrderByPinyin(mContext);
        if (otherCommunityModels != null && otherCommunityModels.size() != 0) {
            Long currentCommunityId = CommunityHelper.getCommunityId();
            for (CommunityModel community : otherCommunityModels) {
                if (community == null ||
                        (community.getId() != null && mMyCommunityIds.contains(community.getId()))) {
                    continue;
                }

                CommunityCategory item = new CommunityCategory();
                item.communityModel = community;

                if (mMostNearCommunityId != null && mMostNearCommunityId.equals(item.communityModel.getId())) {
                    item.isMostNear = true;
                } else {
                    item.isMostNear = false;
                }
                // Marks the current community so the comparator moves it to the front when it is
                // not among the user's own.
                item.isSelectedCommunity = currentCommunityId != null && currentCommunityId.equals(community.getId());
                mAllOtherList.add(item);
            }

            // Collections.sort is stable, so entries the comparator ranks equal keep their pinyin
            // order from the cache.
            Collections.sort(mAllOtherList, communityCategoryComparator);
            // Caps the shown list at three, e.g. 2 candidates gives subList(0, 2) and 7 gives
            // subList(0, 3).
            int toIndex = 3 > mAllOtherList.size() ? mAllOtherList.size() : 3;
            mOtherList.addAll(mAllOtherList.subList(0, toIndex));
            // In style 0 the section stays hidden even when candidates exist, and updateUI then
            // keeps the "more" link hidden too.
            if (mOtherList.size() > 0 && dialogStyle == 1) {// 只显示三个小区
                mLayoutOther.setVisibility(View.VISIBLE);

                mOtherAdapter.notifyDataSetChanged();
                updateUI();
            } else {
                mLayoutOther.setVisibility(View.GONE);
                updateUI();
            }
        } else {//没有小区
            mLayoutOther.setVisibility(View.GONE);
            updateUI();
        }
    }

    /**
     * Sends the located coordinates to the server and, when it names a community, stores its id
     * and rebuilds both lists so the nearest marker appears.
     */
    private void findNearbyMixCommunity(double lon, double lat) {
        FindNearbyMixCommunityCommand command = new FindNearbyMixCommunityCommand();
        command.setLongitude(lon);
        command.setLatitude(lat);
        FindNearbyMixCommunityRequest request = new FindNearbyMixCommunityRequest(mContext, command);
        request.setRestCallback(new RestCallback() {//回调
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // A null DTO leaves mMostNearCommunityId and the lists untouched.
                CommunityInfoDTO communityInfoDTO = ((FindNearbyMixCommunityRestResponse) response).getResponse();
                if (communityInfoDTO != null) {
                    mMostNearCommunityId = communityInfoDTO.getId();
                    initMyAddress();
                    initOtherCommunity();
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState restState) {

            }
        });
        // The request is registered with this dialog as its second argument.
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * Each exit path of the dialog goes through here, including every row click and the "more"
     * link, so the observer and location are always released; nulling the observer stops a second
     * dismiss from unregistering it again.
     */
    @Override
    public void dismiss() {
        if (mObserver != null) {//停止内容监听
            mObserver.unregister();
            mObserver = null;
        }
        if (mMapHelper != null) {//停止定位
            mMapHelper.onStop();
        }
        super.dismiss();
    }

    @Override
    public void onContentDirty(Uri uri) {
        if (uri.equals(CacheProvider.CacheUri.ADDRESS) || uri.equals(CacheProvider.CacheUri.COMMUNITY)) {
            initMyAddress();
            initOtherCommunity();
        }
    }

    @Override
    public void locateResult(LocationMsg lastLocation) {
        mMapHelper.onStop();
        double latitude = lastLocation.getLatitude();
        double longitude = lastLocation.getLongitude();
        findNearbyMixCommunity(longitude, latitude);
    }

    /**
     * Styles the first occurrence of keyword inside text and returns the builder, or returns null
     * when either string is empty; callers always append the keyword to the text, so it is found.
     */
    private SpannableStringBuilder keywordHighlight(String keyword, String text) {
        SpannableStringBuilder style = null;
        if (Utils.isNullString(keyword) || Utils.isNullString(text)) {
            return null;
        } else {
            style = new SpannableStringBuilder(text);
            // For example, text "Park X" plus a space plus the keyword gives start 7 and end 7
            // plus the keyword length.
            int start = text.indexOf(keyword, 0);
            int end = start + keyword.length();

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            // The clickable span does nothing on click; its only visible effect is that
            // updateDrawState turns off the underline.
            style.setSpan(clickableSpan, start, end, 0);

            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.sdk_color_007)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new TypefaceSpan("default"), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体
            style.setSpan(new AbsoluteSizeSpan(14, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//前面的规定SP为单位。
            return style;
        }
    }

    /**
     * 地址列表适配器
     */
    private class AddressSwitchAdapter extends BaseAdapter {

        /**
         * The adapter holds the dialog's own mMyList, so clearing and refilling that list followed
         * by notifyDataSetChanged is how it gets new data.
         */
        private LayoutInflater mInflater;
        private List<AddressCategory> mData;

        public AddressSwitchAdapter(Context context, List<AddressCategory> data) {
            mInflater = LayoutInflater.from(context);
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public AddressSwitchDialog.AddressCategory getItem(int position) {
            return mData.get(position);
        }

        /**
         * Ids come from the row object's hash, so rows get new ids every time the list is rebuilt.
         */
        @Override
        public long getItemId(int position) {
            AddressSwitchDialog.AddressCategory item = getItem(position);
            return item == null ? 0 : item.hashCode();
        }

        /**
         * Views are recycled, so bindView has to set every visible property on every call, not
         * only on first inflation.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_address, parent, false);
            }
            AddressSwitchDialog.AddressCategory item = getItem(position);
            getHolder(convertView).bindView(position, item);
            return convertView;
        }


        /**
         * Caches the child views of one recycled row so findViewById runs only when the row is
         * first inflated.
         */
        class Holder {
            public View layoutType;
            private View layoutClick;
            public ImageView imgType;
            public ImageView imgTypeCheck;
            public ImageView imgCheck;
            public TextView tvAddr;
            public TextView tvType;

            public Holder(View convertView) {
                layoutType = convertView.findViewById(R.id.layout_type);
                imgType = (ImageView) convertView.findViewById(R.id.img_type);
                imgTypeCheck = (ImageView) convertView.findViewById(R.id.img_type_check);
                imgCheck = (ImageView) convertView.findViewById(R.id.img_check);
                tvAddr = (TextView) convertView.findViewById(R.id.tv_addr);
                tvType = (TextView) convertView.findViewById(R.id.tv_type);
                layoutClick = convertView.findViewById(R.id.layout_click);
            }

            /**
             * Draws one address row: the name with a status icon, the community title on the first
             * row of each group, a type icon and the check mark, and attaches the click that makes
             * this address current.
             */
            public void bindView(int pos, AddressSwitchDialog.AddressCategory item) {
                if (item != null && item.addressModel != null) {
                    final AddressModel model = item.addressModel;
                    String addressStr;
                    if (Utils.isNullString(model.getAliasName())) {
                        addressStr = model.getName();
                    } else {
                        addressStr = model.getAliasName();
                    }

                    // 地址标签
                    ImageSpan imageSpan = null;
                    // Waiting for acceptance and waiting for approval share the pending icon.
                    if (model.getStatus() == GroupMemberStatus.WAITING_FOR_ACCEPTANCE.getCode()//待接收
                            || model.getStatus() == GroupMemberStatus.WAITING_FOR_APPROVAL.getCode()) {//待审核
                        imageSpan = new ImageSpan(mContext, R.drawable.address_switch_tag_pending_icon, ImageSpan.ALIGN_BOTTOM);
                    } else if (model.getStatus() == GroupMemberStatus.ACTIVE.getCode()) {//已加入
                        imageSpan = new ImageSpan(mContext, R.drawable.address_switch_tag_joined_icon, ImageSpan.ALIGN_BOTTOM);
                    } else if (model.getStatus() == 5) {//体验
                        imageSpan = new ImageSpan(mContext, R.drawable.address_switch_tag_example_icon, ImageSpan.ALIGN_BOTTOM);
                    }
                    if (imageSpan != null) {
                        // Two spaces are appended and the image replaces only the last one, so one
                        // plain space separates the name from the icon.
                        SpannableString spannableString = new SpannableString(addressStr + "  ");
                        spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvAddr.setText(spannableString);
                    } else {
                        tvAddr.setText(addressStr);
                    }

                    // 标题
                    if (item.showTitle) {
                        // The title row shows the community name, with the highlighted keyword
                        // appended when it is the nearest community.
                        layoutType.setVisibility(View.VISIBLE);
                        if (item.isMostNear) {
                            String titName = item.titleName + " [\u6700\u8fd1]";
                            SpannableStringBuilder builder = keywordHighlight("[\u6700\u8fd1]", titName);
                            tvType.setText(builder, TextView.BufferType.SPANNABLE);
                        } else {
                            tvType.setText(item.titleName);
                        }
                    } else {
                        layoutType.setVisibility(View.GONE);
                    }

                    // 左侧图标
                    if (item.communityType == 0) {
                        // Type 0 gets the community icon and any other value the building icon.
                        imgType.setImageResource(R.drawable.logon_address_select_community_icon);
                    } else {
                        imgType.setImageResource(R.drawable.logon_address_select_building_icon);
                    }
                    // The same listener goes on both the title row and the body, so tapping the
                    // title also selects this row's address.
                    MildClickListener mildClickListener = new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            // The row is looked up by position in mMyList at click time rather
                            // than the bound item, so it picks whatever is at that position when
                            // tapped.
                            AddressCategory item = mMyList.get(pos);
                            WorkbenchHelper.setCurrent(item.addressModel);
                            boolean isChanged = AddressHelper.setCurrent(item.addressModel);
                            // The community call receives the negation of whether the address
                            // helper reported a change.
                            CommunityHelper.setCurrent(item.communityId, !isChanged);
                            dismiss();
                        }
                    };
                    layoutType.setOnClickListener(mildClickListener);
                    layoutClick.setOnClickListener(mildClickListener);

                    // 选中
                    imgTypeCheck.setVisibility(View.INVISIBLE);
                    // The type check is always hidden; only the right-hand check reflects the
                    // selected address.
                    imgCheck.setVisibility(item.isSelectedAddress ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }

        /**
         * Reuses the holder stored in the view's tag, creating and storing one on the first bind.
         */
        public Holder getHolder(View convertView) {
            Holder holder = (Holder) convertView.getTag();
            if (holder == null) {
                holder = new Holder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }
    }

    /**
     * Used for two lists: the other-community list and the single current-community fallback row,
     * both showing a community name, type icon and check mark.
     */
    class CommunitySwitchSimpleAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private List<CommunityCategory> mData;

        public CommunitySwitchSimpleAdapter(Context context, List<CommunityCategory> data) {
            mInflater = LayoutInflater.from(context);
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public CommunityCategory getItem(int position) {
            return mData.get(position);
        }

        /**
         * As in the address adapter, ids are object hashes and change when the lists are rebuilt.
         */
        @Override
        public long getItemId(int position) {
            CommunityCategory item = getItem(position);
            return item == null ? 0 : item.hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_community_switch_simple, parent, false);
            }
            CommunityCategory item = getItem(position);
            getHolder(convertView).bindView(item);
            return convertView;
        }

        class Holder {

            public View viewContainer;
            public ImageView imgType;
            public ImageView imgCheck;
            public TextView tvAddr;

            public Holder(View convertView) {

                viewContainer = convertView;
                imgType = (ImageView) convertView.findViewById(R.id.img_type);
                imgCheck = (ImageView) convertView.findViewById(R.id.img_check);
                tvAddr = (TextView) convertView.findViewById(R.id.tv_addr);
            }


            /**
             * Draws a community row and attaches a click that makes this community current; a null
             * item or null model leaves the text as it was and removes the listener.
             */
            public void bindView(CommunityCategory item) {
                if (item != null && item.communityModel != null) {
                    final CommunityModel communityModel = item.communityModel;
                    // Type 0 gets the community icon and any other value the building icon, as in
                    // the address rows.
                    if (communityModel.getType() == 0) {
                        imgType.setImageResource(R.drawable.logon_address_select_community_icon);
                    } else {
                        imgType.setImageResource(R.drawable.logon_address_select_building_icon);
                    }
                    if (item.isSelectedCommunity) {
                        imgCheck.setVisibility(View.VISIBLE);
                    } else {
                        imgCheck.setVisibility(View.INVISIBLE);
                    }
                    String communityName;
                    if (!Utils.isNullString(communityModel.getAliasName())) {
                        communityName = communityModel.getAliasName();
                    } else {
                        communityName = communityModel.getName();
                    }
                    if (item.isMostNear) {
                        String name = communityName + " [\u6700\u8fd1]";
                        SpannableStringBuilder builder = keywordHighlight("[\u6700\u8fd1]", name);
                        tvAddr.setText(builder, TextView.BufferType.SPANNABLE);
                    } else {
                        tvAddr.setText(communityName);
                    }

                    // Choosing a community clears the current workbench and address first, then
                    // sets the community through whichever host context is present.
                    viewContainer.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            WorkbenchHelper.setCurrent((AddressModel) null);
                            AddressHelper.setCurrent((AddressModel) null);
                            if (mFragment != null) {
                                CommunityHelper.setCurrentAndUpdateAddress(mFragment.getContext(), communityModel);
                            } else if (mActivity != null) {
                                CommunityHelper.setCurrentAndUpdateAddress(mActivity, communityModel);
                            }

                            dismiss();
                        }
                    });
                } else {
                    // Clearing the listener stops a recycled view from keeping the click of the
                    // row it showed before.
                    viewContainer.setOnClickListener(null);
                }
            }
        }

        /**
         * Same tag-based holder caching as the address adapter.
         */
        public Holder getHolder(View convertView) {
            Holder holder = (Holder) convertView.getTag();
            if (holder == null) {
                holder = new Holder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }
    }

    /**
     * One row of a community list; the two flags are computed by the init methods and only read
     * when binding.
     */
    class CommunityCategory {
        boolean isSelectedCommunity;//当前小区
        CommunityModel communityModel;
        boolean isMostNear;//最近小区
    }

    /**
     * One row of the address list, pairing an address with one of its communities; showTitle is
     * set after sorting so only the first row of each community draws the group header.
     */
    public static class AddressCategory {
        public boolean showTitle;
        public String titleName;
        public int communityType;  //0为园区，1楼栋
        public long communityId;//小区id
        public AddressModel addressModel;//地址Model
        public boolean isMostNear;//最近小区
        public boolean isSelectedAddress;//当前地址
    }

    /**
     * Orders rows by community type, then by ascending community id, then by ascending address id;
     * between types, a lhs of the commercial type sorts first and a lhs of the residential type
     * sorts last, so commercial groups precede residential ones.
     */
    private Comparator<AddressCategory> myAddressComparator = new Comparator<AddressCategory>() {
        @Override
        public int compare(AddressCategory lhs, AddressCategory rhs) {
            int result = 0;
            if (lhs.communityType == rhs.communityType) {
                if (lhs.communityId != rhs.communityId) {
                    result = lhs.communityId < rhs.communityId ? -1 : 1;
                } else {
                    if (lhs.addressModel.getId() > rhs.addressModel.getId()) {
                        result = 1;
                    } else if (lhs.addressModel.getId() < rhs.addressModel.getId()) {
                        result = -1;
                    } else {
                        result = 0;
                    }
                }
            } else {
                // A lhs of any other type with a differing rhs type compares equal.
                if (lhs.communityType == CommunityType.RESIDENTIAL.getCode()) {
                    result = 1;
                } else if (lhs.communityType == CommunityType.COMMERCIAL.getCode()) {
                    result = -1;
                } else {
                    result = 0;
                }
            }
            return result;
        }
    };

    // 当前小区排最前，其次是最近小区
    private Comparator<CommunityCategory> communityCategoryComparator = new Comparator<CommunityCategory>() {
        // Returns -1 whenever lhs is selected; 1 when only rhs is selected; otherwise 1 when only
        // rhs is nearest, 0 when neither is nearest, and -1 when lhs is nearest.
        @Override
        public int compare(CommunityCategory lhs, CommunityCategory rhs) {
            int result = -1;

            if (!lhs.isSelectedCommunity) {
                if (rhs.isSelectedCommunity) {
                    result = 1;
                } else if (!lhs.isMostNear) {
                    result = rhs.isMostNear ? 1 : 0;
                }
            }
            return result;
        }
    };

    /**
     * Builds the header text from the current address and community using the stored scene display
     * type; it needs no dialog instance and returns an empty string rather than null when nothing
     * is current.
     */
    public static String getAddressTitle(Context context) {
        AddressModel currentAddress = AddressHelper.getCurrent();
        CommunityModel currentCommunity = CommunityHelper.getCurrent();
        SystemInfoResponse systemInfo = LocalPreferences.getUserSystemInfo(context);
        String addressTitle = "";
        // A null system info or display type, or an unknown code, falls back to the community
        // mode.
        AddressShowType addressShowType = AddressShowType.fromCode(systemInfo == null ? null : systemInfo.getSceneShowType());
        switch (addressShowType) {
            case COMMUNITY:
                if (currentCommunity == null) {
                    addressTitle = "";
                } else {
                    addressTitle = currentCommunity.getDisplayName();
                }
                break;
            // The company mode prefers the current address name and falls back to the community
            // name when no address is current.
            case COMPANY:
                if (currentAddress == null) {
                    if (currentCommunity == null) {
                        addressTitle = "";
                    } else {
                        addressTitle = currentCommunity.getDisplayName();
                    }
                } else {
                    addressTitle = currentAddress.getDisplayName();
                }
                break;
        }
        return addressTitle;
    }

    /**
     * Maps the stored scene display code to a mode: 0 shows the community, 1 shows the company or
     * address.
     */
    enum AddressShowType {
        COMMUNITY(0),
        COMPANY(1);

        AddressShowType(Integer code) {
            this.code = code;
        }

        private Integer code;

        /**
         * Matching uses Integer.equals, so e.g. code 1 gives COMPANY while 2 or null gives
         * COMMUNITY.
         */
        public static AddressShowType fromCode(Integer code) {
            if (code != null) {
                for (AddressShowType value : AddressShowType.values()) {
                    if (value.code.equals(code)) {
                        return value;
                    }
                }
            }
            return COMMUNITY;
        }
    }
}
