/*
 * Shows one door authorization passed in through intent extras and lets the user revoke it. A
 * caller starts it with actionActivity or, from AuthorizerecordActivity, with request. onCreate
 * reads the extras into fields before initView fills the labels from them. Tapping cancel sends a
 * delete command for the authorization id. On success the activity fetches the user's door keys,
 * hands them to CacheDoorKey, shows a toast, sets RESULT_OK and finishes. The activity is its own
 * RestCallback for both requests and tells them apart by the id set on each request.
 */
package com.taltevo.android.plugin.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.accesscontrol.model.KeyItem;
import com.taltevo.android.plugin.accesscontrol.model.UserKey;
import com.taltevo.android.plugin.accesscontrol.rest.DeleteDoorAuthRequest;
import com.taltevo.android.plugin.accesscontrol.rest.ListAesUserKeyRequest;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.AclinkDeleteByIdCommand;
import com.taltevo.rest.aclink.AesUserKeyDTO;
import com.taltevo.rest.aclink.ListAesUserKeyByUserResponse;
import com.taltevo.rest.aclink.ListAesUserKeyRestResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 授权详情页
 */
public class AuthorizedetailsActivity extends BaseFragmentActivity implements RestCallback {
    private final String TAG = AuthorizedetailsActivity.class.getSimpleName();
    private SubmitButton cancelBtn;
    private TextView showDoorName, showDoorAddress, showOrganization,
            showName, showPhone, showTime, showDescription;
    /**
     * Authorization status from the caller: 0 hides the cancel button and any other value shows
     * it.
     */
    private int status;
    /**
     * Validity window in epoch milliseconds, plus the authorization id sent in the delete command;
     * each defaults to 0 when its extra is absent.
     */
    private long starttime, endtime, id;
    private String doorName, address, organization, name, phone, description;

    /**
     * Request ids checked in the callbacks to route each response; they only need to differ from
     * each other.
     */
    private final int REQUEST_CANCEL_AUTHORIZE = 1;
    private final int REQUEST_AESUERKEY = 2;

    /**
     * Extra keys shared by the two launch methods and parseArguments; a key changed in one place
     * but not the others makes that value arrive as its default.
     */
    private static final String ID = "id";
    private static final String STATUS = "status";
    private static final String DOOR_NAME = "door_name";
    private static final String ADDRESS = "address";
    private static final String ORGANIZATION = "organization";
    private static final String NAME = "name";
    private static final String PHONE = "phone";
    private static final String STARTTIME = "start_time";
    private static final String ENDTIME = "end_time";
    private static final String DESCRIPTION = "decription";


    /**
     * Starts the screen with a plain startActivity, so no result reaches the caller; context must
     * be an Activity because of the cast before the transition animation.
     */
    public static void actionActivity(Context context, long id, int status, String doorName, String address, String organization, String name, String phone, long starttime, long endtime, String description) {
        Intent intent = new Intent(context, AuthorizedetailsActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(STATUS, status);
        intent.putExtra(DOOR_NAME, doorName);
        intent.putExtra(ADDRESS, address);
        intent.putExtra(ORGANIZATION, organization);
        intent.putExtra(NAME, name);
        intent.putExtra(PHONE, phone);
        intent.putExtra(STARTTIME, starttime);
        intent.putExtra(ENDTIME, endtime);
        intent.putExtra(DESCRIPTION, description);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter,
                R.anim.activity_open_exit);
    }

