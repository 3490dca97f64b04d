/*
 * Drives the startup data load as a chain of REST calls. Each call is started from the completion
 * handler of the one before, and all of them are dispatched through onRestComplete by request id.
 * A logged-in user runs user info, then all communities, then the address list, then namespace
 * detail, then system info. A visitor who is not logged in runs the default community lookup, then
 * system info. Along the way the current community, workbench address and current address are
 * written into shared helpers and caches. The final step hides the spinner and notifies a
 * MainActivity host, while any REST error or quit shows a retry-or-exit dialog whose retry
 * restarts from init.
 */
package com.taltevo.android.user.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.PushPreferences;
import com.taltevo.android.rest.community.FindDefaultCommunityRequest;
import com.taltevo.android.rest.community.ListAllCommunitiesRequest;
import com.taltevo.android.rest.namespace.GetNamespaceDetailRequest;
import com.taltevo.android.rest.user.GetUserInfoRequest;
import com.taltevo.android.rest.user.GetUserSystemInfoRequest;
import com.taltevo.android.rest.user.ListUserAddressRequest;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.view.AddressSwitchDialog;
import com.taltevo.android.vendor.modual.community.activity.CommunitySwitchActivity;
import com.taltevo.android.volley.AuthorizationState;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.community.FindDefaultCommunityRestResponse;
import com.taltevo.rest.namespace.GetNamespaceDetailCommand;
import com.taltevo.rest.user.GetUserInfoRestResponse;
import com.taltevo.rest.user.ListAddressUsersCommand;
import com.taltevo.rest.user.ListAddressUsersResponse;
import com.taltevo.rest.user.ListUserAddressRestResponse;
import com.taltevo.rest.user.SystemInfoCommand;
import com.taltevo.rest.user.SystemInfoRestResponse;
import com.taltevo.rest.user.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 初始化界面
 * <ul>
 *  <li>检查当前帐号是否已经登录</li>
 *  <li>检查用户是否设置了昵称</li>
 * </ul>
 */
public class DataInitialFragment extends BaseFragment implements RestCallback {

    /**
     * onRestComplete switches only on these request ids, so each must stay distinct; the id of a
     * finished request decides which step of the chain runs next.
     */
    private static final int REST_GET_USER_INFO = 2;
    private static final int REST_GET_NAMESPACE_DETAIL = 3;
    private static final int REST_LIST_USER_ADDRESSES = 4;
    private static final int REST_LIST_ALL_COMMUNITIES = 5;
    private static final int REST_FIND_TOURIST_DEFAULT_COMMUNITY = 6;
    private static final int REST_GET_USER_SYSTEM_INFO = 7;
    private static final String TAG = DataInitialFragment.class.getName();

    private ProgressBar mLoadingProgress;

    /**
     * Runs on the main thread and ignores any status other than SUCCESS, so only a successful
     * token logon restarts the whole chain through init.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogonByTokenSuccess(AuthChangedEvent event) {
        if(null != event && event.status == AuthorizationState.SUCCESS.code){
            init();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.layout_launchpad_loading, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bar stays visible for the whole chain and is hidden only in initializeDone, so
        // failure paths leave it showing under the dialog.
        mLoadingProgress = (ProgressBar) findViewById(R.id.progressbar);
        // Registered so that a re-logon with the token restarts the load.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        init();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated so events stop reaching a fragment whose
        // view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void init() {

        // Picks the branch: a logged-in user starts with getUserInfo, anyone else with the default
        // community lookup for visitors.
        if (LocalPreferences.isLoggedIn(getContext()))
            getUserInfo();
        else
            findTouristDefaultCommunity();

        // Called right after the first request is queued, on every init including each retry from
        // the failure dialog.
        ConversationUtils.generateDefaultSnapshot(getActivity());
    }

    private void listUserAddresses() {
        // The command is sent with no fields set; the REST_LIST_USER_ADDRESSES case handles the
        // response.
        ListAddressUsersCommand cmd = new ListAddressUsersCommand();
        ListUserAddressRequest request = new ListUserAddressRequest(getContext(), cmd);
        request.setId(REST_LIST_USER_ADDRESSES);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void listAllCommunities() {
        ListAllCommunitiesRequest request = new ListAllCommunitiesRequest(getContext());
        request.setId(REST_LIST_ALL_COMMUNITIES);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void getUserInfo() {
        GetUserInfoRequest request = new GetUserInfoRequest(getActivity());
        request.setId(REST_GET_USER_INFO);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void getNamespaceDetailRequest() {
        GetNamespaceDetailCommand command = new GetNamespaceDetailCommand();
        // getUserSystemInfo sends the same fixed namespace id, so keep both in step. Only the
        // completion of this request matters; its response body is never read.
        command.setNamespaceId(999979);
        GetNamespaceDetailRequest request = new GetNamespaceDetailRequest(getActivity(), command);
        request.setId(REST_GET_NAMESPACE_DETAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void findTouristDefaultCommunity() {
        FindDefaultCommunityRequest request = new FindDefaultCommunityRequest(getActivity());
        request.setId(REST_FIND_TOURIST_DEFAULT_COMMUNITY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Public entry that resumes the chain once a community has been chosen, reading a
     * CommunityModel under the "community" key. A missing bundle, a wrong type or a failure in
     * setCurrent lands in the catch and shows the failure dialog instead of loading addresses.
     */
    public void setCurrentCommunity(Bundle bundle) {

        CommunityModel community;
        try {
            community = (CommunityModel) bundle.getSerializable("community");
            CommunityHelper.setCurrent(community);
        } catch (Exception e) {
            onDataInitialFailed();
            return;
        }

        listUserAddresses();
    }

