/*
 * Runs a Bluetooth activation screen for a door-access device: the user enters a name, may pick an
 * address and a group, and the active button starts a handshake that alternates BLE commands sent
 * through CmdHelper with REST calls. Command 1's reply goes to the server in an activing request,
 * and the server's encrypted payload goes back to the device as command 2. Command 2's reply is
 * recorded with an actived request, after which the user's key list is fetched and cached and the
 * screen closes. A hidden developer panel reads the device clock with command 14 and runs a time
 * sync whose server-issued messages are sent one at a time through QueryMessageManager. The
 * broadcast receiver drives progress between Bluetooth events, using static state in
 * AccessConstants and CmdHelper that this screen both reads and resets.
 */
package com.taltevo.android.plugin.accesscontrol;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.utils.DateUtils;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.LocateByMapActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.plugin.accesscontrol.common.AccessConstants;
import com.taltevo.android.plugin.accesscontrol.model.KeyItem;
import com.taltevo.android.plugin.accesscontrol.model.QueryMessageManager;
import com.taltevo.android.plugin.accesscontrol.model.UserKey;
import com.taltevo.android.plugin.accesscontrol.rest.DoorAccessActivedRequest;
import com.taltevo.android.plugin.accesscontrol.rest.DoorAccessActivingRequest;
import com.taltevo.android.plugin.accesscontrol.rest.ListAesUserKeyRequest;
import com.taltevo.android.plugin.accesscontrol.rest.SyncTimerRequest;
import com.taltevo.android.plugin.accesscontrol.utils.AESUtil;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.plugin.accesscontrol.utils.CmdHelper;
import com.taltevo.android.plugin.accesscontrol.utils.PrintUtil;
import com.taltevo.android.plugin.bt.common.BleGattService;
import com.taltevo.android.plugin.bt.helper.BleConstants;
import com.taltevo.android.plugin.bt.helper.BleHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.tools.ValidatorUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.AclinkMessage;
import com.taltevo.rest.aclink.AclinkSyncTimerCommand;
import com.taltevo.rest.aclink.ActivingRestResponse;
import com.taltevo.rest.aclink.AesUserKeyDTO;
import com.taltevo.rest.aclink.DoorAccessActivedCommand;
import com.taltevo.rest.aclink.DoorAccessActivingCommand;
import com.taltevo.rest.aclink.DoorAccessOwnerType;
import com.taltevo.rest.aclink.DoorMessage;
import com.taltevo.rest.aclink.ListAesUserKeyByUserResponse;
import com.taltevo.rest.aclink.ListAesUserKeyRestResponse;
import com.taltevo.rest.aclink.SyncTimerRestResponse;
import com.taltevo.rest.user.UserCurrentEntityType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 蓝牙激活
 *
 */
public class ActiveActivity extends BaseFragmentActivity implements RestCallback, CmdHelper.CmdReadResultListener {

    private final String TAG = ActiveActivity.class.getSimpleName();

    //controls
    private EditText inputDoorname;
    private LinearLayout locateLinear;
    private TextView showAddress;
    private EditText inputDescription;
    private LinearLayout groupingLinear;
    private TextView showGroup;
    private SubmitButton activeBtn;

    private LinearLayout mLinearDevelop;
    private TextView mTvTime;
    private Button mBtnCurTime;
    private Button mBtnSetTime;

    //data
    private String deviceAddress;
    /**
     * Door id returned by the activing response; recordActived later sends it and does nothing
     * while it is still 0.
     */
    private long activingId;
    /**
     * Owner type and id come from the launching intent, or from the current entity context when
     * both extras are zero (see parseArguments).
     */
    private byte ownerType;
    private long ownerId;
    /**
     * Group chosen on the grouping screen; stays 0 until a group is returned, and is sent as-is in
     * the activing request.
     */
    private long curGroupId;
    /**
     * The extra keys are shared by both launchers and by the intent to the grouping screen, so the
     * owner keys must match what AccessGroupingActivity reads.
     */
    private static final String KEY_DEVICE_ADDRESS = "key_device_address";
    private static final String INTENT_OWNER_TYPE = "owner_type";
    private static final String INTENT_OWNER_ID = "owner_id";