    /**
     * Puts the same extras as actionActivity but starts the screen for a result; context must be
     * an AuthorizerecordActivity or the casts throw ClassCastException, and that activity gets
     * RESULT_OK back after a successful cancel.
     */
    public static void request(Context context, int requestCode, long id, int status, String doorName, String address, String organization, String name, String phone, long starttime, long endtime, String description) {
        Intent intent = new Intent(context, AuthorizedetailsActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(STATUS, status);
        intent.putExtra(DOOR_NAME, doorName);
        intent.putExtra(ADDRESS, address);
        intent.putExtra(ORGANIZATION, organization);
        intent.putExtra(NAME, name);
        intent.putExtra(PHONE, phone);
        intent.putExtra(STARTTIME, starttime);
        intent.putExtra(ENDTIME, endtime);
        intent.putExtra(DESCRIPTION, description);
        ((AuthorizerecordActivity) context).startActivityForResult(intent, requestCode);
        ((AuthorizerecordActivity) context).overridePendingTransition(R.anim.activity_open_enter,
                R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views, and parseArguments must run
        // first because initView reads the fields it fills.
        setContentView(R.layout.activity_accesscontrol_authorizedetails);
        parseArguments();
        initView();
    }

    private void parseArguments() {
        // Absent extras fall back to 0 for numbers and null for strings; initView replaces null
        // strings with placeholders.
        id = getIntent().getLongExtra(ID, 0);
        status = getIntent().getIntExtra(STATUS, 0);
        doorName = getIntent().getStringExtra(DOOR_NAME);
        address = getIntent().getStringExtra(ADDRESS);
        organization = getIntent().getStringExtra(ORGANIZATION);
        name = getIntent().getStringExtra(NAME);
        phone = getIntent().getStringExtra(PHONE);
        starttime = getIntent().getLongExtra(STARTTIME, 0);
        endtime = getIntent().getLongExtra(ENDTIME, 0);
        description = getIntent().getStringExtra(DESCRIPTION);
    }

    private void initView() {
        showDoorName = (TextView) findViewById(R.id.tv_doorname);
        showDoorAddress = (TextView) findViewById(R.id.tv_doorlocation);
        showOrganization = (TextView) findViewById(R.id.tv_organization);
        showName = (TextView) findViewById(R.id.tv_name);
        showPhone = (TextView) findViewById(R.id.tv_phone);
        showTime = (TextView) findViewById(R.id.tv_time);
        showDescription = (TextView) findViewById(R.id.tv_description);
        cancelBtn = (SubmitButton) findViewById(R.id.btn_cancel);

        // Null fields become a single space, or "无" for organization and phone, so no label ever
        // shows the word null from string concatenation.
        showDoorName.setText("授权门禁：" + (doorName == null ? " " : doorName));
        showDoorAddress.setText("该门禁位于" + (address == null ? " " : address));
        showOrganization.setText((organization == null ? "无" : organization));
        showName.setText((name == null ? " " : name));
        showPhone.setText((phone == null ? "无" : phone));
        showDescription.setText(description == null ? " " : description);
        if (status == 0) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            cancelBtn.setVisibility(View.INVISIBLE);
        } else {
            cancelBtn.setVisibility(View.VISIBLE);
        }

        // The time line is filled only when both ends are known; if either is 0 the label keeps
        // whatever text the layout gives it.
        if (0 != starttime && 0 != endtime) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(starttime);
            // Calendar months count from 0, hence the +1; the fields are not zero-padded, so hour
            // 9 and minute 5 print as 9:5. Values use the device's default time zone.
            String startTime = calendar.get(Calendar.YEAR) + "" + "-" + (calendar.get(Calendar.MONTH) + 1)
                    + "-" + calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.HOUR_OF_DAY)
                    + ":" + calendar.get(Calendar.MINUTE);
            // The same Calendar instance is reused for the end time after the start string has
            // been built.
            calendar.setTimeInMillis(endtime);
            String endTime = calendar.get(Calendar.YEAR) + "" + "-" + (calendar.get(Calendar.MONTH) + 1)
                    + "-" + calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.HOUR_OF_DAY)
                    + ":" + calendar.get(Calendar.MINUTE);
            showTime.setText(startTime + "  到  " + endTime);
        }

        // The click sends the id read from the extras; the button's state during the request is
        // driven by onRestStateChanged.
        cancelBtn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                cancelAuthorize(id);
            }
        });
    }

    /**
     * Builds the delete command for one authorization and registers this activity as callback
     * under REQUEST_CANCEL_AUTHORIZE, so the outcome lands in onRestComplete or onRestError.
     */
    private void cancelAuthorize(long id) {
        AclinkDeleteByIdCommand cmd = new AclinkDeleteByIdCommand();
        cmd.setId(id);
        DeleteDoorAuthRequest request = new DeleteDoorAuthRequest(this, cmd);
        request.setId(REQUEST_CANCEL_AUTHORIZE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Called only from the cancel success path; its response refreshes the cached door keys and
     * then closes the screen.
     */
    private void getAesUserKey() {//获取钥匙
        ListAesUserKeyRequest request = new ListAesUserKeyRequest(this);
        request.setId(REQUEST_AESUERKEY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Routes by request id: a successful cancel triggers the key request, and only that second
        // response closes the screen.
        switch (request.getId()) {
            case REQUEST_CANCEL_AUTHORIZE:
                // The button returns to state 1 whatever the outcome.
                cancelBtn.updateState(1);
                if (request == null || response == null) {
                    return false;
                } else {
                    // break leaves the switch and the method returns true; the screen stays open
                    // until the key list arrives.
                    getAesUserKey();
                    break;
                }
            case REQUEST_AESUERKEY:
                if (response != null) {
                    // The cast to ListAesUserKeyRestResponse holds because this id is set only in
                    // getAesUserKey.
                    ListAesUserKeyByUserResponse theResponse = ((ListAesUserKeyRestResponse) response).getResponse();
                    if (null != theResponse) {
                        List<AesUserKeyDTO> aesUserKeyDTOs = theResponse.getAesUserKeys();
                        if (null != aesUserKeyDTOs) {
                            UserKey userkey = new UserKey();
                            ArrayList<KeyItem> keyItems = new ArrayList<KeyItem>();
                            // Each DTO becomes a KeyItem; a null key type, expiry or creation time
                            // becomes 0.
                            for (int i = 0; i < aesUserKeyDTOs.size(); i++) {
                                String mac = aesUserKeyDTOs.get(i).getHardwareId();
                                String key = aesUserKeyDTOs.get(i).getSecret();
                                byte type = aesUserKeyDTOs.get(i).getKeyType() == null ? 0 :
                                        aesUserKeyDTOs.get(i).getKeyType().byteValue();
                                long endTime = aesUserKeyDTOs.get(i).getExpireTimeMs() == null ? 0 :
                                        aesUserKeyDTOs.get(i).getExpireTimeMs().longValue();
                                // Entries missing a hardware id or secret are dropped, so keyItems
                                // can be shorter than the DTO list.
                                if (mac != null && key != null) {
                                    KeyItem item = new KeyItem();
                                    item.setMacAddress(mac);
                                    item.setKey(key);
                                    item.setKeyType(type);
                                    item.setStartTimeMills(aesUserKeyDTOs.get(i).getCreateTimeMs() == null ? 0 :
                                            aesUserKeyDTOs.get(i).getCreateTimeMs().longValue());
                                    item.setEndTimeMills(endTime);
                                    keyItems.add(item);
                                }
                            }

                            userkey.setKeyItems(keyItems);
                            // The user id comes from the first DTO, even if that DTO was dropped
                            // above; an empty list gives 0, and the empty UserKey is still cached.
                            long userId = aesUserKeyDTOs.size() > 0 ? aesUserKeyDTOs.get(0).getUserId() : 0;
                            userkey.setUserId(userId);
                            CacheDoorKey.cacheDoorkey(this, userkey);
                        }
                    }
                    // These steps run whenever the response is non-null, even when its body or key
                    // list is null, so the cancel is reported as successful either way.
                    ToastManager.showToastShort(this, "取消授权成功");
                    hideProgress();
                    setResult(RESULT_OK);
                    finish();
                    break;
                } else {
                    // With a null response no toast is shown and the activity stays open.
                    return true;
                }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case REQUEST_CANCEL_AUTHORIZE:
                cancelBtn.updateState(1);
                ToastManager.showToastShort(this, "取消授权失败");
                break;
            case REQUEST_AESUERKEY:
                hideProgress();
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Drives the cancel button: state 2 while the cancel request is RUNNING and state 1 for
        // any other state; key-list requests do not touch it.
        switch (state) {
            case RUNNING:
                if (request.getId() == REQUEST_CANCEL_AUTHORIZE) {
                    cancelBtn.updateState(2);
                }
                break;
            default:
                if (request.getId() == REQUEST_CANCEL_AUTHORIZE) {
                    cancelBtn.updateState(1);
                }
                break;
        }
    }

}
