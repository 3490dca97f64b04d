/*
 * Looks up the monthly parking cards for the chosen lot and plate. Depending on the result, it
 * opens recharge, renewal or card application. A click on the submit view runs recharge(), which
 * validates input with checks inherited from ParkFragment, stores and broadcasts the plate, and
 * then asks mHandler for the cards. mHandler is built in onActivityCreated, drives the submit
 * button state for requests with id 9999, and passes completed responses to onRequestComplete.
 * That method either starts an activity directly, shows an expiry notice, opens a card selection
 * dialog or shows an apply-card prompt.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.park.CardRechargeActivity;
import com.taltevo.android.vendor.modual.park.ParkFragment;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.apply.ApplyCardActivity;
import com.taltevo.android.vendor.modual.park.apply.ApplyCardChooseActivity;
import com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent;
import com.taltevo.android.vendor.modual.park.adapter.CardAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.GetParkingCardsCommand;
import com.taltevo.rest.parking.GetParkingCardsRestResponse;
import com.taltevo.rest.parking.ParkingCardDTO;
import com.taltevo.rest.parking.ParkingCardStatus;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class RechargeFragment extends ParkFragment {

    /**
     * Created in onActivityCreated and null until then; recharge() calls through it, and its
     * callbacks route results back into this fragment.
     */
    private ParkHandler mHandler;

    // 生成实例
    public static RechargeFragment newInstance(Bundle bundle) {
        // Arguments go through setArguments so the framework can hand them back when it recreates
        // the fragment.
        RechargeFragment f = new RechargeFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the submit view gets this listener. The listener dispatches on view id, so
        // recharge() runs only for R.id.tv_submit.
        mSubmit.setOnClickListener(mMildClickListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The anonymous handler is bound to the activity available at this point, and every
        // callback below works on this fragment's inherited mSubmit and its own methods.
        mHandler = new ParkHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Only requests with id 9999 touch the button: state 2 while running, and back to
                // 1 once done or quit. Other ids are ignored.
                switch (state) {
                    case RUNNING:
                        switch (request.getId()) {
                            case 9999: {
                                mSubmit.updateState(2);
                                break;
                            }
                        }
                        break;
                    case DONE:
                        switch (request.getId()) {
                            case 9999: {
                                mSubmit.updateState(1);
                                break;
                            }
                        }
                        break;
                    case QUIT:
                        switch (request.getId()) {
                            case 9999: {
                                mSubmit.updateState(1);
                                break;
                            }
                        }
                        break;
                }
            }

            @Override
            public void call(Request request) {
                // Execution and cancellation are delegated to the inherited executeRequest and
                // executeCancel.
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                // Returns true only for id 9999, after resetting the button to state 1, which
                // marks the error as handled here. Any other id returns false and leaves the error
                // unhandled by this fragment.
                boolean handle = true;
                switch (request.getId()) {
                    case 9999:
                        mSubmit.updateState(1);
                        break;
                    default:
                        handle = false;
                }
                return handle;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }
        };
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_submit: {
                    recharge();
                    break;
                }
            }
        }
    };

    /**
     * 缴费
     */
    private void recharge() {
        // Both checks return false to abort, so nothing is saved or sent unless a lot is chosen
        // and the plate is valid. The request below also dereferences mParkingLotDTO for its id,
        // so it relies on the lot check having passed.
        if (!checkParkingLotChoose()) {
            return;
        }
        if (!checkPlateNumberValid()) {
            return;
        }

        // The plate is the trimmed prefix text, then the trimmed area-code text, then mCarNo
        // appended untrimmed. For example, prefix "A", code "B" and mCarNo "12345" give "AB12345".
        String plateNumber = mTvCarAreaPrefix.getText().toString().trim() + mTvCarAreaCode.getText().toString().trim() + mCarNo;
        // save plate number
        LocalPreferences.saveString(getContext(), "pref_key_plate_number", plateNumber);
        // Posted before the request is sent, so subscribers to ChangePlateNumberEvent get the new
        // plate even if the lookup later fails.
        EventBus.getDefault().post(new ChangePlateNumberEvent(plateNumber));

        // request
        mHandler.getParkingCards(mParkingLotDTO.getId(), plateNumber);
    }

    /**
     * 处理响应
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The casts assume the completed request is the parking-cards one. The command is kept
        // only to read back the plate number that was actually queried.
        GetParkingCardsCommand command = (GetParkingCardsCommand) request.getCommand();
        GetParkingCardsRestResponse restResponse = (GetParkingCardsRestResponse) response;
        List<ParkingCardDTO> parkingCardDTOs = restResponse.getResponse();

        // There are three outcomes: a null or empty list leads to the apply-card prompt, a single
        // card is handled by its status, and several cards open a selection dialog.
        if (CollectionUtils.isNotEmpty(parkingCardDTOs)) {
            // The response can arrive after the fragment is detached. With no context, no dialog
            // or activity can be started, so the result is dropped.
            if (getContext() == null) {
                return;
            }
            if (parkingCardDTOs.size() == 1) {
                ParkingCardDTO dto = parkingCardDTOs.get(0);
                // A single card with a null status is ignored, and nothing is shown.
                if (dto.getCardStatus() != null) {
                    Byte status = dto.getCardStatus();
                    // Statuses other than NORMAL, EXPIRED and SUPPORT_EXPIRED_RECHARGE fall to
                    // default and do nothing.
                    switch (ParkingCardStatus.fromCode(status)) {
                        case NORMAL: {
                            // The card travels as JSON, together with the lot's monthly discount,
                            // discount flag and invoice type flag.
                            String parkingCardJson = GsonHelper.toJson(dto);
                            CardRechargeActivity.actionActivity(getContext(), parkingCardJson, mParkingLotDTO.getMonthlyDiscount(), mParkingLotDTO.getMonthlyDiscountFlag(), mParkingLotDTO.getInvoiceTypeFlag());
                            break;
                        }
                        case EXPIRED:
                            // For EXPIRED, only a notice is shown. Its confirm button has a null
                            // listener, so a tap just closes the dialog.
                            new AlertDialog.Builder(getContext())
                                    .setTitle(R.string.dialog_title_hint)
                                    .setMessage("\u8be5\u8f66\u6708\u5361\u5df2\u8fc7\u671f\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5904")
                                    .setNegativeButton(R.string.button_confirm, null)
                                    .create()
                                    .show();
                            break;
                        case SUPPORT_EXPIRED_RECHARGE: {
                            // Differs from NORMAL by opening CardRenewalActivity and also passing
                            // the card's end time.
                            String parkingCardJson = GsonHelper.toJson(dto);
                            CardRenewalActivity.actionActivity(getContext(), parkingCardJson, mParkingLotDTO.getMonthlyDiscount(),
                                    mParkingLotDTO.getMonthlyDiscountFlag(), mParkingLotDTO.getInvoiceTypeFlag(), dto.getEndTime());
                            break;
                        }
                        default:
                            break;
                    }
                }
            } else {
                // show list to select one card
                showCardListDialog(getContext(), parkingCardDTOs);
            }
        } else {
            // For an empty result the dialog needs an Activity, so nothing is shown once the
            // fragment is detached. The plate shown comes from the sent command, not from the
            // current input fields.
            if (getActivity() != null) {
                showConfirmDialog(getActivity(), command.getPlateNumber());
            }
        }
    }

    private void showCardListDialog(final Context context, final List<ParkingCardDTO> parkingCardDTOs) {

        // The dialog uses the WaitingDialog style and a custom layout holding the card list and a
        // confirm text view.
        final Dialog dialog = new Dialog(context, R.style.WaitingDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_card_list, null);
        final ListView listView = (ListView) view.findViewById(R.id.list);
        TextView textView = (TextView) view.findViewById(R.id.text_confirm);
        textView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // getCheckedItemPositions gives a sparse array keyed by list position. Positions
                // that were checked and then unchecked stay in it as false, so only true values
                // count. For example, {0:false, 2:true} recharges parkingCardDTOs.get(2).
                SparseBooleanArray sba = listView.getCheckedItemPositions();
                int size = sba.size();
                for (int i = 0; i < size; i++) {
                    // Each true entry launches CardRechargeActivity for its card and calls
                    // dismiss. Several checked positions give several launches; with none checked,
                    // nothing happens and the dialog stays open.
                    if (sba.valueAt(i)) {
                        // recharge card
                        ParkingCardDTO dto = parkingCardDTOs.get(sba.keyAt(i));

                        String parkingCardJson = GsonHelper.toJson(dto);
                        CardRechargeActivity.actionActivity(context, parkingCardJson, mParkingLotDTO.getMonthlyDiscount(),
                                mParkingLotDTO.getMonthlyDiscountFlag(), mParkingLotDTO.getInvoiceTypeFlag());
                        dialog.dismiss();
                    }
                }
            }
        });

        // Checked positions index straight into parkingCardDTOs, so the adapter's rows must keep
        // that list's order.
        CardAdapter cardAdapter = new CardAdapter(parkingCardDTOs);
        listView.setAdapter(cardAdapter);
        dialog.setContentView(view);
        dialog.show();
    }

    private void showConfirmDialog(final Activity context, final String carNumber) {
        // There are two variants. With mIsSupportApplyCard the user can start an application;
        // otherwise only a notice with a confirm button appears.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog;
        if (mIsSupportApplyCard) {
            dialog = builder.setTitle(R.string.dialog_title_hint)
                    .setMessage(R.string.dialog_open_card_msg)
                    .setNegativeButton(R.string.button_cancel, null)
                    .setPositiveButton(R.string.dialog_open_card_confirm_tips, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Proceeds only when AccessController.verify passes for AUTH and
                            // SERVICE and a lot is set; otherwise the tap just closes the dialog.
                            if (AccessController.verify(context, Access.AUTH, Access.SERVICE) && mParkingLotDTO != null) {
                                // The request types decide the target. More than one opens
                                // ApplyCardChooseActivity with all types, the tip and the lot as
                                // JSON. Exactly one goes straight to ApplyCardActivity with that
                                // type's card type id. None or null passes an empty card type id.
                                if (CollectionUtils.isNotEmpty(mParkingCardRequestTypeDTOs)) {
                                    if (mParkingCardRequestTypeDTOs.size() > 1) {
                                        ApplyCardChooseActivity.actionActivity(context, GsonHelper.toJson(mParkingCardRequestTypeDTOs), mCardTypeTip,
                                                GsonHelper.toJson(mParkingLotDTO), carNumber);
                                    } else {
                                        ApplyCardActivity.actionActivity(context, GsonHelper.toJson(mParkingLotDTO), carNumber, mParkingCardRequestTypeDTOs.get(0).getCardTypeId());
                                    }
                                } else {
                                    ApplyCardActivity.actionActivity(context, GsonHelper.toJson(mParkingLotDTO), carNumber, "");
                                }
                            }
                        }
                    })
                    .create();
        } else {
            dialog = builder.setTitle(R.string.dialog_title_hint)
                    .setMessage(R.string.dialog_disabled_open_card_msg)
                    .setPositiveButton(R.string.button_confirm, null)
                    .create();
        }
        dialog.show();
    }
}