    /**
     * Created lazily in verifyTime, so it is null until the set-time button is used; the receiver
     * and cmdReadResult guard or log for that case.
     */
    private QueryMessageManager queryMessageManager;
    /**
     * Ids for REST requests, matched against request.getId() in onRestComplete and onRestError.
     */
    private final int REQUEST_TIME = 1;
    private final int REQUEST_AESUERKEY = 2;
    private final int REQUEST_ACTIVING = 3;
    private final int REQUEST_ACTIVED = 4;
    private final int REQUEST_SERVERKEY = 5;

    /**
     * Activity request codes for onActivityResult. They reuse the values 1 and 2 of the REST ids
     * above, but the two sets are never compared with each other.
     */
    private final int REQUEST_LOCATION_BY_MAP = 1;
    private final int REQUEST_GROUP = 2;
    private final int MAX_DOORNAME_LENGTH = 12;
    /**
     * Tap counter for the developer panel; it is reset to 0 each time the hidden controls are
     * revealed.
     */
    private int mShowCount = 0;

    /**
     * The context is cast to Activity for the transition animation, so callers must pass an
     * Activity, not an application context.
     */
    public static void actionActivity(Context context, String macAddress, byte ownerType, long ownerId) {
        Intent intent = new Intent(context, ActiveActivity.class);
        intent.putExtra(KEY_DEVICE_ADDRESS, macAddress);
        intent.putExtra(INTENT_OWNER_TYPE, ownerType);
        intent.putExtra(INTENT_OWNER_ID, ownerId);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    /**
     * Puts only the MAC address, so ownerType and ownerId read as 0 and parseArguments falls back
     * to the current entity context.
     */
    public static void actionActivityForResult(Context context, String macAddress, int requestCode) {
        Intent intent = new Intent(context, ActiveActivity.class);
        intent.putExtra(KEY_DEVICE_ADDRESS, macAddress);
        ((Activity)context).startActivityForResult(intent,requestCode);
        ((Activity)context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_accesscontrol_active);
        IntentFilter filter = BleConstants.getIntentFilter();
        registerReceiver(broadcastReceiver, filter);
        parseArguments();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Disconnects only when an address was supplied, and clears the shared connection flag so
        // the next screen does not treat the link as still open.
        if (null != deviceAddress){
            AccessConstants.isConnectDevice = false;
            BleHelper.getInstance().disconnectBleDevice(deviceAddress);
        }
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    private void parseArguments(){
        Bundle arguments = getIntent().getExtras();
        if(arguments != null){
            deviceAddress = arguments.getString(KEY_DEVICE_ADDRESS);
            // Both defaults are zero, so the fallback below runs both when the extras are absent
            // and when a caller passes zeros explicitly.
            ownerType = arguments.getByte(INTENT_OWNER_TYPE,(byte)0l);
            ownerId = arguments.getLong(INTENT_OWNER_ID,0l);

            // Example: actionActivityForResult gives ownerType 0 and ownerId 0. ownerId becomes
            // the entity context id and ownerType starts at 1. It is then replaced when the entity
            // type is one of the three community types, enterprise, organization or family; any
            // other type keeps 1.
            if(ownerType == 0 && ownerId == 0){
                //默认值
                ownerId = EntityHelper.getEntityContextId();
                ownerType = 1;
                UserCurrentEntityType userCurrentEntityType = UserCurrentEntityType.fromCode(EntityHelper.getEntityType());


                if(userCurrentEntityType.getCode().equalsIgnoreCase(UserCurrentEntityType.COMMUNITY_RESIDENTIAL.getCode()) ||
                        userCurrentEntityType.getCode().equalsIgnoreCase(UserCurrentEntityType.COMMUNITY_COMMERCIAL.getCode()) ||
                        userCurrentEntityType.getCode().equalsIgnoreCase(UserCurrentEntityType.COMMUNITY.getCode())){
                    ownerType = DoorAccessOwnerType.COMMUNITY.getCode();

                }else if(userCurrentEntityType.getCode().equalsIgnoreCase(UserCurrentEntityType.ENTERPRISE.getCode())){
                    ownerType = DoorAccessOwnerType.ENTERPRISE.getCode();

                }else if(userCurrentEntityType.getCode().equalsIgnoreCase(UserCurrentEntityType.ORGANIZATION.getCode())){
                    ownerType = DoorAccessOwnerType.ENTERPRISE.getCode();

                }else if(userCurrentEntityType.getCode().equalsIgnoreCase(UserCurrentEntityType.FAMILY.getCode())){
                    ownerType = DoorAccessOwnerType.FAMILY.getCode();

                }
            }

        }
    }

    private void initView(){
        inputDoorname = (EditText) findViewById(R.id.et_doorname);
        locateLinear = (LinearLayout) findViewById(R.id.linear_locate);
        showAddress = (TextView) findViewById(R.id.tv_showaddress);
        inputDescription = (EditText) findViewById(R.id.et_description);
        groupingLinear = (LinearLayout) findViewById(R.id.linear_grouping);
        showGroup = (TextView) findViewById(R.id.tv_showgroup);
        activeBtn = (SubmitButton) findViewById(R.id.btn_active);
        mLinearDevelop = (LinearLayout)findViewById(R.id.linear_develop);
        mTvTime = (TextView)findViewById(R.id.tv_aclink_time);
        mBtnCurTime = (Button)findViewById(R.id.btn_cur_time);
        mBtnSetTime = (Button)findViewById(R.id.btn_set_time);

        //超过长度提示
        ValidatorUtil.lengthFilter(this, inputDoorname, MAX_DOORNAME_LENGTH, "超出命名长度"+MAX_DOORNAME_LENGTH+"字节");

        activeBtn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Activation starts only when the trimmed name is non-empty. A name of spaces only
                // shows the empty-name toast instead.
                String name = inputDoorname.getText().toString().trim();
                if(!Utils.isNullString(name)){
                    //门禁序列号
                    active(deviceAddress);
                }else {
                    ToastManager.showToastShort(ActiveActivity.this, "门禁名称输入不能为空");
                }
            }
        });

