/*
 * Shares the plate-number input and the parking-lot state across the parking tabs. The chosen lot
 * comes from ParkActivity.getParkingLot() when the view is made, and later as a
 * ChangeParkingLotEvent. When that lot's card request flag is SUPPORT, the kinds of card to apply
 * for are fetched into mParkingCardRequestTypeDTOs and mCardTypeTip. Plate numbers come from local
 * preferences when the view is made and from ChangePlateNumberEvent afterwards. Subclasses call
 * checkParkingLotChoose and checkPlateNumberValid before acting on mSubmit; mCarNo is filled only
 * by checkPlateNumberValid.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.vendor.modual.park.event.ChangeParkingLotEvent;
import com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ListParkingCardRequestTypesResponse;
import com.taltevo.rest.parking.ListParkingCardRequestTypesRestResponse;
import com.taltevo.rest.parking.ParkingCardRequestTypeDTO;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingLotDTO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Base of the parking tabs: the chosen parking lot (from ParkActivity) and the plate number input
 * (province prefix, area letter, number), kept in step across the tabs; subclasses act on tv_submit.
 */
public class ParkFragment extends BaseFragment {

    /**
     * Holds the whole plate string that showPlateNumber splits when the view is made.
     */
    private static final String PREF_KEY_PLATE_NUMBER = "pref_key_plate_number";
    /** Five or six letters and digits after the area letter (six for new-energy plates). */
    private static final Pattern CAR_NO = Pattern.compile("[A-Z0-9]{5,6}");

    protected SubmitTextView mSubmit;
    protected TextView mTvCarAreaPrefix;
    protected TextView mTvCarAreaCode;
    protected EditText mEtCarNo;
    /**
     * Set by checkPlateNumberValid to the trimmed, upper-cased number part only, without the
     * prefix and area letter. It is overwritten even when the check fails.
     */
    protected String mCarNo;
    protected ParkingLotDTO mParkingLotDTO;
    /**
     * True only for a non-null lot whose card request flag equals the SUPPORT code.
     */
    protected boolean mIsSupportApplyCard;
    protected List<ParkingCardRequestTypeDTO> mParkingCardRequestTypeDTOs;
    protected String mCardTypeTip;
    /**
     * Built on first use, by the first lot that supports applying, so a tab whose lots never
     * support it sends no request.
     */
    private ParkHandler mTypesHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard stops a second onCreate on the same instance from registering twice.
        // Registration lasts until onDestroy, so events can reach the fragment while it has no
        // view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_park, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvCarAreaPrefix = (TextView) view.findViewById(R.id.tv_car_area_prefix);
        mTvCarAreaCode = (TextView) view.findViewById(R.id.tv_car_area_code);
        mEtCarNo = (EditText) view.findViewById(R.id.et_car_no);
        mSubmit = (SubmitTextView) view.findViewById(R.id.tv_submit);
        MildClickListener pick = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (v.getId() == R.id.tv_car_area_prefix) {
                    ParkUtil.showDialog(getActivity(), mTvCarAreaPrefix, getResources().getStringArray(R.array.car_prefix_items));
                } else {
                    ParkUtil.showDialog(getActivity(), mTvCarAreaCode, getResources().getStringArray(R.array.alphabet_items));
                }
            }
        };
        mTvCarAreaPrefix.setOnClickListener(pick);
        mTvCarAreaCode.setOnClickListener(pick);
        // A stored plate fills all three inputs. A null plate, or one shorter than three
        // characters, leaves them as the layout has them.
        showPlateNumber(LocalPreferences.getString(getContext(), PREF_KEY_PLATE_NUMBER, null));
        if (getActivity() instanceof ParkActivity) {
            // A lot chosen before this fragment existed was posted while it was not listening, so
            // the current choice is replayed here. It is null before the lots load.
            onChangeParkingLotEvent(new ChangeParkingLotEvent(((ParkActivity) getActivity()).getParkingLot()));
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeParkingLotEvent(ChangeParkingLotEvent event) {
        mParkingLotDTO = event.parkingLot;
        // The null check on the flag comes before the comparison with the SUPPORT code, so a lot
        // without a flag counts as not supporting applications.
        mIsSupportApplyCard = mParkingLotDTO != null && mParkingLotDTO.getCardRequestFlag() != null
                && mParkingLotDTO.getCardRequestFlag() == ParkingConfigFlag.SUPPORT.getCode();
        // The previous lot's card kinds are dropped at once, so nothing stale remains while the
        // new request runs or when the new lot does not support applying.
        mParkingCardRequestTypeDTOs = null;
        mCardTypeTip = null;
        // typesHandler builds its handler from getActivity(), so a detached fragment sends
        // nothing.
        if (mIsSupportApplyCard && getActivity() != null) {
            typesHandler().listParkingCardRequestTypes(mParkingLotDTO.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePlateNumberEvent(ChangePlateNumberEvent event) {
        showPlateNumber(event.plateNumber);
    }

    /** Splits a whole plate ("粤B12345") into the prefix, area letter and number inputs. */
    private void showPlateNumber(String plateNumber) {
        // mEtCarNo is null until onViewCreated, so an event that arrives earlier is ignored.
        if (mEtCarNo == null || plateNumber == null || plateNumber.length() < 3) {
            return;
        }
        // For a plate such as the one above, substring(0, 1) goes to the prefix, "B" to the area
        // letter and "12345" to the number input.
        mTvCarAreaPrefix.setText(plateNumber.substring(0, 1));
        mTvCarAreaCode.setText(plateNumber.substring(1, 2));
        // Only a changed number is set. This keeps the cursor in place and avoids firing the
        // input's text listeners again when it already holds the same text.
        if (!plateNumber.substring(2).equals(mEtCarNo.getText().toString())) {
            mEtCarNo.setText(plateNumber.substring(2));
        }
    }

    protected boolean checkParkingLotChoose() {
        if (mParkingLotDTO == null) {
            ToastManager.show(getContext(), R.string.please_choose_parking_lot);
            return false;
        }
        return true;
    }

    /** Reads the number input into mCarNo; false (with a hint) unless the plate is complete. */
    protected boolean checkPlateNumberValid() {
        // An input of " ab123 " becomes "AB123" and passes. "AB12" (four characters) and "AB-123"
        // fail the pattern.
        mCarNo = mEtCarNo.getText().toString().trim().toUpperCase();
        // Both picker labels must also hold text, and any failure shows the same hint.
        if (mTvCarAreaPrefix.getText().toString().trim().isEmpty() || mTvCarAreaCode.getText().toString().trim().isEmpty()
                || !CAR_NO.matcher(mCarNo).matches()) {
            ToastManager.show(getContext(), R.string.please_enter_license_plate_number);
            return false;
        }
        return true;
    }

    private ParkHandler typesHandler() {
        if (mTypesHandler == null) {
            // onError returns false, and every callback except call, cancel and onComplete does
            // nothing. Only onComplete changes state.
            mTypesHandler = new ParkHandler(getActivity()) {
                @Override
                public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                }

                @Override
                public void call(Request request) {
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
                    ListParkingCardRequestTypesResponse types = ((ListParkingCardRequestTypesRestResponse) response).getResponse();
                    // A null answer leaves both fields null, as the lot change left them.
                    if (types != null) {
                        mParkingCardRequestTypeDTOs = types.getCardTypes();
                        mCardTypeTip = types.getCardTypeTip();
                    }
                }

                @Override
                public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                    return false;
                }

                @Override
                public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                }
            };
        }
        return mTypesHandler;
    }
}
