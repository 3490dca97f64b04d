/*
 * Runs the payment-method screen for one order: it reads the order fields from the launching
 * Intent, fetches the pay styles on offer from the pay server and shows them in a list. Picking
 * WeChat or Alipay first posts a pay record with all order fields to the server, and the server's
 * reply is passed to that SDK. Alipay results come back through mHandler, and WeChat results
 * through a local broadcast receiver that lives from onCreate to onDestroy. The shared mStatus
 * field tracks the outcome, and paymentNotifier reports it by local broadcast and EventBus, either
 * on success or when the user leaves.
 */
package com.taltevo.android.pay.zuolin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.version.VersionChecker;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.pay.PayConstant;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.pay.ali.AliPayUtils;
import com.taltevo.android.pay.ali.PayResult;
import com.taltevo.android.pay.wechat.WeChatPayUtils;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.framwork.toolbox.JsonObjectRequest;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The route's extras use the same keys as the constants below, grouped by type: strings, a long
 * timestamp and an int randomNum. These types match the getters that parseArguments uses.
 */
@Router(value = "payment/choose", stringParams = {"orderType", "subject", "body", "totalFee", "orderNo", "signature", "appKey"}, longParams = "timestamp", intParams = "randomNum")
public class ZLPayActivity extends BaseFragmentActivity {

    public static final String KEY_ORDER_TYPE = "orderType";
    public static final String KEY_SUBJECT = "subject";
    public static final String KEY_BODY = "body";
    public static final String KEY_TOTAL_FEE = "totalFee";
    public static final String KEY_ORDER_NO = "orderNo";
    public static final String KEY_SIGNATURE = "signature";
    public static final String KEY_APPKEY = "appKey";
    public static final String KEY_TIMESTAMP = "timestamp";
    public static final String KEY_RANDOMNUM = "randomNum";

    static final String TAG = ZLPayActivity.class.getName();

    // Builds the launch Intent from plain arguments. totalFee may carry a leading currency sign,
    // because parseArguments strips it for the server and keeps it for display.
    public static void actionActivity(Context context, String orderType, String subject, String body, String totalFee, String orderNo,
                                      String signature, String appKey, Long timestamp, Integer randomNum) {
        Intent intent = new Intent(context, ZLPayActivity.class);
        intent.putExtra(KEY_ORDER_TYPE, orderType);
        intent.putExtra(KEY_SUBJECT, subject);
        intent.putExtra(KEY_BODY, body);
        intent.putExtra(KEY_TOTAL_FEE, totalFee);
        intent.putExtra(KEY_ORDER_NO, orderNo);
        intent.putExtra(KEY_SIGNATURE, signature);
        intent.putExtra(KEY_APPKEY, appKey);
        intent.putExtra(KEY_TIMESTAMP, timestamp);
        intent.putExtra(KEY_RANDOMNUM, randomNum);
        context.startActivity(intent);
    }

    // Same launch as actionActivity, with every extra copied from the fields of a JsZlPayCmd.
    public static void jsPay(Activity context, JsZlPayCmd cmd) {
        Intent intent = new Intent(context, ZLPayActivity.class);
        intent.putExtra(KEY_ORDER_TYPE, cmd.orderType);
        intent.putExtra(KEY_SUBJECT, cmd.subject);
        intent.putExtra(KEY_BODY, cmd.body);
        intent.putExtra(KEY_TOTAL_FEE, cmd.totalFee);
        intent.putExtra(KEY_ORDER_NO, cmd.orderNo);
        intent.putExtra(KEY_SIGNATURE, cmd.signature);
        intent.putExtra(KEY_APPKEY, cmd.appKey);
        intent.putExtra(KEY_TIMESTAMP, cmd.timestamp);
        intent.putExtra(KEY_RANDOMNUM, cmd.randomNum);
        context.startActivity(intent);
    }

    // This default only survives a launch whose Intent has no extras at all. Otherwise
    // parseArguments overwrites it with whatever the bundle holds under orderType.
    String mOrderType = PayConstant.OrderType.DIANSHANG.getCode();
    String mSubject;
    String mBody;
    // Fee sent to the server: the trimmed amount with every "$" and "￥" removed.
    String mTotalFee;
    String mOrderNo;
    String mSignature;
    String mAppKey;
    Long mTimeStamp;
    Integer mRandomNum;

    // Display form of the amount, which always starts with a currency sign once parseArguments has
    // run on a non-empty value.
    private String mAmount;
    private TextView mTvTotal;

