/*
 * Collects the data for a temporary door authorization and submits it as a REST request. The
 * intent extras choose the door and the mode. App mode requires a phone number and sends
 * CreateDoorAuthCommand; SMS mode also requires a name and sends CreateDoorVisitorCommand. Start
 * and end times are kept as formatted text in two TextViews, defaulting to now and the same clock
 * time next day. The pickers write that text, and submit and verifyTime parse it back, accepting
 * windows longer than zero and at most 48 hours. REST callbacks drive the submit button state and
 * open a result screen, whose RESULT_OK return finishes this form.
 */
package com.taltevo.android.plugin.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.plugin.accesscontrol.rest.CreateDoorAuthRequest;
import com.taltevo.android.plugin.accesscontrol.rest.CreateDoorVistorRequest;
import com.taltevo.android.sdk.widget.DateTimePickerDialog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.CreateDoorAuthCommand;
import com.taltevo.rest.aclink.CreateDoorVisitorCommand;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AuthorizeActivity extends BaseFragmentActivity implements RestCallback {

    public static final String DOOR_ID = "door_id";
    public static final String DOOR_NAME = "door_name";
    public static final String AUTHORIZE_TYPE = "authorize_type";

    /**
     * Values of the authorize_type extra; a missing extra reads as 0, which is app mode.
     */
    public static final int AUTHORIZE_TYPE_APP = 0;
    public static final int AUTHORIZE_TYPE_SMS = 1;

    private TextView showKeyName;
    private LinearLayout starttimeLinear,endtimeLinear;
    private TextView showStartTime,showEndTime;
    private SubmitButton confirmBtn;

    private EditText inputOrganization,inputName,inputPhone,inputDescription;
    private View starttimeLine,endtimeLine;

    private long doorId;
    private String doorName;
    private int authorizeType;

    private DateTimePickerDialog startTimePickerDialog,endTimePickerDialog;

    private final String TAG = AuthorizeActivity.class.getSimpleName();
    /**
     * Activity request code for the result screen. It shares the value 1 with REQUEST_CREATE_AUTH
     * without conflict, since REST ids are compared only inside the REST callbacks.
     */
    private final int INTENT_REQUEST = 0x01;
    private final int REQUEST_CREATE_AUTH = 0x01;
    private final int REQUEST_CREATE_SMS_AUTH = 0x02;
    /**
     * Minute precision: seconds are dropped when times are displayed, so every parse of the
     * displayed text yields a whole minute.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Starts the form for one door. The context must be an Activity, because it is cast to apply
     * the transition.
     */
    public static void actionActivity(Context context, int authorizeType,long doorId,String doorName) {
        Intent intent = new Intent(context, AuthorizeActivity.class);
        intent.putExtra(AUTHORIZE_TYPE,authorizeType );
        intent.putExtra(DOOR_ID, doorId);
        intent.putExtra(DOOR_NAME, doorName);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesscontrol_authorize);
        // Extras are read before initView so the door name label can be filled.
        parseArguments();
        initView();
    }

    private void initView(){
        showKeyName = (TextView) findViewById(R.id.tv_keyname);
        starttimeLinear = (LinearLayout) findViewById(R.id.starttimeLinear);
        showStartTime = (TextView) findViewById(R.id.showStartTime);
        endtimeLinear = (LinearLayout) findViewById(R.id.endtimeLinear);
        showEndTime = (TextView) findViewById(R.id.showEndTime);
        confirmBtn = (SubmitButton) findViewById(R.id.btn_confirm);
        inputOrganization = (EditText) findViewById(R.id.et_organization);
        inputName = (EditText) findViewById(R.id.et_name);
        inputPhone = (EditText) findViewById(R.id.et_phone);
        inputDescription = (EditText) findViewById(R.id.et_description);
        starttimeLine = findViewById(R.id.starttimeLine);
        endtimeLine = findViewById(R.id.endtimeLine);


        // Default window: start is now, and end is one calendar day later at the same clock time,
        // e.g. 09:15 today to 09:15 tomorrow, which is within verifyTime's 48-hour limit.
        Calendar calendarDefault = Calendar.getInstance();
        Date startData = calendarDefault.getTime();
        String startStr = dateFormat.format(startData);
        showStartTime.setText(startStr);

        calendarDefault.add(Calendar.DATE, 1);
        Date endData = calendarDefault.getTime();
        String endStr = dateFormat.format(endData);
        showEndTime.setText(endStr);

        // When no door name was passed, the label keeps its layout text.
        if(doorName != null){
            showKeyName.setText("门禁："+doorName);
        }

        starttimeLinear.setVisibility(View.VISIBLE);
        starttimeLine.setVisibility(View.VISIBLE);
        endtimeLinear.setVisibility(View.VISIBLE);
        endtimeLine.setVisibility(View.VISIBLE);


        confirmBtn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                try{
                    // Fields are trimmed, so input made only of spaces becomes an empty string
                    // before the checks below.
                    String organization = inputOrganization.getText().toString().trim();
                    String name = inputName.getText().toString().trim();
                    String phone = inputPhone.getText().toString().trim();
                    String description = inputDescription.getText().toString().trim();
                    String startTime = showStartTime.getText().toString();
                    String endTime = showEndTime.getText().toString();
                    // SMS mode checks name, then phone, and shows a toast for the first one
                    // missing; the times are parsed only after both are present.
                    if(authorizeType == AUTHORIZE_TYPE_SMS){
                        if(Utils.isNullString(name)) {
                            Toast.makeText(AuthorizeActivity.this,"请输入姓名",Toast.LENGTH_SHORT).show();
                        }else if(Utils.isNullString(phone)) {
                            Toast.makeText(AuthorizeActivity.this,"请输入电话号码",Toast.LENGTH_SHORT).show();
                        }else{
                            Calendar calendar = Calendar.getInstance();
                            // Parsing the displayed text back gives epoch milliseconds at minute
                            // precision. A ParseException jumps to the catch below, which only
                            // logs it.
                            Date date = dateFormat.parse(startTime);
                            calendar.setTime(date);
                            long startTimeMills = calendar.getTimeInMillis();
                            date = dateFormat.parse(endTime);
                            calendar.setTime(date);
                            long endTimeMills = calendar.getTimeInMillis();
                            // verifyTime parses the same strings again and shows its own toast
                            // when it rejects the window, in which case nothing is sent.
                            if(verifyTime(startTime,endTime)){
                                createSmsAuth(phone,doorId, startTimeMills, endTimeMills,name,organization,description);
                            }
                        }
                    }else{
                        // App mode parses the times first, then requires a phone number; no name
                        // is needed here.
                        Calendar calendar = Calendar.getInstance();
                        Date date = dateFormat.parse(startTime);
                        calendar.setTime(date);
                        long startTimeMills = calendar.getTimeInMillis();
                        date = dateFormat.parse(endTime);
                        calendar.setTime(date);
                        long endTimeMills = calendar.getTimeInMillis();
                        if(!Utils.isNullString(phone)){
                            if(verifyTime(startTime,endTime)){
                                createAuth(phone, doorId, startTimeMills, endTimeMills,organization,description);
                            }
                        }else{
                            Toast.makeText(AuthorizeActivity.this,"请输入电话号码",Toast.LENGTH_SHORT).show();
                        }
                    }

                }catch (Exception e){
                    // Any failure while reading or sending is logged, and the click is otherwise
                    // ignored.
                    ELog.i(TAG,"confirmBtn...click..."+e.toString());
                }
            }
        });

        starttimeLinear.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                showStartTimePicker();
            }
        });

        endtimeLinear.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                showEndTimePicker();
            }
        });

    }


    private void parseArguments(){
        doorId = getIntent().getLongExtra(DOOR_ID,0);
        doorName = getIntent().getStringExtra(DOOR_NAME);
        authorizeType = getIntent().getIntExtra(AUTHORIZE_TYPE,0);
    }

    private void showStartTimePicker(){
        // The dialog is built once, starting at the current time, and reused on later clicks.
        if(startTimePickerDialog == null){
            Calendar calendar = Calendar.getInstance();
            startTimePickerDialog = new DateTimePickerDialog(this, new DateTimePickerDialog.OnConfirmClickedListener() {
                @Override
                public void onConfirmClicked() {
                    // The start time is written without comparing it to the end time; that check
                    // happens on submit or on the next end-time choice.
                    Calendar calendar = startTimePickerDialog.getCalendar();
                    if(calendar != null){
                        Date tempDate = calendar.getTime();
                        String dateStr = dateFormat.format(tempDate);
                        showStartTime.setText(dateStr);
                    }
                }

                @Override
                public void onCancelClicked() {
                }
            },"时间选择",calendar);
        }
        startTimePickerDialog.show();
    }


    private void showEndTimePicker(){
        if(endTimePickerDialog == null){
            Calendar calendar = Calendar.getInstance();
            // The end picker starts one day ahead, matching the default end text.
            calendar.add(Calendar.DATE, 1);
            endTimePickerDialog = new DateTimePickerDialog(this, new DateTimePickerDialog.OnConfirmClickedListener() {
                @Override
                public void onConfirmClicked() {
                    // The new end time is checked against the start currently shown. If it is
                    // rejected, the end text stays unchanged and verifyTime's toast explains why.
                    String startTime = showStartTime.getText().toString();
                    Calendar calendar = endTimePickerDialog.getCalendar();
                    if(calendar != null){
                        Date endDate = calendar.getTime();
                        String endTime = dateFormat.format(endDate);
                        if(verifyTime(startTime,endTime)){
                            Date tempDate = calendar.getTime();
                            String dateStr = dateFormat.format(tempDate);
                            showEndTime.setText(dateStr);
                        }
                    }
                }

                @Override
                public void onCancelClicked() {

                }
            }, "时间选择",calendar);
        }
        endTimePickerDialog.show();
    }


    /**
     * Returns true only when end minus start is positive and at most 48 hours. Example: 10:00 to
     * 10:00 two days later is exactly 172,800,000 ms and passes; one minute more shows the two-day
     * toast; equal times show the end-after-start toast. Empty strings or unparsable text return
     * false with no toast.
     */
    private boolean verifyTime(String startTime,String endTime){
        boolean validate = false;
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            try{
                Calendar calendar = Calendar.getInstance();
                Date date = dateFormat.parse(startTime);
                calendar.setTime(date);
                long startTimeMills = calendar.getTimeInMillis();
                date = dateFormat.parse(endTime);
                calendar.setTime(date);
                long endTimeMills = calendar.getTimeInMillis();
                if (endTimeMills - startTimeMills > 0) {
                    if (endTimeMills - startTimeMills > 48 * 60 * 60 * 1000L) {
                        Toast.makeText(AuthorizeActivity.this,"授权时间不能大于两天",Toast.LENGTH_SHORT).show();
                    }else{
                        validate = true;
                    }
                }else{
                    Toast.makeText(AuthorizeActivity.this,"结束时间须大于开始时间",Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){
            }
        }
        return validate;
    }


    /**
     * Sends only when the phone is non-null and the door id and both times are non-zero; a door id
     * of 0 is what parseArguments yields when the extra is missing. The command uses auth type 1
     * and a fixed namespace id, and a null organization or description becomes a single space.
     */
    private void createAuth(String phone, long doorId, long startTime, long endTime,String organization,String description) {
        if(phone != null && 0 != doorId && 0 != startTime && 0 != endTime){
            CreateDoorAuthCommand cmd = new CreateDoorAuthCommand();
            cmd.setPhone(phone);
            cmd.setDoorId(doorId);
            cmd.setAuthType((byte)1);
            cmd.setNamespaceId(999979);
            cmd.setValidFromMs(startTime);
            cmd.setValidEndMs(endTime);
            cmd.setOrganization(organization == null?" ":organization);
            cmd.setDescription(description == null?" ":description);
            CreateDoorAuthRequest request = new CreateDoorAuthRequest(this, cmd);
            request.setId(REQUEST_CREATE_AUTH);
            request.setRestCallback(this);
            // The REST id set above routes the reply to the matching case in onRestComplete or
            // onRestError.
            executeRequest(request.call());
        }else{
            ELog.i(TAG,"createAuth...参数有null");
        }

    }

    /**
     * Unlike createAuth, this checks only the phone and door id; the user name comes from the name
     * field that SMS mode already required.
     */
    private void createSmsAuth(String phone, long doorId, long startTime, long endTime,String userName,String organization,String description) {
        if(phone != null && 0 != doorId){
            CreateDoorVisitorCommand cmd = new CreateDoorVisitorCommand();
            cmd.setPhone(phone);
            cmd.setDoorId(doorId);
            cmd.setNamespaceId(999979);
            cmd.setUserName(userName);
            cmd.setValidFromMs(startTime);
            cmd.setValidEndMs(endTime);

            cmd.setOrganization(organization == null?" ":organization);
            cmd.setDescription(description == null?" ":description);

            CreateDoorVistorRequest request = new CreateDoorVistorRequest(this, cmd);
            request.setId(REQUEST_CREATE_SMS_AUTH);
            request.setRestCallback(this);
            executeRequest(request.call());
        }else{
            ELog.i(TAG,"createAuth...参数有null");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK return from the result screen closes this form too; any other result keeps
        // it open for another try.
        if (requestCode == INTENT_REQUEST && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Both create cases reset the button to state 1, then open the result screen with code 0
        // in the matching mode. A null response leaves the button reset and reports the reply as
        // unhandled.
        boolean handled = true;
        switch (request.getId()) {
            case REQUEST_CREATE_AUTH:
                confirmBtn.updateState(1);
                if(request != null && response != null){
                    if(response != null){
                        //结果：0为成功
                        AuthorizeresultActivity.actionActivityForResult(AuthorizeActivity.this,INTENT_REQUEST, 0,AUTHORIZE_TYPE_APP);
                    }

                }else{
                    handled = false;
                }
                break;
            case REQUEST_CREATE_SMS_AUTH:
                confirmBtn.updateState(1);
                if(request != null && response != null){
                    if(response != null){
                        //结果：0为成功
                        AuthorizeresultActivity.actionActivityForResult(AuthorizeActivity.this,INTENT_REQUEST, 0,AUTHORIZE_TYPE_SMS);
                    }

                }else{
                    handled = false;
                }
                break;
            default:
                // Replies to other request ids are reported as unhandled.
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // An error on either create request resets the button and opens the result screen with
        // code 1 in the matching mode. This method always returns false.
        switch (request.getId()) {
            case REQUEST_CREATE_AUTH:
                confirmBtn.updateState(1);
                //结果：1为失败
                AuthorizeresultActivity.actionActivityForResult(this,INTENT_REQUEST, 1,AUTHORIZE_TYPE_APP);
                break;
            case REQUEST_CREATE_SMS_AUTH:
                confirmBtn.updateState(1);
                //结果：1为失败
                AuthorizeresultActivity.actionActivityForResult(this,INTENT_REQUEST, 1,AUTHORIZE_TYPE_SMS);
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The button shows state 2 while a request is RUNNING and returns to state 1 on any other
        // state.
        switch (state){
            case RUNNING:
                confirmBtn.updateState(2);
                break;
            default :
                confirmBtn.updateState(1);
                break;
        }
    }
}
