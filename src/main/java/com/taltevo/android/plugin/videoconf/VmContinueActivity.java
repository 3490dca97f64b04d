/*
 * Shows the enterprise's video-conference accounts, lets the user pick which ones to renew, prices
 * the renewal and starts payment. onCreate builds the views, wires listeners and loads the account
 * list. onRestComplete turns the list into selectable rows in dataList. The select-all, row-click
 * and buy handlers all read and write dataList and effectiveNum, and calculateMoney prices from
 * them. Buying sends an old or new renewal order request, chosen by PAYMENT_PLATFORM, and hands
 * the returned order to ZlPayManager. The outcome arrives later as a PaymentNotifyEvent.
 */
package com.taltevo.android.plugin.videoconf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.pay.ZlPayOrderInfoDTO;
import com.taltevo.android.plugin.vedioconference.R;
import com.taltevo.android.plugin.videoconf.adapter.ContinueAdapter;
import com.taltevo.android.plugin.videoconf.common.VideoConfConstant;
import com.taltevo.android.plugin.videoconf.common.VideoConfPayConstant;
import com.taltevo.android.plugin.videoconf.model.ContinueConfAccount;
import com.taltevo.android.plugin.videoconf.rest.ListEnterpriseVideoConfAccountRequest;
import com.taltevo.android.plugin.videoconf.rest.UpdateConfAccountPeriodRequest;
import com.taltevo.android.plugin.videoconf.rest.UpdateConfAccountPeriodV2Request;
import com.taltevo.android.plugin.videoconf.utils.DeviceUtils;
import com.taltevo.android.plugin.videoconf.utils.MathUtils;
import com.taltevo.android.plugin.videoconf.utils.VmUserInfo;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.PreOrderDTO;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.rest.videoconf.ConfAccountDTO;
import com.taltevo.rest.videoconf.ConfAccountOrderDTO;
import com.taltevo.rest.videoconf.ConfCategoryDTO;
import com.taltevo.rest.videoconf.ListEnterpriseVideoConfAccountCommand;
import com.taltevo.rest.videoconf.ListEnterpriseVideoConfAccountResponse;
import com.taltevo.rest.videoconf.ListVideoConfAccountByEnterpriseIdRestResponse;
import com.taltevo.rest.videoconf.UpdateConfAccountPeriodCommand;
import com.taltevo.rest.videoconf.UpdateConfAccountPeriodRestResponse;
import com.taltevo.rest.videoconf.UpdateConfAccountPeriodV2Command;
import com.taltevo.rest.videoconf.UpdateConfAccountPeriodV2RestResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the RestCallback for every request it sends, so responses are routed by request id in
 * onRestComplete.
 */
public class VmContinueActivity extends VmBaseActivity implements RestCallback, AdapterView.OnItemClickListener {
    private final String TAG = VmContinueActivity.class.getSimpleName();

    /**
     * Request ids set on each outgoing request; onRestComplete switches on them to know how to
     * cast the response.
     */
    private final int REQUEST_ORDER_MSG = 1;
    private final int REQUEST_PAYMENT_OLD = 2;
    private final int REQUEST_PAYMENT_NEW = 3;

    private UserInfo userInfo;
    private TextView mShowNickname;
    private TextView mShowCompanyName;
    private TextView mShowPhone;
    private TextView showTips;
    private ListView listView;
    private ContinueAdapter continueAdapter;
    /**
     * Backing list handed to ContinueAdapter; every change to it here is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ContinueConfAccount> dataList = new ArrayList<>();
    private TextView selectAll;

    private int smallPiecePrice = 298;// 大厅用户续费（单价）
    private int bigPiecePrice = 358;// 专属用户对会议账号续费（单价）
    private int useTimeCount = 12;// 续费多少个月
    /**
     * Recomputed on select-all and row clicks, not on list reload; the buy handler prices with
     * whatever value was last stored.
     */
    int effectiveNum = 0;// 续费选择中有效账号的数量

    /**
     * Threshold for calculateMoney: at or above this many valid selected accounts, the
     * multi-account price is used.
     */
    private int divideCount = 5;// 需要续费的会议账号数量，大于多少个享受专属服务以此为分界点