    ListView mListView;

    // Error details carried into paymentNotifier. savePayInfoRecord resets them before each
    // request, and pay fills them from the server reply.
    int mErrorCode;
    String mErrorDesc;
    // Outcome code: -3 before any result, 0 after success, -1 after a failure and -2 after a
    // cancel. A pending Alipay "8000" result leaves it unchanged.
    volatile int mStatus = -3;

    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_CHECK_FLAG = 2;
    // Receives results that AliPayUtils.pay delivers to the Handler passed to it. SDK_PAY_FLAG
    // carries the raw result string, and SDK_CHECK_FLAG carries text that is shown after a fixed
    // prefix.
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // With no result string there is nothing to parse, so this case counts as a
                    // failure.
                    if (msg.obj == null) {
                        ToastManager.showToastShort(ZLPayActivity.this, R.string.pay_result_failure);
                        mStatus = -1;
                        return;
                    }

                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // "9000" is the only status treated as success. It broadcasts the order
                    // number, records status 0 through paymentNotifier and then closes the screen.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastManager.showToastShort(ZLPayActivity.this, R.string.pay_result_success);
                        sendPaySuccessBroadcast();
                        paymentNotifier(0);
                        finish();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastManager.showToastShort(ZLPayActivity.this, R.string.pay_result_checking);
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            // "6001" is treated as a user cancel. Any code other than 8000 and
                            // 6001 falls to the failure branch below.
                            mStatus = -2;
                            ToastManager.showToastShort(ZLPayActivity.this, R.string.pay_result_canceled);
                        } else {
                            mStatus = -1;
                            ToastManager.showToastShort(ZLPayActivity.this, R.string.pay_result_failure);
                        }
                    }
                }
                break;
                case SDK_CHECK_FLAG: {
                    ToastManager.showToastShort(ZLPayActivity.this, getString(R.string.payment_result_checked) + msg.obj);
                }
                break;
                default:
                    break;
            }
        }
    };

    // Receives WeChat results as a local broadcast on the wx_pay action, with the response fields
    // in the extras. errCode 0 is success, -1 is failure, -2 is cancel, and any other code shows
    // errStr, or the generic failure text when errStr is empty.
    private BroadcastReceiver mWXPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            } else if (Utils.isNullString(intent.getAction())) {
                return;
            }

            // Only this action is handled, and it is the same one named in the IntentFilter in
            // onCreate.
            if (intent.getAction().equals("com.taltevo.android.gdwg.localaction.wx_pay")) {

                PayResp payResp = new PayResp(intent.getExtras());
                if (payResp == null) {
                    return;
                }

                ELog.d(TAG, "errorCode:" + payResp.errCode + "  errorStr:" + payResp.errStr);

                switch (payResp.errCode) {
                    case 0: {
                        ToastManager.showToastShort(context, R.string.pay_result_success);
                        sendPaySuccessBroadcast();
                        paymentNotifier(0);
                        // Success follows the same path as Alipay: broadcast, notify with status
                        // 0, finish. Because status 0 is now set, a later onBack sends nothing
                        // more.
                        finish();
                    }
                    break;
                    case -1: {
                        ToastManager.showToastShort(context, R.string.pay_result_failure);
                        mStatus = -1;
                    }
                    break;
                    case -2: {
                        ToastManager.showToastShort(context, R.string.pay_result_canceled);
                        mStatus = -2;
                    }
                    break;
                    default:
                        String errorDesc = payResp.errStr;
                        if (Utils.isNullString(errorDesc)) {
                            errorDesc = getResources().getString(R.string.pay_result_failure);
                        }
                        ToastManager.showToastShort(context, errorDesc);
                        mStatus = -1;
                        break;
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_payment_mode_choosen);
        setSupportHomeButtonFinish(false);

        // Registered here and removed in onDestroy, so WeChat results are received only while this
        // screen exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(mWXPayReceiver, new IntentFilter("com.taltevo.android.gdwg.localaction.wx_pay"));

        // Views must be looked up before parseArguments, because it writes mTvTotal and its
        // request later sets the adapter on mListView.
        initViews();
        initListener();

        parseArguments();

    }

    // Copies the extras into the fields and normalises the amount. For example, " 12.50 " gives
    // mTotalFee "12.50" and display "￥12.50", while "$3" gives "3" and "$3". The pay-style request
    // starts only when extras are present.
    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderType = bundle.getString(KEY_ORDER_TYPE);
            mSubject = bundle.getString(KEY_SUBJECT);
            mBody = bundle.getString(KEY_BODY);
            mAmount = bundle.getString(KEY_TOTAL_FEE);
            mOrderNo = bundle.getString(KEY_ORDER_NO);
            mSignature = bundle.getString(KEY_SIGNATURE);
            mAppKey = bundle.getString(KEY_APPKEY);
            // getLong and getInt return 0 when the key is absent, so missing values are sent as 0,
            // not null.
            mTimeStamp = bundle.getLong(KEY_TIMESTAMP);
            mRandomNum = bundle.getInt(KEY_RANDOMNUM);

            if (!Utils.isNullString(mAmount)) {
                mAmount = mAmount.trim();
                mTotalFee = mAmount.replace("$", "").replace("￥", "");
                if (mAmount.startsWith("￥")) {
                    mAmount = mAmount.trim();
                } else if (mAmount.startsWith("$")) {
                    mAmount = mAmount.trim();
                } else {
                    mAmount = "￥" + mAmount;
                }
            }

            listPayStyle("Android_Guangda",mOrderType);
        }
        // When there are no extras or no amount, mAmount is still null here and the total is left
        // blank.
        mTvTotal.setText(mAmount);
    }

    private void initViews() {
        mTvTotal = (TextView) findViewById(R.id.tv_total);
        mListView = (ListView) findViewById(R.id.pay_list);
    }

    private void initListener() {
        mListView.setOnItemClickListener(mOnMildItemClickListener);
    }

    // The toolbar home button reports cancel or failure through onBack before closing, just as the
    // back key does. Other items go to the base class.
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBack();
            finish();
        } else {
            return super.onOptionsItemMildSelected(item);
        }

        return true;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mWXPayReceiver);
        super.onDestroy();
    }

    // Asks the pay server which pay styles fit this realm and order type. The request body is
    // {"body":{"realm":..,"orderType":..}} sent to the pay server base plus the zlPayStyle path.
    private void listPayStyle(final String realm, final String orderType) {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this) {
            @Override
            protected void onPreExecute(Object o) {
                super.onPreExecute(o);
                showProgress();
            }

            @Override
            protected Object doInBackground(Object o, Object[] params) {

                try {
                    JSONObject requestObject = new JSONObject();
                    JSONObject objectBody = new JSONObject();
                    objectBody.put("realm", realm);
                    objectBody.put("orderType", orderType);
                    requestObject.put("body", objectBody);

                    RequestFuture future = RequestFuture.newFuture();
                    JsonObjectRequest grrequest = new JsonObjectRequest(StaticUtils.getPayServerBase() + TaltevoApp.getBuildConfigs().zlPayStyle, requestObject, future, null);
                    ZLPayActivity.this.executeRequest(grrequest);

                    // The background thread blocks for up to 30 seconds. A timeout, interruption,
                    // request error or JSON error is only printed, and the task returns null,
                    // which onPostExecute treats as a failure.
                    return future.get(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (TimeoutException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Object o, Object o2) {
                super.onPostExecute(o, o2);
                // The progress is hidden before the isFinishing check, so it is dismissed even
                // when the result is then dropped.
                hideProgress();
                ELog.d(TAG, o2 == null ? "result empty" : o2.toString());
                if (isFinishing()) {
                    return;
                }

                JSONObject objectResult = null;
                if (o2 == null) {

                } else if (o2 instanceof JSONObject) {
                    objectResult = (JSONObject) o2;
                    // The "response" array backs the list. The item click listener reads each row
                    // back as a JSONObject with onlinePayStyleNo, status and description.
                    JSONArray jaResponse = objectResult.optJSONArray("response");
                    mListView.setAdapter(new PayStyleAdapter(jaResponse));
                    return;
                }

                // Reached for a null result or one that is not a JSONObject. It marks a failure,
                // so leaving the screen afterwards sends -1.
                mStatus = -1;
                ToastManager.showToastShort(ZLPayActivity.this, R.string.pay_failure);
            }
        });
    }

    // Registers the payment with the server before any SDK is opened, sending every order field,
    // the chosen pay style number and the fixed realm. The reply goes to pay, which starts the
    // SDK.
    final void savePayInfoRecord(final PayConstant.OnLinePayStyleNo payType) {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this) {

            @Override
            protected void onPreExecute(Object o) {
                super.onPreExecute(o);
                showProgress();
                // These are reset on the UI thread before the request, so details from an earlier
                // attempt cannot leak into this one.
                mErrorCode = 0;
                mErrorDesc = "";
            }

            @Override
            protected Object doInBackground(Object o, Object[] params) {
                try {
                    JSONObject requestObject = new JSONObject();
                    JSONObject objectBody = new JSONObject();
                    objectBody.put("onlinePayStyleNo", payType.getTypeNo());
                    objectBody.put("orderAmount", mTotalFee);
                    objectBody.put("orderNo", mOrderNo);
                    objectBody.put("orderType", mOrderType);
                    objectBody.put("subject", mSubject);
                    objectBody.put("body", mBody);
                    objectBody.put("realm", "Android_Guangda");
                    objectBody.put("signature", mSignature);
                    objectBody.put("appKey", mAppKey);
                    objectBody.put("timestamp", mTimeStamp);
                    objectBody.put("randomNum", mRandomNum);
                    requestObject.put("body", objectBody);

                    RequestFuture future = RequestFuture.newFuture();
                    JsonObjectRequest grrequest = new JsonObjectRequest(StaticUtils.getPayServerBase() + TaltevoApp.getBuildConfigs().zlPayRecord, requestObject, future, null);
                    ZLPayActivity.this.executeRequest(grrequest);

                    // The cast happens inside the try. A non-JSONObject result would throw
                    // ClassCastException, which none of the catches below handle.
                    return (JSONObject) future.get(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (TimeoutException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Object o, Object o2) {
                super.onPostExecute(o, o2);
                hideProgress();
                ELog.d(TAG, o2 == null ? "result empty" : o2.toString());
                if (isFinishing()) {
                    return;
                }

                JSONObject objectResult = null;
                if (o2 == null) {

                } else if (o2 instanceof JSONObject) {
                    objectResult = (JSONObject) o2;
                    pay(payType, objectResult);
                    return;
                }

                mStatus = -1;
                ToastManager.showToastShort(ZLPayActivity.this, R.string.pay_failure);
            }
        });
    }

    // Acts on the server's reply to the pay record. errorCode 200 hands "data" to the chosen SDK,
    // 10001 shows the lost-efficacy dialog, and any other code, including 0 when errorCode is
    // absent, shows the server's return_msg or a generic failure.
    final void pay(PayConstant.OnLinePayStyleNo payType, JSONObject response) {

        try {
            int errorCode = response.optInt("errorCode");
            // The server's "content" text is kept as the error description, and paymentNotifier
            // reports it with any later outcome.
            mErrorDesc = response.optString("content");
            switch (errorCode) {
                case 200: {
                    if (payType == PayConstant.OnLinePayStyleNo.ALIPAY) {
                        // For Alipay, "data" is a single string. The result returns asynchronously
                        // to mHandler as SDK_PAY_FLAG.
                        AliPayUtils.pay(this, response.getString("data"), mHandler);
                    } else if (payType == PayConstant.OnLinePayStyleNo.WECHAT) {

                        // WeChat can only be paid through its app. Without it a toast is shown,
                        // and mStatus keeps its current value.
                        if (WeChatPayUtils.isWeChatAppInstalled(this)) {

                            JSONObject jo = response.getJSONObject("data");
                            if (jo == null) {
                                return;
                            }
                            // All seven fields are required, because getString throws
                            // JSONException when any one is missing, and the catch below turns
                            // that into a failure toast.
                            String prepayid = jo.getString("prepayid");
                            String partnerid = jo.getString("partnerid");
                            String packageValue = jo.getString("package");
                            String appid = jo.getString("appid");
                            String noncestr = jo.getString("noncestr");
                            String timestamp = jo.getString("timestamp");
                            String sign = jo.getString("sign");

                            WeChatPayUtils.pay(this, prepayid, partnerid, packageValue, appid, noncestr, timestamp, sign);

                        } else {
                            ToastManager.showToastShort(ZLPayActivity.this, R.string.pay_wechat_uninstall);
                        }
                    }
                }
                break;
                case 10001: {
                    // mErrorCode -1 sets this case apart from the other failures, which use 0, in
                    // the reports that paymentNotifier sends.
                    mErrorCode = -1;
                    mStatus = -1;
                    showLoseEfficacyDialog();
                }
                break;
                default: {
                    mErrorCode = 0;
                    mStatus = -1;
                    // getJSONObject throws when "data" is absent, so a reply without it ends in
                    // the catch block rather than the null branch.
                    JSONObject data = response.getJSONObject("data");
                    String errorDesc = "";
                    if (data == null) {
                        errorDesc = getResources().getString(R.string.pay_failure);
                    } else if (!Utils.isNullString(data.getString("return_msg"))) {
                        errorDesc = data.getString("return_msg");
                    } else {
                        errorDesc = getResources().getString(R.string.pay_failure);
                    }
                    ToastManager.showToastShort(this, errorDesc);

                }

                break;

            }

        } catch (JSONException e) {
            e.printStackTrace();
            mErrorCode = 0;
            mStatus = -1;
            ToastManager.showToastShort(ZLPayActivity.this, R.string.pay_failure);
        }

    }

    // Tells local listeners which order was paid. paymentNotifier is called right after with the
    // status, and both run before finish.
    final void sendPaySuccessBroadcast() {
        Intent intent = new Intent("com.taltevo.android.gdwg.localaction.pay_success");
        intent.putExtra("payment_order_no", mOrderNo);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    // Stores the status first, so the EventBus event built from mStatus below carries the same
    // value as the broadcast. For example, paymentNotifier(-2) sends -2 both ways along with the
    // current order number, error code and description.
    final void paymentNotifier(int status) {
        ELog.d(TAG, "paymentNotifier, mStatus = " + status);

        this.mStatus = status;

        Intent intent = new Intent("com.taltevo.android.gdwg.localaction.payment_notifier");
        intent.putExtra("payment_status_key", status);
        intent.putExtra("payment_order_no", mOrderNo);
        intent.putExtra("payment_error_code", mErrorCode);
        intent.putExtra("payment_error_desc", mErrorDesc);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // EventBus 方式抛出事件
        EventBus.getDefault().post(new PaymentNotifyEvent(mOrderNo, mStatus, mErrorCode, mErrorDesc));
    }

    // Handles a tap on a pay style. Rows with status 0 only show their description. Rows with an
    // empty style number are ignored. WeChat and Alipay start savePayInfoRecord, and any other
    // style number offers a version check instead.
    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            JSONObject object = (JSONObject) parent.getItemAtPosition(position);

            String payType = object.optString("onlinePayStyleNo");
            // optInt gives 0 when "status" is absent, so such rows are treated as unavailable.
            byte status = (byte) object.optInt("status");
            String description = object.optString("description");

            if (status == 0) {
                //不支持此种支付方式
                ToastManager.showToastShort(ZLPayActivity.this, description);
            } else {
                if (TextUtils.isEmpty(payType)) {
                    return;
                }

                if (payType.equals(PayConstant.OnLinePayStyleNo.WECHAT.getTypeNo())) {
                    savePayInfoRecord(PayConstant.OnLinePayStyleNo.WECHAT);
                } else if (payType.equals(PayConstant.OnLinePayStyleNo.ALIPAY.getTypeNo())) {
                    savePayInfoRecord(PayConstant.OnLinePayStyleNo.ALIPAY);
                } else {
                    AlertDialog dialog = new AlertDialog.Builder(ZLPayActivity.this)
                            .setMessage(R.string.pay_style_unsupport)
                            .setNegativeButton(R.string.button_cancel, null)
                            .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Confirming runs VersionChecker.checkUp from this screen, and
                                    // the screen stays open.
                                    VersionChecker.checkUp(ZLPayActivity.this, false);
                                }
                            }).create();
                    dialog.show();
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // onBack must run before super.onBackPressed finishes the activity, so that listeners hear
        // of the cancel or failure while the order fields are still set.
        onBack();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reaches onBackPressed, which reports the cancel once.
        return super.onKeyDown(keyCode, event);
    }

    private void onBack() {
        // A finished payment must not be reported again when the user leaves. A failure sends -1;
        // every other state, including the initial -3, sends status -2 to listeners.
        if (mStatus == 0) {
            // do nothing
        } else {
            // A failure recorded earlier is reported as a failure, anything else as a cancel.
            paymentNotifier(mStatus == -1 ? -1 : -2);
        }
    }

    // Shown for server code 10001. It cannot be cancelled, so the user can only confirm, which
    // reports the current mStatus (-1 as set in pay) and closes the screen.
    private void showLoseEfficacyDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.pay_order_lose_efficacy)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        paymentNotifier(mStatus);
                        ZLPayActivity.this.finish();
                    }
                })
                .setCancelable(false)
                .create().show();
    }

}
