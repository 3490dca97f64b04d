/*
 * Lets a signed-in user order video conference accounts and hands the resulting order to the
 * payment module. On creation it binds views and click handlers, then asks the server for the
 * account category. The category's prices, threshold, minimum period and capacity are stored in
 * fields that every later price calculation reads. The count buttons recompute the unit price and
 * total from those fields, and the buy button computes the total again and sends a create-order
 * request. All REST replies come back to this activity through one callback and are told apart by
 * request id: an order reply opens payment through ZlPayManager, and the payment outcome arrives
 * later as a PaymentNotifyEvent on the main thread.
 */
package com.taltevo.android.plugin.videoconf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.SwitchCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.pay.ZlPayOrderInfoDTO;
import com.taltevo.android.plugin.vedioconference.R;
import com.taltevo.android.plugin.videoconf.common.VideoConfConstant;
import com.taltevo.android.plugin.videoconf.common.VideoConfPayConstant;
import com.taltevo.android.plugin.videoconf.rest.CreateConfAccountOrderOnlineRequest;
import com.taltevo.android.plugin.videoconf.rest.CreateConfAccountOrderOnlineV2Request;
import com.taltevo.android.plugin.videoconf.rest.GetConfTelPriceRequest;
import com.taltevo.android.plugin.videoconf.rest.ListConfCategoryRequest;
import com.taltevo.android.plugin.videoconf.utils.DeviceUtils;
import com.taltevo.android.plugin.videoconf.utils.MathUtils;
import com.taltevo.android.plugin.videoconf.utils.VmUserInfo;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.order.PreOrderDTO;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.rest.videoconf.ConfAccountOrderDTO;
import com.taltevo.rest.videoconf.ConfCategoryDTO;
import com.taltevo.rest.videoconf.CreateConfAccountOrderOnlineCommand;
import com.taltevo.rest.videoconf.CreateConfAccountOrderOnlineRestResponse;
import com.taltevo.rest.videoconf.CreateConfAccountOrderOnlineV2Command;
import com.taltevo.rest.videoconf.CreateConfAccountOrderOnlineV2RestResponse;
import com.taltevo.rest.videoconf.ListConfCategoryCommand;
import com.taltevo.rest.videoconf.ListConfCategoryResponse;
import com.taltevo.rest.videoconf.ListConfCategoryRestResponse;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频会议购买账户界面
 */
public class VmBuyaccountActivity extends VmBaseActivity implements RestCallback{

    private final String TAG = VmBuyaccountActivity.class.getSimpleName();

    /**
     * Request ids set on each outgoing request so onRestComplete, which receives every reply, can
     * tell which call answered; the four values must stay distinct.
     */
    private final int REQUEST_ORDER_MSG = 1;
    private final int REQUEST_PAYMENT_OLD = 2;
    private final int REQUEST_PAYMENT_NEW = 3;
    private final int REQUEST_PRICE = 4;

    private TextView mShowCompanyName;
    private TextView mShowNickname;
    private TextView mShowPhone;
    private TextView mShowUnitprice; // 单价
    private TextView mInputCount; // 购买数量
    private TextView mShowProducttype; // 产品类型
    private TextView mShowTerm; // 期限
    private TextView mShowPrice; // 总价
    private TextView mShowTips;
    private EditText inputMail;
    private AppCompatButton mBtnShowPrice;

    private SwitchCompat mCheckSupport;
    private SwitchCompat mCheckInvoice;
    private ScrollView scrollView;

    /**
     * Loaded once in initData; while it is null the category load and both order requests do
     * nothing.
     */
    private UserInfo userInfo;

    /**
     * Per-account price used while the accounts already held plus the requested count stay below
     * divideCount; copied from the category's single-account price. Like the other pricing fields
     * below, it stays 0 until the category reply arrives.
     */
    private float bigPiecePrice;
    /**
     * Per-account price once the threshold is reached; it is also the unit price shown when the
     * category first loads.
     */
    private float smallPiecePrice;
    /**
     * Category capacity code, read from a byte and sent back as a byte with the order; it also
     * selects the product type label.
     */
    private int confCapacity;
    /**
     * Account threshold from the category: effectiveNum plus the requested count must reach it for
     * smallPiecePrice to apply.
     */
    private int divideCount;
    /**
     * Number of valid accounts the enterprise already holds, as reported with the category list.
     */
    private int effectiveNum;
    /**
     * Minimum period from the category, used as the multiplier in every total and sent as the
     * period of the order.
     */
    private int useTimeCount;