    /**
     * Created lazily on the first cancel or failure event and reused on later ones.
     */
    private AlertDialog mPayCancelAlertDialog;
    private AlertDialog mPayErrorAlertDialog;

    //补充发票选项
    private SwitchCompat checkboxInvoice;
    private EditText inputMail;
    private ScrollView scrollView;

    private TextView showMoney;
    private TextView mTvBuy;

    public VmContinueActivity() {
    }

    /**
     * Starts this screen with no extras; it reads everything it needs from VmUserInfo and
     * VideoConfConstant.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, VmContinueActivity.class);
        context.startActivity(intent);
    }

    /**
     * initData must run after initView and initListener, because it fills views that initView
     * looks up and it sends the list request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vm_conitinue);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mShowCompanyName = (TextView) this.findViewById(R.id.tv_companyname);
        mShowNickname = (TextView) this.findViewById(R.id.tv_nickname);
        mShowPhone = (TextView) this.findViewById(R.id.tv_phone);
        showTips = (TextView) this.findViewById(R.id.tv_tips);
        listView = (ListView) this.findViewById(R.id.listView);
        selectAll = (TextView) this.findViewById(R.id.tv_selectAll);
        checkboxInvoice = (SwitchCompat) this.findViewById(R.id.checkbox_invoice);
        inputMail = (EditText) this.findViewById(R.id.inputMail);
        scrollView = (ScrollView) this.findViewById(R.id.scrollView);
        showMoney = (TextView) this.findViewById(R.id.tv_money);
        mTvBuy = (TextView) this.findViewById(R.id.tv_buy);

        //联系拨打电话
        String str = getString(R.string.meeting_continue_tips0);
        SpannableString spannableString = new SpannableString(str);
        // Makes the last 10 characters of the tip string clickable, dialing the support number,
        // and themed; the tip string must be at least 10 characters or setSpan gets a negative
        // start.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                DeviceUtils.call(VmContinueActivity.this, getString(R.string.meeting_buyaccount_phone));
            }
        }, str.length() - 10, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.sdk_text_color_theme)), str.length() - 10, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        showTips.setText(spannableString);
        showTips.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Select-all, the invoice switch and buy share one MildClickListener that tells them apart by
     * view id; row taps go to onItemClick.
     */
    private void initListener() {
        selectAll.setOnClickListener(mMildClickListener);
        checkboxInvoice.setOnClickListener(mMildClickListener);
        listView.setOnItemClickListener(this);
        mTvBuy.setOnClickListener(mMildClickListener);
    }

    /**
     * The adapter is attached before any data arrives; rows appear when the list response fills
     * dataList.
     */
    private void initData() {
        continueAdapter = new ContinueAdapter(this, dataList);
        listView.setAdapter(continueAdapter);

        // With no stored user info the header stays blank and no account list is requested.
        userInfo = VmUserInfo.get(this);
        if (userInfo != null) {
            mShowNickname.setText(userInfo.getNickName() == null ? " " : userInfo.getNickName());
            if (CollectionUtils.isNotEmpty(userInfo.getPhones())) {
                mShowPhone.setText(userInfo.getPhones().get(0));
            }

            mShowCompanyName.setText(VideoConfConstant.ENTITY_CONTEXT_DISPLAY);
            // Passing true shows the progress dialog, which the REQUEST_ORDER_MSG branch of
            // onRestComplete hides.
            loadOrderMsg(true);
        }
    }

