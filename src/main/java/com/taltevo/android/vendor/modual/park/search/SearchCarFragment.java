/*
 * Looks up where a car is parked for the chosen lot and plate number, then opens a location screen
 * or shows a not-found notice. The submit view's click runs searchCar(), which validates input
 * with inherited checks, saves and broadcasts the plate, and then asks mHandler for the car
 * location. mHandler is built in onActivityCreated, switches the submit button state for requests
 * with id 1011, and passes completed responses to onRequestComplete.
 */
package com.taltevo.android.vendor.modual.park.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.park.ParkFragment;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.SearchCarActivity;
import com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.GetCarLocationRestResponse;
import com.taltevo.rest.parking.ParkingCarLocationDTO;

import org.greenrobot.eventbus.EventBus;

public class SearchCarFragment extends ParkFragment {

    /**
     * Created in onActivityCreated and null before then; searchCar() calls through it.
     */
    private ParkHandler mHandler;

    /**
     * Built on the first empty result and reused for every later one, so repeated misses show the
     * same dialog instance.
     */
    private AlertDialog mSearchCardDialog;

    // 生成实例
    public static SearchCarFragment newInstance(Bundle bundle) {
        SearchCarFragment f = new SearchCarFragment();
        // Arguments go through setArguments so the framework can restore them when it recreates
        // the fragment.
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
        // The listener dispatches on view id, and only R.id.tv_submit leads to searchCar().
        mSubmit.setOnClickListener(mMildClickListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mHandler = new ParkHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Only requests with id 1011 change the button: state 2 while running, and back to
                // 1 when done or quit.
                switch (state) {
                    case RUNNING:
                        switch (request.getId()) {
                            case 1011: {
                                mSubmit.updateState(2);
                                break;
                            }
                        }
                        break;
                    case DONE:
                        switch (request.getId()) {
                            case 1011: {
                                mSubmit.updateState(1);
                                break;
                            }
                        }
                        break;
                    case QUIT:
                        switch (request.getId()) {
                            case 1011: {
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
                // Returns true only for id 1011, after resetting the button to state 1. Other ids
                // return false and are left unhandled here.
                boolean handle = true;
                switch (request.getId()) {
                    case 1011:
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
                    searchCar();
                    break;
                }
            }
        }
    };

    private void searchCar() {
        // Either failed check aborts before the plate is saved or any request is sent. The request
        // also dereferences mParkingLotDTO for its id, so it relies on the lot check.
        if (!checkParkingLotChoose()) {
            return;
        }
        if (!checkPlateNumberValid()) {
            return;
        }

        // The plate is the trimmed prefix, then the trimmed area code, then mCarNo untrimmed. For
        // example, "A", "B" and "12345" give "AB12345".
        String plateNumber = mTvCarAreaPrefix.getText().toString().trim() + mTvCarAreaCode.getText().toString().trim() + mCarNo;
        // save plate number
        LocalPreferences.saveString(getContext(), "pref_key_plate_number", plateNumber);
        // Broadcast before the lookup, so subscribers see the new plate even if the search finds
        // nothing.
        EventBus.getDefault().post(new ChangePlateNumberEvent(plateNumber));

        // request
        mHandler.getCarLocation(mParkingLotDTO.getId(), plateNumber);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast assumes the completed request is the car-location lookup.
        GetCarLocationRestResponse restResponse = (GetCarLocationRestResponse) response;
        ParkingCarLocationDTO parkingCarLocationDTO = restResponse.getResponse();
        // A null DTO, or one whose toString() is exactly "{}", counts as no record. Anything else
        // is serialized to JSON and handed to SearchCarActivity.
        if (parkingCarLocationDTO != null && !"{}".equals(parkingCarLocationDTO.toString())) {
            String parkingCardLocationJson = GsonHelper.toJson(parkingCarLocationDTO);
            SearchCarActivity.actionActivity(getContext(), parkingCardLocationJson);
        } else {
            // The dialog is created with the context current at the first miss and kept
            // afterwards. Its OK button has no listener and only closes it.
            if (mSearchCardDialog == null) {
                mSearchCardDialog = new AlertDialog.Builder(getContext())
                        .setTitle(R.string.dialog_title_hint)
                        .setMessage("\u672a\u67e5\u8be2\u5230\u5728\u573a\u8bb0\u5f55\uff0c\u8bf7\u786e\u8ba4\u8f66\u724c\u662f\u5426\u6709\u8bef")
                        .setPositiveButton(R.string.dialog_ok_button_text, null)
                        .create();
            }
            mSearchCardDialog.show();
        }
    }

}