    private void getUserSystemInfo() {

        SystemInfoCommand command = new SystemInfoCommand();
        // Sends the device id, the push identifier and the fixed namespace id; this is the last
        // request on both the logged-in and the visitor path.
        command.setDeviceIdentifier(LocalPreferences.getDeviceID(getContext()));
        command.setNamespaceId(999979);
        command.setPusherIdentify(PushPreferences.getPushIdentify());

        GetUserSystemInfoRequest request = new GetUserSystemInfoRequest(getContext(), command);
        request.setId(REST_GET_USER_SYSTEM_INFO);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Public so the chain can continue from the communities step once a nickname exists; it is
     * also reached directly when user info already carries one.
     */
    public void onAccountInfoComplete() {
        listAllCommunities();
    }

    private void switchCommunity() {
        // Opens the community picker for result with code 1001; the chain pauses here until
        // setCurrentCommunity is called.
        CommunitySwitchActivity.actionActivityForResult(getActivity(), 1001);
    }

    private void initializeDone() {
        // Ends every successful path; a host that is not a MainActivity only sees the spinner
        // disappear.
        mLoadingProgress.setVisibility(View.GONE);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onDataInitialDone();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_GET_USER_INFO:
                GetUserInfoRestResponse userInfoRestResponse = (GetUserInfoRestResponse) response;
                UserInfo info = userInfoRestResponse.getResponse();
                // Null user info counts as a missing nickname, so the user is sent to complete the
                // account with request code 2000 and the chain pauses.
                if (info != null && !TextUtils.isEmpty(info.getNickName())) {
                    onAccountInfoComplete();
                } else {
                    AccountInfoCompleteActivity.request(getActivity(), 2000);
                }
                break;
            case REST_LIST_USER_ADDRESSES:
                ListUserAddressRestResponse addressRestResponse = (ListUserAddressRestResponse) response;
                // When the response or its body is null the cache is left as it was, and the steps
                // below run on whatever addresses are already stored.
                if (addressRestResponse != null) {
                    ListAddressUsersResponse r = addressRestResponse.getResponse();
                    if (r != null) {
                        AddressCache.deleteOldThenInsertNew(getContext(), r.getDtos());
                    }
                }
                //工作台切换到第一个支持工作台的有效地址
                List<AddressModel> supportWorkbenchAddresses = AddressCache.getSupportWorkBenchValidAddresses(getContext());
                // A null or empty result leaves the workbench address unchanged.
                if(supportWorkbenchAddresses != null && supportWorkbenchAddresses.size() > 0) {
                    WorkbenchHelper.setCurrent(supportWorkbenchAddresses.get(0));
                }

                //根据当前小区设置当前地址
                List<AddressModel> list = AddressCache.getAll(getActivity());
                Long communityId = CommunityHelper.getCommunityId();
                // Flattens each cached address into one entry per community in its JSON list,
                // skipping addresses whose JSON parses to null. For example, address A listing
                // communities 10 and 20 and address B listing 30 give (A,10), (A,20), (B,30). A
                // current community of 20 then makes A current, and 40 clears the current address.
                // With no cached addresses the current address is not touched.
                if(list != null && list.size() > 0) {
                    List<AddressSwitchDialog.AddressCategory> addressCategories = new ArrayList<>();
                    for(AddressModel addressModel: list) {
                        List<CommunityInfoDTO> communityInfos = GsonHelper.fromJson(addressModel.getCommunityInfoListJson(), new TypeToken<List<CommunityInfoDTO>>(){}.getType());
                        if(communityInfos == null) {
                            continue;
                        }
                        for(CommunityInfoDTO communityInfo : communityInfos) {
                            AddressSwitchDialog.AddressCategory addressCategory = new AddressSwitchDialog.AddressCategory();
                            addressCategory.addressModel = addressModel;
                            addressCategory.communityId = communityInfo.getId();
                            // The alias wins when set; otherwise the community name is shown.
                            addressCategory.titleName = TextUtils.isEmpty(communityInfo.getAliasName()) ? communityInfo.getName() : communityInfo.getAliasName();
                            addressCategory.communityType = (byte)communityInfo.getCommunityType().intValue();
                            addressCategories.add(addressCategory);
                        }
                    }
                    if(communityId != null) {
                        boolean isExist = false;
                        for(AddressSwitchDialog.AddressCategory addressCategory : addressCategories) {
                            if(communityId.equals(addressCategory.communityId)) {
                                AddressHelper.setCurrent(addressCategory.addressModel);
                                isExist = true;
                                break;
                            }
                        }
                        if(!isExist) {
                            AddressHelper.setCurrent((AddressModel) null);
                        }
                    } else {
                        AddressHelper.setCurrent((AddressModel) null);
                    }
                }

                // Runs whether or not any address was cached, moving on to namespace detail.
                getNamespaceDetailRequest();
                break;

            case REST_LIST_ALL_COMMUNITIES:
                // The communities response is not read here; validity is checked against the
                // helper's state, and an invalid community sends the user to pick one.
                if (CommunityHelper.isCurrentCommunityValid(getContext())) {
                    listUserAddresses();
                } else {
                    switchCommunity();
                }
                break;

            case REST_FIND_TOURIST_DEFAULT_COMMUNITY:
                FindDefaultCommunityRestResponse findDefaultCommunityRestResponse = (FindDefaultCommunityRestResponse) response;
                CommunityInfoDTO communityResponse = findDefaultCommunityRestResponse.getResponse();
                // A null community is treated as failure. Otherwise it becomes current, and the
                // visitor path skips addresses and namespace detail and goes straight to system
                // info.
                if (communityResponse == null) {
                    onDataInitialFailed();
                } else {
                    CommunityHelper.setCurrent(CommunityHelper.wrap(communityResponse));
                    getUserSystemInfo();
                }
                break;

            case REST_GET_USER_SYSTEM_INFO:
                SystemInfoRestResponse systemInfoRestResponse = (SystemInfoRestResponse) response;
                //保存系统信息
                LocalPreferences.saveUserSystemInfo(TaltevoApp.getContext(), systemInfoRestResponse.getResponse());
                LocalPreferences.saveAccessPoints(TaltevoApp.getContext(), systemInfoRestResponse.getResponse().getAccessPoints());
                //save content server
                LocalPreferences.saveString(TaltevoApp.getContext(), "pref_key_content_server", systemInfoRestResponse.getResponse().getContentServer());
                // The content server is written under the same key into both LocalPreferences and
                // Preferences, so readers of either store see it.
                Preferences.saveString(TaltevoApp.getContext(), "pref_key_content_server", systemInfoRestResponse.getResponse().getContentServer());

                initializeDone();
                break;
            case REST_GET_NAMESPACE_DETAIL:
                getUserSystemInfo();
                break;
        }

        // Returns true for every id, including ones no case handles.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {

        // Every error, whatever its code, ends the chain with the retry-or-exit dialog.
        onDataInitialFailed();

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is handled; other states pass through without effect.
        switch (state) {
            case QUIT:
                onDataInitialFailed();
                break;
        }
    }

    private void onDataInitialFailed() {
        // Without a live activity there is nothing to show a dialog on, so the failure is dropped
        // and no flag is saved.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The flag is set before the dialog and is not cleared anywhere in this class, even when a
        // retry later succeeds.
        LocalPreferences.saveBoolean(getActivity(), "pref_key_initial_sync_failed", true);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.prompt_dialog_title)
                .setMessage(R.string.account_initial_failed)
                .setNegativeButton(R.string.button_exit_to_logon, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitApp();

                    }
                })
                .setPositiveButton(R.string.button_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Retry restarts from the login check, so the whole chain runs again from
                        // its first request.
                        init();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Dismissing the dialog counts as exit, so the user can't stay on a
                        // half-loaded screen.
                        exitApp();
                    }
                })
                .create()
                .show();
    }

    private void exitApp() {
        // Shared by the exit button and cancel: marks the account offline before finishing the
        // host activity.
        LocalPreferences.offLine(getActivity());
        getActivity().finish();
    }
}