    /**
     * Asks for all conference accounts of the current enterprise; the reply is handled in
     * onRestComplete under REQUEST_ORDER_MSG.
     */
    private void loadOrderMsg(boolean isShowDialog) {
        if (isShowDialog) {
            showProgress();
        }
        ListEnterpriseVideoConfAccountCommand cmd = new ListEnterpriseVideoConfAccountCommand();
        cmd.setEnterpriseId(VideoConfConstant.ENTITY_CONTEXT_ID);
        ListEnterpriseVideoConfAccountRequest request = new ListEnterpriseVideoConfAccountRequest(this, cmd);
        // The id is what routes the response to the list-building case.
        request.setId(REQUEST_ORDER_MSG);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Buy: collect ids of rows that are both enabled and selected, validate the invoice
            // mail, then place the renewal order.
            if (v.getId() == R.id.tv_buy) {
                ArrayList<Long> accountList = new ArrayList<>();
                int count = dataList.size();
                for (int i = 0; i < count; i++) {
                    if (dataList.get(i).isEnable()) {//剔除无法进行操作的条目，默认该处数据可靠

                        if (dataList.get(i).isSelect()) {
                            accountList.add(dataList.get(i).getConfAccountDTO().getId());
                        }
                    }
                }
                // An empty selection only shows a toast and sends nothing.
                if (accountList.size() > 0) {
                    boolean isCheckInvoice = checkboxInvoice.isChecked();
                    // Uses the stored effectiveNum, so the price matches what the amount label
                    // last showed.
                    float money = calculateMoney(effectiveNum);
                    // Because isCheckInvoice was read just above, the flag passed below is always
                    // 1 in this branch and 0 in the else branch.
                    if (isCheckInvoice) {//勾选了补充发票功能
                        String mailAddress = inputMail.getText().toString().trim();
                        if (StringUtils.isEmpty(mailAddress)) {
                            ToastManager.show(VmContinueActivity.this, getString(R.string.meeting_buyaccount_tips3));
                            return;
                        }
                        // A trimmed, non-empty mail address is required only when an invoice is
                        // requested.
                        payment(accountList, useTimeCount, MathUtils.floatDigitsAfterPoint(money, 2), checkboxInvoice.isChecked() ? (byte) 1 : (byte) 0, mailAddress);
                    } else {
                        payment(accountList, useTimeCount, MathUtils.floatDigitsAfterPoint(money, 2), checkboxInvoice.isChecked() ? (byte) 1 : (byte) 0, null);
                    }

                } else {
                    ToastManager.show(VmContinueActivity.this, getString(R.string.meeting_continue_tips1));
                }
            } else if (v.getId() == R.id.tv_selectAll) {
                // The branch is chosen by comparing the button's current label with the select-all
                // string, so the label itself holds the toggle state.
                String selectTitle = selectAll.getText().toString();
                effectiveNum = 0;
                // Select all: marks every enabled row selected and counts as effective those whose
                // validFlag is 1 or 2.
                if (selectTitle.equals(getString(R.string.meeting_continue_selectall))) {
                    int len = dataList.size();
                    for (int i = 0; i < len; i++) {
                        if (dataList.get(i).isEnable()) {
                            dataList.get(i).setIsSelect(true);
                            // Disabled rows are skipped entirely, so they are neither selected nor
                            // counted.
                            if (dataList.get(i).getConfAccountDTO().getValidFlag() == 1 || dataList.get(i).getConfAccountDTO().getValidFlag() == 2) {//有效
                                effectiveNum++;
                            }
                        }

                    }
                    continueAdapter.notifyDataSetChanged();
                    selectAll.setText(R.string.meeting_continue_cancelall);
                    float money = calculateMoney(effectiveNum);
                    showMoney.setText(getString(R.string.meeting_buyaccount_amout, money));
                } else {
                    // Cancel all: clears selection on enabled rows only and shows an amount of 0.
                    effectiveNum = 0;
                    int len = dataList.size();
                    for (int i = 0; i < len; i++) {
                        if (dataList.get(i).isEnable()) {
                            dataList.get(i).setIsSelect(false);//剔除无法进行操作的条目
                        }

                    }
                    continueAdapter.notifyDataSetChanged();
                    selectAll.setText(R.string.meeting_continue_selectall);
                    showMoney.setText(getString(R.string.meeting_buyaccount_amout, 0f));
                }
            } else if (v.getId() == R.id.checkbox_invoice) {
                // The view is the SwitchCompat, a CompoundButton.
                if (((CompoundButton) v).isChecked()) {
                    // Scrolling to the bottom brings the newly shown mail field into view.
                    inputMail.setVisibility(View.VISIBLE);
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                } else {
                    inputMail.setVisibility(View.GONE);
                }
            }
        }
    };


    /**
     * Builds the renewal order. The V2 command is used only when PAYMENT_PLATFORM is 1; any other
     * value takes the old command. Nothing is sent when userInfo is null.
     */
    private void payment(ArrayList<Long> accountIds, int months, float amount, byte isNeedInvoice, String mailAddress) {
        // Both branches fill the same fields; the V2 one also sets the client app name and uses a
        // different request id and response type.
        if (VideoConfConstant.PAYMENT_PLATFORM != 1) {//默认老支付
            if (userInfo != null) {
                UpdateConfAccountPeriodCommand cmd = new UpdateConfAccountPeriodCommand();
                cmd.setEnterpriseId(VideoConfConstant.ENTITY_CONTEXT_ID);
                cmd.setEnterpriseName(VideoConfConstant.ENTITY_CONTEXT_DISPLAY == null ? " " : VideoConfConstant.ENTITY_CONTEXT_DISPLAY);
                cmd.setContactor(userInfo.getNickName());
                // The mobile is the first stored phone; with none, it is left unset.
                if (userInfo.getPhones() != null && userInfo.getPhones().size() > 0) {
                    cmd.setMobile(userInfo.getPhones().get(0));
                }
                cmd.setBuyChannel((byte) 1);
                // The float amount is converted to BigDecimal and rounded half-up to 2 decimals,
                // e.g. 3576.0 becomes 3576.00.
                cmd.setAmount(new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP));//总支付价格
                cmd.setInvoiceFlag(isNeedInvoice);//补充发票 0不需要 其他需要
                cmd.setMonths(months);//需要续费的月份
                cmd.setAccountIds(accountIds);//续费账号id集合
                if (mailAddress != null) {
                    cmd.setMailAddress(mailAddress);
                }

                UpdateConfAccountPeriodRequest request = new UpdateConfAccountPeriodRequest(this, cmd);
                request.setId(REQUEST_PAYMENT_OLD);
                request.setRestCallback(this);
                RestRequestManager.addRequest(request.call(), this);
            }
        } else {
            if (userInfo != null) {
                UpdateConfAccountPeriodV2Command cmd = new UpdateConfAccountPeriodV2Command();
                cmd.setEnterpriseId(VideoConfConstant.ENTITY_CONTEXT_ID);
                cmd.setEnterpriseName(VideoConfConstant.ENTITY_CONTEXT_DISPLAY == null ? " " : VideoConfConstant.ENTITY_CONTEXT_DISPLAY);
                cmd.setContactor(userInfo.getNickName());
                if (userInfo.getPhones() != null && userInfo.getPhones().size() > 0) {
                    cmd.setMobile(userInfo.getPhones().get(0));
                }
                cmd.setBuyChannel((byte) 1);
                cmd.setAmount(new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP));//总支付价格

                cmd.setInvoiceFlag(isNeedInvoice);//补充发票 0不需要 其他需要
                cmd.setMonths(months);//需要续费的月份
                cmd.setAccountIds(accountIds);//续费账号id集合
                if (mailAddress != null) {
                    cmd.setMailAddress(mailAddress);
                }
                // The only field the new payment command adds over the old one.
                cmd.setClientAppName(VideoConfConstant.REALM);

                UpdateConfAccountPeriodV2Request request = new UpdateConfAccountPeriodV2Request(this, cmd);
                // REQUEST_PAYMENT_NEW makes onRestComplete read a PreOrderDTO from the response.
                request.setId(REQUEST_PAYMENT_NEW);
                request.setRestCallback(this);
                RestRequestManager.addRequest(request.call(), this);
            }

        }
    }


    /**
     * 判断支付模式（新老支付接口区分）
     */
    private void gotoPayModeChoosen(PreOrderDTO preOrderDTO) {
        // New payment path: the server's pre-order is passed to ZlPayManager unchanged; a null
        // pre-order is ignored.
        if (preOrderDTO != null) {
            ZlPayManager.getInstance().pay(this, preOrderDTO);
            Log.e(VmContinueActivity.class.getSimpleName(), "视频会议调用新支付接口 : " + VideoConfConstant.PAYMENT_PLATFORM);
        }
    }

    /**
     * Old payment path: copies the server's order fields into a ZlPayOrderInfoDTO before calling
     * ZlPayManager.
     */
    private void gotoPayModeChoosen(ConfAccountOrderDTO confAccountOrderDTO) {
        if (confAccountOrderDTO != null) {
            ZlPayOrderInfoDTO zlPayOrderInfoDTO = new ZlPayOrderInfoDTO();
            zlPayOrderInfoDTO.appKey = confAccountOrderDTO.getAppKey();
            zlPayOrderInfoDTO.body = confAccountOrderDTO.getDescription();
            // billId and amount are converted with toString, so the server order must carry both.
            zlPayOrderInfoDTO.orderNo = confAccountOrderDTO.getBillId().toString();
            zlPayOrderInfoDTO.orderType = VideoConfPayConstant.OrderType.VideoConf.getCode();
            // A missing random number or timestamp is sent as 0 rather than failing.
            zlPayOrderInfoDTO.randomNum = confAccountOrderDTO.getRandomNum() == null ? 0 : confAccountOrderDTO.getRandomNum();
            zlPayOrderInfoDTO.signature = confAccountOrderDTO.getSignature();
            zlPayOrderInfoDTO.subject = confAccountOrderDTO.getName();
            zlPayOrderInfoDTO.timestamp = confAccountOrderDTO.getTimestamp() == null ? 0 : confAccountOrderDTO.getTimestamp();
            zlPayOrderInfoDTO.totalFee = confAccountOrderDTO.getAmount().toString();

            ZlPayManager.getInstance().pay(this, zlPayOrderInfoDTO);
            Log.e(VmContinueActivity.class.getSimpleName(), "视频会议调用老支付接口 : " + VideoConfConstant.PAYMENT_PLATFORM);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Returns false when a response is null, and true otherwise, including after an unmatched
        // id.
        switch (request.getId()) {
            // Hides progress before anything else, so the dialog closes even when the response is
            // null or empty.
            case REQUEST_ORDER_MSG:
                hideProgress();
                if (response == null) {
                    return false;
                }
                // The cast assumes the list request's response type; only this id reaches this
                // branch.
                ListEnterpriseVideoConfAccountResponse theResponse = ((ListVideoConfAccountByEnterpriseIdRestResponse) response).getResponse();
                if (theResponse != null) {
                    List<ConfAccountDTO> tempList = theResponse.getConfAccounts();
                    // An empty or missing account list leaves the previous rows in place, since
                    // dataList is cleared only when new rows arrive.
                    if (CollectionUtils.isNotEmpty(tempList)) {
                        dataList.clear();
                        int count = tempList.size();
                        for (int i = 0; i < count; i++) {
                            ContinueConfAccount continueConfAccount = new ContinueConfAccount();
                            continueConfAccount.setIsSelect(false);
                            // Rows whose category has confCapacity 2 are shown but disabled; every
                            // row starts unselected.
                            if (tempList.get(i).getCategory().getConfCapacity() == 2) {//是企业版用户，无需续费操作
                                continueConfAccount.setEnable(false);
                            } else {//需要续费
                                continueConfAccount.setEnable(true);
                            }
                            continueConfAccount.setConfAccountDTO(tempList.get(i));
                            dataList.add(continueConfAccount);
                        }
                        // A reload resets all rows to unselected but does not reset effectiveNum
                        // or the amount and select-all labels.
                        continueAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // In the payment cases progress is hidden only on a null response; otherwise the
            // payment SDK takes over.
            case REQUEST_PAYMENT_OLD://老支付接口调用
                if (response == null) {
                    hideProgress();
                    return false;
                }
                ConfAccountOrderDTO confAccountOrderDTO = ((UpdateConfAccountPeriodRestResponse) response).getResponse();
                if (confAccountOrderDTO != null) {
                    gotoPayModeChoosen(confAccountOrderDTO);
                }
                break;
            case REQUEST_PAYMENT_NEW://新支付调用
                if (response == null) {
                    hideProgress();
                    return false;
                }
                PreOrderDTO preOrderDTO = ((UpdateConfAccountPeriodV2RestResponse) response).getResponse();
                if (preOrderDTO != null) {
                    gotoPayModeChoosen(preOrderDTO);
                }
                break;
        }
        // Responses that pass their case's checks, including a null payload or an unknown id,
        // count as handled.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Any request failure closes the progress dialog and leaves handling to the caller by
        // returning false.
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // Only the QUIT state is acted on, closing the progress dialog; all other states are
        // ignored.
        switch (restState) {
            case QUIT:
                hideProgress();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on disabled rows do nothing at all, including no price update.
        if (dataList.get(position).isEnable()) {
            if (dataList.get(position).isSelect()) { //先取反
                dataList.get(position).setIsSelect(false);
            } else {
                dataList.get(position).setIsSelect(true);
            }
            continueAdapter.notifyDataSetChanged();
            // After toggling, every enabled row is recounted so selection counts and effectiveNum
            // match the list.
            int selectCount = 0;
            int unselectCount = 0;
            effectiveNum = 0;
            int count = dataList.size();
            for (int i = 0; i < count; i++) {
                if (dataList.get(i).isEnable()) {//剔除无法进行操作的条目
                    if (dataList.get(i).isSelect()) {
                        selectCount++;
                    } else {
                        unselectCount++;
                    }
                    if (dataList.get(i).isSelect() && (dataList.get(i).getConfAccountDTO().getValidFlag() == 1 || dataList.get(i).getConfAccountDTO().getValidFlag() == 2)) {
                        effectiveNum++;
                    }
                }
            }
            // Both checks compare against the full list size, disabled rows included. With 3
            // enabled rows all selected, 3 == 3 sets the cancel-all label; one disabled row among
            // them means neither label change happens.
            if (selectCount == count) {
                selectAll.setText(R.string.meeting_continue_cancelall);
            }
            if (unselectCount == count) {
                selectAll.setText(R.string.meeting_continue_selectall);
            }

            // The price is recomputed from the fresh effectiveNum and shown straight away.
            float money = calculateMoney(effectiveNum);
            showMoney.setText(getString(R.string.meeting_buyaccount_amout, money));
        }
    }

//effectiveNum 是有效账号的数量
    private float calculateMoney(int effectiveNum){
        // Sums a per-month price for every enabled, selected row, then multiplies by useTimeCount.
        // The tier is picked from effectiveNum, which counts only validFlag 1 or 2, but the chosen
        // price is added for every selected row. Example: 3 valid rows at single price 100 give 3
        // × 100 × 12 = 3600.
        float money = 0;
        int count = dataList.size();
        for (int i = 0; i < count; i++) {
            if (dataList.get(i).isEnable()) {//剔除无效的账号，效率不高，但是保证数据的前后一致性
                if (dataList.get(i).isSelect()) {
                    ConfCategoryDTO category = dataList.get(i).getConfAccountDTO().getCategory();
                    // The tier applies to all selected rows together, e.g. 5 valid selections
                    // switch every row to the multi-account price.
                    if (effectiveNum >= divideCount) {//不少于5个有效账号，费用享受团购优惠。
                        money += category.getMultipleAccountPrice().floatValue();
                    }else{//少于5个有效账号，正常进行计算。
                        money += category.getSingleAccountPrice().floatValue();
                    }

                }
            }
        }
        // useTimeCount is 12, so the total covers 12 months.
        return money * useTimeCount;
    }

    /**
     * 服务端推送通知。用于更新支付状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentNotifyEvent(PaymentNotifyEvent event) {
        // Events arriving after the screen has started finishing are dropped, so no dialog or new
        // screen is opened from a closing one.
        if (isFinishing()) {
            return;
        }
        Log.e(VmContinueActivity.class.getSimpleName(), "event.getStatus() : " + event.getStatus());
        // Status 0 opens the success screen and closes this one; -2 and -1 show the cancel and
        // failure dialogs; any other status is ignored.
        if (event.getStatus() == 0) {
            VmBuysuccessActivity.actionActivity(this,1);
            finish();
        } else if (event.getStatus() == -2) {
            // The dialog is built on the first cancel only, so repeated cancels reuse the same
            // instance.
            if (null == mPayCancelAlertDialog) {
                mPayCancelAlertDialog = new AlertDialog.Builder(this)
                        .setMessage("您已取消支付")
                        .setPositiveButton("我知道了", null)
                        .create();
            }
            mPayCancelAlertDialog.show();
        } else if (event.getStatus() == -1) {
            if (null == mPayErrorAlertDialog) {
                mPayErrorAlertDialog = new AlertDialog.Builder(this)
                        .setMessage("支付失败，请重试")
                        .setPositiveButton("我知道了", null)
                        .create();
            }
            mPayErrorAlertDialog.show();
        }
    }

}