    /**
     * Created on the first cancelled payment event and reused for later ones; the error dialog
     * below works the same way.
     */
    private AlertDialog mPayCancelAlertDialog;

    private AlertDialog mPayErrorAlertDialog;

    /**
     * Starts this screen from any context; no extras are needed because all data is loaded after
     * creation.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, VmBuyaccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initView must fill the view fields before initListener attaches
        // handlers to them and before initData writes user details into them.
        setContentView(R.layout.activity_vm_buyaccount);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        mShowCompanyName = (TextView) findViewById(R.id.tv_companyname);
        mShowNickname = (TextView) findViewById(R.id.tv_nickname);
        mShowPhone = (TextView) findViewById(R.id.tv_phone);
        mShowUnitprice = (TextView) findViewById(R.id.tv_unitPrice);
        mShowProducttype = (TextView) findViewById(R.id.tv_productType);
        mInputCount = (TextView) findViewById(R.id.input_num_et);
        mShowTerm = (TextView) findViewById(R.id.tv_term);
        mCheckSupport = (SwitchCompat) findViewById(R.id.checkbox_out);
        mCheckInvoice = (SwitchCompat) findViewById(R.id.checkbox_invoice);
        mShowTips = (TextView) findViewById(R.id.tv_tips);
        mShowPrice = (TextView) findViewById(R.id.tv_price);
        inputMail = (EditText) findViewById(R.id.inputMail);
        mBtnShowPrice = (AppCompatButton) findViewById(R.id.btn_showPrice);
        String str = getString(R.string.meeting_buyaccount_tips0);
        SpannableString spannableString = new SpannableString(str);
        // The last ten characters of the tips string become a link that dials the support number
        // from resources; the string must be at least ten characters long or setSpan throws.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                DeviceUtils.call(VmBuyaccountActivity.this,getString(R.string.meeting_buyaccount_phone));
            }
        }, str.length() - 10, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colours the same ten-character range so the link stands out from the rest of the tip.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.sdk_text_color_theme)), str.length() - 10, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mShowTips.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mShowTips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initListener() {
        // mMildClickListener is a field initialised when the instance is constructed, so it
        // already exists here; all five views share it and it dispatches on the view id.
        findViewById(R.id.tv_buy).setOnClickListener(mMildClickListener);
        findViewById(R.id.increase_count_btn).setOnClickListener(mMildClickListener);
        findViewById(R.id.decrease_count_btn).setOnClickListener(mMildClickListener);
        mBtnShowPrice.setOnClickListener(mMildClickListener);

        // The invoice switch uses a click listener, not a checked-change listener; by the time
        // onMildClick runs the switch has already toggled, so isChecked gives the new state.
        mCheckInvoice.setOnClickListener(mMildClickListener);
    }


    private void initData() {
    	// If no user info is stored, the screen stays empty and no category is loaded, leaving
    	// every price field at 0.
    	userInfo = VmUserInfo.get(this);
    	if (userInfo != null) {
            mShowNickname.setText(userInfo.getNickName() == null ? " " : userInfo.getNickName());
            mShowCompanyName.setText(userInfo.getCommunityName() == null ? " " : userInfo.getCommunityName());
            if (userInfo.getPhones() != null && userInfo.getPhones().size() > 0) {
                mShowPhone.setText(userInfo.getPhones().get(0));
            }

            // Overrides the community name set above, so the company label ends up showing
            // ENTITY_CONTEXT_DISPLAY.
            mShowCompanyName.setText(VideoConfConstant.ENTITY_CONTEXT_DISPLAY);

            // Only the category load starts here; prices and labels are filled when its reply
            // reaches onRestComplete.
            loadOrderMsg(true);
    	}
    }

    /**
     * 获取构建账号订单信息
     */
    private void loadOrderMsg(boolean isShowDialog) {
    	if (userInfo == null) {
    		return;
    	}

        // The progress shown here is hidden by the REQUEST_ORDER_MSG branch of onRestComplete, by
        // onRestError, or when the request state turns to QUIT.
        if (isShowDialog) {
            showProgress();
        }

    	ListConfCategoryCommand cmd = new ListConfCategoryCommand();
        // The category list is queried for the current enterprise; onRestComplete prices the order
        // from the first entry returned.
        cmd.setEnterpriseId(VideoConfConstant.ENTITY_CONTEXT_ID);

        ListConfCategoryRequest request = new ListConfCategoryRequest(this, cmd);
        request.setId(REQUEST_ORDER_MSG);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * 获取电话资费
     */
    private void getConfTelPrice() {
        // Fetches a page address for the call tariff; onRestComplete opens it through the in-app
        // browser route.
        showProgress();

        GetConfTelPriceRequest request = new GetConfTelPriceRequest(this);
        request.setId(REQUEST_PRICE);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }
    
    /**
     * Builds and sends the create-order request. When PAYMENT_PLATFORM is 1, the V2 command, which
     * also carries the client app name, is sent under REQUEST_PAYMENT_NEW; any other value sends
     * the older command under REQUEST_PAYMENT_OLD. Both commands carry the same order fields, and
     * nothing is sent if userInfo is null.
     */
    private void payment(int accountNum,int periodNum,byte confCapacity,float amount,byte isNeedInvoice,byte isSupportPhone,String mailAddress) {

        if(VideoConfConstant.PAYMENT_PLATFORM != 1){
            if (userInfo != null) {
                CreateConfAccountOrderOnlineCommand cmd = new CreateConfAccountOrderOnlineCommand();
                cmd.setEnterpriseId(VideoConfConstant.ENTITY_CONTEXT_ID);
                cmd.setEnterpriseName(VideoConfConstant.ENTITY_CONTEXT_DISPLAY == null ? " " : VideoConfConstant.ENTITY_CONTEXT_DISPLAY);
                cmd.setContactor(userInfo.getNickName());
                // The mobile is left unset when the user has no phone numbers; otherwise the first
                // number is used.
                if (userInfo.getPhones() != null && userInfo.getPhones().size() > 0) {
                    cmd.setMobile(userInfo.getPhones().get(0));
                }
                cmd.setBuyChannel((byte)1);   //购买渠道
                cmd.setQuantity(accountNum);
                cmd.setPeriod(periodNum);
                // A BigDecimal built from a float keeps the float's binary error, so it is rounded
                // half-up to two decimals; for example 12.3f becomes 12.30 instead of
                // 12.300000190734863...
                cmd.setAmount(new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP));
                cmd.setInvoiceReqFlag(isNeedInvoice);
                cmd.setConfCapacity(confCapacity);
                cmd.setConfType(isSupportPhone);
                // A null address, which the buy handler passes when no invoice is asked for,
                // leaves the command's mail field unset.
                if(mailAddress != null){
                    cmd.setMailAddress(mailAddress);
                }
                CreateConfAccountOrderOnlineRequest request = new CreateConfAccountOrderOnlineRequest(this, cmd);
                request.setId(REQUEST_PAYMENT_OLD);
                request.setRestCallback(this);
                RestRequestManager.addRequest(request.call(), this);
            }
        }else {
            if (userInfo != null) {
                CreateConfAccountOrderOnlineV2Command cmd = new CreateConfAccountOrderOnlineV2Command();
                cmd.setEnterpriseId(VideoConfConstant.ENTITY_CONTEXT_ID);
                cmd.setEnterpriseName(VideoConfConstant.ENTITY_CONTEXT_DISPLAY == null ? " " : VideoConfConstant.ENTITY_CONTEXT_DISPLAY);
                cmd.setContactor(userInfo.getNickName());
                if (userInfo.getPhones() != null && userInfo.getPhones().size() > 0) {
                    cmd.setMobile(userInfo.getPhones().get(0));
                }
                cmd.setBuyChannel((byte)1);   //购买渠道
                cmd.setQuantity(accountNum);
                cmd.setPeriod(periodNum);
                cmd.setAmount(new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP));
                cmd.setInvoiceReqFlag(isNeedInvoice);
                cmd.setConfCapacity(confCapacity);
                cmd.setConfType(isSupportPhone);
                if(mailAddress != null){
                    cmd.setMailAddress(mailAddress);
                }
                // Only the V2 command carries the client app name, taken from REALM.
                cmd.setClientAppName(VideoConfConstant.REALM);
                CreateConfAccountOrderOnlineV2Request request = new CreateConfAccountOrderOnlineV2Request(this, cmd);
                request.setId(REQUEST_PAYMENT_NEW);
                request.setRestCallback(this);
                RestRequestManager.addRequest(request.call(), this);
            }
        }

    }
    
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_buy) {
                // The count is read back from the count view that the increase and decrease
                // buttons write to; text that is not an integer makes parseInt throw
                // NumberFormatException.
                String numStr = mInputCount.getText().toString().trim();
                if (StringUtils.isEmpty(numStr)) {
                    ToastManager.show(VmBuyaccountActivity.this, getString(R.string.meeting_buyaccount_tips2));
                    return;
                } else {
                    int count = Integer.parseInt(numStr);
                    // Empty and zero counts are rejected with a toast before any price is
                    // computed.
                    if (count == 0) {
                        ToastManager.show(VmBuyaccountActivity.this, getString(R.string.meeting_buyaccount_tips4));
                        return;
                    }

                    float money = 0l;
                    // The tier choice counts the accounts already held: with effectiveNum 3 and
                    // divideCount 10, a count of 5 gives 8 < 10 and uses bigPiecePrice, while 7
                    // reaches 10 and uses smallPiecePrice for every account bought.
                    if (effectiveNum + count < divideCount) {
                        // The total is count × unit price × period; for example, 7 accounts at 100
                        // over a period of 12 give 8400.
                        money = count * bigPiecePrice * useTimeCount;
                    } else {
                        money = count * smallPiecePrice * useTimeCount;
                    }
                    boolean isCheckInvoice = mCheckInvoice.isChecked();//checkbox_invoice
                    // An invoice needs a mail address, so the order is not sent while the field is
                    // empty.
                    if (isCheckInvoice) {
                        String mailAddress = inputMail.getText().toString().trim();
                        if (StringUtils.isEmpty(mailAddress)) {
                            ToastManager.show(VmBuyaccountActivity.this, getString(R.string.meeting_buyaccount_tips3));
                            return;
                        } else {
                            // The switches are sent as bytes, 1 for on and 0 for off; confCapacity
                            // is narrowed back to the byte it was read from.
                            payment(count, useTimeCount, (byte)confCapacity, MathUtils.floatDigitsAfterPoint(money, 2), mCheckInvoice.isChecked() ? (byte)1: (byte)0, mCheckSupport.isChecked() ? (byte)1: (byte)0, mailAddress);
                        }
                    } else {
                        payment(count, useTimeCount, (byte)confCapacity, MathUtils.floatDigitsAfterPoint(money, 2), mCheckInvoice.isChecked() ? (byte)1: (byte)0, mCheckSupport.isChecked() ? (byte)1: (byte)0, null);
                    }
                }
            } else if (v.getId() == R.id.increase_count_btn) {
                String increaseNumStr = mInputCount.getText().toString().trim();
                int increaseCount = 0;
                if (!StringUtils.isEmpty(increaseNumStr)) {
                    // An empty count is treated as 0, so the first press shows 1.
                    increaseCount = Integer.parseInt(increaseNumStr) + 1;
                } else {
                    increaseCount += 1;
                }
                mInputCount.setText(increaseCount + "");
                // The unit price and total are recomputed with the same threshold rule the buy
                // button uses for the same count.
                if (effectiveNum + increaseCount < divideCount) {
                    mShowUnitprice.setText(getString(R.string.meeting_buyaccount_unitprice, bigPiecePrice));
                } else {
                    mShowUnitprice.setText(getString(R.string.meeting_buyaccount_unitprice, smallPiecePrice));
                }
                float inCreaseMoney = 0l;
                if (effectiveNum + increaseCount < divideCount) {
                    inCreaseMoney = increaseCount * bigPiecePrice * useTimeCount;
                } else {
                    inCreaseMoney = increaseCount * smallPiecePrice * useTimeCount;
                }

                mShowPrice.setText(getString(R.string.meeting_buyaccount_amout, inCreaseMoney));
            } else if (v.getId() == R.id.decrease_count_btn) {
                String decreaseNumStr = mInputCount.getText().toString().trim();
                int decreaseCount = 0;
                if (!StringUtils.isEmpty(decreaseNumStr)) {
                    decreaseCount = Integer.parseInt(decreaseNumStr);
                    // The count never goes below 0; an empty count is shown as 0 and priced as 0.
                    if (decreaseCount >= 1) {
                        decreaseCount -= 1;
                    }
                    mInputCount.setText(decreaseCount + "");
                } else {
                    mInputCount.setText("0");
                }
                if (effectiveNum + decreaseCount < divideCount) {
                    mShowUnitprice.setText(getString(R.string.meeting_buyaccount_unitprice, bigPiecePrice));
                } else {
                    mShowUnitprice.setText(getString(R.string.meeting_buyaccount_unitprice, smallPiecePrice));
                }
                float decreaseMoney = 0l;
                if (effectiveNum + decreaseCount < divideCount) {
                    decreaseMoney = decreaseCount * bigPiecePrice * useTimeCount;
                } else {
                    decreaseMoney = decreaseCount * smallPiecePrice * useTimeCount;
                }
                mShowPrice.setText(getString(R.string.meeting_buyaccount_amout, decreaseMoney));
            } else if (v.getId() == R.id.checkbox_invoice) {
                // Showing the mail field scrolls to the bottom so it comes into view; hiding it
                // keeps what was typed, but the buy handler ignores it while the switch is off.
                boolean isCheckInvoice = ((CompoundButton) v).isChecked();
                if (isCheckInvoice) {
                    inputMail.setVisibility(View.VISIBLE);
                    scrollView.fullScroll(View.FOCUS_DOWN);
                } else {
                    inputMail.setVisibility(View.GONE);
                }
            } else if (v.getId() == R.id.btn_showPrice) {
                getConfTelPrice();
            }
        }
    };

    /**
     * 跳转到支付界面
     * @param preOrderDTO
     */
    private void gotoPayModeChoosen(PreOrderDTO preOrderDTO) {
        // The V2 reply already holds a complete pre-order, so it is handed to the payment manager
        // as it is; a null reply starts nothing.
        if (preOrderDTO != null) {
            ZlPayManager.getInstance().pay(this, preOrderDTO);
            Log.e(VmBuyaccountActivity.class.getSimpleName(), "视频会议调用新支付接口 : " + VideoConfConstant.PAYMENT_PLATFORM);
        }
    }

    /**
     * 跳转到支付界面
     * @param confAccountOrderDTO
     */
    private void gotoPayModeChoosen(ConfAccountOrderDTO confAccountOrderDTO) {
        if (confAccountOrderDTO != null) {
            // The older reply is copied field by field into the payment manager's order object,
            // with the order type fixed to the video conference code.
            ZlPayOrderInfoDTO zlPayOrderInfoDTO = new ZlPayOrderInfoDTO();
            zlPayOrderInfoDTO.appKey = confAccountOrderDTO.getAppKey();
            zlPayOrderInfoDTO.body = confAccountOrderDTO.getDescription();
            zlPayOrderInfoDTO.orderNo = confAccountOrderDTO.getBillId().toString();
            zlPayOrderInfoDTO.orderType = VideoConfPayConstant.OrderType.VideoConf.getCode();
            // A missing random number or timestamp becomes 0; billId and amount are converted with
            // toString, so either one being null throws NullPointerException.
            zlPayOrderInfoDTO.randomNum = confAccountOrderDTO.getRandomNum() == null ? 0 : confAccountOrderDTO.getRandomNum().intValue();
            zlPayOrderInfoDTO.signature = confAccountOrderDTO.getSignature();
            zlPayOrderInfoDTO.subject = confAccountOrderDTO.getName();
            zlPayOrderInfoDTO.timestamp = confAccountOrderDTO.getTimestamp() == null ? 0 : confAccountOrderDTO.getTimestamp().longValue();
            zlPayOrderInfoDTO.totalFee = confAccountOrderDTO.getAmount().toString();
            ZlPayManager.getInstance().pay(this, zlPayOrderInfoDTO);
            Log.e(VmBuyaccountActivity.class.getSimpleName(), "视频会议调用老支付接口 : " + VideoConfConstant.PAYMENT_PLATFORM);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Every request sets this activity as its callback, so the id set before sending decides
        // which branch handles the reply.
        switch (request.getId()) {
            case REQUEST_ORDER_MSG:
            	hideProgress();
            	// A null response returns false and leaves the price fields as they were.
            	if (response == null) {
                    hideProgress();
                    return false;
                }
            	ListConfCategoryResponse theResponse = ((ListConfCategoryRestResponse) response).getResponse();
            	if (theResponse != null) {
            		effectiveNum = theResponse.getEnterpriseVaildAccounts();
            		List<ConfCategoryDTO> tempList = theResponse.getCategories();
                	if (tempList != null && tempList.size() > 0) {
                		ConfCategoryDTO confCategoryDTO = tempList.get(0);

                        // 获取单价
                        if(confCategoryDTO.getSingleAccountPrice()!= null){
                            bigPiecePrice = confCategoryDTO.getSingleAccountPrice().floatValue();//低于阈值时的账号价格
                        }
                        if(confCategoryDTO.getMultipleAccountPrice() != null){
                            smallPiecePrice = confCategoryDTO.getMultipleAccountPrice().floatValue();//达到阈值时的账号价格
                            // The unit price label starts at the threshold price, not at
                            // bigPiecePrice.
                            mShowUnitprice.setText(getString(R.string.meeting_buyaccount_unitprice, smallPiecePrice));
                        }
                        divideCount = confCategoryDTO.getMultipleAccountThreshold();
                        useTimeCount = confCategoryDTO.getMinPeriod();
                        // 显示期限
                        mShowTerm.setText(getString(R.string.meeting_buyaccount_minperiod, confCategoryDTO.getMinPeriod()));

                        // getConfCapacity is narrowed to a byte and stored in the int field;
                        // payment narrows it again when ordering.
                        confCapacity = confCategoryDTO.getConfCapacity().byteValue();

                        // The first total uses a fixed factor of 5, ignoring the count view and
                        // effectiveNum; for example, a threshold price of 10 over a period of 12
                        // shows 600.
                        mShowPrice.setText(getString(R.string.meeting_buyaccount_amout, 5.0f * smallPiecePrice * useTimeCount));
                        // 显示购买类型
                        switch (confCapacity){
                            case 0:
                                mShowProducttype.setText(getString(R.string.meeting_buyaccount_producttype, 25));
                                break;
                            case 1:
                                mShowProducttype.setText(getString(R.string.meeting_buyaccount_producttype, 100));
                                break;
                            case 2:
                                mShowProducttype.setText(getString(R.string.meeting_buyaccount_producttype, 60));
                                break;
                            case 3:
                                mShowProducttype.setText(getString(R.string.meeting_buyaccount_producttype, 50));
                                break;
                        }
                	}
            	}
				break;
            case REQUEST_PAYMENT_OLD:
				if (response == null) {
					hideProgress();
					return false;
				}
				// The older order reply is converted by gotoPayModeChoosen into the payment
				// manager's own order object; a null body starts no payment.
				ConfAccountOrderDTO confAccountOrderDTO = ((CreateConfAccountOrderOnlineRestResponse) response).getResponse();
				if (confAccountOrderDTO != null) {
					gotoPayModeChoosen(confAccountOrderDTO);
				}
				break;

            case REQUEST_PAYMENT_NEW:
                if (response == null) {
                    hideProgress();
                    return false;
                }
                PreOrderDTO preOrderDTO = ((CreateConfAccountOrderOnlineV2RestResponse) response).getResponse();
                if (preOrderDTO != null) {
                    gotoPayModeChoosen(preOrderDTO);
                }
                break;
            case REQUEST_PRICE:
                hideProgress();
                if (response == null) {
                    ToastManager.show(this, getString(R.string.load_data_fail));
                    return false;
                }
                // The reply is a page address, opened through the router's in-app browser path
                // with the address passed as the url parameter.
                String priceUrl = ((StringRestResponse) response).getResponse();
                if (priceUrl != null) {
                    Route route = new Route.Builder(this).path("zl://browser/i").withParam("url", priceUrl).build();
                    Router.open(route);
                } else {
                    ToastManager.show(this, getString(R.string.load_data_fail));
                }
                break;
		}
        // Returned for every reply that is not null, including one whose id matches no case.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode,
                               String errorMessage) {
    	// Any failed request only hides the progress; no message is shown here, and the count and
    	// prices keep their values.
    	hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // A request that ends in the QUIT state also hides the progress, so it does not
                // stay on screen.
                hideProgress();
                break;
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentNotifyEvent(PaymentNotifyEvent event) {
        // Events that arrive while the activity is finishing are ignored, so no screen is started
        // and no dialog is shown on a closing window.
        if (!isFinishing()) {
            Log.e(VmBuyaccountActivity.class.getSimpleName(), "event.getStatus() : " + event.getStatus());
            // Status 0 opens the success screen and closes this one; -2 and -1 show the cancel and
            // failure dialogs; any other status does nothing.
            if (event.getStatus() == 0) {
                VmBuysuccessActivity.actionActivity(VmBuyaccountActivity.this, 0);
                finish();
            } else if (event.getStatus() == -2) { // 支付取消
                if (mPayCancelAlertDialog == null) {
                    mPayCancelAlertDialog = new AlertDialog.Builder(VmBuyaccountActivity.this).setMessage("您已取消支付").setPositiveButton("我知道了", null).create();
                }
                mPayCancelAlertDialog.show();
            } else if (event.getStatus() == -1) { // 支付错误
                if (mPayErrorAlertDialog == null) {
                    mPayErrorAlertDialog = new AlertDialog.Builder(VmBuyaccountActivity.this).setMessage("支付失败，请重试").setPositiveButton("我知道了", null).create();
                }
                mPayErrorAlertDialog.show();
            }
        }
    }
}
