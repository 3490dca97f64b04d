/*
 * Shows the user's contacts so that tapping one opens a one-to-one conversation, and the menu
 * offers group, apartment and private-group chats. initToolbar reads the current scene type and
 * sets isFamily before anything else uses it. Family scenes load contacts for the entity context
 * directly. Other scenes first fetch the top department, whose id becomes currentOrganizationId,
 * and then fetch the organization tree and the contacts. Both are cached in LocalPreferences and
 * reused offline. Contact lists come through ContactHelper callbacks and through ChangeNotifier,
 * which rereads ContactCache. In non-family scenes the title opens a popup of department levels,
 * and choosing a leaf reloads the contacts for it.
 */
package com.taltevo.android.contacts.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.ContactsUtil;
import com.taltevo.android.contacts.neighbors.ApartmentListFragment;
import com.taltevo.android.contacts.rest.GetRelevantContactInfoRequest;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.contacts.widget.module.ContactSectionList;
import com.taltevo.android.contacts.widget.module.SectionList;
import com.taltevo.android.contacts.widget.view.SectionSelectView;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.group.fragment.PrivateGroupListFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.contact.GetContactTopDepartmentRequest;
import com.taltevo.android.rest.contact.ListAllTreeOrganizationsRequest;
import com.taltevo.android.rest.user.ListContactsBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.DensityUtils;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.GetContactTopDepartmentCommand;
import com.taltevo.rest.organization.GetContactTopDepartmentRestResponse;
import com.taltevo.rest.organization.ListAllTreeOrganizationsCommand;
import com.taltevo.rest.organization.ListAllTreeOrganizationsRestResponse;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.OrganizationTreeDTO;
import com.taltevo.rest.ui.user.GetRelevantContactInfoCommand;
import com.taltevo.rest.ui.user.ListContactsBySceneCommand;
import com.taltevo.rest.ui.user.SceneContactDTO;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.SceneType;
import com.taltevo.rest.ui.user.UserGetRelevantContactInfoRestResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsChooseForNewSessionFragment extends BaseFragment implements RestCallback, ChangeNotifier.ContentListener, ContactHelper.LoadContactListListener {

    private static final String TAG = ContactsChooseForNewSessionFragment.class.getSimpleName();

    /**
     * Request ids read back in onRestComplete and onRestError to tell the responses apart; no
     * request in this class is given the CONTACTS id.
     */
    private static final int CONTACTS = 0;
    private static final int SECTION = 1;
    private static final int TOP_DEPARTMENT = 2;

    private AppCompatActivity mActivity;
    private Menu mMenu;

    private TextView mTvTitle;
    private View mFooter;
    private TextView mTvContactsCount;
    private ContactWidget mContactWidget;
    private ChangeNotifier mNotifer;

    private FrameLayout mFrameContactList;
    /**
     * Created with the fragment, so posted runnables run on that thread's looper, which updateUI
     * relies on to touch views from its background task.
     */
    private Handler mHandler = new Handler();

    /**
     * Organization whose contacts are listed. It starts as the entity context id and is replaced
     * by the top department id or by the section picked in the popup; generateApiKey and
     * listContactsByScene both read it.
     */
    private Long currentOrganizationId = EntityHelper.getEntityContextId();

    private OrganizationTreeDTO mTreeDTO;
    private OrganizationDTO mOrganizationDTO;
    /**
     * Organization id to display name, filled by classification and read when a picked section's
     * name goes into the title.
     */
    private Map<Long, String> mOrganizationNameList = new HashMap<>();
    private SectionSelectView mSectionSelectView;
    private PopupWindow mPopupWindow;
    private String mWaterMask;
    private View mView;
    private SceneType mCurrentSceneType;
    /**
     * Stays true when the scene type is null or matches no case in initToolbar, so unknown scenes
     * take the family path.
     */
    private boolean isFamily = true;

    public static void actionActivity(Context context) {
        FragmentLaunch.launch(context, ContactsChooseForNewSessionFragment.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_contacts_choose_for_new_session, container, false);
        mActivity = (AppCompatActivity) getActivity();
        return mView;
    }

    /**
     * The order matters: initViews runs initToolbar, which sets mCurrentSceneType and isFamily
     * before this branch reads isFamily. Only the enterprise path goes through the top department,
     * which then calls initData.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListener();
        if (!isFamily) {
            getContactTopDepartment();
        } else {
            listContactsByScene();
        }
        // Runs for every scene type. Its response replaces the watermark text that initViews set
        // from ContactHelper.getWaterMarkText.
        getCurrentContactRealInfo();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered only while resumed. mNetStateListener reloads when the connection returns and
        // the list is empty.
        TaltevoApp.getNetHelper().addWeakListener(mNetStateListener);
    }

    @Override
    public void onPause() {
        TaltevoApp.getNetHelper().removeWeakListener(mNetStateListener);
        super.onPause();
    }

    /**
     * Does nothing unless the tree has more than one top-level entry. It opens the popup under the
     * toolbar's custom view and swaps the title arrow to the unfold icon; collapse undoes both.
     */
    public void expand() {
        if (mTreeDTO != null && mTreeDTO.getTrees() != null && mTreeDTO.getTrees().size() > 1) {
            mSectionSelectView.expand();
            mPopupWindow.showAsDropDown(getSupportActionBar().getCustomView());
            Drawable drawable = getResources().getDrawable(R.drawable.ic_unfold_grey);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvTitle.setCompoundDrawables(null, null, drawable, null);
        }
    }

    public void collapse() {
        if (mTreeDTO != null && mTreeDTO.getTrees() != null && mTreeDTO.getTrees().size() > 1) {
            mSectionSelectView.collapse();
            mPopupWindow.dismiss();
            Drawable drawable = getResources().getDrawable(R.drawable.ic_fold_grey);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvTitle.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters here so cache changes after the view is gone no longer reach updateUI.
        if (mNotifer != null) {
            mNotifer.unregister();
            mNotifer = null;
        }
        super.onDestroyView();
    }

    private boolean accessVerify() {
        return AccessController.verify(getActivity(), Access.AUTH, Access.SERVICE);
    }

    private void initViews() {
        initToolbar();

        // The footer shows the total count, which updateContactWidget refreshes after every data
        // change.
        mFooter = LayoutInflater.from(getActivity()).inflate(R.layout.list_footer_contacts_count, null);
        mTvContactsCount = (TextView) mFooter.findViewById(R.id.contacts_count);

        // NEIGHBOR is the fallback when the scene type is null. The switch must agree with the
        // family/enterprise split in initToolbar.
        ContactViewType contactViewType = ContactViewType.NEIGHBOR;
        if (mCurrentSceneType != null) {
            switch (mCurrentSceneType) {
                case DEFAULT:
                case FAMILY:
                    contactViewType = ContactViewType.NEIGHBOR;
                    break;
                case PM_ADMIN:
                case PARK_TOURIST:
                case ENTERPRISE:
                case ENTERPRISE_NOAUTH:
                    contactViewType = ContactViewType.ENTERPRISECONTACT;
                    break;
            }
        }
        mContactWidget = new ContactWidget(getActivity(), contactViewType);
        mContactWidget.setSectionHeaderEnable(false);
        mContactWidget.setIndexBarVisibility(true);

        mContactWidget.addFooter(mFooter);

        mFrameContactList = (FrameLayout) findViewById(R.id.frame_contact_list);
        mFrameContactList.addView(mContactWidget.getView());

        // Starts with an empty map so the widget and its count footer are set before any data
        // arrives.
        updateContactWidget(new HashMap<String, List<Contact>>());

        mWaterMask = ContactHelper.getWaterMarkText(mActivity);
        ContactHelper.setWaterMarkText(mWaterMask, mFrameContactList);
    }

    private void initToolbar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(true);
        //custom
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.contacts_index_toolbar);
        mTvTitle = (TextView) actionBar.getCustomView().findViewById(R.id.title);
        mTvTitle.setText(R.string.contacts_title);
        // mCurrentSceneType is assigned here, not in initViews, so initViews' switch depends on
        // this method running first.
        mCurrentSceneType = SceneType.fromCode(SceneHelper.getSceneType());
        if (mCurrentSceneType != null) {
            switch (mCurrentSceneType) {
                case DEFAULT:
                case FAMILY:
                    isFamily = true;
                    break;
                case PM_ADMIN:
                case PARK_TOURIST:
                case ENTERPRISE:
                case ENTERPRISE_NOAUTH:
                    isFamily = false;
                    break;
            }
        }
    }

    /**
     * Called from onCreateOptionsMenu after mMenu is set; mMenu is null before that.
     */
    private void uiForResident() {
        mMenu.findItem(R.id.menu_main_msg_to_company).setVisible(false);
    }

    private void uiForEnterprise() {
        final MenuItem item_msg_family = mMenu.findItem(R.id.menu_main_msg_to_family);
        final MenuItem item_msg_apartment = mMenu.findItem(R.id.menu_main_msg_to_apartment);
        item_msg_family.setVisible(false);
        item_msg_apartment.setVisible(false);
    }

    private void initListener() {
        mTvTitle.setOnClickListener(mMildClickListener);
        mContactWidget.setOnItemListener(mOnContactItemListener);
        // Watches the contact cache URI; each change calls onContentDirty, which rereads the
        // cached map.
        mNotifer = new ChangeNotifier(getActivity(), new Uri[]{
                CacheProvider.CacheUri.CONTACT
        }, this).register();
    }

    /**
     * Reached once the top department is known or has failed. It fetches the tree only in
     * non-family scenes and only when no tree is held yet, then always loads contacts for
     * currentOrganizationId.
     */
    private void initData() {
        if (mTreeDTO == null) {
            if (!isFamily) {
                listAllTreeOrganizations();
            }
        }
        listContactsByScene();
    }

    /**
     * Builds the same command and request as listContactsByScene, so the key comes from the same
     * scene token and currentOrganizationId. updateUI uses it to read the matching entry from
     * ContactCache.
     */
    private String generateApiKey() {
        ListContactsBySceneCommand cmd = new ListContactsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setOrganizationId(currentOrganizationId);
        ListContactsBySceneRequest request = new ListContactsBySceneRequest(getActivity(), cmd);
        String apiKey = request.getApiKey();
        return apiKey;
    }

    private void listContactsByScene() {
        ListContactsBySceneCommand cmd = new ListContactsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setOrganizationId(currentOrganizationId);
        ListContactsBySceneRequest request = new ListContactsBySceneRequest(getActivity(), cmd);
        // ContactHelper answers through loadFromLocal and loadFromNetWord in this class.
        ContactHelper.loadContactList(getActivity(), request, this);
    }

    private void listAllTreeOrganizations() {
        ListAllTreeOrganizationsCommand cmd = new ListAllTreeOrganizationsCommand();
        cmd.setOrganizationId(EntityHelper.getEntityContextId());
        ListAllTreeOrganizationsRequest request = new ListAllTreeOrganizationsRequest(getActivity(), cmd);
        request.setId(SECTION);
        request.setRestCallback(this);
        // The cache key is the request's api key plus the user id, the same key onRestComplete
        // writes. A cached tree is parsed into mTreeDTO even when the network request is then
        // sent.
        String organizationTreeString = LocalPreferences.getString(mActivity, request.getApiKey() + LocalPreferences.getUid(mActivity), "");
        mTreeDTO = GsonHelper.fromJson(organizationTreeString, OrganizationTreeDTO.class);
        // The cache is used instead of the network only when offline and the cached tree has more
        // than one top-level entry. In every other case, including offline with no cache, the
        // request is sent.
        if (!NetHelper.isNetworkConnected(mActivity) && mTreeDTO != null && mTreeDTO.getTrees() != null && mTreeDTO.getTrees().size() > 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_fold_grey);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvTitle.setCompoundDrawables(null, null, drawable, null);
            if (mOrganizationDTO != null && mOrganizationDTO.getName() != null) {
                mTvTitle.setText(mOrganizationDTO.getName());
            }
        } else {
            executeRequest(request.call());
        }
    }

    private void getContactTopDepartment() {
        GetContactTopDepartmentCommand cmd = new GetContactTopDepartmentCommand();
        cmd.setOrganizationId(EntityHelper.getEntityContextId());
        GetContactTopDepartmentRequest request = new GetContactTopDepartmentRequest(mActivity, cmd);
        request.setId(TOP_DEPARTMENT);
        request.setRestCallback(this);
        // Same cache-key scheme as listAllTreeOrganizations. When offline with a cached
        // department, its id is used and initData runs at once; otherwise the result arrives in
        // onRestComplete or onRestError.
        String contactTopDepartmentString = LocalPreferences.getString(mActivity, request.getApiKey() + LocalPreferences.getUid(mActivity), "");
        mOrganizationDTO = GsonHelper.fromJson(contactTopDepartmentString, OrganizationDTO.class);
        if (!NetHelper.isNetworkConnected(mActivity) && mOrganizationDTO != null) {
            currentOrganizationId = mOrganizationDTO.getId();
            initData();
        } else {
            executeRequest(request.call());
        }
    }

    /**
     * Uses its own anonymous callback, so this response never reaches the id switch in
     * onRestComplete. Errors are ignored and the existing watermark is kept.
     */
    public void getCurrentContactRealInfo() {
        GetRelevantContactInfoCommand cmd = new GetRelevantContactInfoCommand();
        cmd.setOrganizationId(EntityHelper.getEntityContextId());
        final GetRelevantContactInfoRequest request = new GetRelevantContactInfoRequest(mActivity, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                SceneContactV2DTO dto = ((UserGetRelevantContactInfoRestResponse) response).getResponse();
                if (dto != null) {
                    mWaterMask = ContactHelper.parseWaterMarkText(dto);
                    ContactHelper.setWaterMarkText(mWaterMask, mFrameContactList);
                }
                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

            }
        });
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case CONTACTS:
                break;
            case SECTION:
                // The tree is kept whatever it holds. It is cached, and the title gets its
                // dropdown arrow, only when there is more than one top-level entry, which is the
                // same test expand and collapse use.
                ListAllTreeOrganizationsRestResponse listAllTreeOrganizationsRestResponse = (ListAllTreeOrganizationsRestResponse) response;
                mTreeDTO = listAllTreeOrganizationsRestResponse.getResponse();
                if (mTreeDTO != null && mTreeDTO.getTrees() != null && mTreeDTO.getTrees().size() > 1) {
                    LocalPreferences.saveString(mActivity, request.getApiKey() + LocalPreferences.getUid(mActivity), GsonHelper.toJson(mTreeDTO));
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_fold_grey);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvTitle.setCompoundDrawables(null, null, drawable, null);
                    // Only enterprise-type scenes replace the title with the top department's
                    // name. Family scenes keep the default title.
                    if (mCurrentSceneType != null) {
                        switch (mCurrentSceneType) {
                            case PM_ADMIN:
                            case PARK_TOURIST:
                            case ENTERPRISE:
                            case ENTERPRISE_NOAUTH:
                                if (mOrganizationDTO != null && mOrganizationDTO.getName() != null) {
                                    mTvTitle.setText(mOrganizationDTO.getName());
                                }
                                break;
                        }
                    }
                }
                break;
            case TOP_DEPARTMENT:
                GetContactTopDepartmentRestResponse getContactTopDepartmentRestResponse = (GetContactTopDepartmentRestResponse) response;
                // A null department leaves currentOrganizationId at its earlier value. initData
                // still runs so contacts load either way.
                mOrganizationDTO = getContactTopDepartmentRestResponse.getResponse();
                if (mOrganizationDTO != null) {
                    LocalPreferences.saveString(mActivity, request.getApiKey() + LocalPreferences.getUid(mActivity), GsonHelper.toJson(mOrganizationDTO));
                    currentOrganizationId = mOrganizationDTO.getId();
                }
                initData();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // When the top department fails, contacts still load for whichever organization id is
        // current. Other failures are ignored.
        if (request.getId() == TOP_DEPARTMENT) {
            initData();
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            default:
                break;
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        updateUI();
    }

    /**
     * Skipped once the fragment is detached or its activity is finishing. isMemberActive is read
     * when the task is built, on the calling thread; the cache read then happens in the
     * background.
     */
    private void updateUI() {
        if (isAdded() && !getActivity().isFinishing()) {
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getActivity()) {
                final boolean isMemberActive = EntityHelper.isCurrentMemberActive();

                @Override
                protected Object doInBackground(Object o, Object... params) {
                    if (isMemberActive) {
                        // Locks on the fragment so overlapping change notifications read the cache
                        // one at a time. Results are posted back through mHandler because widgets
                        // must be updated on the UI thread.
                        synchronized (ContactsChooseForNewSessionFragment.this) {
                            final Map<String, List<Contact>> map = ContactCache.getDataMap(getActivity(), generateApiKey());
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAdded()) {
                                        updateContactWidget(map);
                                    }
                                }
                            });
                        }
                    } else {
                        // For an inactive member the list is cleared rather than read from the
                        // cache, and the footer count drops to zero.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded()) {
                                    updateContactWidget(new HashMap<String, List<Contact>>());
                                }
                            }
                        });
                    }
                    return null;
                }
            });
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_contacts_new_session, menu);
        mMenu = menu;

        // Resident scenes hide the company item; enterprise scenes hide the family and apartment
        // items. A null scene type leaves all items visible.
        if (mCurrentSceneType != null) {
            switch (mCurrentSceneType) {
                case DEFAULT:
                case FAMILY:
                    uiForResident();
                    break;
                case PM_ADMIN:
                case PARK_TOURIST:
                case ENTERPRISE:
                case ENTERPRISE_NOAUTH:
                    uiForEnterprise();
                    break;
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_main_msg_to_family:
            case R.id.menu_main_msg_to_company:
                // Both the family and company items open the scene's default group conversation
                // after the access check. A group id of 0 shows a toast and opens nothing.
                if (accessVerify()) {
                    long groupId = SceneHelper.getDefaultGroupId();
                    if (0 == groupId) {
                        ToastManager.toast(getActivity(), "无效的ID");
                        break;
                    }
                    ConversationActivity.actionConversation(getActivity(), 2, groupId);
                }
                break;
            case R.id.menu_main_msg_to_apartment:
                if (accessVerify()) {
                    ApartmentListFragment.actionActivity(getActivity());
                }
                break;
            case R.id.menu_action_nc:
                PrivateGroupListFragment.actionActivity(getActivity(), 1);
                break;
        }
        return super.onOptionsItemMildSelected(item);
    }

    /**
     * Title taps do nothing in family scenes. Otherwise the keyboard is hidden, the section popup
     * is built on first use, and the tap then toggles it.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.title:

                    if (!isFamily) {
                        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
                        }

                        // With no department held, classification receives an empty path and falls
                        // back to its default path.
                        String path = mOrganizationDTO == null ? "" : mOrganizationDTO.getPath();
                        if (mSectionSelectView == null) {
                            mSectionSelectView = new SectionSelectView(mActivity);
                            mSectionSelectView.setRefreshSectionListener(mRefreshSectionListener);

                            RelativeLayout relativeLayout = new RelativeLayout(mActivity);
                            // The popup fills the screen width and the height below the status bar
                            // and action bar, so it covers the list area under the toolbar.
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(StaticUtils.getDisplayWidth(), StaticUtils.getDisplayHeight() - DensityUtils.getStatusBarHeight(getActivity()) - getSupportActionBar().getHeight());
                            relativeLayout.setLayoutParams(params);
                            relativeLayout.addView(mSectionSelectView.getRecyclerView());

                            mPopupWindow = new PopupWindow(relativeLayout, StaticUtils.getDisplayWidth(), StaticUtils.getDisplayHeight() - DensityUtils.getStatusBarHeight(getActivity()) - getSupportActionBar().getHeight(), true);
                            mPopupWindow.setTouchable(true);
                            mPopupWindow.setOutsideTouchable(true);
                            // A transparent background together with outside-touchable lets
                            // outside taps dismiss the popup. Dismissal calls collapse, which
                            // keeps the title arrow in step.
                            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
                            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    collapse();
                                }
                            });
                            relativeLayout.setBackgroundColor(getResources().getColor(R.color.bg_half_transparent));
                            relativeLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    collapse();
                                }
                            });
                            classification(path);
                        }

                        // On an open popup the tap closes it. With no tree yet, this tap only
                        // starts the tree load and the popup is not shown. With a tree, sections
                        // are rebuilt only while the name map is still empty.
                        boolean isExpand = mSectionSelectView.isExpand();
                        if (isExpand) {
                            collapse();
                        } else {
                            if (mTreeDTO == null) {
                                listAllTreeOrganizations();
                            } else {
                                if (mOrganizationNameList.isEmpty()) {
                                    classification(path);
                                }
                                expand();
                            }
                        }
                    }
                    break;
            }
        }
    };

    private SectionSelectView.RefreshSectionListener mRefreshSectionListener = new SectionSelectView.RefreshSectionListener<OrganizationTreeDTO>() {
        @Override
        public void refresh(OrganizationTreeDTO currItem, OrganizationTreeDTO nextItem) {
            // Sections are rebuilt for the picked item's path first, so the name map already holds
            // its id when the title reads it below.
            String path = currItem.getPath();
            classification(path);
            currentOrganizationId = currItem.getOrganizationId();
            // Only a pick with at most one child ends the selection: contacts reload, the title
            // changes and the popup closes. Picking an item with more children leaves the popup
            // open to go one level deeper.
            if (currItem.getTrees() == null || currItem.getTrees().size() <= 1) {
                listContactsByScene();
                mTvTitle.setText(mOrganizationNameList.get(currentOrganizationId));
                collapse();
                SectionList sectionList = (SectionList) mSectionSelectView.getItem(0);
                // When the pick has no children at all, the first level's selection is reset to
                // position 0 before the view redraws.
                if (currItem.getTrees() == null) {
                    sectionList.currentSelectedPosition = 0;
                }
                mSectionSelectView.updateUI();
            }
        }
    };

    private NetHelper.NetStateListener mNetStateListener = new NetHelper.NetStateListener() {
        @Override
        public void onStateChange(boolean connected) {
            if(connected){
                // Reloads only when the list is still empty after reconnecting. It always starts
                // at the top department, whatever the scene type.
                if (mContactWidget.getCount() <= 0) {
                    getContactTopDepartment();
                }
            }
        }
    };

    /**
     * 将path的组织ID按照级次分类
     */
    private void classification(String pathValue) {
        String path = "";
        if (pathValue != null && pathValue.length() >= 1) {
            path = pathValue;
        } else {
            path = "/*";
        }
        if (mTreeDTO == null) {
            ToastManager.showToastShort(mActivity, "数据正在加载中...");
            listAllTreeOrganizations();
        } else {
            mSectionSelectView.clear();
            if (mTreeDTO != null) {
                List<OrganizationTreeDTO> trees = mTreeDTO.getTrees();
                mOrganizationNameList.put(mTreeDTO.getOrganizationId(), mTreeDTO.getOrganizationName());
                String mTrueTreePath = mTreeDTO.getPath();
                // With no root path there is no depth to compare against, so the method returns
                // with the section view cleared.
                if (TextUtils.isEmpty(mTrueTreePath)) {
                    return;
                }
                // The root path "/1" gives one segment, so the loop starts at level 1. For
                // "/1/5/9", level 1 looks for 5 among the root's children and selects it, level 2
                // looks for 9 in 5's children, and level 3 (i equals length) adds 9's children
                // with nothing selected.
                mTrueTreePath = mTrueTreePath.substring(1, mTrueTreePath.length());
                mTrueTreePath = mTrueTreePath.trim();
                String[] splitsTrue = mTrueTreePath.split("/");
                int splitsTrueLength = splitsTrue.length;

                path = path.substring(1, path.length());
                path = path.trim();
                String[] splits = path.split("/");
                int length = splits.length;
                if (splitsTrueLength == length) {
                    splitsTrueLength -= 1;
                }
                for (int i = splitsTrueLength; trees != null && i <= length; i++) {
                    int size = trees.size();
                    // A level with one entry or none is not shown, and nothing below it is either.
                    if (size <= 1) {
                        break;
                    }
                    for (int j = 0; j < size; j++) {
                        OrganizationTreeDTO organizationTreeDTO = trees.get(j);
                        if (!mOrganizationNameList.containsKey(organizationTreeDTO.getOrganizationId())) {
                            mOrganizationNameList.put(organizationTreeDTO.getOrganizationId(), organizationTreeDTO.getOrganizationName());
                        }
                        ContactSectionList contactSectionList = ContactsUtil.createSectionListRank1(mActivity);
                        // A match records the selected position and descends into that child's
                        // children. If no entry at this level matches, the whole level is added
                        // unselected and the walk stops.
                        if (i < length && splits[i].equals(organizationTreeDTO.getOrganizationId().toString())) {
                            contactSectionList.currentSelectedPosition = j;
                            contactSectionList.dtoList = trees;
                            mSectionSelectView.addSectionList(contactSectionList);
                            trees = organizationTreeDTO.getTrees();
                            break;
                        } else if (j == size - 1) {
                            contactSectionList.dtoList = trees;
                            mSectionSelectView.addSectionList(contactSectionList);
                            trees = null;
                            break;
                        }
                    }
                }
            }
            mSectionSelectView.updateUI();
        }
    }

    private ContactWidget.OnItemListener mOnContactItemListener = new ContactWidget.OnItemListener() {
        @Override
        public void onItemLongClick(int position, long id, Contact parcelableContact) {
        }

        @Override
        public void onItemClick(int position, long id, Contact parcelableContact) {
            // Contacts with no JSON, with no user id, or for the signed-in user are ignored, so
            // nobody opens a chat with themselves.
            if (parcelableContact == null || Utils.isNullString(parcelableContact.getContactJson())) {
                return;
            }
            SceneContactDTO contactDTO = GsonHelper.fromJson(parcelableContact.getContactJson(), SceneContactDTO.class);

            if (contactDTO == null || contactDTO.getUserId() == null || contactDTO.getUserId().longValue() == LocalPreferences.getUid(getActivity())) {
                return;
            }
            // A positive id opens a direct conversation; a missing or non-positive id only shows
            // the unregistered-contact notice.
            if (parcelableContact.getId() != null && parcelableContact.getId() > 0) {
                ConversationActivity.actionConversation(getActivity(), 5, contactDTO.getUserId());
            } else {
                new AlertDialog.Builder(mActivity)
                        .setMessage(R.string.contacts_unregister_hint)
                        .setPositiveButton(R.string.contacts_i_know, null)
                        .create()
                        .show();
            }
        }

        @Override
        public void onItemCheck(int position, Contact parcelableContact, boolean checked) {

        }
    };

    private void updateContactWidget(Map<String, List<Contact>> data) {
        // Accepts null so callers can pass a cache result straight through; it is shown as an
        // empty list with a zero count.
        if (data == null) {
            data = new HashMap<>();
        }
        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setData(data);
        mTvContactsCount.setText(getString(R.string.total_count, mContactWidget.getCount()));
    }

    @Override
    public void loadFromLocal(Map<String, List<Contact>> data) {
        updateContactWidget(data);
    }

    @Override
    public void loadFromNetWord(RestRequestBase request) {
        executeRequest(request.call());
    }
}