        locateLinear.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Opens the map picker with no preset location; the chosen Address returns through
                // onActivityResult under REQUEST_LOCATION_BY_MAP.
                Intent intent = LocateByMapActivity.buildIntent(ActiveActivity.this, null, null);
                startActivityForResult(intent, REQUEST_LOCATION_BY_MAP);
            }
        });

        groupingLinear.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                Intent intent = new Intent(ActiveActivity.this, AccessGroupingActivity.class);
                intent.putExtra("intent_type",1);   //带回结果的
                intent.putExtra(INTENT_OWNER_TYPE, ownerType);
                intent.putExtra(INTENT_OWNER_ID, ownerId);
                // Passes the current group and device so the grouping screen can preselect the
                // group; the pick returns under REQUEST_GROUP.
                intent.putExtra("group_id",curGroupId);
                intent.putExtra("device_address",deviceAddress);
                startActivityForResult(intent, REQUEST_GROUP);
            }
        });

        mLinearDevelop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time controls appear on the sixth tap: taps one to five raise the count to
                // 5, and the sixth makes it 6, which is over 5, so the count resets and the three
                // views are shown.
                mShowCount++;
                if (mShowCount > 5){
                    mShowCount = 0;
                    mTvTime.setVisibility(View.VISIBLE);
                    mBtnCurTime.setVisibility(View.VISIBLE);
                    mBtnSetTime.setVisibility(View.VISIBLE);
                }
            }
        });

        mBtnCurTime.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                currTimeCmd(deviceAddress);
            }
        });

        mBtnSetTime.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Passes 0 as the time, so the sync command carries no client-supplied clock value
                // and the server response decides what is sent to the device.
                verifyTime(deviceAddress,0);
            }
        });
    }

    /**
     * The parameter is checked for null, but the command is sent to the deviceAddress field; the
     * only caller passes that same field.
     */
    private void active(String macAddress){
        if(macAddress != null){

            // Puts the button into a busy state; cmdReadResult sets it back to state 1 on every
            // device reply.
            activeBtn.updateState(2);
            CmdHelper.getInstance().setCmdReadResultListener(this);
            // Sends command 1 with no payload. Its reply (areaType 0, cmd 1) carries the string
            // that getServerKey forwards to the server.
            CmdHelper.getInstance().sendCmd(deviceAddress,1,(byte)0,null);
            // Both shared flags are reset after the command is queued. The receiver sets
            // isConnectDevice back to true on gatt_connected, and on service discovery re-sends
            // command 1 while AccessConstants.curCmd is 1.
            AccessConstants.aesRandomKey = null;
            AccessConstants.isConnectDevice = false;
        }else {
            ELog.i(TAG, "active()...........参数为null");
        }

    }

    public void currTimeCmd(String macAddress){
        if(macAddress == null){
            ELog.i(TAG, "sendCurrTimeCmd()...........参数为null");
        }else{
            showProgress("正在获取时间");
            // Command 14 with a two-byte zero payload. The reply is handled in cmdReadResult case
            // 14, and the receiver re-issues this call after service discovery when curCmd is 14.
            CmdHelper.getInstance().sendCmd(macAddress,14,(byte)0,new byte[]{(byte)0x0,(byte)0x0});
            CmdHelper.getInstance().setCmdReadResultListener(ActiveActivity.this);
        }
    }

    //请求用户的所有AESUserKey
    private void getAesUserKey(){
        // Fetches the current user's key list once activation has been recorded. The response is
        // cached and then closes the screen; a failure also closes it, in onRestError.
        ListAesUserKeyRequest request = new ListAesUserKeyRequest(this);
        request.setId(REQUEST_AESUERKEY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 向服务器请求初始化
     */
    private void getServerKey(String macAddress, String name, String address, String description,String pubKeyAclink){
        // Builds the activing request from the fixed firmware version "1", the owner and group
        // fields, and the texts read in cmdReadResult. The reply is handled under
        // REQUEST_ACTIVING.
        DoorAccessActivingCommand cmd = new DoorAccessActivingCommand();
        cmd.setHardwareId(macAddress);
        cmd.setFirwareVer("1");
        cmd.setRsaAclinkPub(pubKeyAclink);

        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        cmd.setGroupId(curGroupId);
        cmd.setName(name);
        cmd.setDescription(description);
        cmd.setAddress(address);

        DoorAccessActivingRequest request = new DoorAccessActivingRequest(this, cmd);
        request.setId(REQUEST_ACTIVING);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 一体机初始化后在服务器记录
     */
    private void recordActived(long doorId,String deviceAddress,String contetntData){
        // A zero doorId means no activing response stored an id, so nothing is sent.
        if(0l == doorId || deviceAddress ==null){
            ELog.i(TAG, "recordActived..参数为空");
        }else {
            DoorAccessActivedCommand cmd = new DoorAccessActivedCommand();
            cmd.setDoorId(doorId);
            cmd.setHardwareId(deviceAddress);
            // The record is stamped with the phone's clock, not the device's.
            cmd.setTime(System.currentTimeMillis());
            cmd.setContent(contetntData);

            DoorAccessActivedRequest request = new DoorAccessActivedRequest(this, cmd);
            request.setId(REQUEST_ACTIVED);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    /**
     * 同步时间
     */
    public void verifyTime(String macAddress,long currTime){
        if (macAddress!= null) {
            // The counters and message list are cleared before each sync, so replies from an
            // earlier run cannot be counted against the new list.
            if (queryMessageManager == null){
                queryMessageManager = new QueryMessageManager();
            }
            queryMessageManager.setMacAddress(macAddress);
            queryMessageManager.setHasSendCount(0);
            queryMessageManager.setHasChangedCount(0);
            queryMessageManager.setDoorMessageList(null);

            // This progress is hidden when the REST reply arrives (REQUEST_TIME). The device-side
            // exchange then runs without a progress message until it completes.
            showProgress("正在设置时间");
            AclinkSyncTimerCommand cmd = new AclinkSyncTimerCommand();
            cmd.setHardwareId(macAddress);
            cmd.setCurrentTime(currTime);
            SyncTimerRequest request = new SyncTimerRequest(this, cmd);
            request.setId(REQUEST_TIME);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    @Override
    public synchronized void cmdReadResult(int areaType, int result, byte cmd, byte devId, Object obj) {
        activeBtn.updateState(1);
        if(areaType == 0){
            switch (cmd){
                case 1:
                    switch (result){
                        case 0:
                            if(obj != null){
                                //解析公钥,发给服务器做初始化
                                String pubKeyAclink = (String) obj;
                                String name = inputDoorname.getText().toString().trim();
                                String address = showAddress.getText().toString();
                                String description = inputDescription.getText().toString().trim();

                                // getText().toString() does not return null, so the " " fallbacks
                                // apply only if that changes; an empty field is sent as an empty
                                // string.
                                getServerKey(deviceAddress,name==null?" ":name,address==null?" ":address,description==null? " ":description,pubKeyAclink);
                                showProgress("正在向服务器请求初始化");
                            }
                            break;
                        // Shows a toast telling the user to press the device's activation button
                        // and try again.
                        case 260:
                            hideProgress();
                            ToastManager.showToastShort(this,"门禁现在不处于激活状态，请点击门禁上的激活按钮后重新激活");
                            break;
                    }
                    break;

                case 2:
                    switch (result){
                        case 0:
                            if(obj != null){
                                //向服务器记录激活过程
                                showProgress("激活成功，向服务器上传激活记录");
                                // The obj null check above makes the "" fallback unreachable here.
                                // The string is uploaded as the activation record's content,
                                // together with the id saved from the activing response.
                                recordActived(activingId,deviceAddress,obj==null? "" :(String)obj);
                            }
                            break;
                        default:
                            ToastManager.showToastShort(this,"初始化错误"+result);
                            break;
                    }
                    break;

                case 3:
                case 4:
                case 5:
                case 6:
                    // Replies to commands 3 to 6 arrive as encrypted bytes and are decrypted with
                    // the session key shared in AccessConstants.
                    byte[] contentData = (byte[]) obj;
                    try {
                        PrintUtil.printArray("resolveCmd...query.0.",contentData);
                        PrintUtil.printArray("resolveCmd...query.1.",AccessConstants.aesRandomKey);

                        byte[] decryptResult = AESUtil.decrypt(contentData, AccessConstants.aesRandomKey);
                        // The decrypted bytes get cmd and devId prepended. Example: a 16-byte
                        // result becomes 18 bytes, [cmd, devId, b0 … b15].
                        byte[] newDecryptResult = new byte[decryptResult.length + 2];
                        System.arraycopy(decryptResult, 0,newDecryptResult, 2, decryptResult.length);
                        newDecryptResult[0] = cmd;
                        newDecryptResult[1] = devId;
                        PrintUtil.printArray("resolveCmd...query.2.", newDecryptResult);

                        // Every server message whose command matches this reply gets the Base64
                        // form of the 18-byte array, and the changed count rises by one for each
                        // match. With two messages for the same command, one reply updates both.
                        for (int i = 0; i < queryMessageManager.getDoorMessageList().size(); i++) {
                            if (cmd == queryMessageManager.getDoorMessageList().get(i).getBody().getCmd().byteValue() && newDecryptResult != null) {
                                String result1 = Base64.encodeToString(newDecryptResult, Base64.DEFAULT);   //解密后的需要再次编码
                                AclinkMessage hasChangedAclinkMessage = queryMessageManager.getDoorMessageList().get(i).getBody();
                                if (null != hasChangedAclinkMessage) {
                                    hasChangedAclinkMessage.setEncrypted(result1);
                                    queryMessageManager.setHasChangedCount(queryMessageManager.getHasChangedCount() + 1);
                                }
                            }
                        }
                        // Completion is reached when every message in the list has been rewritten.
                        // Only command 5 shows the success toast, but any command hides the
                        // progress.
                        if (queryMessageManager.getHasChangedCount() == queryMessageManager.getDoorMessageList().size()){
                            if (cmd == 0x05) {
                                ToastManager.show(this, "设置成功");
                            }
                            hideProgress();
                        }
                    } catch (Exception e) {
                        // Any failure in decryption or in the lookup, including a null manager or
                        // list, is only logged, and the progress stays visible.
                        ELog.i(TAG,"readCmd....query.."+e.toString() );
                    }
                    break;
                case 14:
                    hideProgress();
                    if (result == 0){
                        hideProgress();
                        // The device reports seconds, which are converted to milliseconds using a
                        // long factor. With an int factor, 3,000,000 seconds times 1000 would
                        // overflow, because 3,000,000,000 is above 2,147,483,647.
                        int time = (Integer) obj;
                        long curTime = time * 1000L;
                        mTvTime.setText("TIME:" + curTime +"--" +DateUtils.changeDate2StringDetail(new Date(curTime)));
                    } else if (result == 16){
                        currTimeCmd(deviceAddress);
                    }
                    break;
            }
        }else if(areaType == 1){
            // Sends the query message at the current send index; the receiver's
            // characteristic_write branch advances that index.
            CmdHelper.getInstance().sendQueryMsgToLock(this,queryMessageManager,queryMessageManager.getHasSendCount());
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case REQUEST_ACTIVING:
                if(request != null && response != null){
                    showProgress("服务器请求成功，开始初始化");
                    if (response != null) {
                        // The door id is kept for recordActived. The encrypted body is
                        // Base64-decoded and sent to the device as command 2, whose reply is
                        // handled in cmdReadResult case 2.
                        DoorMessage doorMessage = ((ActivingRestResponse) response).getResponse();
                        if (doorMessage != null) {
                            activingId = doorMessage.getDoorId();
                            AclinkMessage doorAccessAclinkMessage = doorMessage.getBody();
                            if (doorAccessAclinkMessage != null) {
                                //encrypted本应该base64编码的字节数组，现包装为String
                                String message = doorAccessAclinkMessage.getEncrypted();
                                if (message != null) {
                                    CmdHelper.getInstance().sendCmd(deviceAddress, 2, (byte) 0, Base64.decode(message, Base64.DEFAULT));
                                    CmdHelper.getInstance().setCmdReadResultListener(this);
                                }
                            }
                        }
                    }
                }else {
                    // A missing response returns false instead of true.
                    hideProgress();
                    return false;
                }
                break;
            case REQUEST_ACTIVED:
                if(request != null && response != null){
                    hideProgress();
                    Toast.makeText(this,"激活成功",Toast.LENGTH_SHORT).show();
                    // The screen closes with RESULT_OK once the new key list is cached (the
                    // REQUEST_AESUERKEY branch); closing now would cancel that request.
                    getAesUserKey();
                    setResult(RESULT_OK,null);
                }else {
                    hideProgress();
                    return false;
                }
                break;
            case REQUEST_AESUERKEY:
                if (response != null){
                    // Builds one KeyItem per DTO that has both a hardware id and a secret. Null
                    // key type, create time or expire time become 0. Example: of three DTOs, one
                    // with a null secret, two items are cached.
                    ListAesUserKeyByUserResponse theResponse = ((ListAesUserKeyRestResponse) response).getResponse();
                    if (theResponse != null) {
                        List<AesUserKeyDTO> aesUserKeys = theResponse.getAesUserKeys();
                        if (aesUserKeys != null) {
                            UserKey userKey = new UserKey();
                            ArrayList<KeyItem> keyItems = new ArrayList<KeyItem>();
                            for (int i = 0; i < aesUserKeys.size(); i ++) {
                                String macAddress = aesUserKeys.get(i).getHardwareId();
                                String secret = aesUserKeys.get(i).getSecret();
                                byte keyType;
                                if (aesUserKeys.get(i).getKeyType() == null) {
                                    keyType = (byte)0;
                                } else {
                                    keyType = aesUserKeys.get(i).getKeyType();
                                }
                                long startTime;
                                if (aesUserKeys.get(i).getCreateTimeMs() == null) {
                                    startTime = 0l;
                                } else {
                                    startTime = aesUserKeys.get(i).getCreateTimeMs();
                                }
                                long endTime;
                                if (aesUserKeys.get(i).getExpireTimeMs() == null) {
                                    endTime = 0;
                                } else {
                                    endTime = aesUserKeys.get(i).getExpireTimeMs();
                                }
                                if (macAddress != null && secret != null) {
                                    KeyItem keyItem = new KeyItem();
                                    keyItem.setMacAddress(macAddress);
                                    keyItem.setKey(secret);
                                    keyItem.setKeyType(keyType);
                                    keyItem.setStartTimeMills(startTime);
                                    keyItem.setEndTimeMills(endTime);

                                    keyItems.add(keyItem);
                                }
                            }
                            userKey.setKeyItems(keyItems);
                            // The user id is taken from the first DTO even when that entry was
                            // skipped, and is 0 for an empty list.
                            long userId = aesUserKeys.size() > 0 ? aesUserKeys.get(0).getUserId() : 0l;
                            userKey.setUserId(userId);

                            CacheDoorKey.cacheDoorkey(this, userKey);
                        }
                    }
                }
                // Closes the screen whether or not the response carried keys, so the RESULT_OK set
                // earlier is delivered to the caller.
                finish();
                break;
            case REQUEST_TIME:
                hideProgress();
                if (request != null && response != null) {
                    if (((SyncTimerRestResponse) response).getResponse() != null) {
                        // The sync reply's outputs become the query list, and sending starts at
                        // index 0. An empty or null list leaves the device untouched.
                        List<DoorMessage> doorMessageList = ((SyncTimerRestResponse) response).getResponse().getOutputs();
                        queryMessageManager.setHasSendCount(0);
                        queryMessageManager.setDoorMessageList(doorMessageList);
                        if (doorMessageList != null && doorMessageList.size() > 0) {
                            // Switching to another MAC clears the connection flag before
                            // deviceAddress is replaced. From the set-time button both values are
                            // the same.
                            if (deviceAddress != null && !queryMessageManager.getMacAddress().equals(deviceAddress)) {
                                AccessConstants.isConnectDevice = false;
                            }
                            deviceAddress = queryMessageManager.getMacAddress();
                            CmdHelper.getInstance().sendQueryMsgToLock(this, queryMessageManager, 0);
                            CmdHelper.getInstance().setCmdReadResultListener(this);
                        }
                    }
                } else {
                    return false;
                }
                break;
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        hideProgress();
        // Checks the request's own error code, not the errorCode parameter. Code 10001 on the
        // activing request shows a toast telling the user to delete the earlier activation record,
        // and returns true.
        if(request.getId() == REQUEST_ACTIVING && request.getErrCode() == 10001){
            ToastManager.showToastShort(this,"门禁已经被激活过了，您须删除以前的激活记录");
            return true;
        }
        // A failed key-list fetch still closes the screen, because activation itself was already
        // recorded.
        if (request.getId() == REQUEST_AESUERKEY) {
            finish();
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && data != null){
            if(REQUEST_LOCATION_BY_MAP == requestCode){
                // Only results with RESULT_OK and non-null data are used. The address extra is
                // cast without a null check.
                Address address = (Address)data.getSerializableExtra("key_poi_info");
                showAddress.setText(address.getAddress());
            }else if(REQUEST_GROUP == requestCode){
                // A missing group id resets the selection to 0, while a missing name keeps the
                // previous label.
                curGroupId = data.getLongExtra("group_id",0l);
                String groupName = data.getStringExtra("group_name");
                if(groupName != null){
                    showGroup.setText(groupName);
                }
            }
        }
    }

    //蓝牙广播
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle rr = intent.getExtras();
            String action = intent.getAction();
            // A new GATT connection marks the link as up and drops any session key, so encrypted
            // query replies cannot be decrypted with a key from an earlier connection.
            if ("com.taltevo.android.plugin.bt.gatt_connected".equals(action)) {
                AccessConstants.isConnectDevice = true;
                AccessConstants.aesRandomKey = null;
            } else if ("com.taltevo.android.plugin.bt.service_discovered".equals(action)) {
                showProgress("成功连接门禁相关服务.");
                // Commands resume only when the listed service UUID is found among the discovered
                // services. A null list, or no match, falls through to the no-service toast.
                List<BleGattService> bleGattServices = BleHelper.getInstance().getServices(deviceAddress);

                boolean needListen = false;
                if (bleGattServices!=null) {
                    for (int i=0;i<bleGattServices.size();i++) {
                        if (bleGattServices.get(i).getUuid().toString().equalsIgnoreCase("8D96A006-0001-64C2-0001-9ACC4838521C")) {
                            needListen = true;
                            break;
                        }
                    }

                    if (needListen) {
                        if (deviceAddress != null) {
                            BleHelper.getInstance().listenIndicationChange(deviceAddress, "8D96A006-0001-64C2-0001-9ACC4838521C", "8D96B002-0001-64C2-0001-9ACC4838521C");
                            // Re-sends whatever AccessConstants.curCmd was pending. Command 1
                            // restarts activation, 4 to 6 resend the query message at the current
                            // index, and 14 asks for the time again; other values, including 3,
                            // resume nothing.
                            switch (AccessConstants.curCmd) {
                                case 1:
                                    CmdHelper.getInstance().sendCmd(deviceAddress, 1, (byte) 0, null);
                                    CmdHelper.getInstance().setCmdReadResultListener(ActiveActivity.this);
                                    break;
                                case 4:
                                case 5:
                                case 6:
                                    if (queryMessageManager!=null) {
                                        CmdHelper.getInstance().sendQueryMsgToLock(ActiveActivity.this,queryMessageManager,queryMessageManager.getHasSendCount());
                                    }else {
                                        ELog.i(TAG, "broadcastReceiver..queryMessageManager0 ..NULL");
                                    }
                                    break;
                                case 14:
                                    currTimeCmd(deviceAddress);
                                    break;
                            }
                        }
                        // Returns once the service is found, even if deviceAddress is null, so the
                        // no-service toast appears only when no match was found.
                        return;
                    }
                }

                Toast.makeText(ActiveActivity.this,"未找到可用服务",Toast.LENGTH_SHORT).show();

            } else if ("com.taltevo.android.plugin.bt.gatt_disconnected".equals(action)) {
                AccessConstants.isConnectDevice = false;
                hideProgress();
            } else if ("com.taltevo.android.plugin.bt.characteristic_read".equals(action) || "com.taltevo.android.plugin.bt.characteristic_changed".equals(action)) {
                // The raw bytes under "VALUE" are parsed and dispatched through CmdHelper.readCmd,
                // for both read and change notifications.
                byte[] characteristicValue = rr.getByteArray("VALUE");
                PrintUtil.printArray("read..rr.vv..", characteristicValue);
                CmdHelper.getInstance().readCmd(CmdHelper.getInstance().parseMsg(characteristicValue));
            } else if ("com.taltevo.android.plugin.bt.characteristic_write".equals(action)) {
                // Each write confirmation drives the next send. With a session key and a query
                // command (3 to 6), the send index advances and the next query message goes out.
                if (AccessConstants.aesRandomKey!=null && (AccessConstants.curCmd == 3
                        ||AccessConstants.curCmd == 4
                        ||AccessConstants.curCmd == 5
                        ||AccessConstants.curCmd == 6)){
                    if (queryMessageManager!=null) {
                        queryMessageManager.setHasSendCount(queryMessageManager.getHasSendCount() + 1);
                        CmdHelper.getInstance().sendQueryMsgToLock(ActiveActivity.this,queryMessageManager,queryMessageManager.getHasSendCount());
                    }else {
                        ELog.i(TAG, "broadcastReceiver..queryMessageManager1 ..NULL");
                    }
                }else {
                    // Otherwise the next queued package is written. Example: with three packages
                    // and the index at 1, package 1 is written and the index becomes 2. The next
                    // confirmation writes package 2, and after that the index equals the length,
                    // so writing stops.
                    if (CmdHelper.writeData!=null && CmdHelper.nextWritePackageIndex < CmdHelper.writeData.length) {
                        try{
                            BleHelper.getInstance().writeData(CmdHelper.writeData[CmdHelper.nextWritePackageIndex], deviceAddress,"8D96A006-0001-64C2-0001-9ACC4838521C","8D96B001-0001-64C2-0001-9ACC4838521C");
                            CmdHelper.nextWritePackageIndex++;
                        }catch (Exception e){
                            //若出现断开的情况，并开始重新安全签名
                            AccessConstants.isConnectDevice = false;
                            AccessConstants.aesRandomKey = null;//重连需要重新安全签名
                            // If a write throws, the flags are cleared and the current command is
                            // resent with no payload, so the exchange starts again from a fresh
                            // connection.
                            CmdHelper.getInstance().sendCmd(deviceAddress, AccessConstants.curCmd, (byte)0, null);
                        }
                    }
                }
            }
        }
    };
}
